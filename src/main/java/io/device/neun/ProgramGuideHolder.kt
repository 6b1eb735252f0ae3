package io.device.neun

import com.galvalio.purpleneu.epgguide.ProgramGuideGridView
import com.galvalio.purpleneu.epgguide.ProgramGuideManager

/**
 * What the guide's rows need from the screen that holds them: the grid, the guide's data, whether
 * it is ready to draw and how far the time axis is scrolled.
 */
interface ProgramGuideHolder<T> {
    fun getProgramGrid(): ProgramGuideGridView<T>?
    fun getEpgData(): ProgramGuideManager<T>
    fun isReady(): Boolean
    fun getScrollOffset(): Int
}
