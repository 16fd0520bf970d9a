@file:JvmName("GameScreenKt")

package com.symeza.rarecoins

/**
 * Camera and stage size in world units: 800 wide, 480 high.
 */
const val VIEWPORT_HEIGHT = 480F
const val VIEWPORT_WIDTH = 800F
const val debug: Boolean = false
