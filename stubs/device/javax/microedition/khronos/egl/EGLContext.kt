// Test-path stand-in for the phone's EGL, which Robolectric loads uninstrumented and whose natives
// it lacks: getEGL() answers with an EGL10 that reports one config and does nothing else, so that
// libGDX's AndroidApplication.initialize can run.
package javax.microedition.khronos.egl

import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL

abstract class EGLContext {
    abstract fun getGL(): GL?

    companion object {
        private val egl = Proxy.newProxyInstance(EGL10::class.java.classLoader, arrayOf(EGL10::class.java)) { _, method, args ->
            when {
                method.name == "eglChooseConfig" -> { (args[4] as IntArray?)?.set(0, 1); true }
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as EGL10

        @JvmStatic
        fun getEGL(): EGL = egl
    }
}
