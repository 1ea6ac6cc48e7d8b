/*
 * Fills a table sized to TypeVariance.values().length, putting case numbers 1, 2 and 3 into slots
 * 0 to 2.
 */
package app.switchmap;

import types.TypeVariance;

// Ordinal lookup table for switches over TypeVariance.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$types$TypeVariance;

    static {
        int[] map = new int[TypeVariance.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that slot and leaves it 0.
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$types$TypeVariance = map;
    }
}
