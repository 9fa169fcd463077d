/*
 * Holds a progress value and a clip outline for the given view: setProgress stores a changed value
 * and invalidates the view, and updateSize rebuilds clipPath for a new size as either a rounded
 * rectangle or a six-sided outline with two cut corners.
 */
package app.download.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class DownloadProgressShape {
   public int width;
   public int height;
   public int progress;
   public View view;
   public Path fillPath;
   public Path clipPath;
   public Paint paint;
   public boolean rounded;

   public DownloadProgressShape(View view, boolean rounded) {
      this.view = view;
      this.rounded = rounded;
      this.fillPath = new Path();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new Paint(1);
      this.clipPath = new Path();
      this.paint.setColor(Color.parseColor("#ccffffff"));
   }

   public final boolean setProgress(int progress) {
      // The false return lets callers skip text updates when nothing changed.
      if(progress == this.progress) {
         return false;
      } else {
         this.progress = progress;
         View view;
         view = this.view;
         if(view != null) {
            view.invalidate();
         }
         return true;
      }
   }

   public final void updateSize(int newWidth, int newHeight) {
      this.width = newWidth;
      this.height = newHeight;

      clipPath.reset();
      float r = height / 2.0F;
      if (rounded) {
         fillPath.lineTo(width, height);
         // A radius of half the height turns both ends into semicircles.
         clipPath.addRoundRect(new RectF(0, 0, newWidth, newHeight), r, r, Path.Direction.CW);
         return;
      }

      // With width 200 and height 40, r is 20, and the outline runs (20,0), (200,0), (200,20),
      // (180,40), (0,40), (0,20), cutting the top-left and bottom-right corners.
      clipPath.moveTo(r, 0);
      clipPath.lineTo(newWidth, 0);
      clipPath.lineTo(newWidth, r);
      clipPath.lineTo(newWidth - r, newHeight);
      clipPath.lineTo(0, newHeight);
      clipPath.lineTo(0, r);
      clipPath.close();
   }

}
