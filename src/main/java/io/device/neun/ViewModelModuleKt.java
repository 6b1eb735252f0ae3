package io.device.neun;

public final class ViewModelModuleKt {

    /**
     * Built once when this class loads; getViewModelModule returns this same instance on every
     * call.
     */
    @mo7
    public static final s87 viewModelModule = e97.c(false, ViewModelModuleBuilder.INSTANCE, 1, null);

    @mo7
    public static final s87 getViewModelModule() {
        return viewModelModule;
    }
}
