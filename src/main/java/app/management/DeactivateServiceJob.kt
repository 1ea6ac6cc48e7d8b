/*
 * Asks the view model's repository to deactivate one service by id and, on failure, pushes a
 * localized ShowError for the screen to show.
 */
package app.management

internal class DeactivateServiceJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(serviceId: String) {
        val result = owner.repository.deactivateService(id = serviceId)
        // Only failure is reported; success pushes nothing afterwards.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
    }
}
