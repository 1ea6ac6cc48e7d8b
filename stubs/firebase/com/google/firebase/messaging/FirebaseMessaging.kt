// Stand-in for Firebase Cloud Messaging written for this project (FCM is a host service that is
// not rebuilt here): this device's push token, made once per process.
package com.google.firebase.messaging

import java.util.UUID

class FirebaseMessaging private constructor() {
    /** The token the FCM server would hand this device. */
    val token: String = "standin-" + UUID.randomUUID()

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
