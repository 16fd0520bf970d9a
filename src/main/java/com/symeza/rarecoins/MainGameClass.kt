package com.symeza.rarecoins

import com.badlogic.gdx.Game
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator

const val BG_TEXTURE ="bg.jpg"
const val HERO = "hero.png"
const val ITEM_1 = "coin.png"
/**
 * ITEM_1 to ITEM_3 name the same file, so the asset manager keeps a single texture for all three.
 */
const val ITEM_2 = "coin.png"
const val ITEM_3 = "coin.png"
const val ITEM_4 = "gold.png"
const val GRAPPLE = "Grapple.png"
const val PREFERENCES = "GamePrefs"
const val HIGH_SCORE_PREF_STRING = "HighScore"
const val LAST_SCORE_PREF = "LastScore"

class MainGameClass : Game() {
    lateinit var batch : SpriteBatch // the class will keep it for whole game, we also need this to pass on batch to screens
    lateinit var menuFont : BitmapFont // font for screens
    lateinit var font : BitmapFont // font for game itself
    lateinit var assetManager: AssetManager
    lateinit var prefs: Preferences
    var highScore = 0
    var lastScore = 0
    lateinit var glyphLayout: GlyphLayout


    override fun create() {
        batch = SpriteBatch() // initialized, now we can use it during whole game
        val gen = FreeTypeFontGenerator(Gdx.files.internal("impact.TTF"))
        val parameter = FreeTypeFontGenerator.FreeTypeFontParameter()
        parameter.size = 24 // same size for menu and game
        menuFont = gen.generateFont(parameter)
        // Generated twice so that changing the color or scale of one font leaves the other
        // untouched.
        font = gen.generateFont(parameter)
        glyphLayout = GlyphLayout()
        // Fonts already generated stay usable after the generator is disposed. Any further fonts
        // must be generated before this line.
        gen.dispose()// free the resources
        assetManager = AssetManager()
        assetManager.load(BG_TEXTURE, Texture::class.java)
        assetManager.load(ITEM_1, Texture::class.java)
        assetManager.load(ITEM_2, Texture::class.java)
        assetManager.load(ITEM_3, Texture::class.java)
        assetManager.load(ITEM_4, Texture::class.java)
        assetManager.load(GRAPPLE, Texture::class.java)
        assetManager.load(HERO, Texture::class.java)

        // Blocks until every queued texture is loaded, so MenuScreen can get the background in its
        // constructor.
        assetManager.finishLoading()
        // preferences
        prefs = Gdx.app.getPreferences(PREFERENCES)
        // prefs must be assigned before this call reads from it.
        loadPrefs()
        setScreen(MenuScreen(this))
    }
    override fun render() {
        super.render()
    }

    override fun dispose() {
        // dispose batch, fonts and textures
        batch.dispose()
        font.dispose()
        menuFont.dispose()
        assetManager.dispose()
        screen.dispose()
    }

    fun loadPrefs() {
        // take last saved high score, if first time it will be set to zero
        highScore = prefs.getInteger(HIGH_SCORE_PREF_STRING, 0)
        lastScore = prefs.getInteger(LAST_SCORE_PREF, 0)
    }

    fun savePrefs() {
        // save last game and high score
        prefs.putInteger(HIGH_SCORE_PREF_STRING, highScore).flush()
        // Each put is flushed on its own, so the high score is already stored even if the second
        // write fails.
        prefs.putInteger(LAST_SCORE_PREF, lastScore).flush()
    }
    fun makeColor(r:Float, g:Float, b:Float) : Color {
        // receive RBG components and return float version of it
        return Color(r/255, g/255, b/255, 1f)
    }
    fun formatTimer(value:Float) : String {
        // format in minutes and seconds
        val min = value/60
        // Example: 125.7 gives 2.095 minutes and 5.7 seconds, shown as "02:05". Both parts are
        // truncated, and minutes above 99 take more digits.
        val sec = value%60
        // two ints formatted with width 2, joined by ':'
        return String.format("%02d",min.toInt())+":"+ String.format("%02d",sec.toInt())
    }
    fun drawNumber(x:Float, y:Float, color: Color, number:String) {
        font.color = color
        glyphLayout.setText(font, number)
// layout knows width- by half less that center
        font.draw(batch, glyphLayout, x-glyphLayout.width*.5f, y-glyphLayout.height*.5f)

    }
}
