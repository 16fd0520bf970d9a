// Stand-in for the AppsFlyer SDK, which no registry here serves: only the members that the app
// calls. init writes the dev key it was given to android.util.Log; no attribution data arrives,
// so the listener is never called.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        Log.i(TAG, "init with dev key $devKey")
        return this
    }

    companion object {
        const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
