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

import support.util.ViewPagerHelper;

import java.util.List;

import me.yokeyword.fragmentation.R$drawable;

import q.b.a.a_2;
import q.b.a.c;
import q.b.a.d_2;
import q.b.a.e;
import q.b.a.f_2;
import q.b.a.h_2;
import q.b.a.j_2;
import q.b.a.s_2;
import q.b.a.u_2;
import q.b.a.v.b;

public abstract class SupportActivity extends AppCompatActivity implements c, ViewRegistry {
    public final f_2 mDelegate = new f_2(this);

    public LimitHolder mLifeCycleManager = new LimitHolder(this);
    private LifecycleDispatcher mLifecycleViewMgr = new LifecycleDispatcher();

    private boolean mHasStateSaved = false;
    public Handler mHandler = new Handler();

    /**
     * Sends the result depth-first to every active fragment and then to its child fragments,
     * whatever the request code. A null manager ends the recursion.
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
     * Returns false as soon as finishing starts, before onDestroy.
     */
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        } else {
            return !isDestroyed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // When mDelegate.d is false, every touch is reported as consumed without reaching the
            // views. An IndexOutOfBoundsException during dispatch is reported as unhandled, and it
            // crashes only through crashIfDebug.
            if (mDelegate.d && !super.dispatchTouchEvent(ev)) {
                return false;
            }
            return true;
        } catch (IndexOutOfBoundsException ex) {
            CoreUtils.crashIfDebug(ex, "DispatchTouchEvent Exception");
            return false;
        }
    }

    public a_2 extraTransaction() {
        f_2 mDelegate = this.mDelegate;
        return new a_2.a_3<>((FragmentActivity) mDelegate.a, mDelegate.b(), mDelegate.c(), true);
    }

    public <T extends d_2> T findFragment(Class<T> fragmentClass) {
        return ViewPagerHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public b getFragmentAnimator() {
        // Returns a copy, so a caller that changes the result does not change the delegate's
        // animator.
        b animator = mDelegate.f_6;
        return new b(animator.a, animator.b, animator.c, animator.d);
    }

    @Deprecated
    @Override
    public android.app.FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    @Override
    public f_2 getSupportDelegate() {
        return mDelegate;
    }

    public d_2 getTopFragment() {
        return ViewPagerHelper.getTopFragment(getSupportFragmentManager());
    }

    public boolean hasStateSaved() {
        return mHasStateSaved;
    }

    /**
     * This is true only between the -4 state written by onWillDestroy and the bound of 4.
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

    public void loadMultipleRootFragment(int containerId, int showPosition, d_2... toFragments) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.m(mDelegate.a(), containerId, showPosition, toFragments);
    }

    /**
     * A null fragment crashes only through crashIfDebug. Otherwise the call does nothing. This
     * overload adds the fragment to the back stack without animation.
     */
    public void loadRootFragment(int containerId, @NonNull d_2 toFragment) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "loadRootFragment toFragment == null");
        } else {
            f_2 mDelegate = this.mDelegate;
            mDelegate.e.n(mDelegate.a(), containerId, toFragment, true, false);
        }
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before onResume, so the flag is cleared here to allow fragment work
        // in the result handlers.
        mHasStateSaved = false;
        mLifecycleViewMgr.onActivityResult(requestCode, resultCode, data);
        handleFragmentActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.d.a(new e(mDelegate, 3));
    }

    @Override
    public void onBackPressedSupport() {
        f_2 mDelegate = this.mDelegate;
        // With one entry or none, the root fragment is not popped. The activity finishes with its
        // exit transition instead.
        if (mDelegate.a().getBackStackEntryCount() > 1) {
            j_2 helper = mDelegate.e;
            FragmentManager fm = mDelegate.a();
            helper.g(fm, new u_2(helper, 1, fm, fm));
            return;
        }
        ActivityCompat.finishAfterTransition(mDelegate.b);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 mDelegate = this.mDelegate;
        // These two assignments must happen before any fragment call on this activity, because
        // every navigation method reads mDelegate.e and the animator.
        mDelegate.e = mDelegate.c();
        // This takes the subclass override of onCreateFragmentAnimator, so that override must not
        // depend on state set later in onCreate.
        mDelegate.f_6 = mDelegate.a.onCreateFragmentAnimator();
        q.b.a.w.d_2 debugStack = mDelegate.h;
        int stackViewMode = q.b.a.b.a().a;
        if (stackViewMode == 1) {
            SensorManager sensorManager = (SensorManager) debugStack.a.getSystemService("sensor");
            debugStack.b = sensorManager;
            sensorManager.registerListener(debugStack, sensorManager.getDefaultSensor(1), 3);
        }
        // inject autowired fields
        d.b.a.a.d.e.a_2 autowiredService = (d.b.a.a.d.e.a_2) d.b.a.a.e.a_2.b().a("/arouter/service/autowired").b();
        // The autowired service can be absent. Injection is then skipped and no error is raised.
        if (autowiredService != null) {
            autowiredService.d(this);
        }
    }

    @Override
    public b onCreateFragmentAnimator() {
        return new q.b.a.v.a_2();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // onPause has usually run onWillDestroy already when the activity was finishing. This
        // catches destruction without finishing in onPause, so the teardown runs exactly once
        // either way.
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
        // Teardown runs as early as onPause when the activity is finishing, so listeners and
        // pending handler messages stop before onStop and onDestroy.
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
        q.b.a.w.d_2 debugStack = mDelegate.h;
        int stackViewMode = q.b.a.b.a().a;
        if (stackViewMode == 2) {
            View contentView = debugStack.a.findViewById(android.R.id.content);
            // The stack icon is added only when the content view is a FrameLayout. Otherwise
            // nothing is shown.
            if (contentView instanceof FrameLayout) {
                FrameLayout layout = (FrameLayout) contentView;
                ImageView stackView = new ImageView(debugStack.a);
                stackView.setImageResource(R$drawable.fragmentation_ic_stack);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                params.gravity = 8388613;
                // The margin is 18dp converted to pixels. At density 2.0 it is 36px, which gives
                // topMargin 252px, rightMargin 36px and a touch threshold of 9px.
                int margin = (int) TypedValue.applyDimension(1, 18.0F, debugStack.a.getResources().getDisplayMetrics());
                params.topMargin = margin * 7;
                params.rightMargin = margin;
                stackView.setLayoutParams(params);
                layout.addView(stackView);
                stackView.setOnTouchListener(debugStack.new a_2(stackView, margin / 4));
                stackView.setOnClickListener(new q.b.a.w.c(debugStack));
            }
        }
    }

    @Override
    @CallSuper
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mHasStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        mHasStateSaved = false;
        mLifecycleViewMgr.onResume();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        // Set before super so code reached during the save already sees the state as saved. It is
        // cleared in onResume, in onRestoreInstanceState and in onActivityResult.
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
     * Guards onWillDestroy so that its calls from onPause and onDestroy tear down only once.
     */
    private boolean mWillDestroyCalled = false;

    @CallSuper
    public void onWillDestroy() {
        if (mWillDestroyCalled) {
            return;
        }
        Logger.info(this, "onWillDestroy");
        mWillDestroyCalled = true;
        q.b.a.w.d_2 debugStack = mDelegate.h;
        // This is non-null only when onCreate registered the sensor listener, in stack view mode
        // 1.
        SensorManager sensorManager = debugStack.b;
        if (sensorManager != null) {
            sensorManager.unregisterListener(debugStack);
        }
        // Sets the lower bound that isActivityCreated tests against. After this, isActivityCreated
        // reports false.
        mLifeCycleManager.state = -4;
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
        f_2 mDelegate = this.mDelegate;
        j_2 helper = mDelegate.e;
        FragmentManager fm = mDelegate.a();
        helper.g(fm, new u_2(helper, 1, fm, fm));
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        f_2 mDelegate = this.mDelegate;
        // This passes Integer.MAX_VALUE as the animation argument. Only the four-argument overload
        // passes a caller-chosen value.
        mDelegate.e.o(targetFragmentClass.getName(), includeTargetFragment, null, mDelegate.a(), Integer.MAX_VALUE);
    }

    @Override
    public void registerLifecycleView(LifecycleListener listener) {
        mLifecycleViewMgr.registerLifecycleView(listener);
    }

    public void replaceFragment(d_2 toFragment, boolean addToBackStack) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.e(mDelegate.a(), mDelegate.b(), toFragment, 0, 0, addToBackStack ? 10 : 11);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        this.mDelegate.g = backgroundRes;
    }

    public void setFragmentAnimator(b fragmentAnimator) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.f_6 = fragmentAnimator;
        // Only top-level active fragments are updated, not child fragments. Each one whose
        // delegate flag v is set gets its own copy of the animator.
        for (Fragment fragment : FragmentationMagician.getActiveFragments(mDelegate.a())) {
            if (fragment instanceof d_2) {
                h_2 delegate = ((d_2) fragment).getSupportDelegate();
                if (delegate.v) {
                    b v = delegate.c = new b(fragmentAnimator.a, fragmentAnimator.b, fragmentAnimator.c, fragmentAnimator.d);
                    q.b.a.y.a.c helper = delegate.d;
                    if (helper != null) {
                        helper.b(v);
                    }
                }
            }
        }
    }

    public void showHideFragment(d_2 showFragment) {
        if (showFragment == null) {
            CoreUtils.crashIfDebug(null, "showHideFragment showFragment == null");
            return;
        }
        f_2 mDelegate = this.mDelegate;
        j_2 helper = mDelegate.e;
        FragmentManager fragmentManager = mDelegate.a();
        helper.g(fragmentManager, new s_2(helper, fragmentManager, showFragment, null));
    }

    /**
     * This starts the fragment with launch mode 0. A null fragment crashes only through
     * crashIfDebug.
     */
    public void start(d_2 toFragment) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "start toFragment == null");
            return;
        }
        mDelegate.d(toFragment, 0);
    }

    public void startForResult(d_2 fragment, int requestCode) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.e(mDelegate.a(), mDelegate.b(), fragment, requestCode, 0, 1);
    }

    public void startWithPop(d_2 toFragment) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.r(mDelegate.a(), mDelegate.b(), toFragment);
    }

    public void unregisterLifecycleView(LifecycleListener listener) {
        mLifecycleViewMgr.listeners.remove(listener);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.o(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.a(), Integer.MAX_VALUE);
    }

    public void loadRootFragment(int containerId, d_2 toFragment, boolean addToBackStack, boolean allowAnimation) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "loadRootFragment toFragment == null");
        } else {
            f_2 mDelegate = this.mDelegate;
            mDelegate.e.n(mDelegate.a(), containerId, toFragment, addToBackStack, allowAnimation);
        }
    }

    public void start(d_2 toFragment, int launchMode) {
        if (toFragment == null) {
            CoreUtils.crashIfDebug(null, "start toFragment == null");
        } else {
            mDelegate.d(toFragment, launchMode);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        f_2 mDelegate = this.mDelegate;
        mDelegate.e.o(targetFragmentClass.getName(), includeTargetFragment, afterPopTransactionRunnable, mDelegate.a(), popAnim);
    }

    public void showHideFragment(d_2 showFragment, d_2 hideFragment) {
        f_2 mDelegate = this.mDelegate;
        j_2 helper = mDelegate.e;
        FragmentManager fragmentManager = mDelegate.a();
        helper.g(fragmentManager, new s_2(helper, fragmentManager, showFragment, hideFragment));
    }

    public int getMessageLifeCycle() {
        return 1;
    }

    public void post(Runnable runnable) {

    }
}
