package com.dorvobex.purplesdk.sdkcore

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no definitions, so loading this module into Koin registers nothing.
 */
val purpleSdkKoinModule: Module = module { }
