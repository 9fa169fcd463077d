/*
 * GLSurfaceView sized by ViewUtils.measureWindow from the scale mode and EmulatorState's frame
 * dimensions. The mode starts as the saved landscape scale mode, and setScaleType only stores a
 * new mode, which takes effect at the next measure pass.
 */
package app.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.emulator.state.EmulatorState;

import com.torsavio.miremex.mame.emulator.ViewUtils;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.views.IEmuView;

import java.util.List;

public class EmulatorGLSurfaceView extends GLSurfaceView implements IEmuView {
    public int scaleMode = PrefsHelper.getInstance().getLandscapeScaleMode();

    public EmulatorGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Element 0 of the result becomes the width and element 1 the height, replacing what
        // super.onMeasure set.
        List measureWindow = ViewUtils.measureWindow(widthMeasureSpec, heightMeasureSpec, this.scaleMode, EmulatorState.frameWidth, EmulatorState.frameHeight);
        this.setMeasuredDimension((Integer) measureWindow.get(0), (Integer) measureWindow.get(1));
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleMode = scaleType;
    }
}
