/*
 * An about screen whose content depends on whether the build is debug/test. In debug/test builds
 * it shows the channel beside the stored install channel, and a long press on the logo opens the
 * server choice screen. In other builds it shows a version label. A click on the update entry runs
 * the UpdatePresenter's checker. Views are found through a lazily built id-to-view map, so repeat
 * lookups skip findViewById.
 */
package com.sd.modules.user.ui.aboutmars;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.EmptyView;
import com.sd.modules.user.R;

import app.core.CoreValue;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.util.StringEquals;
import app.update.check.UpdateCallback;
import app.update.check.UpdatePresenter;
import app.update.UpdateChecker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AboutMarsActivity extends BaseMvpActivity implements EmptyView {
  public HashMap _$_findViewCache;

  @Override public int getContentViewId() {
    return R.layout.user_activity_me_about;
  }

  /**
   * 初始化一些数据
   */
  @SuppressLint("SetTextI18n")
  @Override
  public void doPresenterInit() {
    super.doPresenterInit();
    // Debug/test builds show the channel and the install channel. If no install channel is stored,
    // the literal text "null" is shown.
    if (CoreValue.isDebugOrTest()) {
      TextView vHomeChannel = (TextView) _$_findCachedViewById(R.id.vHomeChannel);
      vHomeChannel.setText(
          CoreValue.channel + ":" + StringEquals.getString(self(), "InstallChannel", "null"));
    } else {
      TextView vHomeMeWhetherToOpen = (TextView) _$_findCachedViewById(R.id.vHomeMeWhetherToOpen);
      vHomeMeWhetherToOpen.setText(new StringBuilder().append(getString(R.string.user_format_version))
          .append(CoreValue.versionName).toString());
    }
  }

  @Override public BasePresenter createPresenter() {
    return new UpdatePresenter();
  }

  @Override public void setView() {
  }

  /**
   * The long-press listener is attached only in debug/test builds, so release builds have no path
   * to the server switch.
   */
  @Override public void setListener() {
    if (CoreValue.isDebugOrTest()) {
      ImageView vHomeMeImgLogo = (ImageView) _$_findCachedViewById(R.id.vHomeMeImgLogo);
      vHomeMeImgLogo.setOnLongClickListener(ServerChoiceLongClickListener.INSTANCE);
    }
  }

  /**
   * Only the check-for-updates view triggers anything. Any other view passed in is ignored.
   */
  public final void onClick(View v) {
    if (Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vHomeMeCheckForUpdates))) {
      UpdatePresenter updatePresenter = (UpdatePresenter) mPresenter;
      // Each null check below quietly skips the update check when the presenter, its activity or
      // its checker is missing.
      if (updatePresenter != null) {
        FragmentActivity activity = updatePresenter.getActivity();
        if (activity != null) {
          UpdateChecker updateChecker = updatePresenter.updater;
          if (updateChecker != null) {
            updateChecker.checkVersion(new UpdateCallback(updatePresenter), activity);
          }
        }
      }
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    // The map is created on first use, so clearing the cache before any lookup is harmless.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(id);
    // A missing id is also stored as null, so lookups for it keep calling findViewById again.
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }
    return view;
  }
}
