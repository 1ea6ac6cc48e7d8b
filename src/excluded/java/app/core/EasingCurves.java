package app.core;

import app.convert.LinearEasing;

/**
 * Shared easing curves (cubic and linear), created once when the class loads.
 */
public abstract class EasingCurves {
    public static final CubicCurve fastOutSlowInEasing = new CubicCurve(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicCurve fastOutLinearInEasing;
    public static final LinearEasing linearEasing;

    static {
        new CubicCurve(0.0f, 0.0f, 0.2f, 1.0f);
        fastOutLinearInEasing = new CubicCurve(0.4f, 0.0f, 1.0f, 1.0f);
        linearEasing = new LinearEasing();
    }
}
