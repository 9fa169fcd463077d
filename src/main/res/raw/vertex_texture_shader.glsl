// Vertex shader for drawing the emulator frame as a textured quad.
uniform mat4 u_Matrix;
attribute vec4 vPosition;
attribute vec2 aTextureCoord;
varying vec2 vTexCoord;

void main() {
    gl_Position = u_Matrix * vPosition;
    vTexCoord = aTextureCoord;
}
