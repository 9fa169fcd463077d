// Stand-in for Fragmentation-X's FragmentationMagician (not served here): the fragments a
// FragmentManager currently holds, in the order they were added.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentationMagician {
    private FragmentationMagician() {
    }

    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return new ArrayList<>(fragmentManager.getFragments());
    }
}
