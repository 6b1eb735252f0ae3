/*
 * Base for suspend lambdas that run as continuations. It stores the lambda's parameter count for
 * FunctionBase and passes the completion continuation to ContinuationImpl. toString renders the
 * lambda through Kotlin reflection only when no completion is attached; otherwise it uses the
 * continuation's own string.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import kotlin.SinceKotlin;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@SinceKotlin(version = "1.3")
public abstract class LambdaContinuation extends ContinuationImpl implements FunctionBase<Object>, SuspendFunction {
    private final int arity;

    public LambdaContinuation(int arity, @Nullable Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public @NotNull String toString() {
        // A null completion arises from the single-argument constructor, or from passing null
        // explicitly.
        if (getCompletion() == null) {
            String rendered = Reflection.renderLambdaToString(this);
            String renderLambdaToString = rendered;
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }

    /**
     * Chains with a null completion, so toString on such an instance takes the reflective branch.
     */
    public LambdaContinuation(int arity) {
        this(arity, null);
    }
}
