/*
 * Mirrors DownloadTask events on one LaunchButton by changing its text and its
 * DownloadProgressShape progress, and asks it for the install prompt on completion. DownloadTask
 * reaches it through the listener set DownloadManager2 keeps for the URL.
 */
package app.download.ui;

import android.annotation.SuppressLint;

import app.download.core.DownloadStateListener;
import app.logging.Logger;
import app.proto.GameInfo2;

import com.sd.modules.common.widget.LaunchButton;

/**
 * 用于接收下载状态的listener，用于更新启动按钮的状态
 */
public final class LaunchButtonDownloadListener implements DownloadStateListener {

    private final LaunchButton button;

    public LaunchButtonDownloadListener(LaunchButton button) {
        this.button = button;
    }

    @Override
    public void onComplete(boolean complete) {
        Logger.debugGlobal("下载已完成");
        button.setText("安装");
        DownloadProgressShape helper = button.getMDownloadUIHelper();
        if (helper != null) {
            helper.setProgress(0);
        }
        // DownloadTask passes true to only one listener per finished download, so only one button
        // shows the prompt, while the others just switch their text.
        if (!complete) return;

        GameInfo2 gameInfo = button.getGameInfo();
        String gamePath = "";
        if (gameInfo != null) {
            gamePath = gameInfo.gamePath;
        }
        // A missing game or path falls back to an empty path.
        if (gamePath == null) {
            gamePath = "";
        }
        button.showInstallPrompt(gamePath);
    }

    @Override
    public void onCancel() {
        DownloadProgressShape helper;
        // The text is refreshed only when setProgress reports that the progress really moved back
        // to 0.
        if ((helper = button.getMDownloadUIHelper()) != null && helper.setProgress(0)) {
            button.updateButtonText();
        }
        Logger.debugGlobal("下载已取消");
    }

    @Override
    public void onReset() {
        DownloadProgressShape helper = button.getMDownloadUIHelper();
        if (helper != null) {
            helper.setProgress(0);
        }
        button.updateButtonText();
    }

    @Override
    public void onPause() {
        Logger.debugGlobal("下载已暂停");
        button.setText("继续");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgress(int progress) {
        DownloadProgressShape helper = button.getMDownloadUIHelper();
        if (helper != null) {
            // The text changes only when the value does, so repeated percentages cause no text
            // update.
            if (helper.setProgress(progress)) {
                button.setText(progress + "%");
            }
        }
    }
}
