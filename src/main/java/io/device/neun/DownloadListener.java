package io.device.neun;

public interface DownloadListener extends Metric {

    boolean addItem(Device device, long value);

    void removeItem(Device device);

    boolean containsItem(Device device);

    boolean renameItem(String name, Device device);
}
