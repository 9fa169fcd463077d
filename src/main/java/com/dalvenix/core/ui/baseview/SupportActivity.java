/*
 * Base activity that hands fragment navigation (start, pop, load root, show/hide, replace) to a
 * SupportActivityDelegate and passes lifecycle callbacks on to LifecycleListener objects through a
 * LifecycleDispatcher. It records whether instance state has been saved: the flag is set in
 * onSaveInstanceState and cleared in onResume, onRestoreInstanceState and onActivityResult.
 * Teardown is gathered in onWillDestroy, which runs at most once. It runs from onPause when the
 * activity is finishing, or otherwise from onDestroy. Activity results go to the listeners first
 * and then to every active fragment at every nesting level. In onCreate, fields are injected
 * through ARouter's autowired service after the delegate is set up.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import app.core.CoreUtils;
import app.logging.Logger;
import app.toast.inflate.LifecycleDispatcher;
import app.toast.inflate.LifecycleListener;
import app.toast.inflate.LimitHolder;
import app.toast.inflate.ViewRegistry;


import java.util.List;

import me.yokeyword.fragmentation.R;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.AutowiredService;

public abstract class SupportActivity extends AppCompatActivity implements ISupportActivity, ViewRegistry {
    public final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    /**
     * Read by the isActivity* state checks. Within this class its limit field is written only by
     * onWillDestroy.
     */
    public LimitHolder mLifeCycleManager = new LimitHolder(this);
    /**
     * Receives start, resume, pause, stop, new-intent, window-focus, activity-result and destroy
     * callbacks from this activity and passes them to the registered listeners.
     */
    private LifecycleDispatcher mLifecycleViewMgr = new LifecycleDispatcher();

    /**
     * Exposed through hasStateSaved. It is true from onSaveInstanceState until the next onResume,
     * onRestoreInstanceState or onActivityResult.
     */
    private boolean mHasStateSaved = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. Its
     * pending work is dropped in onWillDestroy.
     */
    public Handler mHandler = new Handler();

    /**
     * Walks the fragment tree depth-first, so each fragment gets the result before its children
     * do. For a parent A with child B and a sibling C, the order is A, B, C. Every fragment
     * receives every result whatever the request code. A null manager ends a branch of the
     * recursion.
     */
    private void handleFragmentActivityResult(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        if (manager == null) {
            return;
        }
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(manager);
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                    handleFragmentActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Returns false once the activity is finishing or destroyed, and true otherwise.
     */
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        } else {
            return !isDestroyed();
        }
    }

    /**
     * Because of the short-circuit, super dispatch is skipped whenever the delegate returns true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // While the delegate swallows touches, every touch is reported as consumed without
            // reaching the views. An IndexOutOfBoundsException during dispatch is reported as
            // unhandled, and it crashes only through crashIfDebug.
            if (!mDelegate.dispatchTouchEvent(ev) && !super.dispatchTouchEvent(ev)) {
                return false;
            }
            return true;
        } catch (IndexOutOfBoundsException ex) {
            CoreUtils.crashIfDebug(ex, "DispatchTouchEvent Exception");
            return false;
        }
    }

    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Returns a new FragmentAnimator built from the delegate's four animation values, so changing
     * the returned object does not change the delegate's own instance.
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        FragmentAnimator animator = mDelegate.getFragmentAnimator();
        return new FragmentAnimator(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
    }

    @Deprecated
    @Override
    public android.app.FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public boolean hasStateSaved() {
        return mHasStateSaved;
    }

    /**
     * Each state check asks mLifeCycleManager about paired thresholds. Created uses 4 and -4,
     * started uses 2 and -2, and resumed uses 1 and -1. Paused and stopped test only a single
     * threshold, -1 and -2.
     */
    public boolean isActivityCreated() {
        return mLifeCycleManager.isAtOrBelowLimit(4) && mLifeCycleManager.isAboveLimit(-4);
    }

    public boolean isActivityDestroyed() {
        return isDestroyed();
    }

    public boolean isActivityPaused() {
        return mLifeCycleManager.isAtOrBelowLimit(-1);
    }

    public boolean isActivityResumed() {
        return mLifeCycleManager.isAtOrBelowLimit(1) && mLifeCycleManager.isAboveLimit(-1);
    }

    public boolean isActivityStarted() {
        return mLifeCycleManager.isAtOrBelowLimit(2) && mLifeCycleManager.isAboveLimit(-2);
    }

    public boolean isActivityStopped() {
        return mLifeCycleManager.isAtOrBelowLimit(-2);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * A null fragment only triggers crashIfDebug and nothing is loaded. Otherwise the fragment is
     * added to the back stack without animation.
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "loadRootFragment toFragment == null");
        } else {
            mDelegate.loadRootFragment(containerId, toFragment, true, false);
        }
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before listeners are notified, and listeners are notified before the
        // fragment tree.
        mHasStateSaved = false;
        mLifecycleViewMgr.onActivityResult(requestCode, resultCode, data);
        handleFragmentActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    /**
     * Final so that back presses always pass through the delegate. Subclasses change the behavior
     * in onBackPressedSupport.
     */
    @Override
    public final void onBackPressed() {
        mDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        // With two or more back-stack entries the top one is popped. With one or none the activity
        // finishes, through finishAfterTransition, so the root fragment is never popped on its
        // own.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            mDelegate.pop();
            return;
        }
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen before any fragment call on this activity. It takes the subclass
        // override of onCreateFragmentAnimator, so that override must not depend on state set
        // later in onCreate.
        mDelegate.onCreate(savedInstanceState);
        // inject autowired fields
        AutowiredService autowiredService = (AutowiredService) ARouter.getInstance().build("/arouter/service/autowired").navigation();
        // When ARouter returns no autowired service, injection is skipped without an error.
        if (autowiredService != null) {
            autowiredService.autowire(this);
        }
    }

    /**
     * Subclasses override this to pick a different default animator for this activity's fragments.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Covers the case where onPause did not run teardown because isFinishing was false at that
        // point.
        if (!mWillDestroyCalled) {
            onWillDestroy();
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLifecycleViewMgr.onNewIntent(intent);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
        // When the activity is finishing, teardown runs here, earlier than onDestroy, and
        // mWillDestroyCalled stops onDestroy from repeating it.
        if (!mWillDestroyCalled) {
            if (isFinishing()) {
                onWillDestroy();
            }
        }
    }

    @Override
    @CallSuper
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The flag is cleared before super, so anything restored by super already sees false.
        mHasStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // The flag is cleared after super.onResume, and before listeners hear of the resume.
        mHasStateSaved = false;
        mLifecycleViewMgr.onResume();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        // The flag is set before super, so code reached from the framework save path already sees
        // true.
        mHasStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onStart();
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    /**
     * Set once by onWillDestroy and never reset, which limits teardown to a single run per
     * activity instance.
     */
    private boolean mWillDestroyCalled = false;

    @CallSuper
    public void onWillDestroy() {
        // This guard also covers subclasses that call onWillDestroy directly before the framework
        // does.
        if (mWillDestroyCalled) {
            return;
        }
        Logger.info(this, "onWillDestroy");
        mWillDestroyCalled = true;
        mDelegate.onDestroy();
        // Writes -4 into the lifecycle holder's limit, the value that the isActivity* checks
        // compare against.
        mLifeCycleManager.limit = -4;
        mLifecycleViewMgr.onDestroy();

        //移除Handler所有的callback和信息
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    @CallSuper
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLifecycleViewMgr.onWindowFocusChanged(hasFocus);
    }

    public void pop() {
        mDelegate.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // The class name serves as the fragment tag. The two- and three-argument forms pass
        // Integer.MAX_VALUE as the popAnim value that the four-argument form lets the caller
        // choose.
        mDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, null, Integer.MAX_VALUE);
    }

    @Override
    public void registerLifecycleView(LifecycleListener listener) {
        // Registration goes through the dispatcher, while unregisterLifecycleView removes from the
        // dispatcher's listeners collection directly.
        mLifecycleViewMgr.registerLifecycleView(listener);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        mDelegate.replaceFragment(toFragment, addToBackStack);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        this.mDelegate.setDefaultFragmentBackground(backgroundRes);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // Only top-level active fragments are updated, not child fragments, and only those that
        // did not set an animator of their own.
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * A null fragment triggers crashIfDebug and nothing changes. The delegate receives null as the
     * fragment to hide.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        if (showFragment == null) {
            CoreUtils.crashIfDebug(null, "showHideFragment showFragment == null");
            return;
        }
        mDelegate.showHideFragment(showFragment, null);
    }

    /**
     * Starts with launch mode 0. A null fragment triggers crashIfDebug and nothing starts.
     */
    public void start(ISupportFragment toFragment) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "start toFragment == null");
            return;
        }
        mDelegate.start(toFragment, 0);
    }

    public void startForResult(ISupportFragment fragment, int requestCode) {
        mDelegate.startForResult(fragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }

    public void unregisterLifecycleView(LifecycleListener listener) {
        mLifecycleViewMgr.listeners.remove(listener);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, Integer.MAX_VALUE);
    }

    /**
     * Same null handling as the two-argument form, but the caller chooses back-stack and animation
     * behavior.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "loadRootFragment toFragment == null");
        } else {
            mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnimation);
        }
    }

    /**
     * Unlike the one-argument start, this passes the caller's launch mode straight to the
     * delegate.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "start toFragment == null");
        } else {
            mDelegate.start(toFragment, launchMode);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * Unlike the one-argument overload, this has no null check and passes both fragments straight
     * to the delegate.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * Returns the constant 1; subclasses may override it.
     */
    public int getMessageLifeCycle() {
        return 1;
    }

    public void post(Runnable runnable) {

    }
}
