/*
 * Click handler for the settings screen's clear-cache confirmation dialog: cancel just dismisses,
 * while confirm deletes a fixed folder under the external storage root and the app's external
 * cache directory through CacheUtil, then sets the cache size label to the cleared text and
 * dismisses.
 */
package app.user.setting;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.setting.SettingActivity;

import app.common.util.CacheUtil;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CacheClearClickListener implements OnBtnClickListener<Object> {

  @Override // com.sd.modules.common.base.OnBtnClickListener
  public void clickBtn(SelfBaseDialog selfBaseDialog, View view, Object info) {
    if (selfBaseDialog == null) {
      Intrinsics.checkNotNullParameter(selfBaseDialog, "dialog");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    // Any view id other than the two dialog buttons is ignored and leaves the dialog open.
    int id = view.getId();
    if (id == R.id.vDialogCancelBtn) {
      selfBaseDialog.dismiss();
    } else if (id == R.id.vDialogSureBtn) {
      CacheUtil cacheUtil = CacheUtil.getInstance(this.activity);
      // A null from getInstance throws here, before any file is touched.
      Objects.requireNonNull(cacheUtil);
      // The two deletions pass different boolean flags to deleteRecursive; keep each flag with its
      // own path when editing.
      cacheUtil.deleteRecursive(Environment.getExternalStorageDirectory() + "/MarsGame", false);
      // getExternalCacheDir can return null when external storage is unavailable; the external
      // cache directory is then skipped.
      File externalCacheDir = cacheUtil.context.getExternalCacheDir();
      if (externalCacheDir != null) {
        cacheUtil.deleteRecursive(externalCacheDir.getAbsolutePath(), true);
      }
      // The label is changed only after both deletions have returned.
      TextView cacheSizeView = (TextView) this.activity._$_findCachedViewById(R.id.vHomeMeCache);
      Intrinsics.checkExpressionValueIsNotNull(cacheSizeView, "vHomeMeCache");
      cacheSizeView.setText(this.activity.getString(R.string.user_cache_size_clear));
      selfBaseDialog.dismiss();
    }
  }

  public CacheClearClickListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }

  public final SettingActivity activity;
}
