/*
 * Handles taps in both emoticon lists of an ExpressionFragment, chosen by kind: 0 selects a group
 * and 1 sends an icon. It works only through the fragment's public fields and adapters, so the
 * target must be an ExpressionFragment whose lists are already filled. A send starts the cooldown
 * timer and builds a chat message naming the selected group and the tapped icon. It then hands the
 * ids to the fragment's send listener or, if there is none, launches a presenter request chosen by
 * sendType.
 */
package com.miremex.emoticon.expression;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.emoticon.ExpressionCountdown;
import app.emoticon.ExpressionPresenter;
import app.emoticon.ExpressionSendComplaints;
import app.emoticon.ExpressionSendSquare;
import com.sd.modules.common.base.SelfBasePresenter;

import app.proto.ChatMessage2;
import app.proto.EmoticonIcon;
import app.proto.EmoticonInfo;
import app.proto.EmoticonRef;
import app.proto.SquareInfo;

public final class ExpressionItemClickListener implements OnItemClickListener {
    /**
     * 0 for the group strip and 1 for the icon grid.
     */
    public final int kind;
    /**
     * Declared as Object but cast to ExpressionFragment in every handled case.
     */
    public final Object target;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 0: {//表情组
                ExpressionIconAdapter iconAdapter = ((ExpressionFragment) target).iconAdapter;
                // Redraws every row, so the old highlight clears along with the new one appearing.
                iconAdapter.selectedPosition = position;
                iconAdapter.notifyDataSetChanged();

                // Refills the grid and panels for the tapped group, then points the unlock dialog
                // at it.
                EmoticonInfo iconTemp = (EmoticonInfo) ((ExpressionFragment) target).iconAdapter.getItem(position);
                ((ExpressionFragment) target).showUnlockInfo(iconTemp);
                ((ExpressionFragment) target).selectedEmoticonId = iconTemp.emoticonId;
                break;
            }
            case 1: {//表情
                ExpressionFragment targetTemp = (ExpressionFragment) target;
                // During cooldown, the first tap after a send shows the toast and clears sending;
                // later taps in the same cooldown are ignored silently.
                if (targetTemp.cooling) {
                    if (targetTemp.sending) {
                        targetTemp.sending = false;
                        SelfBasePresenter presenter = (ExpressionPresenter) targetTemp.mPresenter;
                        if (presenter != null) {
                            presenter.toast("发言太频繁了，请休息一下");
                        }
                    }
                } else {
//                        设置防抖时间，避免短时间内多次触发
                    ((ExpressionFragment) target).sending = true;
                    // Built once as a 3,000 ms countdown ticking every 1,000 ms, then restarted
                    // from the full length on each accepted send.
                    if (((ExpressionFragment) target).cooldownTimer == null) {
                        ((ExpressionFragment) target).cooldownTimer = new ExpressionCountdown((ExpressionFragment) target, 3_000L, 1_000L);
                    }

                    CountDownTimer timer = ((ExpressionFragment) target).cooldownTimer;
                    if (timer != null) {
                        timer.start();
                    }

                    ChatMessage2 chatMsg = new ChatMessage2();
                    EmoticonRef emoticonRef = new EmoticonRef();

                    ExpressionIconAdapter iconAdapter = ((ExpressionFragment) target).iconAdapter;
                    // The group id comes from the strip's selected row, not from the grid, so it
                    // is correct only while the grid shows that group's icons, which
                    // showUnlockInfo keeps in step.
                    emoticonRef.emoticonId = ((EmoticonInfo) iconAdapter.getItem(iconAdapter.selectedPosition)).emoticonId;
                    emoticonRef.emoticonItemId = ((EmoticonIcon) ((ExpressionFragment) target).contentAdapter.getItem(position)).emoDetailId;
                    chatMsg.emoticon = emoticonRef;

                    SquareInfo sendMessage = ((ExpressionFragment) target).sendMessage;
                    // Square sends wrap the chat message in the fragment's reused SquareInfo.
                    sendMessage.comMsg = chatMsg;

                    ExpressionFragment.ExpressionSendListener callback = ((ExpressionFragment) target).sendListener;
                    // A send listener takes priority over sendType, and the presenter is never
                    // called when one is set.
                    if (callback != null) {
                        callback.onExpressionSend(emoticonRef.emoticonId, emoticonRef.emoticonItemId);
                    } else {
                        // Type 2 sends only the chat message and type 3 sends the wrapping
                        // SquareInfo; by this point the cooldown has already started, even for
                        // types that send nothing.
                        switch (((ExpressionFragment) target).sendType) {
                            case 2: {
                                ExpressionPresenter mPresenter = (ExpressionPresenter) ((ExpressionFragment) target).mPresenter;
                                if (mPresenter != null) {
                                    // Copied into a local so the lambda captures a fixed value.
                                    int type = ((ExpressionFragment) target).sendType;
                                    mPresenter.launch((scope, continuation) -> new ExpressionSendComplaints(mPresenter, chatMsg, type).sendComplaintsMessage(continuation));
                                }
                                break;
                            }
                            case 3: {
                                ExpressionPresenter mPresenter = (ExpressionPresenter) ((ExpressionFragment) target).mPresenter;
                                if (mPresenter != null) {
                                    int type = ((ExpressionFragment) target).sendType;
                                    mPresenter.launch((scope, continuation) -> new ExpressionSendSquare(mPresenter, sendMessage, type).sendSquareMessage(continuation));
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default:
                throw null;
        }

    }

    public ExpressionItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
