/*
 * GLSurfaceView that hosts a GlRenderer on an OpenGL ES 3 context and sizes itself from the
 * emulated screen: onMeasure lets ViewUtils.measureWindow pick the final size from the scale mode
 * and the screen width and height in EmulatorSettings.
 */
package app.emu.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.torsavio.miremex.mame.emulator.ViewUtils;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.views.IEmuView;

import java.util.ArrayList;

import app.emu.config.EmulatorSettings;
import app.glrender.GlRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class EmuGlSurfaceView extends GLSurfaceView implements IEmuView {
    public GlRenderer glRenderer;
    public int scaleMode;

    public final GlRenderer getGlRenderer() {
        return this.glRenderer;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then its result is replaced; entries 0 and 1 of the returned list
        // become the measured width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(EmuGlSurfaceView.class.getSimpleName(), "onMeasure");
        int scaleMode = this.scaleMode;
        EmulatorSettings emulatorSettings = EmulatorSettings.placeholder;
        ArrayList<Integer> list = ViewUtils.measureWindow(widthMeasureSpec, heightMeasureSpec, scaleMode, EmulatorSettings.screenWidth, EmulatorSettings.screenHeight);
        setMeasuredDimension(list.get(0).intValue(), list.get(1).intValue());
    }

    @Override
    public void setScaleType(int scaleType) {
        // Only stored; the new mode applies at the next measure pass, which this method does not
        // request.
        this.scaleMode = scaleType;
    }

    public EmuGlSurfaceView(Context context) {
        super(context);
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
        this.scaleMode = prefsHelper.getLandscapeScaleMode();
        // The client version must be set before setRenderer, and setRenderMode only works after
        // setRenderer, so this order is required.
        setEGLContextClientVersion(3);
        Context viewContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        GlRenderer renderer = new GlRenderer(viewContext);
        this.glRenderer = renderer;
        setRenderer(renderer);
        setRenderMode(0);
    }
}
