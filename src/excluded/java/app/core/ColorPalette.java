package app.core;

import app.convert.ColorConverter;

/**
 * Shared cubic curves and a color converter, created once when the class loads.
 */
public abstract class ColorPalette {
    public static final CubicCurve primaryColor = new CubicCurve(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicCurve accentColor;
    public static final ColorConverter colorConverter;

    static {
        new CubicCurve(0.0f, 0.0f, 0.2f, 1.0f);
        accentColor = new CubicCurve(0.4f, 0.0f, 1.0f, 1.0f);
        colorConverter = new ColorConverter();
    }
}
