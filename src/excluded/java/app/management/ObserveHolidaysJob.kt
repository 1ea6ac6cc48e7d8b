package app.management

internal class ObserveHolidaysJob(
    private val owner: ManagementViewModel
) {
    private val roomsState get() = owner.repository.roomsState

    suspend operator fun invoke() {
        // Runs until roomsState completes, passing each emission to FilterUpdateSink tagged 3.
        roomsState.collect(
            FilterUpdateSink(owner, 3)
        )
    }
}
