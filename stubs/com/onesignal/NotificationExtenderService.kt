// Stands in for the push SDK's notification extender service and its result.
package com.onesignal

import android.app.Service
import android.content.Intent
import org.json.JSONObject

/**
 * This stub holds only additionalData, while the SDK's payload class also carries title, body and
 * other notification fields.
 */
class OSNotificationPayload(val additionalData: JSONObject)

class OSNotificationReceivedResult(val restoring: Boolean, val isAppInFocus: Boolean, val payload: OSNotificationPayload)

abstract class NotificationExtenderService : Service() {
    abstract fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        onNotificationProcessing(OSNotificationReceivedResult(intent.getBooleanExtra("restoring", false),
            intent.getBooleanExtra("isAppInFocus", false), OSNotificationPayload(JSONObject(intent.getStringExtra("payload")))))
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent) = null
}
