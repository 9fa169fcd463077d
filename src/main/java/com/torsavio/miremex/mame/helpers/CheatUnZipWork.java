/*
 * Background task that unzips the bundled cheat archive once the bundled files for the current app
 * version have been extracted. It first checks the "copyfile" plus version flag that
 * RomsManager.copyFiles sets. It then unzips root/cheat.zip into root/cheat when that folder is
 * missing or the isCnCheatZipV062 flag is unset, and sets the flag on success. A failure leaves
 * the flag unset, so a later run tries again.
 */
package com.torsavio.miremex.mame.helpers;

import com.torsavio.miremex.mame.utils.CheatUtils;

import app.text.StringUtils;
import app.storage.MmkvStore;
import app.task.Task;

import java.io.File;

public final class CheatUnZipWork extends Task {
    @Override
    public boolean isKeep() {
        return true;
    }

    @Override
    public void run() {
        String rootPath = RomsManager.getRootPath();
        File file = new File(RomsManager.getRootPath(), "/cheat");
        MmkvStore mmkvStore = MmkvStore.INSTANCE;
        // Builds the same key that RomsManager.copyFiles writes, for example "copyfile1.2.0";
        // until extraction has succeeded for this version there is no cheat.zip to unpack.
        if (mmkvStore.getBoolean(StringUtils.newBuilder("copyfile").append(RomsManager.getVersion()).toString(), false)) {
            boolean cheatUnzipped = mmkvStore.getBoolean("isCnCheatZipV062", false);
            if (!file.exists() || !cheatUnzipped) {
                CheatUtils.unZip(new File(rootPath + "/cheat.zip"), file.getAbsolutePath(), true, new CheatUtils.ZipCallback() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess() {
                        MmkvStore.INSTANCE.putBoolean("isCnCheatZipV062", true);
                    }
                });
            }
        }
    }

    @Override
    public String getTag() {
        return "CheatUnZipWork";
    }
}
