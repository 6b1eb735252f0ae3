package io.device.neun;

/**
 * 接口，用于就绪检查。
 */
public interface ReadinessCheck {

    /**
     * 检查目标是否已经准备好。
     *
     * @return 当目标已经准备好时，返回 true；否则，返回 false。
     */
    boolean isReady();

}
