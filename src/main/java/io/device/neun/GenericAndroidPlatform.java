/*
 * Wires together the platform's service map, persisted device identity, service host and broadcast
 * listeners, and drives their lifecycle. initialize first builds the service map through
 * setupServices. It then loads or creates the stored device UUID, creates the service manager and
 * link manager, and parses the app's "whisperplay" metadata XML into the service host. start and
 * stop then act on that shared state. start starts the server if it is stopped, rebuilds a
 * background handler thread, re-registers network and time listeners on it, announces the hosted
 * services and starts the link manager; stop reverses these steps. initialize must run before
 * start, stop, or any getter that reads localDevice or services.
 */
package io.device.neun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both the InitData initialization contract and PlatformManager, and registers itself
 * in its own service map under PlatformManager.
 */
@Annotations.Marker
public class GenericAndroidPlatform implements Initializable<InitData>, PlatformManager {

    /** Logging tag */
    public static final String TAG = "GenericAndroidPlatform";

    /** Default package */
    public static final String DEFAULT_PACKAGE = "com.amzn.wp.default";

    /** Map of all the services that we use */
    public Map<Class<? extends Metric>, Metric> services;

    /** local reference to context */
    public Context context;

    /** The local Device. */
    public Device localDevice;

    /**
     * Created in initialize, and the same instance is registered under three service keys:
     * AerospoolService, AccountInfo and SettingsView.
     */
    public ServiceManager serviceManager;

    /**
     * Created in initialize. start and stop start and stop it through the task executor, and the
     * LinkManagerProvider in the service map returns it.
     */
    public DeviceLinkManager deviceLinkManager;

    /**
     * Holds the services and dial services parsed from the app's metadata XML; start reads it with
     * no null check, so initialize must have run first.
     */
    public ServiceHost whisperPlayHost = null;

    /**
     * Set from the value returned when the listener is added in initRemoteConfiguration2;
     * ConfigListener replaces it only with a non-null value that differs.
     */
    public String remoteConfigValue;

    /**
     * Handler on handlerThread's looper; both broadcast receivers are registered with it, so their
     * callbacks run on that thread.
     */
    public Handler handler;

    /**
     * Created by createHandlerThread and quit by stopHandlerThread; null while no thread is
     * running.
     */
    public HandlerThread handlerThread;

    /**
     * Null means not registered; the register and unregister methods use this null check as the
     * registration flag.
     */
    public TimeChangeListener timeChangeListener;

    public NetworkChangeReceiver networkChangeListener;

    public GenericAndroidPlatform() {}

    @Override
    public void initialize(InitData data) {

        // set context
        this.context = data.context;

        // setupServices must run before the Log2 call and every services.put below, because it
        // hands this logger to Log2 and creates the services map.
        WhisperLinkLogger logger = new WhisperLinkLogger(
                context);

        setupServices(logger);

        Log2.info(TAG, "Initializing.");

        // Needs context set above; it reads or creates the stored UUID and builds localDevice,
        // which the ServiceManager below receives.
        setupLocalDevice2();

        serviceManager = new ServiceManager(this.context, localDevice);

        services.put(AerospoolService.class, serviceManager);

        services.put(AccountInfo.class, serviceManager);

        services.put(SettingsView.class, serviceManager);

        // The platform answers for PlatformManager itself, so getService(PlatformManager.class)
        // returns this instance.
        services.put(PlatformManager.class, this);

        // Start service manager.
        serviceManager.getServer().start();

        deviceLinkManager = new DeviceLinkManager(this.context);

        // The host is created before the XML is read, so start can use it even when parsing is
        // skipped or fails.
        whisperPlayHost = new ServiceHost(
                this.context,
                new ServiceHostListener());

        try {

            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo appInfo =
                    packageManager.getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA);

            // Hosting is skipped when the app has no metadata bundle at all or the bundle lacks
            // the whisperplay key.
            if (appInfo.metaData == null
                    || !appInfo.metaData.containsKey("whisperplay")) {
                Log2.infoWithCause(TAG,
                        "No Whisperplay XML, will not be hosting any services",
                        null);
            } else {

                Resources resources = packageManager.getResourcesForApplication(appInfo);

                // The metadata value is read as the resource id of an XML resource in this app's
                // own package.
                XmlResourceParser parser = resources.getXml(appInfo.metaData.getInt("whisperplay"));

                whisperPlayHost.parseXml(parser, appInfo.packageName);
                Log2.debugWithCause(
                        TAG,
                        "Found " + whisperPlayHost.services.size() +
                                " services, and " + whisperPlayHost.dialServices.size() +
                                " dial services in " + appInfo.packageName + " xml",
                        null);
            }

        } catch (Exception e) {

            // Any failure here, such as NameNotFoundException from the package manager or a parse
            // error, is logged and swallowed so initialization still completes.
            Log2.error(
                    TAG,
                    "Error parsing Application XML file. No services will be hosted",
                    e);
        }

        Log2.infoWithCause(TAG, "Initialized.", null);
    }

    @Override
    public void start() {
        Log2.debug(TAG, "Starting.");

        /* start the AerospoolService */
        AerospoolService service = getService(AerospoolService.class);
        // Starts the server only when it is stopped, so calling start twice does not start it
        // twice.
        if (!service.getServer().isRunning())
            service.getServer().start();


        // Listeners and the handler thread are torn down before being recreated, so a repeated
        // start leaves a single thread and a single registration of each receiver. All of this is
        // skipped when there is no context.
        if (context != null) {
            unregisterNetworkListener();

            unregisterTimeChangeListener();

            stopHandlerThread();

            // createHandler also replaces handlerThread with a newly started thread.
            handler = createHandler();

            registerNetworkListener(handler);

            registerTimeChangeListener(handler);
        }

        RegistrarService2 splashServiceRegistrar = AppContext.getInstance().getRegistrar();
        // Hands the lists parsed from the XML to the registrar taken from the app-wide context.
        splashServiceRegistrar.announceServices(whisperPlayHost.services, whisperPlayHost.dialServices);

        // The link manager starts on the task executor, so start returns without waiting for it.
        TaskExecutor2.execute("GenericAndroidPlatform_hashStart",
                new Runnable() {
                    @Override
                    public void run() {
                        deviceLinkManager.start();
                    }
                });

        Log2.debugWithCause(TAG, "Started.", null);
    }

    /**
     * Stops the platform.
     */
    @Override
    public void stop() {

        // Relies on initialize having put the service manager into the map under this key.
        final AerospoolService service = getService(AerospoolService.class);
        service.getServer().stop();

        Log2.debug(TAG, "Stopping.");

        if (context != null) {

            // Tears down network state change listener and remove the reference.
            unregisterNetworkListener();

            // Tears down time-change listener
            unregisterTimeChangeListener();

            // Stops handler thread.
            stopHandlerThread();
        }

        // Stopping the link manager is also queued on the task executor, so it may still be
        // running when stop returns.
        TaskExecutor2.execute("GenericAndroidPlatform_hashStop",
                new Runnable() {
                    @Override
                    public void run() {
                        deviceLinkManager.stop();
                    }
                });

        Log2.debugWithCause(TAG, "Stopped.", null);
    }

    /**
     * Add external channel's local connection info
     * into device's client route info.
     */
    public void addExternalRoutes() {
        // getDeviceLinkManagerCopy calls this while it holds the localDevice lock.
        ChannelFactory[] channelFactories =
                TransportManager.InstanceHolder.getInstance().getExternalChannels();

        if (channelFactories == null || channelFactories.length == 0) {
            Log2.verbose(TAG, "No external channel is available");
            return;
        }

        // Only discoverable channels contribute. A channel with no local connection info is
        // skipped, and a TransportException from one channel is logged without ending the loop.
        for (ChannelFactory channelFactory : channelFactories) {
            if (channelFactory.isDiscoverable()) {
                try {
                    AddressInfo addressInfo = channelFactory.getLocalConnInfo();
                    if (addressInfo != null) {
                        localDevice.addRoute(
                                channelFactory.getCommunicationChannelId(),
                                addressInfo);
                    }
                } catch (TransportException exception) {
                    Log2.warning(TAG, "Couldn't add route for channel: "
                            + channelFactory.getCommunicationChannelId()
                            + ". Reason :" + exception.getMessage());
                }
            }
        }
    }

    @Override
    public boolean isLocalDevice(Device device) {
        // A null device, or one without a uuid, is never local; the match compares uuid alone.
        return device != null &&
                device.uuid != null &&
                device.uuid.equals(localDevice.uuid);
    }

    @Override
    public Device getDeviceLinkManagerCopy(boolean includeClientRoute) {
        // Holding the lock makes the route additions and the copy one step relative to other
        // callers that lock on localDevice.
        synchronized (localDevice) {
            if (includeClientRoute) {
                addExternalRoutes();
            }

            // The copy is taken after any external routes are added; when client routes are not
            // wanted, the copy's routes are replaced with an empty map.
            Device copy = new Device(localDevice);
            if (!includeClientRoute) {
                copy.setRoutes(new HashMap<>());
            }
            return copy;
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public String getPlaceholderValue() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPackageName() {
        // Falls back to the fixed default package when no context has been set yet, for example
        // before initialize.
        return (context != null) ? context.getPackageName() : DEFAULT_PACKAGE;
    }

    @Override
    public String getFriendlyName() {
        // This getter and getUuid dereference localDevice, so they throw until setupLocalDevice2
        // has run.
        return localDevice.friendlyName;
    }

    @Override
    public String getUuid() {
        return localDevice.uuid;
    }

    @Override
    public String getRemoteConfig() {
        return remoteConfigValue;
    }

    @Override
    public <F extends Metric> F getService(Class<F> clazz) {
        // Unchecked cast: the caller gets whatever object was registered under that class key, or
        // null if nothing was; hasService tells the two cases apart.
        return (F) services.get(clazz);
    }

    @Override
    public <F extends Metric> boolean hasService(Class<F> clazz) {
        return services.containsKey(clazz);
    }

    /**
     * Sets up the service map and adds the built-in services to it.
     *
     * @param logger the logger to use.
     */
    public final void setupServices(WhisperLinkLogger logger) {

        Log2.setup(logger);

        // The service map is the logger's stats registry, so its Map behaviour is whatever that
        // registry provides.
        services = logger.createStatsRegistry();

        // The provider reads deviceLinkManager at call time, so it returns null until initialize
        // creates the link manager.
        services.put(LinkManagerProvider.class, new LinkManagerProvider() {
            @Override
            public LinkManager getLinkManager() {
                return deviceLinkManager;
            }
        });
        services.put(SupportFeature.class, new SupportFeatureImpl());
    }

    /**
     * Start network change listener.
     */
    public final void registerNetworkListener(Handler handler) {
        Log2.debug(TAG, "Seting up network state change listener, listner="
                + networkChangeListener);

        // Does nothing when a listener is already registered.
        if (networkChangeListener == null) {
            networkChangeListener =
                    new NetworkStateChangeListener(context, handler, this);
            try {
                Log2.infoWithCause(TAG, "Registering network state change listener, listener="
                        + networkChangeListener, null);

                // The null permission lets any sender's broadcast through, and the handler makes
                // the receiver's callbacks run on the handler thread.
                context.registerReceiver(networkChangeListener,
                        networkChangeListener.getIntentFilter(), null, handler);
            } catch (Exception e) {
                // Cleared so a later call can retry; the failure is rethrown unchecked with its
                // cause attached.
                networkChangeListener = null;

                throw new RuntimeException(
                        "Starting NetworkStateChangeListener failed", e);
            }
        }
    }

    /**
     * Tears down network state change listener.
     */
    public final void unregisterNetworkListener() {
        Log2.info(TAG, "Tearing down network state change listener, listner="
                + networkChangeListener);

        if (networkChangeListener != null) {
            // unregisterReceiverSafely logs and absorbs failures, so the field is cleared whether
            // or not unregistering succeeded.
            unregisterReceiverSafely(context, networkChangeListener);
            networkChangeListener = null;
        }
    }

    /**
     * Starts time-change listener.
     */
    public final void registerTimeChangeListener(Handler handler) {
        if (timeChangeListener == null) {
            timeChangeListener = new TimeChangeListener();

            try {
                context.registerReceiver(
                        timeChangeListener,
                        timeChangeListener.getIntentFilter(),
                        null,
                        handler);
            } catch (Exception e) {
                // Cleared so the next call tries to register again.
                timeChangeListener = null;

                throw new RuntimeException("Starting timeChangeListener failed");
            }

        }
    }

    /**
     * Tears down time-change listener.
     */
    public final void unregisterTimeChangeListener() {
        Log2.info(TAG, "Tearing down time change listener");

        if (timeChangeListener != null) {
            unregisterReceiverSafely(context, timeChangeListener);
            timeChangeListener = null;
        }
    }


    /**
     * Stops handler thread.
     */
    public final void stopHandlerThread() {
        if (handlerThread != null) {
            // quit ends the looper and interrupt wakes the thread if it is blocked; clearing the
            // field lets start create a fresh thread.
            handlerThread.quit();
            handlerThread.interrupt();
            handlerThread = null;
        }
    }

    /**
     * The thread is started before returning, so that getLooper in createHandler has a running
     * thread to wait on for its looper.
     */
    public final HandlerThread createHandlerThread() {
        handlerThread = new HandlerThread("GenericAndroidPlatform");
        handlerThread.start();
        return handlerThread;
    }

    public final Handler createHandler() {
        // Overwrites handlerThread without stopping any previous thread, which is why start calls
        // stopHandlerThread first.
        handlerThread = createHandlerThread();
        handler = new Handler(handlerThread.getLooper());
        return handler;
    }

    /**
     * Returns false for a null context or receiver, or when unregisterReceiver throws (for example
     * for a receiver that is not registered); returns true only on success.
     */
    public final boolean unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {

        if (context ==null ||  receiver == null) {
            Log2.debug(TAG, "Fail to deregister receiver due to invalid input, context="
                    + context + ", receiver=" + receiver);

            return false;
        }

        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Log2.warningWithCause(TAG, "Could not deregister receiver", e);
            return false;
        }

        return true;
    }

    public TimeoutPolicy createTimeoutPolicy() {
        return new TimeoutPolicy() {
            @Override
            public int getTimeout() {
                return 10800000;
            }
        };
    }

    public final void initRemoteConfiguration2() {
        // Builds the remote config inputs: SSO type, this device's UUID, the OS release and a
        // fixed version string; getUuid requires localDevice to exist.
        HashMap<String, String> remoteConfigData = new HashMap<>();
        remoteConfigData.put("sso_type", SSO_TYPE_AOSP);
        remoteConfigData.put("device_id", getUuid());
        remoteConfigData.put("android_version", Build.VERSION.RELEASE);
        remoteConfigData.put("wp_version", "2.6.260013.00");
        // The remote config singleton is initialized before the listener below is added.
        RemoteConfig.getInstance().initialize(context, remoteConfigData, true);

        Log2.debug(TAG, "initRemoteConfiguration().");

        // The value returned by addListener becomes the baseline that ConfigListener compares
        // later updates against.
        remoteConfigValue = RemoteConfig.Registry.get().addListener(new ConfigListener());
    }

    /**
     * Setup Device instance
     */
    public final void setupLocalDevice2() {
        // Reads through getContext, so initialize must already have set context.
        Context context = getContext();
        SharedPreferences preferences =
                context.getSharedPreferences(UUID_FILE_NAME,
                        Context.MODE_PRIVATE);
        String uuid =
                preferences.getString(UUID_KEY, null);

        boolean isNewUuid = false;

        // Generate and persist UUID
        if (uuid == null) {
            // The UUID is created only once; commit writes it synchronously, so later runs read
            // the same id and the device identity stays stable across restarts.
            isNewUuid = true;
            uuid = DeviceIds.createUuid(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(UUID_KEY, uuid);
            editor.commit();
        }

        Log2.info(
                TAG,
                "setupLocalDevice() UUID=" + uuid + " isNew=" + isNewUuid);

        // The device starts with an empty friendly name and an empty route map, which
        // addExternalRoutes later fills.
        localDevice = new Device(
                "",
                uuid,
                0);

        localDevice.setRoutes(new HashMap<>());

        // Create the capabilities.
        Dictionary capabilities = new Dictionary();

        // Setup whisperplay capabilities
        capabilities.setVersion((short) 1);

        // setup extended info
        ExtendedInfo extInfo = new ExtendedInfo(
                DEVICE_TYPE_COMPUTER,
                OS_ANDROID,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.VERSION.INCREMENTAL);

        // The version-1 capabilities dictionary is carried inside the extended info, alongside the
        // device type, OS and build fields.
        extInfo.capabilities = capabilities;
        localDevice.setExtendedInfo(extInfo);
    }

    /**
     * Inner class so it can write the enclosing remoteConfigValue. Null or unchanged configs are
     * ignored, so the config sink sees only real changes.
     */
    public class ConfigListener implements RemoteConfig.Listener {
        @Override
        public void onConfigurationUpdated(String config) {
            Log2.info(TAG, "onConfigurationUpdated().");

            if (config != null && !config.equals(remoteConfigValue)) {
                remoteConfigValue = config;
                ConfigContext.getInstance().getConfigSink().update(remoteConfigValue);
            }
        }
    }

    /**
     * Shared-preferences file and key under which the device UUID is stored.
     */
    public static final String UUID_FILE_NAME = "WhisperLinkUUIDFile";

    public static final String UUID_KEY = "uuid";

    public static final String DEVICE_TYPE_COMPUTER = "Computer";

    public static final String OS_ANDROID = "Android";

    public static final String SSO_TYPE_AOSP = "AOSP";
}
