/*
 * Logs an analytics install event that carries the referrer string delivered with a received
 * broadcast. The event goes to Firebase Analytics as install_app, with the referrer in the bundle
 * under referrer, and nothing is logged when the referrer is empty or no context was passed.
 */
package com.symeza.rarecoins

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

const val APP_ONINSTALL_EVENT_ANALYTIC_KEY = "install_app"
const val REFERRER_ANALYTIC_KEY = "referrer"

class AppInstallReceiver : BroadcastReceiver() {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsBundle: Bundle? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val referrer = try {
                // A missing extra makes !! throw, and the catch prints it and falls back to an
                // empty string, which the check below then skips.
                intent.getStringExtra("referrer")!!
            } catch (t: Throwable) {
                println(t)
                ""
            }
            if (referrer.isNotEmpty() && context != null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                analyticsBundle = Bundle()
                analyticsBundle!!.putString(
                    REFERRER_ANALYTIC_KEY,
                    referrer
                )
                firebaseAnalytics!!.logEvent(
                    APP_ONINSTALL_EVENT_ANALYTIC_KEY,
                    analyticsBundle!!
                )
            }
        }
    }
}
