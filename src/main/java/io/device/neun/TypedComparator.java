/*
 * A predicate on two Items that stores a flag and two accessors and passes all five values to
 * TypedComparators.compare, so the result depends entirely on that method.
 */
package io.device.neun;

public class TypedComparator implements ItemComparison.Predicate
{
   public final boolean useFlag;
   public final Accessor firstComparator;
   public final Accessor secondComparator;

   public TypedComparator(boolean useFlag, Accessor c1, Accessor c2)
   {
      this.useFlag = useFlag;
      this.firstComparator = c1;
      this.secondComparator = c2;
   }

   @Override
   public boolean test(Item c1, Item c2)
   {
      return TypedComparators.compare(useFlag, firstComparator, secondComparator, c1, c2);
   }
}
