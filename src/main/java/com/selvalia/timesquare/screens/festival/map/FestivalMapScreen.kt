/*
 * Shows a festival's map items as Mapbox symbol markers, lets the user tap a marker to select it,
 * and shows the selected item's details in a bottom sheet. viewCreated wires the toolbar, bottom
 * sheet and listeners, then setupMapView waits for the map and style before drawMapItems builds
 * one GeoJsonSource from the items and registers a selected and an unselected bitmap per image
 * key. Selection lives in the features of featureCollection, whose displayed image key is swapped
 * between two stored keys; invalidateMarkers pushes the collection to the source. The bottom
 * sheet's offset drives map padding, the chevron and the background image through
 * setExtraMapPadding. Realm changes to the items go through updateMapItems, design changes go
 * through updateDesign, and the Realm instance opened at construction is closed in onDestroy.
 */
package com.selvalia.timesquare.screens.festival.map

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.onPreDraw
import com.selvalia.timesquare.extensions.setEnableLightStatusBar
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

import io.realm.Realm
import io.realm.RealmResults

import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.canAskPermissionsAgain
import nl.selvalia.selvalia_extensions.onRequestPermissionsResultAllGranted
import nl.selvalia.selvalia_extensions.permissionsAllGranted
import nl.selvalia.selvalia_extensions.requestPermissionsCompat
import nl.selvalia.selvalia_extensions.startSettings

import org.jetbrains.anko.textColor

/**
 * Map screen for one festival; a stageId of -1 means no stage is preselected, otherwise that
 * stage's marker is selected once the map style loads. isTabBarScreen, together with
 * isMainTimeSquareApp, decides whether the toolbar shows a home button. As an IDesignable it has
 * updateDesign called by the festival's design manager after it registers in viewCreated.
 */
class FestivalMapScreen(
    private val festival: Festival,
    stageId: Long = -1,
    private val isTabBarScreen: Boolean = false,
) : BaseScreen<FestivalMapScreenView>(), FestivalDesignManager.IDesignable {
    companion object {
        /**
         * Maps an icon name from the map item data to a marker glyph; any name not listed,
         * including an empty one, falls back to ic_mapitem_unknown. It is used both for marker
         * bitmaps and for the icon in the bottom sheet header.
         */
        fun getMapItemIconResource(icon: String): Int {
            return when (icon) {
                "lostAndFound" -> R.drawable.ic_mapitem_lost_and_found
                "dancePerformance" -> R.drawable.ic_mapitem_dance_performance
                "activity" -> R.drawable.ic_mapitem_activity
                "horstExpo" -> R.drawable.ic_mapitem_horst_expo
                "surprise" -> R.drawable.ic_mapitem_surprise
                "tickets" -> R.drawable.ic_mapitem_tickets
                "toilet2" -> R.drawable.ic_mapitem_toilet2
                "natureFlower" -> R.drawable.ic_mapitem_nature_flower
                "toilet" -> R.drawable.ic_mapitem_toilet
                "parking" -> R.drawable.ic_mapitem_parking
                "artwork" -> R.drawable.ic_mapitem_artwork
                "chargingStation" -> R.drawable.ic_mapitem_charging_station
                "firstAid" -> R.drawable.ic_mapitem_first_aid
                "camping2" -> R.drawable.ic_mapitem_camping2
                "sk" -> R.drawable.ic_mapitem_sk
                "bar" -> R.drawable.ic_mapitem_bar
                "bus" -> R.drawable.ic_mapitem_bus
                "lgw" -> R.drawable.ic_mapitem_lgw
                "bar2" -> R.drawable.ic_mapitem_bar2
                "exit" -> R.drawable.ic_mapitem_exit
                "food" -> R.drawable.ic_mapitem_food
                "info" -> R.drawable.ic_mapitem_info
                "kids" -> R.drawable.ic_mapitem_kids
                "tent" -> R.drawable.ic_mapitem_festivaltent
                "wifi" -> R.drawable.ic_mapitem_wifi
                "coins" -> R.drawable.ic_mapitem_coins
                "entry" -> R.drawable.ic_mapitem_entry
                "movie" -> R.drawable.ic_mapitem_movie
                "music" -> R.drawable.ic_mapitem_music
                "smokingArea" -> R.drawable.ic_mapitem_smoking_area
                "lockers" -> R.drawable.ic_mapitem_lockers
                "sk-stage" -> R.drawable.ic_mapitem_sk_stage
                "collectiveCare" -> R.drawable.ic_mapitem_collective_care
                "camping" -> R.drawable.ic_mapitem_camping
                "merchandise" -> R.drawable.ic_mapitem_merchandise
                "natureLeaf" -> R.drawable.ic_mapitem_nature_leaf
                "horstStage" -> R.drawable.ic_mapitem_horst_stage
                "wheelchair" -> R.drawable.ic_mapitem_wheelchair
                "ferrisWheel" -> R.drawable.ic_mapitem_ferris_wheel
                else -> R.drawable.ic_mapitem_unknown
            }
        }
    }

    /**
     * Stays null until the getMapAsync callback runs; most methods below dereference it with !!,
     * so they must only run after the map is ready.
     */
    var mapboxMap: MapboxMap? = null

    /**
     * Opened when the screen is constructed and closed in onDestroy; festivalStage, mapItems and
     * the gig queries all read from it, so their results are only usable until then.
     */
    private val realm = Realm.getDefaultInstance()
    private val designManager: FestivalDesignManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }

    /**
     * Created once in drawMapItems; invalidateMarkers republishes featureCollection into it, so it
     * must exist before any selection change is shown.
     */
    private var source: GeoJsonSource? = null
    /**
     * The features published to the map; setSelected changes their properties in place, and
     * updateMapItems replaces the whole collection when items are added, changed or removed.
     */
    private var featureCollection: FeatureCollection? = null

    /**
     * These three fields hold the colors that the current marker bitmaps were drawn with, so
     * updateDesign can skip rebuilding images when nothing changed; they start at 0 until
     * drawMapItems or updateImages records real values.
     */
    private var currentMapIconColor: Int = 0
    private var currentMapIconActiveColor: Int = 0
    private var currentMapIconActiveBackgroundColor: Int = 0

    /**
     * Resolved once at construction from the festival and stage ids; findFirst gives null when no
     * stage matches, and then setupMapView centers on the whole festival instead.
     */
    private var festivalStage: FestivalStage? = if (stageId == -1L) null else {
        realm.where(FestivalStage::class.java).equalTo(
            "festivalId", festival.id
        ).equalTo("id", stageId).findFirst()
    }

    /**
     * A live Realm query of this festival's map items, created on first use; Realm keeps it
     * updated, and the change listener added in viewCreated reacts to those updates.
     */
    private val mapItems: RealmResults<FestivalMapItem> by lazy {
        realm.where(FestivalMapItem::class.java).equalTo("festivalId", festival.id).findAll()
    }

    /**
     * Set only through selectMapItem; read by centerOnSelectedMapItem and updateSelectedMapItem.
     */
    private var currentSelectedMapItem: FestivalMapItem? = null

    private val MARKER_LAYER_ID = "marker-layer-id"
    private val MARKER_SOURCE_ID = "marker-source-id"
    /**
     * The property the SymbolLayer reads to pick each marker's image; it always holds a copy of
     * either the selected or the unselected key stored below.
     */
    private val MARKER_PROPERTY_IMAGE_KEY = "marker-image-key"
    private val MARKER_PROPERTY_IMAGE_KEY_SELECTED = "marker-image-key-selected"
    private val MARKER_PROPERTY_IMAGE_KEY_UNSELECTED = "marker-image-key-unselected"
    /**
     * The map item id is stored as a string and parsed back by getMapItemId.
     */
    private val MARKER_PROPERTY_MAPITEM_ID = "mapitem-id"
    private val MARKER_PROPERTY_OBJECT_ID = "object-id"
    private val MARKER_PROPERTY_OBJECT_TYPE = "object-type"

    private val PERMISSION_GPS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Matched in onRequestPermissionsResult to tell the location permission result from other
     * requests.
     */
    private val REQUEST_CODE_GPS_PERMISSION: Int = 124

    private val mapPadding: IntArray by lazy { mapboxMap?.padding ?: intArrayOf(0, 0, 0, 0) }

    /**
     * Turns bottom sheet changes into one offset for setExtraMapPadding: -1 for hidden, 0 for
     * collapsed and 1 for expanded, with onSlide passing the values in between.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    setExtraMapPadding(0.0f)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    setExtraMapPadding(1.0f)
                    // Expanding changes the visible map area, so the camera is moved to keep the
                    // selected item in view.
                    centerOnSelectedMapItem()
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    // Hiding the sheet clears the selection: every feature is switched back to its
                    // unselected image, the selection is cleared and the source is refreshed so
                    // the map shows it.
                    setExtraMapPadding(-1.0f)
                    deselectAllMarkers()
                    // selectMapItem(null) sets the sheet to hidden again, which is already its
                    // current state here.
                    selectMapItem(null)
                    invalidateMarkers()
                }

                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            setExtraMapPadding(slideOffset)
        }

    }

    override fun createView(): FestivalMapScreenView = FestivalMapScreenView(context)

    /**
     * Sets up the toolbar, map view, bottom sheet and listeners; setupMapView must come after
     * mapView.onCreate, since the MapView expects onCreate before its other calls.
     */
    override fun viewCreated() {
        super.viewCreated()

        // Removed again in onDestroy, so design changes reach this screen only while it exists.
        designManager.addUpdateListener(this)

        this.setupToolbar(false, this.festival.title)

        // In the main app's tab bar the navigation icon is a home button: at the root of the stack
        // it swaps in a new DashboardScreen root moving backward, otherwise it goes back one
        // screen.
        if (isMainTimeSquareApp && isTabBarScreen) {
            view.toolbar?.apply {
                this.navigationIcon = this@FestivalMapScreen.context.drawableTinted(
                    R.drawable.ic_home_btn, this@FestivalMapScreen.context.color(R.color.dark)
                )
                this.setNavigationOnClickListener {
                    if (navigator.atRoot()) {
                        navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                    } else {
                        navigator.goBack()
                    }
                }
            }
        } else {
            // Elsewhere a back arrow is shown only when there is a screen to go back to; at the
            // root the toolbar has no navigation icon.
            if (!navigator.atRoot()) {
                view.toolbar?.apply {
                    this.navigationIcon = this@FestivalMapScreen.context.drawableTinted(
                        R.drawable.ic_back, this@FestivalMapScreen.context.color(R.color.dark)
                    )
                    this.setNavigationOnClickListener {
                        navigator.goBack()
                    }
                }
            }
        }

        this.view.toolbar?.setTitleTextColor(context.color(R.color.dark))

        // No saved map state is passed in, so the map view always starts fresh.
        this.view.mapView.onCreate(null)
        // Gives the background image its festival; cleared again in onDestroy.
        this.view.mapItemDetailViewBackgroundImage.festival = festival

        this.setupMapView()

        // The callback is registered only after the sheet's next queued layout pass, so sheet
        // state changes made before then do not reach it.
        view.mapInfoBottomSheet.post {
            view.bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        }

        // The handle toggles only between collapsed and expanded; while the sheet is hidden,
        // dragging or settling a tap does nothing.
        view.mapInfoBottomSheetHandle.setOnClickListener {
            if (view.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                view.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (view.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                view.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Tapping a gig in the sheet opens that gig's artist detail screen for the same festival.
        view.onGigItemClickListener = {
            this.navigator.navigateTo(
                FestivalArtistDetailScreen(it.artistId, it.festivalId, true, true)
            )
        }

        // Any change to this festival's map items is applied to the markers; the listener is
        // removed in onDestroy.
        mapItems.addChangeListener { _, _ ->
            updateMapItems()
        }

        // The map style is not loaded yet at this point, so updateImages returns early and only
        // the fonts and colors of views are applied.
        updateDesign()
    }

    /**
     * Applies fonts and colors from the design manager to the views, and rebuilds marker images
     * only when one of the three marker colors differs from the ones recorded. For example, if
     * only mapIconColor changes, index 0 differs, all three fields are updated and updateImages
     * redraws every marker bitmap.
     */
    override fun updateDesign() {
        view.festivalAppToolbar.statusBarTitleTextView.textColor = context.color(R.color.dark)
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.mapPageTitleFont

        view.mapInfoTitleTextView.textColor = designManager.mapLocationTitleColor
        view.mapInfoTitleTextView.typeface = designManager.mapLocationTitleFont

        view.mapInfoIconImageView.imageTintList =
            ColorStateList.valueOf(designManager.mapLocationTitleColor)

        view.performanceTitleColor = designManager.mapLocationPerformanceTitleColor
        view.performanceTitleFont = designManager.mapLocationPerformanceTitleFont
        view.performanceSubtitleColor = designManager.mapLocationPerformanceSubtitleColor
        view.performanceSubtitleFont = designManager.mapLocationPerformanceSubtitleFont
        view.performanceFavoriteIconColor = designManager.mapLocationPerformanceFavoriteIconColor

        view.updateListItemsDesign()

        val newColors = arrayOf(
            designManager.mapIconColor,
            designManager.mapActiveIconColor,
            designManager.mapActiveIconBackgroundColor
        )

        if (newColors[0] != currentMapIconColor || newColors[1] != currentMapIconActiveColor || newColors[2] != currentMapIconActiveBackgroundColor) {
            currentMapIconColor = newColors[0]
            currentMapIconActiveColor = newColors[1]
            currentMapIconActiveBackgroundColor = newColors[2]

            updateImages()
        }
    }

    /**
     * Runs asynchronously: once the map is ready it loads the style, and only inside the style
     * callback are markers drawn, location enabled, the first camera position chosen and the two
     * camera buttons wired.
     */
    private fun setupMapView() {
        view.mapView.getMapAsync { map: MapboxMap ->
            mapboxMap = map

            // Pushes the compass below the toolbar by using the toolbar's bottom edge as the top
            // margin; the toolbar must be non-null and already laid out.
            this.mapboxMap!!.uiSettings.setCompassMargins(0, view.toolbar!!.bottom, dip(12), 0)

            // Load the light map style
            this.mapboxMap!!.setStyle("mapbox://styles/mapbox/light-v10") {
                // Must run after the style has loaded, because it adds images, a source and a
                // layer to that style.
                drawMapItems()
                enableUserLocationAfterPermissionGranted()

                // When a stage was passed in, its feature is found by object type and id; the id
                // is compared as a string because getNewFeature stores objectId.toString(). If the
                // feature is missing, the elvis branch centers on the festival instead.
                if (this.festivalStage != null) {
                    // Center on the stage
                    this.featureCollection?.features()?.let {
                        val selectedStageFeature = it.firstOrNull { item ->
                            getObjectType(item) == "festivalStage" && getObjectId(item) == this.festivalStage!!.id.toString()
                        }
                        selectedStageFeature?.let { selectedStageFeature ->
                            deselectAllMarkers()
                            // Only this stage's feature is marked selected; all others were reset
                            // just before.
                            setSelected(selectedStageFeature, true)

                            val selectedStageFeatureMapItem = this.mapItems.firstOrNull { item ->
                                item.type == "festivalStage" && item.objectId == this.festivalStage!!.id
                            }
                            if (selectedStageFeatureMapItem != null) {
                                // Opens the bottom sheet in its collapsed state with this stage's
                                // details.
                                selectMapItem(selectedStageFeatureMapItem)

                                // Uses the default, non-animated path: zoom to 18, then move onto
                                // the stage.
                                this.centerOnStage(this.festivalStage!!.id)
                            } else {
                                this.centerOnFestival()
                            }

                            // Publishes the selection change made to the features above.
                            invalidateMarkers()
                        } ?: this.centerOnFestival()
                    }
                } else {
                    this.centerOnFestival()
                }

                // Both buttons are wired only once the style has loaded, so taps before that do
                // nothing.
                this.view.crosshairImageView.setOnClickListener {
                    this.centerOnUser()
                }

                this.view.recentreImageView.setOnClickListener {
                    this.centerOnFestival()
                }
            }
        }
    }

    /**
     * When location is active, animates to the last known location, then faces north and switches
     * to TRACKING so the camera keeps following the user. With no known location nothing happens;
     * when location is not active, it takes the enable or permission request path instead.
     */
    private fun centerOnUser() {
        if (this.isLocationComponentEnabledAndActivated()) {
            val locationComponent = this.mapboxMap!!.locationComponent
            val location = locationComponent.lastKnownLocation
            if (location != null) {
                this.mapboxMap?.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            location.latitude, location.longitude
                        )
                    ), object : MapboxMap.CancelableCallback {
                        override fun onFinish() {
                            mapboxMap!!.resetNorth()
                            mapboxMap!!.locationComponent.cameraMode = CameraMode.TRACKING
                        }

                        override fun onCancel() {

                        }
                    })
            }
        } else {
            this.enableUserLocationAfterPermissionGranted()
        }
    }

    /**
     * Stops location tracking so the camera is not pulled back to the user, then frames every map
     * item. More than one item fits a bounds with 100 dp padding; a single item is shown at zoom
     * 18 keeping bearing and tilt; with no items the camera stays where it is. Each finished
     * animation resets the bearing to north.
     */
    private fun centerOnFestival() {
        if (this.isLocationComponentEnabledAndActivated()) {
            this.mapboxMap!!.locationComponent.cameraMode = CameraMode.NONE
        }

        val boundsBuilder = LatLngBounds.Builder()

        this.mapItems.forEach {
            boundsBuilder.include(LatLng(it.lat, it.lng))
        }

        if (this.mapItems.size > 1) {
            this.mapboxMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), dip(100)),
                object : MapboxMap.CancelableCallback {
                    override fun onFinish() {
                        mapboxMap!!.resetNorth()
                    }

                    override fun onCancel() {

                    }

                })
        } else if (this.mapItems.size == 1) {
            val item = this.mapItems.first()
            this.mapboxMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(LatLng(item.lat, item.lng)).zoom(18.0).bearing(
                        this.mapboxMap!!.cameraPosition.bearing
                    ).tilt(
                        this.mapboxMap!!.cameraPosition.tilt
                    ).build()
                ),
                object : MapboxMap.CancelableCallback {
                    override fun onFinish() {
                        mapboxMap!!.resetNorth()
                    }

                    override fun onCancel() {

                    }

                })
        }
    }

    /**
     * Centers on the map item of the given stage, found among this festival's items by type and
     * objectId; if there is none, nothing happens. With animate it keeps the current zoom; without
     * it, the code zooms to 18, then moves onto the item, then faces north, each step started from
     * the previous one's onFinish.
     */
    private fun centerOnStage(festivalStageId: Long, animate: Boolean = false) {
        if (this.isLocationComponentEnabledAndActivated()) {
            this.mapboxMap!!.locationComponent.cameraMode = CameraMode.NONE
        }

        val mapItem =
            this.mapItems.where().equalTo("type", "festivalStage").equalTo("objectId", festivalStageId)
                .findFirst()

        if (mapItem != null) {
            if (animate) {
                this.mapboxMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(LatLng(mapItem.lat, mapItem.lng)).zoom(
                            this.mapboxMap!!.cameraPosition.zoom
                        ).bearing(
                            this.mapboxMap!!.cameraPosition.bearing
                        ).tilt(
                            this.mapboxMap!!.cameraPosition.tilt
                        ).build()
                    ),
                    object : MapboxMap.CancelableCallback {
                        override fun onFinish() {
                            mapboxMap!!.resetNorth()
                        }

                        override fun onCancel() {

                        }

                    })
            } else {
                this.mapboxMap?.moveCamera(
                    CameraUpdateFactory.zoomTo(18.0),
                    object : MapboxMap.CancelableCallback {
                        override fun onFinish() {
                            this@FestivalMapScreen.mapboxMap?.moveCamera(
                                CameraUpdateFactory.newLatLng(LatLng(mapItem.lat, mapItem.lng)),
                                object : MapboxMap.CancelableCallback {
                                    override fun onFinish() {
                                        mapboxMap!!.resetNorth()
                                    }

                                    override fun onCancel() {}

                                })
                        }

                        override fun onCancel() {
                        }

                    })
            }
        }
    }

    /**
     * Does nothing without a selection; otherwise animates onto the selected item, keeping the
     * current zoom, bearing and tilt, and faces north when done.
     */
    private fun centerOnSelectedMapItem() {
        val mapItem = this.currentSelectedMapItem ?: return

        if (this.isLocationComponentEnabledAndActivated()) {
            this.mapboxMap!!.locationComponent.cameraMode = CameraMode.NONE
        }

        this.mapboxMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(LatLng(mapItem.lat, mapItem.lng)).zoom(
                    this.mapboxMap!!.cameraPosition.zoom
                ).bearing(
                    this.mapboxMap!!.cameraPosition.bearing
                ).tilt(
                    this.mapboxMap!!.cameraPosition.tilt
                ).build()
            ),
            object : MapboxMap.CancelableCallback {
                override fun onFinish() {
                    mapboxMap!!.resetNorth()
                }

                override fun onCancel() {}

            })
    }

    /**
     * Builds the marker layer once, from the style-loaded callback. Bitmaps are made once per
     * image key, so items sharing type and icon share images: two items of type "festivalStage"
     * with icon "music" both use "festivalStage-music-unselected" and
     * "festivalStage-music-selected". It also records the colors used, so updateDesign can later
     * tell when they change.
     */
    private fun drawMapItems() {
        val icons = HashMap<String, Bitmap>()
        val features: MutableList<Feature> = mutableListOf()

        this.currentMapIconColor = designManager.mapIconColor
        this.currentMapIconActiveColor = designManager.mapActiveIconColor
        this.currentMapIconActiveBackgroundColor = designManager.mapActiveIconBackgroundColor

        // Collect the unselected and selected marker images of all map items
        this.mapItems.forEach { mapItem ->
            val unselectedIconKey = getMarkerImageKey(mapItem, false)
            // Each key is built for both states, so the layer can switch any feature between them
            // later just by changing a property.
            val selectedIconKey = getMarkerImageKey(mapItem, true)

            if (!icons.containsKey(unselectedIconKey)) {
                icons[unselectedIconKey] =
                    getMarkerImageBitmap(mapItem, false)
            }
            if (!icons.containsKey(selectedIconKey)) {
                icons[selectedIconKey] =
                    getMarkerImageBitmap(mapItem, true)
            }

            features.add(getNewFeature(mapItem))
        }

        // Create a new FeatureCollection and a GeoJsonSource holding the marker features
        this.featureCollection = FeatureCollection.fromFeatures(features)

        this.source = GeoJsonSource(MARKER_SOURCE_ID, this.featureCollection!!)

        // Register the marker images and the source with the loaded style
        this.mapboxMap!!.style!!.addImages(icons)
        // The images must be in the style before the layer refers to them by key.
        this.mapboxMap!!.style!!.addSource(this.source!!)

        // Add the SymbolLayer that draws each feature with the image named by its image key property
        this.mapboxMap!!.style!!.addLayer(
            SymbolLayer(
                MARKER_LAYER_ID, MARKER_SOURCE_ID
            ).withProperties(
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconImage("{$MARKER_PROPERTY_IMAGE_KEY}"),
                PropertyFactory.iconAnchor("bottom")
            )
        )

        // The click listener relies on the layer id and on featureCollection, both set up above.
        this.addMarkerClickListener()
    }

    /**
     * Applies Realm changes to the markers; does nothing before the style is loaded or before
     * drawMapItems has built the collection. An item gets a new feature when it has none or when
     * its unselected key changed; for example, if an item's icon changes from "bar" to "bar2", the
     * stored key no longer matches, the old feature is dropped and a new unselected one is added.
     * Features whose item no longer exists are removed, and the source is refreshed only when
     * something changed.
     */
    private fun updateMapItems() {
        val icons = HashMap<String, Bitmap>()

        if (this.mapboxMap?.style == null) return

        val originalFeatures = this.featureCollection?.features() ?: return
        val features: MutableList<Feature> = originalFeatures.toMutableList()

        var shouldUpdateFeatures = false

        this.mapItems.forEach { mapItem ->
            val unselectedIconKey = getMarkerImageKey(mapItem, false)
            val selectedIconKey = getMarkerImageKey(mapItem, true)

            // Features are matched to items by the map item id stored as a property.
            val existingFeature = originalFeatures.firstOrNull { getMapItemId(it) == mapItem.id }
            val iconExists = existingFeature?.let {
                existingFeature.getStringProperty(MARKER_PROPERTY_IMAGE_KEY_UNSELECTED) == unselectedIconKey
            } == true

            // A feature whose key is out of date is replaced, not edited, so it also loses any
            // selected state.
            if (!iconExists && existingFeature != null) {
                features.remove(existingFeature)
            }

            if (!iconExists) {
                // Only the unselected image is checked, because both images for a key are always
                // added together, here and in drawMapItems.
                val imageExists = this.mapboxMap!!.style!!.getImage(unselectedIconKey) != null
                if (!imageExists) {
                    icons[unselectedIconKey] = getMarkerImageBitmap(mapItem, false)
                    icons[selectedIconKey] = getMarkerImageBitmap(mapItem, true)
                }

                features.add(getNewFeature(mapItem))
                shouldUpdateFeatures = true
            }
        }

        // Drops features whose map item id is no longer in the results, and flags that the source
        // needs a refresh.
        features.removeAll { feature ->
            val mapItemId = getMapItemId(feature)
            this.mapItems.none { it.id == mapItemId }.also {
                if (it) shouldUpdateFeatures = true
            }
        }

        if (shouldUpdateFeatures) {
            // A new collection is built from the edited list; the map still shows the old one
            // until invalidateMarkers runs below.
            this.featureCollection = FeatureCollection.fromFeatures(features)
        }

        if (icons.isNotEmpty()) {
            // New images are added before the refresh, so new features never point at images the
            // style does not have yet.
            this.mapboxMap!!.style!!.addImages(icons)
        }

        if (shouldUpdateFeatures) {
            this.invalidateMarkers()
        }
    }

    /**
     * Redraws every marker bitmap with the current design colors. Image keys contain no colors, so
     * the new bitmaps are registered under the same keys the features already use. It returns
     * early before the style or the features exist, or when there are no features, and then the
     * recorded colors stay unchanged.
     */
    private fun updateImages() {
        if (this.mapboxMap?.style == null) return

        val features: MutableList<Feature> =
            this.featureCollection?.features()?.toMutableList() ?: return

        if (features.isEmpty()) return

        val icons = HashMap<String, Bitmap>()

        this.currentMapIconColor = designManager.mapIconColor
        this.currentMapIconActiveColor = designManager.mapActiveIconColor
        this.currentMapIconActiveBackgroundColor = designManager.mapActiveIconBackgroundColor

        // Rebuild the unselected and selected marker images of all map items
        this.mapItems.forEach { mapItem ->
            val unselectedIconKey = getMarkerImageKey(mapItem, false)
            val selectedIconKey = getMarkerImageKey(mapItem, true)

            if (!icons.containsKey(unselectedIconKey)) {
                icons[unselectedIconKey] =
                    getMarkerImageBitmap(mapItem, false)
            }
            if (!icons.containsKey(selectedIconKey)) {
                icons[selectedIconKey] =
                    getMarkerImageBitmap(mapItem, true)
            }
        }

        this.mapboxMap!!.style!!.addImages(icons)
    }

    /**
     * Builds an unselected point feature for one item; Point takes longitude first, so lng and lat
     * are passed in that order. Both image keys and the ids are stored as strings so the layer,
     * the click handling and updateMapItems can read them back.
     */
    private fun getNewFeature(mapItem: FestivalMapItem): Feature {
        val unselectedIconKey = getMarkerImageKey(mapItem, false)
        val selectedIconKey = getMarkerImageKey(mapItem, true)

        // Create a point feature at the map item's location
        val feature = Feature.fromGeometry(
            Point.fromLngLat(
                mapItem.lng, mapItem.lat
            )
        )
        // Add unselected icon as a property to the feature
        feature.addStringProperty(MARKER_PROPERTY_IMAGE_KEY, unselectedIconKey)
        feature.addStringProperty(MARKER_PROPERTY_IMAGE_KEY_UNSELECTED, unselectedIconKey)
        feature.addStringProperty(MARKER_PROPERTY_IMAGE_KEY_SELECTED, selectedIconKey)
        feature.addStringProperty(MARKER_PROPERTY_MAPITEM_ID, mapItem.id.toString())
        feature.addStringProperty(MARKER_PROPERTY_OBJECT_ID, mapItem.objectId.toString())
        feature.addStringProperty(MARKER_PROPERTY_OBJECT_TYPE, mapItem.type)

        return feature
    }

    /**
     * The key depends only on type, icon and state, for example "festivalStage-music-selected";
     * colors are not part of it.
     */
    private fun getMarkerImageKey(mapItem: FestivalMapItem, selected: Boolean): String {
        return "${mapItem.type}-${mapItem.icon}-${if (selected) "selected" else "unselected"}"
    }

    /**
     * Festival stage items get the big marker variant.
     */
    private fun getMarkerImageBitmap(mapItem: FestivalMapItem, selected: Boolean): Bitmap {
        return resourceToBitmap(
            getMapItemIconResource(mapItem.icon), selected, mapItem.typeIsFestivalStage()
        )
    }

    /**
     * Adds a map click listener that toggles the selection of the tapped marker
     * and shows or hides its map item details.
     */
    private fun addMarkerClickListener() {
        // Converts the tap to screen coordinates and asks only the marker layer what is rendered
        // there. All features are reset first, so at most one marker is selected afterwards.
        // Selection state is read from the rendered feature, but changes go to the matching
        // feature in featureCollection, since that collection is what invalidateMarkers publishes.
        this.mapboxMap!!.addOnMapClickListener { point ->
            val screenPoint = this.mapboxMap!!.projection.toScreenLocation(point)
            val features = this.mapboxMap!!.queryRenderedFeatures(screenPoint, MARKER_LAYER_ID)

            deselectAllMarkers()

            if (features.isNotEmpty()) {
                val selectedFeature = features.first()
                val sourceFeature = getFromCollection(selectedFeature)
                val selectedFeatureMapItemId = getMapItemId(selectedFeature)

                // The rendered feature still shows the state from before the reset above, so
                // tapping a marker that is already selected deselects it and hides the sheet.
                if (isSelected(selectedFeature)) {
                    setSelected(sourceFeature, false)
                    this.selectMapItem(null)
                } else {
                    setSelected(sourceFeature, true)
                    val selectedFeatureMapItem =
                        this.mapItems.where().equalTo("id", selectedFeatureMapItemId).findFirst()!!
                    this.selectMapItem(selectedFeatureMapItem)
                }

                invalidateMarkers()
            } else {
                // A tap on empty map clears the selection and hides the sheet.
                this.selectMapItem(null)
                invalidateMarkers()
            }

            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Reverses the toString done in getNewFeature.
     */
    private fun getMapItemId(feature: Feature): Long {
        val mapItemId: String = feature.getStringProperty(MARKER_PROPERTY_MAPITEM_ID)
        return mapItemId.toLong()
    }

    private fun getObjectId(feature: Feature): String {
        return feature.getStringProperty(MARKER_PROPERTY_OBJECT_ID)
    }

    private fun getObjectType(feature: Feature): String {
        return feature.getStringProperty(MARKER_PROPERTY_OBJECT_TYPE)
    }

    /**
     * Check whether the feature currently shows its selected image.
     *
     * @param feature the feature selected from the OnMapClickListener
     * @return true if the feature's image key equals its selected image key
     */
    private fun isSelected(feature: Feature): Boolean {
        return feature.getStringProperty(MARKER_PROPERTY_IMAGE_KEY) == feature.getStringProperty(
            MARKER_PROPERTY_IMAGE_KEY_SELECTED
        )
    }

    /**
     * Switches the image key of the feature to its selected or unselected image.
     *
     * @param feature the feature to update
     */
    private fun setSelected(feature: Feature, selected: Boolean) {
        // Copies the stored selected or unselected key into the displayed image key. The feature
        // is changed in place, and the map shows it only after invalidateMarkers.
        val newImageKey =
            feature.getStringProperty(if (selected) MARKER_PROPERTY_IMAGE_KEY_SELECTED else MARKER_PROPERTY_IMAGE_KEY_UNSELECTED)

        feature.addStringProperty(MARKER_PROPERTY_IMAGE_KEY, newImageKey)
    }

    /**
     * first throws if no feature in the collection has this map item id.
     */
    private fun getFromCollection(feature: Feature): Feature {
        val selectedFeatureMapItemId = getMapItemId(feature)
        return this.featureCollection!!.features()!!.first { getMapItemId(it) == selectedFeatureMapItemId }
    }

    /**
     * Stores the selection, shows its title and a white icon, and hides the sheet for null or
     * collapses it for an item. The icon view is left as it is when the selection is cleared.
     */
    private fun selectMapItem(mapItem: FestivalMapItem?) {
        this.currentSelectedMapItem = mapItem
        this.view.mapInfoTitleTextView.text = mapItem?.title

        if (mapItem != null) {
            val iconDrawable = context.drawableTinted(
                getMapItemIconResource(mapItem.icon), Color.WHITE
            )
            view.mapInfoIconImageView.setImageDrawable(iconDrawable)
        }

        val currentState = view.bottomSheetBehavior.state

        if (mapItem == null) {
            view.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            view.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            // The gig list is refreshed after the state change has been applied, because
            // updateSelectedMapItem skips its work while the sheet is hidden.
            view.post {
                this.updateSelectedMapItem()
            }
        }

        // When the sheet state did not change, for example when switching markers while it is
        // already collapsed, the sheet callback does not fire. In that case the padding for the
        // current state is applied here, before the sheet's next draw.
        view.post {
            if (currentState == view.bottomSheetBehavior.state) {
                view.mapInfoBottomSheet.onPreDraw {
                    this.setExtraMapPadding(
                        when (view.bottomSheetBehavior.state) {
                            BottomSheetBehavior.STATE_COLLAPSED -> 0.0f
                            BottomSheetBehavior.STATE_EXPANDED -> 1.0f
                            BottomSheetBehavior.STATE_HIDDEN -> -1.0f
                            else -> -1.0f
                        }
                    )
                }
            }
        }
    }

    /**
     * Only changes feature properties; callers must call invalidateMarkers for the map to show it.
     */
    private fun deselectAllMarkers() {
        this.featureCollection?.features()?.forEach {
            setSelected(it, false)
        }
    }

    /**
     * Requires drawMapItems to have run, since both fields are dereferenced with !!.
     */
    private fun invalidateMarkers() {
        this.source!!.setGeoJson(this.featureCollection!!)
    }

    /**
     * True only when the location component is both activated and enabled; false while the map is
     * null.
     */
    private fun isLocationComponentEnabledAndActivated(): Boolean {
        return (this.mapboxMap?.locationComponent?.isLocationComponentActivated == true) && this.mapboxMap?.locationComponent?.isLocationComponentEnabled == true
    }

    /**
     * Offsets outside -1..1 are ignored. From -1 to 0 the bottom padding grows from 0 to the
     * handle height; from 0 to 1 it grows from the handle height to the full sheet height. For
     * example, with a handle of 60, a sheet of 400 and an offset of 0.5: 60 + 340 * 0.5 = 230
     * padding, a chevron at 90 degrees and a background translationY of -(400 - 230) = -170.
     */
    fun setExtraMapPadding(bottomSheetOffset: Float) {
        if (bottomSheetOffset >= -1.0f && bottomSheetOffset <= 1.0f) {
            val newBottomPadding = if (bottomSheetOffset <= 0.0f) {
                (bottomSheetOffset + 1.0f) * view.bottomSheetHandleSize
            } else {
                view.bottomSheetHandleSize + ((view.mapInfoBottomSheet.height - view.bottomSheetHandleSize) * bottomSheetOffset)
            }

            view.addMapInsets(newBottomPadding)
            // The chevron stays at 0 degrees for any negative offset and turns to 180 at full
            // expansion.
            view.rotateChevron(if (bottomSheetOffset < 0.0f) 0.0f else 180.0f * bottomSheetOffset)

            // Both branches compute minus the sheet height minus the new bottom padding, keeping
            // the background image lined up with the visible top of the sheet.
            if (bottomSheetOffset <= 0.0f) {
                view.mapItemDetailViewBackgroundImage.translationY =
                    -(view.mapInfoBottomSheet.height - ((bottomSheetOffset + 1.0f) * view.bottomSheetHandleSize))
            } else {
                view.mapItemDetailViewBackgroundImage.translationY =
                    -(view.mapInfoBottomSheet.height - (view.bottomSheetHandleSize + ((view.mapInfoBottomSheet.height - view.bottomSheetHandleSize) * bottomSheetOffset)))
            }
        }
    }

    /**
     * Fills the sheet's detail list for the current selection; it skips the work while the sheet
     * is hidden or when nothing is selected.
     */
    private fun updateSelectedMapItem() {
        if (view.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) return

        if (this.currentSelectedMapItem != null) {
            val selectedMapItem = this.currentSelectedMapItem!!

            if (selectedMapItem.typeIsFestivalStage()) {
                // Up to 3 gigs at this stage that have not ended yet, earliest ending first; the
                // current time is divided by 1000 because endTimestamp is compared in seconds.
                val gigs = realm.where(FestivalGig::class.java)
                    .equalTo("festivalId", selectedMapItem.festivalId)
                    .equalTo("stageId", selectedMapItem.objectId)
                    .greaterThanOrEqualTo("endTimestamp", System.currentTimeMillis() / 1000)
                    .sort("endTimestamp")
                    .limit(3)
                    .findAll()

                view.enableMapInfoDetail(true)
                // The results are copied into a plain list before being handed to the view.
                view.updateGigItems(ArrayList(gigs))
            } else {
                // Items that are not stages show no gigs and have the detail part turned off.
                view.updateGigItems(emptyList())
                view.enableMapInfoDetail(false)
            }
        }
    }

    /**
     * Reads the colors straight from the design manager at call time. A selected marker uses the
     * selected marker shape with the active background and active icon colors; an unselected one
     * uses the unselected shape, a background value of 0 and the normal icon color.
     */
    private fun resourceToBitmap(drawableRes: Int, isSelected: Boolean, isBig: Boolean): Bitmap {
        val iconColor = designManager.mapIconColor
        val activeIconColor = designManager.mapActiveIconColor
        val activeIconBackgroundColor = designManager.mapActiveIconBackgroundColor

        val markerDrawableRes =
            if (isSelected) R.drawable.ic_mapitem_marker_selected else R.drawable.ic_mapitem_marker_unselected
        val markerDrawable = MapItemDrawable(
            context,
            markerDrawableRes,
            if (isSelected) activeIconBackgroundColor else 0,
            drawableRes,
            if (isSelected) activeIconColor else iconColor,
            isBig
        )

        return markerDrawable.toBitmap()
    }

    /**
     * On devices without GPS it does nothing. With the permission granted and a map present, it
     * activates and enables the location component with the loaded style, which must not be null;
     * without the permission it asks for it, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private fun enableUserLocationAfterPermissionGranted() {
        val hasGpsFeature =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)

        if (hasGpsFeature) {
            if (context.permissionsAllGranted(PERMISSION_GPS)) {
                if (this.mapboxMap != null) {
                    val locationComponent = this.mapboxMap!!.locationComponent
                    locationComponent.activateLocationComponent(
                        LocationComponentActivationOptions.builder(
                            context, this.mapboxMap!!.style!!
                        ).build()
                    )
                    locationComponent.isLocationComponentEnabled = true
                }
            } else {
                activity.requestPermissionsCompat(
                    PERMISSION_GPS, REQUEST_CODE_GPS_PERMISSION
                )
            }
        }
    }

    /**
     * Handles only the GPS request code and passes any other code to the base class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_GPS_PERMISSION -> {
                // When the permission is denied, a dialog offers either to ask again or, when the
                // system will no longer ask, to open Settings; Cancel just closes it.
                if (!activity.onRequestPermissionsResultAllGranted(
                        PERMISSION_GPS, grantResults
                    )
                ) {
                    val act = context as? Activity
                    // The dialog is also shown when the context is not an Activity; it is skipped
                    // only for an Activity that is finishing.
                    if (act == null || !act.isFinishing) {
                        val builder = AlertDialog.Builder(context)
                        builder.setCancelable(false)
                        builder.setTitle(R.string.dialog_gps_permission_title)
                        builder.setMessage(R.string.dialog_gps_permission_message)

                        if (activity.canAskPermissionsAgain(PERMISSION_GPS)) {
                            builder.setPositiveButton(R.string.ok) { _, _ ->
                                activity.requestPermissionsCompat(
                                    PERMISSION_GPS, REQUEST_CODE_GPS_PERMISSION
                                )
                            }
                        } else {
                            builder.setPositiveButton(R.string.settings) { _, _ ->
                                builder.context.startSettings()
                            }
                        }

                        builder.setNegativeButton(R.string.cancel) { _, _ -> }
                        builder.show()
                    }
                } else {
                    // Once the permission is granted, location is enabled only if the map already
                    // exists.
                    if (this.mapboxMap != null) {
                        this.enableUserLocationAfterPermissionGranted()
                    }
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()

        // Refreshes the gig list each time the screen starts, so gigs that ended meanwhile drop
        // out.
        this.updateSelectedMapItem()
    }

    override fun updateLightStatusBar() {
        activity.window.setEnableLightStatusBar(true)
    }

    override fun onResume() {
        super.onResume()

        // MapView start and resume are paired with pause and stop in onPause, in reverse order.
        view.showMapView()
        // Mapbox lifecycle management methods
        view.mapView.onStart()
        view.mapView.onResume()
    }

    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        view.updateStatusBarView(windowInsets)

        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }

    override fun onPause() {
        super.onPause()

        view.mapView.onPause()
        view.mapView.onStop()

        view.hideMapView()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

        if (outState != null) {
            // The map view saves its state only when a bundle is provided.
            view.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        view.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Listeners on these results are removed before the Realm that backs them is closed below.
        this.mapItems.removeAllChangeListeners()

        view.mapItemDetailViewBackgroundImage.festival = null
        // Mapbox lifecycle management method
        view.mapView.onDestroy()
        realm.close()
        // Stops design updates from reaching this destroyed screen.
        designManager.removeUpdateListener(this)
    }

}
