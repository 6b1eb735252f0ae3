/*
 * Wraps a list of Proto.Requirement entries. Factory builds tables from Proto.RequirementTableData
 * and returns the shared EMPTY instance whenever the data holds no requirements. It does the same
 * when empty tables are asked for directly.
 */
package io.device.neun;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class RequirementTable {
    @NonNull
    public final List<Proto.Requirement> requirements;
    @NonNull
    public static final RequirementTable.Factory factory = new RequirementTable.Factory();
    @NonNull
    public static final RequirementTable EMPTY = new RequirementTable(EmptyList.INSTANCE);

    public static final RequirementTable getEmpty() {
        return EMPTY;
    }

    /**
     * Keeps a reference to the given list rather than copying it.
     */
    public RequirementTable(List<Proto.Requirement> requirements) {
        super();
        this.requirements = requirements;
    }

    public static final class Factory {
        @NonNull
        public final RequirementTable fromTable(@NonNull Proto.RequirementTableData table) {
            Intrinsics.checkNotNullParameter(table, "table");
            // Zero requirements return the shared EMPTY instead of allocating, so every empty
            // table from data is that same object.
            if (table.getRequirementCount() == 0) {
                return RequirementTable.EMPTY;
            }
            List<Proto.Requirement> list = table.getRequirementList();
            // Kotlin null check on the generated accessor's result. It throws if the accessor
            // returns null.
            Intrinsics.checkNotNullExpressionValue(list, "table.requirementList");
            return new RequirementTable(list);
        }

        @NonNull
        public final RequirementTable empty() {
            return RequirementTable.EMPTY;
        }

        public Factory() {
        }

    }
}
