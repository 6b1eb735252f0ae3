package io.device.neun;

/**
 * 长整数数学运算工具类
 */
public final class LongMath {

    /**
     * 计算 (a * b + c) * d + e 的值
     *
     * @param a 第一个长整数
     * @param b 第二个长整数
     * @return (a * b + c) * d + e 的值
     */
    public static long combine(long a, long b, long c, long d, long e) {
        // Overflow wraps silently. For example, combine(2, 3, 4, 5, 6) = (6 + 4) * 5 + 6 = 56.
        return (((a * b) + c) * d) + e;
    }
}
