/*
 * Button handler that removes a game. When simulatorType is 100 it opens the system uninstall
 * screen for the game's package and tells the install manager. Otherwise it asks the fragment's
 * presenter to delete the game at the given position.
 */
package app.start.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.download.core.AppInstallManager;
import app.proto.GameInfo2;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.start.ui.StartGameFragment;
import com.dalvenix.core.app.BaseApp;

public final class UninstallClickListener implements OnBtnClickListener<Object> {
    @Override
    public void clickBtn(SelfBaseDialog dialog, View view, Object any) {
        if (gameInfo.simulatorType == 100) {
            AppInstallManager instance = AppInstallManager.getInstance();
            String packageName = gameInfo.packageName;
            // ask the system to uninstall the package
            Uri uri = Uri.fromParts("package", packageName, null);
            Intent intent = new Intent("android.intent.action.DELETE", uri);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.getContext().startActivity(intent);
            // The manager is notified as soon as the request is sent, before the user confirms the
            // uninstall.
            instance.onUninstallRequested(packageName);
        } else {
            // When the fragment has no presenter, the click does nothing.
            StartGamePresenter presenter = (StartGamePresenter) (fragment.mPresenter);
            if (presenter != null) {
                presenter.delGame(gameInfo.gameId, position);
            }
        }
    }

    public final StartGameFragment fragment;
    public final GameInfo2 gameInfo;
    public final int position;

    public UninstallClickListener(StartGameFragment fragment, GameInfo2 gameInfo, int position) {
        this.fragment = fragment;
        this.gameInfo = gameInfo;
        this.position = position;
    }

}
