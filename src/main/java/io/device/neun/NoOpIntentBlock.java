/*
 * Acts as a one-argument function that takes an Intent, leaves it unchanged and returns Unit. The
 * single shared INSTANCE holds no state and serves wherever an intent-configuration block is
 * required but nothing should be set.
 */
package io.device.neun;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

/**
 * An intent block that does nothing.
 * Used as default parameter when no intent modification is needed.
 */
@SourceDebugExtension("SMAP\nBaseExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseExt.kt\ncom/video/tv/player/extensions/BaseExtKt$startActivity$1\n*L\n1#1,108:1\n*E\n")
public final class NoOpIntentBlock extends Lambda implements Function1 {
    public static final NoOpIntentBlock INSTANCE = new NoOpIntentBlock();

    public NoOpIntentBlock() {
        super(1);
    }

    public final void applyIntent(@NotNull Intent $this$null) {
        // The only effect is this check, which throws on a null intent.
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
    }

    @Override
    public Object invoke(Object intent) {
        // A non-Intent argument fails this cast with ClassCastException.
        applyIntent((Intent) intent);
        return Unit.INSTANCE;
    }
}
