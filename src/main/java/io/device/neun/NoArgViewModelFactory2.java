package io.device.neun;

/**
 * Builds SettingsViewModel with no arguments. Neither yy9 nor x88 is read beyond the v75.p calls.
 */
public final class NoArgViewModelFactory2 extends no5<SettingsViewModel>
        implements n84<yy9, x88, SettingsViewModel> {
    public static final NoArgViewModelFactory2 INSTANCE = new NoArgViewModelFactory2();

    public NoArgViewModelFactory2() {
        super(2);
    }

    @Override
    @mo7
    public final SettingsViewModel invoke(@mo7 yy9 viewModel,
                                                @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new SettingsViewModel();
    }
}
