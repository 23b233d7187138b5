/*
 * A bottom sheet for one festival's settings: push notifications always, plus home festival and
 * favorite when isMainTimeSquareApp is true, and a list of partners that can be switched on or
 * off. The constructor opens a Realm, reads the festival's settings from it, builds the list items
 * from their stored values and sets adapter callbacks. Those callbacks write changes back in Realm
 * transactions, or, for push, through a network request while a separate progress dialog is shown.
 * dismiss cancels any pending request, closes the Realm and then calls onDismiss, so settings must
 * not be used after dismissal.
 */
package com.selvalia.timesquare.screens.festival.home.settings

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.CustomBottomSheetDialog
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getHomeFestivalId
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.setFestivalAsHome
import com.selvalia.timesquare.models.festival.FestivalSettingItem
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.festival.home.FestivalPushRequest
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Realm
import nl.selvalia.selvalia_extensions.dip
import org.jetbrains.anko.wrapContent

class FestivalSettingsBottomSheetDialog(
    context: Context,
    internal val festival: Festival
) : CustomBottomSheetDialog(context) {

    val designManager = FestivalDesignManager(context, festival.id)
    private val view: FestivalSettingsBottomSheetDialogView
    /**
     * Opened when the dialog is built and closed in dismiss. The settings object below is read
     * from it, so it is only usable while the dialog is open.
     */
    private val realm: Realm = defaultRealm()
    private val settings = realm.obtainFestivalSettings(festival.id)

    /**
     * Kept so dismiss can cancel it. Each push toggle replaces it with a new request.
     */
    private var pushRequest: FestivalPushRequest? = null

    private var isLoading = false
    private var progressWheelDialog: AlertDialog? = null

    private val adapter = FestivalSettingItemAdapter()

    var onDismiss: () -> Unit = {}

    /**
     * Acts only when the state changes, so two true calls in a row show the loader once.
     */
    private fun setLoading(value: Boolean) {
        if (isLoading != value) {
            isLoading = value
            if (isLoading) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    fun showLoader() {
        progressWheelDialog?.show()
    }

    fun hideLoader() {
        // hide, not dismiss, so the same dialog can be shown again on the next push request.
        progressWheelDialog?.hide()
    }

    init {

        view = FestivalSettingsBottomSheetDialogView(context)
        isFullScreen = true
        setContentView(view)

        val builder = AlertDialog.Builder(context, R.style.transparant_dialog)
        // A transparent dialog with a centered progress wheel. It is not cancelable, so the user
        // cannot close it while the push request runs.
        progressWheelDialog = builder
            .setView(
                LinearLayout(context)
                    .apply {
                        setBackgroundColor(Color.TRANSPARENT)
                        gravity = Gravity.CENTER
                        lparamsMargin(wrapContent, wrapContent)
                        progressWheel()
                    })
            .setCancelable(false)
            .create()

        // Tapping the background goes through dismiss, so the cleanup there also runs.
        view.onClickBackground = { dismiss() }

        view.backgroundImageView.festival = festival

        //Header
        view.pageTitleTextView.apply {
            setTextColor(designManager.mainPageTitleColor())
            typeface = designManager.mainPageTitleFont()
            text = context.getString(R.string.follow_bottomsheet_title, festival.title)
        }

        adapter.listItemTitleColor = designManager.listItemTitleColor()
        adapter.listItemTitleFont = designManager.listItemTitleFont()

        adapter.listItemSubtitleColor = designManager.listItemSubtitleColor()
        adapter.listItemSubtitleFont = designManager.listItemSubtitleFont()

        adapter.switchCheckedBackgroundColor = designManager.toggleActiveColor()

        // Item types: 1 = push notifications, 2 = home screen, 3 = favorite
        val items = mutableListOf<FestivalSettingItem>().apply {
            // Each item's switch starts from the stored value. Its type number (1, 2 or 3) is the
            // one settingsClickCallback checks.
            add(FestivalSettingItem(
                context.getString(R.string.menu_festival_setting_push_title),
                context.getString(R.string.menu_festival_setting_push),
                1,
                settings.pushEnable
            ))
            if (isMainTimeSquareApp) {
                add(FestivalSettingItem(
                    context.getString(R.string.menu_festival_setting_home_title),
                    context.getString(R.string.menu_festival_setting_home),
                    2,
                    settings.homescreenEnabled
                ))
                add(FestivalSettingItem(
                    context.getString(R.string.menu_festival_setting_favorite_title),
                    context.getString(R.string.menu_festival_setting_favorite),
                    3,
                    Favorite.isFavorite(realm, festival)
                ))
            }
        }

        adapter.updateAllItems(items, festival.partners.toList())

        adapter.settingsClickCallback = { item, itemView ->
            when {
                item.type == 1 -> {
                    setLoading(true)
                    // subscribeForPush is the opposite of the stored flag: if pushEnable is false,
                    // the request subscribes. The flag is flipped in a transaction only on
                    // success, and the new value is logged. On failure, the switch the user
                    // already flipped is turned back. The error alert is skipped only when the
                    // context is an Activity that is finishing.
                    pushRequest = FestivalPushRequest(
                        requestManager = RequestManager.getInstance(),
                        festival = festival,
                        subscribeForPush = !settings.pushEnable,
                        callbackSucces = {
                            setLoading(false)
                            realm.beginTransaction()
                            settings.pushEnable = !settings.pushEnable
                            realm.commitTransaction()
                            Analytics.logFestivalPushPressed(context, festival, settings.pushEnable)
                        },
                        callbackFailure = {
                            itemView.switch.isChecked = !itemView.switch.isChecked
                            setLoading(false)
                            val activity = context as? Activity
                            if (activity == null || !activity.isFinishing) {
                                AlertDialog.Builder(context)
                                    .setCancelable(false)
                                    .setTitle(R.string.request_error_title)
                                    .setMessage(R.string.request_error)
                                    .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                                    }
                                    .show()
                            }
                        })
                    pushRequest?.enqueue()
                }
                item.type == 2 -> {
                    // Passes false when this festival is already the home festival, true
                    // otherwise, so each tap toggles it.
                    realm.setFestivalAsHome(
                        festival.id,
                        if (realm.getHomeFestivalId() == festival.id) false else true
                    )
                    // settings.homescreenEnabled is read after setFestivalAsHome has run.
                    Analytics.logFestivalHomescreenPressed(context, festival, settings.homescreenEnabled)
                }
                item.type == 3 -> {
                    festival.changeFavoriteSetting(realm)
                    // The favorite state is read back from realm after the change, so the log
                    // records the new value.
                    Analytics.logFestivalFavoritePressed(context, festival, Favorite.isFavorite(realm,festival))
                }
            }
        }

        // Toggles one partner within a single transaction. An id already in disabledPartnersIds is
        // removed, which enables the partner again. An id not in it is added.
        adapter.partnersClickCallback = { item, _ ->
            realm.beginTransaction()
            when {
                settings.disabledPartnersIds.contains(item.id) -> settings.disabledPartnersIds.remove(
                    item.id
                )
                else -> settings.disabledPartnersIds.add(item.id)
            }
            realm.commitTransaction()
        }

        view.recyclerView.adapter = adapter

        // 1dp dividers. The adapter decides margins and visibility for each row, and a divider is
        // also drawn after the last row.
        view.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).apply {
                size(dip(1))
                marginProvider(adapter)
                visibilityProvider(adapter)
                showLastDivider()
            }.build()
        )
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelled before realm is closed, because the success callback writes settings through
        // realm.
        pushRequest?.cancelRequest()
        view.backgroundImageView.festival = null
        realm.close()
        // Called last, after the Realm is closed.
        onDismiss()
    }
}
