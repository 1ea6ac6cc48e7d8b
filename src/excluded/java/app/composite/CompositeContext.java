/*
 * Adds layout, transform, parent marker and style getters to value and change-source contracts.
 */
package app.composite;

import shapes.Layout;
import shapes.Transform;

import styles.Style;

public interface CompositeContext extends elements.ValueProvider, elements.ChangeSource {
    Layout getLayout();

    Transform getTransform();

    NamedMarker getParent();

    Style getStyle();
}
