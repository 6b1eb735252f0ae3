package io.device.neun;

import android.media.MediaCodec;

/**
 * 用于创建 {@link MediaCodec.CryptoInfo.Pattern} 对象。
 */
public final class CryptoPatternFactory {

    /**
     * 创建一个加密模式对象。
     *
     * @param blocksToEncrypt 加密块的数量。
     * @param blocksToSkip 跳过块的数量。
     * @return 创建的加密模式对象。
     */
    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        // Both counts are passed through unchecked. The Pattern class needs API level 24 or
        // higher.
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

}
