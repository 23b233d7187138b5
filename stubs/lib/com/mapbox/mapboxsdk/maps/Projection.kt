// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.maps.Projection): converts
// between positions and points on the map view, in Web Mercator with 512 dp tiles as the SDK
// draws them, turned by the camera bearing around the centre of the padded map area.
package com.mapbox.mapboxsdk.maps

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

class Projection internal constructor(private val mapboxMap: MapboxMap) {

    fun toScreenLocation(latLng: LatLng): PointF {
        val camera = mapboxMap.cameraPosition
        val scale = worldSize(camera.zoom)
        val target = camera.target ?: LatLng()
        val dx = (mercatorX(latLng.longitude) - mercatorX(target.longitude)) * scale
        val dy = (mercatorY(latLng.latitude) - mercatorY(target.latitude)) * scale

        // With bearing b (the direction at the top), world offsets turn by -b on screen.
        val radians = -Math.toRadians(camera.bearing)
        val x = dx * cos(radians) - dy * sin(radians)
        val y = dx * sin(radians) + dy * cos(radians)

        val center = mapboxMap.centerPoint()
        return PointF((center.x + x).toFloat(), (center.y + y).toFloat())
    }

    fun fromScreenLocation(point: PointF): LatLng {
        val camera = mapboxMap.cameraPosition
        val scale = worldSize(camera.zoom)
        val target = camera.target ?: LatLng()
        val center = mapboxMap.centerPoint()
        val x = (point.x - center.x).toDouble()
        val y = (point.y - center.y).toDouble()

        val radians = Math.toRadians(camera.bearing)
        val dx = x * cos(radians) - y * sin(radians)
        val dy = x * sin(radians) + y * cos(radians)

        return LatLng(
            latitudeOf(mercatorY(target.latitude) + dy / scale),
            wrapLongitude(longitudeOf(mercatorX(target.longitude) + dx / scale))
        )
    }

    internal fun worldSize(zoom: Double): Double = TILE_SIZE * mapboxMap.density * 2.0.pow(zoom)

    companion object {
        private const val TILE_SIZE = 512.0
        private const val MAX_LATITUDE = 85.051128779806

        /** 0 at longitude -180 to 1 at 180. */
        internal fun mercatorX(longitude: Double): Double = (longitude + 180.0) / 360.0

        /** 0 at the north edge of the world to 1 at the south edge. */
        internal fun mercatorY(latitude: Double): Double {
            val lat = Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
            return (1.0 - ln(tan(lat) + 1.0 / cos(lat)) / PI) / 2.0
        }

        internal fun longitudeOf(mercatorX: Double): Double = mercatorX * 360.0 - 180.0

        internal fun latitudeOf(mercatorY: Double): Double {
            val n = PI * (1.0 - 2.0 * mercatorY)
            return Math.toDegrees(atan(0.5 * (exp(n) - exp(-n))))
        }

        private fun wrapLongitude(longitude: Double): Double {
            val wrapped = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
            return if (wrapped == -180.0 && longitude > 0) 180.0 else wrapped
        }
    }
}
