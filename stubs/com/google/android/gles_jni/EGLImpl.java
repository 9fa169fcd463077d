package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for EGL's native side (the class behind EGLContext.getEGL(), whose native part can't
 * load on the JVM). Robolectric can't shadow it: EGLContext is a javax class, which Robolectric
 * never loads into its sandbox, so it finds this class on the class path ahead of the framework's.
 * It answers as a device with no GL display: no display, initialization fails, no configs, nothing
 * created or made current. Code that asks EGL first then takes its software view.
 */
public class EGLImpl implements EGL10 {
    @Override
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return EGL_NO_DISPLAY;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        return false;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (numConfig != null && numConfig.length > 0) {
            numConfig[0] = 0;
        }
        return false;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglChooseConfig(display, null, configs, configSize, numConfig);
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return false;
    }

    @Override
    public int eglGetError() {
        // This always returns EGL_NOT_INITIALIZED, whatever was called before. Real EGL reports
        // the error of the last call, or EGL_SUCCESS when there was none.
        return EGL_NOT_INITIALIZED;
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        return false;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        return EGL_NO_SURFACE;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return false;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return false;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return EGL_NO_SURFACE;
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return false;
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        return null;
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return false;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
        return false;
    }

    @Override
    public boolean eglReleaseThread() {
        return false;
    }

    @Override
    public boolean eglWaitGL() {
        return false;
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        return false;
    }
}
