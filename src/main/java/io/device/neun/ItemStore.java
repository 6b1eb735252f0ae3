package io.device.neun;

import java.util.List;
import androidx.annotation.Nullable;

/**
 * 接口 ItemStore 表示一个项目存储
 */
public interface ItemStore {

    /**
     * 获取所有标签的列表
     *
     * @return 一个包含所有标签的列表
     */
    @NonNullParam
    List<String> getLabels();

    /**
     * 检查当前存储是否包含指定的项目
     *
     * @param item 要检查的项目
     * @return 如果存储包含指定的项目，则返回 true；否则返回 false
     */
    boolean contains(@NonNullParam LogEntry item);

    /**
     * 获取存储中项目的数量
     *
     * @return 存储中项目的数量
     */
    int size();

    /**
     * 获取指定索引处的项目列表
     *
     * @param index 要获取项目的索引
     * @return 一个包含指定索引处项目的列表，可能为 null
     */
    @Nullable
    List<LogEntry> getItemsAt(int index);

    /**
     * 获取所有项目的列表
     *
     * @return 一个包含所有项目的列表
     */
    @NonNullParam
    List<LogEntry> getItems();

    /**
     * 获取当前存储中项目的总数
     *
     * @return 当前存储中项目的总数
     */
    int getCount();

    /**
     * 获取所有项目的名称的列表
     *
     * @return 一个包含所有项目的名称的列表
     */
    @NonNullParam
    List<String> getNames();

    /**
     * 清空当前存储中的所有项目
     */
    void clear();

    /**
     * Refreshes the stored items. Unlike clear, what it changes is left to each implementation.
     */
    void refresh();
}
