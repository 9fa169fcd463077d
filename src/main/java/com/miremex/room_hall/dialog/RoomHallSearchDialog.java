/*
 * Dialog for entering a code typed across five EditText boxes. A shared currentIndex tracks the
 * active box: touching a box sets it, typing moves it forward and raises the keyboard on the next
 * box, and the delete key moves it back and clears the box behind. Once the last box gets text,
 * the boxes are joined after a short delay and passed to the OnCodeCompleteListener, then the
 * keyboard is hidden. setListener needs the view to exist, since it finds the boxes through the
 * view cache.
 */
package com.miremex.room_hall.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.miremex.R;
import com.sd.modules.common.base.SelfBaseDialog;

import app.common.util.TextWatcherHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.blankj.utilcode.util.KeyboardUtils;

public final class RoomHallSearchDialog extends SelfBaseDialog {
    public static final int DEFAULT_INDEX = 0;
    public OnCodeCompleteListener completeListener;
    /**
     * Index into editTexts of the active box; the listeners decide where input goes from this
     * index, not from the box that sent the event.
     */
    public int currentIndex;
    /**
     * Filled in box order, which is also the character order of the submitted code.
     */
    public final List<EditText> editTexts = new ArrayList();
    public HashMap<Integer, View> viewCache;

    public interface OnCodeCompleteListener {
        void onComplete(String str);
    }

    @Override
    public int animatorStyle() {
        return R.style.BottomToTopWindowAnimation;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_dialog_search;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared so that a delayed submit running after dismissal calls no listener.
        this.completeListener = null;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void setListener() {
        super.setListener();
        this.editTexts.add((EditText) _$_findCachedViewById(R.id.vGameDialogSearchEd1));
        this.editTexts.add((EditText) _$_findCachedViewById(R.id.vGameDialogSearchEd2));
        this.editTexts.add((EditText) _$_findCachedViewById(R.id.vGameDialogSearchEd3));
        this.editTexts.add((EditText) _$_findCachedViewById(R.id.vGameDialogSearchEd4));
        this.editTexts.add((EditText) _$_findCachedViewById(R.id.vGameDialogSearchEd5));
        // Delete on a box steps back to the previous box and clears it
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    RoomHallSearchDialog dialog = RoomHallSearchDialog.this;
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        int index = dialog.currentIndex;
                        if (index > 0) {
                            // On the last box while it holds text, only deselect the boxes and
                            // return false, so the box's own delete removes the text; currentIndex
                            // stays put.
                            if (index == dialog.editTexts.size() - 1) {
                                CharSequence text = dialog.editTexts.get(index).getText();
                                if (text.length() > 0) {
                                    for (EditText it : dialog.editTexts) {
                                        it.setSelected(false);
                                    }
                                    return false;
                                }
                            }
                            // Otherwise step back, for example from index 3 to 2, clear box 2 and
                            // put the keyboard on it.
                            int previous = --dialog.currentIndex;
                            dialog.editTexts.get(previous).getText().clear();
                            KeyboardUtils.showSoftInput(dialog.editTexts.get(dialog.currentIndex));
                        }
                    }
                }
                // Returning false lets the EditText also handle the key as usual.
                return false;
            }
        };
        // count is five here and is captured by the text listener below.
        final int count = this.editTexts.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            this.editTexts.get(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Tapping a box makes it the active one; returning false keeps normal focus
                    // and cursor handling.
                    RoomHallSearchDialog.this.currentIndex = index;
                    return false;
                }
            });
            this.editTexts.get(i).setOnKeyListener(keyListener);
        }
        TextWatcherHelper textWatcherHelper = new TextWatcherHelper();
        for (EditText it : this.editTexts) {
            textWatcherHelper.bind(it);
        }
        textWatcherHelper.listener = new TextWatcherHelper.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int changed) {
                // Empty text, such as the text left when delete clears a box, moves nothing.
                if (sequence.length() != 0) {
                    RoomHallSearchDialog dialog = RoomHallSearchDialog.this;
                    int index = dialog.currentIndex;
                    // Filling the last box (index 4) submits; any other box advances, so text in
                    // box 1 moves currentIndex to 2.
                    if (index == count - 1) {
                        // Last box filled: collect the code and submit it
                        View view = dialog.getView();
                        if (view != null) {
                            // After 200 ms the boxes' texts are joined in list order, sent to the
                            // listener if one is still set, and the keyboard is hidden.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    StringBuilder code = new StringBuilder();
                                    Iterator<EditText> iterator = RoomHallSearchDialog.this.editTexts.iterator();
                                    while (iterator.hasNext()) {
                                        code.append(iterator.next().getText());
                                    }
                                    OnCodeCompleteListener listener = RoomHallSearchDialog.this.completeListener;
                                    if (listener != null) {
                                        listener.onComplete(code.toString());
                                    }
                                    KeyboardUtils.hideSoftInput(RoomHallSearchDialog.this.mActivity);
                                }
                            }, 200L);
                        }
                    } else {
                        int next = dialog.currentIndex = index + 1;
                        KeyboardUtils.showSoftInput(dialog.editTexts.get(next));
                    }
                }
            }
        };
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazy id cache: a miss falls back to the root view's findViewById, and before the view
        // exists the lookup returns null without caching.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void setView() {
    }
}
