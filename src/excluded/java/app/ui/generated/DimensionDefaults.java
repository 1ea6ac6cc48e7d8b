/*
 * Exposes a zero constant, and loading this class also initialises the five token holders whose
 * DEFAULT values its static block reads.
 */
package app.ui.generated;

import tokens.Sizes;
import tokens.Paddings;
import tokens.Radii;
import tokens.Elevations;
import tokens.Tints;

public abstract class DimensionDefaults {
   public static final int Zero;

   static {
      Zero = 0;
      // Reading the token holders forces their static initialisation
      int size = Sizes.DEFAULT;
      float padding = Paddings.DEFAULT;
      int radius = Radii.DEFAULT;
      int elevation = Elevations.DEFAULT;
      int tint = Tints.DEFAULT;
   }
}
