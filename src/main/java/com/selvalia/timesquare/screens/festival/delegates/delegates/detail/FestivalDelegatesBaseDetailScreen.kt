/*
 * Loads one festival delegate user by id and shows their details: header image, function, company,
 * name, description, favorite state, social link icons and category labels, all styled from the
 * festival's design manager. viewCreated registers the screen as a design listener, wires the
 * refresh, favorite and contact buttons, and starts the user request when no user is held yet. A
 * successful user request stores the user and redraws through updateItem, while isLoading drives
 * the pull-to-refresh spinner. The contact button fetches the chat id for this delegate and opens
 * the chat screen. A failed request can offer a retry dialog, and a 401 on the user request logs
 * out.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.detail

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.roundedRectangleBackground
import com.selvalia.timesquare.extensions.addAuthorizationHeaders
import com.selvalia.timesquare.extensions.bodyAsJSONObject
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.networking.requests.Request
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.detail.FestivalDelegatesChatDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import com.selvalia.timesquare.utils.SocialLinkUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import nl.selvalia.selvalia_extensions.boolean as boolean_
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.longNull
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import java.net.HttpURLConnection

/**
 * Abstract base for delegate detail screens; it holds the festival and the delegate id to load,
 * and subclasses supply the view type and may extend updateItem.
 */
abstract class FestivalDelegatesBaseDetailScreen<V: FestivalDelegatesBaseDetailScreenView>(
        val festival: Festival, val delegateUserId: String) : BaseScreen<V>(),
        FestivalDesignManager.IDesignable {

    /**
     * Stays null until a user request succeeds. While it is null, updateItem does nothing, the
     * favorite button does nothing, and a failed request shows a retry dialog.
     */
    var delegateUser: FestivalDelegateUser? = null
    /**
     * Holds the running or last user request so that requestUser can tell whether one is still in
     * progress.
     */
    var userRequest: FestivalDelegatesUserRequest? = null

    /**
     * Created on first use, which is addUpdateListener in viewCreated, and looked up by festival
     * id.
     */
    val designManager: FestivalDesignManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

    var isLoading: Boolean = false
        set(value) {
            // Acts only on a real change. The spinner is shown only when loading starts with no
            // user yet; every other change calls hideLoader, including a load that starts while a
            // user is already shown.
            if ( field != value) {
                field = value
                if (field && delegateUser == null) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        // The title stays empty; the delegate's name goes into titleTextView instead.
        setupToolbar(true, "")
        view.toolbar?.setNavigationIcon(context.drawable(R.drawable.ic_back))
        // The festival is cleared again in onDestroy.
        view.backgroundImageView.festival = festival

        // Styling is applied before content, and updateCategories restyles any labels it creates
        // afterwards.
        updateDesign()

        // Shows a user already held, such as one set before the view was created; with no user,
        // nothing changes.
        updateItem()

        // A pull is ignored while a request is running, so only one user request runs at a time.
        view.swipeRefreshLayout.setOnRefreshListener {
            if (!isLoading) {
                requestUser()
            }
        }

        view.favoriteButton.setOnClickListener {
            delegateUser?.let {
                // Toggles the favorite for the loaded user only. The button's checked state is
                // read back in updateFavoriteStatus.
                Favorite.changeFavoriteStatus(
                    realm = defaultRealm(),
                    objectType = 7,
                    objectId = it.id,
                    title = it.name)
            }
        }

        view.contactButton.setOnClickListener {
            onContactButtonClicked()
        }

        // A fresh request runs only when no user is held, so a recreated view with a user does not
        // refetch.
        if (delegateUser == null) {
            requestUser()
        }
    }

    /**
     * One Request instance is reused for every tap on the contact button.
     */
    val chatIdRequest: Request = Request()
    private fun onContactButtonClicked() {
        // Taken as a local so the chat screen gets the same user even if the field changes during
        // the request.
        val delegateUser = delegateUser ?: return

        // Holds the parsed reply. chatId is nullable and goes to the chat screen unchanged.
        class Response(val chatId: Long?, val isArchived: Boolean)

        val festivalId = festival.id

        view.progressWheel.spinAndShow()
        // The four lambdas, in order, run the HTTP call, parse the body into Response, handle
        // success and handle failure; the spinner is stopped in both outcomes.
        chatIdRequest.perform(lifecycle.coroutineScope, {
            HttpStatement(HttpRequestBuilder().apply {
                // Uses delegateUserId from the constructor, not delegateUser.id, to look up the
                // chat with this participant.
                url("v1/festival/$festivalId/delegatechats/withparticipant/$delegateUserId")
                addAuthorizationHeaders(context, festival)
                method = HttpMethod.Get
            },
                this
            ).execute()
        }, {
            val jsonObject = bodyAsJSONObject()

            Response(
                    chatId = jsonObject.longNull("chatId"),
                    isArchived = jsonObject.boolean_("isArchived", false)
            )
        }, { response: Response ->
            view.progressWheel.stopSpinningAndHide()
            navigator.navigateTo(FestivalDelegatesChatDetailScreen(
                    festival = festival,
                    chatId = response.chatId,
                    recipient = delegateUser,
                    initialIsArchived = response.isArchived
            ))
        }, { exception ->
            view.progressWheel.stopSpinningAndHide()
            val ctx = context
            val title = ctx.string(R.string.request_error_title)
            val buttonMessage = ctx.string(R.string.request_error)
            val retryButton = ctx.string(R.string.retry)
            val cancelButton = ctx.string(R.string.cancel)
            val activity = ctx as? Activity
            // The dialog is skipped only when the context is an Activity that is finishing; other
            // contexts still show it.
            if (activity == null || !activity.isFinishing) {
                val builder = AlertDialog.Builder(ctx)
                builder.setCancelable(false)
                builder.setTitle(title)
                builder.setMessage(buttonMessage)
                builder.setNegativeButton(cancelButton) { _, _ ->
                }
                builder.setPositiveButton(retryButton) { _, _ ->
                    onContactButtonClicked()
                }
                builder.setCancelable(false)
                builder.show()
            }
        })
    }


    /**
     * Reads every styled value from designManager again, so it can be called repeatedly to restyle
     * the screen in place.
     */
    override fun updateDesign() {
        view.infoBanner.updateDesign(
            designManager.lineupDetailPageDateTimeColor,
            designManager.lineupDetailPageDateTimeFont,
            designManager.lineupDetailPageLocationColor,
            designManager.lineupDetailPageLocationFont
        )
        view.favoriteButton.updateDesign(
            backgroundColor = designManager.lineupDetailPageFavoriteIconBackgroundColor,
            iconAndTextColor = designManager.lineupDetailPageFavoriteIconAndTextColor,
            textFont = designManager.lineupDetailPageFavoriteFont
        )

        view.titleTextView.textColor = designManager.lineupDetailPageTitleColor
        view.titleTextView.typeface = designManager.lineupDetailPageTitleFont

        view.textTextView.textColor = designManager.lineupDetailPageBodyColor
        view.textTextView.linkTextColor = designManager.lineupDetailPageBodyHyperlinkColor
        // Only the first font of the body font family is used.
        view.textTextView.typeface = designManager.detailPageBodyFontFamily()[0]

        // The contact button borrows the filter page's apply-button colors and font.
        view.contactButton.color = designManager.filterPageApplyButtonBackgroundColor()
        view.contactButton.textColor = designManager.filterPageApplyButtonTextColor()
        view.contactButton.typeface = designManager.filterPageApplyButtonFont()

        updateCategoryLabelDesign()
    }

    /**
     * Styles whatever labels are in view.categoryLabels at that moment, so it has to run again
     * after updateCategories replaces them.
     */
    private fun updateCategoryLabelDesign() {
        view.categoryLabels.forEach { label ->
            label.background = roundedRectangleBackground(
                color = designManager.categoryLabelBackgroundColor,
                radius = dipf(3f)
            )
            label.textColor = designManager.categoryLabelTextColor
            label.typeface = designManager.categoryLabelTextFont
        }
    }

    open fun updateItem() {
        delegateUser?.let { delegateUser ->

            val imageUrl = delegateUser.imageUrl
            // A blank URL is passed as null, so no load is tried for an empty path and the
            // fallback placeholder is used.
            Picasso.get()
                .load(if (imageUrl.isBlank()) null else imageUrl)
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.headerImageView)

            view.infoBanner.topTextView.text = delegateUser.function
            view.infoBanner.bottomTextView.text = delegateUser.company
            view.titleTextView.text = delegateUser.name
            view.textTextView.text = delegateUser.description

            updateFavoriteStatus(delegateUser)
            updateLinks(delegateUser)
            updateCategories(delegateUser)
            // Users cannot contact themselves, so the button is hidden on their own profile.
            view.contactButton.visibility = if (delegateUser.isMe) View.GONE else View.VISIBLE
        }
    }

    private fun updateFavoriteStatus(delegateUser: FestivalDelegateUser) {
        view.favoriteButton.isChecked = Favorite.isFavorite(defaultRealm(), delegateUser)
    }

    private fun updateLinks(delegateUser: FestivalDelegateUser) {
        view.linksLinearLayout.apply {
            // Cleared first so that repeated updateItem calls do not add duplicate icons.
            removeAllViews()

            delegateUser.getSocialLinkArray().forEach { socialLink ->
                val image = SocialLinkUtils.getImageForType(context, socialLink.type)
                // Link types with no known image are skipped and get no icon.
                if (image != null) {
                    imageView {
                        setImageDrawable(image)
                        setColorFilter(Color.WHITE)

                        setOnClickListener {
                            try {
                                // Any failure to launch the link is printed and swallowed, so a
                                // tap never crashes the screen.
                                context.startActivityIfFound(webIntent(socialLink.url))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }.lparamsMargin(width = wrapContent, height = dip(30)) {
                        horizontalMargin = dip(8)
                    }
                }
            }

            // childCount counts only the icons just added. If every link was skipped, the scroll
            // view is hidden.
            view.linksScrollView.visibility = if (childCount > 0) View.VISIBLE else View.GONE
        }
    }

    private fun updateCategories(delegateUser: FestivalDelegateUser) {

        view.categoriesLinearLayout.apply {
            // Rebuilt from scratch on each update, like the links.
            removeAllViews()

            // textView here adds the label to the categories layout, because this runs inside its
            // apply block.
            fun FestivalDelegateCategory.toTextView(): TextView {
                return textView(this.title) {
                    horizontalPadding = dip(8)
                    verticalPadding = dip(4)
                }.lparamsMargin(
                    width = wrapContent,
                    height = wrapContent,
                    init = { horizontalMargin = dip(5) }
                )
            }
            // The new labels replace the old list, which updateCategoryLabelDesign iterates.
            view.categoryLabels = delegateUser.categories.map { it.toTextView() }
        }

        view.categoriesScrollView.visibility = if (delegateUser.categories.isNotEmpty())
            View.VISIBLE else View.GONE

        updateCategoryLabelDesign()
    }

    fun requestUser() {
        // Only start a new request when none is running
        if (userRequest == null || userRequest?.state == BaseRequest.State.DONE) {

            isLoading = true
            userRequest = FestivalDelegatesUserRequest(RequestManager.instance, festival, delegateUserId)
            userRequest?.callback = object : FestivalDelegatesUserRequest.Callback {

                override fun onSuccess(user: FestivalDelegateUser) {

                    // Loading is cleared before the user is stored. Because delegateUser is still
                    // the old value at that moment, the setter calls hideLoader.
                    isLoading = false
                    delegateUser = user
                    updateItem()
                }

                override fun onFailure(statusCode: Int?) {

                    // A 401 logs the delegate out. Otherwise, the retry dialog appears only when
                    // no user is shown yet or the user pulled to refresh, and only while the view
                    // is attached.
                    if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        DelegatesHelper.logout(context, festival, navigator)
                    } else if ((delegateUser == null || view.swipeRefreshLayout.isRefreshing) && view.isAttachedToWindow) {

                        val ctx = context
                        val activity = ctx as? Activity
                        if (activity == null || !activity.isFinishing) {
                            val builder = AlertDialog.Builder(ctx)
                                    .setCancelable(false)
                                    .setTitle(R.string.request_error_title)
                                    .setMessage(R.string.request_error)
                                    .setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->

                                    }
                                    .setPositiveButton(context.getString(R.string.retry)) { dialog, which ->
                                        view.swipeRefreshLayout.isRefreshing = true
                                        // Retry shows the spinner directly and then starts a new
                                        // request.
                                        requestUser()
                                    }
                            builder.show()
                        }
                    }

                    // Reached after every failure, logout included, so a later refresh is not
                    // blocked.
                    isLoading = false
                }
            }
            // Enqueued only after the callback is set, so no result can arrive without a handler.
            userRequest?.enqueue()
        }
    }

    fun showLoader() {
        view.swipeRefreshLayout.isRefreshing = true
    }

    fun hideLoader() {
        view.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()

        view.backgroundImageView.festival = null
        // Balances the addUpdateListener call in viewCreated.
        designManager.removeUpdateListener(this)
    }
}
