/*
 * Turns six single-character text boxes into one code entry field that moves from box to box as
 * digits are typed or deleted. The constructor inflates the child layout, and onFinishInflate
 * collects the six boxes in order and attaches one shared key listener and one shared text watcher
 * to all of them. Both handlers steer by the shared currentIndex rather than by which box fired.
 * When the last box receives text, completed is set, and 200 ms later the box texts are joined and
 * passed to the listener. Tapping the overlay view reopens the keyboard on the current box until
 * the code is complete.
 */
package com.sd.modules.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sd.modules.user.R;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 【验证码】输入View
 */
public final class VerificationCodeLayout extends ConstraintLayout {
    /**
     * 起始位
     */
    public static final int START_INDEX = 0;
    /**
     * EditText列表
     */
    public final List<EditText> editTexts = new ArrayList<>();
    /**
     * 全部输入完成Listener
     */
    public OnInputCompleteListener listener;
    /**
     * 当前输入位数
     */
    public int currentIndex;
    /**
     * 是否完成
     */
    public boolean completed;
    /**
     * 按id查找过的View缓存
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Only this XML constructor exists. It inflates the child layout into this view with
     * attachToRoot true, so the id lookups in onFinishInflate find this view's own children.
     */
    public VerificationCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.user_inflate_verification_code, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A tap reopens the keyboard on the box at currentIndex. Once completed is true the tap
        // does nothing, and nothing in this class sets completed back to false.
        _$_findCachedViewById(R.id.vVerificationCodeInputMark).setOnClickListener(v -> {
            if (!completed) {
                KeyboardUtils.showSoftInput(editTexts.get(currentIndex));
            }
        });

        // List order is digit order: index 0 is the first box, and the final string is built by
        // iterating the list in this order.
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt1));
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt2));
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt3));
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt4));
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt5));
        editTexts.add((EditText) _$_findCachedViewById(R.id.vEt6));

        // 设置按键监听-删除
        final View.OnKeyListener mKeyListener = (v, keyCode, event) -> {
            // Only delete key-down events are handled. Returning false in every branch lets the
            // EditText still perform its own deletion.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (currentIndex > START_INDEX) {
                    // 判断是否是最后一位验证码
                    if (currentIndex == editTexts.size() - 1 && editTexts.get(currentIndex).getText().length() > 0) {
                        for (EditText editText : editTexts) {
                            editText.setSelected(false);
                        }
                        return false;
                    }
                    // Stepping back and clearing means one press removes the previous digit. The
                    // clear fires onTextChanged with empty text, which returns early, so the index
                    // is not pushed forward again.
                    final int index = --currentIndex;
                    editTexts.get(index).getText().clear();
                    KeyboardUtils.showSoftInput(editTexts.get(currentIndex));
                }
            }
            return false;
        };

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The index is read before any increment. Empty text, such as the result of a
                // clear, is ignored so that deletions never advance.
                final int position = currentIndex;
                if ((s == null || s.length() == 0)) {
                    return;
                }
                // 已经是最后一位则不自增
                if (position == editTexts.size() - 1) {
                    completed = true;
                    // After 200 ms the runnable joins all box texts in list order, for example "1"
                    // through "6" become "123456". It calls the listener only if one is set, then
                    // hides the keyboard from the box at currentIndex.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final StringBuilder buffer = new StringBuilder();
                            for (final EditText editText : editTexts) {
                                buffer.append(editText.getText());
                            }
                            if (listener != null) {
                                listener.onInputComplete(buffer.toString());
                            }
                            KeyboardUtils.hideSoftInput(editTexts.get(currentIndex));
                        }
                    }, 200);
                } else {
                    // Pre-increment moves to the next box first, so the keyboard opens on the box
                    // that should receive the next digit.
                    KeyboardUtils.showSoftInput(editTexts.get(++currentIndex));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // The same two handler instances are shared by all six boxes, which is why they rely on
        // currentIndex rather than on the view argument.
        for (EditText editText : editTexts) {
            editText.setOnKeyListener(mKeyListener);
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * 设置输入全部位数完成Listener
     *
     * @param listener 输入全部位数完成Listener
     */
    public final void setOnInputCompleteListener(OnInputCompleteListener listener) {
        // Only one listener is held; a later call replaces it, and null silences the completion
        // callback.
        this.listener = listener;
    }

    /**
     * 按id查找View，并缓存查找结果
     */
    public View _$_findCachedViewById(int id) {
        // The cache map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A lookup that returns null is stored as null, so the next call for that id repeats
        // findViewById.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * 输入完成Listener
     */
    public interface OnInputCompleteListener {
        /**
         * 输入完成
         * @param content 验证码内容
         */
        void onInputComplete(String content);
    }
}
