// Stand-in for SVGAPlayer (not served here): a headless support fragment whose lifecycle is handed
// to SVGA listeners of its activity.
package com.opensource.svgaplayer.lifecycle;

import androidx.fragment.app.Fragment;

public class SVGAManagerSupportFragment extends Fragment {
    public final SVGALifecycle lifecycle = new SVGALifecycle();

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onDestroy();
    }
}
