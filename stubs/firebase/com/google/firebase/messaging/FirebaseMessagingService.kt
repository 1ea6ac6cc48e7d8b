// Stand-in for Firebase Cloud Messaging written for this project: the service base class the
// host hands new tokens to (a test plays the host by calling onNewToken).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
