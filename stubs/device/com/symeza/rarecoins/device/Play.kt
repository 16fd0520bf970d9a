// The start here: launches StartActivity under Robolectric on the phone stand-in, taps the menu,
// plays five shots, each tapped after a random swing, and prints the score and time after each;
// then it runs the round's timer out (it counts real time) and prints the saved scores.
// Run: `mvn test -Dtest=Play`.
package com.symeza.rarecoins.device

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Play {
    @Test
    fun play() {
        val phone = Phone()
        phone.frames(2)
        println("Started ${phone.game.screen.javaClass.simpleName}: best ${phone.game.highScore}, last ${phone.game.lastScore}")
        phone.tap(400f, 240f)
        phone.frames(2)
        repeat(5) {
            val screen = phone.screen
            phone.frames(1 + (Math.random() * 150).toInt())
            phone.tap(400f, 240f)
            phone.frames()
            while (screen.diggerClass.shoot) phone.frames()
            println("Score: ${screen.score}  Time: ${phone.game.formatTimer(screen.timer)}  Items left: ${screen.itemsArray.size}")
        }
        phone.screen.timer = 0f
        phone.frames()
        println("Round over: best ${phone.game.highScore}, last ${phone.game.lastScore}")
    }
}
