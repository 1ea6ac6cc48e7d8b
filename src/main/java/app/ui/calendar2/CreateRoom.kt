package app.ui.calendar2

/**
 * Hands over all arguments unchanged to the repository's createRoom.
 */
suspend fun createRoom(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    name: String,
    color: String,
    avatar: String,
    maxGuests: Int,
    pricePerNight: Int,
) = viewModel.repository.createRoom(adminId, adminPin, name, color, avatar, maxGuests, pricePerNight)
