package io.device.neun

import android.os.Parcelable

/**
 * An entry of the guide's selector (a day of the date list), shown by its name.
 */
abstract class CategoryItem(val name: String) : Parcelable

/** The guide's days travel to it as the selector's entries. */
typealias EpgDay = CategoryItem
