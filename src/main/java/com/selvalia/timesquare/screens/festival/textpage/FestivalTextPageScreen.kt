/*
 * Abstract screen that shows a title and an HTML body fetched from an endpoint each subclass
 * supplies, styled with the festival's design colours and fonts. On view creation it registers as
 * a design listener, applies the current design and starts loading. Design changes and loaded
 * content both re-render through updateViews, so either can arrive first. The last fetched title
 * and text are kept in fields, so a design update restyles the page without fetching it again.
 * onDestroy unregisters the listener and closes the Realm instance opened at construction.
 */
package com.selvalia.timesquare.screens.festival.textpage

import android.app.Activity
import android.graphics.Typeface

import androidx.appcompat.app.AlertDialog

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.ItemRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

import io.realm.Realm

import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.string

import org.json.JSONObject

import retrofit2.Call

abstract class FestivalTextPageScreen(
        val festival: Festival,
) : BaseScreen<FestivalTextPageScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Opened when the screen is constructed; closed in onDestroy.
     */
    private val realm = Realm.getDefaultInstance()

    /**
     * Lazy, so the manager lookup first happens in viewCreated.
     */
    private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

    override fun createView() = FestivalTextPageScreenView(context)
    /**
     * Title and text start empty, so the first updateViews from updateDesign renders a blank page
     * until loadData succeeds.
     */
    private var title = ""
    private var text = ""
    private var request: ItemRequest? = null
    /**
     * Null until updateDesign runs; passed on to setHtmlText for the body text.
     */
    private var textFonts: HashMap<Int, Typeface>? = null

    override fun viewCreated() {
        super.viewCreated()
        designManager.addUpdateListener(this)
        setupToolbar(true, "")
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
        view.backgroundImageView.festival = festival
        // Runs before loadData so the colours and fonts are already in place when content arrives.
        updateDesign()
        loadData()
    }

    override fun updateDesign() {
        view.titleTextView.textColor = designManager.newsDetailPageTitleColor
        view.titleTextView.typeface = designManager.newsDetailPageTitleFont
        view.textTextView.textColor = designManager.newsDetailPageBodyColor
        view.textTextView.linkTextColor = designManager.newsDetailPageBodyHyperlinkColor
        textFonts = designManager.newsDetailPageBodyFontFamily
        updateViews()
    }

    /**
     * Extension on RequestManager so subclasses can call its API directly when building the Call.
     */
    protected abstract fun RequestManager.call(): Call<JSONObject>

    protected open fun loadData() {
        // Cancels any request still running, for example when Retry is tapped, so two responses
        // cannot both write the fields.
        this.request?.run { cancelRequest() }

        showLoader()
        val request = ItemRequest(
                requestFunction = { call() },
                success = { json ->
                    hideLoader()
                    title = json.string("title", "")
                    text = json.string("text", "")
                    updateViews()
                },
                failure = {
                    hideLoader()
                    context.run {
                        val title = string(R.string.request_error_title)
                        val message = string(R.string.request_error)
                        val retry = string(R.string.retry)
                        val cancel = string(R.string.cancel)

                        // A non-Activity context makes the safe cast null, and null != true holds,
                        // so the dialog is shown; it is skipped only for an Activity that is
                        // finishing.
                        if ((this as? Activity)?.isFinishing != true) {
                            AlertDialog.Builder(this).apply {
                                setCancelable(false)
                                setTitle(title)
                                setMessage(message)
                                setNegativeButton(cancel) { _, _ -> }
                                // Retry starts a fresh loadData, which replaces this request.
                                setPositiveButton(retry) { _, _ -> loadData() }
                                setCancelable(false)
                                show()
                            }
                        }
                    }
                }
        )
        // Kept only so the next loadData can cancel it.
        this.request = request
    }

    /* Views */
    private fun updateViews() {
        with(view) {
            titleTextView.text = title
            textTextView.setHtmlText(text, navigator, textFonts)
            // The title sits below the toolbar. For example, with a toolbar top margin of 0, a
            // height of 168px and dip(16) = 48px, the top margin is 0 + 48 + 168 = 216px. It keeps
            // its previous top margin when the toolbar or its margin params are null.
            titleTextView.lparamsMargin(matchParent, matchParent) {
                context.apply { horizontalMargin = dip(16) }
                toolbar?.lparamsMargin?.let {
                    topMargin = it.topMargin + context.dip(16) + it.height
                }
            }
        }
    }

    fun showLoader() = view.progressWheel.spinAndShow()
    fun hideLoader() = view.progressWheel.stopSpinningAndHide()

    /* Lifecycle hooks */

    override fun onDestroy() {
        realm.close()
        designManager.removeUpdateListener(this)
        super.onDestroy()
    }

}
