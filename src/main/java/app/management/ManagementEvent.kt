package app.management

/** What a management job reports to the screen: ShowError, or JobSucceeded when it went through. */
interface ManagementEvent
