/*
 * Bottom-anchored dialog offering two labelled actions and a cancel. Button labels come from the
 * firstBtnTxt and secondBtnTxt arguments in onCreate, are written to the views in setView, and
 * clicks are wired in setListener. Each of the first two buttons calls the matching ActionListener
 * method, if one is set, and then dismisses; cancel only dismisses. Dismissal drops the listener,
 * so no further callback reaches it unless it is set again.
 */
package com.sd.modules.game.ui.gameorder.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.ImageTextView;
import com.sd.modules.game.R;

import java.util.HashMap;

public final class GameOrderHandleHintDialog extends SelfBaseDialog {

    public HashMap viewCache;
    /**
     * Set by the caller before the user taps; while null, button taps only close the dialog.
     */
    public ActionListener listener;
    public String firstBtnText = "";
    public String secondBtnText = "";

    @Override
    public int getContentViewId() {
        return R.layout.game_list_handle_hint_dialog;
    }

    @Override
    public int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String firstText = arguments.getString("firstBtnTxt");
            // A missing key yields an empty label instead of null. With no arguments bundle at
            // all, both labels keep their empty defaults.
            if (firstText == null) {
                firstText = "";
            }
            firstBtnText = firstText;

            String secondText = arguments.getString("secondBtnTxt");
            if (secondText == null) {
                secondText = "";
            }
            secondBtnText = secondText;
        }
    }

    @Override
    public void setView(){
        ((ImageTextView) _$_findCachedViewById(R.id.tvFirst)).setText(this.firstBtnText);
        ((ImageTextView) _$_findCachedViewById(R.id.tvSecond)).setText(this.secondBtnText);
    }

    @Override
    public void setListener() {
        ((ImageTextView) _$_findCachedViewById(R.id.tvFirst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionListener listener = GameOrderHandleHintDialog.this.listener;
                if (listener != null) {
                    listener.onFirstButtonClick(GameOrderHandleHintDialog.this);
                }

                // The listener runs before dismiss, while the dialog is still showing and the
                // listener field is still set.
                GameOrderHandleHintDialog.this.dismiss();
            }
        });
        ((ImageTextView) _$_findCachedViewById(R.id.tvSecond)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActionListener listener = GameOrderHandleHintDialog.this.listener;
                if (listener != null) {
                    listener.onSecondButtonClick(GameOrderHandleHintDialog.this);
                }

                GameOrderHandleHintDialog.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameOrderHandleHintDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        // Clearing here drops views of the destroyed hierarchy, so a recreated view is looked up
        // afresh instead of being served stale entries.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is cleared before the superclass handles dismissal, so it is released on
        // every dismissal path, not only after a button tap.
        this.listener = null;
        super.onDismiss(dialog);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, lookups return null and nothing is
            // cached. setView and setListener therefore need the view to be created first.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public interface ActionListener {

        void onSecondButtonClick(GameOrderHandleHintDialog dialog);

        void onFirstButtonClick(GameOrderHandleHintDialog dialog);
    }
}
