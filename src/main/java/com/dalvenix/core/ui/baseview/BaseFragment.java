/*
 * Abstract Fragmentation SupportFragment base. onCreateView runs initBefore, inflates through a
 * ViewInflaterFactory tied to a LifecycleDispatcher, then runs findView, setView and setListener.
 * Start, resume, pause, stop, destroy and the support visible and invisible events are forwarded
 * to that dispatcher, and listeners join it through the ViewRegistry methods. switchFragment moves
 * between fragments in this fragment's child FragmentManager, hiding or removing the previous one
 * according to needCacheInMemory. A caller-set bundle is kept across state saves.
 */
package com.dalvenix.core.ui.baseview;

import app.util.AppUtils;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.Logger;
import app.toast.inflate.LifecycleDispatcher;
import app.toast.inflate.LifecycleListener;
import app.toast.inflate.ViewInflaterFactory;
import app.toast.inflate.ViewRegistry;

import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment的生命周期：
 * 1.onAttach
 * 2.onCreate
 * 3.onCreateView
 * 4.onViewCreated
 * 5.onActivityCreated
 * 6.onStart
 * 7.onSupportVisible(Fragmentation)
 * 8.onResume
 * 9.onPause
 * 10.onSupportInvisible(Fragmentation)
 * 11.onStop
 * 12.onDestroyView
 * 13.onDestroy
 * 14.onDetach
 */
public abstract class BaseFragment extends SupportFragment implements ViewRegistry{

    private static final String TAG = "BaseFragment";
    private static final String KEY_BUNDLE = "FRAGMENT_KEY.BUNDLE";
    /**
     * Made by the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the fragment.
     */
    public Handler mHandler;
    public View mContentView;
    /**
     * Set in onAttach and cleared in onDetach; isAttached reports whether it is present.
     */
    public Activity mActivity;
    /**
     * Caller-set arguments. switchFragment overwrites this on its target. The value is saved under
     * KEY_BUNDLE and restored in onCreate only when still unset.
     */
    private Bundle mBundle;
    private LifecycleDispatcher mLifecycleViewMgr = new LifecycleDispatcher();
    /**
     * Turns true once onCreate receives saved state.
     */
    private boolean mIsRestoreFromMemory = false;

    public BaseFragment(){
        mHandler = new Handler();
    }

    public View findViewById(int resId){
        if (mContentView != null){
            return mContentView.findViewById(resId);
        }
        return null;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public String getTagText(){
        return getClass().getSimpleName();
    }

    @Override
    @Nullable
    public View getView() {
        // Returns the stored root, so getView, and any lookup built on it, sees null after
        // onDestroyView.
        return mContentView;
    }

    public boolean isAttached() {
        return mActivity != null;
    }

    public boolean isRestoreFromMemory(){
        return mIsRestoreFromMemory;
    }

    public boolean isViewDestroyed() {
        return mContentView == null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null){
            mIsRestoreFromMemory = true;
            // A bundle set before onCreate wins over the saved one.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // All subclass view steps run inside this method right after inflation, so findViewById
        // already works in them.
        Logger.debug("BaseFragment", "onCreateView: " + this);
        // 1.子类预初始化
        initBefore();
        // 2.onCreateView中设置Factory
        inflater = inflater.cloneInContext(getContext());
        // The factory goes onto a clone made for this fragment's context, so the inflater passed
        // in is left unchanged.
        LayoutInflaterCompat.setFactory(inflater, new ViewInflaterFactory(inflater, mLifecycleViewMgr));
        // 3.子类实现inflate
        mContentView = inflater.inflate(getContentViewId(), container, false);
        // 4.子类实现findView
        findView();
        // 5.子类实现setView
        setView();
        // 6.子类实现setListener
        setListener();
        // 7.返回视图树
        Objects.requireNonNull(mLifecycleViewMgr);
        // This root serves getView and findViewById until onDestroyView clears it.
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dispatcher teardown runs before the root is dropped.
        mLifecycleViewMgr.onDestroy();
        mContentView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Objects.requireNonNull(mLifecycleViewMgr);
        // After this, isViewDestroyed is true and findViewById returns null.
        mContentView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleViewMgr.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBundle != null){
            // Skipped when no bundle was set, so onCreate finds nothing under the key.
            outState.putBundle(KEY_BUNDLE, mBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Fragmentation's visibility changes are passed to the dispatcher after the superclass
        // handles them, like the other forwarded events.
        mLifecycleViewMgr.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mLifecycleViewMgr.onSupportVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void registerLifecycleView(LifecycleListener lifecycleListener) {
        // Listeners join the same dispatcher that receives this fragment's forwarded lifecycle
        // calls.
        mLifecycleViewMgr.registerLifecycleView(lifecycleListener);
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    /**
     * 从指定fragment切换，不加回退栈
     */
    public void switchFragment(Class<? extends BaseFragment> toFragmentClazz, Class<? extends BaseFragment> fromFragmentClazz, boolean clearCurrent){
        // Calls the full overload with no bundle and no back-stack entry.
        switchFragment(toFragmentClazz, fromFragmentClazz, null, false, clearCurrent);
    }

    /**
     * 注销视图生命周期事件
     */
    public void unregisterLifecycleView(LifecycleListener lifecycleListener) {
        // Removes the listener straight from the dispatcher's listener collection.
        mLifecycleViewMgr.listeners.remove(lifecycleListener);
    }

    /**
     * 替换当前Fragment
     */
    public void switchFragment(Class<? extends BaseFragment> toFragmentClazz, Bundle bundle, boolean addToBack, boolean clearCurrent) {
        // With no source class, the full overload treats this fragment as the previous one, so the
        // previous fragment is never hidden or removed.
        switchFragment(toFragmentClazz, null, bundle, addToBack, clearCurrent);
    }

    // 子类实现
    public abstract int getContainerViewId();

    public abstract int getContentViewId();

    public abstract void initBefore();

    public abstract void findView();

    public abstract void setView();

    public abstract void setListener();

    /**
     * Asked of the previous fragment when clearCurrent is set. True hides it; false removes it.
     */
    public abstract boolean needCacheInMemory();

    public abstract boolean onBackPressed();

    public int[] getEnterExitAnimation() {
        // Null means no custom animation. switchFragment uses the array only when it has exactly
        // four entries, read as enter, exit, pop-enter and pop-exit.
        return null;
    }

    public void switchFragment(Class<? extends BaseFragment> toFragmentClazz, Class<? extends BaseFragment> fromFragmentClazz, Bundle bundle, boolean addToBack, boolean clearCurrent){
        // Works on this fragment's child FragmentManager. It resolves the previous and target
        // fragments and skips the switch when their getTagText values, which are simple class
        // names, are equal. Otherwise it adds or shows the target and runs the commit at once.
        Log.d(TAG, "switchFragment: " + toFragmentClazz + " " + fromFragmentClazz + " args=" + bundle + " hideCurrent=" + clearCurrent);
        // 如果替换当前fragment, 且指定替换fragment为当前fragment，直接退出
        if (clearCurrent && toFragmentClazz == fromFragmentClazz){
            // For example, switching from A to A with clearCurrent returns here. Without
            // clearCurrent, the tag check below stops the same switch.
            return;
        }
        // 若没有指定上一个fragment，取当前fragment
        BaseFragment lastFragment = null;
        if (fromFragmentClazz == null){
            lastFragment = this;
        }else {
            // The previous fragment comes from the same AppUtils.obtainFragment lookup on the
            // child manager that is used for the target.
            lastFragment = AppUtils.obtainFragment(fromFragmentClazz, getChildFragmentManager());
        }
        // 获取目标Fragment
        BaseFragment toFragment = AppUtils.obtainFragment(toFragmentClazz, getChildFragmentManager());
        // 目标与当前不同时才切换
        if (toFragment != null && !lastFragment.getTagText().equals(toFragment.getTagText())){
            // 创建Transaction
            int containerViewId = toFragment.getContainerViewId();

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // 设置动画
            int[] enterExitAnimation = toFragment.getEnterExitAnimation();
            // Null or any length other than four leaves the transaction and the target's animator
            // untouched.
            if (enterExitAnimation != null && enterExitAnimation.length == 4) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                toFragment.setFragmentAnimator(new FragmentAnimator(enterExitAnimation[0],enterExitAnimation[1],enterExitAnimation[2],enterExitAnimation[3]));
            }
            // 设置参数
            toFragment.setBundle(bundle);
            // 触发生命周期
            try {
                // The bundle set above replaces any earlier one on the target, even with null.
                // Whether the target is already added decides between add and show.
                if (!toFragment.isAdded()){
                    // The host is never hidden or removed here, since it is not a child of its own
                    // child manager.
                    if (clearCurrent && lastFragment != this){
                        if (lastFragment.needCacheInMemory()){
                            transaction.hide(lastFragment);
                        }else {
                            transaction.remove(lastFragment);
                        }
                    }
                    // The target is added under its simple class name, the same tag used for its
                    // back-stack entry.
                    transaction.add(containerViewId, toFragment, toFragment.getTagText());
                    // 加回退栈
                    if (addToBack){
                        transaction.addToBackStack(toFragment.getTagText());
                    }
                    // Committing with state loss allowed lets a switch after state saving still go
                    // through. executePendingTransactions then runs it immediately.
                    transaction.commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }else {
                    if (clearCurrent && lastFragment != this){
                        if (lastFragment.needCacheInMemory()){
                            transaction.hide(lastFragment);
                        }else {
                            transaction.remove(lastFragment);
                        }
                    }
                    // An already-added target is only shown, so it keeps its existing view and
                    // state.
                    transaction.show(toFragment);
                    // 加回退栈
                    if (addToBack){
                        transaction.addToBackStack(toFragment.getTagText());
                    }
                    transaction.commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }
            } catch (Exception e) {
                // Any failure is printed and the switch is abandoned without rethrowing.
                e.printStackTrace();
            }
        }

    }

    @Deprecated
    public boolean isCanBackDrawView(){
        return false;
    }

}
