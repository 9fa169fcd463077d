/*
 * Click handler that closes the chat activity's popup window, doing nothing when that field is
 * null.
 */
package app.chat.message;

import android.view.View;
import android.widget.PopupWindow;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;

public final class DismissPopupClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    public final void onClick(View view) {
        PopupWindow popup = this.activity.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

    }

    public DismissPopupClickListener(ChatDetailActivity activity) {
        this.activity = activity;
    }
}
