// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.layers.Layer): one
// drawing step of a style, with its properties (PropertyValue) by name.
package com.mapbox.mapboxsdk.style.layers

abstract class Layer(val id: String) {

    private val properties = LinkedHashMap<String, PropertyValue<*>>()

    fun setProperties(vararg properties: PropertyValue<*>) {
        properties.forEach { this.properties[it.name] = it }
    }

    fun getProperty(name: String): PropertyValue<*>? = properties[name]
}
