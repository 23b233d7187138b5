/*
 * Checks that a festival's design is stored in Realm, its font is downloaded into the app's files
 * and the design manager uses it. It also checks that a second load keeps both when the server
 * answers 304. FestivalJobs.open fetches the data first; the server's log then shows what the
 * second load requests.
 */
package com.selvalia.timesquare.utils

import androidx.test.core.app.ApplicationProvider
import com.selvalia.timesquare.AppTest
import com.selvalia.timesquare.R
import com.selvalia.timesquare.TSApplication
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.FestivalDesign
import com.selvalia.timesquare.models.realm.festival.FestivalDesignFont
import com.selvalia.timesquare.screens.festival.FestivalJobs
import com.selvalia.timesquare.screens.festival.HARBOUR
import com.selvalia.timesquare.server.ServerStandIn
import com.selvalia.timesquare.start.AppServer
import com.selvalia.timesquare.start.UiDriver
import java.io.File
import java.util.Collections
import nl.selvalia.selvalia_extensions.font
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DesignJobsTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<TSApplication>()

    @Test
    fun theDesignAndItsFontAreStoredAndUsedAndASecondLoadKeepsThemOnA304() {
        FestivalJobs.open(HARBOUR)
        val realm = defaultRealm()
        // The font record with key dejavu-sans names the file kept under filesDir/fonts.
        val font = realm.where(FestivalDesignFont::class.java).equalTo("key", "dejavu-sans").findFirst()!!
        val file = File(app.filesDir, "fonts/${font.fileSystemFileName}")
        // The download can finish after open returns, hence the wait.
        assertTrue(UiDriver.waitUntil { file.exists() })
        // The stored font must match, byte for byte, the TTF beside the server's default data
        // file.
        assertArrayEquals(File(ServerStandIn.defaultDataFile().parentFile, "DejaVuSans.ttf").readBytes(), file.readBytes())
        val manager = DesignManager.shared.getFestivalDesignManager(101)
        // The title font differs from the bundled outfit_bold, so the downloaded font is the one
        // in use.
        assertNotEquals(app.font(R.font.outfit_bold), manager.mainPageTitleFont())

        val answers = Collections.synchronizedList(mutableListOf<String>())
        AppServer.server.log = { answers.add(it) }
        try {
            var loaded: Boolean? = null
            // load reports through one of two callbacks; loaded stays null until one of them runs.
            manager.load({ loaded = true }, { loaded = false })
            assertTrue(UiDriver.waitUntil { loaded != null })
            assertEquals(true, loaded)
            // The design request was answered with 304, and no font was fetched again.
            assertTrue(answers.toString(), answers.any { it.startsWith("GET ") && "festival/101/design" in it && it.endsWith("-> 304") })
            assertTrue(answers.none { "/fonts/" in it })
        } finally {
            AppServer.server.log = null
        }
        // After the 304 the stored design still holds its colour, and the font file is still
        // there.
        assertEquals("#081521", realm.where(FestivalDesign::class.java).equalTo("festivalId", 101L).findFirst()?.bottomBarBackgroundColor)
        assertTrue(file.exists())
        realm.close()
    }
}
