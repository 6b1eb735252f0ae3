package io.device.neun;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ForwardingSortedSet;

/**
 * A navigable set which forwards all its method calls to another navigable set. Subclasses should
 * override one or more methods to modify the behavior of the backing set as desired.
 */
@GwtCompatible
@NonnullByDefault
public abstract class ForwardingNavigableSet<E> extends ForwardingSortedSet<E>
        implements NavigableSet<E> {

    /**
     * Narrowed to NavigableSet so every navigation call below can forward without a cast.
     */
    @Override
    public abstract NavigableSet<E> delegate();

    @Override
    @CheckForNull
    public E ceiling(@ParametricNullness E e) {
        return delegate().ceiling(e);
    }

    @Override
    public Iterator<E> descendingIterator() {
        return delegate().descendingIterator();
    }

    @Override
    public NavigableSet<E> descendingSet() {
        return delegate().descendingSet();
    }

    @Override
    @CheckForNull
    public E floor(@ParametricNullness E e) {
        return delegate().floor(e);
    }

    @Override
    public NavigableSet<E> headSet(@ParametricNullness E toElement, boolean inclusive) {
        return delegate().headSet(toElement, inclusive);
    }

    @Override
    @CheckForNull
    public E higher(@ParametricNullness E e) {
        return delegate().higher(e);
    }

    @Override
    @CheckForNull
    public E lower(@ParametricNullness E e) {
        return delegate().lower(e);
    }

    @Override
    @CheckForNull
    public E pollFirst() {
        return delegate().pollFirst();
    }

    @Override
    @CheckForNull
    public E pollLast() {
        return delegate().pollLast();
    }

    @Override
    public NavigableSet<E> subSet(
            @ParametricNullness E fromElement,
            boolean fromInclusive,
            @ParametricNullness E toElement,
            boolean toInclusive) {
        return delegate().subSet(fromElement, fromInclusive, toElement, toInclusive);
    }

    @Override
    public NavigableSet<E> tailSet(@ParametricNullness E fromElement, boolean inclusive) {
        return delegate().tailSet(fromElement, inclusive);
    }

    /**
     * A sensible definition of a sorted sub set in terms of
     * {@link #subSet(Object, boolean, Object, boolean)}: inclusive lower bound, exclusive upper bound.
     */
    @Override
    public SortedSet<E> standardSubSet(@ParametricNullness E fromElement, @ParametricNullness E toElement) {
        // Follows the SortedSet contract: lower bound inclusive, upper bound exclusive. For
        // {1,2,3,4,5,6}, subSet(2, 5) gives {2,3,4}.
        return subSet(fromElement, true, toElement, false);
    }

    /**
     * Returns a view of the portion of this set that contains elements strictly less than
     * {@code upperBound}.
     */
    public SortedSet<E> standardHeadSet(@ParametricNullness E upperBound) {
        return headSet(upperBound, false);
    }

    /**
     * Returns a view of the portion of this set that contains elements that are greater than or
     * equivalent to {@code lowerBound}.
     */
    public SortedSet<E> standardTailSet(@ParametricNullness E lowerBound) {
        return tailSet(lowerBound, true);
    }

    /**
     * All three delegate accessors return the same delegate(), so each forwarding layer sees one
     * backing set.
     */
    @Override
    public Collection delegateCollection() {
        return delegate();
    }

    @Override
    public Set delegateSet() {
        return delegate();
    }

    @Override
    public SortedSet delegateSortedSet() {
        return delegate();
    }

    /** A sensible definition of {@link #pollFirst} in terms of the {@code iterator} method. */
    @CheckForNull
    public E standardPollFirst() {
        return Iterators.pollNext(iterator());
    }

    /** A sensible definition of {@link #pollLast} in terms of the {@code descendingIterator} method. */
    @CheckForNull
    public E standardPollLast() {
        return Iterators.pollNext(descendingIterator());
    }

    /** Returns the first element, in terms of the {@code iterator} method. */
    @ParametricNullness
    public E standardFirst() {
        // On an empty set, next() throws NoSuchElementException rather than returning null.
        return iterator().next();
    }

    /** Returns the last element, in terms of the {@code descendingIterator} method. */
    @ParametricNullness
    public E standardLast() {
        // Same as standardFirst: an empty set throws NoSuchElementException.
        return descendingIterator().next();
    }

    /** A sensible definition of {@link #ceiling} in terms of {@code tailSet}. */
    @CheckForNull
    public E standardCeiling(@ParametricNullness E e) {
        // Yields null when no element is at or above e. For {1,3,5}, ceiling(3) is 3 and higher(3)
        // is 5.
        return Iterators.getNext(tailSet(e, true).iterator(), null);
    }

    /** A sensible definition of {@link #higher} in terms of {@code tailSet}. */
    @CheckForNull
    public E standardHigher(@ParametricNullness E e) {
        return Iterators.getNext(tailSet(e, false).iterator(), null);
    }

    /** A sensible definition of {@link #lower} in terms of {@code headSet}. */
    @CheckForNull
    public E standardLower(@ParametricNullness E e) {
        // Walks the head set from its top, so the first element is the largest one below e. For
        // {1,3,5}, lower(3) is 1 and floor(3) is 3.
        return Iterators.getNext(headSet(e, false).descendingIterator(), null);
    }

    /** A sensible definition of {@link #floor} in terms of {@code headSet}. */
    @CheckForNull
    public E standardFloor(@ParametricNullness E e) {
        return Iterators.getNext(headSet(e, true).descendingIterator(), null);
    }

    /**
     * A sensible default implementation of {@link #subSet(Object, boolean, Object, boolean)} in terms
     * of {@link #headSet(Object, boolean)} and {@link #tailSet(Object, boolean)}.
     */
    @GwtIncompatible
    public NavigableSet<E> standardSubSet(
            @ParametricNullness
            E fromElement, boolean fromInclusive, @ParametricNullness E toElement, boolean toInclusive) {
        // Composes two views of this set, so the result stays backed by it and sees this class's
        // own tailSet and headSet.
        return tailSet(fromElement, fromInclusive).headSet(toElement, toInclusive);
    }

    // View backed by this set.
    @GwtIncompatible
    public class Wrapper extends SetViews.AbstractIteratorView<E> {
        public Wrapper() {
            // Passes this set rather than delegate(), so the view goes through any methods a
            // subclass overrides.
            super(ForwardingNavigableSet.this);
        }
    }
}
