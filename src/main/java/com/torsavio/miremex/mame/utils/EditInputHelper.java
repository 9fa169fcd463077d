/*
 * Lets a user edit an on-screen controller layout drawn over a target view. loadValues builds the
 * entries from the saved layout or from a raw resource, then scales them to the screen. setData
 * hands in the lists and images before any drawing or touch. A touch picks one entry, which drags
 * it or opens a popup whose seek bars change its size and opacity. The picked entry,
 * downInputValue, is shared by touch handling, the popup listeners and onDraw, which paints it
 * last with the select border color; ratioX and ratioY, set in fixControllerCoords, are reused
 * when scaling and saving.
 */
package com.torsavio.miremex.mame.utils;

import app.util.AppUtils;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.input.InputValue;
import com.dalvenix.core.app.BaseApp;


import cn.bingoogolapple.transformerstip.TransformersTip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

public final class EditInputHelper {
   private List<InputValue> data;
   private List<InputValue> oneKeyList;
   private Drawable[] stick_images;
   private Drawable[][] btns_images;
   /**
    * Entry picked by the last ACTION_DOWN, or null; setData and each new down clear it before a
    * new search.
    */
   private InputValue downInputValue;
   private float ratioX;
   private float ratioY;
   private int selectBorderColor;
   /**
    * Popup held weakly; showKeySettingDialog builds a new one whenever the reference is null or
    * has been cleared.
    */
   private WeakReference<TransformersTip> mKeySettingDialog;
   /**
    * Keeps show() from being called again while the popup is up; hideKeySettingDialog resets it.
    */
   private boolean isShowDialog;
   private SeekBar seekBarSize;
   private SeekBar seekBarOpacity;
   private Drawable analog_image;
   private float mBorderRadius;
   /**
    * Reused for each entry's clip test in onDraw.
    */
   private Rect rclip;
   private final View mTargetView;
   private boolean isTouchMove;
   /**
    * Raw screen coordinates of the last down on an entry; move offsets are measured from them.
    */
   private float downX;
   private float downY;
   private final Paint mBolderPaint;
   private RectF mBorderRectF;
   /**
    * Scratch list rebuilt on every onDraw from data plus oneKeyList.
    */
   private List<InputValue> drawValueList;

   /**
    * Strokes a rounded outline in the paint's current color: onDraw sets white for ordinary
    * entries and selectBorderColor for the selected one.
    */
   private final void drawBorder(Canvas canvas, Rect rect) {
      this.mBorderRectF.set(rect);
      canvas.drawRoundRect(this.mBorderRectF, this.mBorderRadius, this.mBorderRadius, this.mBolderPaint);
   }

   public EditInputHelper(View mTargetView) {
      this.mTargetView = mTargetView;
      this.mBolderPaint = new Paint(1);
      this.mBorderRectF = new RectF();
      // Given in dp here and converted to pixels once the context is read below.
      this.mBorderRadius = 4.0F;
      this.rclip = new Rect();
      this.mBolderPaint.setStyle(Paint.Style.STROKE);
      this.mBolderPaint.setStrokeWidth(6.0F);
      // The cast truncates 229.5 to 229, about 90% opacity.
      this.mBolderPaint.setAlpha((int)229.5F);
      this.selectBorderColor = ContextCompat.getColor(BaseApp.getContext(), R.color.color_base_red);
      this.mBorderRadius = AppUtils.dp2px(BaseApp.getContext(), this.mBorderRadius);
      this.analog_image = ContextCompat.getDrawable(mTargetView.getContext(), R.drawable.mame_stick_normal_bg);
      this.drawValueList = new ArrayList<>();
   }

   /**
    * Searches data first and takes the first entry whose rect holds the touch, skipping group 4
    * and hidden entries, so list order settles overlaps. oneKeyList is checked only when data has
    * no hit. If nothing matches, downInputValue is left as it was, which onTouchEvent has already
    * set to null.
    */
   private final void findDownInputValue(MotionEvent event) {
      List<InputValue> data = this.data;
      if (data == null) {
         throw new NullPointerException();
      }
      for (InputValue it : data) {
         if (it.getGroup() == 4 || !it.getRect().contains((int)event.getX(), (int)event.getY()) || it.isHideBtn()) {
            continue;
         }
         this.downX = event.getRawX();
         this.downY = event.getRawY();
         this.downInputValue = it;
         return;
      }

      List<InputValue> oneKeyList = this.oneKeyList;
      if (oneKeyList == null) {
         return;
      }
      for (InputValue it : oneKeyList) {
         int type = it.getType();
         // one-key entries of type 21..24 cannot be picked
         if ((21 > type || 24 < type) && it.getRect().contains((int)event.getX(), (int)event.getY())) {
            this.downX = event.getRawX();
            this.downY = event.getRawY();
            this.downInputValue = it;
            return;
         }
      }
   }

   /**
    * Runs from the popup's initView. It binds the two seek bars, whose listeners always act on
    * whichever entry is selected when the bar moves. The fromUser checks keep the setProgress
    * calls in showKeySettingDialog from writing back into the entry.
    */
   private final void initDialogView(View view) {
      if (view != null) {
         this.seekBarSize = (SeekBar)view.findViewById(R.id.btnSize);
         this.seekBarOpacity = (SeekBar)view.findViewById(R.id.btnOpacity);
      }

      SeekBar seekBarSize = this.seekBarSize;
      if (seekBarSize != null) {
         seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               if (fromUser) {
                  // progress 0..100 maps to a scale of 0.5..2.0
                  EditInputHelper.this.changeTouchInputScale(progress * 1.5F / 100 + 0.5F);
               }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
         });
      }

      SeekBar seekBarOpacity = this.seekBarOpacity;
      if (seekBarOpacity != null) {
         seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               if (fromUser) {
                  // progress 0..100 maps to an alpha of 0..255
                  EditInputHelper.this.changeTouchInputOpacity(progress * 255 / 100);
               }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
         });
      }
   }

   private final boolean isDPAD() {
      // Controller type 1 makes group 8 entries draw with the first stick image instead of
      // analog_image.
      return 1 == PrefsHelper.getInstance().getControllerType();
   }

   /**
    * Builds the popup lazily, moves both seek bars to the entry's current values, then shows the
    * popup only if it is not already up. The progress mapping is the inverse of the listeners':
    * scale 1.25 gives (0.75 / 1.5) * 100 = 50, and opacity 127 gives 127 * 100 / 255 = 49.8,
    * truncated to 49.
    */
   private final void showKeySettingDialog(float scale, int opacity) {
      WeakReference<TransformersTip> dialogRef = this.mKeySettingDialog;
      if (dialogRef == null || dialogRef.get() == null) {
         this.mKeySettingDialog = new WeakReference<>((new TransformersTip(this.mTargetView, R.layout.mame_view_edit_input_value) {
            @Override
            public void customAttributes() {
               super.customAttributes();
               this.setFocusable(false);
               this.setOutsideTouchable(false);
            }

            @Override
            public void initView(View view) {
               EditInputHelper.this.initDialogView(view);
            }
         }).setTipGravity(129).setTipOffsetYDp(0).setArrowHeightDp(0).setBgColorRes(android.R.color.transparent).setBackgroundDimEnabled(false).setShadowSizeDp(0).setDismissOnTouchOutside(false));
      }

      SeekBar seekBar = this.seekBarSize;
      if (seekBar != null) {
         seekBar.setProgress((int)((scale - 0.5F) / 1.5F * 100));
      }

      seekBar = this.seekBarOpacity;
      if (seekBar != null) {
         seekBar.setProgress((int)(opacity * 100 / 255.0F));
      }

      if (!this.isShowDialog) {
         dialogRef = this.mKeySettingDialog;
         if (dialogRef != null) {
            TransformersTip dialog = dialogRef.get();
            if (dialog != null) {
               dialog.show();
            }
         }
      }

      this.isShowDialog = true;
   }

   /**
    * Copies the entry's rect and opacity onto the drawable; a null drawable is ignored.
    */
   private final void updateDb(Drawable drawable, InputValue v) {
      if (drawable != null) {
         drawable.setBounds(v.getRect());
         drawable.setAlpha(v.getOpacity());
      }
   }

   public final void applyChange(InputValue v) {
      v.applyChange(this.ratioX, this.ratioY);
   }

   /**
    * Does nothing with no selection or an unchanged value. Otherwise it resyncs the drawables and
    * redraws only the entry's rect.
    */
   public final void changeTouchInputOpacity(int opacity) {
      InputValue down = this.downInputValue;
      if (down != null && opacity != down.getOpacity()) {
         down.setOpacity(opacity);
         this.updateBtnDb(down);
         this.mTargetView.invalidate(down.getRect());
      }
   }

   public final void changeTouchInputScale(float scale) {
      InputValue down = this.downInputValue;
      // fixValue recomputes the entry's geometry from the new scale and the stored screen ratios
      // before the drawables take the new rect.
      if (down != null && scale != down.getScale()) {
         down.setScale(scale);
         down.fixValue(this.ratioX, this.ratioY);
         this.updateBtnDb(down);
         this.mTargetView.invalidate(down.getRect());
      }
   }

   /**
    * Draws at the bounds that updateDb or updateBtnDb last gave the drawable.
    */
   public final void drawBtn(Canvas canvas, Drawable d, InputValue inputValue) {
      d.draw(canvas);
   }

   /**
    * Scales entries from the reference layout to this display. On a 1334x750 screen both ratios
    * are 2.0. Group 1 entries and entries already marked changed are left alone. An empty list
    * returns before the ratios are stored.
    */
   public final void fixControllerCoords(List<? extends InputValue> values) {
      if (values.isEmpty()) {
         return;
      }
      Application context = BaseApp.getContext();
      Resources resources = context.getResources();
      DisplayMetrics dm = resources.getDisplayMetrics();
      int widthPixels = dm.widthPixels;
      int heightPixels = dm.heightPixels;
      // layouts are defined for a 667x375 reference screen
      float scaleX = widthPixels * 1.0F / 667.0F;
      float scaleY = heightPixels * 1.0F / 375.0F;
      this.setRatioXY(scaleX, scaleY);
      for (InputValue value : values) {
         if (value.getGroup() != 1 && !value.isChangeValue()) {
            value.fixValue(scaleX, scaleY);
         }
      }
   }

   /**
    * Looks up the image by the entry's type, then by index, and syncs its bounds and alpha before
    * returning it; a missing row or image gives null.
    */
   public final Drawable getBtnDb(InputValue inputValue, int index) {
      Drawable[][] images = this.btns_images;
      if (images != null) {
         Drawable[] drawables = images[inputValue.getType()];
         if (drawables != null) {
            Drawable it = drawables[index];
            if (it != null) {
               this.updateDb(it, inputValue);
               return it;
            }
         }
      }
      return null;
   }

   public final float getRatioX() {
      return this.ratioX;
   }

   public final float getRatioY() {
      return this.ratioY;
   }

   public final int getSelectBorderColor() {
      return this.selectBorderColor;
   }

   /**
    * Works even if the popup was never built or has been collected, and always clears the shown
    * flag.
    */
   public final void hideKeySettingDialog() {
      WeakReference<TransformersTip> dialogRef = this.mKeySettingDialog;
      if (dialogRef != null) {
         TransformersTip dialog = dialogRef.get();
         if (dialog != null) {
            dialog.dismissTip();
         }
      }

      this.isShowDialog = false;
   }

   /**
    * A saved layout wins: it replaces the contents of values, and for simulator type 1 entries of
    * type 16..18 are dropped. With nothing saved, one of three raw layouts is read by simulator
    * type, and group 5 entries of type 10..13 start hidden. Both paths end by scaling the
    * coordinates to the screen.
    */
   public final void loadValues(List<InputValue> values) {
      List<InputValue> readInputValue = PrefsHelper.getInstance().readKeyInfo();
      if (!readInputValue.isEmpty()) {
         values.clear();
         if (EmulatorConfig.getJumpGameModel().isSimulatorType1()) {
            for (InputValue it : readInputValue) {
               int type = it.getType();
               if (16 <= type && 18 >= type) {
                  continue;
               }
               values.add(it);
            }
         } else {
            values.addAll(readInputValue);
         }
      } else {
         if (EmulatorConfig.getJumpGameModel().isSimulatorType2()) {
            this.readInputValues(R.raw.controller_landscape_fc, values);
         } else if (EmulatorConfig.getJumpGameModel().isSimulatorType3Or4()) {
            this.readInputValues(R.raw.controller_landscape_gba, values);
         } else {
            this.readInputValues(R.raw.controller_landscape, values);
         }

         for (InputValue value : values) {
            if (value.getGroup() == 5) {
               int type = value.getType();
               if (10 <= type && 13 >= type) {
                  value.setHideBtn(true);
               }
            }
         }
      }
      this.fixControllerCoords(values);
   }

   /**
    * Hides the popup, then drops every reference to it and its seek bars, so a later touch builds
    * a fresh popup.
    */
   public final void onDestroy() {
      this.hideKeySettingDialog();
      WeakReference<TransformersTip> dialogRef = this.mKeySettingDialog;
      if (dialogRef != null) {
         dialogRef.clear();
      }

      this.seekBarSize = null;
      this.seekBarOpacity = null;
      this.mKeySettingDialog = null;
   }

   /**
    * Draws in two passes. The first covers every visible entry except the selected one, in white
    * borders. The second draws the selected entry last, so it sits on top with the select border.
    */
   public final void onDraw(Canvas canvas) {
      List<InputValue> list = this.data;
      if (list == null) {
         throw new NullPointerException();
      }
      // -1 is opaque white.
      this.mBolderPaint.setColor(-1);
      this.drawValueList.clear();
      this.drawValueList.addAll(list);
      List<InputValue> oneKeyList = this.oneKeyList;
      if (oneKeyList != null) {
         this.drawValueList.addAll(oneKeyList);
      }

      int size = this.drawValueList.size();
      for (int index = 0; index < size; index++) {
         InputValue v = this.drawValueList.get(index);
         if (!Objects.equals(v, this.downInputValue) && !v.isHideBtn()) {
            // intersect overwrites rclip, so the clip bounds are read again for every entry.
            canvas.getClipBounds(this.rclip);
            if (this.rclip.intersect(v.getRect())) {
               Drawable drawable = null;
               // Group 8 uses analog_image unless the D-pad preference is set. Groups 5 and 9 use
               // button image 1, and any other group draws nothing in this pass.
               if (v.getGroup() == 8) {
                  if (!this.isDPAD()) {
                     this.updateDb(this.analog_image, v);
                     drawable = this.analog_image;
                  } else {
                     Drawable[] images = this.stick_images;
                     if (images != null) {
                        drawable = images[0];
                        if (drawable != null) {
                           this.updateDb(drawable, v);
                        }
                     }
                  }
               } else if (v.getGroup() == 5 || v.getGroup() == 9) {
                  drawable = this.getBtnDb(v, 1);
               }

               if (drawable != null) {
                  this.drawBtn(canvas, drawable, v);
                  Rect rect = v.getRect();
                  this.drawBorder(canvas, rect);
               }
            }
         }
      }

      // The selected entry skips the clip test and the hidden check. Any group other than 8 falls
      // back to button image 1.
      InputValue down = this.downInputValue;
      if (down != null) {
         Drawable drawable = null;
         if (down.getGroup() == 8) {
            if (this.isDPAD()) {
               Drawable[] images = this.stick_images;
               if (images != null) {
                  drawable = images[0];
               }
            } else {
               drawable = this.analog_image;
            }
         } else {
            drawable = this.getBtnDb(down, 1);
         }

         if (drawable != null) {
            this.drawBtn(canvas, drawable, down);
            this.mBolderPaint.setColor(this.selectBorderColor);
            Rect rect = down.getRect();
            this.drawBorder(canvas, rect);
         }
      }
   }

   /**
    * Returns false only when there is no data, so the event passes on; otherwise every event is
    * consumed. Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
    */
   public final boolean onTouchEvent(MotionEvent event) {
      List<InputValue> data = this.data;
      if (data == null || data.isEmpty()) {
         return false;
      }

      switch (event.getAction()) {
      case 0:
         this.downInputValue = null;
         this.findDownInputValue(event);
         InputValue it = this.downInputValue;
         if (it != null) {
            this.showKeySettingDialog(it.getScale(), it.getOpacity());
         } else {
            this.hideKeySettingDialog();
         }

         // Each down resets the move flag, so onTouchUp runs only after at least one move.
         this.isTouchMove = false;
         this.mTargetView.invalidate();
         break;
      case 1:
         this.downX = 0.0F;
         this.downY = 0.0F;
         if (this.isTouchMove) {
            InputValue up = this.downInputValue;
            if (up != null) {
               up.onTouchUp();
               this.mTargetView.invalidate();
            }
         }
         break;
      case 2:
         InputValue down = this.downInputValue;
         if (down != null) {
            this.isTouchMove = true;
            // The offset is the total from the down point, not the step since the last move. A
            // down at raw (100, 200) followed by a move to (130, 190) passes (30, -10).
            down.onTouchMove(event.getRawX() - this.downX, event.getRawY() - this.downY);
            this.updateBtnDb(down);
            this.mTargetView.invalidate();
         }
         break;
      }

      return true;
   }

   /**
    * Replaces values with one entry per data line. Lines starting with // are skipped, and tokens
    * are comma-separated floats. A '/' inside a token keeps only the part before it and ends the
    * line, and an empty token also ends the line. For example, "5, 3, 10.5 // x" yields 5, 3 and
    * 10.5. Lines with no numbers add nothing. On an IOException the entries read so far stay in
    * values.
    */
   public final void readInputValues(int resId, List<InputValue> values) {
      values.clear();
      Application context = BaseApp.getContext();
      Resources res = context.getResources();
      InputStream inputStream = res.openRawResource(resId);
      InputStreamReader inputreader = new InputStreamReader(inputStream);
      BufferedReader buffreader = new BufferedReader(inputreader);

      try {
         String line = buffreader.readLine();
         while (line != null) {
            // A fresh array for each line; slots the line does not fill stay 0.
            float[] core = new float[10];
            if (line.trim().startsWith("//")) {
               line = buffreader.readLine();
               continue;
            }

            StringTokenizer st = new StringTokenizer(line, ",");
            int cCnt = 0;
            while (st.hasMoreTokens()) {
               String token = st.nextToken();
               // a '/' starts a trailing comment on the line
               int commentIndex = token.indexOf("/");
               if (commentIndex != -1) {
                  token = token.substring(0, commentIndex);
               }

               String subToken = token.trim();
               if (subToken.isEmpty()) {
                  break;
               }
               core[cCnt] = Float.parseFloat(subToken);
               ++cCnt;
               if (commentIndex != -1) {
                  break;
               }
            }

            if (cCnt != 0) {
               values.add(new InputValue(core));
            }

            line = buffreader.readLine();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Clears only the stored layouts; the lists already loaded are left as they are.
    */
   public final void resetValue() {
      PrefsHelper.getInstance().resetKeyInfo();
      PrefsHelper.getInstance().resetOneKeyInfo();
   }

   /**
    * Each entry's edits are applied with the current screen ratios before saving. oneKeyList is
    * not saved here.
    */
   public final void saveValues() {
      List<InputValue> list = this.data;
      if (list != null) {
         for (InputValue it : list) {
            it.applyChange(this.ratioX, this.ratioY);
         }

         PrefsHelper.getInstance().saveKeyInfoByIndex(list);
      }
   }

   /**
    * Replaces all lists and images and clears the selection, then syncs the drawables to each
    * entry. oneKeyList must be non-null here, because the last loop reads it, even though onDraw
    * and findDownInputValue accept null.
    */
   public final void setData(List<InputValue> data, Drawable[] stick_images, Drawable[][] btns_images, List<InputValue> oneKeyList) {
      this.data = data;
      this.oneKeyList = oneKeyList;
      this.stick_images = stick_images;
      this.btns_images = btns_images;
      this.downInputValue = null;

      int size = data.size();
      for (int index = 0; index < size; ++index) {
         InputValue v = data.get(index);
         if (v.getGroup() == 8 && stick_images != null) {
            // Every stick image gets this entry's bounds, so whichever one is drawn lines up with
            // it.
            for (Drawable drawable : stick_images) {
               drawable.setBounds(v.getRect());
               drawable.setAlpha(v.getOpacity());
            }
         } else if (v.getGroup() == 5) {
            this.updateBtnDb(v);
         }
      }

      for (InputValue v : oneKeyList) {
         this.updateBtnDb(v);
      }
   }

   public final void setRatioXY(float ratioX, float ratioY) {
      this.ratioX = ratioX;
      this.ratioY = ratioY;
   }

   public final void setSelectBorderColor(int selectBorderColor) {
      this.selectBorderColor = selectBorderColor;
   }

   /**
    * Group 8 syncs one stick drawable: the first stick image for a D-pad, otherwise analog_image.
    * Groups 5 and 9 sync both images 0 and 1 of the type's row. Other groups are left alone, and
    * any exception is printed and swallowed.
    */
   public final void updateBtnDb(InputValue v) {
      try {
         if (v.getGroup() == 8) {
            if (this.isDPAD()) {
               Drawable[] images = this.stick_images;
               if (images != null) {
                  Drawable it = images[0];
                  if (it != null) {
                     this.updateDb(it, v);
                  }
               }
            } else {
               Drawable it = this.analog_image;
               if (it != null) {
                  this.updateDb(it, v);
               }
            }
            return;
         }

         if (v.getGroup() != 5 && v.getGroup() != 9) {
            return;
         }

         Drawable[][] images = this.btns_images;
         if (images != null) {
            Drawable[] drawables = images[v.getType()];
            if (drawables != null) {
               drawables[1].setBounds(v.getRect());
               drawables[1].setAlpha(v.getOpacity());
               drawables[0].setBounds(v.getRect());
               drawables[0].setAlpha(v.getOpacity());
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
