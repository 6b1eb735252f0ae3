/*
 * Writes SharedPreferences edits through a lazily created shared helper that prefers the
 * asynchronous apply and falls back to commit.
 */
package io.device.neun;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;

@Deprecated
public final class SharedPreferencesCompat {

    @Deprecated
    public static final class EditorHelper {
        public static EditorHelper instance;
        public final ApplyOrCommit committer = new ApplyOrCommit();

        // Falls back to commit() where the editor does not implement apply().
        public static class ApplyOrCommit {
            public void applyOrCommit(@NonNull SharedPreferences.Editor editor) {
                try {
                    editor.apply();
                } catch (AbstractMethodError e) {
                    // The boolean that commit returns is discarded, so a failed write is not
                    // reported.
                    editor.commit();
                }
            }
        }

        @Deprecated
        public static EditorHelper getInstance() {
            // The instance is created on the first call and reused on every later call.
            if (instance == null) {
                instance = new EditorHelper();
            }
            return instance;
        }

        @Deprecated
        public void apply(@NonNull SharedPreferences.Editor editor) {
            this.committer.applyOrCommit(editor);
        }
    }
}
