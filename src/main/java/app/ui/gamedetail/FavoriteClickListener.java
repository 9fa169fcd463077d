/*
 * Click handler for the favorite action. For a logged-in user, it shows a GameOrderDialog for the
 * game's id and then reports the favorite click event.
 */
package app.ui.gamedetail;

import app.service.ServiceLocator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.proto.GameInfo2;
import app.report2.ReportService2;
import com.sd.modules.common.base.dialog.LaunchGameUtil;
import com.sd.modules.game.ui.gameorder.dialog.GameOrderDialog;

public final class FavoriteClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final GameInfo2 game;

    public FavoriteClickListener(GameInfo2 gameInfo2, FragmentActivity fragmentActivity) {
        this.game = gameInfo2;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        if (LaunchGameUtil.INSTANCE.checkIsNotLogin()) {
            return;
        }
        // A null game skips the dialog but the event is still reported. A click from a user who is
        // not logged in returns earlier and reports nothing.
        if (this.game != null) {
            new GameOrderDialog(this.game.gameId, 0L).show(this.activity.getSupportFragmentManager(), "");
        }
        ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Favorite_click");
    }
}
