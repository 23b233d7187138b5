// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.layers.PropertyValue):
// a named layer property and its value.
package com.mapbox.mapboxsdk.style.layers

class PropertyValue<T>(@JvmField val name: String, @JvmField val value: T?) {
    override fun toString(): String = "$name: $value"
}
