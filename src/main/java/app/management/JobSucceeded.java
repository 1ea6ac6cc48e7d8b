package app.management;

/**
 * A ManagementEvent with no fields: the job went through. Use the shared INSTANCE instead of creating new objects.
 */
public final class JobSucceeded implements ManagementEvent {
    public static final JobSucceeded INSTANCE = new JobSucceeded();
}
