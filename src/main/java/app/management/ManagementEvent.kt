package app.management

/** What a management job reports to the screen: ShowError, or DefaultSource when it went through. */
interface ManagementEvent
