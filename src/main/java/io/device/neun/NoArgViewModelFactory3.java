package io.device.neun;

/**
 * Builds SearchViewModel with no arguments. Neither parameter is used beyond the v75.p checks
 * below.
 */
public final class NoArgViewModelFactory3 extends no5<SearchViewModel>
        implements n84<yy9, x88, SearchViewModel> {
    public static final NoArgViewModelFactory3 INSTANCE = new NoArgViewModelFactory3();

    public NoArgViewModelFactory3() {
        super(2);
    }

    @Override
    @mo7
    public final SearchViewModel invoke(@mo7 yy9 viewModel,
                                                @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new SearchViewModel();
    }
}
