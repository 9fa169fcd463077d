/*
 * Hides a view's system bars by setting fixed system UI visibility flags; null is ignored.
 */
package com.torsavio.miremex.mame.utils;

import android.view.View;

public final class FullScreenUtils {
   private FullScreenUtils() {
   }

   public static void hideNavigationBar(View view) {
      if (view != null) {
         view.setSystemUiVisibility(3847);
      }
   }
}
