/*
 * Click handler that, for a logged-in user, opens the soft keyboard and focuses the activity's
 * vGameDetailInput field. When checkIsNotLogin returns true, the click ends there.
 */
package app.ui.gamedetail;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sd.modules.common.base.dialog.LaunchGameUtil;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.GameDetailActivity;

public final class CommentInputClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public CommentInputClickListener(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (LaunchGameUtil.INSTANCE.checkIsNotLogin()) {
            return;
        }
        // The keyboard is requested before focus moves, and the field is looked up through the
        // activity's cached-view lookup on each click.
        KeyboardUtils.showSoftInput(this.activity);
        ((EditText) this.activity._$_findCachedViewById(R.id.vGameDetailInput)).requestFocus();
    }
}
