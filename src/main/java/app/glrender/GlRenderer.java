/*
 * Shows emulator frames on a GLSurfaceView by drawing each frame bitmap as a texture on a quad
 * that fills the view. onSurfaceCreated builds the shader program from two raw resources and looks
 * up its uniform and attribute locations. onSurfaceChanged records the view size and sets the
 * matrix. On each onDrawFrame call it fills and wakes the session's audio thread, renders the
 * emulator into the frame bitmap, wakes the emulator thread, uploads and draws the bitmap, may
 * read pixels back for a screenshot, and then sleeps to keep about 16 ms per frame. Until manager
 * is set from outside, it only posts an init task to the UI thread.
 */
package app.glrender;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import com.torsavio.miremex.vba.R;
import com.torsavio.miremex.vba.VbaEmulatorActivity;
import com.sd.modules.common.base.bean.CutPicSetting;

import app.emu.EmulatorInitTask;
import app.emu.api.Emulator;
import app.emu.audio.AudioPlaybackThread;
import app.emu.audio.EmulatorSession;
import app.emu.audio.EmulatorThread;
import app.emu.capture.RawTextLoader;
import app.emu.config.EmulatorSettings;
import app.glshader.ShaderCompiler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES30.*;

public final class GlRenderer implements GLSurfaceView.Renderer {

    /**
     * Two triangles, (0,2,1) and (0,2,3), that together cover the four corners of the quad.
     */
    public final short[] vertexIndex;
    public final int[] textureIds;
    /**
     * Assigned from outside the renderer; while it is null, onDrawFrame draws nothing.
     */
    public EmulatorSession manager;
    public int programId;
    /**
     * -1 means no texture exists yet, and the first non-null bitmap creates one.
     */
    public int textureId;
    public int frameCount;
    /**
     * Delay from the last pacing step; it is negative when the frame took longer than 16 ms.
     */
    public long sleepTime;
    public int vPosition;
    public int mMatrixHandler;
    public int mTexCoord;
    /**
     * Set when emulator.getValue(106) parses to 1 and a manual picture name is present; the next
     * drawn frame clears it and saves one screenshot.
     */
    public boolean flag;
    public final Context context;
    public int viewWidth;
    public int viewHeight;
    /**
     * Column-major 4x4 matrix sent as u_Matrix.
     */
    public final float[] mMatrix;

    /**
     * The buffers are direct and in native byte order so that GL can read them. Each one is
     * rewound to position 0 after put, or GL would start reading at its end.
     */
    public GlRenderer(Context context) {
        this.context = context;

        // 顶点坐标
        positionVertex =
                new float[]{1f, 1f, 0f, -1f, 1f, 0f, -1f, -1f, 0f, 1f, -1f, 0f};

        // 纹理坐标
        textureVertex =
                new float[]{1f, 0f, 0f, 0f, 0f, 1f, 1f, 1f};
        // 绘制顺序
        vertexIndex = new short[]{0, 2, 1, 0, 2, 3};
        mMatrix = new float[16];
        textureIds = new int[1];
        textureId = -1;

        // 设置顶点数据
        positionBuffer = ByteBuffer
                .allocateDirect(positionVertex.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(positionVertex);
        positionBuffer.position(0);
        // 设置纹理数据
        textureBuffer = ByteBuffer
                .allocateDirect(textureVertex.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(textureVertex);
        textureBuffer.position(0);
        // 设置渲染顶点顺序
        indexBuffer = ByteBuffer.allocateDirect(vertexIndex.length * 4)
                .order(ByteOrder.nativeOrder()).asShortBuffer()
                .put(vertexIndex);
        indexBuffer.position(0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(GlRenderer.class.getSimpleName(), "onDrawFrame maxTimePerFrame:16");
        //设置清屏颜色
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        //读取顶点着色器
        String vertexShader = RawTextLoader.readRawText(context, R.raw.vertex_texture_shader);
        //读取片段着色器
        String fragmentShader = RawTextLoader.readRawText(context, R.raw.fragment_texture_shader);
        //加载顶点着色器
        int vertexShaderId = ShaderCompiler.compileShader(GL_VERTEX_SHADER, vertexShader);
        //加载片段着色器
        int fragmentShaderId = ShaderCompiler.compileShader(GL_FRAGMENT_SHADER, fragmentShader);
        //安装链接到program对象中
        int program = glCreateProgram();
        // If glCreateProgram or the link fails, programId stays 0, and later lookups and
        // glUseProgram use 0.
        programId = 0;
        if (program != 0) {
            glAttachShader(program, vertexShaderId);
            glAttachShader(program, fragmentShaderId);
            glLinkProgram(program);
            final int[] linkStatus = new int[1];
            glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] == 0) {
                String infoLog = glGetProgramInfoLog(program);
                Log.d(ShaderCompiler.class.getSimpleName(), "linkProgram logInfo:" + infoLog);
                glDeleteProgram(program);
            } else {
                programId = program;
            }
        }
        //获取顶点着色器的变换矩阵
        mMatrixHandler = glGetUniformLocation(programId, "u_Matrix");
        //获取顶点着色器和片段着色器渲染参数
        vPosition = glGetAttribLocation(programId, "vPosition");
        mTexCoord = glGetAttribLocation(programId, "aTextureCoord");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(GlRenderer.class.getSimpleName(), "onSurfaceChanged");
        viewWidth=width;
        viewHeight=height;
        //设置视口
        glViewport(0, 0, width, height);
        // A left/right and bottom/top of -1..1 leaves the quad's x and y as they are, so the image
        // stretches to fill the viewport whatever its aspect ratio.
        Matrix.orthoM(mMatrix, 0, -1f, 1f, -1f, 1f, -2f, 2f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (manager != null) {
            Emulator emulator = manager.emulatorCore;
            if (emulator != null) {
                // Integer.parseInt throws NumberFormatException if the value is not numeric, and
                // nothing here catches it.
                String isStart = emulator.getValue(106);
                if (isStart != null && Integer.parseInt(isStart) == 1 && CutPicSetting.manualPicName.length() > 0) {
                    flag = true;
                }
            }
            if (manager != null) {
                AudioPlaybackThread audioThread = manager.audioThread;
                // The buffer is zeroed, filled by track, and its length stored before notifyAll,
                // so any thread waiting on the lock sees the new data.
                if (audioThread.ready) {
                    byte[] buffer = audioThread.buffer;
                    Arrays.fill(buffer, (byte) 0);
                    audioThread.length = audioThread.emulator.track(buffer);
                    synchronized (audioThread.lock) {
                        audioThread.lock.notifyAll();
                    }
                }
                if (emulator != null) {
                    // Draws into the session's frame bitmap, which is then uploaded below in the
                    // same call.
                    emulator.render(manager.getVbaFrame());
                }
                EmulatorThread emulatorThread = manager.emulatorThread;

                // Under the emulator thread's lock, sets state to 1 and wakes waiters while the
                // thread is not ready.
                if (!emulatorThread.ready) {
                    synchronized (emulatorThread.lock) {
                        emulatorThread.state = 1;
                        emulatorThread.lock.notifyAll();
                    }
                }
            }
            Bitmap bitmap = null;
            if (manager != null) {
                bitmap = manager.getVbaFrame();
            }
            if (bitmap != null) {
                // The texture name is created once and then reused; only its contents are replaced
                // each frame.
                if (textureId == -1) {
                    glGenTextures(1, textureIds, 0);
                    textureId = textureIds[0];
                }

                glBindTexture(GL_TEXTURE_2D, textureId);
                // A mipmap minification filter needs the full mipmap chain, which is why
                // glGenerateMipmap runs after every upload.
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_NEAREST);
                //放大过滤
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

                // Replaces level 0 with the bitmap's current size and pixels.
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
                glGenerateMipmap(GL_TEXTURE_2D);
                frameCount++;
            }
            // Nothing is cleared or drawn until the first bitmap has created the texture.
            if (textureId > 0) {
                //清除颜色缓冲和深度缓冲
                glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
                //使用Program对象
                glUseProgram(programId);
                //设置顶点着色器变换矩阵
                glUniformMatrix4fv(mMatrixHandler, 1, false, mMatrix, 0);
                //启用顶点属性
                glEnableVertexAttribArray(vPosition);
                //设置顶点位置值
                glVertexAttribPointer(0, 3, GL_FLOAT, false, 0, positionBuffer);

                //启用顶点属性
                glEnableVertexAttribArray(mTexCoord);
                //设置纹理坐标值
                glVertexAttribPointer(1, 2, GL_FLOAT, false, 0, textureBuffer);
                glActiveTexture(GL_TEXTURE0);
                glDrawElements(GL_TRIANGLES, vertexIndex.length, GL_UNSIGNED_SHORT, indexBuffer);

                // Reads the frame after drawing and before the buffer swap. A 1080x1920 view needs
                // 1080*1920*4 = 8,294,400 bytes, and glReadPixels returns the rows starting from
                // the bottom.
                if (flag) {
                    flag = false;
                    ByteBuffer rgba = ByteBuffer.allocateDirect(viewWidth * viewHeight * 4);
                    rgba.order(ByteOrder.nativeOrder());
                    glReadPixels(0, 0, viewWidth, viewHeight, GL_RGBA, GL_UNSIGNED_BYTE, rgba);
                    if (manager != null) {
                        manager.saveCutImage(viewWidth, viewHeight, rgba, CutPicSetting.manualPicName);
                    }
                }
                // A one-shot automatic capture: the static flag is cleared after saving, so each
                // time it is set yields one image.
                if (CutPicSetting.isCut) {
                    ByteBuffer rgba = ByteBuffer.allocateDirect(viewWidth * viewHeight * 4);
                    rgba.order(ByteOrder.nativeOrder());
                    glReadPixels(0, 0, viewWidth, viewHeight, GL_RGBA, GL_UNSIGNED_BYTE, rgba);
                    if (manager != null) {
                        manager.saveCutImage(viewWidth, viewHeight, rgba, CutPicSetting.autoPicName);
                    }
                    CutPicSetting.isCut=false;
                }
                glDisableVertexAttribArray(vPosition);
                //禁用顶点属性
                glDisableVertexAttribArray(mTexCoord);
                glBindTexture(GL_TEXTURE_2D, 0);
                glDisable(GL_BLEND);
            }
            // 按每帧16毫秒控制帧率
            try {
                // Pacing: the first frame (lastTime 0) sleeps the full 16 ms. Otherwise only the
                // rest of 16 ms since the previous frame ended is slept. For example, with 10 ms
                // elapsed it sleeps 6, and with 20 ms it gets -4 and does not sleep.
                if (EmulatorSettings.lastTime == 0) {
                    Thread.sleep(16L);
                } else {
                    sleepTime = 16L - (System.currentTimeMillis() - EmulatorSettings.lastTime);
                    Log.d(GlRenderer.class.getSimpleName(), "onDrawFrame sleepTime:" + sleepTime);
                    if (sleepTime > 0) {
                        Thread.sleep(sleepTime);
                    }
                }
            } catch (InterruptedException e) {
                // Rethrows the interrupt unchanged without declaring it; the throw only satisfies
                // the compiler, since sneakyThrow never returns.
                throw sneakyThrow(e);
            }
            // Static, so the pacing reference is shared with every other user of EmulatorSettings.
            EmulatorSettings.lastTime = System.currentTimeMillis();
        }else{
            // This runs on every frame while manager is null, so an EmulatorInitTask is posted
            // each time.
            Log.d(GlRenderer.class.getSimpleName(), "onDrawFrame manager is null");
            if(context instanceof VbaEmulatorActivity){
                VbaEmulatorActivity activity = ((VbaEmulatorActivity) context);
                activity.runOnUiThread(new EmulatorInitTask(activity));
            }
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates without being
        // wrapped.
        throw (T) thrown;
    }

    public FloatBuffer positionBuffer;

    public FloatBuffer textureBuffer;

    public ShortBuffer indexBuffer;

    public final float[] positionVertex;

    public final float[] textureVertex;


}
