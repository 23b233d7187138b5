/*
 * Checks the More tab's info pages as a user meets them: the list, a text page, an image page, the
 * sponsor grid's layout and links, recommended festivals, the green page, and the styling of page
 * HTML. Most tests start from openInfo, which opens HARBOUR's More tab and waits for its first
 * entry. Screens are identified by the navigator's current screen, and views by their texts.
 * Content that loads later is polled with shows or UiDriver.waitUntil.
 */
package com.selvalia.timesquare.screens.festival

import android.graphics.Typeface
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.festival.FestivalGreenEnvironment
import com.selvalia.timesquare.screens.festival.info.FestivalInfoDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoSponsorGridScreen
import com.selvalia.timesquare.screens.festival.media.GreenEnvironmentScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.spannablehtml.CustomTypefaceSpan
import com.selvalia.timesquare.spannablehtml.InappCompatibleURLSpan
import com.selvalia.timesquare.start.UiDriver
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The festival's info pages (the More tab), their texts, and the green page. */
class InfoJobsTest : AppTest() {

    private fun openInfo() = openTab(HARBOUR, "More", "About the festival")

    /**
     * Polls until some text on screen contains the phrase, so a longer paragraph still matches. It
     * returns false on timeout rather than failing, so callers assert the result.
     */
    private fun UiDriver.shows(text: String) = UiDriver.waitUntil { texts().any { it.contains(text) } }

    private fun openTickets(): UiDriver {
        val driver = openInfo()
        driver.tap("Tickets")
        assertTrue(driver.shows("Day and weekend tickets are on sale."))
        return driver
    }

    @Test
    fun infoListOpensTextAndImagePages() {
        val driver = openInfo()
        assertTrue(driver.allTexts().containsAll(listOf("Getting there", "Partners", "More festivals", "Delegates network", "Festival map", "Tickets")))
        // allTexts left the list scrolled down. Scrolling back up brings the first entry into view
        // so it can be tapped.
        driver.scroll(false)
        driver.tap("About the festival")
        assertTrue(driver.shows("Two days of music on the quays of the Maas"))
        driver.back()

        driver.scrollToAndTap("Tickets")
        assertTrue(driver.shows("Day and weekend tickets are on sale."))
        val detail = driver.screenOnTop<FestivalInfoDetailScreen>().view
        // The Tickets page has an image, so its image frame is visible. Its header image gets a
        // drawable once loading ends.
        assertEquals(View.VISIBLE, detail.imageAndVideoFrameLayout.visibility)
        assertTrue("the page's image loads", UiDriver.waitUntil { detail.headerImageView.drawable != null })
    }

    @Test
    fun sponsorGridGivesFullWidthSponsorsARowAndOpensTheirSite() {
        val driver = openInfo()
        driver.tap("Partners")
        // Polls until the grid holds exactly three cells, one per partner.
        assertTrue(UiDriver.waitUntil { (driver.navigator.currentScreen() as? FestivalInfoSponsorGridScreen)?.view?.recyclerView?.childCount == 3 })
        val grid: RecyclerView = driver.screenOnTop<FestivalInfoSponsorGridScreen>().view.recyclerView
        // Views are taken by adapter position, so they come in the data's order: bank, beer, city.
        // A full-width cell is about twice as wide as one of two sharing a row, so the test
        // requires more than 1.5 times.
        val (bank, beer, city) = (0..2).map { grid.layoutManager!!.findViewByPosition(it)!! }
        // Harbour Bank is full width; Lantern Beer and the City share the next row
        assertTrue(bank.width > beer.width * 3 / 2)
        assertEquals(beer.top, city.top)
        assertTrue(beer.top >= bank.bottom)

        beer.performClick()
        // Tapping the card starts an activity whose data is the sponsor's site. The shadow records
        // the intent instead of launching it.
        assertEquals("https://beer.example.org", shadowOf(driver.activity).nextStartedActivity.dataString)
    }

    @Test
    fun recommendationsOpenAnotherFestival() {
        val driver = openInfo()
        driver.scrollToAndTap("More festivals")
        assertTrue(UiDriver.waitUntil { driver.findView("Winter Glow") != null })
        assertNotNull(driver.findView("Harbour Lights Festival 2026"))
        driver.tap("Winter Glow")
        // The tab bar of Winter Glow, id 103, replaces the current festival's.
        assertTrue(UiDriver.waitUntil { (driver.navigator.currentScreen() as? FestivalAppScreen)?.festivalId == 103L })
    }

    @Test
    fun greenPageShowsTheFestivalsFigures() {
        val driver = FestivalJobs.open(HARBOUR)
        // The green page's row is stored during the dashboard load, so opening the festival is
        // enough to find it.
        val green = Realm.getDefaultInstance().where(FestivalGreenEnvironment::class.java).equalTo("festivalId", 101L).findFirst()
        assertNotNull("the dashboard stores the green page", green)
        // No screen of the app opens the green page (its host, the festival media screen, is missing); it is opened as that host would
        driver.navigator.navigateTo(GreenEnvironmentScreen(green!!))
        assertTrue(driver.shows("Our green plan"))
        // Figures and their captions are separate texts, so each one is matched exactly.
        assertTrue(driver.texts().containsAll(listOf("Last year we", "82", "% waste recycled", "1,240", "bikes parked", "Come by bike or train")))
        assertTrue(driver.shows("Refillable cups"))
    }

    @Test
    fun pageTextsStyleEveryCharacterOfNestedBoldAndItalicAndIgnoreALinkWithoutAFestival() {
        val driver = openInfo()
        // Four serif faces, one per style, so each span's typeface can be told apart from the
        // others by comparing identity.
        val (normal, bold, italic, boldItalic) = listOf(Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC).map { Typeface.create(Typeface.SERIF, it) }
        val fonts = hashMapOf(Typeface.NORMAL to normal, Typeface.BOLD to bold, Typeface.ITALIC to italic, Typeface.BOLD_ITALIC to boldItalic)
        // setHtmlText picks a face from the map by style. The i nested inside b must give the
        // characters c and d the bold-italic face.
        val text = TextView(driver.activity).apply { setHtmlText("<b>ab<i>cd</i>ef</b>", fonts = fonts) }.text as Spanned
        // Checked character by character: each character must carry exactly one
        // CustomTypefaceSpan, so the b and i spans must not overlap on c and d. Expected: a and b
        // bold, c and d bold italic, e and f bold.
        assertEquals(listOf(bold, bold, boldItalic, boldItalic, bold, bold),
            text.indices.map { i -> text.getSpans(i, i + 1, CustomTypefaceSpan::class.java).single().typeface })

        // A link whose festival is left empty opens nothing
        InappCompatibleURLSpan("tmsqr://festival?festival=&festivalArtist=10202", driver.navigator).onClick(TextView(driver.activity))
        // The festival's tab bar is still on top, so the click navigated nowhere.
        assertTrue(driver.navigator.currentScreen() is FestivalAppScreen)
    }
}
