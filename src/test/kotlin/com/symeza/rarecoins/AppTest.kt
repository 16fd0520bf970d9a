/*
 * Checks under Robolectric that the application starts AppsFlyer with the dev key from string
 * resources, and that an install-referrer broadcast becomes a Firebase Analytics event. Both tests
 * read android.util.Log through ShadowLog, because AppsFlyerLib.init and
 * FirebaseAnalytics.logEvent write what they receive there.
 */
package com.symeza.rarecoins

import android.content.Intent
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launchStartsAppsFlyerWithTheDevKeyFromStrings() {
        assertTrue(app is GameApp)
        val key = app.getString(R.string.AF_DEV_KEY)
        // The log must hold exactly one init line, so a second init at launch would fail this.
        assertEquals(listOf("init with dev key $key"), ShadowLog.getLogsForTag(AppsFlyerLib.TAG).map { it.msg })
    }

    @Test
    fun anInstallReferrerIsLoggedAndABroadcastWithoutOneLogsNothing() {
        val install = Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
        app.sendBroadcast(install)
        // Broadcasts are delivered on the main looper, and idling it runs the receiver before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A broadcast without a "referrer" extra must produce no event.
        assertTrue(ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).isEmpty())

        app.sendBroadcast(install.putExtra("referrer", "utm_source=test"))
        shadowOf(Looper.getMainLooper()).idle()
        // logEvent sorts the bundle keys and joins them as "key=value", so one extra gives
        // "{referrer=utm_source=test}". A single entry also proves the first broadcast logged
        // nothing.
        assertEquals(listOf("event install_app {referrer=utm_source=test}"),
            ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).map { it.msg })
    }
}
