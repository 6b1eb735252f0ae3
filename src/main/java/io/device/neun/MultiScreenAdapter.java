/*
 * Binds a list of MultiScreenModel entries to RecyclerView rows. Each row inflates its own binding
 * and shows the model's image and a text with its screen count. A tap passes the model at the
 * row's current position to onItemClick. The caller's list is kept by reference, so the count and
 * bound items follow it.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.MultiScreenModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Adapter listing the multi screen options; a click passes the chosen model to the callback
 */
public final class MultiScreenAdapter extends RecyclerView.Adapter<MultiScreenAdapter.MultiScreenViewHolder> {

    @NotNull
    public final List<MultiScreenModel> screens;

    @NotNull
    public final Function1<MultiScreenModel, Unit> onItemClick;

    /**
     * Null checks reject a null list or callback at construction.
     */
    public MultiScreenAdapter(@NotNull List<MultiScreenModel> multiScreenList, @NotNull Function1<? super MultiScreenModel, Unit> onClick) {
        Intrinsics.checkNotNullParameter(multiScreenList, "multiScreenList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.screens = multiScreenList;
        this.onItemClick = (Function1<MultiScreenModel, Unit>) onClick;
    }

    @NotNull
    public final List<MultiScreenModel> getScreens() {
        return this.screens;
    }

    @NotNull
    public final Function1<MultiScreenModel, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    @NotNull
    public MultiScreenViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

         // attachToRoot is false because RecyclerView attaches the row view itself.
         MultiScreenItemBinding binding = MultiScreenItemBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new MultiScreenViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull MultiScreenViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.screens.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so later changes appear once the adapter is
        // notified.
        return this.screens.size();
    }

     public final class MultiScreenViewHolder extends RecyclerView.ViewHolder {


        @NotNull
        public final MultiScreenItemBinding binding;

        public MultiScreenViewHolder(MultiScreenItemBinding binding) {
            // The holder's item view is the binding's rootView, so the whole inflated layout is
            // recycled together.
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * The model is looked up through this$1.getBindingAdapterPosition() when clicked, not captured at bind time.
         */
        public static final void onItemClicked(MultiScreenAdapter this$0,  MultiScreenViewHolder this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$1.getBindingAdapterPosition();
            // NO_POSITION means the row no longer has an adapter position, for example while its
            // item is being removed, so the click is ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            this$0.onItemClick.invoke(this$0.screens.get(position));

        }



        @NotNull
        public final  MultiScreenItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(@NotNull final MultiScreenModel multiScreenModel) {
            Intrinsics.checkNotNullParameter(multiScreenModel, "multiScreenModel");
            ImageView imageView = this.binding.imgMultiScreen;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgMultiScreen");
            RecyclerViewHelper.loadResource$default(imageView, multiScreenModel.getImageId(), 0, 2, (Object) null);
            TextView textView = this.binding.txtMultiScreen;
            String string = textView.getResources().getString(AppResources.Str.multi_screen);
            Intrinsics.checkNotNullExpressionValue(string, "binding.txtMultiScreenTy\u2026ng(R.string.multi_screen)");
            // Replaces every ## in the multi_screen string with the count, case-sensitively; a
            // template such as Show ## with a count of 4 would read Show 4.
            textView.setText(StringsKt.replace(string, "##", String.valueOf(multiScreenModel.getScreenCount()), false));

            // Click Listener
            View root = this.binding.clickTarget;
            final MultiScreenAdapter adapter = MultiScreenAdapter.this;
            // A new listener is set on clickTarget at each bind, replacing the previous one, and
            // forwards to onItemClicked with this adapter and holder.
            View.OnClickListener clickListenerScreens = new View.OnClickListener() {

                public void onClick(View view) {
                    onItemClicked(adapter, MultiScreenViewHolder.this,view);
                }
            };
            root.setOnClickListener(clickListenerScreens);

        }
    }
}
