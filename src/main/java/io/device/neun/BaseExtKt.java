package io.device.neun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class BaseExtKt {
    /**
     * Marker for an observed value that has not been set yet.
     */
    @NotNull
    public static final String NULL_VALUE = "NULL";

    /**
     * Gets application info by package name, with signing information.
     * Uses the flag that fits the Android version.
     *
     * @param p the PackageManager to use
     * @param appName the package name of the app
     * @return the ApplicationInfo for the app
     */
    @NotNull
    public static final ApplicationInfo getAppInfoSDK(@NotNull PackageManager p, @NotNull String appName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(p, "<this>");
        Intrinsics.checkNotNullParameter(appName, "packageName");
        // GET_SIGNING_CERTIFICATES exists only from API 28, so older releases fall back to
        // GET_SIGNATURES. Either way an uninstalled package throws NameNotFoundException to the
        // caller.
        if (Build.VERSION.SDK_INT >= 28) {
            return getAppInfoWithFlags(p, appName, PackageManager.GET_SIGNING_CERTIFICATES);
        } else {
            return getAppInfoWithFlags(p, appName, PackageManager.GET_SIGNATURES);
        }
    }

    /**
     * Runs the block and returns its result, or the fallback if it throws.
     *
     * @param result the fallback value
     * @param block the block to run
     * @return the block's result, or the fallback
     */
    public static final <R> R runOrDefault(R result, @NotNull Function0<? extends R> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Every Throwable is caught, including Errors, so any failure returns the caller's
        // fallback unchanged, even a null one.
        try {
            result = block.invoke();
        } catch (Throwable e) {
            // the fallback is kept
        }
        return result;
    }

    /**
     * Gets application info with specified flags.
     * Uses appropriate API based on Android version.
     *
     * @param p the PackageManager to use
     * @param appName the package name of the app
     * @param flags the flags to use for retrieving app info
     * @return the ApplicationInfo for the app
     */
    @NotNull
    public static final ApplicationInfo getAppInfoWithFlags(@NotNull PackageManager p, @NotNull String appName, int flags) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo;
        Intrinsics.checkNotNullParameter(p, "<this>");
        Intrinsics.checkNotNullParameter(appName, "packageName");
        // API 33 added the ApplicationInfoFlags overload. Widening the int flags to long keeps
        // their value.
        if (Build.VERSION.SDK_INT >= 33) {
            applicationInfo = p.getApplicationInfo(appName, PackageManager.ApplicationInfoFlags.of((long) flags));
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n        getApplication…of(flags.toLong()))\n    }");
        } else  {
            applicationInfo = p.getApplicationInfo(appName, flags);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n        @Suppress(\"DEP…packageName, flags)\n    }");
        }
        return applicationInfo;
    }

    /**
     * Gets application info, using flags 0 when the mask marks them as defaulted.
     */
    public static ApplicationInfo getAppInfoWithFlags$default(PackageManager p, String appName, int flags, int mask, Object unused) throws PackageManager.NameNotFoundException {
        // If bit 2 of the mask is set, flags become 0. For example, mask 2 or 3 gives flags 0,
        // while mask 1 keeps the given flags.
        return getAppInfoWithFlags(p, appName, (mask & 2) != 0 ? 0 : flags);
    }

    /**
     * Gets a color from resources.
     *
     * @param c the Context
     * @param id the color resource ID
     * @return the color value
     */
    public static final int getColorCompat(@NotNull Context c, int id) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Resources resources = c.getResources();
        return ResourcesCompat.getColor(resources, id, null);
    }

    /**
     * Gets a color as a single-color ColorStateList.
     *
     * @param c the Context
     * @param id the color resource ID
     * @return the ColorStateList for the color
     */
    @NotNull
    public static final ColorStateList getColorStateListCompat(@NotNull Context c, int id) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        // A single-color list returns the same color for every view state.
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(c, id));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(ContextCompat.getColor(this, color))");
        return valueOf;
    }

    /**
     * Gets a parcelable from the bundle, handling API level differences.
     *
     * @param b the Bundle
     * @param name the key
     * @return the Parcelable, or null if it doesn't exist
     */
    public static final <T extends Parcelable> T getParcelableCompat(Bundle b, String name) {
        Intrinsics.checkNotNullParameter(b, "<this>");
        Intrinsics.checkNotNullParameter(name, "key");
        // API 33 added the class-checked overload. On both paths the cast to T is unchecked, so a
        // stored value of another type fails only where the caller uses it as T.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.needClassReification();
            return (T)b.getParcelable(name, Parcelable.class);
        }
        Parcelable parcelable = b.getParcelable(name);
        Intrinsics.needClassReification();
        return (T)parcelable;
    }

    /**
     * Gets a parcelable list from the bundle, handling API level differences.
     *
     * @param b the Bundle
     * @param name the key
     * @return the ArrayList of Parcelables
     */
    public static final <T extends Parcelable> ArrayList<T> getParcelableArrayListCompat(Bundle b, String name) {
        Intrinsics.checkNotNullParameter(b, "<this>");
        Intrinsics.checkNotNullParameter(name, "key");
        ArrayList list;
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.needClassReification();
            // Both overloads return null when the key is absent.
            list = b.getParcelableArrayList(name, Parcelable.class);
        } else {
            list = b.getParcelableArrayList(name);
        }
        return list;
    }

    /**
     * Gets serializable extra safely, handling API level differences.
     *
     * @param i the Intent
     * @param name the key
     * @return the Serializable, or null if it doesn't exist
     */
    public static final <T extends Serializable> T getSerializableExtraCompat(Intent i, String name) {
        Intrinsics.checkNotNullParameter(i, "<this>");
        Intrinsics.checkNotNullParameter(name, "key");
        // API 33 added the class-checked overload. The cast to T is unchecked on either path.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.needClassReification();
            return (T)i.getSerializableExtra(name, Serializable.class);
        }
        Serializable serializable = i.getSerializableExtra(name);
        Intrinsics.needClassReification();
        return (T)serializable;
    }

    /**
     * Gets serializable from bundle safely, handling API level differences.
     *
     * @param b the Bundle
     * @param name the key
     * @return the Serializable, or null if it doesn't exist
     */
    public static final <T extends Serializable> T getSerializableCompat(Bundle b, String name) {
        Intrinsics.checkNotNullParameter(b, "<this>");
        Intrinsics.checkNotNullParameter(name, "key");
        // API 33 added the class-checked overload. The cast to T is unchecked on either path.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.needClassReification();
            return (T)b.getSerializable(name, Serializable.class);
        }
        Serializable serializable = b.getSerializable(name);
        Intrinsics.needClassReification();
        return (T)serializable;
    }

    /**
     * Shows a toast message using a string resource ID.
     *
     * @param c the Context
     * @param resId the string resource ID
     * @param duration the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
     */
    public static final void showToast(@NotNull Context c, @StringRes int resId, int duration) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Toast.makeText(c, resId, duration).show();
    }

    /**
     * Shows a toast message using a string.
     *
     * @param c the Context
     * @param message the message string
     * @param duration the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
     */
    public static final void showToast(@NotNull Context c, @NotNull String message, int duration) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(message, "s");
        Toast.makeText(c, message, duration).show();
    }

    /**
     * Shows a toast message using a string resource ID, short when the mask marks the duration as defaulted.
     *
     * @param c the Context
     * @param resId the string resource ID
     * @param duration the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
     */
    public static void showToastRes(Context c, int resId, int duration, int mask, Object unused) {
        // If bit 2 of the mask is set, duration 0 (Toast.LENGTH_SHORT) is used instead of the
        // given value.
        showToast(c, resId, (mask & 2) != 0 ? 0 : duration);
    }

    /**
     * Shows a toast message using a string, short when the mask marks the duration as defaulted.
     *
     * @param c the Context
     * @param message the message string
     * @param duration the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
     */
    public static void showToastText(Context c, String message, int duration, int mask, Object unused) {
        // If bit 2 of the mask is set, duration 0 (Toast.LENGTH_SHORT) is used instead of the
        // given value.
        showToast(c, message, (mask & 2) != 0 ? 0 : duration);
    }

    /**
     * Starts activity with an intent block.
     *
     * @param context the context to start activity from
     * @param action the intent configuration block
     */
    public static final <T extends Activity> void startActivitySimple(Context context, Function1<? super Intent, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(action, "block");
        Intrinsics.needClassReification();
        // The target class is Activity.class, not T.
        android.content.Intent intent = new android.content.Intent(context, Activity.class);
        action.invoke(intent);
        // From a non-Activity context, the block must add FLAG_ACTIVITY_NEW_TASK, or Android may
        // refuse the start.
        context.startActivity(intent);
    }

    /**
     * Starts activity with an intent block, using an empty block when the mask marks it as defaulted.
     *
     * @param c the context to start activity from
     * @param block the intent configuration block
     */
    public static void startActivityWith(android.content.Context c, Function1 block, int mask, Object unused) {
        // When bit 1 of the mask is set, the caller's block is ignored and the intent is started
        // unmodified.
        if ((mask & 1) != 0) {
            block = NoOpIntentBlock.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.needClassReification();
        android.content.Intent intent = new android.content.Intent(c, (Class<?>) Activity.class);
        block.invoke(intent);
        c.startActivity(intent);
    }

    /**
     * Converts JSON string to object.
     *
     * @return the deserialized object
     */
    public static final <T> T fromJson2(String json) {
        Gson gson = new Gson();
        Intrinsics.needClassReification();
        // Parsing into Object yields maps, lists, strings, doubles or booleans. T must match one
        // of these shapes, or a later use fails with ClassCastException. Gson returns null for
        // empty input.
        Object fromJson = gson.fromJson(json, Object.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(this, T::class.java)");
        return (T) fromJson;
    }

    /**
     * Converts object to a JSON String.
     *
     * @return the JSON string representation
     */
    public static final <T> String toJson2(T t) {
        // Gson writes a null argument as the text "null".
        String json = new Gson().toJson(t);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    /**
     * Observes a LiveData while ignoring any duplicate values observed.
     *
     * @param owner the lifecycle owner
     * @param observer the observer to receive distinct values
     */
    public static final <T> void observeDistinct2(@NotNull LiveData<T> data, @NotNull LifecycleOwner owner, @NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // This holder is shared with the observer below, so each accepted value replaces the key
        // that later values are compared against.
        Ref.ObjectRef previousKey = new Ref.ObjectRef<>();
        T current = data.getValue();
        // If a value is already present at subscription, a later delivery equal to it is skipped.
        // If none is present, the first delivery always passes.
        previousKey.element = current == null ? "NULL" : current;
        final class DistinctObserver extends Lambda implements Function1 {
            final Ref.ObjectRef<Object> previousKey;
            final Observer<? super T> observer;

            public DistinctObserver(Ref.ObjectRef<Object> initialKey, Observer<? super T> target) {
                super(1);
                this.previousKey = initialKey;
                this.observer = target;
            }

            @Override
            public Object invoke(Object newValue) {
                onChanged((T) newValue);
                return Unit.INSTANCE;
            }

            public final void onChanged(T newValue) {
                // While the key still equals the "NULL" marker, every value passes. A delivered
                // value that is itself the string "NULL" leaves the marker in place, so the
                // following value passes too.
                if (Intrinsics.areEqual(this.previousKey.element, "NULL") || !Intrinsics.areEqual(this.previousKey.element, newValue)) {
                    this.previousKey.element = newValue;
                    this.observer.onChanged(newValue);
                }
            }
        }
        DistinctObserver observer2 = new DistinctObserver(previousKey, observer);
        data.observe(owner, new FunctionObserver(observer2));
    }
}
