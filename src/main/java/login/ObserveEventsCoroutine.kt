package login


class ObserveEventsCoroutine(
    @JvmField val container: EmployeeLoginViewModel,
    @JvmField val callback: Function1<Any?, Unit>
) {
    /**
     * Suspends until the events flow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        val flow = container.events
        // Each event is handed to the callback once, then removed from the queue.
        flow.collect { events ->
            val event = events.firstOrNull() ?: return@collect
            this.callback.invoke(event)
            this.container.popItem()
        }
    }
}
