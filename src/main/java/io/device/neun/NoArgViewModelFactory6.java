package io.device.neun;

/**
 * Builds MovieDetailsViewModel with no arguments. Neither yy9 nor x88 is read beyond the v75.p
 * calls.
 */
public final class NoArgViewModelFactory6 extends no5<MovieDetailsViewModel>
        implements n84<yy9, x88, MovieDetailsViewModel> {
    public static final NoArgViewModelFactory6 INSTANCE = new NoArgViewModelFactory6();

    public NoArgViewModelFactory6() {
        super(2);
    }

    @Override
    @mo7
    public final MovieDetailsViewModel invoke(@mo7 yy9 viewModel,
                                                     @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new MovieDetailsViewModel();
    }
}
