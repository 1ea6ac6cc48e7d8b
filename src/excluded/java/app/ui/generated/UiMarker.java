/*
 * Declares an empty interface with no methods to implement.
 */
package app.ui.generated;

public interface UiMarker {
}
