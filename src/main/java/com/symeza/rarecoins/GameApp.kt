/*
 * Starts the AppsFlyer SDK when the application is created, using the developer key from the
 * AF_DEV_KEY string resource. Every conversion and attribution callback has an empty body, so
 * their results are ignored here.
 */
package com.symeza.rarecoins

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class GameApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppsFlyerLib.getInstance().init(
            getString(R.string.AF_DEV_KEY),
            object : AppsFlyerConversionListener {
                override fun onInstallConversionFailure(error: String?) { }

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) { }

                override fun onAttributionFailure(error: String?) { }

                override fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>?) { }
            },
            applicationContext
        )
    }
}
