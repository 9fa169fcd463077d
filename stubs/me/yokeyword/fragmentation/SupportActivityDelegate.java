// Stand-in for Fragmentation-X (not served here): runs an activity's supported-fragment
// transactions (load root, start, start for result, pop, show/hide) on its FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentationMagician;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    int defaultFragmentBackground;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    /**
     * The debug fragment-stack view is off: nothing in the app configures Fragmentation's stack
     * view mode, so there is no bubble to add here and no shake sensor to release in onDestroy.
     */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** True when touches must be swallowed; no transition here blocks them. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    /** Sets the animator and hands it to every top-level fragment that has none of its own. */
    public void setFragmentAnimator(FragmentAnimator animator) {
        fragmentAnimator = animator;
        for (Fragment fragment : FragmentationMagician.getActiveFragments(fm())) {
            if (fragment instanceof ISupportFragment) {
                SupportFragmentDelegate delegate = ((ISupportFragment) fragment).getSupportDelegate();
                if (!delegate.animatorSetByFragment) {
                    delegate.fragmentAnimator = animator;
                }
            }
        }
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    /** The top fragment gets the back press first; if none takes it the activity does. */
    public void onBackPressed() {
        // This asks the outermost top fragment first and then walks into its children, all at
        // once. The library queues the press, finds the innermost visible fragment and offers the
        // press to it first, then to its parents.
        FragmentManager manager = fm();
        while (manager != null) {
            ISupportFragment top = SupportHelper.getTopFragment(manager);
            if (top == null) {
                break;
            }
            if (top.onBackPressedSupport()) {
                return;
            }
            manager = ((Fragment) top).getChildFragmentManager();
        }
        support.onBackPressedSupport();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        Fragment to = (Fragment) toFragment;
        toFragment.getSupportDelegate().containerId = containerId;
        FragmentTransaction ft = fm().beginTransaction();
        if (allowAnimation) {
            animate(ft, toFragment);
        }
        ft.add(containerId, to, to.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(to.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            toFragments[i].getSupportDelegate().containerId = containerId;
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (launchMode != ISupportFragment.STANDARD && top != null) {
            Fragment existing = launchMode == ISupportFragment.SINGLETOP
                    ? (toFragment.getClass().isInstance(top) ? (Fragment) top : null)
                    : (Fragment) SupportHelper.findFragment(fm(), toFragment.getClass());
            if (existing != null) {
                if (existing != top) {
                    fm().popBackStackImmediate(existing.getClass().getName(), 0);
                }
                Bundle args = ((Fragment) toFragment).getArguments();
                Bundle newBundle = toFragment.getSupportDelegate().newBundle;
                ((ISupportFragment) existing).onNewBundle(newBundle != null ? newBundle : args);
                return;
            }
        }
        startFrom(top, toFragment, true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        SupportFragmentDelegate to = toFragment.getSupportDelegate();
        to.resultTarget = top;
        to.requestCode = requestCode;
        startFrom(top, toFragment, true);
    }

    public void startWithPop(ISupportFragment toFragment) {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (top != null) {
            fm().popBackStackImmediate();
            if (((Fragment) top).isAdded()) {
                fm().beginTransaction().remove((Fragment) top).commitNowAllowingStateLoss();
            }
            toFragment.getSupportDelegate().containerId = top.getSupportDelegate().containerId;
        }
        startFrom(null, toFragment, true);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        int containerId = top != null ? top.getSupportDelegate().containerId : toFragment.getSupportDelegate().containerId;
        toFragment.getSupportDelegate().containerId = containerId;
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fm().beginTransaction();
        animate(ft, toFragment);
        ft.replace(containerId, to, to.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(to.getClass().getName());
        }
        ft.commitAllowingStateLoss();
    }

    public void pop() {
        popTop(fm());
    }

    /** Pops back to the named fragment (and it too when included), then runs the action. */
    public void popTo(String targetFragmentTag, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        // popAnim is ignored here, while the library plays it as the pop animation. The library's
        // popTo takes the target's class and pops by its name, the same name used as the
        // back-stack entry name in this class.
        fm().popBackStackImmediate(targetFragmentTag, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    /** Shows one fragment and hides the other, or every other fragment when none is named. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = fm().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            if (hideFragment != showFragment) {
                ft.hide((Fragment) hideFragment);
            }
        } else {
            for (Fragment fragment : FragmentationMagician.getActiveFragments(fm())) {
                if (fragment != showFragment && fragment instanceof ISupportFragment) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    private void startFrom(ISupportFragment from, ISupportFragment toFragment, boolean hideFrom) {
        Fragment to = (Fragment) toFragment;
        SupportFragmentDelegate toDelegate = toFragment.getSupportDelegate();
        if (from != null && toDelegate.containerId == 0) {
            toDelegate.containerId = from.getSupportDelegate().containerId;
        }
        FragmentTransaction ft = fm().beginTransaction();
        animate(ft, toFragment);
        ft.add(toDelegate.containerId, to, to.getClass().getName());
        if (from != null && hideFrom) {
            ft.hide((Fragment) from);
        }
        ft.addToBackStack(to.getClass().getName());
        ft.commitAllowingStateLoss();
    }

    private void animate(FragmentTransaction ft, ISupportFragment toFragment) {
        FragmentAnimator animator = toFragment.getSupportDelegate().getFragmentAnimator();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
    }

    /** Pops the top entry and hands a result, if one was set, to the fragment that asked for it. */
    static void popTop(FragmentManager manager) {
        ISupportFragment top = SupportHelper.getTopFragment(manager);
        manager.popBackStackImmediate();
        if (top != null) {
            SupportFragmentDelegate delegate = top.getSupportDelegate();
            if (delegate.resultTarget != null) {
                delegate.resultTarget.onFragmentResult(delegate.requestCode, delegate.resultCode, delegate.resultData);
            }
        }
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }
}
