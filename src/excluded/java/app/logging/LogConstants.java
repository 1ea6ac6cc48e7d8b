/*
 * Holds the default log level, 0, and reads LogLevel.Verbose on load.
 */
package app.logging;

public abstract class LogConstants {
    public static final int defaultLevel;

    static {
        defaultLevel = 0;
        LogLevel level = LogLevel.Verbose;
    }
}
