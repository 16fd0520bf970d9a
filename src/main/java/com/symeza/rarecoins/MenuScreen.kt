package com.symeza.rarecoins

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.viewport.ScalingViewport

class MenuScreen(val gameClass: MainGameClass) : Screen {
    var camera = OrthographicCamera() // std 2D camera
    var menuBG : Texture // backgroung image
    var menuStage: Stage // Actors On It , ScalingViewport
    var drawLoad = false

    init{
        // Sets up a 480x800 world with its origin at the bottom-left, and all drawing below uses
        // these units.
        camera.setToOrtho(false, 480f, 800f)
        menuBG = gameClass.assetManager.get(BG_TEXTURE)
        // Stretch scaling fills the whole window, so text and background distort when the aspect
        // ratio differs from 480:800.
        menuStage = Stage(ScalingViewport(Scaling.stretch, camera.viewportWidth, camera.viewportHeight, camera))
        drawLoad = false
        Gdx.input.inputProcessor = menuStage
    }
    override fun show() {
    }
    override fun render(delta: Float) {
// clean screen at all
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        // A tap hands over to a new GameScreen. The rest of this frame still draws the menu, which
        // is disposed before the next one.
        if (Gdx.input.justTouched()) {
            gameClass.setScreen(GameScreen(gameClass))
            Gdx.app.postRunnable { dispose() }
        }

// update stage
        menuStage.act()
        camera.update()
        // The batch is shared with other screens, so its projection is reset every frame.
        gameClass.batch.projectionMatrix = camera.combined
        if (Gdx.input.isTouched) {
// Get the screen touched coordinates
            val tmp = Vector3()
            tmp.set(Gdx.input.x.toFloat(), Gdx.input.y.toFloat(), 0f)
// the viewport transforms the screen coordinates
            menuStage.viewport.unproject(tmp)
// then the camera transforms them as well
            camera.unproject(tmp)
        }
        gameClass.batch.begin()
        gameClass.batch.draw(menuBG, 0f, 0f, 480f, 800f)
// draw last and high scores
        gameClass.menuFont.data.setScale(1f, 1f)
        gameClass.glyphLayout.setText(gameClass.menuFont, "Best Score: " + gameClass.highScore)
        gameClass.menuFont.color = Color.BLACK
        // Centers the text on x=400, so a line 120 wide starts at 340.
        gameClass.menuFont.draw(gameClass.batch, gameClass.glyphLayout, 400f -
                gameClass.glyphLayout.width * .5f, 400f)
        gameClass.glyphLayout.setText(gameClass.menuFont, "Last Score: " + gameClass.lastScore)
        gameClass.menuFont.color = Color.BLACK
        gameClass.menuFont.draw(gameClass.batch, gameClass.glyphLayout, 400f -
                gameClass.glyphLayout.width * .5f, 370f)

        gameClass.batch.end()

    }
    override fun resize(width: Int, height: Int) {
    }
    override fun pause() {
    }
    override fun resume() {
    }
    override fun hide() {
    }
    override fun dispose() {
// dispose stage resources
        menuStage.dispose()
    }
}
