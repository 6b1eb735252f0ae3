/*
 * Keeps a HashMap from key to node beside the nodes held by CacheBase, so getNode, contains and
 * getEntry are hash lookups; put and remove update both together.
 */
package io.device.neun;

import java.util.HashMap;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class CacheMap<K, V> extends CacheBase<K, V> {
  public final HashMap<K, Node<K, V>> entries = new HashMap<>();

  @Override
  @Nullable
  public Node<K, V> getNode(K key) {
    return entries.get(key);
  }

  public boolean contains(K key) {
    return entries.containsKey(key);
  }

  @Override
  public V put(@NonNull K key, @NonNull V value) {
    Node<K, V> current = getNode(key);
    // A key already present keeps its old value: the new value is dropped and the stored one is
    // returned.
    if (current != null) return current.value;
    entries.put(key, createNode(key, value));
    return null;
  }

  @Override
  public V remove(@NonNull K key) {
    V value = super.remove(key);
    entries.remove(key);
    return value;
  }

  @Nullable
  public Map.Entry<K, V> getEntry(K key) {
    return contains(key) ? entries.get(key).entry : null;
  }
}
