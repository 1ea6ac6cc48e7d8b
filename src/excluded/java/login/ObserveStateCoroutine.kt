package login

import app.events.EventForwarder

class ObserveStateCoroutine(
        @JvmField val container: FieldState,
        @JvmField val callback: Function1<Any?, Unit>
) {
    /**
     * Suspends until the events flow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        val flow = container.events
        val collector = EventForwarder(2, this.callback, this.container)
        flow.collect(collector)
    }
}
