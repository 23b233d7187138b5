// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.geometry.LatLngBounds): the
// smallest box around a set of positions.
package com.mapbox.mapboxsdk.geometry

class LatLngBounds(
    val latitudeNorth: Double,
    val longitudeEast: Double,
    val latitudeSouth: Double,
    val longitudeWest: Double
) {
    val northEast: LatLng get() = LatLng(latitudeNorth, longitudeEast)
    val southWest: LatLng get() = LatLng(latitudeSouth, longitudeWest)

    fun contains(latLng: LatLng): Boolean =
        latLng.latitude in latitudeSouth..latitudeNorth && latLng.longitude in longitudeWest..longitudeEast

    override fun equals(other: Any?): Boolean =
        other is LatLngBounds && other.latitudeNorth == latitudeNorth && other.longitudeEast == longitudeEast &&
            other.latitudeSouth == latitudeSouth && other.longitudeWest == longitudeWest

    override fun hashCode(): Int =
        listOf(latitudeNorth, longitudeEast, latitudeSouth, longitudeWest).hashCode()

    override fun toString(): String =
        "N:$latitudeNorth; E:$longitudeEast; S:$latitudeSouth; W:$longitudeWest"

    class Builder {
        private val latLngs = ArrayList<LatLng>()

        fun include(latLng: LatLng): Builder {
            latLngs.add(latLng)
            return this
        }

        fun includes(latLngs: List<LatLng>): Builder {
            this.latLngs.addAll(latLngs)
            return this
        }

        /**
         * Needs at least two positions, as in the SDK.
         */
        fun build(): LatLngBounds {
            if (latLngs.size < 2) {
                throw IllegalStateException("Cannot create a LatLngBounds from ${latLngs.size} items")
            }
            return LatLngBounds(
                latLngs.maxOf { it.latitude },
                latLngs.maxOf { it.longitude },
                latLngs.minOf { it.latitude },
                latLngs.minOf { it.longitude }
            )
        }
    }
}
