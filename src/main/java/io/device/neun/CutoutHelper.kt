package io.device.neun

import android.os.Build
import android.view.WindowManager

object CutoutHelper {
    /**
     * Display cutout modes exist from API 28; below that nothing is set.
     */
    fun setMode(params: WindowManager.LayoutParams, mode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) params.layoutInDisplayCutoutMode = mode
    }
}
