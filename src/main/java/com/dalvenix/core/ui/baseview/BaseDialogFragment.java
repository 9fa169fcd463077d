/*
 * Abstract DialogFragment base that takes part in Fragmentation through ISupportFragment, passing
 * support calls to a SupportFragmentDelegate. onCreateView runs initBefore, installs a
 * ViewInflaterFactory tied to a LifecycleDispatcher and inflates getContentViewId; onViewCreated
 * then runs findView, setView and setListener. Start, resume, pause, stop and destroy are
 * forwarded to the dispatcher. A caller-set bundle survives state saves under its own key, and
 * getView returns the inflated root until destruction clears it.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.DialogFragment;

import app.logging.Logger;
import app.toast.inflate.LifecycleDispatcher;
import app.toast.inflate.ViewInflaterFactory;

import java.util.Objects;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Dialog的生命周期
 * 1.attach
 * 2.onCreateView
 * 3.onViewCreated
 * 4.onActivityCreated
 * 5.onStart->onStop()
 * 6.onDestroyView->onDismiss
 * 7.onDetach
 */
public abstract class BaseDialogFragment extends DialogFragment implements ISupportFragment{

    private static final String TAG = "BaseDialogFragment";
    private static final String KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE";
    /**
     * Made by the no-argument Handler constructor, so it binds to the Looper of whichever thread
     * constructs the fragment.
     */
    public Handler mHandler;
    public View mContentView;
    /**
     * Set in onAttach and cleared in onDetach; isAttached reports whether it is present.
     */
    public Activity mActivity;
    /**
     * Extra arguments from setBundle. They are written in onSaveInstanceState and read back in
     * onCreate.
     */
    private Bundle mBundle;
    /**
     * Receives the forwarded lifecycle events and is handed to the inflater factory in
     * onCreateView.
     */
    private LifecycleDispatcher mLifecycleViewMgr = new LifecycleDispatcher();
    /**
     * Turns true in onCreate when saved state is passed in, meaning the fragment is being
     * recreated.
     */
    private boolean mIsRestoreFromMemory = false;

    /**
     * Bound to this fragment at construction, so each ISupportFragment call below can go through
     * it.
     */
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    public BaseDialogFragment(){
        mHandler = new Handler();
    }

    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }
    public View findViewById(int resId){
        // Lookups go through the inflated root, so they return null before onCreateView and after
        // onDestroyView.
        if (mContentView != null){
            return mContentView.findViewById(resId);
        }
        return null;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(mDelegate);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    public String getTagText(){
        return getClass().getSimpleName();
    }

    @Override
    @Nullable
    public View getView() {
        // Returns the stored root instead of the framework's copy, so requireView fails and
        // getView is null once onDestroyView clears it.
        return mContentView;
    }

    public void enqueueAction(Runnable runnable) {
        // The runnable is queued through the delegate, so it runs in order with pending
        // fragment actions rather than at once.
        mDelegate.post(runnable);
    }

    public boolean isAttached() {
        return mActivity != null;
    }

    public boolean isRestoreFromMemory(){
        return mIsRestoreFromMemory;
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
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
    public boolean onBackPressedSupport() {
        Objects.requireNonNull(mDelegate);
        // Returning false leaves the back press unconsumed, so default handling proceeds.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null){
            mIsRestoreFromMemory = true;
            // A bundle already given through setBundle before onCreate is kept over the saved
            // copy.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The factory is set directly on the inflater passed in. The root is inflated with
        // attachToRoot false, leaving its placement to the fragment framework.
        Logger.debug("BaseDialogFragment", "onCreateView: " + this);
        // 1.子类预初始化
        initBefore();
        // 2.onCreateView中设置Factory
        LayoutInflaterCompat.setFactory(inflater, new ViewInflaterFactory(inflater, mLifecycleViewMgr));
        // 3.子类实现inflate
        mContentView = inflater.inflate(getContentViewId(), container, false);
        // 4-6 (findView/setView/setListener) run in onViewCreated, once the view is the fragment's
        // own, since the subclasses look their views up through requireView().
        // 7.返回视图树
        Objects.requireNonNull(mLifecycleViewMgr);
        // This root is the view that onViewCreated receives and that getView and findViewById use.
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dispatcher hears onDestroy before the root is dropped.
        mLifecycleViewMgr.onDestroy();
        mContentView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Objects.requireNonNull(mLifecycleViewMgr);
        // Clearing the root makes isViewDestroyed true and findViewById return null until the next
        // onCreateView.
        mContentView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(mDelegate);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        Objects.requireNonNull(mDelegate);
    }

    @Override
    public void onNewBundle(Bundle args) {
        Objects.requireNonNull(mDelegate);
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
        // Only a non-null bundle is written, so nothing is stored under KEY_BUNDLE when none was
        // set.
        if (mBundle != null){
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
        Objects.requireNonNull(mDelegate);
    }

    @Override
    public void onSupportVisible() {
        Objects.requireNonNull(mDelegate);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The subclass view steps run only after the superclass call, once the framework holds the
        // root.
        super.onViewCreated(view, savedInstanceState);
        // 4.子类实现findView
        findView();
        // 5.子类实现setView
        setView();
        // 6.子类实现setListener
        setListener();
    }

    @Deprecated
    public boolean isCanBackDrawView(){
        return false;
    }

    public void post(Runnable runnable) {
        // Queues the runnable the same way as enqueueAction; both hand it to the delegate.
        mDelegate.post(runnable);
    }

    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    public void setBundle(Bundle mBundle) {
        // Setting this before onCreate keeps it from being replaced by the saved copy. It is
        // written out on every state save.
        this.mBundle = mBundle;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        // The animator given here is kept when the activity later sets its own.
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    // 子类实现
    public abstract void initBefore();

    /**
     * First of the three view steps in onViewCreated, so the root is already inflated when it
     * runs.
     */
    public abstract void findView();

    /**
     * Layout resource inflated as the content root in onCreateView.
     */
    public abstract int getContentViewId();

    public abstract void setView();

    public abstract void setListener();
}
