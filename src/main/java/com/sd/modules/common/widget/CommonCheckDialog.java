/*
 * A single-button confirmation dialog that shows the title and content fields in the
 * common_check_dialog layout, hiding the content view when content is empty. The confirm button
 * hands the dialog to the CheckDialogListener, which must dismiss it itself because the click
 * handler does not. Views are found through an id-to-view map that is cleared when the view is
 * destroyed, and onDismiss drops the listener.
 */
package com.sd.modules.common.widget;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;

public final class CommonCheckDialog extends SelfBaseDialog {
   public HashMap viewCache;
   /**
    * setView reads content and title from these fields, not from arguments; the empty default
    * hides the content line.
    */
   public String content = "";
   public String title = "";
   public CheckDialogListener listener;

   @Override
   public int getContentViewId() {
      return R.layout.common_check_dialog;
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
      // Clearing the listener after dismissal means a late confirm click calls nothing.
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
      ((TextView)this._$_findCachedViewById(R.id.vCheckDialogConfirm)).setOnClickListener((v) -> {
         CommonCheckDialog.CheckDialogListener callback = this.listener;
         if (callback != null) {
            callback.onConfirm(this);
         }

      });
   }

   @Override
   public void setView() {
      TextView titleView = (TextView)this._$_findCachedViewById(R.id.vCheckDialogTitle);
      titleView.setText(this.title);
      // 8 is View.GONE, so empty content gives up its space; 0 is View.VISIBLE, which restores the
      // view when content is non-empty.
      if (this.content.length() <= 0) {
         TextView contentView = (TextView)this._$_findCachedViewById(R.id.vCheckDialogContent);
         contentView.setVisibility(8);
      } else {
         int contentId = R.id.vCheckDialogContent;
         TextView contentView = (TextView)this._$_findCachedViewById(contentId);
         contentView.setText(this.content);
         contentView = (TextView)this._$_findCachedViewById(contentId);
         contentView.setVisibility(0);
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public interface CheckDialogListener {
      void onConfirm(DialogFragment dialog);
   }
}
