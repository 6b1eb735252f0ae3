package io.device.neun;

/**
 * Builds CategoryViewModel2 with no arguments. Neither yy9 nor x88 is read beyond the v75.p calls.
 */
public final class NoArgViewModelFactory1 extends no5<CategoryViewModel2>
        implements n84<yy9, x88, CategoryViewModel2> {
    public static final NoArgViewModelFactory1 INSTANCE = new NoArgViewModelFactory1();

    public NoArgViewModelFactory1() {
        super(2);
    }

    @Override
    @mo7
    public final CategoryViewModel2 invoke(@mo7 yy9 viewModel,
                                                @mo7 x88 it) {
        v75.p(viewModel, "$this$viewModel");
        v75.p(it, "it");
        return new CategoryViewModel2();
    }
}
