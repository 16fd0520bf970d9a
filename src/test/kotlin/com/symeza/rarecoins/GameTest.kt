/*
 * Plays the game through Phone, which calls the renderer's onDrawFrame once per frame and
 * dispatches taps to the game view. The tests cover asset loading, the menu-to-game switch, the
 * hook's swing and shot, the end of a round, and score persistence. Between frames they read and
 * set GameScreen fields directly, such as score, timer, itemsArray and diggerClass. One test seeds
 * MathUtils.random first, so the random values the game draws from it repeat on every run.
 */
package com.symeza.rarecoins

import android.content.Context
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.symeza.rarecoins.classes.ItemClass
import com.symeza.rarecoins.device.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * The first frame brings up the menu before the tap, and the frames after the tap let the
     * screen switch take effect.
     */
    private fun started() = Phone().apply { frames(); tap(400f, 240f); frames(2) }

    private fun endRound(phone: Phone, score: Int) {
        // Setting the score and zeroing the timer make the next frame end the round with exactly
        // this score.
        phone.screen.score = score
        phone.screen.timer = 0f
        phone.frames()
    }

    @Test
    fun startLoadsTheAssetsAndMenuHandsOverToTheGameOnATap() {
        val phone = Phone().apply { frames(3) }
        val game = phone.game
        for (name in listOf(BG_TEXTURE, ITEM_1, ITEM_4, GRAPPLE, HERO))
            assertTrue(name, game.assetManager.isLoaded(name, Texture::class.java))
        assertTrue(game.font.data.capHeight > 0)
        assertTrue(game.screen is MenuScreen)
        phone.tap(400f, 240f)
        phone.frames()
        assertTrue(game.screen is GameScreen)
    }

    @Test
    fun aTapShootsTheHookWhichCarriesAnItemBackAndScoresIt() {
        MathUtils.random.setSeed(2)
        val phone = started()
        val screen = phone.screen
        val digger = screen.diggerClass
        val gold = screen.itemsArray.first { it.texture === phone.game.assetManager.get<Texture>(ITEM_4) }
        val target = gold.rectangle
        val pivot = digger.anchorReference
        // Gives the angle in degrees from the pivot to the item's centre, where 0 is straight down
        // and positive is to the right. For example, a centre 50 right of and 50 below the pivot
        // gives atan2(50, 50) = 45°.
        val aim = MathUtils.atan2(target.x + target.width / 2 - pivot.x, pivot.y - target.y - target.height / 2) * MathUtils.radDeg
        // Steps frames until the swing is within 0.5° of that aim, so the tap fires toward the
        // gold item.
        while (abs(digger.polygon.rotation - aim) > 0.5f) phone.frames()

        phone.tap(400f, 240f)
        phone.frames()
        assertTrue(digger.shoot)
        var caught: ItemClass? = null
        // caught keeps the last non-null carriedItem, so the item is still known after the hook
        // lets go of it.
        for (frame in 1..2000) {
            if (!digger.shoot) break
            phone.frames()
            caught = digger.carriedItem ?: caught
        }
        assertFalse(digger.shoot)
        assertSame(gold, caught)
        assertTrue(caught!!.value > 0)
        // The score started at 0, so it must equal the value of the one item caught.
        assertEquals(caught.value, screen.score)
        // The true argument makes contains compare by identity, not equals.
        assertFalse(screen.itemsArray.contains(caught, true))
    }

    @Test
    fun theHookSwingsBetween75DegreesAndAShotThatLeavesTheFieldComesBackEmpty() {
        val screen = started().screen
        val digger = screen.diggerClass
        // 400 direct update() calls cover at least one full swing, and the extremes must be
        // exactly ±75.
        val angles = (1..400).map { digger.update(); digger.polygon.rotation }
        assertEquals(75f, angles.max())
        assertEquals(-75f, angles.min())

        // Fires from wherever the swing stopped; the shot is expected to miss every item and leave
        // the field.
        digger.shoot = true
        var wentBack = false
        for (frame in 1..1000) {
            if (!digger.shoot) break
            digger.update()
            wentBack = wentBack || digger.goBack
        }
        assertTrue(wentBack)
        assertFalse(digger.shoot)
        assertNull(digger.carriedItem)
        assertEquals(0, screen.score)
        digger.update()
        val box = Vector2()
        // Once back, the hook's rectangle centre rests 90 units from the anchor.
        assertEquals(90f, digger.rectangle.getCenter(box).dst(digger.anchorReference.x, digger.anchorReference.y), 0.01f)
    }

    @Test
    fun theRoundEndsWhenTimeRunsOutOrNoItemIsLeftAndSavesTheScores() {
        val phone = started()
        val prefs = phone.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val first = phone.screen
        endRound(phone, 30)
        // The -1 default makes a missing key fail the check.
        assertEquals(30, prefs.getInt(LAST_SCORE_PREF, -1))
        assertEquals(30, prefs.getInt(HIGH_SCORE_PREF_STRING, -1))
        assertNotSame(first, phone.screen)
        // The next round is a new screen, and its timer starts at 90 seconds.
        assertEquals(90f, phone.screen.timer)

        endRound(phone, 10)
        assertEquals(10, prefs.getInt(LAST_SCORE_PREF, -1))
        // The high score stays 30 because 10 is lower.
        assertEquals(30, prefs.getInt(HIGH_SCORE_PREF_STRING, -1))

        val third = phone.screen
        third.itemsArray.clear()
        // Emptying itemsArray ends the round just as running out of time does.
        phone.frames()
        assertNotSame(third, phone.screen)
    }

    @Test
    fun aNewLaunchReadsTheSavedScoresBack() {
        val phone = started()
        endRound(phone, 40)
        endRound(phone, 10)
        // A fresh Phone rebuilds the activity and game, which read back the saved prefs: best 40,
        // last 10.
        val game = Phone().game
        assertEquals(40, game.highScore)
        assertEquals(10, game.lastScore)
    }

    @Test
    fun theTimerIsShownAsMinutesAndSeconds() {
        // 125.7 seconds is 2 whole minutes and 5 seconds; the fraction is dropped and both parts
        // are zero-padded.
        assertEquals("02:05", MainGameClass().formatTimer(125.7f))
    }
}
