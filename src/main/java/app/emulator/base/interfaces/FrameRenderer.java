/*
 * Lets the emulator screen add either renderer to its layout through the view it returns.
 */
package app.emulator.base.interfaces;

import android.view.View;

/**
 * A view that shows the core's frames.
 */
public interface FrameRenderer {
    View getView();
}
