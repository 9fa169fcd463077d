// Stand-in for Fragmentation-X (me.yokeyword:fragmentationx, not served here): the four
// fragment transition animation resources (enter, exit, pop enter, pop exit); 0 means none.
package me.yokeyword.fragmentation.anim;

/**
 * This is immutable, while Fragmentation's FragmentAnimator is Parcelable and has setters and
 * copy().
 */
public class FragmentAnimator {
    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
