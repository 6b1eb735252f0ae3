/*
 * Builds one al1, an a69, on first request and returns it afterward; the strict flag and module
 * context set at construction feed it, defaulting to false and null.
 */
package io.device.neun;

import org.apache.http.annotation.Contract;
import org.apache.http.annotation.Obsolete;
import org.apache.http.annotation.ThreadingBehavior;

@Contract(threading = ThreadingBehavior.IMMUTABLE_CONDITIONAL)
@Obsolete
public class LazyPackageFragmentProvider implements fl1 {
   /**
    * Volatile so a thread that sees it non-null outside the lock also sees the finished object.
    */
   public volatile al1 provider;
   public final boolean strict;

   public final cy8 moduleContext;

   public LazyPackageFragmentProvider(cy8 moduleContext, boolean strict) {
      this.strict = strict;
      this.moduleContext = moduleContext;
   }

   public LazyPackageFragmentProvider(cy8 moduleContext) {
      this(moduleContext, false);
   }

   // Builds the provider once, on first use.
   @Override
   public al1 a(or4 context) {
      if(this.provider == null) {
         synchronized(this){ 
            if (this.provider == null) {
               this.provider = new a69(strict, new d69(), new j50(), xx8.f(new z59(), moduleContext), new g50(), new v50(), new w30());
            }
         }
      }

      return (al1)this.provider;
   }

   public LazyPackageFragmentProvider() {
      this(null, false);
   }
}
