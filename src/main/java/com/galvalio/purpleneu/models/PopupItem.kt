/*
 * Pairs an Int icon with a title. Unlike the other models here, neither field is nullable.
 */
package com.galvalio.purpleneu.models

data class PopupItem(val icon: Int, val title: String)
