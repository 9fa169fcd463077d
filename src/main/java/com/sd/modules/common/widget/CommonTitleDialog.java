/*
 * A two-button dialog that shows a single content string from fragment arguments, with a
 * per-instance choice of whether touching outside cancels it. onCreate copies "content" and
 * "cancelOutsideEnable" from the arguments into fields, which setView and
 * isSetCanceledOnTouchOutside then read. The OK and cancel buttons each call the matching
 * TitleDialogListener method, if one is set, and then dismiss; onDismiss then drops the listener.
 * Views are found through an id-to-view map that is cleared with the view.
 */
package com.sd.modules.common.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;

public final class CommonTitleDialog extends SelfBaseDialog {
   public HashMap viewCache;
   public String content = "";
   public boolean cancelOutsideEnabled = true;
   public TitleDialogListener listener;

   @Override
   public int getContentViewId() {
      return R.layout.common_title_dialog;
   }

   @Override
   public boolean isSetCanceledOnTouchOutside() {
      return this.cancelOutsideEnabled;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.getString("url");
         String contentArg = arguments.getString("content");
         // A missing content key becomes an empty string, so setView never sets null text.
         this.content = contentArg == null ? "" : contentArg;
         // The field stays true only when there are no arguments; getBoolean returns false for a
         // missing key, so arguments without cancelOutsideEnable turn outside cancelling off.
         this.cancelOutsideEnabled = arguments.getBoolean("cancelOutsideEnable");
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      this.listener = null;
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void setListener() {
      ((TextView)this._$_findCachedViewById(R.id.tvOk)).setOnClickListener((v) -> {
         TitleDialogListener callback = this.listener;
         if (callback != null) {
            callback.onConfirm(this);
         }

         // Dismissing after the callback means onDismiss clears the listener only after it has
         // been called.
         this.dismiss();
      });
      ((TextView)this._$_findCachedViewById(R.id.tvCancel)).setOnClickListener((v) -> {
         TitleDialogListener callback = this.listener;
         if (callback != null) {
            callback.onCancel(this);
         }

         this.dismiss();
      });
   }

   @Override
   public void setView() {
      TextView contentView = (TextView)this._$_findCachedViewById(R.id.tvContent);
      contentView.setText(this.content);
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public interface TitleDialogListener {
      void onConfirm(DialogFragment dialog);

      void onCancel(DialogFragment dialog);
   }
}
