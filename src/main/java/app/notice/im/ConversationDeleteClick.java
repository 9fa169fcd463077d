/*
 * Click handler for the delete entry of a conversation row's popup: it opens a DelMsgDialog and
 * closes the popup. The row's item is read from the adapter at click time. When the user confirms,
 * that item's conversation ID is searched for in the adapter's current data. The IM SDK then
 * deletes the conversation, with a DeleteConversationCallback holding the found row so the view
 * can remove it on success. The dialog is dismissed after confirm in every case.
 */
package app.notice.im;

import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miremex.notice.ui.NoticesFragment;
import com.miremex.notice.ui.chat.DelMsgDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import app.notice.ui.chat.NoticesModel;
import app.im.IMManager;

public final class ConversationDeleteClick implements View.OnClickListener {
    public final NoticesFragment fragment;
    /**
     * Row index at click time; it is used only to read the item, since the deletion uses the index
     * found again.
     */
    public final int position;
    public final PopupWindow popup;


    public final void onClick(View view) {
        DelMsgDialog dialog = new DelMsgDialog();
        BaseQuickAdapter shownAdapter = fragment.adapter;
        // A null adapter leaves chosen null, so confirming then only dismisses the dialog.
        Object chosen = shownAdapter != null ? shownAdapter.getItem(position) : null;
        dialog.confirmListener = new DelMsgDialog.ConfirmListener() {
            public void onClick() {
                BaseQuickAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The item is the one shown when the dialog opened; its current row is
                    // looked up again by conversation ID in case the list has changed since.
                    NoticesModel conversationInfo = (NoticesModel) chosen;
                    if (conversationInfo != null) {
                        V2TIMConversation conversation = conversationInfo.conversation;
                        if (conversation != null) {
                            String conversationId = conversation.getConversationID();
                            // For example, if the conversation was at row 4 when the popup opened
                            // and one row was inserted above it, the search returns 5 and row 5 is
                            // removed. A missing ID gives -1 and nothing is deleted.
                            int currentPosition = conversationId != null ? indexOfConversation(adapter, conversationId) : -1;
                            if (currentPosition >= 0) {
                                ConversationPresenter presenter = (ConversationPresenter) fragment.mPresenter;
                                if (presenter != null) {
                                    IMManager manager = IMManager.INSTANCE;
                                    DeleteConversationCallback callback = new DeleteConversationCallback(presenter, currentPosition);
                                    // The SDK call is skipped entirely when IMManager has no
                                    // IM listener, and the callback then never fires.
                                    if (manager.listener != null) {
                                        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback);
                                    }
                                }
                            }
                        }
                    }
                }
                dialog.dismiss();
            }
        };
        dialog.show(this.fragment.getFragmentManager(), DelMsgDialog.class.getSimpleName());
        this.popup.dismiss();
    }

    /**
     * Linear scan of the adapter data for the first NoticesModel whose conversation ID equals the
     * given one. Items of other types or with no conversation are skipped, and -1 means no match.
     */
    private static int indexOfConversation(BaseQuickAdapter adapter, String conversationId) {
        List data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof NoticesModel && ((NoticesModel) item).conversation != null
                    && conversationId.equals(((NoticesModel) item).conversation.getConversationID())) {
                return i;
            }
        }
        return -1;
    }

    public ConversationDeleteClick(NoticesFragment fragment, int position, PopupWindow popup) {
        this.fragment = fragment;
        this.position = position;
        this.popup = popup;
    }
}
