package com.galvalio.purpleneu.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import io.device.neun.EpgViewModel
import io.device.neun.ViewModelBase
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModelBase {

    /**
     * Resolves the EpgViewModel in this activity's store, so repeated calls return the same
     * instance while the store lives.
     */
    override fun invoke(): ViewModelBase {
        // Koin keeps it in the activity's store under the class's default key, made with the
        // producer's extras or, without one, the activity's defaults.
        return activity.getViewModel<EpgViewModel>(qualifier, extrasProducer, parameters)
    }
}
