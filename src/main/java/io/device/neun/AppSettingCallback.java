/*
 * Handles a successful app-settings response: it logs the model, stores it under KEY_APP_SETTING,
 * then sends a LOCAL_BROADCAST intent with APP_SETTING set to true through LocalBroadcastManager.
 * invoke is the Function1 entry point; it casts its argument and returns Unit.
 * DashboardViewModel.fetchAppSetting uses it as the success callback.
 */
package io.device.neun;

import android.content.Context;
import android.content.Intent;

import com.galvalio.purpleneu.models.AppSettingModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nDashboardViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DashboardViewModel.kt\ncom/video/tv/player/dashboard/DashboardViewModel$getAppSetting$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,108:1\n1#2:109\n*E\n")
public final class AppSettingCallback extends Lambda implements Function1 {
    final Context context;

    public AppSettingCallback(Context context) {
        super(1);
        this.context = context;
    }

    public final void onResult(@NotNull AppSettingModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLogger.INSTANCE.log("setObserver >> setting API res in VM >> " + it);
        PrefsStore.INSTANCE.put(PrefKeys.KEY_APP_SETTING, it);
        // The intent carries only the true flag, not the model, so receivers must get the settings
        // from PrefsStore.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent("LOCAL_BROADCAST");
        intent.putExtra("APP_SETTING", true);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an AppSettingModel fails this cast before anything is stored.
        onResult((AppSettingModel) obj);
        return Unit.INSTANCE;
    }
}
