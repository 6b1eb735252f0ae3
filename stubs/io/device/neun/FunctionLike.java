package io.device.neun;

/** Stand-in: kotlin's KFunction under a renamed name: whether the function is an operator. */
public interface FunctionLike<R> {
    boolean isOperator();
}
