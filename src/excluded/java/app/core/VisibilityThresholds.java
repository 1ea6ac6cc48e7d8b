/*
 * Builds a map once, at class load, from nine animation converters to a float threshold for each:
 * 1 for the integer-based, offset, size and rect converters, 0.01 for plain floats and 0.4 for the
 * two dp converters.
 */
package app.core;

import app.stdlib.KeyValuePair;
import app.util2.MapBuilders;

public abstract class VisibilityThresholds {
    /**
     * Typed as Object, so readers must cast it before use.
     */
    public static final Object visibilityThresholds;

    static {
        // The array size must match the nine entries filled below; any slot left unset would stay
        // null.
        KeyValuePair[] pairs = new KeyValuePair[9];
        Float f = 1.0f;
        InstructionParams intConverter = AnimationConverters.intConverter;
        pairs[0] = new KeyValuePair(intConverter, f);
        InstructionParams intOffsetConverter = AnimationConverters.intOffsetConverter;
        pairs[1] = new KeyValuePair(intOffsetConverter, f);
        InstructionParams intSizeConverter = AnimationConverters.intSizeConverter;
        pairs[2] = new KeyValuePair(intSizeConverter, f);
        InstructionParams floatConverter = AnimationConverters.floatConverter;
        Float f2 = 0.01f;
        pairs[3] = new KeyValuePair(floatConverter, f2);
        InstructionParams offsetConverter = AnimationConverters.offsetConverter;
        pairs[4] = new KeyValuePair(offsetConverter, f);
        InstructionParams sizeConverter = AnimationConverters.sizeConverter;
        pairs[5] = new KeyValuePair(sizeConverter, f);
        InstructionParams rectConverter = AnimationConverters.rectConverter;
        pairs[6] = new KeyValuePair(rectConverter, f);
        InstructionParams dpConverter = AnimationConverters.dpConverter;
        Float f3 = 0.4f;
        pairs[7] = new KeyValuePair(dpConverter, f3);
        InstructionParams dpOffsetConverter = AnimationConverters.dpOffsetConverter;
        pairs[8] = new KeyValuePair(dpOffsetConverter, f3);
        visibilityThresholds = MapBuilders.mapOf(pairs);
    }
}
