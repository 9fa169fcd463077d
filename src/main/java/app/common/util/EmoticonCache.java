package app.common.util;

import android.app.Application;
import android.text.TextUtils;

import app.storage.MmkvStore;
import app.text.StringUtils;
import app.proto.EmoticonIcon;
import app.proto.EmoticonInfo;
import app.service.ServiceLocator;

import com.dalvenix.core.app.BaseApp;

import kotlinx.coroutines.GlobalScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static state shared by EmoticonDownloadListener: pendingCount is set per batch and
 * downloadedCount rises by one per finished download.
 */
public final class EmoticonCache {
    public static final Companion Companion = new Companion();
    public static String cacheDir = "";
    public static int downloadedCount;
    public static boolean initializing;
    public static int pendingCount;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resolves the directory once and caches it; an empty cacheDir means not yet resolved.
         */
        public final String getCacheDir() {
            if (EmoticonCache.cacheDir.length() == 0) {
                Application context = BaseApp.getContext();
                File externalCacheDir = context.getExternalCacheDir();
                File file = new File(externalCacheDir, "/emoticon/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String absolutePath = file.getAbsolutePath();
                EmoticonCache.cacheDir = absolutePath;
            }
            return EmoticonCache.cacheDir;
        }

        /**
         * Returns the expected path even when the file is absent, so callers must check existence;
         * a missing file only triggers a background load.
         */
        public final String getEmoticonPath(long emoticonId, long detailId) {
            String path = getCacheDir() + '/' + emoticonId + '/' + detailId;
            if (!StringUtils.isFileExists(path)) {
                initEmoticons();
            }
            return path;
        }

        // Starts loading the emoticon data unless a load is already running.
        public final synchronized void initEmoticons() {
            if (!EmoticonCache.initializing) {
                boolean notInitialized = true;
                if (MmkvStore.INSTANCE.getString("is_init_emoticon").length() != 0) {
                    notInitialized = false;
                }
                // Within the outer check initializing is false, so this condition always holds and
                // the config flag never blocks a load.
                if (notInitialized || !EmoticonCache.initializing) {
                    EmoticonCache.initializing = true;
                    kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new EmoticonMsgCoroutine().run(cont));
                }
            }
        }

        /**
         * Stores the version first, then queues only icons that have a URL and whose files are
         * absent. With 5 icons and 2 on disk, pendingCount becomes 3.
         */
        public final void downloadEmoticon(EmoticonInfo emoticonInfo) {
            MmkvStore.INSTANCE.putLong("Emoticon_" + emoticonInfo.emoticonId, emoticonInfo.emoVersion);
            ArrayList missingIcons = new ArrayList();
            EmoticonIcon[] icons = emoticonInfo.icons;
            if (icons != null) {
                for (EmoticonIcon emoticonIcon : icons) {
                    // An icon without a URL (proto's "" when the field is absent) cannot be fetched
                    // and is not queued; OkHttp would reject the URL and stop the whole batch.
                    if (emoticonIcon != null && !TextUtils.isEmpty(emoticonIcon.emoDetailIcon) && !StringUtils.isFileExists(getCacheDir() + '/' + emoticonInfo.emoticonId + '/' + emoticonIcon.emoDetailId)) {
                        missingIcons.add(emoticonIcon);
                    }
                }
            }
            // Both counts restart when no earlier batch is still in flight; otherwise this set is
            // added to the running total.
            if (EmoticonCache.downloadedCount >= EmoticonCache.pendingCount) {
                EmoticonCache.downloadedCount = 0;
                EmoticonCache.pendingCount = 0;
            }
            EmoticonCache.pendingCount += missingIcons.size();
            Iterator iterator = missingIcons.iterator();
            while (iterator.hasNext()) {
                EmoticonIcon icon = (EmoticonIcon) iterator.next();
                String path = getCacheDir() + '/' + emoticonInfo.emoticonId + '/' + icon.emoDetailId;
                // Checked again before each download; a skipped icon is never counted, which keeps
                // the batch from completing.
                if (!StringUtils.isFileExists(path)) {
                    FileDownloader downloader = FileDownloader.getInstance();
                    downloader.download(icon.emoDetailIcon, path, new EmoticonDownloadListener());
                }
            }
        }
    }
}
