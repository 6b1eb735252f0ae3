package io.device.neun;

import java.util.List;

/**
 * Items are reachable by position or by timestamp; getTimestamp and indexOf convert between the
 * two.
 */
public interface ItemSource {
    long getTimestamp(int position);

    int indexOf(long timestamp);

    List<ItemModel> getItems(long timestamp);

    int size();
}
