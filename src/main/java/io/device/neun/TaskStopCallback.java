package io.device.neun;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import androidx.annotation.MainThread;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * A lifecycle callback registered on an activity that notifies the registered
 * task listeners when the activity stops.
 */
public final class TaskStopCallback extends LifecycleCallback {
  public final List<WeakReference<TaskListener<?>>> listeners = new ArrayList<>();

  public TaskStopCallback(LifecycleFragment fragment) {
    super(fragment);
    // Registers under the same key that getOrCreate looks up, so an activity reuses one callback.
    a.addCallback(
        "TaskOnStopCallback", this);
  }

  /**
   * Gets or creates a callback to listen to Task lifecycle callbacks.
   */
  public static TaskStopCallback getOrCreate(
      Activity activity) {
    LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
    TaskStopCallback callback =
        fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
    return (callback == null) ? new TaskStopCallback(fragment)
        : callback;
  }

  @Override
  @MainThread
  public final void l() {
    // Locked because addListener may run off the main thread. The list is cleared after notifying,
    // so each listener fires at most once per add.
    synchronized (listeners) {
      for (WeakReference<TaskListener<?>> listener : listeners) {
        TaskListener<?> taskListener = listener.get();
        if (taskListener != null) {
          // The listener wasn't garbage collected, so notify it of the stop.
          taskListener.onActivityStopped();
        }
      }
      listeners.clear();
    }
  }

  /**
   * Add a listener to this activity on stop.  These are kept as weak
   * references to avoid inadvertently retaining listeners.
   */
  public final <T> void addListener(TaskListener<T> listener) {
    synchronized (listeners) {
      listeners.add(new WeakReference<TaskListener<?>>(listener));
    }
  }
}
