package io.device.neun;

/** Stand-in: the device-discovery SDK's discovered device, made from the registrar's record of it; its serial number comes from the device's capabilities, or is set later. */
public class DeviceDiscovery implements DeviceInfo {
    public final DeviceRecord record;
    private String serialNumber;

    public DeviceDiscovery(DeviceRecord record) {
        this.record = record;
        this.serialNumber = WhisperLinkUtil.getDeviceSerial(record.device);
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
