@file:JvmName("ComposeKt")

package ui.applin.core

import android.app.Activity
import android.app.Application
import android.content.Context

/** The running activity, set by MainActivity when it is created. */
lateinit var activity: Activity

lateinit var application: Application

lateinit var appContext: Context

fun currentActivity(): Activity = activity
