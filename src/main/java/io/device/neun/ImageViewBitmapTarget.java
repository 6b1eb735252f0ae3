/*
 * Glide target that shows a loaded Bitmap by setting it directly on the wrapped ImageView.
 */
package io.device.neun;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class ImageViewBitmapTarget extends ImageViewTarget<Bitmap> {
    public ImageViewBitmapTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * waitForLayout is passed unchanged to the Glide base constructor.
     */
    @Deprecated
    public ImageViewBitmapTarget(ImageView imageView, boolean waitForLayout) {
        super(imageView, waitForLayout);
    }
}
