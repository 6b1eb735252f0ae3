/*
 * Glide data fetcher that opens one asset path from an AssetManager as an AssetFileDescriptor; the
 * Glide base class drives loading through loadResource and later hands the same descriptor back to
 * close.
 */
package io.device.neun;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.data.AssetPathFetcher;

/**
 * Opens an asset as an {@link AssetFileDescriptor}.
 */
public class AssetFdLoader extends AssetPathFetcher<AssetFileDescriptor> {
  public AssetFdLoader(final AssetManager assets, final String assetPath) {
    super(assets, assetPath);
  }

  @Override
  @NonNull
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public void close(final AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public AssetFileDescriptor loadResource(final AssetManager assets, final String assetPath)
      throws IOException {
    // openFd needs the asset to be stored uncompressed in the package, otherwise it throws.
    return assets.openFd(assetPath);
  }
}
