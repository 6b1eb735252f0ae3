/*
 * Walks java.lang.reflect types: visit sends each non-null type to the hook for its kind, and
 * subclasses override the hooks, which are empty by default, usually calling visit again on
 * component types. The shared types set records every type already visited, so recursion through
 * self-referencing types such as T extends Comparable<T> ends. Because a failed visit removes its
 * entry, the set holds only types whose hook finished normally.
 */
package io.device.neun;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashSet;
import java.util.Set;

@NonNullByDefault
public abstract class TypeCollector {
  /**
   * Grows across calls and is never cleared, so one collector visits each type at most once over
   * its whole life.
   */
  public final Set<Type> types = new HashSet<>();

  /**
   * Visits all the given {@code types}. Duplicate types are only visited once. Ignores {@code null}
   * types.
   */
  public final void visit(Type... types) {
    for (Type type : types) {
      if (type != null && this.types.add(type)) { // only visit once
        boolean succeeded = false;
        try {
          if (type instanceof TypeVariable) {
            visitTypeVariable((TypeVariable<?>) type);
          } else if (type instanceof WildcardType) {
            visitWildcardType((WildcardType) type);
          } else if (type instanceof ParameterizedType) {
            visitParameterizedType((ParameterizedType) type);
          } else if (type instanceof Class) {
            visitClass((Class<?>) type);
          } else if (type instanceof GenericArrayType) {
            visitGenericArrayType((GenericArrayType) type);
          } else {
            // Any Type implementation outside the five reflect kinds throws here, and the finally
            // block then removes it from the set.
            throw new AssertionError("Unknown type: " + type);
          }
          succeeded = true;
        } finally {
          // a failed visit forgets the type so it can be visited again
          if (!succeeded) {
            this.types.remove(type);
          }
        }
      }
    }
  }

  /**
   * Default hooks do nothing, so a subclass overrides only the kinds it needs, and a type of any
   * other kind is still recorded as visited.
   */
  public void visitClass(Class<?> t) {}

  public void visitGenericArrayType(GenericArrayType t) {}

  public void visitParameterizedType(ParameterizedType t) {}

  public void visitTypeVariable(TypeVariable<?> t) {}

  public void visitWildcardType(WildcardType t) {}
}
