// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.sources.Source): data a
// style's layers draw from, known by its id.
package com.mapbox.mapboxsdk.style.sources

abstract class Source(val id: String)
