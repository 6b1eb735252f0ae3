/*
 * Holds parallel arrays of SlotValue and SlotTag, plus a LoadPolicy and an optional extra, and
 * compares two instances slot by slot. isSameAs matches only when the tag arrays have equal length
 * and isSameAt holds at every index. isSameAt compares both the value and the tag at that index
 * with Equality.areEqual.
 */
package io.device.neun;

import androidx.annotation.Nullable;

/**
 * 一组 SlotValue 与 SlotTag 的快照，附带 LoadPolicy 与额外数据。
 */
public final class TypedArgs {
    // 每个位置的值快照
    public final SlotValue[] values;
    // 每个位置对应的标签快照
    public final SlotTag[] tags;
    public final LoadPolicy policy;
    // 额外附加数据；可为 null
    @Nullable
    public final Object extra;
    // values 数组的长度
    public final int size;

    /**
     * @deprecated 使用 {@link #TypedArgs(SlotValue[], SlotTag[], LoadPolicy, Object)} 替代。
     */
    @Deprecated
    public TypedArgs(SlotValue[] values, SlotTag[] tags, @Nullable Object extra) {
        // Fills in LoadPolicy.DEFAULT for the missing policy.
        this(values, tags, LoadPolicy.DEFAULT, extra);
    }

    public boolean isSameAs(@Nullable TypedArgs loadValues) {
        // A null argument or a different tag count gives false, and two empty tag arrays give
        // true. Values are indexed by tag position, so values must be at least as long as tags.
        if (loadValues != null && loadValues.tags.length == this.tags.length) {
            for (int i = 0; i < this.tags.length; ++i) {
                if (!this.isSameAt(loadValues, i)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isSameAt(@Nullable TypedArgs other, int index) {
        return other == null ? false : Equality.areEqual(this.values[index], other.values[index]) && Equality.areEqual(this.tags[index], other.tags[index]);
    }

    public boolean hasValue(int index) {
        return values[index] != null;
    }

    public TypedArgs(SlotValue[] values, SlotTag[] tags, LoadPolicy policy, @Nullable Object extra) {
        this.values = values;
        // Only tags is copied; values keeps the caller's array, so later writes to that array show
        // up here.
        this.tags = (SlotTag[]) tags.clone();
        this.policy = policy;
        this.extra = extra;
        this.size = values.length;
    }
}
