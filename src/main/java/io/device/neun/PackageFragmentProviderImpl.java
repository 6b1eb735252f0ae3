/*
 * Answers package queries over the z58 fragments given at construction by comparing each
 * fragment's j() value with a requested h24. Matches are appended to a caller-owned collection,
 * returned in a fresh list, or reduced to a yes/no. F instead builds its result by mapping
 * fragments and filtering with FqNameMatcher. The collection reference is stored as passed, so
 * later changes to it affect every query.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nPackageFragmentProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PackageFragmentProviderImpl.kt\norg/jetbrains/kotlin/descriptors/PackageFragmentProviderImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,42:1\n857#2,2:43\n2624#2,3:45\n766#2:48\n857#2,2:49\n*S KotlinDebug\n*F\n+ 1 PackageFragmentProviderImpl.kt\norg/jetbrains/kotlin/descriptors/PackageFragmentProviderImpl\n*L\n26#1:43,2\n30#1:45,3\n34#1:48\n34#1:49,2\n*E\n")
public final class PackageFragmentProviderImpl implements e68 {
   @NotNull
   public final Collection<z58> packageFragments;

   /**
    * The caller's collection itself is kept, and the queries only iterate it.
    */
   public PackageFragmentProviderImpl(@NotNull Collection<? extends z58> packageFragments) {
      Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
      this.packageFragments = (Collection<z58>) packageFragments;
   }

   @Override
   @NotNull
   public Collection<h24> F(@NotNull h24 fqName, @NotNull Function1<? super yg7, Boolean> nameFilter) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
      // Each fragment goes through FragmentFqNameMapper to its j() value and stays only if
      // FqNameMatcher accepts it, that is d() is false and e() equals fqName.
      return (Collection)z3a.c3(z3a.p0(z3a.k1(d21.x1((Iterable)this.packageFragments), FragmentFqNameMapper.INSTANCE), new FqNameMatcher(fqName)));
   }

   @Override
   public void a(@NotNull h24 fqName, @NotNull Collection<z58> packageFragments) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
      Iterable fragments = (Iterable)this.packageFragments;
      Collection destination = packageFragments;

      for(Object element : fragments){
         z58 it = (z58)element;
         // Intrinsics.areEqual compares with equals but treats two nulls as equal and never throws
         // on a null j().
         if(Intrinsics.areEqual(it.j(), fqName)){
            destination.add(element);
         }
      }

   }

   @Override
   @NotNull
   @yb2(
      message = "for usages use #packageFragments(FqName) at final point, for impl use #collectPackageFragments(FqName, MutableCollection<PackageFragmentDescriptor>)"
   )
   public List<z58> b(@NotNull h24 fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Iterable fragments = (Iterable)this.packageFragments;
      Collection destination = (Collection)(new ArrayList());
      Iterator iterator = fragments.iterator();

      while(iterator.hasNext()){
         Object element = iterator.next();
         z58 it = (z58)element;
         if(Intrinsics.areEqual(it.j(), fqName)){
            destination.add(element);
         }
      }
      return (List)destination;
   }

   // True when no fragment has the given fqName.
   @Override
   public boolean c(@NotNull h24 fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Iterable fragments = (Iterable)this.packageFragments;
      boolean result;
      // An empty collection answers true without iterating; otherwise the first match returns
      // false, and running past the last element returns true.
      if(fragments instanceof Collection && ((Collection)fragments).isEmpty()){
         result = true;
      } else{
         Iterator iterator = fragments.iterator();
         while(true){
            if(iterator.hasNext()){
               Object element = iterator.next();
               z58 fragment = (z58)element;
               if(!Intrinsics.areEqual(fragment.j(), fqName)){
                  continue;
               }
               result = false;
               break;
            }

            result = true;
            break;
         }
      }

      return result;
   }
}
