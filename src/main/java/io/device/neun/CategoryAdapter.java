/*
 * Shows CategoryModel rows in a RecyclerView, binding each row's name and lock button and sending
 * taps and long presses back to the caller through two function callbacks. ListAdapter diffs the
 * rows by uid, and every event looks up its item in the adapter's current list by position at the
 * moment it fires. A tap on a row marked for parental control first shows a ParentalControlDialog,
 * and the click callback runs only once the dialog reports unlocking. Partial rebinds with payload
 * 20 or 30 replay a click or move focus without rebinding the row.
 */
package io.device.neun;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryAdapter.kt\ncom/video/tv/player/dashboard/movies/adapters/CategoryAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,89:1\n1855#2,2:90\n*S KotlinDebug\n*F\n+ 1 CategoryAdapter.kt\ncom/video/tv/player/dashboard/movies/adapters/CategoryAdapter\n*L\n36#1:90,2\n*E\n"})
public final class CategoryAdapter extends ListAdapter<CategoryModel, CategoryAdapter.CategoryHolder> {
    // Passed to the dialog's show call for locked categories.
    @NotNull
    public final Activity activity;
    // Receives the tapped category; for locked rows it runs only from the dialog's unlock
    // callback.
    @NotNull
    public final Function1<CategoryModel, Unit> onCategoryClick;
    // Receives the absolute adapter position, the category at that position and the pressed view.
    @NotNull
    public final Function3<Integer, CategoryModel, View, Unit> onLongClick;

    public CategoryAdapter(
            @NotNull Activity mContext,
            @NotNull Function1<? super CategoryModel, Unit> onCategoryClick,
            @NotNull Function3<? super Integer, ? super CategoryModel, ? super View, Unit> onLongClick) {
        // Both checks compare only uid, so an item whose other fields change while its uid stays
        // the same is not rebound after a new list is submitted.
        super(new DiffUtil.ItemCallback<CategoryModel>() {
            @Override
            public boolean areContentsTheSame(@NotNull CategoryModel oldItem, @NotNull CategoryModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getUid() == newItem.getUid();
            }

            @Override
            public boolean areItemsTheSame(@NotNull CategoryModel oldItem, @NotNull CategoryModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getUid() == newItem.getUid();
            }
        });
        // The super call must come first in Java, so these parameter checks run after the diff
        // callback is built.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        this.activity = mContext;
        this.onCategoryClick = (Function1<CategoryModel, Unit>) onCategoryClick;
        this.onLongClick = (Function3<Integer, CategoryModel, View, Unit>) onLongClick;
    }

    @NotNull
    public final Activity getActivity() {
        return activity;
    }

    @NotNull
    public final Function1<CategoryModel, Unit> getOnCategoryClick() {
        return onCategoryClick;
    }

    @NotNull
    public final Function3<Integer, CategoryModel, View, Unit> getOnLongClick() {
        return onLongClick;
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the item from the current list snapshot; position must fall within it.
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
        holder.bind((CategoryModel) obj);
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind, which RecyclerView requests for new or fully
        // changed rows.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Payloads are handled in order, and values other than Integer 20 and 30 are ignored; a
        // Long 20 would not match, because areEqual uses equals.
        for (Object obj : payloads) {
            if (Intrinsics.areEqual(obj, 20)) {
                holder.onClickPosition(position);
            } else if (Intrinsics.areEqual(obj, 30)) {
                holder.focusButton();
            }
        }
    }

    @Override
    @NotNull
    public CategoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        CategoryItemBinding inflate = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CategoryHolder(inflate);
    }

    @SourceDebugExtension({"SMAP\nCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CategoryAdapter.kt\ncom/video/tv/player/dashboard/movies/adapters/CategoryAdapter$CategoryHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,89:1\n256#2,2:90\n*S KotlinDebug\n*F\n+ 1 CategoryAdapter.kt\ncom/video/tv/player/dashboard/movies/adapters/CategoryAdapter$CategoryHolder\n*L\n56#1:90,2\n*E\n"})
    public final class CategoryHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CategoryItemBinding binding;

        public static final void onItemClick(CategoryAdapter adapter, CategoryHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // NO_POSITION means the holder is no longer tied to an item, for example after a
            // removal before layout, so the tap is dropped.
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is fetched when the tap happens, not when the row was bound, so a row that
            // has moved still reports its current item.
            CategoryModel categoryModel = (CategoryModel) adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
            // Categories with parental control set take the dialog path and return; all others
            // fall through to an immediate callback.
            if (categoryModel.getParental_control()) {
                // Locked categories open only after the parental control check passes.
                new ParentalControlDialog.Builder().setOnUnlocked(() -> {
                    Function1<CategoryModel, Unit> onCategoryClick = adapter.onCategoryClick;
                    CategoryModel category = categoryModel;
                    Intrinsics.checkNotNullExpressionValue(category, "category");
                    onCategoryClick.invoke(category);
                    return Unit.INSTANCE;
                }).show(adapter.activity);
                return;
            }
            Function1<CategoryModel, Unit> onCategoryClick = adapter.onCategoryClick;
            Intrinsics.checkNotNullExpressionValue(categoryModel, "category");
            onCategoryClick.invoke(categoryModel);
        }

        public static final void onFocusChanged(CategoryHolder holder, View view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // The container's selected state tracks whether it holds focus, including when
            // focusButton moves focus to it.
            holder.binding.categoryContainer.setSelected(hasFocus);
        }

        public static final boolean onItemLongClick(CategoryHolder holder, CategoryAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            int position = holder.getAbsoluteAdapterPosition();
            // Returning false here leaves the long press unconsumed when the holder has no
            // position.
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            Function3 onLongClick = adapter.onLongClick;
            Integer integer = position;
            Object obj = adapter.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
            // Returning true after the callback consumes the long press, so the view does not also
            // deliver a click.
            onLongClick.invoke(integer, obj, view);
            return true;
        }

        public CategoryHolder(CategoryItemBinding binding) {
            // The root view of the inflated row becomes the holder's itemView.
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull CategoryModel categoryModel) {
            Intrinsics.checkNotNullParameter(categoryModel, "categoryModel");
            this.binding.txtCategoryName.setText(String.valueOf(categoryModel.getCategoryName()));
            View view = this.binding.btnParentalControl;
            Intrinsics.checkNotNullExpressionValue(view, "binding.btnParentalControl");
            // GONE, so unlocked rows leave no space for the lock button.
            view.setVisibility(categoryModel.getParental_control() ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind, so a recycled holder never keeps handlers from
            // its previous row; each handler resolves its item by position when it fires.
            this.binding.categoryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    CategoryAdapter.CategoryHolder.onItemClick(CategoryAdapter.this, CategoryHolder.this, view2);
                }
            });
            this.binding.categoryContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view2, boolean z) {
                    CategoryAdapter.CategoryHolder.onFocusChanged(CategoryHolder.this, view2, z);
                }
            });
            this.binding.categoryContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view2) {
                    return CategoryAdapter.CategoryHolder.onItemLongClick(CategoryHolder.this, CategoryAdapter.this, view2);
                }
            });
        }

        // Called for payload 20. It invokes the click callback for the given position directly,
        // without the NO_POSITION check or the parental control dialog that a tap goes through,
        // and position must index the current list.
        public final void onClickPosition(int position) {
            Function1 function1 = CategoryAdapter.this.onCategoryClick;
            Object obj = CategoryAdapter.this.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
            function1.invoke(obj);
        }

        public final void focusButton() {
            // Taking focus also fires the focus listener set in bind, which marks the container
            // selected.
            this.binding.categoryContainer.requestFocus();
        }
    }
}
