package io.device.neun;

/**
 * Builds MoviesViewModel with no arguments. Neither parameter is used beyond the v75.p checks
 * below.
 */
public final class NoArgViewModelFactory5 extends no5<MoviesViewModel>
        implements n84<yy9, x88, MoviesViewModel> {
    public static final NoArgViewModelFactory5 INSTANCE = new NoArgViewModelFactory5();

    public NoArgViewModelFactory5() {
        super(2);
    }

    @Override
    @mo7
    public final MoviesViewModel invoke(@mo7 yy9 viewModel,
                                                @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new MoviesViewModel();
    }
}
