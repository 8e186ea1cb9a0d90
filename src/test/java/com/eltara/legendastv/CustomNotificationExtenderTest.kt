/*
 * Robolectric test that runs CustomNotificationExtender through the stub service with JSON
 * payloads and flag extras. It then reads the subtitles table back to check which notifications
 * became rows.
 */
package com.eltara.legendastv

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomNotificationExtenderTest {

    private fun receive(title: String, rest: String = "'description':'d','language':'pt','publisher':'p'", flag: String = "") {
        // The payload is single-quoted JSON, which org.json accepts, and rest supplies the
        // description, language and publisher fields.
        val payload = "{'title':'$title','permalink':'l','downloadlink':'d','pubDate':'1',$rest}"
        // The default empty flag sets neither restoring nor isAppInFocus, so the stub reports both
        // as false.
        Robolectric.buildService(CustomNotificationExtender::class.java, Intent().putExtra("payload", payload).putExtra(flag, true))
            .create().startCommand(0, 1)
    }

    private fun rows() = DatabaseHandler(RuntimeEnvironment.getApplication()).readableDatabase
        .rawQuery("SELECT title, description, language FROM subtitles", null)
        .use { c -> List(c.count) { c.moveToNext(); "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" } }

    @Test
    fun savesEachNewSubtitleUnlessInFocusRestoringOrWithoutStringPublisher() {
        // A repeated title A adds no second row. For B, the non-string description and language
        // come back as null.
        receive("A"); receive("B", "'description':null,'language':5,'publisher':'p'"); receive("A")
        receive("C", flag = "isAppInFocus"); receive("D", flag = "restoring")
        receive("E", "'description':'d','language':'pt','publisher':1")
        assertEquals(listOf("A d pt", "B null null"), rows())
    }
}
