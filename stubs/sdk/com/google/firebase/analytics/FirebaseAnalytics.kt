// Stand-in for the Firebase Analytics SDK, which no registry here serves: only the members that
// the app calls. An event is written to android.util.Log instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }
        Log.i(TAG, "event $name {${text ?: ""}}")
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
