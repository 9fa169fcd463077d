/*
 * Renders BaseDetector frames through OpenGL ES 2 on the GL thread. onSurfaceCreated builds the
 * shader program and a texture, and onDrawFrame uploads the detector's bitmap and draws it as a
 * full-view triangle strip. A caller-supplied fragment shader replaces the plain copy, but it must
 * sample uTex with vTex, which the vertex shader provides. The default continuous render mode
 * calls onDrawFrame repeatedly, and the frame is pulled on each call.
 */
package app.emulator.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.emulator.base.detect.BaseDetector;
import app.emulator.base.interfaces.FrameRenderer;
import app.gfx.util.ShaderCompiler;

/**
 * Draws the core's frames with OpenGL ES 2: each frame is uploaded as a texture and stretched over
 * the view. fragmentShader replaces the plain texture copy when given.
 */
public class GlSurfaceView extends GLSurfaceView implements FrameRenderer, GLSurfaceView.Renderer {
    /**
     * Passes positions through unchanged and hands the texture coordinates to the fragment shader.
     */
    private static final String VERTEX = "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;"
            + " void main() { gl_Position = aPos; vTex = aTex; }";
    private static final String FRAGMENT = "precision mediump float; uniform sampler2D uTex; varying vec2 vTex;"
            + " void main() { gl_FragColor = texture2D(uTex, vTex); }";
    /** x, y, u, v of a strip covering the view; v is flipped so the first row is at the top. */
    private static final float[] QUAD = {-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    private final BaseDetector detector;
    private final String fragmentShader;
    /**
     * Vertex attribute pointers need a direct buffer in native byte order. Four bytes per float
     * gives 64 bytes.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int program;
    private int texture;

    public GlSurfaceView(Context context, BaseDetector detector, String fragmentShader) {
        super(context);
        this.detector = detector;
        this.fragmentShader = fragmentShader != null ? fragmentShader : FRAGMENT;
        quad.put(QUAD).position(0);
        // Must come before setRenderer, which starts the GL thread with this client version.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs again whenever the EGL context is recreated, so the program and texture are rebuilt
        // rather than reused.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, ShaderCompiler.compileShader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, ShaderCompiler.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Nearest filtering keeps NES pixels sharp when scaled.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        // ES 2 only samples non-power-of-two textures with edge clamping and no mipmaps, and NES
        // frame sizes are not powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Cleared first, so the view is blank until the detector has a frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Bitmap frame = detector.getFrame();
        if (frame == null) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Uploads the whole bitmap on every draw, re-specifying the texture at the frame's size.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // The stride is 16 bytes, one vertex of four floats. Position reads floats 0 to 1 of each
        // vertex, and texture coordinates start at float 2.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        quad.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public View getView() {
        return this;
    }
}
