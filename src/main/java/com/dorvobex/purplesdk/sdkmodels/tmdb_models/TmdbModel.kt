package com.dorvobex.purplesdk.sdkmodels.tmdb_models

/**
 * The TMDB details of a movie or series as the fetch request delivers them; no field is read yet.
 */
class TmdbModel
