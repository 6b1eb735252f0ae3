/*
 * Pairs an app name and package name with optional icon and banner drawables.
 */
package com.galvalio.purpleneu.models

import android.graphics.drawable.Drawable

data class AppModel (
    val appIcon: Drawable?,
    val appBanner: Drawable?,
    val appName: String,
    val packageName: String
)
