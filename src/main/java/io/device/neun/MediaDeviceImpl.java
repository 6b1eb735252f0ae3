/*
 * Wraps one remote media-playback device behind asynchronous calls. Each operation is a
 * DeviceAction that execute queues on this instance's single-thread executor, where a service
 * connection for the device is opened, the action performed and the connection closed, with
 * failures mapped to IllegalArgumentException, IllegalStateException or IOException. Results are
 * CallbackFuture tasks that double as MediaResult values and fire a registered callback on
 * completion. Status listeners sit in a copy-on-write list; adding one while an exporter is
 * available registers the service status callback, and removing the last one unregisters it.
 * toPlayerStatus turns raw service status into PlayerStatus.
 */
package io.device.neun;

import android.os.Build;

import io.device.neun.MediaRpc.MediaService;
import io.device.neun.MediaRpc.MediaServiceClient;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaDeviceImpl
        implements MediaDevice {
    public static final String TAG = "PlayerDeviceImpl";
    /**
     * Target device descriptor; its r() value is the id used for equality, hashing and the shared
     * listener map, and o() gives the display name.
     */
    public Intent device;
    /**
     * Runs every remote call one at a time in submission order, so two operations on the same
     * device never overlap.
     */
    public ExecutorService executor;
    /**
     * Copy-on-write, so notifyStatusListeners can iterate while other threads add or remove
     * listeners without a ConcurrentModificationException.
     */
    public List<MediaListeners.StatusListener> statusListeners;
    /**
     * Field names of the JSON description sent by setUrl, which writes the same literals directly.
     */
    public static final String KEY_DEVICE_MODEL = "DeviceModel";
    public static final String KEY_MANUFACTURER = "Manufacturer";
    public static final String KEY_OS_VERSION = "OSVersion";
    public static final String KEY_PACKAGE_NAME = "PackageName";
    public static final String KEY_UUID = "Uuid";
    /**
     * Floor for setUpdateInterval: smaller requests, including zero or negative ones, are raised
     * to this value.
     */
    public static final long MIN_UPDATE_INTERVAL_MS = 1000L;

    public MediaDeviceImpl(final Intent device) {
        this.statusListeners = new CopyOnWriteArrayList<MediaListeners.StatusListener>();
        this.device = device;
        this.executor = new SingleThreadExecutor();
    }

    /**
     * Submits the action and returns the queued task. The cast to MediaResult holds because
     * SingleThreadExecutor.newTaskFor wraps every callable in a CallbackFuture. Nothing runs on
     * the caller's thread, so an exception thrown inside reaches the caller only through the
     * future, with get rethrowing it wrapped in ExecutionException.
     */
    public final <T> MediaResult<T> execute(final DeviceAction<T> deviceAction, final String errorMessage) {
        return (MediaResult<T>) this.executor.submit(new Callable<T>() {
            @Override
            public T call() throws IOException, IllegalArgumentException, IllegalStateException {
                // A new connection is obtained for every action and released in the finally block,
                // whether the action returns or throws.
                final RemoteServiceConnection<MediaService, MediaServiceClient> mediaService = jmc.l(device);
                Objects.toString(mediaService);
                try {
                    final MediaService connect = mediaService.connect();
                    Objects.toString(connect);
                    return deviceAction.perform(connect);
                } catch (MediaException ex) {
                    // Service errors are split by kind: sia.a becomes IllegalArgumentException and
                    // sia.b IllegalStateException, both keeping only the message. Anything else
                    // becomes an IOException that carries the caller's message and keeps the
                    // original as its cause.
                    if (ex.g() == sia.a) {
                        throw new IllegalArgumentException(ex.getMessage());
                    }
                    if (ex.g() == sia.b) {
                        throw new IllegalStateException(ex.getMessage());
                    }
                    throw new IOException(errorMessage, ex);
                } catch (Exception ex2) {
                    throw new IOException(errorMessage, ex2);
                } finally {
                    mediaService.close();
                }
            }
        });
    }

    /**
     * Builds a fresh PlayerStatus for each listener and calls the listeners in turn. An exception
     * from one listener is swallowed, so the remaining listeners are still notified.
     */
    public final void notifyStatusListeners(final MediaStatusRaw mediaStatusRaw, final long position) {
        for (final MediaListeners.StatusListener statusListener : this.statusListeners) {
            try {
                statusListener.a(this.toPlayerStatus(mediaStatusRaw), position);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Maps the raw playback state and error condition onto PlayerStatus enums by identity. A state
     * that matches none of the listed values, null included, becomes Error; a condition that
     * matches none, null included, becomes Good. For example, state d with condition c gives
     * Playing with WarningContent.
     */
    public final PlayerStatus toPlayerStatus(final MediaStatusRaw mediaStatusRaw) {
        final PlaybackState2 state = mediaStatusRaw.h();
        PlayerStatus.b mediaState;
        if (state == PlaybackState2.a) {
            mediaState = PlayerStatus.b.NoSource;
        } else if (state == PlaybackState2.b) {
            mediaState = PlayerStatus.b.PreparingMedia;
        } else if (state == PlaybackState2.c) {
            mediaState = PlayerStatus.b.ReadyToPlay;
        } else if (state == PlaybackState2.d) {
            mediaState = PlayerStatus.b.Playing;
        } else if (state == PlaybackState2.e) {
            mediaState = PlayerStatus.b.Paused;
        } else if (state == PlaybackState2.f) {
            mediaState = PlayerStatus.b.Seeking;
        } else if (state == PlaybackState2.g) {
            mediaState = PlayerStatus.b.Finished;
        } else {
            mediaState = PlayerStatus.b.Error;
        }
        final ErrorType condition = mediaStatusRaw.g();
        PlayerStatus.a mediaCondition;
        if (condition == ErrorType.e) {
            mediaCondition = PlayerStatus.a.ErrorChannel;
        } else if (condition == ErrorType.d) {
            mediaCondition = PlayerStatus.a.ErrorContent;
        } else if (condition == ErrorType.c) {
            mediaCondition = PlayerStatus.a.WarningContent;
        } else if (condition == ErrorType.b) {
            mediaCondition = PlayerStatus.a.WarningBandwidth;
        } else if (condition == ErrorType.f) {
            mediaCondition = PlayerStatus.a.ErrorUnknown;
        } else {
            mediaCondition = PlayerStatus.a.Good;
        }
        final PlayerStatus playerStatus = new PlayerStatus(mediaState, mediaCondition);
        if (mediaStatusRaw.m()) {
            playerStatus.g(mediaStatusRaw.j());
        }
        if (mediaStatusRaw.p()) {
            playerStatus.h(mediaStatusRaw.i());
        }
        return playerStatus;
    }

    /**
     * With an exporter from jmc.t, registration runs on the executor in this order: the exporter
     * is attached as the service's status callback, this instance is put into jmc.o() under the
     * device id, and only then is the listener added. A failing remote call therefore leaves the
     * list unchanged. With no exporter, nothing is recorded and a completed no-op result is
     * returned.
     */
    @Override
    public MediaResult<Void> addStatusListener(final MediaListeners.StatusListener listener) {
        final DataExporter dataExporter = jmc.t(this.device);
        Objects.toString(dataExporter);
        MediaResult<Void> result;
        if (dataExporter != null) {
            result = this.execute(new DeviceAction<Void>() {
                @Override
                public Void perform(final MediaService mediaService) throws MediaException, c9b {
                    Objects.toString(mediaService);
                    mediaService.addStatusCallback(dataExporter);
                    jmc.o().put(device.r(), MediaDeviceImpl.this);
                    statusListeners.add(listener);
                    return null;
                }
            }, "Cannot add StatusListener");
        } else {
            // The empty runnable is run at once, so the returned future is already done and any
            // callback added later is called immediately by addCallback.
            result = new CallbackFuture<Void>((Runnable) new Runnable() {
                @Override
                public void run() {
                }
            }, null);
            ((CallbackFuture) result).run();
        }
        return result;
    }

    /**
     * Equality and hashCode both rest on getId, so any two MediaDevice objects with the same
     * device id compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof MediaDevice && this.getId().equals(((MediaDevice) o).getId());
    }

    @Override
    public MediaResult<Long> getDuration() {
        return this.execute(new DeviceAction<Long>() {
            @Override
            public Long perform(final MediaService mediaService) throws MediaException, c9b {
                return mediaService.getDuration();
            }
        }, "Cannot get Duration from media device");
    }

    @Override
    public String getId() {
        return this.device.r();
    }

    @Override
    public MediaResult<vv6> getMediaInfo() {
        return this.execute(new DeviceAction<vv6>() {
            @Override
            public vv6 perform(final MediaService mediaService) throws MediaException, c9b {
                final MediaInfoRaw mediaInfo = mediaService.getMediaInfo();
                final vv6 mediaInfo2 = new vv6(mediaInfo.i(), mediaInfo.h(), mediaInfo.g());
                return mediaInfo2;
            }
        }, "Cannot get Media info from media device");
    }

    @Override
    public String getName() {
        return this.device.o();
    }

    @Override
    public MediaResult<Long> getPosition() {
        return this.execute(new DeviceAction<Long>() {
            @Override
            public Long perform(final MediaService mediaService) throws MediaException, c9b {
                return mediaService.getPosition();
            }
        }, "Cannot get Position from media device");
    }

    @Override
    public MediaResult<PlayerStatus> getStatus() {
        return this.execute(new DeviceAction<PlayerStatus>() {
            @Override
            public PlayerStatus perform(final MediaService mediaService) throws MediaException, c9b {
                return toPlayerStatus(mediaService.getStatus());
            }
        }, "Cannot get Status from media device");
    }

    @Override
    public MediaResult<Double> getVolume() {
        return this.execute(new DeviceAction<Double>() {
            @Override
            public Double perform(final MediaService mediaService) throws MediaException, c9b {
                return mediaService.getVolume();
            }
        }, "Cannot get Volume from media device");
    }

    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }

    @Override
    public MediaResult<Boolean> isMimeTypeSupported(final String mimeType) {
        // The null check runs on the caller's thread and throws before any task is queued, unlike
        // failures inside execute, which arrive through the future.
        if (mimeType == null) {
            throw new NullPointerException("mimeType is null");
        }
        return this.execute(new DeviceAction<Boolean>() {
            @Override
            public Boolean perform(final MediaService mediaService) throws MediaException, c9b {
                return mediaService.isMimeTypeSupported(mimeType);
            }
        }, "Cannot determine if MimeType is supported on media device");
    }

    @Override
    public MediaResult<Boolean> isMuted() {
        return this.execute(new DeviceAction<Boolean>() {
            @Override
            public Boolean perform(final MediaService mediaService) throws MediaException, c9b {
                return mediaService.isMute();
            }
        }, "Cannot get Mute from media device");
    }

    @Override
    public MediaResult<Void> pause() {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.pause();
                return null;
            }
        }, "Cannot pause media device");
    }

    @Override
    public MediaResult<Void> play() {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.play();
                return null;
            }
        }, "Cannot play media device");
    }

    /**
     * The listener is removed locally first. The service callback is removed only when the list is
     * then empty and jmc.m() yields an exporter, after jmc.y has been called on the device. In
     * every other case, including removing a listener that was never added while others remain, a
     * completed no-op result is returned.
     */
    @Override
    public MediaResult<Void> removeStatusListener(final MediaListeners.StatusListener listener) {
        this.statusListeners.remove(listener);
        final DataExporter dataExporter = jmc.m();
        if (this.statusListeners.isEmpty()) {
            if (dataExporter != null) {
                jmc.y(this.device);
                return this.execute(new DeviceAction<Void>() {
                    @Override
                    public Void perform(final MediaService mediaService) throws MediaException, c9b {
                        Objects.toString(mediaService);
                        mediaService.removeStatusCallback(dataExporter);
                        return null;
                    }
                }, "Cannot remove StatusListener");
            }
            final CallbackFuture callbackFuture = new CallbackFuture((Runnable) new Runnable() {
                @Override
                public void run() {
                }
            }, null);
            callbackFuture.run();
            return (MediaResult<Void>) callbackFuture;
        } else {
            final CallbackFuture callbackFuture2 = new CallbackFuture((Runnable) new Runnable() {
                @Override
                public void run() {
                }
            }, null);
            callbackFuture2.run();
            return (MediaResult<Void>) callbackFuture2;
        }
    }

    @Override
    public MediaResult<Void> seek(final MediaListeners.SeekMode seekMode, final long position) {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                // Any mode other than Absolute, null included, is sent as RELATIVE.
                mediaService.seek(seekMode == MediaListeners.SeekMode.Absolute ? SeekMode.ABSOLUTE : SeekMode.RELATIVE, position);
                return null;
            }
        }, "Cannot seek on media device");
    }

    @Override
    public MediaResult<Void> sendCommand(final String command) {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.sendCommand(command);
                return null;
            }
        }, "Error sending command");
    }

    @Override
    public MediaResult<Void> setMute(final boolean mute) {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.setMute(mute);
                return null;
            }
        }, "Cannot set Mute on media device");
    }

    @Override
    public MediaResult<Void> setStyle(final String styleJson) {
        if (styleJson == null) {
            throw new NullPointerException("styleJson is null");
        }
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.setPlayerStyle(styleJson);
                return null;
            }
        }, "Cannot set style data on media device");
    }

    @Override
    public MediaResult<Void> setUpdateInterval(final long intervalMs) {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                // For example, a request of 250 is sent as 1000, while 5000 is sent unchanged.
                if (intervalMs < MIN_UPDATE_INTERVAL_MS) {
                    mediaService.setPositionUpdateInterval(MIN_UPDATE_INTERVAL_MS);
                } else {
                    mediaService.setPositionUpdateInterval(intervalMs);
                }
                return null;
            }
        }, "Error setting update interval");
    }

    @Override
    public MediaResult<Void> setUrl(final String mediaLoc, final String metadata, final boolean autoPlay, final boolean background) {
        // Only mediaLoc is checked; metadata is passed through as given, even if null.
        if (mediaLoc != null) {
            return this.execute(new DeviceAction<Void>() {
                @Override
                public Void perform(final MediaService mediaService) throws MediaException, c9b {
                    // Describes the sending device as JSON for the last argument of
                    // setMediaSource. A JSONException while building is ignored, so the fields put
                    // before it are still sent.
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("Manufacturer", Build.MANUFACTURER);
                        jsonObject.put("DeviceModel", Build.MODEL);
                        jsonObject.put("OSVersion", "Android-" + Build.VERSION.RELEASE);
                        jsonObject.put("PackageName", "Android-" + jmc.k());
                        jsonObject.put("FlingSDKVersion", "Android-1.4.0");
                        jsonObject.put("Uuid", dmc.H());
                    } catch (JSONException ex) {
                    }
                    mediaService.setMediaSource(mediaLoc, metadata, autoPlay, background, jsonObject.toString());
                    return null;
                }
            }, "Cannot set Url on media device");
        }
        throw new NullPointerException("mediaLoc is null");
    }

    @Override
    public MediaResult<Void> setVolume(final double volume) {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.setVolume(volume);
                return null;
            }
        }, "Cannot set Volume on media device");
    }

    @Override
    public MediaResult<Void> stop() {
        return this.execute(new DeviceAction<Void>() {
            @Override
            public Void perform(final MediaService mediaService) throws MediaException, c9b {
                mediaService.stop();
                return null;
            }
        }, "Cannot stop media device");
    }

    @Override
    public String toString() {
        return this.device.o() + " (" + this.device.r() + ")";
    }

    /**
     * FutureTask that also serves as a MediaResult holding at most one callback. addCallback and
     * done lock on the task, so a callback is either called at once, if the task has already
     * finished, or stored and called by done; it is never missed between the two. A second
     * addCallback before completion replaces the first.
     */
    public class CallbackFuture<T> extends FutureTask<T> implements MediaResult<T> {
        public MediaCallback<T> listener;

        public CallbackFuture(final Callable<T> callable) {
            super(callable);
        }

        public CallbackFuture(final Runnable runnable, final T t) {
            super(runnable, t);
        }

        @Override
        public void addCallback(final MediaCallback<T> listener) {
            synchronized (this) {
                if (this.isDone()) {
                    listener.a(this);
                } else {
                    this.listener = listener;
                }
            }
        }

        /**
         * FutureTask calls this once the task completes, whether normally, by exception or by
         * cancellation.
         */
        @Override
        public void done() {
            synchronized (this) {
                if (this.listener != null) {
                    this.listener.a(this);
                }
            }
        }
    }

    /**
     * One core thread with an unbounded queue: tasks are not rejected for capacity and wait in
     * submission order. The thread ends after a minute idle, so a discarded proxy's executor can
     * be collected.
     */
    public class SingleThreadExecutor extends ThreadPoolExecutor {
        public SingleThreadExecutor() {
            super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            allowCoreThreadTimeOut(true);
        }

        /**
         * Shuts the executor down when it is finalized: tasks already queued still run, and new
         * submissions are rejected.
         */
        @Override
        public void finalize() {
            this.shutdown();
        }

        /**
         * Overriding both newTaskFor forms makes submit return CallbackFuture instances, which
         * execute and the listener methods then cast to MediaResult.
         */
        @Override
        public <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
            return new CallbackFuture<T>(callable);
        }

        @Override
        public <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T t) {
            return new CallbackFuture<T>(runnable, t);
        }
    }

    /**
     * One operation against a connected service. execute calls perform on the executor thread and
     * maps whatever it throws.
     */
    public interface DeviceAction<T> {
        T perform(final MediaService p0) throws MediaException, Exception;
    }
}
