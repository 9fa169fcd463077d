/*
 * Handles the two buttons of a TwoBtnNormalDialog on behalf of one LaunchButton. The left one
 * launches InsertGameCoroutine with the game id, reports an event and posts a GameBean with the
 * game path; the right one reports another event and starts the download through the button.
 */
package app.download.ui;

import app.service.ServiceLocator;
import android.view.View;

import app.core.CoreUtils;
import app.proto.GameInfo2;
import app.report2.ReportService2;

import com.sd.modules.common.base.bean.GameBean;
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog;
import com.sd.modules.common.widget.LaunchButton;

import kotlinx.coroutines.GlobalScope;

/**
 * 用于处理下载提示点击事件的实现类
 */
public final class LaunchDialogClickListener extends TwoBtnNormalDialog.OnBtnClickListener {

    private final LaunchButton button;

    public LaunchDialogClickListener(LaunchButton button) {
        this.button = button;
    }

    @Override
    public boolean clickLeftBtn(TwoBtnNormalDialog dialog, View view) {
        GameInfo2 gameInfo = button.getGameInfo();
        // gameId stays 0 when the button has no game info.
        long gameId = 0;
        if (gameInfo != null) {
            gameId = gameInfo.gameId;
        }
        InsertGameCoroutine insertGame = new InsertGameCoroutine(gameId);
        // GlobalScope ties the coroutine to no lifecycle, so it is not cancelled with the dialog
        // or view, and this click returns before it ends.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> insertGame.invoke(cont));
        ServiceLocator.getService(ReportService2.class).reportEvent("v1_0_download_WifiDownload_click");
        GameInfo2 pathGameInfo = button.getGameInfo();
        // Game info is read again here; without it no GameBean is posted, while the coroutine
        // above still runs with id 0.
        if (pathGameInfo != null) {
            String gamePath = pathGameInfo.gamePath;
            if (gamePath == null) {
                gamePath = "";
            }
            CoreUtils.post(new GameBean(gamePath));
        }
        return super.clickLeftBtn(dialog, view);
    }

    @Override
    public boolean clickRightBtn(TwoBtnNormalDialog dialog, View view) {
        ServiceLocator.getService(ReportService2.class).reportEvent("v1_0_download_ContinueDownload_click");
        LaunchButton launchButton = button;
        GameInfo2 gameInfo = this.button.getGameInfo();
        String gamePath = "";
        if (gameInfo != null) {
            gamePath = gameInfo.gamePath;
        }
        if (gamePath == null) {
            gamePath = "";
        }
        launchButton.onDownloadStarted(gamePath);
        // Unlike the left button, the base class handler is not called.
        return true;
    }
}
