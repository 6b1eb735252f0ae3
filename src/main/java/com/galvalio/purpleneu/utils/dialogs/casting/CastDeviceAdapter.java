/*
 * Shows cast devices as a RecyclerView list with one row type, each row holding a device's
 * friendly name and a check mark. The check mark is drawn only for the row whose device IP matches
 * the one held in CastUtils.mCurrentDevice, compared case-insensitively. Clicking a row stores its
 * position in selectedPosition, passes the device and that position to the registered listener,
 * and then rebinds every row so the check marks follow the current device. The device list passed
 * to the constructor is held and changed in place by addDevice and removeDevice.
 */
package com.galvalio.purpleneu.utils.dialogs.casting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.galvalio.purpleneu.utils.CastUtils;

import io.device.neun.AppResources;
import java.util.List;
import androidx.annotation.NonNull;

public class CastDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only row type; getItemViewType returns it for every position, so onBindViewHolder always
     * takes its device branch.
     */
    public static final int VIEW_TYPE_DEVICE = 1;

    public List<ConnectableDevice> devices;
    public LayoutInflater inflater;
    /**
     * -1 means no row chosen yet; binding the connected device's row, a click or
     * setSelectedPosition replaces it.
     */
    public int selectedPosition = -1;
    public Context context;
    /**
     * Stored from the constructor but not read by any method here.
     */
    public int listType;
    public OnDeviceClickListener itemClickListener;

    public CastDeviceAdapter(Context context, int listType, List<ConnectableDevice> devices) {
        this.context = context;
        this.devices = devices;
        this.listType = listType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Also ensures the cast to DeviceViewHolder matches the holder built in
        // onCreateViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_DEVICE) {
            DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            final ConnectableDevice device = devices.get(position);
            DeviceViewHolder.getNameView(deviceHolder).setText(device.getFriendlyName());

            // Mark the device that is currently connected
            ConnectableDevice currentDevice = CastUtils.mCurrentDevice;
            if (currentDevice != null
                    && currentDevice.getIpAddress().equalsIgnoreCase(device.getIpAddress())) {
                // Binding the connected row overwrites any position set earlier, so after a full
                // refresh selectedPosition points at the connected device.
                selectedPosition = position;
                deviceHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                deviceHolder.checkView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    // The position here is the row's current adapter position. The full
                    // refresh runs only when a listener is set, so without one the check marks are
                    // not redrawn.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION comes back when the row is pending removal or the data changed
                    // before layout, so a stale click is dropped.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = currentPosition;
                    if (itemClickListener != null) {
                        itemClickListener.onDeviceClick(device, selectedPosition);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        view = inflater.inflate(AppResources.Layout.item_cast_device, parent, false);
        return new DeviceViewHolder(view);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
            return devices.get(position);

    }

    /**
     * The position must lie in 0..size; the device goes before the element already there, for
     * example position 0 puts it first. Only the new row is bound, so other rows keep their check
     * marks.
     */
    public void addDevice(ConnectableDevice device, int position) {
        devices.add(position, device);
        notifyItemInserted(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeDevice(ConnectableDevice device, int position) {
        // The device is removed by identity, so the given position is used only for the
        // notifications. The full refresh then rebinds every row, which resets the check marks.
        devices.remove(device);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

        @Override
        public int getItemViewType(int position) {
            // A single row type, so position is ignored.
            return VIEW_TYPE_DEVICE;
        }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView nameView;
        public AppCompatTextView checkView;
        public AppCompatImageView iconView;

        public DeviceViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(AppResources.Id.device_name);
            checkView = itemView.findViewById(AppResources.Id.device_connected);
            iconView = itemView.findViewById(AppResources.Id.device_icon);
        }

        /**
         * Static accessor for the holder's name field, used when binding.
         */
        public static AppCompatTextView getNameView(DeviceViewHolder holder) {
            return holder.nameView;
        }
    }

    public interface OnDeviceClickListener {
        /**
         * Receives the clicked device and its adapter position at the moment of the click.
         */
        void onDeviceClick(ConnectableDevice device, int position);
    }
}
