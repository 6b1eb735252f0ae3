package com.galvalio.purpleneu.details

import io.device.neun.MovieDetailsViewModel

/**
 * Builds a new MovieDetailsViewModel on every call, so nothing is shared between calls.
 */
object ViewModelFactory : () -> MovieDetailsViewModel {
    override fun invoke(): MovieDetailsViewModel {
        return MovieDetailsViewModel()
    }
}
