/*
 * Merges two lists, each expected to be sorted by the comparator, into a new sorted list in one
 * pass, and serves as an RxJava BiFunction. Each side keeps its current element in a local
 * variable; null marks an exhausted iterator, so the input lists are expected to hold no null
 * elements.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.functions.BiFunction;

public final class SortedListMerger<T> implements BiFunction<List<T>, List<T>, List<T>> {

    public final Comparator<? super T> comparator;

    public SortedListMerger(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> firstList, List<T> secondList) {
        int size = firstList.size() + secondList.size();
        // Required, not just a shortcut: with both lists empty, both current elements would be
        // null and the tail step below would add a null.
        if (size == 0) {
            return new ArrayList<>();
        }

        List<T> resultList = new ArrayList<>(size);
        Iterator<T> firstIterator = firstList.iterator();
        Iterator<T> secondIterator = secondList.iterator();
        // Each side's head element is read ahead of the loop; null means that list has nothing
        // more.
        T firstElement = firstIterator.hasNext() ? firstIterator.next(): null; // left
        T secondElement = secondIterator.hasNext()? secondIterator.next(): null; // right
        while (firstElement != null && secondElement != null) {

            // Strict less-than sends ties to the second list, so equal elements from secondList
            // come first; for first [1,3] and second [1,2] the trace gives second's 1, first's 1,
            // 2, 3.
            if (comparator.compare(firstElement, secondElement) < 0) {
                resultList.add(firstElement);
                firstElement = firstIterator.hasNext()? firstIterator.next(): null;
            } else {
                resultList.add(secondElement);
                secondElement = secondIterator.hasNext()? secondIterator.next(): null;
            }
        }

        // The loop advances only one side per step, so it ends with exactly one side null; the
        // other side's held element and its remaining items are copied in order.
        if (firstElement != null) {
            resultList.add(firstElement);
            while (firstIterator.hasNext()) {
                resultList.add(firstIterator.next());
            }
        } else {
            resultList.add(secondElement);
            while (secondIterator.hasNext()) {
                resultList.add(secondIterator.next());
            }
        }

        return resultList;
    }
}
