/*
 * Hosts the onboarding screen: after the base activity's setup, it inflates the onboarding layout
 * as its content.
 */
package com.galvalio.purpleneu.onboarding

import android.os.Bundle
import io.device.neun.AppResources
import io.device.neun.BaseActivity

class OnBoardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout.activityOnBoarding)
    }
}
