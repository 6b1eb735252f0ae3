/*
 * Packs a Koin lookup of the activity's PlayerViewModel into a no-argument function object.
 */
package com.galvalio.purpleneu.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import io.device.neun.PlayerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerViewModel {
    override fun invoke(): PlayerViewModel {
        // Every call asks Koin with the stored qualifier, extras and parameters, and the
        // activity's view model store returns the existing instance once one has been created.
        return activity.getViewModel<PlayerViewModel>(qualifier, extrasProducer, parameters)
    }
}
