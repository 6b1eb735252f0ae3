package io.device.neun;

/**
 * Builds HomeRowViewModel with no arguments. Neither parameter is used beyond the v75.p checks
 * below.
 */
public final class NoArgViewModelFactory7 extends no5<HomeRowViewModel>
        implements n84<yy9, x88, HomeRowViewModel> {
    public static final NoArgViewModelFactory7 INSTANCE = new NoArgViewModelFactory7();

    public NoArgViewModelFactory7() {
        super(2);
    }

    @Override
    @mo7
    public final HomeRowViewModel invoke(@mo7 yy9 viewModel,
                                                 @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new HomeRowViewModel();
    }
}
