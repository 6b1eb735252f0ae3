package com.galvalio.purpleneu.player

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 ***** Sort the List of EPGModelDescription objects based on the start_time property */
class EpgStartTimeComparator : Comparator<EPGModelDescription> {
    /**
     * compareValues orders a null start_time before any non-null value.
     */
    override fun compare(o1: EPGModelDescription, o2: EPGModelDescription): Int {
        return compareValues(o1.start_time, o2.start_time)
    }
}
