/*
 * Supplies per-festival colours, typefaces, body font families and bottom-bar items to the UI.
 * Each value comes from a stored FestivalDesign record, with a built-in default whenever a field
 * is null, blank or unparsable. The constructor reads the design for festivalId from Realm. load()
 * fetches a fresh design over the network, rereads Realm and then downloads any missing font files
 * one at a time into filesDir/fonts, where typeface lookups later find and cache them. Once new
 * data is in place, designUpdated() rebuilds the bottom bar and notifies the weakly held listeners
 * and the compose design holder.
 */
package com.selvalia.timesquare.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.BottomBarItem
import com.selvalia.timesquare.models.realm.festival.FestivalDesign
import com.selvalia.timesquare.models.realm.festival.FestivalDesignFont
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.DownloadFontRequest
import com.selvalia.timesquare.screens.festival.tabbar.FestivalDesignRequest
import java.io.File
import java.lang.ref.WeakReference
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.logd
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.stringNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Contains all text/image/other design logic that can be applied to ui elements

class FestivalDesignManager(private val context: Context, private val festivalId: Long) {

    /**
     * Built once per manager and refreshed at the end of every designUpdated() call with this
     * manager as argument, so it sees the same stored design the getters below read.
     */
    val composeDynamicDesign = ComposeDynamicDesign(context)

    /**
     * Implemented by anything that restyles itself; updateDesign() is invoked from designUpdated()
     * on every registered listener whose weak reference is still alive.
     */
    interface IDesignable {
        fun updateDesign()
    }

    /**
     * Kept so that a repeated load() or a cancel() can cancel the design request still in flight;
     * load() replaces it on every call.
     */
    private var festivalDesignRequest: FestivalDesignRequest? = null
    /**
     * Only one font download is tracked at a time; downloadNextFont() cancels the previous request
     * before storing the next, and cancel() stops whichever is current.
     */
    private var downloadFontRequest: DownloadFontRequest? = null

    /**
     * Detached copy of the Realm row for this festival, or null until one has been found; every
     * getter treats a null design the same as an empty field and returns its default.
     */
    private var festivalDesign: FestivalDesign? = null

    var isLoaded: Boolean = false

    /**
     * True once loadFromRealm() has found a row for festivalId, either at construction or after a
     * successful load(); a later lookup that finds nothing leaves the previous copy in place, so
     * this does not go back to false.
     */
    fun isCached() : Boolean {
        return festivalDesign != null
    }

    /**
     * In-memory cache from font key to loaded Typeface, filled by getTypefaceForKey(); only
     * successful loads are stored, so a key whose file is still missing is looked up in Realm
     * again on each request.
     */
    private val fonts = mutableMapOf<String, Typeface>()
    /**
     * Queue of (download URL, target file) pairs, rebuilt by downloadFonts() and consumed from the
     * front by downloadNextFont().
     */
    private val fontsToDownload = mutableListOf<Pair<String, File>>()

    /**
     * Rebuilt in place by updateBottomBarItems(); after each rebuild it holds at most five items
     * and always contains a More item.
     */
    private val bottomBarItems = mutableListOf<BottomBarItem>()

    /**
     * Listeners are held weakly, so registering a view does not keep it alive; cleared references
     * are purged both here on add and in designUpdated().
     */
    private val onUpdateListeners = arrayListOf<WeakReference<IDesignable>>()

    /**
     * Adding the same listener twice stores two entries, and it will then receive updateDesign()
     * twice per designUpdated() call.
     */
    fun addUpdateListener(designable: IDesignable) {
        // drop listeners that have been garbage collected
        onUpdateListeners.removeAll{
            it.get() == null
        }

        // add
        onUpdateListeners.add(WeakReference(designable))
    }

    /**
     * Matches on the referent by equality, so every entry pointing at this listener is removed;
     * entries already cleared by the collector stay until the next purge.
     */
    fun removeUpdateListener(designable: IDesignable) {
        onUpdateListeners.removeAll{
            it.get() == designable
        }
    }

    /**
     * Parses the design's bottom-bar JSON array into items, then enforces the bar's shape: a Home
     * item inserted at the front if none was parsed, at most five entries, and a More item
     * appended if none is left after trimming. For example, seven parsed items of neither type
     * become Home plus seven, are cut to Home plus the first four, and then lose one more so More
     * can be appended, giving Home, items one to three, and More. A More item that was already
     * parsed keeps its own position.
     */
    private fun updateBottomBarItems() {
        bottomBarItems.clear()

        // A JSONException thrown while parsing stops the loop; items added before it are kept and
        // the Home, size and More rules below still run on them.
        try {
            // With no design or a null field, an empty array is parsed and the bar ends up as just
            // Home and More.
            val bottomBarJson = festivalDesign?.bottomBarJson ?: "[]"
            val array = JSONArray(bottomBarJson)

            val count = array.length()

            for(i in 0 until count) {
                // Entries that are not JSON objects are skipped instead of aborting the whole
                // list.
                val obj = array.optJSONObject(i) ?: continue
                bottomBarItems.add(BottomBarItem.parse(obj))
            }
        } catch (e: JSONException) {

        }

        // Ensure Home exists at first position
        if (bottomBarItems.none { it.type is BottomBarItem.Type.Home }) {
            // Inserted at index 0 so Home is the first tab; this runs only when no parsed item has
            // the Home type.
            bottomBarItems.add(0, BottomBarItem(
                type = BottomBarItem.Type.Home,
                iconResource = R.drawable.ic_bottombar_home,
                text = GlobalContext.context.string(R.string.festival_tab_home)
            ))
        }

        // Ensure that we show max 5 items
        while (bottomBarItems.size > 5) {
            // Trimming runs before the More check, so a More item that sat beyond the fifth
            // position is cut here and then re-added by the block below; a Home item parsed late
            // in the list can be cut the same way.
            bottomBarItems.removeLast()
        }

        // Ensure More exists at last position
        if (bottomBarItems.none { it.type is BottomBarItem.Type.More }) {
            // Frees one slot so that appending More keeps the bar at exactly five items.
            if (bottomBarItems.size == 5) {
                bottomBarItems.removeLast()
            }

            bottomBarItems.add(BottomBarItem(
                type = BottomBarItem.Type.More,
                iconResource = R.drawable.ic_bottombar_more,
                text = GlobalContext.context.string(R.string.festival_tab_more)
            ))
        }
    }

    /**
     * Owners call this after new design data is in place, since load() only refreshes the stored
     * copy and downloads fonts without notifying anyone. The order matters: bottom-bar items are
     * rebuilt first, so listeners that read getBottomBarItems() during updateDesign() already see
     * the new list.
     */
    fun designUpdated() {
        updateBottomBarItems()

        // The purge runs before the loop so that forEach only visits live entries; a listener
        // collected in between is still skipped by the null-safe call below.
        onUpdateListeners.removeAll {
            it.get() == null
        }

        onUpdateListeners.forEach {
            // Listeners run synchronously on the caller's thread in registration order; no thread
            // switch happens here.
            it.get()?.updateDesign()
        }

        // The compose side is updated last, after the view-based listeners have restyled.
        composeDynamicDesign.update(this)
    }

    init {
        // Runs during construction, so a design already stored in Realm, along with its bottom-bar
        // items, is available at once without a network call.
        loadFromRealm()
    }

    /**
     * Opens the default Realm, copies the first FestivalDesign row for festivalId, closes the
     * Realm and rebuilds the bottom bar. When no row exists the previous copy is kept, so this
     * method never clears a design that was loaded earlier.
     */
    fun loadFromRealm() {
        val realm = defaultRealm()

        // get config for festival
        val config: FestivalDesign? = realm.where(FestivalDesign::class.java)
            .equalTo("festivalId", festivalId).findFirst()
        // copyFromRealm must run before realm.close(); a managed object cannot be read once its
        // Realm instance is closed, while the detached copy can be.
        config?.let {
            // copy from realm to persist after realm instance close
            festivalDesign = realm.copyFromRealm(config)
        }
        // Closed before updateBottomBarItems(), which reads only the detached copy.
        realm.close()

        updateBottomBarItems()
    }

    fun load(onSuccess: (() -> Unit), onFailure: ((message: String) -> Unit)) {
        // Cancelling first means each manager has at most one design request outstanding; calling
        // load() again restarts the fetch.
        festivalDesignRequest?.cancelRequest()

        // A fresh request object per call, built with the shared RequestManager and this manager's
        // festivalId.
        festivalDesignRequest = FestivalDesignRequest(RequestManager.getInstance(), festivalId)
        festivalDesignRequest?.setCallback(object : FestivalDesignRequest.Callback {
            // isModified is not consulted; Realm is reread whether or not the server reported a
            // change.
            override fun onSuccess(isModified: Boolean) {
                loadFromRealm()

                // A successful request is not enough: if Realm still has no row for this festival,
                // the load is reported as a failure and no fonts are fetched.
                if (festivalDesign == null) {
                    onFailure("Festival design null after request!")
                    return
                }

                // Both calls here go to load()'s own parameters, not to these overrides, because
                // the argument lists differ. The error list from downloadFonts() is replaced by a
                // fixed message, so callers learn only that at least one font failed.
                downloadFonts({ onSuccess() }, { onFailure("Festival font download failed!") })
            }

            override fun onFailure() {
                onFailure("Request failed!")
            }
        })
        // load() returns at once; its completion is reported only through the two callbacks.
        festivalDesignRequest?.enqueue()
    }

    /**
     * Collects every FestivalDesignFont row in the default Realm, with no filter on festivalId,
     * whose file does not yet exist under filesDir/fonts, then downloads them one after another.
     * When nothing is missing, onSuccess runs synchronously before this method returns.
     */
    private fun downloadFonts(onSuccess: (() -> Unit), onFailure: ((errors: List<String>) -> Unit)) {
        fontsToDownload.clear()

        val realm = defaultRealm()
        // findAll() results are live and tied to this Realm instance, so the loop must finish
        // before realm.close() below; only plain strings and File objects are kept afterwards.
        val designFonts = realm.where(FestivalDesignFont::class.java).findAll()

        for(font in designFonts) {
            // This path has to match the one getTypefaceForKey() reads from, or downloaded fonts
            // would never be picked up.
            val file = File("${context.filesDir}/fonts/${font.fileSystemFileName}")

            if (!file.exists()) {
                logd("Font to download: ${file.name} from ${font.downloadUrl}...")
                fontsToDownload.add(font.downloadUrl to file)
            }
        }
        realm.close()

        if (fontsToDownload.isNotEmpty()) {
            // A new error list is started for this batch and handed along each step of the
            // download chain.
            downloadNextFont(onSuccess, onFailure, mutableListOf())
        } else {
            onSuccess()
        }
    }

    /**
     * Precondition: fontsToDownload must be non-empty, because removeFirst() throws on an empty
     * list; every caller checks this first. Each call takes the head of the queue, starts its
     * request and calls itself again from that request's callback, so downloads run strictly in
     * sequence. For three fonts where the second fails, the chain runs: font one succeeds, font
     * two fails and the next step waits five seconds, font three succeeds, and onFailure then
     * receives the one recorded error.
     */
    internal fun downloadNextFont(onSuccess: (() -> Unit), onFailure: ((errors: List<String>) -> Unit), downloadErrors: MutableList<String>) {
        // In the pair, first is the download URL and second is the destination file.
        val item = fontsToDownload.removeFirst()
        logd("Downloading font: ${item.second.path} from ${item.first}...")

        // Only the latest request is tracked, so cancel() can stop the font that is currently
        // downloading.
        downloadFontRequest?.cancelRequest()
        downloadFontRequest = DownloadFontRequest(RequestManager.getInstance(), item.first, item.second,
            successCallback = {
                if (fontsToDownload.isNotEmpty()) {
                    downloadNextFont(onSuccess, onFailure, downloadErrors)
                } else if (downloadErrors.isNotEmpty()) {
                    onFailure(downloadErrors)
                } else {
                    onSuccess()
                }
            },
            failureCallback = {
                // continue with the next font after a delay
                downloadErrors.add("(${item.second.name}, ${item.second.path}); ")
                Handler(Looper.getMainLooper()).postDelayed({
                    if (fontsToDownload.isNotEmpty()) {
                        downloadNextFont(onSuccess, onFailure, downloadErrors)
                    } else {
                        // The last font failed, so the batch ends in failure whatever happened to
                        // the fonts before it.
                        onFailure(downloadErrors)
                    }
                }, 5000L)

                true
            }
        )
        // Enqueued only after both callbacks are attached, so either outcome continues the chain.
        downloadFontRequest?.enqueue()
    }

    /**
     * Returns an empty string when there is no design or the stored URL is blank, so callers see
     * an empty result when no image is configured.
     */
    val backgroundImageUrl: String get() {
        return getWithDefault(festivalDesign?.backgroundImageUrl, "")
    }

    /**
     * Like every colour getter below, this reparses the stored string on each read; a null design,
     * a blank value or a string that Color.parseColor rejects all yield the default.
     */
    val backgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.backgroundColor, default = Color.BLACK)
    }

    // Default title
    fun mainPageTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.mainPageTitleColor, default = Color.WHITE)
    }

    fun mainPageTitleFont(): Typeface {
        // Like every font getter below, the default argument is evaluated on each call before the
        // lookup, so the bundled font is resolved even when a festival font ends up being
        // returned.
        return getTypefaceWithDefault(festivalDesign?.mainPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    // List item title
    fun listItemTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.listItemTitleColor, default = Color.WHITE)
    }

    fun listItemTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.listItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    // List item subtitle
    fun listItemSubtitleColor(): Int {
        return getColorWithDefault(festivalDesign?.listItemSubtitleColor, default = Color.WHITE)
    }

    fun listItemSubtitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.listItemSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    // List section header title
    fun  listSectionHeaderTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.listSectionHeaderTitleColor, default = Color.WHITE)
    }

    fun listSectionHeaderTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.listSectionHeaderTitleFont, default = context.font(R.font.outfit_semibold))
    }

    // List item favorite
    fun listItemFavoriteColor(): Int {
        // The default is a hex string parsed on each read rather than a colour resource; the other
        // favourite-icon getters further down use the same literal.
        return getColorWithDefault(festivalDesign?.listItemFavoriteColor, default = Color.parseColor("#ECF64F"))
    }

    // Detail page title
    fun detailPageTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.detailPageTitleColor, default = Color.WHITE)
    }

    fun detailPageTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.detailPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    // Detail page subtitle
    fun detailPageSubtitleColor(): Int {
        // Defaults taken from colour resources are resolved through the context on every read, so
        // they follow the context's current configuration.
        return getColorWithDefault(festivalDesign?.detailPageSubtitleColor, default = context.color(R.color.festivalYellow))
    }

    fun detailPageSubtitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.detailPageSubtitleFont, default = context.font(R.font.outfit_semibold))
    }

    // Detail page body
    fun detailPageBodyColor(): Int {
        return getColorWithDefault(festivalDesign?.detailPageBodyColor, default = Color.WHITE)
    }

    fun detailPageBodyFontFamily(): HashMap<Int, Typeface> {
        // Body text uses a four-style family map, so a festival can override regular, bold, italic
        // and bold-italic independently, while any style it leaves out keeps the bundled Manrope
        // face.
        return getFontFamilyWithDefault(festivalDesign?.detailPageBodyFontFamily)
    }

    fun detailPageBodyHyperlinkColor(): Int {
        return getColorWithDefault(festivalDesign?.detailPageBodyHyperlinkColor, default = context.color(R.color.festivalYellow))
    }

    // Top tab bar
    fun topTabBarTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.topTabBarTitleColor, default = Color.WHITE)
    }

    fun topTabBarTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.topTabBarTitleFont, default = context.font(R.font.outfit_semibold))
    }

    fun topTabBarSelectedTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.topTabBarSelectedTitleColor, default = Color.WHITE)
    }

    fun topTabBarSelectedTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.topTabBarSelectedTitleFont, default = context.font(R.font.outfit_bold))
    }

    fun topTabBarSelectedLineColor(): Int {
        return getColorWithDefault(festivalDesign?.topTabBarSelectedLineColor, default = context.color(R.color.festivalYellow))
    }

    // Filter
    fun filterIconOffColor(): Int {
        return getColorWithDefault(festivalDesign?.filterIconOffColor, default = Color.WHITE)
    }

    fun filterIconOnColor(): Int {
        return getColorWithDefault(festivalDesign?.filterIconOnColor, default = Color.WHITE)
    }

    fun appliedFilterTitleColor(): Int {
        return getColorWithDefault(festivalDesign?.appliedFilterTitleColor, default = Color.WHITE)
    }

    fun appliedFilterTitleFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.appliedFilterTitleFont, default = context.font(R.font.manrope_regular))
    }

    // Toggle
    fun toggleActiveColor(): Int {
        return getColorWithDefault(festivalDesign?.toggleActiveColor, default = context.color(R.color.tmsqr_yellow))
    }

    // Bottom bar
    val bottomBarBackgroundColor: Int get() {
        // Transparent by default, so without a configured colour whatever lies behind the bar
        // shows through.
        return getColorWithDefault(festivalDesign?.bottomBarBackgroundColor, default = Color.TRANSPARENT)
    }

    val bottomBarTopLineColor: Int get() {
        return getColorWithDefault(festivalDesign?.bottomBarTopLineColor, default = context.color(R.color.festival_tabbar_border))
    }

    val bottomBarItemIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.bottomBarItemIconAndTextColor, default = Color.WHITE)
    }

    val bottomBarItemSelectedIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.bottomBarItemSelectedIconAndTextColor, context.getColor(R.color.festivalYellow))
    }

    val bottomBarFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.bottomBarItemFont, default = context.font(R.font.manrope_regular))
    }

    // Top bar
    val topBarIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.topBarIconColor, default = context.getColor(R.color.navigation_bar_icon))
    }

    // Form input field
    val formInputFieldLabelTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputFieldLabelTextColor, default = context.getColor(R.color.form_input_field_label))
    }

    val formInputFieldLabelTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.formInputFieldLabelTextFont, default = context.font(R.font.manrope_regular))
    }

    val formInputFieldBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputFieldBackgroundColor, default = context.getColor(R.color.form_input_field_background))
    }

    val formInputFieldPlaceholderColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputFieldPlaceholderColor, default = context.getColor(R.color.form_input_field_placeholder))
    }

    val formInputFieldIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputFieldIconColor, default = context.getColor(R.color.form_input_field_icon))
    }

    val formInputFieldTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputFieldTextColor, default = context.getColor(R.color.form_input_field_text))
    }

    val formInputFieldTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.formInputFieldTextFont, default = context.font(R.font.manrope_regular))
    }

    val formInputImageTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.formInputImageTextFont, default = context.font(R.font.outfit_semibold))
    }

    val formInputRequiredStarColor: Int get() {
        return getColorWithDefault(festivalDesign?.formInputRequiredStarColor, default = context.getColor(R.color.form_input_field_label_required_star))
    }

    // Home page
    val homePageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.homePageTitleColor, default = Color.WHITE)
    }

    val homePageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homePageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val homeSloganColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeSloganColor, default = context.color(R.color.festivalYellow))
    }

    val homeSloganFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeSloganFont, default = context.font(R.font.outfit_bold))
    }

    val homeShareIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeShareIconColor, default = Color.WHITE)
    }

    val homePlayVideoIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.homePlayVideoIconColor, default = Color.WHITE)
    }

    val homeDateIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeDateIconAndTextColor, default = Color.WHITE)
    }

    val homeDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeDateFont, default = context.font(R.font.outfit_semibold))
    }

    val homeLocationIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeLocationIconAndTextColor, default = Color.WHITE)
    }

    val homeLocationFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeLocationFont, default = context.font(R.font.outfit_semibold))
    }

    val homeTicketIconAndTextColor: Int get() {
        // Defaults to black content, paired with the festival_home_tickets_background resource as
        // the default background for the same button.
        return getColorWithDefault(festivalDesign?.homeTicketIconAndTextColor, default = Color.BLACK)
    }

    val homeTicketBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeTicketBackgroundColor, default = context.color(R.color.festival_home_tickets_background))
    }

    val homeTicketFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeTicketFont, default = context.font(R.font.outfit_bold))
    }

    val homeSettingsIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeSettingsIconAndTextColor, default = Color.BLACK)
    }

    val homeSettingsBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeSettingsBackgroundColor, default = context.color(R.color.festival_home_settings_background))
    }

    val homeSettingsFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeSettingsFont, default = context.font(R.font.outfit_bold))
    }

    val homeSwitchButtonColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeSwitchButtonColor, default = context.color(R.color.festival_switch_button_default_color))
    }

    val homeSwitchButtonIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.homeSwitchButtonIconAndTextColor, default = Color.WHITE)
    }

    val homeSwitchButtonTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeSwitchButtonTextFont, default = context.font(R.font.outfit_bold))
    }

    val homeBannerTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeBannerTitleFont, default = context.font(R.font.outfit_bold))
    }

    val homeBannerSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeBannerSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    val homeBannerButtonTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.homeBannerButtonTextFont, default = context.font(R.font.manrope_regular))
    }

    // Recommended apps
    val recommendedAppsTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.recommendedAppsTitleColor, default = Color.WHITE)
    }

    val recommendedAppsTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.recommendedAppsTitleFont, default = context.font(R.font.outfit_bold))
    }

    val recommendedAppsSeeAllTitleColor: Int get() {
        // The hex literal is wider than Int's positive range and is typed as Long, so toInt() is
        // needed to pass it as an ARGB colour int.
        return getColorWithDefault(festivalDesign?.recommendedAppsSeeAllTitleColor, default = 0xB2FFFFFF.toInt())
    }

    val recommendedAppsSeeAllTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.recommendedAppsSeeAllTitleFont, default = context.font(R.font.manrope_regular))
    }

    val recommendedAppsCarouselTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.recommendedAppsCarouselTitleColor, default = Color.WHITE)
    }

    val recommendedAppsCarouselTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.recommendedAppsCarouselTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val recommendedAppsCarouselDateColor: Int get() {
        return getColorWithDefault(festivalDesign?.recommendedAppsCarouselDateColor, default = 0xB2FFFFFF.toInt())
    }

    val recommendedAppsCarouselDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.recommendedAppsCarouselDateFont, default = context.font(R.font.outfit_semibold))
    }

    // Push notification
    val pushNotificationBellColor: Int get() {
        return getColorWithDefault(festivalDesign?.pushNotificationBellColor, default = Color.WHITE)
    }

    val pushNotificationBellAlertColor: Int get() {
        return getColorWithDefault(festivalDesign?.pushNotificationBellAlertColor, default = context.color(R.color.festivalYellow))
    }

    val pushNotificationDateColor: Int get() {
        return getColorWithDefault(festivalDesign?.pushNotificationDateColor, default = context.color(R.color.festivalYellow))
    }

    val pushNotificationDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.pushNotificationDateFont, default = context.font(R.font.manrope_regular))
    }

    val pushNotificationTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.pushNotificationTextColor, default = Color.WHITE)
    }

    val pushNotificationTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.pushNotificationTextFont, default = context.font(R.font.manrope_regular))
    }

    // Media page
    val mediaPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.mediaPageTitleColor, default = Color.WHITE)
    }

    val mediaPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.mediaPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    // Spotify player
    val spotifyPlayerProgressBarColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyPlayerProgressBarColor, default = context.color(R.color.festivalYellow))
    }

    val spotifyPlayerSongColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyPlayerSongColor, default = Color.WHITE)
    }

    val spotifyPlayerSongFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.spotifyPlayerSongFont, default = context.font(R.font.outfit_semibold))
    }

    val spotifyPlayerArtistColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyPlayerArtistColor, default = Color.WHITE)
    }

    val spotifyPlayerArtistFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.spotifyPlayerArtistFont, default = context.font(R.font.outfit_medium))
    }

    // Spotify detail list
    val spotifyDetailListItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyDetailListItemTitleColor, default = Color.WHITE)
    }

    val spotifyDetailListItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.spotifyDetailListItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val spotifyDetailListItemSubtitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyDetailListItemSubtitleColor, default = Color.WHITE)
    }

    val spotifyDetailListItemSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.spotifyDetailListItemSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    val spotifyDetailListNowPlayingIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.spotifyDetailListNowPlayingIconColor, default = Color.WHITE)
    }

    // News item list
    val newsItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsItemTitleColor, default = Color.WHITE)
    }

    val newsItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.newsItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val newsItemDateColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsItemDateColor, default = context.color(R.color.festivalYellow))
    }

    val newsItemDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.newsItemDateFont, default = context.font(R.font.outfit_semibold))
    }

    val newsItemTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsItemTextColor, default = Color.WHITE)
    }

    val newsItemTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.newsItemTextFont, default = context.font(R.font.manrope_regular))
    }

    // News detail page
    val newsDetailPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsDetailPageTitleColor, default = Color.WHITE)
    }

    val newsDetailPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.newsDetailPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val newsDetailPageDateColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsDetailPageDateColor, default = context.color(R.color.festivalYellow))
    }

    val newsDetailPageDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.newsDetailPageDateFont, default = context.font(R.font.outfit_semibold))
    }

    val newsDetailPageBodyColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsDetailPageBodyColor, default = Color.WHITE)
    }

    val newsDetailPageBodyHyperlinkColor: Int get() {
        return getColorWithDefault(festivalDesign?.newsDetailPageBodyHyperlinkColor, default = context.color(R.color.festivalYellow))    }

    val newsDetailPageBodyFontFamily: HashMap<Int, Typeface> get() {
        // Like the other font-family getters, this returns a new map on every read, so a caller
        // may change it without affecting later reads.
        return getFontFamilyWithDefault(festivalDesign?.newsDetailPageBodyFontFamily)
    }

    // Social media
    val socialMediaIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.socialMediaIconAndTextColor, default = Color.WHITE)
    }

    val socialMediaTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.socialMediaTextFont, default = context.font(R.font.manrope_regular))
    }

    // Countdown
    val countdownNumbersColor: Int get() {
        return getColorWithDefault(festivalDesign?.countdownNumbersColor, default = Color.WHITE)
    }

    val countdownNumbersFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.countdownNumbersFont, default = context.font(R.font.outfit_bold))
    }

    val countdownTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.countdownTitleColor, default = Color.WHITE)
    }

    val countdownTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.countdownTitleFont, default = context.font(R.font.outfit_bold))
    }

    // Table page
    val tablePageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tablePageTitleColor, default = Color.WHITE)
    }

    val tablePageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tablePageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val tablePageListOrBlockViewIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.tablePageListOrBlockViewIconColor, default = Color.WHITE)
    }

    val tablePageChooseDayIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.tablePageChooseDayIconColor, default = Color.WHITE)
    }

    val tableBlockViewCurrentDayDayTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewCurrentDayDayTitleColor, default = Color.WHITE)
    }

    val tableBlockViewCurrentDayDayTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewCurrentDayDayTitleFont, default = context.font(R.font.manrope_bold))
    }

    val tableBlockViewCurrentDayDateTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleColor, default = Color.WHITE)
    }

    val tableBlockViewCurrentDayDateTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleFont, default = context.font(R.font.manrope_regular))
    }

    val tableBlockViewStageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleColor, default = Color.WHITE)
    }

    val tableBlockViewStageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleFont, default = context.font(R.font.manrope_bold))
    }

    val tableBlockViewStageSubtitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleColor, default = Color.WHITE)
    }

    val tableBlockViewStageSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewCurrentDayDateTitleFont, default = context.font(R.font.manrope_regular))
    }

    val tableBlockViewHoursColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewHoursColor, default = Color.WHITE)
    }

    val tableBlockViewHoursFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewHoursFont, default = context.font(R.font.manrope_regular))
    }

    val tableBlockViewHoursCurrentTimeLineColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewHoursCurrentTimeLineColor, default = context.color(R.color.festivalYellow))
    }

    val tableBlockViewSummerAndWinterIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewSummerAndWinterIconColor, default = context.color(R.color.festivalYellow))
    }

    val tableBlockViewPerformanceTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceTitleColor, default = Color.WHITE)
    }

    val tableBlockViewPerformanceTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewPerformanceTitleFont, default = context.font(R.font.manrope_bold))
    }

    val tableBlockViewPerformanceBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceBackgroundColor, default = Color.BLACK)
    }

    val tableBlockViewPerformanceBackgroundBorderColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceBackgroundBorderColor, default = context.color(R.color.festival_timetable_gig_border))
    }

    val tableBlockViewPerformanceFavoriteTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceFavoriteTitleColor, default = Color.BLACK)
    }

    val tableBlockViewPerformanceFavoriteTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableBlockViewPerformanceFavoriteTitleFont, default = context.font(R.font.manrope_bold))
    }

    val tableBlockViewPerformanceFavoriteBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceFavoriteBackgroundColor, default = context.color(R.color.festivalYellow))
    }

    val tableBlockViewPerformanceFavoriteBackgroundBorderColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableBlockViewPerformanceFavoriteBackgroundBorderColor, default = context.color(R.color.festival_timetable_gig_border))
    }

    // Table list view
    val tableListViewTabTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewTabTitleColor, default = Color.WHITE)
    }

    val tableListViewTabTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewTabTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val tableListViewTabSelectedTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewTabSelectedTitleColor, default = Color.WHITE)
    }

    val tableListViewTabSelectedTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewTabSelectedTitleFont, default = context.font(R.font.outfit_bold))
    }

    val tableListViewTabSelectedLineColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewTabSelectedLineColor, default = context.color(R.color.festivalYellow))
    }

    val tableListViewChooseDateColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewChooseDateColor, default = Color.WHITE)
    }

    val tableListViewChooseDateFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewChooseDateFont, default = context.font(R.font.manrope_regular))
    }

    val tableListViewSectionHeaderColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewSectionHeaderColor, default = Color.WHITE)
    }

    val tableListViewSectionHeaderFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewSectionHeaderFont, default = context.font(R.font.outfit_bold))
    }

    val tableListViewListItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewListItemTitleColor, default = Color.WHITE)
    }

    val tableListViewListItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewListItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val tableListViewListItemSubtitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewListItemSubtitleColor, default = Color.WHITE)
    }

    val tableListViewListItemSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.tableListViewListItemSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    val tableListViewListItemFavoriteIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.tableListViewListItemFavoriteIconColor, default = Color.parseColor("#ECF64F"))
    }

    // Lineup page
    val lineupPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupPageTitleColor, default = Color.WHITE)
    }

    val lineupPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val lineupFilterIconOffColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupFilterIconOffColor, default = Color.WHITE)
    }

    val lineupFilterIconOnColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupFilterIconOnColor, default = Color.WHITE)
    }

    val lineupTabSelectedTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupTabSelectedTitleColor, default = Color.WHITE)
    }

    val lineupTabSelectedTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupTabSelectedTitleFont, default = context.font(R.font.outfit_bold))
    }

    val lineupTabSelectedLineColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupTabSelectedLineColor, default = context.color(R.color.festivalYellow))
    }

    val lineupTabTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupTabTitleColor, default = Color.WHITE)
    }

    val lineupTabTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupTabTitleFont, default = context.font(R.font.outfit_regular))
    }

    val lineupSearchBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupSearchBackgroundColor, default = context.color(R.color.searchbackground))
    }

    val lineupSearchTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupSearchTextColor, default = context.color(R.color.text))
    }

    val lineupSearchTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupSearchTextFont, default = context.font(R.font.manrope_regular))
    }

    val lineupSearchPlaceholderColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupSearchPlaceholderColor, default = context.color(R.color.searchtext))
    }

    val lineupAllDaysTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupAllDaysTitleColor, default = Color.WHITE)
    }

    val lineupAllDaysTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupAllDaysTitleFont, default = context.font(R.font.manrope_regular))
    }

    val lineupSectionTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupSectionTitleColor, default = Color.WHITE)
    }

    val lineupSectionTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupSectionTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupArtistTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupArtistTitleColor, default = Color.WHITE)
    }

    val lineupArtistTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupArtistTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupArtistFavoriteIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupArtistFavoriteIconColor, default = Color.parseColor("#ECF64F"))
    }

    // Lineup detail page
    val lineupDetailPageDateTimeColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageDateTimeColor, default = Color.WHITE)
    }

    val lineupDetailPageShowAllPerformancesColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageShowAllPerformancesColor, default = Color.WHITE)
    }

    val lineupDetailPageShowAllPerformancesFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageShowAllPerformancesFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupDetailPageDateTimeFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageDateTimeFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupDetailPageLocationColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageLocationColor, default = Color.WHITE)
    }

    val lineupDetailPageLocationFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageLocationFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupDetailPageTicketIconAndTextColor: Int get() {
        // The ticket and favourite buttons on this page fall back to the same background resources
        // as the home page's ticket and settings buttons.
        return getColorWithDefault(festivalDesign?.lineupDetailPageTicketIconAndTextColor, default = Color.BLACK)
    }

    val lineupDetailPageTicketBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageTicketBackgroundColor, default = context.color(R.color.festival_home_tickets_background))
    }

    val lineupDetailPageTicketFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageTicketFont, default = context.font(R.font.manrope_regular))
    }

    val lineupDetailPageFavoriteIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageFavoriteIconAndTextColor, default = Color.BLACK)
    }

    val lineupDetailPageFavoriteIconBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageFavoriteIconBackgroundColor, default = context.color(R.color.festival_home_settings_background))
    }

    val lineupDetailPageFavoriteFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageFavoriteFont, default = context.font(R.font.manrope_regular))
    }

    val lineupDetailPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageTitleColor, default = Color.WHITE)
    }

    val lineupDetailPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val lineupDetailPageBodyColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageBodyColor, default = Color.WHITE)
    }

    val lineupDetailPageBodyHyperlinkColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageBodyHyperlinkColor, default = context.color(R.color.festivalYellow))
    }

    val lineupDetailPageBodyFontFamily: HashMap<Int, Typeface> get() {
        // Same JSON family format and Manrope fallbacks as the other body font-family getters.
        return getFontFamilyWithDefault(festivalDesign?.lineupDetailPageBodyFontFamily)
    }

    val lineupDetailPageArtistMemberListSectionColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageArtistMemberListSectionColor, default = Color.WHITE)
    }

    val lineupDetailPageArtistMemberListSectionFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageArtistMemberListSectionFont, default = context.font(R.font.outfit_semibold))
    }

    val lineupDetailPageArtistMemberListItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.lineupDetailPageArtistMemberListItemTitleColor, default = Color.WHITE)
    }

    val lineupDetailPageArtistMemberListItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.lineupDetailPageArtistMemberListItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    // Artist member detail page
    val artistMemberPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.artistMemberPageTitleColor, default = Color.WHITE)
    }

    val artistMemberPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.artistMemberPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val artistMemberPageBodyColor: Int get() {
        return getColorWithDefault(festivalDesign?.artistMemberPageBodyColor, default = Color.WHITE)
    }

    val artistMemberPageBodyHyperlinkColor: Int get() {
        return getColorWithDefault(festivalDesign?.artistMemberPageBodyHyperlinkColor, default = context.color(R.color.festivalYellow))
    }

    val artistMemberPageBodyFontFamily: HashMap<Int, Typeface> get() {
        return getFontFamilyWithDefault(festivalDesign?.artistMemberPageBodyFontFamily)
    }

    val artistMemberArtistListSectionColor: Int get() {
        return getColorWithDefault(festivalDesign?.artistMemberArtistListSectionColor, default = Color.WHITE)
    }

    val artistMemberArtistListSectionFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.artistMemberArtistListSectionFont, default = context.font(R.font.outfit_semibold))
    }

    val artistMemberArtistListItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.artistMemberArtistListItemTitleColor, default = Color.WHITE)
    }

    val artistMemberArtistListItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.artistMemberArtistListItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    // Filter page
    fun filterPageCheckmarkColor(): Int {
        // The filter-page getters are functions rather than properties, like the getters near the
        // top of the class; both forms re-evaluate the stored value and the default on every call.
        return getColorWithDefault(festivalDesign?.filterPageCheckmarkColor, default = context.color(R.color.festivalYellow))
    }

    fun filterPageApplyButtonBackgroundColor(): Int {
        return getColorWithDefault(festivalDesign?.filterPageApplyButtonBackgroundColor, default = context.color(R.color.festivalYellow))
    }

    fun filterPageApplyButtonTextColor(): Int {
        return getColorWithDefault(festivalDesign?.filterPageApplyButtonTextColor, default = context.color(R.color.textColor))
    }

    fun filterPageApplyButtonFont(): Typeface {
        return getTypefaceWithDefault(festivalDesign?.filterPageApplyButtonFont, default = context.font(R.font.outfit_bold))
    }

    fun filterPageCloseIconColor(): Int {
        return getColorWithDefault(festivalDesign?.filterPageCloseIconColor, default = Color.WHITE)
    }

    // Info page
    val infoPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val infoPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoPageTitleColor, default = Color.WHITE)
    }

    val infoPageListItemTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoPageListItemTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val infoPageListItemTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoPageListItemTitleColor, default = Color.WHITE)
    }

    // Info detail page
    val infoDetailPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoDetailPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val infoDetailPageLocationTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageLocationTitleColor, default = Color.WHITE)
    }

    val infoDetailPageLocationTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoDetailPageLocationTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val infoDetailPageLocationSubtitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageLocationSubtitleColor, default = Color.WHITE)
    }

    val infoDetailPageLocationSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoDetailPageLocationSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    val infoDetailPageLocationButtonIconAndTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageLocationButtonIconAndTextColor, default = Color.BLACK)
    }

    val infoDetailPageLocationButtonBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageLocationButtonBackgroundColor, default = Color.parseColor("#eff3cd"))
    }

    val infoDetailPageButtonLocationFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.infoDetailPageLocationButtonFont, default = context.font(R.font.manrope_regular))
    }

    val infoDetailPageTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageTitleColor, default = Color.WHITE)
    }

    val infoDetailPageBodyFontFamily: HashMap<Int, Typeface> get() {
        return getFontFamilyWithDefault(festivalDesign?.infoDetailPageBodyFontFamily)
    }

    val infoDetailPageBodyColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageBodyColor, default = Color.WHITE)
    }

    val infoDetailPageBodyHyperlinkColor: Int get() {
        return getColorWithDefault(festivalDesign?.infoDetailPageBodyHyperlinkColor, default = context.color(R.color.festivalYellow))
    }

    // Map page
    val mapPageTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.mapPageTitleFont, default = context.font(R.font.outfit_bold))
    }

    val mapIconColor: Int get() {
        // The default is given as a raw signed ARGB integer; colour ints whose alpha byte is above
        // 0x7F are negative in Kotlin's Int.
        return getColorWithDefault(festivalDesign?.mapIconColor, default = -7829368)
    }

    val mapActiveIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapActiveIconColor, default = context.color(R.color.festivalYellow))
    }

    val mapActiveIconBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapActiveIconBackgroundColor, default = Color.BLACK)
    }

    val mapLocationTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.mapLocationTitleFont, default = context.font(R.font.outfit_bold))
    }

    val mapLocationTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapLocationTitleColor, default = Color.WHITE)
    }

    val mapLocationPerformanceTitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapLocationPerformanceTitleColor, default = Color.WHITE)
    }

    val mapLocationPerformanceTitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.mapLocationPerformanceTitleFont, default = context.font(R.font.outfit_semibold))
    }

    val mapLocationPerformanceSubtitleColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapLocationPerformanceSubtitleColor, default = Color.WHITE)
    }

    val mapLocationPerformanceSubtitleFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.mapLocationPerformanceSubtitleFont, default = context.font(R.font.manrope_regular))
    }

    val mapLocationPerformanceFavoriteIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.mapLocationPerformanceFavoriteIconColor, default = Color.parseColor("#ECF64F"))
    }

    // Category label
    val categoryLabelTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.categoryLabelTextColor, default = context.getColor(R.color.category_label_text))
    }

    val categoryLabelTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.categoryLabelTextFont, default = context.font(R.font.manrope_regular))    }

    val categoryLabelBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.categoryLabelBackgroundColor, default = context.getColor(R.color.category_label_background))
    }

    // Chat
    val chatSentMessageBackgroundColor: Int get() {
        // Every chat default comes from a colour resource looked up with context.getColor, so it
        // is resolved against the context's current configuration on each read.
        return getColorWithDefault(festivalDesign?.chatSentMessageBackgroundColor, default = context.getColor(R.color.chat_sent_message_background))
    }

    val chatReceivedMessageBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatReceivedMessageBackgroundColor, default = context.getColor(R.color.chat_received_message_background))
    }

    val chatTimeColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatTimeColor, default = context.getColor(R.color.chat_time))
    }

    val chatTimeFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.chatTimeFont, default = context.font(R.font.manrope_regular))
    }

    val chatStatusMessagesTextColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatStatusMessagesTextColor, default = context.getColor(R.color.chat_status_message_text))
    }

    val chatStatusMessagesTextFont: Typeface get() {
        return getTypefaceWithDefault(festivalDesign?.chatStatusMessagesTextFont, default = context.font(R.font.manrope_regular))
    }

    val chatStatusMessagesBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatStatusMessagesBackgroundColor, default = context.getColor(R.color.chat_status_message_background))
    }

    val chatSendMessageActiveIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatSendMessageActiveIconColor, default = context.getColor(R.color.chat_sent_message_active_icon))
    }

    val chatSendMessageActiveBackgroundColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatSendMessageActiveBackgroundColor, default = context.getColor(R.color.chat_sent_message_active_background))
    }

    val chatUnreadIconColor: Int get() {
        return getColorWithDefault(festivalDesign?.chatUnreadIconColor, default = context.getColor(R.color.chat_unread_icon))
    }

    /**
     * Returns the backing list itself, not a copy, so its contents change in place the next time
     * updateBottomBarItems() runs.
     */
    fun getBottomBarItems() : List<BottomBarItem> {
        return bottomBarItems
    }

    /**
     * Null and blank values go straight to the default; otherwise Color.parseColor decides. For
     * example, "#FF0000" parses, while "FF0000" without the hash throws IllegalArgumentException
     * and the default is returned.
     */
    private fun getColorWithDefault(value: String?, default: Int): Int {
        var result = default
        if (value != null && !value.isBlank()) {
            try {
                result = Color.parseColor(value)
            } catch (throwable: IllegalArgumentException) {
                result = default
            }
        }
        return result
    }

    /**
     * Resolves a stored font key through getTypefaceForKey(); a null or blank key, a key with no
     * Realm row, or a font whose file has not been downloaded yet all fall back to the supplied
     * default.
     */
    private fun getTypefaceWithDefault(value: String?, default: Typeface): Typeface {
        var typeface: Typeface? = null
        if (value != null && !value.isBlank()) {
            typeface = getTypefaceForKey(value)
        }
        if (typeface == null) {
            typeface = default
        }
        return typeface
    }

    private fun getFontFamilyWithDefault(value: String?): HashMap<Int, Typeface> {
        // The bundled Manrope family, used for any style the design leaves unset; it is created
        // anew on each call, so returned maps are never shared between callers.
        val default = hashMapOf(
            Typeface.NORMAL to context.font(R.font.manrope_regular),
            Typeface.ITALIC to context.font(R.font.manrope_regularitalic),
            Typeface.BOLD to context.font(R.font.manrope_bold),
            Typeface.BOLD_ITALIC to context.font(R.font.manrope_bolditalic)
        )
        return getFontFamilyWithDefault(value, default)
    }

    /**
     * Expects a JSON object whose optional keys regular, bold, italic and boldItalic hold font
     * keys. Each style is resolved on its own, so {"bold": "k"} gives the festival font k for
     * bold, if its file exists, and the bundled defaults for the other three. Text that is not a
     * JSON object makes the JSONObject constructor throw, and the whole default map is returned.
     */
    private fun getFontFamilyWithDefault(value: String?, default: HashMap<Int, Typeface>): HashMap<Int, Typeface> {
        if (value.isNullOrBlank()) {
            return default
        } else {
            try {
                val obj = JSONObject(value)
                return hashMapOf(
                    Typeface.NORMAL to getTypefaceFromJson(obj, Typeface.NORMAL, default),
                    Typeface.ITALIC to getTypefaceFromJson(obj, Typeface.ITALIC, default),
                    Typeface.BOLD to getTypefaceFromJson(obj, Typeface.BOLD, default),
                    Typeface.BOLD_ITALIC to getTypefaceFromJson(obj, Typeface.BOLD_ITALIC, default)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                return default
            }
        }
    }

    private fun getTypefaceFromJson(obj: JSONObject, style: Int, default: HashMap<Int, Typeface>): Typeface {
        // Only the four Typeface style constants map to JSON keys; any other style returns the
        // regular default straight away.
        val key: String = when (style) {
            Typeface.NORMAL -> "regular"
            Typeface.BOLD -> "bold"
            Typeface.ITALIC -> "italic"
            Typeface.BOLD_ITALIC -> "boldItalic"
            else -> return default[Typeface.NORMAL] ?: context.font(R.font.manrope_regular)
        }

        // A null or blank value counts as absent, so an empty string in the JSON behaves like a
        // missing key.
        val fontKey: String? = obj.stringNull(key)?.takeIf { it.isNotBlank() }

        if (fontKey == null) {
            // Falls back to the requested style first, then to regular, then to the bundled
            // regular font, so the result is never null even if the default map lacks entries.
            return default[style] ?: default[Typeface.NORMAL] ?: context.font(R.font.manrope_regular)
        }

        // A key that is present in the JSON but has no downloaded file falls back in the same
        // order as a missing key.
        return getTypefaceForKey(fontKey)
            ?: default[style]
            ?: default[Typeface.NORMAL]
            ?: context.font(R.font.manrope_regular)
    }

    /**
     * Checks the in-memory cache first, then finds the FestivalDesignFont row with this key,
     * builds a Typeface from its file under filesDir/fonts and caches it. The return inside the
     * use block leaves early, and use still closes the Realm. Returns null when there is no row,
     * no file yet, or Typeface.createFromFile throws; nothing is cached then, so a font downloaded
     * later is picked up on the next call.
     */
    private fun getTypefaceForKey(key: String) : Typeface? {
        // contains on a map tests its keys, so a cached typeface is returned without opening
        // Realm.
        if (fonts.contains(key)) {
            return fonts[key]
        }

        return defaultRealm().use { realm ->

            val downloadedFont = realm.where(FestivalDesignFont::class.java).equalTo("key", key).findFirst();

            if (downloadedFont != null) {
                try {
                    // Same path scheme as downloadFonts(), so a file written by a download is
                    // found here.
                    val file = File("${context.filesDir}/fonts/${downloadedFont.fileSystemFileName}")

                    if (file.exists()) {
                        val typeFace = Typeface.createFromFile(file)
                        fonts[key] = typeFace
                        return typeFace
                    }
                } catch (e: Exception) {
                    // Any error is logged and treated as a missing font, so callers fall back to
                    // their default.
                    e.printStackTrace()
                }
            }

            null
        }
    }

    /**
     * Applies the same null-or-blank rule as the colour and font helpers, here to plain strings.
     */
    private fun getWithDefault(value: String?, default: String): String {
        var result = default
        if(value != null && !value.isBlank()) {
            result = value
        }
        return result
    }

    /**
     * Cancels the design request and the current font download; either field may be null, for
     * example when load() was never called or no font was missing.
     */
    fun cancel() {
        festivalDesignRequest?.cancelRequest()
        downloadFontRequest?.cancelRequest()
    }

    /**
     * Lifecycle hook that only delegates to cancel().
     */
    fun onDestroy() {
        cancel()
    }
}
