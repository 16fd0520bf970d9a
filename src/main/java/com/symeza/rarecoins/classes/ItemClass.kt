/*
 * Gives each item a random texture, size, position, value and weight, then checks it every frame
 * against the hook's tip box. The first item to touch a hook that carries nothing claims it and
 * sends it back, then stays centred on the tip box until DiggerClass banks it and sets
 * readyToDelete.
 */
package com.symeza.rarecoins.classes

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Rectangle
import com.symeza.rarecoins.GameScreen
import com.symeza.rarecoins.ITEM_1
import com.symeza.rarecoins.ITEM_2
import com.symeza.rarecoins.ITEM_3
import com.symeza.rarecoins.ITEM_4

class ItemClass(val gameScreen: GameScreen) {
    var texture: Texture
    var value: Int = 0
    var rectangle: Rectangle = Rectangle()
    var isBeingCarried: Boolean
    var weight: Float = 0f
    var readyToDelete: Boolean = false
    /**
     * Property initialisers run first, so rectangle exists when chooseTexture sizes it.
     */
    init{
        texture = chooseTexture()
        isBeingCarried = false
    }
    fun update(){
        //Colission with the hook
        if (this.rectangle.overlaps(gameScreen.diggerClass.rectangle)
                && !gameScreen.diggerClass.isCarrying){
            gameScreen.diggerClass.isCarrying = true
            gameScreen.diggerClass.carriedItem = this
            gameScreen.diggerClass.goBack = true
            this.isBeingCarried = true
        }
        // Transport the item when it's being carried
        if (isBeingCarried){
            val digger = gameScreen.diggerClass
            rectangle.x = digger.rectangle.x-rectangle.width*0.5f+digger.rectangle.width*0.5f
            rectangle.y = digger.rectangle.y-rectangle.height*0.5f+digger.rectangle.height*0.5f
        }
    }
    fun draw(){
        gameScreen.gameClass.batch.draw(texture,rectangle.x,rectangle.y,rectangle.width,rectangle.height)
    }
    fun chooseTexture(): Texture{
        // Both ends are included, so each texture has a one-in-four chance and only ITEM_4 is
        // gold.
        return when(MathUtils.random(1,4)){
            1 -> {
                adjustRectangle(false)
                gameScreen.gameClass.assetManager.get<Texture>(ITEM_1)
            }
            2 -> {
                adjustRectangle(false)
                gameScreen.gameClass.assetManager.get<Texture>(ITEM_2)
            }
            3 -> {
                adjustRectangle(false)
                gameScreen.gameClass.assetManager.get<Texture>(ITEM_3)
            }
            4 -> {
                adjustRectangle(true)
                gameScreen.gameClass.assetManager.get<Texture>(ITEM_4)
            }
            else -> {
                adjustRectangle(false)
                gameScreen.gameClass.assetManager.get<Texture>(ITEM_1)
            }
        }
    }
    //Adjust size, position, value and weight
    fun adjustRectangle(isGold: Boolean){
        // Width runs from 25 to 100, and the centre lands between 20 and 150 high and 20 and 750
        // across.
        rectangle.height = MathUtils.random(10f,40f)
        rectangle.width = rectangle.height*2.5f

        rectangle.y = MathUtils.random(20f-rectangle.height*0.5f,
                            150-rectangle.height*0.5f)
        rectangle.x = MathUtils.random(20f-rectangle.width*0.5f,
                            750f-rectangle.width*0.5f)

        // For example, height 20 gives width 50, value 25 (50 for gold) and weight 30.
        if (isGold)
            value = rectangle.width.toInt()
        else
            value = (rectangle.width*0.5f).toInt()

        // Weight is 1.5 times height, 15 to 60, and divides the loaded return speed.
        weight = rectangle.width - rectangle.height
    }
}
