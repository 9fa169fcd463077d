// Stand-in for Fragmentation-X (not served here): the vertical slide transition, a new fragment
// enters from the bottom and leaves downwards (anims in res/anim/v_fragment_*).
package me.yokeyword.fragmentation.anim;

import me.yokeyword.fragmentation.R;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(R.anim.v_fragment_enter, R.anim.v_fragment_exit, R.anim.v_fragment_pop_enter, R.anim.v_fragment_pop_exit);
    }
}
