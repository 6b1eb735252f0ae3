package com.galvalio.purpleneu.dashboard.new_ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import io.device.neun.BaseActivity

class DashboardNewActivity: BaseActivity() {

    var contentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Key handling is left to BaseActivity, and its result is returned so unhandled keys still
     * propagate.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
