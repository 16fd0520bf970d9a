// Test-path stand-in for the phone's GL thread and touch screen: under Robolectric no GL thread
// runs, so this starts StartActivity, calls its renderer (AndroidGraphics) as the GL thread would,
// one onDrawFrame a frame, and taps the game's view with MotionEvents.
package com.symeza.rarecoins.device

import android.os.SystemClock
import android.view.MotionEvent
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.symeza.rarecoins.GameScreen
import com.symeza.rarecoins.MainGameClass
import com.symeza.rarecoins.StartActivity
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10
import org.robolectric.Robolectric

class Phone {
    val activity: StartActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    private val graphics = activity.graphics as AndroidGraphics
    val game get() = activity.applicationListener as MainGameClass
    val screen get() = game.screen as GameScreen

    init {
        graphics.onSurfaceCreated(gl10, null)
        graphics.onSurfaceChanged(gl10, 800, 480)
    }

    fun frames(count: Int = 1) = repeat(count) { graphics.onDrawFrame(gl10) }

    fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            graphics.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    companion object {
        private val gl10 = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, _ ->
            if (method.name == "glGetString") "OpenGL ES 2.0" else null
        } as GL10
    }
}
