package io.device.neun;

import kotlin.jvm.functions.Function0;

/**
 * 继承 {@link Function0} 的接口，额外提供加载完成状态的查询。
 *
 * @param <T> Function0 的返回类型
 */
public interface LoadableSource<T> extends Function0<T> {

    /**
     * 判断数据加载操作是否已完成。
     *
     * @return true 表示加载已完成，false 表示尚未完成
     */
    boolean isLoadComplete();
}
