/*
 * Shows category models in a list and lets each row toggle the one flag that the adapter's
 * category type selects: parental control, hidden, or default category. bind sets the title, icon
 * and selected state and installs the focus and click listeners. A click first reports the model
 * through onClick. It then flips the model's flag in place, or for default selection records the
 * name and saves the model to preferences. A partial rebind with payload 100 refreshes only the
 * hidden icon state.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import java.util.List;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nHiddenCategoryAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HiddenCategoryAdapter.kt\ncom/video/tv/player/dashboard/settings/adapters/HiddenCategoryAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,107:1\n1855#2,2:108\n*S KotlinDebug\n*F\n+ 1 HiddenCategoryAdapter.kt\ncom/video/tv/player/dashboard/settings/adapters/HiddenCategoryAdapter\n*L\n41#1:108,2\n*E\n"})
public final class CategoryAdapter2 extends ListAdapter<CategoryModel, CategoryAdapter2.CategoryViewHolder> {

    /** 分类类型 */
    @NotNull public final CategoryType categoryType;

    /** 当前选中的分类名称 */
    @Nullable public String selectedCategoryName;

    /** 点击事件回调 */
    @NotNull public final Function1<CategoryModel, Unit> onClick;

    /**
     * 构造函数，用于初始化分类类型、默认选中的分类名称和点击事件回调。
     * @param categoryType 分类类型
     * @param selectedCategoryName 当前默认选中的分类名称
     * @param onClick 分类项点击时的回调函数
     */
    public CategoryAdapter2(@NotNull CategoryType categoryType, @Nullable String selectedCategoryName, @NotNull Function1<? super CategoryModel, Unit> onClick) {
        // Both callbacks use full equality, so an edited model counts as a different item and is
        // removed and inserted rather than updated in place.
        super(new DiffUtil.ItemCallback<CategoryModel>() {
            // 判断两个项是否为同一个对象
            @Override
            public boolean areItemsTheSame(@NotNull CategoryModel oldItem, @NotNull CategoryModel newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // 判断两个项的内容是否相同
            @Override
            public boolean areContentsTheSame(@NotNull CategoryModel oldItem, @NotNull CategoryModel newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });

        this.categoryType = categoryType;
        this.selectedCategoryName = selectedCategoryName;
        this.onClick = (Function1<CategoryModel, Unit>) onClick;
    }

    /**
     * 重载构造方法，提供默认参数的构造函数。
     */
    public /* synthetic */ CategoryAdapter2(CategoryType categoryType, String selectedCategoryName, Function1 onClick, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 in the mask marks the name as omitted and replaces it with an empty string;
        // categoryType and onClick are always passed through.
        this(categoryType, (mask & 2) != 0 ? "" : selectedCategoryName, onClick);
    }

    @NotNull
    public final CategoryType getCategoryType() {
        return categoryType;
    }

    @Nullable
    public final String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    @NotNull
    public final Function1<CategoryModel, Unit> getOnClick() {
        return onClick;
    }

    /**
     * 将指定位置的数据绑定到 ViewHolder。
     */
    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        CategoryModel item = getItem(position);
        CategoryModel categoryModel = item;
        holder.bind(categoryModel);
        this.getCurrentList().get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position, @NotNull List<Object> payloads) {
        // With no payloads the row is fully rebound; otherwise only an Integer payload equal to
        // 100 acts, refreshing the icon from the hidden flag, and any other payload leaves the row
        // as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (Intrinsics.areEqual(payload, 100)) {
                    holder.bindHiddenState(position);
                }
            }
        }
    }

    @Override
    @NotNull
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        CategoryItemBinding binding = CategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    /**
     * 设置当前选中的分类名称。
     * @param selectedCategoryName 新的默认分类名称
     */
    public final void setSelectedCategoryName(@Nullable String selectedCategoryName) {
        // Only stores the name; rows that are already bound keep their icon state until they are
        // bound again.
        this.selectedCategoryName = selectedCategoryName;
    }

    // 分类 ViewHolder 类，用于每个分类项的渲染和绑定。
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @NotNull
        public final CategoryItemBinding getBinding() {
            return binding;
        }

        /**
         * Uses the position it is given rather than the holder's own, so the caller must pass a
         * position that is current for the list.
         */
        public final void bindHiddenState(int position) {
            CategoryModel item = CategoryAdapter2.getItemAt(CategoryAdapter2.this, position);
            binding.icon.setSelected(item.getHidden());
        }


        // 绑定数据，设置分类标题和选项状态
        public final void bind(@NotNull CategoryModel categoryModel) {
            // 设置标题
            binding.title.setText(ListSelector.formatTitle(categoryModel.getCategoryName()));
            // 根据分类类型进行不同的绑定处理
            switch (categoryType) {
                case PARENTAL: // 处理具体分类逻辑
                    binding.icon.setSelected(categoryModel.getParental_control());    // 设置图标选择状态
                    binding.icon.setImageResource(AppResources.Drawable2.ICON_PARENTAL);  // 设置图标
                    break;
                case HIDDEN:
                    binding.icon.setSelected(categoryModel.getHidden());
                    binding.icon.setImageResource(AppResources.Drawable2.ICON_HIDDEN);
                    break;
                case DEFAULT_SELECTION:
                    // Null-safe comparison, so when the name and the adapter's field are both null
                    // the row is shown as selected.
                    binding.icon.setSelected(Intrinsics.areEqual(categoryModel.getCategoryName(),CategoryAdapter2.this.selectedCategoryName));
                    binding.icon.setImageResource(AppResources.Drawable2.ICON_DEFAULT);
                    break;
            }
            // 设置焦点变化监听器

            binding.container.setOnFocusChangeListener((view, z) -> onFocusChanged(CategoryViewHolder.this, view, z));
            View container = binding.container;
            // Listeners are replaced on every bind, so a recycled holder never acts for its
            // previous row, and the clicked position is read when the click happens.
            container.setOnClickListener(view -> onItemClicked(CategoryAdapter2.this, this, view));
        }

        // 焦点变化处理
        public static final void onFocusChanged(CategoryViewHolder this$0, View view, boolean hasFocus) {
            // The title's selected state follows focus, separately from the icon's selected state
            // set in bind.
            this$0.binding.title.setSelected(hasFocus);
        }
        public static final void onItemClicked(CategoryAdapter2 this$0, CategoryViewHolder this$1, View it) {
            // A holder that is being removed or is not yet laid out has no position, and the click
            // is then ignored.
            if (this$1.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            CategoryModel model = CategoryAdapter2.getItemAt(this$0, this$1.getAbsoluteAdapterPosition());
            Function1<CategoryModel, Unit> function1 = this$0.onClick;
            // The callback runs before the flag is toggled, so it sees the model's old value.
            function1.invoke(model);

            CategoryType categoryType = this$0.categoryType;
            switch (categoryType) {
                case PARENTAL: // 家长控制：切换 parental_control 状态
                    // The icon takes the negated old value, and then the same model object held in
                    // the adapter's list is changed directly, without submitting a new list.
                    this$1.binding.icon.setSelected(!model.getParental_control());
                    model.setParental_control(!model.getParental_control());
                    break;
                case HIDDEN: // 隐藏：切换 hidden 状态
                    this$1.binding.icon.setSelected(!model.getHidden());
                    model.setHidden(!model.getHidden());
                    break;
                case DEFAULT_SELECTION: // 默认选项：更新当前默认选中项
                    // Only the field changes and no rebind is requested, so other rows update
                    // their icons on their next bind.
                    this$0.selectedCategoryName = model.getCategoryName();
                    // The whole model is stored under the live TV default-category key.
                    PrefsStore.INSTANCE.put(PrefKeys.KEY_DEFAULT_CATEGORY_LIVE_TV,model);
                    break;
            }
        }

    }

    // Returns the item at the position in the current list; a position outside the list throws.
    public static final CategoryModel getItemAt(CategoryAdapter2 adapter, int pos) {
        return adapter.getItem(pos);
    }
}
