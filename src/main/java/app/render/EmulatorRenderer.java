/*
 * Draws each emulator frame as a texture on a full-screen quad. onSurfaceCreated builds the shader
 * program and looks up its locations, and onSurfaceChanged sets the viewport and matrix.
 * onDrawFrame acts on EmulatorState.videoState: at -1 it calls the listener's init, and at 0 it
 * pulls pixels from EmulatorBridge.render2 into a fresh buffer, uploads them, draws, then paces to
 * about 16 ms per frame. Any other value draws nothing. Frame size and pixel format come from
 * EmulatorState.
 */
package app.render;

import android.content.Context;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import app.emulator.callback.EmulatorHooks;
import app.emulator.state.EmulatorState;
import app.gfx.util.RawResourceReader;
import app.gfx.util.ShaderCompiler;
import app.mame.emulator.EmulatorBridge;

import com.torsavio.miremex.emulator.jni.Bridge;
import com.torsavio.miremex.emulators.mamenew.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class EmulatorRenderer implements GLSurfaceView.Renderer {

    /**
     * Four quad corners as x, y, z in clip space, ordered top-right, top-left, bottom-left,
     * bottom-right.
     */
    public final float[] positionVertex = {1.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f};

    /**
     * Texture coordinates for the same corners with v = 0 at the top, so the frame's first row
     * shows at the top of the screen.
     */
    public final float[] texVertex = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    /**
     * Two triangles, 0-2-1 and 0-2-3, share the diagonal from top-right to bottom-left and
     * together cover the quad.
     */
    public final short[] vertexIndex = {0, 2, 1, 0, 2, 3};

    public final float[] matrix = new float[16];

    public final int[] textureIds = new int[1];

    /**
     * Direct native-order buffers so GL can read them; 48 bytes hold the 12 position floats and 32
     * bytes hold the 8 texture floats.
     */
    public FloatBuffer positionBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer().put(positionVertex);

    public FloatBuffer texBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().put(texVertex);

    public ShortBuffer indexBuffer = ByteBuffer.allocateDirect(24).order(ByteOrder.nativeOrder()).asShortBuffer().put(vertexIndex);

    public Integer viewWidth;

    public Integer viewHeight;

    public EmulatorHooks listener;

    public final Context context;

    public int matrixLocation;

    public int positionLocation;

    public int texCoordLocation;

    public int program;

    /**
     * At -1 no texture name exists yet; one is generated on the next frame with a nonzero size.
     */
    public int textureId = -1;

    public ByteBuffer pixels;

    public int uploadCount;

    public long frameSleep;

    public EmulatorRenderer(Context context) {
        this.context = context;
        // put left each buffer's position at its end; rewinding to 0 makes GL read from the first
        // element.
        this.positionBuffer.position(0);
        this.texBuffer.position(0);
        this.indexBuffer.position(0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        try {
            Log.d(EmulatorRenderer.class.getSimpleName(), "onDrawFrame start");
            int state = EmulatorState.videoState;
            if (state == -1) {
                if (this.listener != null) {
                    this.listener.init();
                }
            } else if (state == 0) {
                EmulatorState.renderCount = EmulatorState.renderCount + 1;
                // A zero or negative size forgets the texture, so nothing is drawn until a valid
                // frame arrives and a new name is generated.
                if (EmulatorState.frameWidth <= 0 || EmulatorState.frameHeight <= 0) {
                    this.textureId = -1;
                } else {
                    // Two bytes per pixel for format 2, four otherwise.
                    this.pixels = ByteBuffer.allocateDirect(EmulatorState.frameHeight * (EmulatorState.pixelFormat != 2 ? 4 : 2) * EmulatorState.frameWidth);
                    // For a 320x240 frame the buffer just allocated is 153,600 bytes in format 2
                    // and 307,200 otherwise, and it is allocated anew each frame.
                    if (this.pixels != null) {
                        this.pixels.clear();
                    }
                    if (this.pixels != null) {
                        this.pixels.flip();
                    }
                    Bridge bridge = EmulatorBridge.INSTANCE;
                    // The native side fills pixels with the current frame before the listener's
                    // run hook and the upload.
                    bridge.render2(this.pixels);
                    if (this.listener != null) {
                        this.listener.run();
                    }
                    // A texture name is generated once and reused for later uploads.
                    if (this.textureId == -1) {
                        GLES30.glGenTextures(1, this.textureIds, 0);
                        this.textureId = this.textureIds[0];
                    }
                    GLES30.glBindTexture(3553, this.textureId);
                    Log.d(EmulatorRenderer.class.getSimpleName(), "loadTexTrue textureId:" + this.textureId);
                    GLES30.glTexParameteri(3553, 10241, 9985);
                    GLES30.glTexParameteri(3553, 10240, 9729);
                    GLES30.glTexParameteri(3553, 10242, 33071);
                    GLES30.glTexParameteri(3553, 10243, 33071);
                    // Format 2 holds packed 16-bit RGB 5-6-5 texels, the rest 8-bit RGBA.
                    int glFormat = EmulatorState.pixelFormat != 2 ? 6408 : 6407;
                    int glType = EmulatorState.pixelFormat != 2 ? 5121 : 33635;
                    GLES30.glPixelStorei(3317, EmulatorState.pixelFormat != 2 ? 4 : 2);
                    // The whole frame is re-specified on every upload, and its mipmaps are rebuilt
                    // on the next line.
                    GLES30.glTexImage2D(3553, 0, glFormat, EmulatorState.frameWidth, EmulatorState.frameHeight, 0, glFormat, glType, this.pixels);
                    GLES30.glGenerateMipmap(3553);
                    this.uploadCount++;
                }
                // Drawing needs a generated texture; after a size reset the value -1 fails this
                // test.
                if (this.textureId > 0) {
                    GLES30.glClear(16384 | 256);
                    GLES30.glUseProgram(this.program);
                    GLES30.glUniformMatrix4fv(this.matrixLocation, 1, false, this.matrix, 0);
                    GLES30.glEnableVertexAttribArray(this.positionLocation);
                    GLES30.glVertexAttribPointer(0, 3, 5126, false, 0, this.positionBuffer);
                    GLES30.glEnableVertexAttribArray(this.texCoordLocation);
                    GLES30.glVertexAttribPointer(1, 2, 5126, false, 0, this.texBuffer);
                    GLES30.glActiveTexture(33984);
                    // Six indices give the two triangles of the quad.
                    GLES30.glDrawElements(4, this.vertexIndex.length, 5123, this.indexBuffer);
                }
                // Throttle to about 16 ms per frame.
                if (EmulatorState.lastFrameTime == 0) {
                    // A value of zero means no frame has been paced yet, so the first one sleeps
                    // the full 16 ms.
                    Thread.sleep(16);
                } else {
                    // Sleeps for whatever is left of a 16 ms budget since the last frame: a last
                    // time of 1000 and now 1010 gives 6 ms, while 20 ms elapsed gives -4 and no
                    // sleep.
                    this.frameSleep = 16 - (System.currentTimeMillis() - EmulatorState.lastFrameTime);
                    Log.d(EmulatorRenderer.class.getSimpleName(), "onDrawFrame sleepTime:" + this.frameSleep);
                    long sleep = this.frameSleep;
                    if (sleep > 0) {
                        Thread.sleep(sleep);
                    }
                }
                // Stamped after the sleep, so the next frame's budget counts from here, including
                // this frame's wait.
                EmulatorState.lastFrameTime = System.currentTimeMillis();
            }
            Log.d(EmulatorRenderer.class.getSimpleName(), "onDrawFrame end");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = Integer.valueOf(width);
        this.viewHeight = Integer.valueOf(height);
        GLES30.glViewport(0, 0, width, height);
        // Maps -1..1 in x and y straight onto the viewport, so the quad fills the surface whatever
        // its aspect.
        Matrix.orthoM(this.matrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, -2.0f, 2.0f);
        Log.d(EmulatorRenderer.class.getSimpleName(), "onSurfaceChanged viewWidth:" + this.viewWidth + ", viewHeight:" + this.viewHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(EmulatorRenderer.class.getSimpleName(), "onSurfaceCreated maxTimePerFrame:16");
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        String vertShaderCode = RawResourceReader.readRawResource(this.context, R.raw.vertex_texture_shader);
        String fragShaderCode = RawResourceReader.readRawResource(this.context, R.raw.fragment_texture_shader);
        int vertexShaderId = ShaderCompiler.compileShader(35633, vertShaderCode);
        int fragmentShaderId = ShaderCompiler.compileShader(35632, fragShaderCode);
        int createdProgram = GLES30.glCreateProgram();
        int i = 0;
        // A program is kept only if creation returned a name and linking succeeded; a failed
        // program is deleted and program stays 0.
        if (createdProgram != 0) {
            GLES30.glAttachShader(createdProgram, vertexShaderId);
            GLES30.glAttachShader(createdProgram, fragmentShaderId);
            GLES30.glLinkProgram(createdProgram);
            int[] linkStatus = new int[1];
            GLES30.glGetProgramiv(createdProgram, 35714, linkStatus, 0);
            if (linkStatus[0] == 0) {
                String logInfo = GLES30.glGetProgramInfoLog(createdProgram);
                Log.d(ShaderCompiler.class.getSimpleName(), "linkProgram logInfo:" + logInfo);
                GLES30.glDeleteProgram(createdProgram);
            } else {
                i = createdProgram;
            }
        }
        this.program = i;
        // Locations are cached here for onDrawFrame, which reuses them each frame.
        this.matrixLocation = GLES30.glGetUniformLocation(this.program, "u_Matrix");
        this.positionLocation = GLES30.glGetAttribLocation(this.program, "vPosition");
        this.texCoordLocation = GLES30.glGetAttribLocation(this.program, "aTextureCoord");
        Log.d(EmulatorRenderer.class.getSimpleName(), "onSurfaceCreated matrixLocation:" + this.matrixLocation + ", vertexPosition:" + this.positionLocation + ", vertexTextCoord:" + this.texCoordLocation);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
