/*
 * Loads a festival's push notifications from the server and lists them, with pull-to-refresh. Each
 * request cancels the one before it, and a cancelled call ends in onFailure without showing an
 * error. Any answer that cannot be read (no body or no data array) shows the same retry error as a
 * network failure. Tapping an item hands its push message's secondary fields to FestivalAppScreen,
 * which navigates to them.
 */
package com.selvalia.timesquare.screens.festival.home.pushnotifications

import android.view.ViewGroup
import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.models.festival.FestivalPushNotification
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.utils.DesignManager
import nl.selvalia.selvalia_extensions.array
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The festival's push messages, newest as the server orders them; a message with a target opens it.
 */
class FestivalPushNotificationsScreen(private val festival: Festival) : BaseScreen<FestivalPushNotificationsScreenView>() {

    /**
     * Lazy, so the festival's design manager is looked up at the first bind rather than when the
     * screen is constructed.
     */
    private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }
    /**
     * The running call is kept so that a refresh or onDestroy can cancel it.
     */
    private var call: Call<JSONObject>? = null
    private val adapter = Adapter()

    override fun createView() = FestivalPushNotificationsScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        setupToolbar(true, R.string.notifications_title)
        view.backgroundImageView.festival = festival
        adapter.emptyView = view.emptyListTextView
        view.recyclerView.adapter = adapter
        view.swipeRefreshLayout.setOnRefreshListener { requestNotifications() }
        requestNotifications()
    }

    private fun requestNotifications() {
        // Cancelling the previous call makes its onFailure see isCanceled, so no error is shown
        // for it.
        call?.cancel()
        view.swipeRefreshLayout.isRefreshing = true
        call = RequestManager.getInstance().api.getPushNotifications(festival.id).apply {
            enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    view.swipeRefreshLayout.isRefreshing = false
                    try {
                        // Retrofit gives a null body for non-2xx answers, so HTTP errors also end
                        // up in this catch and offer a retry.
                        val data = response.body()?.array("data") ?: throw JSONException("no body")
                        // The list is replaced only when every item parses. One bad item leaves
                        // the old list and shows the error.
                        adapter.items = (0 until data.length()).map { FestivalPushNotification.fromJson(data.getJSONObject(it)) }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        RequestManager.getInstance().showRequestRetryError(context) { requestNotifications() }
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    view.swipeRefreshLayout.isRefreshing = false
                    // Cancellations come from this screen itself (refresh or destroy) and are not
                    // reported.
                    if (!call.isCanceled) {
                        RequestManager.getInstance().showRequestRetryError(context) { requestNotifications() }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        call?.cancel()
    }

    /**
     * Inner, so its click handler can reach festival, navigator and the screen's design manager.
     */
    private inner class Adapter : EmptyAdapter<FestivalPushNotificationsViewHolder>() {
        var items: List<FestivalPushNotification> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalPushNotificationsViewHolder {
            val holder = FestivalPushNotificationsViewHolder(parent.context)
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is -1 for a holder that is no longer bound, and getOrNull
                // turns that into null, so a late tap is ignored.
                val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
                // Only items marked canNavigate open anything; other taps do nothing.
                if (item.canNavigate) {
                    FestivalAppScreen.navigatePushMessage(item.pushMessage.secondaryType, item.pushMessage.secondaryId,
                        item.pushMessage.secondaryScreenType, navigator, festival)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: FestivalPushNotificationsViewHolder, position: Int) {
            holder.onBind(items[position],
                designManager.pushNotificationDateColor, designManager.pushNotificationDateFont,
                designManager.pushNotificationTextColor, designManager.pushNotificationTextFont)
        }
    }
}
