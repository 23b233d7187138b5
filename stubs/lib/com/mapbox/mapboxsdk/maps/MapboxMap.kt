// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.maps.MapboxMap): the map
// controller of a MapView. It keeps the camera, padding, style, click listeners and location
// component the app hands it; camera changes take effect at once, and the callbacks of a camera
// change follow on the main thread (an animated change still pending is cancelled by the next).
package com.mapbox.mapboxsdk.maps

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlin.math.log2
import kotlin.math.min

class MapboxMap internal constructor(private val mapView: MapView) {

    interface CancelableCallback {
        fun onCancel()
        fun onFinish()
    }

    fun interface OnMapClickListener {
        /** @return true when the click was handled, so later listeners don't get it */
        fun onMapClick(point: LatLng): Boolean
    }

    private val handler = Handler(Looper.getMainLooper())
    private val clickListeners = ArrayList<OnMapClickListener>()
    private val paddingValues = IntArray(4)
    private var pendingCallback: Pair<CancelableCallback, Runnable>? = null

    val uiSettings = UiSettings()
    val projection = Projection(this)
    val locationComponent = LocationComponent(this)

    var cameraPosition: CameraPosition = CameraPosition.DEFAULT
        private set

    /** Null until a style has loaded. */
    var style: Style? = null
        private set

    /** [left, top, right, bottom] in px; the camera target sits in the middle of what is left. */
    val padding: IntArray
        get() = paddingValues.copyOf()

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingValues[0] = left
        paddingValues[1] = top
        paddingValues[2] = right
        paddingValues[3] = bottom
        mapView.invalidate()
    }

    internal val density: Float
        get() = mapView.resources.displayMetrics.density

    internal fun centerPoint(): PointF = PointF(
        (paddingValues[0] + mapView.width - paddingValues[2]) / 2f,
        (paddingValues[1] + mapView.height - paddingValues[3]) / 2f
    )

    fun setStyle(uri: String) = setStyle(uri, null)

    /**
     * The style is there (and [style] returns it) once the callback runs, on the main thread.
     */
    fun setStyle(uri: String, onStyleLoaded: Style.OnStyleLoaded?) {
        val newStyle = Style(uri) { mapView.invalidate() }
        style = null
        handler.post {
            newStyle.isFullyLoaded = true
            style = newStyle
            mapView.invalidate()
            onStyleLoaded?.onStyleLoaded(newStyle)
        }
    }

    fun moveCamera(update: CameraUpdate) = moveCamera(update, null)

    fun moveCamera(update: CameraUpdate, callback: CancelableCallback?) {
        changeCamera(update, callback)
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, null)

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        changeCamera(update, callback)
    }

    private fun changeCamera(update: CameraUpdate, callback: CancelableCallback?) {
        cancelPendingCallback()
        update.getCameraPosition(this)?.let { setCamera(it) }
        if (callback != null) {
            val runnable = Runnable {
                pendingCallback = null
                callback.onFinish()
            }
            pendingCallback = callback to runnable
            handler.post(runnable)
        }
    }

    private fun cancelPendingCallback() {
        pendingCallback?.let { (callback, runnable) ->
            pendingCallback = null
            handler.removeCallbacks(runnable)
            callback.onCancel()
        }
    }

    fun cancelTransitions() = cancelPendingCallback()

    /** Turns the map back to north up, keeping target, zoom and tilt. */
    fun resetNorth() {
        setCamera(CameraPosition.Builder(cameraPosition).bearing(0.0).build())
    }

    private fun setCamera(position: CameraPosition) {
        cameraPosition = CameraPosition.Builder(position)
            .zoom(position.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
            .tilt(position.tilt.coerceIn(0.0, MAX_TILT))
            .build()
        mapView.invalidate()
    }

    /**
     * The camera that shows the bounds as large as possible with [padding] (left, top, right,
     * bottom) free, north up; null while the map has no size.
     */
    fun getCameraForLatLngBounds(bounds: LatLngBounds, padding: IntArray): CameraPosition? {
        val availableWidth = mapView.width - paddingValues[0] - paddingValues[2] - padding[0] - padding[2]
        val availableHeight = mapView.height - paddingValues[1] - paddingValues[3] - padding[1] - padding[3]
        if (availableWidth <= 0 || availableHeight <= 0) return null

        val west = Projection.mercatorX(bounds.longitudeWest)
        val east = Projection.mercatorX(bounds.longitudeEast)
        val north = Projection.mercatorY(bounds.latitudeNorth)
        val south = Projection.mercatorY(bounds.latitudeSouth)
        val worldAtZoom0 = projection.worldSize(0.0)

        val zoomX = if (east > west) log2(availableWidth / ((east - west) * worldAtZoom0)) else MAX_ZOOM
        val zoomY = if (south > north) log2(availableHeight / ((south - north) * worldAtZoom0)) else MAX_ZOOM
        val zoom = min(zoomX, zoomY).coerceIn(MIN_ZOOM, MAX_ZOOM)

        // The padding may be uneven, so the bounds' centre is shifted to the middle of the free
        // area rather than the map's centre.
        val scale = projection.worldSize(zoom)
        val shiftX = (padding[0] - padding[2]) / 2.0 / scale
        val shiftY = (padding[1] - padding[3]) / 2.0 / scale
        val target = LatLng(
            Projection.latitudeOf((north + south) / 2.0 - shiftY),
            Projection.longitudeOf((west + east) / 2.0 - shiftX)
        )
        return CameraPosition(target, zoom, 0.0, 0.0)
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.remove(listener)
    }

    internal fun dispatchClick(point: PointF) {
        val latLng = projection.fromScreenLocation(point)
        for (listener in clickListeners.toList()) {
            if (listener.onMapClick(latLng)) return
        }
    }

    /**
     * Copies of the features drawn under the point by the given layers (all layers when none are
     * named), topmost first. Changing them does not change the map.
     */
    fun queryRenderedFeatures(coordinates: PointF, vararg layerIds: String): List<Feature> {
        val currentStyle = style ?: return emptyList()
        val result = ArrayList<Feature>()
        drawnSymbols(currentStyle).asReversed().forEach { symbol ->
            if ((layerIds.isEmpty() || symbol.layer.id in layerIds) && symbol.bounds.contains(coordinates.x, coordinates.y)) {
                result.add(Feature.fromJson(symbol.feature.toJson()))
            }
        }
        return result
    }

    internal class DrawnSymbol(
        val layer: SymbolLayer,
        val feature: Feature,
        val imageId: String,
        val bounds: RectF
    )

    /**
     * Every icon of the style's symbol layers with its place on the view, in drawing order.
     */
    internal fun drawnSymbols(currentStyle: Style): List<DrawnSymbol> {
        val symbols = ArrayList<DrawnSymbol>()
        currentStyle.layers.filterIsInstance<SymbolLayer>().forEach { layer ->
            val source = currentStyle.getSource(layer.sourceId) as? GeoJsonSource ?: return@forEach
            source.renderedFeatures.forEach { feature ->
                val point = feature.geometry() as? Point ?: return@forEach
                val imageId = layer.iconImageFor(feature) ?: return@forEach
                val image = currentStyle.getImage(imageId) ?: return@forEach
                val screen = projection.toScreenLocation(LatLng(point.latitude(), point.longitude()))
                val w = image.width.toFloat()
                val h = image.height.toFloat()
                val left = when (layer.iconAnchor) {
                    "left", "top-left", "bottom-left" -> screen.x
                    "right", "top-right", "bottom-right" -> screen.x - w
                    else -> screen.x - w / 2f
                }
                val top = when (layer.iconAnchor) {
                    "top", "top-left", "top-right" -> screen.y
                    "bottom", "bottom-left", "bottom-right" -> screen.y - h
                    else -> screen.y - h / 2f
                }
                symbols.add(DrawnSymbol(layer, feature, imageId, RectF(left, top, left + w, top + h)))
            }
        }
        return symbols
    }

    internal fun onDestroy() {
        cancelPendingCallback()
        handler.removeCallbacksAndMessages(null)
        clickListeners.clear()
    }

    companion object {
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 25.5
        const val MAX_TILT = 60.0
    }
}
