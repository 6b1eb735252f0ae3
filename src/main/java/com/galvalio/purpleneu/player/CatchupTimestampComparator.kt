package com.galvalio.purpleneu.player

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

/**
 ***** Sort the List of CatchupShowModel objects based on the start_timestamp property */
class CatchupTimestampComparator : Comparator<CatchupShowModel> {

    /**
     * compareValues orders a null start_timestamp before any non-null value.
     */
    override fun compare(o1: CatchupShowModel, o2: CatchupShowModel): Int {
        return compareValues(o1.start_timestamp, o2.start_timestamp)
    }
}
