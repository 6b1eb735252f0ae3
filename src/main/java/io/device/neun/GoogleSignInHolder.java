/*
 * Keeps one process-wide cached Google sign-in account and its sign-in options, backed by the Play
 * services Storage. The constructor loads both saved values once. The getters then return the
 * cached copies, while saveAccount and signOut write through to Storage and update both fields
 * together under the instance lock.
 */
package io.device.neun;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import androidx.annotation.NonNull;
import com.google.android.gms.auth.api.signin.internal.Storage;
import androidx.annotation.Nullable;

public final class GoogleSignInHolder {

    @Nullable
    public static GoogleSignInHolder INSTANCE;

    @NonNull
    public final Storage client;

    @NonNull
    @Nullable
    public GoogleSignInAccount account;

    @NonNull
    @Nullable
    public GoogleSignInOptions options;

    public GoogleSignInHolder(Context context) {
        // Both cached fields start from whatever Storage last saved for this context.
        this.client = Storage.getInstance(context);
        account = this.client.getSavedDefaultGoogleSignInAccount();
        options = this.client.getSavedDefaultGoogleSignInOptions();
    }

    @Nullable
    public final synchronized GoogleSignInAccount getAccount() {
        return account;
    }

    @Nullable
    public final synchronized GoogleSignInOptions getOptions() {
        return options;
    }

    public static synchronized GoogleSignInHolder getInstance(@NonNull Context context) {
        // Converting to the application context keeps the shared instance from holding an
        // Activity.
        return getOrCreate(context.getApplicationContext());
    }

    public static synchronized GoogleSignInHolder getOrCreate(Context context) {
        // Once created, the instance is returned for every later context.
        if (INSTANCE != null) {
            return INSTANCE;
        }
        INSTANCE = new GoogleSignInHolder(context);

        return INSTANCE;
    }

    public final synchronized void signOut() {
        // Storage is cleared before the cache, so both end up empty together.
        client.clear();

        account = null;
        options = null;
    }

    public final synchronized void saveAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        // Storage takes account first, then options, the reverse of this method's parameters.
        client.saveDefaultGoogleSignInAccount(account, options);

        this.account = account;
        this.options = options;
    }
}
