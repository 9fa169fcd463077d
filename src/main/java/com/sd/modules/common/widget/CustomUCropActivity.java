/*
 * Extends UCropActivity with a bar of two buttons that rotate the image by -90 and 90 degrees.
 * onCreate inflates utils_custom_ucrop_view and adds it to the ucrop_photobox RelativeLayout, and
 * each button click goes through rotateBy.
 */
package com.sd.modules.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sd.modules.common.R;
import com.yalantis.ucrop.UCropActivity;

import java.lang.reflect.Method;

public final class CustomUCropActivity extends UCropActivity {
   public final int rotateLeftAngle = -90;
   public final int rotateRightAngle = 90;

   // Calls UCropActivity's private rotateByAngle through reflection
   public final void rotateBy(int angle) {
      try {
         Method method = UCropActivity.class.getDeclaredMethod("rotateByAngle", Integer.TYPE);
         if (method != null) {
            method.setAccessible(true);
            method.invoke(this, angle);
         }
      } catch (Exception e) {
         // A missing or failing method is only printed, and the button then does nothing.
         e.printStackTrace();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View rotateBar = LayoutInflater.from(this).inflate(R.layout.utils_custom_ucrop_view, null);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; rule 3 is BELOW the toolbar and rule 12 is
      // ALIGN_PARENT_BOTTOM, which pins the bar to the bottom of the photo box.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
      params.addRule(3, R.id.toolbar);
      params.addRule(12);
      View photoBox = this.findViewById(R.id.ucrop_photobox);
      ((RelativeLayout)photoBox).addView(rotateBar, params);
      rotateBar.findViewById(R.id.ivLeft).setOnClickListener((v) -> {
         this.rotateBy(this.rotateLeftAngle);
      });
      rotateBar.findViewById(R.id.ivRight).setOnClickListener((v) -> {
         this.rotateBy(this.rotateRightAngle);
      });
   }
}
