/*
 * Single shared marker whose display name is its own simple class name, "NamedSingleton".
 */
package app.named;

import app.composite.NamedMarker;

public final class NamedSingleton implements NamedMarker {
    public static final NamedSingleton INSTANCE = new NamedSingleton();

    @Override
    public final String getDisplayName() {
        return NamedSingleton.class.getSimpleName();
    }
}
