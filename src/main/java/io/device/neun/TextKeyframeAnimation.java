package io.device.neun;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class TextKeyframeAnimation extends BaseAnimation<TextDocument> {

  public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }

  /**
   * Text is not blended between keyframes. Without a callback, c is returned only when progress is
   * exactly 1 and c is set, otherwise b.
   */
  @Override
  public TextDocument getValue(final Keyframe<TextDocument> keyframe, float keyframeProgress) {
    if (valueCallback != null) {
      // A null h is passed as Float.MAX_VALUE, and a null c is replaced by b.
      return valueCallback.computeValue(keyframe.g, keyframe.h == null ? Float.MAX_VALUE : keyframe.h,
          keyframe.b, keyframe.c == null ? keyframe.b : keyframe.c, keyframeProgress,
          getInterpolatedProgress(), getLinearProgress());
    }
    if (keyframeProgress == 1 && keyframe.c != null) {
      return keyframe.c;
    }
    return keyframe.b;
  }

  /**
   * One FrameInfo and one TextDocument are reused on every read, so each returned document is
   * overwritten by the next frame. Callers must copy anything they keep.
   */
  public void setStringValueCallback(final ObservableValue<String> stringValueCallback) {
    // Reused for every frame to avoid allocations.
    final FrameInfo<String> stringFrameInfo = new FrameInfo<>();
    final TextDocument reusableTextDocument = new TextDocument();
    super.setValueCallback(new ObservableValue<TextDocument>() {
      @Override public TextDocument readValue(FrameInfo<TextDocument> frameInfo) {
        stringFrameInfo.h(
                frameInfo.f(), frameInfo.a(),
                frameInfo.g().a, frameInfo.b().a,
                frameInfo.d(), frameInfo.c(),
                frameInfo.e()
        );
        String text = stringValueCallback.readValue(stringFrameInfo);
        // Only the text comes from the callback. All other fields come from frameInfo.b() when
        // frameInfo.c() is exactly 1f, and from frameInfo.g() otherwise.
        TextDocument baseDocument = frameInfo.c() == 1f ? frameInfo.b() : frameInfo.g();
        reusableTextDocument.a(text,
            baseDocument.b,
            baseDocument.c, baseDocument.d, baseDocument.e, baseDocument.f,
            baseDocument.g, baseDocument.h, baseDocument.i, baseDocument.j, baseDocument.k,
            baseDocument.l, baseDocument.m);
        return reusableTextDocument;
      }
    });
  }
}
