package com.dorvobex.purplesdk.sdkmodels

/**
 * Common supertype of the items the screens list together (channels, movies, series, episodes,
 * seasons, categories, catch-up shows); it holds nothing itself.
 */
open class BaseModel
