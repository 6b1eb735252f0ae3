package io.device.neun;

import java.util.Map;
import androidx.annotation.Nullable;

/**
 * Stand-in: androidx's SafeIterableMap, whose entries and put the served library keeps
 * package-private: a map that keeps its nodes linked in insertion order.
 */
public class CacheBase<K, V> {
    @Nullable
    public Node<K, V> start;
    @Nullable
    public Node<K, V> end;
    public int size;

    /** The node of key, found by a walk from the start. */
    @Nullable
    public Node<K, V> getNode(K key) {
        for (Node<K, V> node = start; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    /** Adds key with value unless it is there: returns the value it had, else null. */
    public V put(K key, V value) {
        Node<K, V> node = getNode(key);
        if (node != null) {
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    /** Links a new node at the end. */
    public Node<K, V> createNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size++;
        if (end == null) {
            start = node;
        } else {
            end.next = node;
            node.entry = end;
        }
        end = node;
        return node;
    }

    @Nullable
    public V remove(K key) {
        Node<K, V> node = getNode(key);
        if (node == null) {
            return null;
        }
        size--;
        if (node.entry != null) {
            node.entry.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.entry = node.entry;
        } else {
            end = node.entry;
        }
        node.next = null;
        node.entry = null;
        return node.value;
    }

    /** One key and value; entry is the node before it, next the one after. */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        @Nullable
        public Node<K, V> entry;
        @Nullable
        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override public K getKey() { return key; }
        @Override public V getValue() { return value; }
        @Override public V setValue(V value) { throw new UnsupportedOperationException(); }
    }
}
