/*
 * Shows a loading indicator, starts the ad service, then builds and loads one rewarded-ad helper
 * for this screen. setView stores the launch business type and a weak link back to the screen in
 * the shared state holder. It sets the reward provider's user id and media extra from the user
 * session and the launch intent. It creates the helper only once, keeping it strongly here and
 * handing out only weak references to it. onDestroy reverses this: it detaches the screen and the
 * helper from the holder and drops every reference, so the helper exists only between setView and
 * onDestroy.
 */
package com.miremex.advertise.ui;

import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.miremex.advertise.R;
import com.zalbetia.togetherad.core.helper.AdHelperReward;
import com.zalbetia.togetherad.csj.TogetherAdCsj;
import com.zalbetia.togetherad.csj.provider.CsjProvider;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.EmptyPresenter;

import com.module.advertise.AdStateHolder;
import app.ad.reward.AdInitializer;
import app.user.UserService;
import app.user.session.UserSession;
import app.core.CoreValue;
import app.logging.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Hosts a rewarded ad. The state holder is built eagerly and kept for the screen's life; the weak
 * reference to it is cleared in onDestroy, and every use re-checks it.
 */
@Route(path = "/ad/ad")
public final class AdActivity extends BaseMvpActivity {
    /**
     * View lookup cache keyed by boxed view id; it is created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public AdStateHolder adHolder = new AdStateHolder();
    public WeakReference<AdStateHolder> adHolderRef = new WeakReference<>(adHolder);
    /**
     * Weak handle to the helper, given to the state holder; it stays null until setView builds the
     * helper, and that null is what marks the helper as not yet built.
     */
    public WeakReference<AdHelperReward> helperReward;
    /**
     * Only strong reference to the helper; without it the helper could be collected, the weak
     * handle would return null and load() would be skipped.
     */
    private AdHelperReward helperRewardStrong;

    @Override
    public int getContentViewId() {
        return R.layout.advertise_activity_ad;
    }

    @Override
    public int screenOrientation() {
        return 0;
    }

    @Override
    public boolean setIsHorizontal() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void setView() {
        // The lookup can return null if the layout has no such view, so the indicator is shown
        // only when it is present.
        ContentLoadingProgressBar vProgressBar = (ContentLoadingProgressBar) _$_findCachedViewById(R.id.vProgressBar);
        if (vProgressBar != null) {
            vProgressBar.show();
        }

        ServiceLocator.getService(AdInitializer.class).initAd();

        Intent intent = getIntent();
        // Falls back to business type 1 both when there is no intent and when the extra is
        // missing.
        int businessType = intent == null ? 1 : intent.getIntExtra("business_type", 1);

        WeakReference<AdStateHolder> adHolderRef = this.adHolderRef;
        if (adHolderRef != null) {
            AdStateHolder stateHolder = adHolderRef.get();
            if (stateHolder != null) {
                FragmentActivity act = self();
                stateHolder.activityRef = new WeakReference<>(act);
                stateHolder.businessType = businessType;
            }
        }

        WeakReference<AdHelperReward> helperReward = this.helperReward;
        // Only the first setView call builds the helper; later calls reuse it and just call load()
        // again below.
        if (helperReward == null) {
            CsjProvider.Reward reward = CsjProvider.Reward.INSTANCE;
            UserSession userSession = ServiceLocator.getService(UserService.class).getUserSession();
            // A missing session yields a null uid expression, which goes through String.valueOf
            // instead of being dereferenced.
            reward.setUserID(String.valueOf(userSession == null ? null : userSession.getUid()));
            Intent launchIntent = getIntent();
            reward.setMediaExtra(launchIntent == null ? null : launchIntent.getStringExtra("mediaExtra"));

            // Test run mode picks the test app id and any other mode picks the release id; here
            // the value is only written to the log.
            String csjAppId = CoreValue.getRunMode() == CoreValue.RunMode.Test ? "YOUR_CSJ_APP_ID_TEST" : "YOUR_CSJ_APP_ID";
            Logger.infoGlobal("csjAppId:" + csjAppId + " 代码位:"
                    + TogetherAdCsj.INSTANCE.getIdMapCsj().get("ad_reward") + " mediaExtra:" + reward.getMediaExtra());
            // The helper gets the holder itself, not the weak reference.
            this.helperRewardStrong = new AdHelperReward(this, "ad_reward", adHolderRef == null ? null : adHolderRef.get());
            // Wrapping the strong helper gives the holder a reference that does not keep the
            // helper alive on its own.
            this.helperReward = new WeakReference<>(this.helperRewardStrong);
            if (adHolderRef != null) {
                AdStateHolder stateHolder = adHolderRef.get();
                if (stateHolder != null) {
                    // Lets the holder reach the helper while the screen owns the helper's
                    // lifetime.
                    stateHolder.helperRef = this.helperReward;
                }
            }
        }

        // The helper is kept strongly for the screen's life; if it is missing, nothing is loaded.
        WeakReference<AdHelperReward> helperRef = this.helperReward;
        if (helperRef != null) {
            AdHelperReward helper = helperRef.get();
            if (helper != null) {
                helper.load();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no view is searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the screen and the helper from the holder before clearing it, so any code still
        // holding the holder sees null instead of a destroyed screen.
        WeakReference<AdStateHolder> adHolderRef = this.adHolderRef;
        if (adHolderRef != null) {
            AdStateHolder stateHolder = adHolderRef.get();
            if (stateHolder != null) {
                stateHolder.activityRef = null;
                stateHolder.helperRef = null;
            }
            adHolderRef.clear();
        }
        // Nulling every field means a later use of this object finds no holder or helper and skips
        // the ad steps.
        this.adHolderRef = null;
        this.adHolder = null;
        this.helperReward    = null;
        this.helperRewardStrong = null;
    }


}
