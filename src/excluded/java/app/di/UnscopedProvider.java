/*
 * Marker subtype of G4.a; ScopedProvider.of takes one and wraps it for caching.
 */
package app.di;

public interface UnscopedProvider extends G4.a {
}
