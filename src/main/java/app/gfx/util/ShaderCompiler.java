/*
 * Compiles one GLES 3.0 shader from source and returns its handle, or 0 when creation or
 * compilation fails.
 */
package app.gfx.util;

import android.opengl.GLES30;
import android.util.Log;

public final class ShaderCompiler {
    public static final int compileShader(int shaderType, String shaderSource) {
        int shader = GLES30.glCreateShader(shaderType);
        // glCreateShader returns 0 on failure, and that 0 is returned as is.
        if (shader != 0) {
            GLES30.glShaderSource(shader, shaderSource);
            GLES30.glCompileShader(shader);
            int[] compileStatus = new int[1];
            GLES30.glGetShaderiv(shader, 35713, compileStatus, 0);
            // On failure the info log is written to the log and the shader deleted, so no handle
            // is left behind.
            if (compileStatus[0] == 0) {
                String logInfo = GLES30.glGetShaderInfoLog(shader);
                Log.d(ShaderCompiler.class.getSimpleName(), "compileShader logInfo:" + logInfo);
                GLES30.glDeleteShader(shader);
                return 0;
            }
        }
        return shader;
    }
}
