/*
 * Android service that runs Connect SDK discovery of cast devices through the shared
 * DiscoveryManager. onStartCommand sets up the manager with device types, pairing and capability
 * filters. A client that binds gets the service from LocalBinder, sets a listener, then calls
 * startDiscovery, stopDiscovery or releaseDiscovery. The listener must be set before
 * startDiscovery, because that is when it is handed to the manager.
 */
package com.galvalio.purpleneu.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DIALService;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public class CastDeviceSearchServices extends Service {

    public final IBinder binder = new LocalBinder();
    public DiscoveryManagerListener discoveryListener;

    /**
     * Removes the listener before destroying the shared manager, so the listener gets no further
     * events.
     */
    public void releaseDiscovery(){
        DiscoveryManager.getInstance().removeListener(discoveryListener);
        DiscoveryManager.getInstance().onDestroy();
    }

    /**
     * Adds whichever listener setDiscoveryListener last stored; if none was set, the field is
     * still null here.
     */
    public void startDiscovery(){
        DiscoveryManager.getInstance().addListener(discoveryListener);
        DiscoveryManager.getInstance().start();
    }

    /**
     * Stops scanning but leaves the listener registered with the manager.
     */
    public void stopDiscovery(){
        DiscoveryManager.getInstance().stop();
    }

    public void setDiscoveryListener(DiscoveryManagerListener discoveryListener){
        this.discoveryListener = discoveryListener;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        ArrayList<String> filter = new ArrayList<String>();
        filter.add("MediaPlayer.Play.Video");
        filter.add("MediaPlayer.Display.Image");
        filter.add("MediaPlayer.Play.Audio");
        filter.add("MediaControl.Any");

        DIALService.registerApp("Levak");

        DiscoveryManager.init(CastDeviceSearchServices.this);
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        // One filter per capability: a device is listed when it offers any of them.
        CapabilityFilter[] filters = new CapabilityFilter[filter.size()];
        // For example, the four strings above give four filters, each holding one capability.
        for (int i = 0; i < filter.size(); i++) {
            filters[i] = new CapabilityFilter(Collections.singletonList(filter.get(i)));
        }
        DiscoveryManager.getInstance().setCapabilityFilters(filters);


        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a null one does no harm.
        return START_STICKY;
    }

    /**
     * Lets clients in the same process reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public CastDeviceSearchServices getService(){
            return CastDeviceSearchServices.this;
        }

    }
}
