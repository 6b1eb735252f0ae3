package io.device.neun;

/**
 * Builds SplashViewModel with no arguments. Neither parameter is used beyond the v75.p checks
 * below.
 */
public final class NoArgViewModelFactory8 extends no5<SplashViewModel>
        implements n84<yy9, x88, SplashViewModel> {
    public static final NoArgViewModelFactory8 INSTANCE = new NoArgViewModelFactory8();

    public NoArgViewModelFactory8() {
        super(2);
    }

    @Override
    @mo7
    public final SplashViewModel invoke(@mo7 yy9 viewModel,
                                                @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new SplashViewModel();
    }
}
