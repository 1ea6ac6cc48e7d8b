/*
 * Annotation marker that can also report a display name.
 */
package app.composite;

public interface NamedMarker extends elements.AnnotationMarker {
    String getDisplayName();
}
