/*
 * Creates a MediaCodecInfo video PerformancePoint from width, height and frame rate, with no
 * validation or caching.
 */
package io.device.neun;

import android.media.MediaCodecInfo;

public final class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
