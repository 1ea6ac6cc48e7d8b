/*
 * Reads the io.ktor.client.statement.useEngineDispatcher system property once, at class load, into
 * useEngineDispatcher; leaving it unset, or giving any value other than true (case ignored),
 * yields false.
 */
package app.http;

public abstract class HttpClientConfig {
    public static final boolean useEngineDispatcher;

    static {
        String str = System.getProperty("io.ktor.client.statement.useEngineDispatcher", "false");
        useEngineDispatcher = Boolean.parseBoolean(str);
    }
}
