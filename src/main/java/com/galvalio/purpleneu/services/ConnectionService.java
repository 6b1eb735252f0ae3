/*
 * Runs a bound Android service that casts media items to a Connect SDK device and reports playback
 * status back to one client. A client gets the instance through LocalBinder, calls setCastTarget
 * and setPlaylist, then sends numbered commands through getMessenger, which MessageHandler turns
 * into calls such as playCastItem, play, pause or seek. When loadMedia launches media on the
 * device, the service keeps the launch session and media control, polls position and duration once
 * a second, and subscribes to play-state changes. Each result goes back to the client as a
 * numbered Message through clientMessenger. The service also runs an ongoing foreground
 * notification with play, pause and delete buttons, and stops the cast when a connectivity
 * broadcast reports any status other than 2.
 */
package com.galvalio.purpleneu.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.galvalio.purpleneu.models.CastMediaItemModel;
import com.galvalio.purpleneu.splash.SplashActivity;
import com.galvalio.purpleneu.utils.CastUtils;
import com.galvalio.purpleneu.utils.MyApplication;

import io.device.neun.AppLogger;
import io.device.neun.CastNotificationReceiver;
import io.device.neun.MediaUrls;
import io.device.neun.NetworkUtils;
import io.device.neun.NullableResult;
import io.device.neun.PrefKeys;
import io.device.neun.PrefsStore;
import io.device.neun.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ConnectionService extends Service {
    public final String TAG = "ConnectionService";
    /**
     * Set in onCreate from MyApplication rather than from the service itself; receiver
     * registration, PendingIntents, resources and stream-URL conversion all go through it, so none
     * of them work before onCreate.
     */
    public Context appContext;
    public MediaPlayer mediaPlayer;
    public LaunchSession launchSession;
    /**
     * Stays null until playMedia succeeds in loadMedia; play, pause, seek, fastForward, rewind,
     * polling and the play-state subscription all return without doing anything while it is null.
     */
    public MediaControl mediaControl = null;
    public ConnectableDevice device;
    public final IBinder binder = new LocalBinder();
    public NotificationManager notificationManager;
    public final int sessionCode = 35343;
    /**
     * Set together with currentMedia and currentPosition by setPlaylist; currentPosition is an
     * index into this list, advanced by playlistRunnable, not a playback time.
     */
    public List<CastMediaItemModel> mediaList;
    public CastMediaItemModel currentMedia;
    public int currentPosition;
    /**
     * Every assignment to isPlaying after its initializer is followed by writing the same value to
     * PrefsStore under IS_MEDIA_PLAYING; showNotification reads it to choose between showing the
     * play button or the pause button.
     */
    public boolean isPlaying = false;
    public CastNotificationReceiver notifyReceiver;
    /**
     * Both flags guard LocalBroadcastManager registration, so each receiver is registered at most
     * once at a time.
     */
    public boolean connectivityReceiverRegistered = false;
    public boolean notifyReceiverRegistered = false;
    /**
     * Every outgoing status message goes here; while it is null, sendMessage and
     * sendParcelableMessage build the message and drop it.
     */
    public Messenger clientMessenger;
    /**
     * Receives incoming commands; the no-argument Handler constructor binds MessageHandler to the
     * looper of the thread that creates the service, which on Android is the main thread.
     */
    public final Messenger messenger = new Messenger(new MessageHandler());
    public Handler playlistHandler;
    /**
     * Only startPolling creates this timer and only startPolling and stopPolling clear it, so at
     * most one polling timer is live at a time.
     */
    public Timer positionTimer;
    public Handler deviceCheckHandler;
    /**
     * Latch for connectivityReceiver: only that receiver sets it, and nothing in this class resets
     * it, so the connectivity-driven stop runs once per service instance.
     */
    public boolean stopRequested = false;


    public int retryDelayMs = 5000;


    public static boolean isWebUrl(String url) {
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        try {
            new URL(url).toURI();
            // Parsing as URL and URI rejects some malformed forms by exception, but the WEB_URL
            // pattern decides the result, so a string that parses but fails the pattern still
            // returns false.
            return android.util.Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException | URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Wraps model under the key "extra" as a Serializable, so a non-null model that is not
     * Serializable throws ClassCastException here; a null model sends only the what code.
     */
    public void sendMessage(int what, Object model) {
        Message msg = Message.obtain(null, what);
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra", (Serializable) model);
            msg.setData(bundle);
        }
        if (clientMessenger != null) {
            try {
                clientMessenger.send(msg);
            } catch (RemoteException e) {
                AppLogger.e("test1234123_eeeee", String.valueOf(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as sendMessage, except that isParcelable chooses between putParcelable and
     * putSerializable; isParcelable is unboxed only when model is non-null, and the model must
     * match the chosen type or the cast throws.
     */
    public void sendParcelableMessage(int what, Object model, Boolean isParcelable) {
        Message msg = Message.obtain(null, what);
        if (model != null) {
            Bundle bundle = new Bundle();
            if (isParcelable) {
                bundle.putParcelable("extra", (Parcelable) model);
            } else {
                bundle.putSerializable("extra", (Serializable) model);
            }
            msg.setData(bundle);
        }
        if (clientMessenger != null) {
            try {
                clientMessenger.send(msg);
            } catch (RemoteException e) {
                AppLogger.e("test1234123_eeeee", String.valueOf(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before any cast: loadMedia calls mediaPlayer directly, and every status message
     * needs clientMessenger. The device field ends up holding CastUtils.mCurrentDevice.
     */
    public void setCastTarget(ConnectableDevice mTv, MediaPlayer mediaPlayer, Messenger handler) {
        this.device = mTv;
        this.device = CastUtils.mCurrentDevice;
        this.mediaPlayer = mediaPlayer;
        this.clientMessenger = handler;
    }

    /**
     * Builds one broadcast PendingIntent per button. The three intents differ only in action,
     * which keeps them distinct even though all use request code 0; FLAG_UPDATE_CURRENT refreshes
     * an existing matching intent instead of creating another.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void bindNotificationActions(RemoteViews view) {
        Intent deleteIntent = new Intent(CastUtils.NOTIFY_DELETE);
        Intent pauseIntent = new Intent(CastUtils.NOTIFY_PAUSE);
        Intent playIntent = new Intent(CastUtils.NOTIFY_PLAY);
        PendingIntent deletePendingIntent;
        PendingIntent pausePendingIntent;
        PendingIntent playPendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deletePendingIntent = PendingIntent.getBroadcast(appContext, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deletePendingIntent = PendingIntent.getBroadcast(appContext, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        view.setOnClickPendingIntent(R.id.notify_delete, deletePendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pausePendingIntent = PendingIntent.getBroadcast(appContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pausePendingIntent = PendingIntent.getBroadcast(appContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        view.setOnClickPendingIntent(R.id.notify_pause, pausePendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            playPendingIntent = PendingIntent.getBroadcast(appContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            playPendingIntent = PendingIntent.getBroadcast(appContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        view.setOnClickPendingIntent(R.id.notify_play, playPendingIntent);
        IntentFilter castNotifyIntentFilter = new IntentFilter();

        castNotifyIntentFilter.addAction(CastUtils.NOTIFY_DELETE);
        castNotifyIntentFilter.addAction(CastUtils.NOTIFY_PAUSE);
        castNotifyIntentFilter.addAction(CastUtils.NOTIFY_PLAY);

        // Registration happens only while the flag is false; showNotification clears the flag and
        // unregisters first, so each redraw leaves exactly one registration.
        if (!notifyReceiverRegistered) {
            notifyReceiverRegistered = true;
            LocalBroadcastManager.getInstance(appContext).registerReceiver(notifyReceiver, castNotifyIntentFilter);
        }

    }


    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list are
     * seen by playlistRunnable; position should be a valid index into mediaList.
     */
    public void setPlaylist(CastMediaItemModel currentMedia, List<CastMediaItemModel> mediaList, int position) {
        this.currentMedia = currentMedia;
        this.mediaList = mediaList;
        this.currentPosition = position;

    }


    public void startPolling() {
        // Make sure we don't create multiple timers
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }

        positionTimer = new Timer();
        // The task runs on the Timer's own background thread, first after no delay and then every
        // timerPeriodMs (1000 ms). Each fetch has its own try block, so a JSONException from
        // fetchPosition does not skip fetchDuration.
        positionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    fetchPosition();
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getLocalizedMessage();
                }
                try {
                    fetchDuration();
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getLocalizedMessage();
                }
            }
        }, 0, timerPeriodMs); // initial delay & period
    }

    /**
     * Resolves the URL from the currentMedia field as it is on entry and only afterwards sets
     * currentMedia to model; MessageHandler case 19 passes currentMedia, so the two are the same
     * there. After that it follows the same steps as playCastItem.
     */
    public void castCurrentMedia(CastMediaItemModel model) throws JSONException, UnsupportedEncodingException {
        String targetUrl = resolveMediaUrl(currentMedia);


        AppLogger.e("ConnectionService", "playCast: " + targetUrl);
        AppLogger.e("device123422_", targetUrl);
        AppLogger.e("device123422_type", String.valueOf(model.getFileType()));
        currentMedia = model;

        // When device is null, currentMedia is already updated but nothing is loaded and no
        // message is sent.
        if (device == null) return;

        AppLogger.e("ConnectionService", "playCast: " + currentMedia.getFileType());

        // Starting media this way cancels any pending playlist step and turns the autoplay
        // preference off, so automatic advance does not override it.
        if (playlistHandler != null) {
            PrefsStore.INSTANCE.put(PrefKeys.IS_AUTOPLAY_ON, false);
            playlistHandler.removeCallbacks(playlistRunnable);
        }

        if (device.hasCapability("MediaPlayer.Play.Video")) {
            loadMedia(targetUrl, model);
        } else {
            // Code 8 is the same code that loadMedia's onError uses, so the client gets load
            // failures and missing capability on one code.
            sendMessage(8, "Your Device is not compatible with this feature");
        }
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer exists.
     */
    public void stopPolling() {
        if (positionTimer == null) return;
        positionTimer.cancel();
        positionTimer = null;
    }

    /**
     * Instance initializers run at construction, so this is 1000 before any startPolling call,
     * even though it appears later in the class.
     */
    public final int timerPeriodMs = (int) TimeUnit.SECONDS.toMillis(1);

    /**
     * Only the Finished state is acted on: it clears isPlaying and sends code 14; other states and
     * errors are ignored. Calling this again adds another subscription through mediaControl.
     */
    public void subscribePlaybackState() throws JSONException {
        if (mediaControl == null) return;

        mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
            @Override
            public void onSuccess(MediaControl.PlayState object) {
                Objects.toString(object);

                if (object == MediaControl.PlayState.Finished) {

                    // Update internal state
                    isPlaying = false;
                    PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);

                    // Tell the client that the media has ended
                    try {
                        sendMessage(14, null);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
    }

    /**
     * Returns the playlist index set by setPlaylist and advanced by playlistRunnable, not the
     * playback position from the device.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only mediaControl is null-checked here, so device must be non-null whenever mediaControl is
     * set; on success the duration goes out as code 16, and on error the error object goes out as
     * code 6.
     */
    public void fetchDuration() throws JSONException {
        if (mediaControl == null) {
            return;
        }

        if (!device.hasCapability("MediaControl.Duration")) {
            return;
        }

        mediaControl.getDuration(new MediaControl.DurationListener() {
            @Override
            public void onSuccess(Long object) {
                // intValue keeps only the low 32 bits of the Long, so values beyond the int range
                // wrap.
                int durationInt = object.intValue();
                sendMessage(16, durationInt);
            }

            @Override
            public void onError(ServiceCommandError error) {
                sendMessage(6, error);
            }
        });
    }


    @SuppressLint("LongLogTag")
    public String resolveMediaUrl(CastMediaItemModel model) {
        String targetUrl;
        if (isWebUrl(model.getPath())) {
            String webUrl = model.getPath().replace(".ts", ".m3u8");
            try {
                URL url = new URL(webUrl);
                targetUrl = NetworkUtils.encodeUrl(url).toString();
            } catch (MalformedURLException e) {
                return model.getPath();
            }
        } else {
            targetUrl = model.getPath();

            if (targetUrl != null && targetUrl.startsWith("/")) {
                targetUrl = "file://" + targetUrl;
            }
            if (targetUrl != null && targetUrl.contains(".ts")) {
                targetUrl = targetUrl.replace(".ts", ".m3u8");
            }

            // Local paths are always returned through MediaUrls.toStreamUrl, so the device
            // receives the converted form rather than a file path.
            return MediaUrls.toStreamUrl(appContext, targetUrl);
        }
        return targetUrl;
    }

    public List<CastMediaItemModel> getMediaList() {
        return mediaList;
    }

    public CastMediaItemModel getCurrentMedia() {
        return currentMedia;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    /**
     * Registers the connectivity receiver on the first bind only, guarded by its flag, and returns
     * the same LocalBinder to every client.
     */
    @Override
    @NullableResult
    public IBinder onBind(Intent intent) {

        IntentFilter filter = new IntentFilter();
        filter.addAction(CastUtils.NET_CONNECTIVITY_LOCAL_CHECK);
        if (!connectivityReceiverRegistered) {
            connectivityReceiverRegistered = true;
            LocalBroadcastManager.getInstance(appContext).registerReceiver(connectivityReceiver, filter);
        }
        return binder;
    }

    /**
     * Creates notifyReceiver, which bindNotificationActions needs, and starts the device-check
     * loop one second later.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = MyApplication.getAppContexts();
        AppLogger.e("device123422_ConnectionService", "onCreate");
        AppLogger.e("device123422_mTv", String.valueOf(device));
        AppLogger.e("device123422_mediaPlayer", String.valueOf(mediaPlayer));
        notifyReceiver = new CastNotificationReceiver(appContext, ConnectionService.this);

        deviceCheckHandler = new Handler();
        deviceCheckHandler.postDelayed(deviceCheckRunnable, 1000);
    }

    /**
     * Reposts itself every second only while device is non-null; if device is still null when it
     * runs, nothing schedules it again in this class.
     */
    public Runnable deviceCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (device != null) {
                if (device.isConnected()) {
                    AppLogger.e("device123456123_", "connected");
                } else {
                    AppLogger.e("device123456123_", "disconnected");
                }
                deviceCheckHandler.postDelayed(this, 1000);
            }
        }

    };


    /**
     * Unregistering is wrapped in try so that a failure there still lets notifications be
     * cancelled, the device check stopped and polling stopped.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        AppLogger.e("service12345_onServiceDestroy", "onDestroy");

        try {
            if (notifyReceiver != null) {

                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(notifyReceiver);
            }
            if (connectivityReceiverRegistered) {
                connectivityReceiverRegistered = false;
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (notificationManager != null) notificationManager.cancelAll();
        if (deviceCheckHandler != null) {
            deviceCheckHandler.removeCallbacks(deviceCheckRunnable);
        }
        stopPolling();
    }

    public class LocalBinder extends Binder {
        public ConnectionService getService() {
            // Return this instance so clients can call public methods
            return ConnectionService.this;
        }
    }


    /**
     * Sends the position as code 17 once mediaControl exists and the device reports the
     * MediaControl.Position capability; errors are dropped without a message.
     */
    public void fetchPosition() throws JSONException {
        if (mediaControl == null) {
            return;
        }

        if (device == null || !device.hasCapability("MediaControl.Position")) {
            return;
        }

        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long object) {
                sendMessage(17, object.intValue());
                int intVal = object.intValue();
            }

            @Override
            public void onError(ServiceCommandError error) {
                error.getLocalizedMessage();
            }
        });
    }

    /**
     * Called after every play, pause and launch to redraw the same notification, so callers set
     * isPlaying first to get the right button. A null model leaves the current notification
     * unchanged.
     */
    @SuppressLint({"NewApi", "CheckResult"})
    public void showNotification(CastMediaItemModel model) {
        if (model == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews view = new RemoteViews(appContext.getPackageName(), R.layout.cast_notification);

        if (model.getPath() != null && !model.getPath().equalsIgnoreCase("")) {

            // Builds a thumbnail from the item's path; for paths it cannot read, the result may be
            // null and the image view is left blank.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(model.getPath(),
                    MediaStore.Video.Thumbnails.MINI_KIND);
            view.setImageViewBitmap(R.id.notify_thumbnail, bitmap);
        } else {
            AppLogger.e("device123422_ConnectionService123", "elseeeee");
            Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(),
                    R.drawable.app_icon);
            view.setImageViewBitmap(R.id.notify_thumbnail, bitmap);
        }


        view.setTextViewText(R.id.notify_title, "Video");

        if (device != null && device.getFriendlyName() != null) {
            view.setTextViewText(R.id.notify_subtitle, "Casting to " +
                    device.getFriendlyName());
        } else {
            view.setTextViewText(R.id.notify_subtitle, "Casting");
        }

        // Clearing the flag and unregistering lets bindNotificationActions register the receiver
        // again without a duplicate.
        if (notifyReceiverRegistered) {
            notifyReceiverRegistered = false;
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(notifyReceiver);
        }
        bindNotificationActions(view);

        if (isPlaying) {
            view.setViewVisibility(R.id.notify_play, View.GONE);
            view.setViewVisibility(R.id.notify_pause, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.notify_play, View.VISIBLE);
            view.setViewVisibility(R.id.notify_pause, View.GONE);
        }

        view.setViewVisibility(R.id.notify_controls, View.VISIBLE);

        Intent notificationIntent = new Intent(appContext, SplashActivity.class);

        PendingIntent pendingStartIntent;
        // From API 31 the content intent is made with FLAG_MUTABLE alone; earlier releases use
        // FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingStartIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingStartIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String NOTIFICATION_CHANNEL_ID = "com.example.me.10001";
        String channelName = "Cast Notification";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ConnectionService.this, NOTIFICATION_CHANNEL_ID);


        builder.setSmallIcon(R.drawable.app_icon);
        builder.setAutoCancel(false);
        builder.setCustomContentView(view);
        builder.setContentIntent(pendingStartIntent);

        // Notification channels exist from API 26; creating a channel whose id already exists does
        // not change its importance, so repeat calls here are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_LOW);

            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the cast runs.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // Reusing id 1 replaces the previous notification instead of stacking a new one; stopCast
        // removes it with stopForeground(true).
        startForeground(1, notification);


    }


    /**
     * On success it calls play and then sends code 4; play runs asynchronously, so its own code 1
     * can arrive after code 4.
     */
    public void fastForward() {
        if (mediaControl != null) {
            mediaControl.fastForward(new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    play();
                    sendMessage(4, null);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    sendMessage(6, String.valueOf(error));
                }
            });
        }
    }

    /**
     * On success it clears isPlaying before showNotification so the notification shows the play
     * button; on failure it sends code 6 with the error text.
     */
    public void pause() {
        if (mediaControl != null) {
            mediaControl.pause(new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    isPlaying = false;
                    PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);
                    sendMessage(2, null);
                    showNotification(currentMedia);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    sendMessage(6, String.valueOf(error));

                }
            });
        }
    }

    public void play() {
        if (mediaControl != null) {
            mediaControl.play(new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    isPlaying = true;
                    PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);
                    sendMessage(1, null);
                    showNotification(currentMedia);

                }

                @Override
                public void onError(ServiceCommandError error) {
                    sendMessage(6, String.valueOf(error));
                }
            });
        }
    }

    /**
     * Clears isPlaying and then calls play, which sets it back to true only when the device
     * confirms; code 5 goes out before that confirmation.
     */
    public void rewind() {
        if (mediaControl != null) {
            mediaControl.rewind(new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    isPlaying = false;
                    PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);
                    play();
                    sendMessage(5, null);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    sendMessage(6, String.valueOf(error));
                }
            });
        }
    }

    /**
     * Both outcomes restart polling, which cancels and recreates the timer; success sends code 15,
     * and failure sends code 6 with no extra.
     */
    public void seek(long position) throws JSONException {
        if (mediaControl != null) {

            mediaControl.seek(position, new ResponseListener<Object>() {

                @Override
                public void onError(ServiceCommandError error) {

                    sendMessage(6, null);
                    startPolling();
                }

                @Override
                public void onSuccess(Object object) {

                    sendMessage(15, null);
                    startPolling();
                }
            });
        }
    }


    /**
     * Does nothing when device is null. closeMedia goes through mediaPlayer and is asynchronous,
     * so polling stops, code 3 is sent and the service leaves the foreground without waiting for
     * it.
     */
    public void stopCast() {
        if (device == null) return;

        if (mediaControl != null && launchSession != null) {
            // best-effort close; don't show error UI
            mediaPlayer.closeMedia(launchSession, new ResponseListener<Object>() {
                @Override
                public void onError(ServiceCommandError error) { /* ignore */ }

                @Override
                public void onSuccess(Object object) {
                    launchSession = null;
                }
            });
        }

        stopPolling();
        sendMessage(3, null);
        isPlaying = false;
        PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);
        PrefsStore.INSTANCE.put(PrefKeys.IS_AUTOPLAY_ON, false);
        stopForeground(true);
        // stopSelf ends a started service, but by Android rules a bound service keeps running
        // until every client unbinds.
        stopSelf();
    }

    /**
     * Resolves the URL, records model as currentMedia and loads it when the device can play video;
     * currentMedia is updated even when device is null and nothing plays.
     */
    public void playCastItem(CastMediaItemModel model) throws JSONException, UnsupportedEncodingException {
        String targetUrl = resolveMediaUrl(model);

        AppLogger.e("ConnectionService", "playCast: " + targetUrl);
        AppLogger.e("device123422_", targetUrl);
        AppLogger.e("device123422_type", String.valueOf(model.getFileType()));
        currentMedia = model;

        if (device == null) return;

        AppLogger.e("ConnectionService", "playCast: " + currentMedia.getFileType());

        if (playlistHandler != null) {
            PrefsStore.INSTANCE.put(PrefKeys.IS_AUTOPLAY_ON, false);
            playlistHandler.removeCallbacks(playlistRunnable);
        }

        if (device.hasCapability("MediaPlayer.Play.Video")) {
            loadMedia(targetUrl, model);
        } else {
            sendMessage(8, "Your Device is not compatible with this feature");
        }
    }

    public final void loadMedia(String url, CastMediaItemModel model) throws JSONException, UnsupportedEncodingException {
        String castTitle = MediaUrls.toStreamUrl(appContext,
                model.getPath()
        );

        MediaInfo.Builder builder = new MediaInfo.Builder(url, "video/*");

        builder.setTitle(model.getName());
        builder.setDescription(castTitle);

        MediaInfo mediaInfo = builder.build();


        mediaPlayer.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                // launchSession and mediaControl must be stored before startPolling and
                // subscribePlaybackState, because both return early when mediaControl is null.
                launchSession = object.launchSession;
                mediaControl = object.mediaControl;
                isPlaying = true;
                PrefsStore.INSTANCE.put(PrefKeys.IS_MEDIA_PLAYING, isPlaying);
                // The model is sent as a Parcelable, so CastMediaItemModel must implement
                // Parcelable or the cast in sendParcelableMessage throws.
                sendParcelableMessage(7, model, true);
                showNotification(model);

                startPolling();

                try {
                    subscribePlaybackState();
                } catch (JSONException e) {
                    AppLogger.e("ConnectionService", "handleMessage: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                AppLogger.e("test12341231_error", String.valueOf(error));
                sendMessage(8, String.valueOf(error));

                // A failed launch clears every notification from this app, including the previous
                // item's foreground notification.
                if (notificationManager != null) notificationManager.cancelAll();
            }
        });
    }


    /**
     * Requires playlistHandler and mediaList to be set. The index is advanced before the check and
     * the item plays only while index < size. With 3 items from position 0, the first two steps
     * play items 1 and 2 and the next step stops the cast.
     */
    public Runnable playlistRunnable = new Runnable() {

        public void run() {

            AppLogger.e("current53445_bbbppp_list", String.valueOf(getMediaList().size()));
            AppLogger.e("current53445_bbbppp", String.valueOf(currentPosition));

            // When the network is down, the index still advances and code 11 carries the skipped
            // item, so that item is not retried.
            currentPosition++;
            if (currentPosition < mediaList.size()) {
                AppLogger.e("current53445_aaaappp", String.valueOf(currentPosition));
                CastMediaItemModel mediaItem = mediaList.get(currentPosition);
                if (NetworkUtils.isNetworkAvailable(appContext)) {
                    try {
                        playCastItem(mediaList.get(currentPosition));
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    sendMessage(11, mediaItem);
                }

                // playCastItem removes pending callbacks of this runnable first, so this post is
                // the only pending step afterwards, due 3000 ms later.
                playlistHandler.postDelayed(this, 3000L);
            } else {
                AppLogger.e("current53445_elseeee", "elseeee");
                stopCast();
            }

        }
    };

    /**
     * Any status other than 2, including -1 when the extra is missing, stops the cast once; code
     * 18 follows only if NetworkUtils then reports no network.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.e("castnet12345_service", "onReceive_service");
            if (intent.getAction().equalsIgnoreCase(CastUtils.NET_CONNECTIVITY_LOCAL_CHECK)) {
                int status = intent.getIntExtra("status", -1);
                AppLogger.e("castnet12345_service_status", String.valueOf(status));
                if (status != 2 && !stopRequested) {
                    stopRequested = true;
                    stopCast();
                    AppLogger.e("castnet12345_service_iffff", "iffff");
                    if (!NetworkUtils.isNetworkAvailable(appContext))
                        sendMessage(18, null);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Codes 1 to 5 map directly to play, pause, stopCast, fastForward and rewind; codes 7
            // and 19 both replay currentMedia, so setPlaylist must have set it or resolveMediaUrl
            // fails on a null model.
            switch (msg.what) {
                case 1:
                    play();
                    break;

                case 2:
                    pause();
                    break;

                case 3:
                    stopCast();
                    break;

                case 4:
                    fastForward();
                    break;

                case 5:
                    rewind();
                    break;

                case 7:
                    try {
                        playCastItem(currentMedia);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 15:
                    // Bundle.getInt returns 0 when "model" is missing, so a seek message without
                    // that key seeks to position 0.
                    int model = msg.getData().getInt("model");
                    try {
                        seek(model);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                    break;
                // Lets the client subscribe again to play-state changes; the subscription still
                // needs mediaControl from a successful launch.
                case 12:
                    try {
                        subscribePlaybackState();
                    } catch (JSONException e) {
                        AppLogger.e("ConnectionService", "handleMessage: " + e.getMessage());
                        e.printStackTrace();
                    }
                    break;

                case 19:
                    try {
                        castCurrentMedia(currentMedia);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
