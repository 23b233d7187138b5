package com.selvalia.timesquare.screens.festival

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.start.UiDriver
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The festival map, drawn through the Mapbox stand-in. */
class MapJobsTest : AppTest() {

    /** The map of the map view on screen, once its markers are drawn. */
    private fun shownMap(driver: UiDriver): Pair<MapView, MapboxMap> {
        // getMapAsync may answer later, so the map is captured inside the poll. Polling continues
        // until its style holds the marker source.
        var map: MapboxMap? = null
        assertTrue(UiDriver.waitUntil(15_000) {
            val mapView = driver.top().descendants<MapView>().firstOrNull { it.isShown }
            mapView?.getMapAsync { map = it }
            map?.style?.getSource("marker-source-id") != null
        })
        // Only a shown map view counts; hidden map views elsewhere in the hierarchy are skipped.
        return driver.top().descendants<MapView>().first { it.isShown } to map!!
    }

    private fun displayDate(gigId: Long) =
        Realm.getDefaultInstance().where(FestivalGig::class.java).equalTo("id", gigId).findFirst()!!.displayDate

    @Test
    fun mapPlacesItemsAndTellsWhatPlaysOnAStage() {
        val driver = FestivalJobs.open(WINTER)
        driver.tap("Map")
        val (mapView, map) = shownMap(driver)
        val style = map.style!!
        val features = (style.getSource("marker-source-id") as GeoJsonSource).querySourceFeatures()
        // The four map items of the data at their places, two of them the stages, each with its marker picture
        assertEquals(
            setOf(52.0878 to 5.1289, 52.0871 to 5.1301, 52.0874 to 5.1295, 52.0881 to 5.1298),
            features.map { (it.geometry() as Point).let { p -> p.latitude() to p.longitude() } }.toSet()
        )
        assertEquals(2, features.count { it.getStringProperty("object-type") == "festivalStage" })
        features.forEach { assertNotNull(style.getImage(it.getStringProperty("marker-image-key"))) }

        // Tapping the Ice Hall's marker (its picture stands above the point) lists what plays there
        val iceHall = map.projection.toScreenLocation(LatLng(52.0878, 5.1289))
        val marker = style.getImage(features.first { it.getStringProperty("object-id") == "30101" }.getStringProperty("marker-image-key"))!!
        val at = IntArray(2).also(mapView::getLocationOnScreen)
        // The aim is half the marker image's height above the point, e.g. 20 px up for a 40 px
        // image.
        assertTrue(driver.tapAt(at[0] + iceHall.x, at[1] + iceHall.y - marker.height / 2f))
        // Dates are compared through displayDate, so the check follows the app's own date format.
        assertTrue(UiDriver.waitUntil { driver.texts().contains(displayDate(30503)) })
        val texts = driver.texts()
        assertTrue(texts.contains("Ice Hall"))
        // Snowline now, Mira Kade later tonight, Aurora Fenn tomorrow; not Aurora Fenn's set that ended
        listOf(30503L, 30505L, 30506L).forEach { assertTrue(texts.contains(displayDate(it))) }
        // Gig 30501 has already ended and is left out of the list.
        assertFalse(texts.contains(displayDate(30501)))
    }

    @Test
    fun artistJumpsToItsStageOnTheMap() {
        val driver = openTab(WINTER, "Timetable", "Ice Hall")
        driver.tap("Snowline")
        // The artist's gig names its stage, underlined as it is on the map
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() !is FestivalAppScreen && driver.findView("Ice Hall") != null })
        driver.tap("Ice Hall")
        assertTrue(UiDriver.waitUntil { driver.navigator.currentScreen() is FestivalMapScreen })
        val (_, map) = shownMap(driver)
        // No assert here: if the camera never reaches zoom 18, the checks below report the actual
        // values.
        UiDriver.waitUntil { map.cameraPosition.zoom == 18.0 }
        val target = map.cameraPosition.target!!
        // 1e-6 degrees is about a tenth of a metre.
        assertEquals(52.0878, target.latitude, 1e-6)
        assertEquals(5.1289, target.longitude, 1e-6)
        assertEquals(18.0, map.cameraPosition.zoom, 0.0)
        assertTrue(UiDriver.waitUntil { driver.texts().contains(displayDate(30503)) })
    }
}
