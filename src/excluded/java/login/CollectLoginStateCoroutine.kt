package login

import app.rooms.RoomsStateCollector

class CollectLoginStateCoroutine(@JvmField val container: FieldState) {
    /**
     * Suspends for as long as roomsState emits, passing each value on.
     */
    suspend operator fun invoke() {
        val roomsState = `container`.salonRepository2.roomsState
        val collector = RoomsStateCollector(`container`, 4)
        roomsState.collect(collector)
    }
}
