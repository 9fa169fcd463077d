/*
 * Confirm handler for a two-button dialog that clears a game's download and then asks the
 * fragment's presenter to delete the game at the given list position. An active download is
 * cancelled. Otherwise the cached file is deleted if it exists, or any leftover tasks are
 * cancelled. In both cases the task is finished.
 */
package app.start.dialog;

import android.view.View;

import app.download.core.DownloadManager2;
import app.proto.GameInfo2;

import com.sd.modules.common.base.dialog.TwoBtnNormalDialog;
import com.sd.modules.start.ui.StartGameFragment;

import java.io.File;

public final class DeleteGameFileListener extends TwoBtnNormalDialog.OnBtnClickListener {

    public final StartGameFragment fragment;
    public final GameInfo2 gameInfo;
    public final int position;

    public DeleteGameFileListener(StartGameFragment fragment, GameInfo2 gameInfo, int position) {
        this.fragment = fragment;
        this.gameInfo = gameInfo;
        this.position = position;
    }

    @Override
    public boolean clickRightBtn(TwoBtnNormalDialog dialog, View view) {
        // 删除下载的文件 或取消相关下载
        String gamePath = gameInfo.gamePath;
        // A null path becomes empty so the download manager calls always get a non-null key.
        if (gamePath == null) {
            gamePath = "";
        }
        if (DownloadManager2.getInstance().isDownloading(gamePath)) {
            DownloadManager2.getInstance().cancelTasks(gamePath);
            DownloadManager2.getInstance().finishTask(gamePath);
        } else {
            File file = DownloadManager2.getCacheFile(gamePath);
            if (file.exists()) {
                file.delete();
            } else {
                DownloadManager2.getInstance().cancelTasks(gamePath);
            }

            DownloadManager2.getInstance().finishTask(gamePath);
        }
        // When the fragment has no presenter, only the file cleanup happens.
        StartGamePresenter presenter = (StartGamePresenter) (fragment.mPresenter);
        if (presenter != null) {
            presenter.delGame(gameInfo.gameId, position);
        }

        return true;
    }
}
