// Test-path stand-in for the phone's EGL context handle, which EGL10.EGL_NO_CONTEXT creates: the
// real one binds a native GL on creation.
package com.google.android.gles_jni

import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL

class EGLContextImpl(val handle: Long) : EGLContext() {
    override fun getGL(): GL? = null
}
