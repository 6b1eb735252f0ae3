package io.device.neun;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;

public class TextKeyframeAnimation extends BaseAnimation<TextDocument> {

  public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }

  /**
   * Text is not blended between keyframes. Without a callback, the end value is returned only when
   * progress is exactly 1 and it is set, otherwise the start value.
   */
  @Override
  public TextDocument getValue(final Keyframe<TextDocument> keyframe, float keyframeProgress) {
    if (valueCallback != null) {
      // A null end frame is passed as Float.MAX_VALUE, and a null end value is replaced by the start value.
      return valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
          keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, keyframeProgress,
          getInterpolatedProgress(), getLinearProgress());
    }
    if (keyframeProgress == 1 && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }

  /**
   * One FrameInfo and one TextDocument are reused on every read, so each returned document is
   * overwritten by the next frame. Callers must copy anything they keep.
   */
  public void setStringValueCallback(final ObservableValue<String> stringValueCallback) {
    // Reused for every frame to avoid allocations.
    final LottieFrameInfo<String> stringFrameInfo = new LottieFrameInfo<>();
    final TextDocument reusableTextDocument = new TextDocument();
    super.setValueCallback(new ObservableValue<TextDocument>() {
      @Override public TextDocument readValue(LottieFrameInfo<TextDocument> frameInfo) {
        stringFrameInfo.set(
                frameInfo.getStartFrame(), frameInfo.getEndFrame(),
                frameInfo.getStartValue().a, frameInfo.getEndValue().a,
                frameInfo.getLinearKeyframeProgress(), frameInfo.getInterpolatedKeyframeProgress(),
                frameInfo.getOverallProgress()
        );
        String text = stringValueCallback.readValue(stringFrameInfo);
        // Only the text comes from the callback. All other fields come from the end value when
        // the interpolated progress is exactly 1f, and from the start value otherwise.
        TextDocument baseDocument = frameInfo.getInterpolatedKeyframeProgress() == 1f ? frameInfo.getEndValue() : frameInfo.getStartValue();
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
