// Stand-in for the AppsFlyer SDK's conversion listener, which no registry here serves: the four
// callbacks that the app overrides.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>?)
    fun onInstallConversionFailure(error: String?)
    fun onAppOpenAttribution(attributionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}
