package io.device.neun;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/** Stand-in: the device-discovery SDK's holder of the Bluetooth adapter, taken from the device's Bluetooth service; starting and stopping it changes nothing in this build. */
public class AdapterHolder {
    private final BluetoothManager manager;

    public AdapterHolder(Context context) throws HolderException {
        manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            throw new HolderException("No Bluetooth service");
        }
    }

    public BluetoothAdapter getAdapter() {
        return manager.getAdapter();
    }

    public void start() {
    }

    public void stop() {
    }
}
