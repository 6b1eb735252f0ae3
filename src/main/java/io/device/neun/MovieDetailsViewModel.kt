package io.device.neun

/**
 * The view model of the movie and series detail page; the page reads none of its members yet.
 */
class MovieDetailsViewModel : ViewModelBase()
