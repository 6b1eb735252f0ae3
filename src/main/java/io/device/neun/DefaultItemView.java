package io.device.neun;

import android.content.Context;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DefaultItemView extends GridLayoutBase {
    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return LibraryR.dimen.item_default_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return LibraryR.layout.item_layout;
    }

    public DefaultItemView(@NonNull Context context) {
        super(context);
    }
}
