package app.navigation

/** Every place the app can show; DateScreen and DetailScreen carry the day and the room id. */
sealed class Screen {
    data object Login : Screen()
    data object Booking : Screen()
    data object Dashboard : Screen()
    data object Welcome : Screen()
    data object EmployeeSelect : Screen()
    data object Calendar : Screen()
    data class DateScreen(val date: String) : Screen()
    data class DetailScreen(val id: String) : Screen()
    data object Overview : Screen()
    data object Management : Screen()
    data object Settings : Screen()
    data object About : Screen()
}
