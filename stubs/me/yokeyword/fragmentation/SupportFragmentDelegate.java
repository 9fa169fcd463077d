// Stand-in for Fragmentation-X (not served here): per-fragment state of a supported fragment
// (animator, visibility, result for startForResult, new bundle) and its deferred actions.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());

    FragmentAnimator fragmentAnimator;
    boolean animatorSetByFragment;
    int containerId;
    Bundle newBundle;
    ISupportFragment resultTarget;
    int requestCode;
    int resultCode = ISupportFragment.RESULT_CANCELED;
    Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    /** The fragment's own animator, else the one it creates, else the hosting activity's. */
    public FragmentAnimator getFragmentAnimator() {
        // A null from the fragment's onCreateFragmentAnimator stays null here, while Fragmentation
        // then falls back to the activity's animator.
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
        animatorSetByFragment = true;
    }

    /** The animator of the hosting activity, if it is a supported activity. */
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentActivity activity = fragment.getActivity();
        return activity instanceof ISupportActivity ? ((ISupportActivity) activity).getFragmentAnimator() : null;
    }

    /** Resumed, not hidden, and inside a visible parent fragment. */
    public boolean isSupportVisible() {
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        return parent == null || !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    /** Runs the action on the main thread after the transactions already queued. */
    public void post(Runnable runnable) {
        // This is a plain main-looper post, while Fragmentation enqueues the runnable in its
        // action queue behind pending transactions.
        handler.post(runnable);
    }

    public void putNewBundle(Bundle bundle) {
        newBundle = bundle;
    }

    /** Kept until this fragment is popped, then handed to the fragment that started it. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }
}
