/*
 * Orders NotificationData by ascending id, comparing the two ids with the standard compareValues.
 */
package com.galvalio.purpleneu.dashboard.home.notifications

import com.galvalio.purpleneu.models.NotificationData

class NotificationIdComparator : Comparator<NotificationData> {
    override fun compare(o1: NotificationData, o2: NotificationData): Int {
        return compareValues(o1.id, o2.id)
    }
}
