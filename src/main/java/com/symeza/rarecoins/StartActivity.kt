/*
 * Launches the game on Android: when the activity is created, it hands a new MainGameClass to
 * libGDX's Android backend, which then calls the game's create, render and dispose.
 */
package com.symeza.rarecoins

import android.os.Bundle
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration

const val USER_COUNTRY = "user_country"
const val FACEBOOK_DATA_KEY = "FACEBOOK_DATA_KEY"
const val APPSFLYER_DATA_KEY = "APPSFLYER_DATA_KEY"
const val FACEBOOK_SUBS_ANALYTIC_KEY = "facebook_subs"
const val APPSFLYER_SUBS_ANALYTIC_KEY = "appsflyer_subs"
const val FINAL_URL_ANALYTIC_KEY = "final_url"
const val PREF = "pref"
const val FIRST_OPEN_KEY = "FIRST_OPEN_KEY "
const val EVENT_NAME_ANALYTIC_KEY = "open_app"
const val FIRST_OPEN_ANALYTIC_KEY = "first_open"
const val BACK_BUTTON = "rareCoins_backButton_Times"
const val MODERATION_CONDITION = "is_RareCoins_moderated"




const val TARGET = "https://target.example/landing"

/**
 * The launcher activity: hosts the game in libGDX's Android backend.
 */
class StartActivity : AndroidApplication() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the base onCreate to run first, before libGDX attaches its view.
        super.onCreate(savedInstanceState)
        // Uses default backend settings; libGDX calls MainGameClass.create only once its GL
        // surface is ready.
        initialize(MainGameClass(), AndroidApplicationConfiguration())
    }
}
