package io.device.neun;

import java.io.IOException;

/**
 * 流处理器接口：处理 StreamInput 输入，并可注册 StreamOutput 回调。
 */
public interface StreamHandler {

    /**
     * 判断当前处理器是否处于活跃状态。
     *
     * @return true 表示处于活跃状态
     */
    boolean isActive();

    /**
     * 处理给定的输入。
     *
     * @param input 待处理的 StreamInput 输入对象
     * @return 处理结果
     * @throws IOException 数据读取过程中发生 I/O 错误时抛出
     */
    boolean handle(StreamInput input) throws IOException;

    /**
     * 重置处理器状态。
     */
    void reset();

    /**
     * 注册输出回调。
     *
     * @param callback 接收输出的回调实例
     */
    void register(StreamOutput callback);

    /**
     * 返回一个 StreamHandler 实例。
     *
     * @return StreamHandler 实例
     */
    StreamHandler copy();

    /**
     * Closed state is queried separately from isActive. This interface sets no link between the
     * two.
     */
    boolean isClosed();
}
