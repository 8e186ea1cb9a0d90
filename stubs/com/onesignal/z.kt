// Stands in for the push SDK's notification extender service.
package com.onesignal

import android.app.Service
import android.content.Intent
import org.json.JSONObject

abstract class z : Service() {
    abstract fun a(receivedResult: b1): Boolean

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        a(b1(intent.getBooleanExtra("restoring", false), intent.getBooleanExtra("isAppInFocus", false),
            Payload(JSONObject(intent.getStringExtra("payload")!!))))
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent) = null
}
