// Stand-in for Fragmentation-X (not served here): what an activity hosting supported fragments
// offers its delegate.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();

    /** Called when back is pressed and no fragment handled it. */
    void onBackPressedSupport();
}
