/*
 * On class load, puts an AndroidLogWriter with default config into a frozen list.
 */
package app.logging;

import app.util2.AppHelpers;

import logcore.LoggerBase;

public class LogInitializer extends LoggerBase {
    static {
        AppHelpers.frozenListOf(new AndroidLogWriter(LogConfig.DEFAULT));
        int level = LogConstants.defaultLevel;
    }
}
