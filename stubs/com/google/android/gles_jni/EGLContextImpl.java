package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for EGL's context handle (EGL10 makes one for EGL_NO_CONTEXT when it loads; the
 * framework's opens a GL binding, whose native part can't load on the JVM). Stands ahead of the
 * framework's on the class path, as EGLImpl does: a handle with no GL behind it.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    /** No GL on the host. */
    @Override
    public GL getGL() {
        // The framework's context returns the GL binding it opened. Here getGL always gives null,
        // so callers that cast it to GL10 get null.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
