package io.device.neun

import androidx.lifecycle.ViewModel

/**
 * The program guide screen's view model.
 */
class ProgramGuideViewModel : ViewModel()
