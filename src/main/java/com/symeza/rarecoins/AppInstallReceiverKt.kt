@file:JvmName("AppInstallReceiverKt")

package com.symeza.rarecoins

/**
 * Event name and bundle key for the install-referrer event.
 */
const val APP_ONINSTALL_EVENT_ANALYTIC_KEY = "install_app"
const val REFERRER_ANALYTIC_KEY = "referrer"
