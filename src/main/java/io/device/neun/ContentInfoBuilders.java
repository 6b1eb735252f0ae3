package io.device.neun;

import android.view.ContentInfo;

public final class ContentInfoBuilders {

  public static ContentInfo.Builder builderFrom(ContentInfo contentInfo) {
    return new ContentInfo.Builder(contentInfo);
  }
}
