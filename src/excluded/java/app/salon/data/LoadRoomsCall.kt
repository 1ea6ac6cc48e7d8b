/*
 * Wraps the owner repository's room load as a callable suspend object.
 */
package app.salon.data

internal class LoadRoomsCall(
    private val owner: SalonRepositoryImpl
) {
    suspend operator fun invoke() {
        owner.loadRooms()
    }
}
