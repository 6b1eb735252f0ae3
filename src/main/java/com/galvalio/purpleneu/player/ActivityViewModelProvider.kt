package com.galvalio.purpleneu.player

import androidx.activity.ComponentActivity
import io.device.neun.DiQualifier
import io.device.neun.ParameterValues
import io.device.neun.PlayerViewModel
import io.device.neun.ViewModelExtras
import io.device.neun.diScope
import io.device.neun.resolveViewModel

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: DiQualifier?,
    private val extrasProducer: (() -> ViewModelExtras)?,
    private val parameters: (() -> ParameterValues)?
) : () -> PlayerViewModel {
    /**
     * The view model is kept in the activity's store, so repeat calls return the same instance for
     * as long as that store lives.
     */
    override fun invoke(): PlayerViewModel {
        val viewModelStore = activity.viewModelStore
        // Without an extras producer, the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        return resolveViewModel(
            PlayerViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.diScope(),
            parameters
        )
    }
}
