/*
 * A GLSurfaceView that owns one GLRenderer. The renderer is made at field initialisation, so it
 * exists before the constructor gives it to setRenderer. With RENDERMODE_WHEN_DIRTY, frames are
 * drawn only after requestRender. setScaleType stores the mode and asks for a new layout; reading
 * the mode is left to callers of getScaleType.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.torsavio.miremex.mame.GLRenderer;

/**
 * GL view of the MAME picture (video render mode 2): it renders only when VideoEngine asks for a
 * frame.
 */
public class EmulatorViewGL extends GLSurfaceView implements IEmuView {
    private final GLRenderer render = new GLRenderer();
    private int scaleType;

    public EmulatorViewGL(Context context) {
        this(context, null);
    }

    public EmulatorViewGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setRenderer must come before setRenderMode, because GLSurfaceView has no render thread
        // to set the mode on until a renderer is set.
        setRenderer(render);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public GLSurfaceView.Renderer getRender() {
        return render;
    }

    public int getScaleType() {
        return scaleType;
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }
}
