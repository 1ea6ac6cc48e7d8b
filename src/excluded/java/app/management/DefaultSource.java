package app.management;

/**
 * DataSource with no fields. Use the shared INSTANCE instead of creating new objects.
 */
public final class DefaultSource implements DataSource {
    public static final DefaultSource INSTANCE = new DefaultSource();
}
