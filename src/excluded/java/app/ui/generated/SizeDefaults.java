/*
 * Sets MenuWidth to 200 once, during this class's static initialisation.
 */
package app.ui.generated;

import app.ui.common.AnalyticsUtils;

public abstract class SizeDefaults {
   public static final float MenuWidth;

   static {
      AnalyticsUtils.packTwoFloats(16, 8);
      MenuWidth = 200;
   }
}
