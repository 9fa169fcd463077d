/*
 * Compiles one GLSL shader of the given type and returns its id, or 0 if creation or compilation
 * fails. A compile failure is logged along with the info log. It must run on a thread with a
 * current GL context.
 */
package app.glshader;

import android.util.Log;

import static android.opengl.GLES30.*;

public final class ShaderCompiler {
    public static final int compileShader(int type, String shaderCode) {
        //创建一个新的着色器对象
        int shaderId = glCreateShader(type);
        if (shaderId != 0) {
            //将着色器源代码加载到着色器工具对象中
            glShaderSource(shaderId, shaderCode);
            //编译着色器工具对象
            glCompileShader(shaderId);
            //检查着色器编译状态
            final int[] compileStatus = new int[1];
            glGetShaderiv(shaderId, GL_COMPILE_STATUS, compileStatus, 0);
            // The failed shader is deleted before returning, so callers must treat 0 as failure.
            if (compileStatus[0] == 0) {
                String infoLog = glGetShaderInfoLog(shaderId);
                Log.d(ShaderCompiler.class.getSimpleName(), "compileShader logInfo:" + infoLog);
                glDeleteShader(shaderId);
                return 0;
            }
        } else {
            return 0;
        }
        return shaderId;
    }

}
