package app.session

import app.push.ZenithFirebaseService

// The token is only registered once a salon has been selected.
suspend fun ZenithFirebaseService.registerPushToken(token: String) {
    // With no salon id the token is dropped, not kept for a later retry.
    if (salonRepository.salonIdState.value != null) {
        salonRepository.registerFcmToken(token, "android")
    }
}
