package io.device.neun;

import com.galvalio.purpleneu.utils.AppData;

/**
 * Creates AppData with no arguments. Four ViewModel factories resolve it by AppData.class.
 */
public final class UtilsSingletonFactory extends no5<AppData>
        implements n84<yy9, x88, AppData> {
    public static final UtilsSingletonFactory INSTANCE = new UtilsSingletonFactory();

    public UtilsSingletonFactory() {
        super(2);
    }

    @Override
    @mo7
    public final AppData invoke(@mo7 yy9 single,
                                     @mo7 x88 it) {
        v75.p(single, "$this$single");
        v75.p(it, "it");
        return new AppData();
    }
}
