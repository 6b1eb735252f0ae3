package io.device.neun;

public final class LazyInitializer extends no5 implements v74 {
    final v74 initializer;

    public LazyInitializer(v74 initializer) {
       super(0);
       this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
       // Delegates every call to the wrapped initializer and keeps no result.
       return this.initializer.invoke();
    }
}
