// Stands in for the push SDK's received-notification result.
package com.onesignal

import org.json.JSONObject

class Payload(val f: JSONObject)

class b1(val a: Boolean, val b: Boolean, val c: Payload)
