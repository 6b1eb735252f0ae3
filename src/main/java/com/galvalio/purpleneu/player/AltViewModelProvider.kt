package com.galvalio.purpleneu.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import io.device.neun.ChannelListViewModel
import io.device.neun.ViewModelBase
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Same as PlayerViewModelProvider, but resolves ChannelListViewModel instead of EpgViewModel.
 */
class AltViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModelBase {

    override fun invoke(): ViewModelBase {
        val viewModelStore = activity.viewModelStore
        // Extras from the producer win; without one the activity's defaults are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // A null key keeps the default per-class entry, so each call returns the activity's one
        // stored instance.
        return resolveViewModel(
            clazz = ChannelListViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
