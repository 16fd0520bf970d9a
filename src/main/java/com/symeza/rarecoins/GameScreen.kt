/*
 * Plays one timed round on an 800 by 480 world. The constructor builds the camera, the stage, the
 * hook and 8 to 11 items, and render runs each frame. A frame counts the timer down, turns a touch
 * into a shot, updates the hook and items, and removes items flagged readyToDelete. It then draws
 * the background, rope, items, hook and text in that order. An expired timer or an empty item list
 * calls gameOver, which saves the scores and swaps in a new screen.
 */
package com.symeza.rarecoins

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.viewport.ScalingViewport
import com.symeza.rarecoins.classes.DiggerClass
import com.symeza.rarecoins.classes.ItemClass

const val VIEWPORT_HEIGHT = 480F
const val VIEWPORT_WIDTH = 800F
const val debug: Boolean = false

class GameScreen(val gameClass: MainGameClass) : Screen {
    var camera: OrthographicCamera = OrthographicCamera()
    var gameStage: Stage
    var shapeRenderer: ShapeRenderer

    var pressedLocation : Vector3

    var diggerClass: DiggerClass
    var itemsArray: Array<ItemClass>

    var canPlay: Boolean
    var beginPlay = false

    var score = 0
    /**
     * Seconds left in the round, reduced by frame time in render, and zero or below ends the
     * round.
     */
    var timer = 90f

    init {
        camera.setToOrtho(false, VIEWPORT_WIDTH, VIEWPORT_HEIGHT)
        camera.update()

        // Stretches the 800 by 480 world over the window and shares the camera, so stage, batch
        // and shapes use one coordinate system.
        gameStage = Stage(ScalingViewport(Scaling.stretch, camera.viewportWidth, camera.viewportHeight, camera))
        shapeRenderer = ShapeRenderer()

        diggerClass = DiggerClass(this)

        itemsArray = Array()
        // Both random bounds are inclusive and so is 0..randomItems, so 8 to 11 items are made,
        // and a roll of 7 gives 8.
        val randomItems = MathUtils.random(7, 10)
        for (i in 0..randomItems) {
            itemsArray.add(ItemClass(this))
        }

        canPlay = true

        Gdx.input.inputProcessor = gameStage

        pressedLocation = Vector3()
    }

    override fun render(delta: Float) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        camera.update()
        gameClass.batch.projectionMatrix = camera.combined
        shapeRenderer.projectionMatrix = gameClass.batch.projectionMatrix

        gameStage.act()

        timer -= Gdx.graphics.deltaTime
        if (timer <= 0f) {
            //finish game
            gameOver()
        } else if (itemsArray.size == 0) {
            // Clearing every item ends the round early.
            //finish game
            gameOver()
        }

        if (Gdx.input.justTouched() && !beginPlay) {
            beginPlay = true
        }

        if (Gdx.input.justTouched()) {
            // Touches arrive in window pixels, and unproject rewrites the vector in place into
            // world coordinates.
            pressedLocation = Vector3(Gdx.input.x.toFloat(),Gdx.input.y.toFloat(),0f)
            camera.unproject(pressedLocation)
            diggerClass.shoot = true
        }

        //update methods
        diggerClass.update()
        for (item in itemsArray) item.update()

        //remove items marked for deletion
        val iter = itemsArray.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            // Each removed item triggers its own resetHook call.
            if (item.readyToDelete) {
                iter.remove()
                //then release the hook
                diggerClass.resetHook()
            }
        }

        //draw methods
        gameClass.batch.begin()
        gameClass.batch.draw(gameClass.assetManager.get<Texture>(BG_TEXTURE), 0F, 0F, VIEWPORT_WIDTH, VIEWPORT_HEIGHT)
        gameClass.batch.end()

        //Draw the lines
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled)
        // The rope runs from the anchor to the polygon's first transformed vertex (x at index 0, y
        // at index 1), and it is drawn before the items and hook so they cover it.
        shapeRenderer.rectLine(
                diggerClass.anchorReference.x,
                diggerClass.anchorReference.y,
                diggerClass.polygon.transformedVertices[0],
                diggerClass.polygon.transformedVertices[1],
                3F, Color.BLACK, Color.BLACK)
        shapeRenderer.end()

        gameClass.batch.begin()

        //Draw the items
        for (item in itemsArray) {
            item.draw()
        }

        //Draw the hook
        diggerClass.draw()

        //Draw the Score
        gameClass.drawNumber(700F, VIEWPORT_HEIGHT, Color.BLACK, "Score: $score")
        // The score sits at the top edge, y 480, and the time 30 units below it.
        gameClass.drawNumber(700F, 450F, Color.BLACK, "Time: ${gameClass.formatTimer(timer)}")

        gameClass.batch.end()
    }

    fun gameOver() {
        gameClass.lastScore = score
        // A tie also writes the same value, and savePrefs runs after both fields are set, so it
        // sees the new scores.
        if (score >= gameClass.highScore)
            gameClass.highScore = score

        gameClass.savePrefs()
        // Restarts by swapping in a fresh screen with new items and a full 90-second timer. The rest
        // of this frame still draws this screen, which is disposed before the next one.
        gameClass.setScreen(GameScreen(gameClass ))
        Gdx.app.postRunnable { dispose() }
    }

    fun showScoresPanel() {}

    override fun resize(width: Int, height: Int) {}
    override fun show() {}
    override fun hide() {}
    override fun pause() {}
    override fun resume() {}
    /**
     * Only this screen's stage and shape renderer are released, while the batch and asset manager
     * are left to gameClass.
     */
    override fun dispose() {
        gameStage.dispose()
        shapeRenderer.dispose()
    }
}
