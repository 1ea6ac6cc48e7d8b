/*
 * Wraps the owner repository's room pricing load as a callable suspend object.
 */
package app.salon.data

internal class LoadRoomPricingCall(
    private val owner: SalonRepositoryImpl
) {
    suspend operator fun invoke() {
        owner.loadRoomPricing()
    }
}
