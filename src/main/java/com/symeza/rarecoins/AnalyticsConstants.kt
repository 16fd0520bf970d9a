/*
 * Holds analytics event names as compile-time constants on a companion object, and each value is
 * the same text as its constant's name.
 */
package com.symeza.rarecoins

class AnalyticsConstants {
    companion object {
        const val OPEN_GAME_EVENT: String = "OPEN_GAME_EVENT"
        const val OPEN_PAYMENTS_EVENT: String = "OPEN_PAYMENTS_EVENT"
        const val OPEN_LOGIN_EVENT: String = "OPEN_LOGIN_EVENT"
        const val OPEN_WEB_EVENT: String = "OPEN_WEB_EVENT"
        const val OPEN_REGISTRATION_EVENT: String = "OPEN_REGISTRATION_EVENT"
    }
}
