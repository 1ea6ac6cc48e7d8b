/*
 * Defines INITIAL_VERSION, a constant zero assigned in the static initializer.
 */
package app.core.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheDefaults {
    public static final int INITIAL_VERSION;

    static {
        INITIAL_VERSION = 0;
        new ConcurrentHashMap<>();
    }
}
