/*
 * Immutable screen state holding an item model, an optional title and a type, written in Kotlin
 * data-class form. copy builds a new instance, and copy$default fills in fields from an existing
 * instance. equals and hashCode compare all three fields.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemState extends ScreenState {

    @NotNull
    public final ItemModel model;
    @Nullable
    public final String title;
    @NotNull
    public final ItemType type;

    public ItemState(@NotNull ItemModel model, @Nullable String title, @NotNull ItemType type) {
        super(null);
        this.model = model;
        this.title = title;
        this.type = type;
    }

    /**
     * Mask bits 1, 2 and 4 stand for model, title and type. For example, i = 2 takes the title
     * from itemState and uses the model and type as passed.
     */
    public static ItemState copy$default(ItemState itemState, ItemModel model, String title, ItemType type, int i, Object obj) {
        if ((i & 1) != 0) {
            model = itemState.model;
        }
        if ((i & 2) != 0) {
            title = itemState.title;
        }
        if ((i & 4) != 0) {
            type = itemState.type;
        }
        return itemState.copy(model, title, type);
    }

    @NotNull
    public final ItemState copy(@NotNull ItemModel model, @Nullable String title, @NotNull ItemType type) {
        return new ItemState(model, title, type);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemState)) {
            return false;
        }
        ItemState itemState = (ItemState) obj;
        return Intrinsics.areEqual(this.model, itemState.model) && Intrinsics.areEqual(this.title, itemState.title) && this.type == itemState.type;
    }

    @NotNull
    public final ItemType getType() {
        return this.type;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final ItemModel getModel() {
        return this.model;
    }

    @Override
    public int hashCode() {
        int hashCode = this.model.hashCode() * 31;
        String str = this.title;
        // Computes (model hash × 31 + title hash) × 31 + type hash, counting a null title as 0.
        return this.type.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }
}
