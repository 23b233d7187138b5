/*
 * Shows the signed-in delegate's own profile by reusing the shared delegate detail screen with the
 * fixed identifier "me", and adds edit and logout actions. Logout first asks for confirmation in a
 * dialog, and only its positive button calls DelegatesHelper.logout with the context, festival and
 * navigator. The edit action opens an edit screen for the loaded delegateUser and passes a
 * callback that calls requestUser. updateItem keeps the edit button hidden while delegateUser is
 * null, so editing is reachable only after a user has been loaded.
 */
package com.selvalia.timesquare.screens.festival.delegates.profile

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesBaseDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.screens.festival.delegates.profile.edit.FestivalDelegatesProfileEditScreen
import nl.selvalia.selvalia_extensions.tint
import org.jetbrains.anko.textColor

class FestivalDelegatesProfileScreen(festival: Festival)
    : FestivalDelegatesBaseDetailScreen<FestivalDelegatesProfileScreenView>
    (festival, "me") {

    override fun createView(): FestivalDelegatesProfileScreenView =
            FestivalDelegatesProfileScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        view.logoutButton.setOnClickListener {
            // Skips building the dialog when the hosting activity is already finishing, because
            // showing a dialog on a finishing activity can fail.
            if (context is Activity && (context as Activity).isFinishing) {
                return@setOnClickListener
            }

            AlertDialog.Builder(context).apply {
                // Not cancelable, so the dialog closes only through one of its two buttons and
                // never by a back press or an outside tap.
                setCancelable(false)
                setTitle(R.string.delegates_logout_dialog_title)
                setMessage(R.string.delegates_logout_dialog_message)

                setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
                setPositiveButton(context.getString(R.string.delegates_logout_dialog_button)) { _, _ ->
                    DelegatesHelper.logout(context, festival, navigator)
                }
            }.show()
        }
    }

    override fun updateDesign() {
        super.updateDesign()

        view.editButton.backgroundTintList = ColorStateList.valueOf(designManager.filterPageApplyButtonBackgroundColor())
        view.editButton.drawable.tint(designManager.filterPageApplyButtonTextColor())

        // The listener is set again on each design update; delegateUser is read at click time, so
        // a click before a user has loaded does nothing.
        view.editButton.setOnClickListener {
            delegateUser?.let {
                navigator.navigateTo(
                    FestivalDelegatesProfileEditScreen(festival, it) { requestUser() }
                )
            }
        }

        view.logoutButton.textColor = designManager.formInputFieldLabelTextColor
        view.logoutButton.typeface = designManager.formInputFieldLabelTextFont

        TextViewCompat.setCompoundDrawableTintList(view.logoutButton, ColorStateList.valueOf(designManager.formInputFieldLabelTextColor))
    }

    override fun updateItem() {
        super.updateItem()
        view.editButton.visibility = if (delegateUser == null) View.GONE else View.VISIBLE
    }

}
