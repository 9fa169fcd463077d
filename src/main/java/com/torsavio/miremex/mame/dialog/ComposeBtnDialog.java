/*
 * Shows a popup, anchored to a given view, with four compose-key slots filled from the emulator's
 * current input data and a close icon. Each onShow call builds a new BaseDialog. Its findView
 * collects the four ComposeKeyView slots into viewList, and its show override gives inputs to
 * those slots in order before the popup appears. Closing through dismissTip asks the on-screen
 * InputView to update its compose button, and onDismiss resumes the emulator.
 */
package com.torsavio.miremex.mame.dialog;

import android.view.View;
import android.widget.ImageView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.base.BaseDialog;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputValue;
import com.torsavio.miremex.mame.views.ComposeKeyView;
import com.torsavio.miremex.mame.views.InputView;

import cn.bingoogolapple.transformerstip.TransformersTip;

import java.util.ArrayList;
import java.util.List;

public final class ComposeBtnDialog {

    ImageView vComposeClose;

    /**
     * Set in layout order by findView and null before that, so bindView adds nothing if it runs
     * first.
     */
    List<ComposeKeyView> viewList;

    private TransformersTip mDialog;

    private View anchorView;

    private boolean isOnline;

    public ComposeBtnDialog(View anchorView, boolean isOnline) {
        this.anchorView = anchorView;
        this.isOnline = isOnline;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Looks up one slot by id and appends it, so the order of the bindView calls decides which
     * input each slot receives.
     */
    void bindView(View contentView, int resId) {
        ComposeKeyView view = contentView.findViewById(resId);
        if (viewList != null)
            viewList.add(view);
    }

    public void onShow() {
        mDialog = new BaseDialog(anchorView, R.layout.mame_dialog_compose_btn, isOnline) {

            @Override
            public void onInitView(View contentView) {

            }

            @Override
            public void findView() {
                // Made new each time findView runs, so slots from an earlier popup never stay in
                // the list.
                viewList = new ArrayList();
                bindView(getContentView(), R.id.x1ComposeKeyView);
                bindView(getContentView(), R.id.x2ComposeKeyView);
                bindView(getContentView(), R.id.x3ComposeKeyView);
                bindView(getContentView(), R.id.x4ComposeKeyView);

                vComposeClose = getContentView().findViewById(R.id.vComposeClose);

            }

            @Override
            public TransformersTip show() {
                InputHandler handler = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputHandler();
                if (handler != null) {
                    List<InputValue> inputValues = handler.getAllInputData();
                    if (inputValues != null) {
                        // compose key inputs: group 5, types 10..13
                        List<InputValue> btnList = new ArrayList<>();
                        for (InputValue inputValue : inputValues) {
                            if (inputValue.getGroup() == 5 && (inputValue.getType() >= 10 && inputValue.getType() <= 13)) {
                                btnList.add(inputValue);
                            }
                        }

                        // Slots get the filtered inputs by position. With two matching inputs,
                        // slots one and two get them and slots three and four get null.
                        if (viewList != null) {
                            int j = 0;
                            for (Object item : viewList) {
                                ComposeKeyView composeKeyView = (ComposeKeyView) item;
                                composeKeyView.initParams(j < btnList.size() ? btnList.get(j) : null);
                                j++;
                            }
                        }
                    }
                }
                // The slots are set up before super.show(), so they are filled when the popup
                // appears. If the handler or its input list is null, the slots are left as they
                // are.
                return super.show();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Emulation resumes whenever this popup closes.
                EmulatorManager.INSTANCE.resume();
            }

            @Override
            public void setListener() {
                if (vComposeClose != null) {
                    vComposeClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            dismissTip();
                        }

                    });
                }
            }

            @Override
            public void dismissTip() {
                // The InputView updates its compose button before the base class dismisses the
                // popup. Clicks on the close icon also take this path.
                InputView inputView = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView();
                if (inputView != null) {
                    inputView.updateComposeBtn();
                }
                super.dismissTip();
            }
        }.show();
    }

    /**
     * Only later onShow calls use the new anchor, because a popup already built was given the old
     * value.
     */
    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
