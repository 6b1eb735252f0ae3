/*
 * An activity that only runs BaseActivity's setup and sets no layout of its own.
 */
package com.galvalio.purpleneu.dashboard.new_ui

import android.os.Bundle
import io.device.neun.BaseActivity

class EpgGridActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
