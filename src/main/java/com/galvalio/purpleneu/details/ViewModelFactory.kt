package com.galvalio.purpleneu.details

import io.device.neun.DetailViewModel

/**
 * Builds a new DetailViewModel on every call, so nothing is shared between calls.
 */
object ViewModelFactory : () -> DetailViewModel {
    override fun invoke(): DetailViewModel {
        return DetailViewModel()
    }
}
