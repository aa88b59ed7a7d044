/*
 * Keeps only the most recent shader. The four floats are joined into a comma-separated key, and on
 * a miss createShader builds a shader that replaces the map's single entry. Alternating between
 * two parameter sets therefore rebuilds the shader on every call.
 */
package app.shader;

import android.graphics.Shader;

import app.reader.render.ScaledCanvasWrapper;

import java.util.HashMap;

public abstract class ShaderCache implements OdtMetadata {
    public final HashMap shaderMap = new HashMap(1);

    public final Shader getOrCreateShader(ScaledCanvasWrapper scaledCanvasWrapper, float p2, float p3, float p4, float p5) {
        StringBuilder sb = new StringBuilder();
        sb.append(p2);
        sb.append(',');
        sb.append(p3);
        sb.append(',');
        sb.append(p4);
        sb.append(',');
        sb.append(p5);
        // For example, the values 0.0, 1.5, 2.0 and 3.0 give the key 0.0,1.5,2.0,3.0.
        String sb2 = sb.toString();
        // The canvas wrapper is not part of the key, so a call that differs only in its canvas
        // gets the cached shader.
        Shader shader = (Shader)this.shaderMap.get(sb2);
        if (shader == null) {
            shader = this.createShader(scaledCanvasWrapper, p2, p3, p4, p5);
            this.shaderMap.clear();
            this.shaderMap.put(sb2, shader);
        }
        return shader;
    }

    public abstract Shader createShader(ScaledCanvasWrapper arg1, float arg2, float arg3, float arg4, float arg5);
}
