/*
 * Base for writers that take a level, message, tag and throwable.
 */
package app.logging;

public abstract class LogWriter {
    public abstract void log(LogLevel severity, String msg, String tag, Throwable throwable);
}
