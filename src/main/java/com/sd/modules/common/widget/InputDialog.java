/*
 * A text-input dialog whose title and button label come from the "title" and "btnText" arguments,
 * with outside-touch cancelling set from "cancelOutsideEnable". onCreate copies the arguments into
 * fields, setView writes the title and chooses the button label, and setListener wires the OK and
 * cancel buttons. OK sends the trimmed text of etMsg to InputDialogListener.onConfirm, or shows a
 * toast when nothing is left; only cancel dismisses the dialog. onDismiss drops the listener, and
 * views are found through an id-to-view map that is cleared with the view.
 */
package com.sd.modules.common.widget;

import app.util.AppUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;


import kotlin.text.StringsKt;

public final class InputDialog extends SelfBaseDialog {
   public HashMap viewCache;
   public String title = "";
   public String buttonText = "";
   /**
    * True when no arguments are given; with arguments, a missing cancelOutsideEnable key reads as
    * false.
    */
   public boolean cancelOutsideEnabled = true;
   public InputDialogListener listener;

   @Override
   public int getContentViewId() {
      return R.layout.common_input_dialog;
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
         String titleArg = arguments.getString("title");
         String titleValue;
         // A missing title or btnText becomes an empty string, and an empty buttonText later
         // selects the default label.
         if (titleArg != null) {
            titleValue = titleArg;
         } else {
            titleValue = "";
         }

         this.title = titleValue;
         String buttonArg = arguments.getString("btnText");
         String buttonValue;
         if (buttonArg != null) {
            buttonValue = buttonArg;
         } else {
            buttonValue = "";
         }

         this.buttonText = buttonValue;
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
      // Clearing the listener after super.onDismiss means clicks on a closing dialog reach
      // nothing.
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
         EditText input = (EditText)this._$_findCachedViewById(R.id.etMsg);
         Editable text = input.getText();
         // The text is passed through StringsKt.trim before the empty check, and the listener receives that
         // result.
         String message = StringsKt.trim(text).toString();
         boolean isEmpty;
         if (message != null && message.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         // Input of two spaces trims to an empty string and only shows the toast, while "  hi "
         // reaches onConfirm as "hi". The dialog stays open either way, so the listener must
         // dismiss it.
         if (isEmpty) {
            AppUtils.showToast("请输入内容再提交");
         } else {
            InputDialog.InputDialogListener callback = this.listener;
            if (callback != null) {
               callback.onConfirm(this, message);
            }
         }

      });
      ((TextView)this._$_findCachedViewById(R.id.tvCancel)).setOnClickListener((v) -> {
         InputDialog.InputDialogListener callback = this.listener;
         if (callback != null) {
            callback.onCancel();
         }

         // Cancel notifies first and then dismisses, so the listener is still set when onCancel
         // runs.
         this.dismiss();
      });
   }

   @Override
   public void setView() {
      TextView textView = (TextView)this._$_findCachedViewById(R.id.tvSingleTitle);
      textView.setText(this.title);
      textView = (TextView)this._$_findCachedViewById(R.id.tvOk);
      boolean noButtonText = TextUtils.isEmpty(this.buttonText);
      CharSequence buttonLabel;
      // TextUtils.isEmpty is true for an absent or empty btnText, which then falls back to the
      // common_confirm string.
      if (noButtonText) {
         buttonLabel = this.getStringV2(R.string.common_confirm);
      } else {
         buttonLabel = this.buttonText;
      }

      textView.setText(buttonLabel);
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public interface InputDialogListener {
      void onConfirm(InputDialog dialog, String message);

      void onCancel();
   }
}
