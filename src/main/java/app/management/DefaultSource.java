package app.management;

/**
 * A ManagementEvent with no fields: the job went through. Use the shared INSTANCE instead of creating new objects.
 */
public final class DefaultSource implements ManagementEvent {
    public static final DefaultSource INSTANCE = new DefaultSource();
}
