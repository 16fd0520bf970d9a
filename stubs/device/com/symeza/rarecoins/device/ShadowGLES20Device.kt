// Test-path stand-in for the phone's GPU: Robolectric's GLES20 shadow, plus the IntBuffer queries
// and glGetString that libGDX asks, so that shaders compile and link and textures are made.
package com.symeza.rarecoins.device

import android.opengl.GLES20
import java.nio.IntBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowGLES20

@Implements(GLES20::class)
class ShadowGLES20Device : ShadowGLES20() {
    companion object {
        @JvmStatic
        @Implementation
        fun glGetShaderiv(shader: Int, pname: Int, params: IntBuffer) {
            params.put(0, if (pname == GLES20.GL_COMPILE_STATUS) 1 else 0)
        }

        @JvmStatic
        @Implementation
        fun glGetProgramiv(program: Int, pname: Int, params: IntBuffer) {
            params.put(0, if (pname == GLES20.GL_LINK_STATUS) 1 else 0)
        }

        @JvmStatic
        @Implementation
        fun glGetString(name: Int): String = ""
    }
}
