package com.eltara.legendastv

import android.content.ContentValues
import android.util.Log
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

class CustomNotificationExtender : NotificationExtenderService() {

    /**
     * Saves the subtitle carried by a received notification in the local
     * database, unless the app is in focus or restoring.
     *
     * @param receivedResult the received notification
     *
     * @return always false
     */
    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        // Any exception, including a failed cast below, is only logged, and the method still
        // returns false.
        try {
            // Read properties from result.
            if (receivedResult.isAppInFocus) {
                Log.i("ExtenderIgnored","App is in focus or restoring")
                return false
            }

            if (receivedResult.restoring) {
                Log.i("ExtenderIgnored","App is in focus or restoring")
                return false
            }

            // Get data
            val jsonObject = receivedResult.payload.additionalData
            // Each `as String` cast throws when the value is null or not a string, so the subtitle
            // is not saved.
            val title = jsonObject["title"] as String
            // These two are left untyped so that a non-string value is stored as NULL instead of
            // aborting the save.
            val description = jsonObject["description"]
            val permalink = jsonObject["permalink"] as String
            val downloadlink = jsonObject["downloadlink"] as String
            val pubDate = jsonObject["pubDate"] as String
            val language = jsonObject["language"]
            val publisher = jsonObject["publisher"] as String

            // Open the saved subtitles table
            val db = DatabaseHandler(baseContext).writableDatabase

            // Create search filter
            val cursor =
                db.query(
                    "subtitles",
                    null,
                    "title = ? AND pubDate = ?",
                    arrayOf(title, pubDate), null, null, null,
                    "1"
                )

            // Check if it finds the subtitle
            if (cursor.use { it.count } > 0) {
                db.close()
                return false
            }

            val values = ContentValues().apply {
                put("title", title)
                put("permalink", permalink)
                put("downloadlink", downloadlink)
                put("pubDate", pubDate)
                put("publisher", publisher)

                if (description is String) {
                    put("description", description)
                } else {
                    putNull("description")
                }

                if (language is String) {
                    put("language", language)
                } else {
                    putNull("language")
                }

            }

            db.insert("subtitles", null, values)
            db.close()

            return false
        } catch (t: Exception) {
            Log.e("NotificationExtenderServiceError", t.toString())
            return false
        }

    }
}
