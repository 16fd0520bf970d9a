/*
 * Drives the grappling hook: while idle the hook polygon swings about a pivot above it, and once
 * shoot is set it travels along its heading, turns back at a screen edge or an item, and resets
 * near the pivot. update runs each frame, calling moveForward to shift the polygon's cached
 * transformed vertices and then updateGraphics to rebuild the tip box, sprite and heading from
 * them. ItemClass writes isCarrying, carriedItem and goBack to hook an item, and moveForward banks
 * it.
 */
package com.symeza.rarecoins.classes

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Circle
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Polygon
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.math.Vector2
import com.symeza.rarecoins.GRAPPLE
import com.symeza.rarecoins.GameScreen
import com.symeza.rarecoins.HERO
import com.symeza.rarecoins.VIEWPORT_WIDTH

const val POLYGON_WIDTH = 30f
const val POLYGON_HEIGHT = 20f
class DiggerClass(val gameScreen: GameScreen) {
    var texture: Texture
    var textureSize: Vector2

    var texturePosition: Vector2
    var sprite: Sprite
    var polygon: Polygon
    var rectangle: Rectangle
    var angle: Double
    var shoot: Boolean
    var goBack : Boolean
    var carriedItem: ItemClass ?
    var rotationDirection: Int
    var anchorReference: Circle
    var isCarrying: Boolean

    init {
        texture = gameScreen.gameClass.assetManager.get<Texture>(HERO)
        textureSize = Vector2(160f, 150f)
        texturePosition = Vector2(400f - textureSize.x*0.5f, 290f)
        sprite = Sprite(gameScreen.gameClass.assetManager.get<Texture>(GRAPPLE))
        // Vertices 2 and 3, at (0,0) and (30,0), form the bottom edge whose midpoint is the hook
        // tip.
        polygon = Polygon(floatArrayOf(15f,POLYGON_HEIGHT,0f,POLYGON_HEIGHT,0f,0f,POLYGON_WIDTH,0f,POLYGON_WIDTH,POLYGON_HEIGHT))
        polygon.setScale(1f,1f)
        polygon.setPosition(400f-polygon.boundingRectangle.width*0.5f,240f-polygon.boundingRectangle.height*0.5f)
        // With the position (385,230) just set, the origin (15,90) puts the pivot 70 above the
        // polygon's top, at world (400,320), which anchorReference records.
        polygon.setOrigin(polygon.boundingRectangle.width*0.5f,polygon.boundingRectangle.height+70f)
        sprite.setSize(polygon.boundingRectangle.width,polygon.boundingRectangle.height)
        sprite.setPosition(polygon.boundingRectangle.x,polygon.boundingRectangle.y)
        rectangle = Rectangle()
        rectangle.width = 10f
        rectangle.height = 10f
        rectangle.x = polygon.transformedVertices[4]+15-rectangle.width*0.5f
        rectangle.y = polygon.transformedVertices[5]-rectangle.height*0.5f
        angle = 0.0
        shoot = false
        goBack = false
        rotationDirection = 1
        anchorReference = Circle()
        anchorReference.set(polygon.boundingRectangle.x+polygon.originX,polygon.boundingRectangle.y+polygon.originY,5f)
        carriedItem = null
        isCarrying = false
    }
    fun draw(){
        gameScreen.gameClass.batch.draw(texture,texturePosition.x,texturePosition.y,textureSize.x,textureSize.y)
        sprite.draw(gameScreen.gameClass.batch)
    }
    fun update(){
        //polygon-sprite synchronization
        if (!shoot){
            // Reverses the swing at 75 degrees either side; there the tip is about 23 below the
            // pivot, still under the return line in moveForward.
            if (polygon.rotation >= 75f)
                rotationDirection = -1
            if (polygon.rotation <= -75f)
                rotationDirection = 1
            // Rotating marks the polygon dirty, so its transformed vertices are rebuilt from
            // position and rotation, discarding the offsets moveForward wrote and snapping a reset
            // hook back onto its arc.
            polygon.rotate(rotationDirection*1f)
            sprite.rotate(rotationDirection*1f)
            updateGraphics()
        } else {
            moveForward(5f)
            updateGraphics()
        }
    }
    fun moveForward(speed: Float){
        val forward = Vector2()
        // At rest the heading is -90, so a speed of 5 gives (0,-5), straight down.
        forward.x = speed*MathUtils.cosDeg(angle.toFloat())
        forward.y = speed*MathUtils.sinDeg(angle.toFloat())

        //Check for the limits of the game
        if (rectangle.y + rectangle.height*0.5f <= 15)
            goBack = true
        else if (rectangle.y + rectangle.height*0.5f >= texturePosition.y - POLYGON_HEIGHT + POLYGON_HEIGHT*1.5f) {
            if (carriedItem != null) {
                gameScreen.score += carriedItem!!.value
                carriedItem!!.isBeingCarried = false
                carriedItem!!.readyToDelete = true
                carriedItem = null
            }
            resetHook()
        }
        if (rectangle.x <= 0 - 10)
            goBack = true
        else if (rectangle.x >= VIEWPORT_WIDTH + 10)
            goBack = true

        //Update hook position
        if (!goBack){
            for(index in polygon.transformedVertices.indices) {
                if (index%2 == 0)
                    polygon.transformedVertices[index] += forward.x
                else
                    polygon.transformedVertices[index] += forward.y
            }
        } else {
            for (index in polygon.transformedVertices.indices) {
                // Subtracting forward pulls the tip back toward the pivot: 15 per frame when
                // empty, or 25 / weight when loaded, about 0.83 for a weight of 30.
                if (isCarrying && carriedItem != null) {
                    if (index % 2 == 0)
                        polygon.transformedVertices[index] -= (forward.x/carriedItem!!.weight)*5f
                    else
                        polygon.transformedVertices[index] -= (forward.y/carriedItem!!.weight)*5f
                }
                else {
                    if (index % 2 == 0)
                        polygon.transformedVertices[index] -= forward.x * 3f
                    else
                        polygon.transformedVertices[index] -= forward.y * 3f
                }
            }
        }
    }
    fun resetHook() {
        shoot = false
        goBack = false
        isCarrying = false
        carriedItem = null
    }
    fun updateGraphics(){
        // The tip box is centred on the midpoint of vertices 2 and 3.
        rectangle.x = (polygon.transformedVertices[4]
                            + polygon.transformedVertices[6])*0.5f - rectangle.width*0.5f
        rectangle.y = (polygon.transformedVertices[5]
                            + polygon.transformedVertices[7])*0.5f - rectangle.height*0.5f
        sprite.setPosition(polygon.transformedVertices[4],polygon.transformedVertices[5])
        sprite.setOrigin(0.5f,1f)
        // Heading in degrees from the pivot to the tip centre; each move keeps the tip on that
        // ray, so the angle stays nearly fixed during a shot.
        angle = Math.atan2((rectangle.y+rectangle.width*0.5f
                            - anchorReference.y).toDouble(),
                            (rectangle.x+rectangle.height*0.5f
                                    - anchorReference.x).toDouble()) * 180/Math.PI
    }
}
