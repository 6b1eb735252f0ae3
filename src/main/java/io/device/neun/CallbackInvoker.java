/*
 * Implements bx5.a by casting each invoked object to qf and calling its Y with the listener stored
 * at construction; an object that is not a qf fails the cast with ClassCastException.
 */
package io.device.neun;

public final class CallbackInvoker implements bx5.a {
    public final qf.b listener;

    public CallbackInvoker(qf.b listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object object) {
        ((qf)object).Y(listener);
    }
}
