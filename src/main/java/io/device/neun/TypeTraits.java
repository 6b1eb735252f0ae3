/*
 * Declares boolean queries on a callable's modifiers on top of CallableTraits and FunctionLike;
 * VersionMarkers holds empty static methods that carry only a SinceVersion annotation.
 */
package io.device.neun;

public interface TypeTraits<R> extends CallableTraits<R>, FunctionLike<R> {
   boolean isExpect();

   boolean isExternal();

   boolean isInline();

   boolean isNullable();

   @Override
   boolean isOperator();

   public static final class VersionMarkers {
      @SinceVersion(
         version = "1.1"
      )
      public static void markExpect() {
      }

      @SinceVersion(
         version = "1.1"
      )
      public static void markExternal() {
      }

      @SinceVersion(
         version = "1.1"
      )
      public static void markInline() {
      }

      @SinceVersion(
         version = "1.1"
      )
      public static void markNullable() {
      }

      @SinceVersion(
         version = "1.1"
      )
      public static void markOperator() {
      }
   }
}
