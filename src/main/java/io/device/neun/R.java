package io.device.neun;

public final class R {

    public static final class Integer {
        public static int integerId1 = 2131492986;
    }

    public static final class Attr {
        public static int attrId1 = 2130968629;
        public static int attrId2 = 2130969209;
        public static int attrId3 = 2130969211;
        public static int attrId4 = 2130969212;
        public static int attrId5 = 2130969213;
        public static int attrId6 = 2130969214;
        public static int attrId7 = 2130969215;
        public static int attrId8 = 2130969216;
        public static int attrId9 = 2130969217;
        public static int attrId10 = 2130969218;
        public static int attrId11 = 2130969219;
        public static int attrId12 = 2130969220;
        public static int attrId13 = 2130969394;
        public static int attrId14 = 2130969674;
        public static int attrId15 = 2130969793;
        public static int attrId16 = 2130969874;
        public static int attrId17 = 2130970157;
    }

    public static final class Layout {
        public static int layoutId1 = 2131623989;
        public static int layoutId2 = 2131624198;
        public static int layoutId3 = 2131624199;
        public static int layoutId4 = 2131624206;
        public static int layoutId5 = 2131624207;
        public static int layoutId6 = 2131624211;
        public static int layoutId7 = 2131624212;
    }

    public static final class Dimen {
        public static int dimenId1 = 2131165308;
        public static int dimenId2 = 2131165309;
        public static int dimenId3 = 2131165310;
        public static int dimenId4 = 2131165311;
        public static int dimenId5 = 2131165312;
        public static int dimenId6 = 2131165313;
        public static int dimenId7 = 2131165314;
        public static int dimenId8 = 2131166299;
        public static int dimenId9 = 2131166300;
        public static int dimenId10 = 2131166301;
        public static int dimenId11 = 2131166302;
        public static int dimenId12 = 2131166303;
        public static int dimenId13 = 2131166304;
        public static int dimenId14 = 2131166305;
        public static int dimenId15 = 2131166306;
        public static int dimenId16 = 2131166307;
        public static int dimenId17 = 2131166308;
        public static int dimenId18 = 2131166309;
        public static int dimenId19 = 2131166310;
        public static int dimenId20 = 2131166311;
        public static int dimenId21 = 2131166312;
        public static int dimenId22 = 2131166313;
    }

    public static final class Style {
        public static int styleId1 = 2132017702;
        public static int styleId2 = 2132017703;
        public static int styleId3 = 2132017705;
        public static int styleId4 = 2132017708;
        public static int styleId5 = 2132017710;
        public static int styleId6 = 2132018135;
        public static int styleId7 = 2132018136;
    }

    public static final class StringRes {
        public static int stringId1 = 2131951864;
        public static int stringId2 = 2131951865;
        public static int stringId3 = 2131951866;
        public static int stringId4 = 2131951867;
        public static int stringId5 = 2131951868;
        public static int stringId6 = 2131951869;
        public static int stringId7 = 2131951870;
        public static int stringId8 = 2131951871;
        public static int stringId9 = 2131951872;
        public static int stringId10 = 2131952297;
    }

    public static final class Drawable2 {
        public static int drawableId1 = 2131231497;
        public static int drawableId2 = 2131231498;
        public static int drawableId3 = 2131231499;
        public static int drawableId4 = 2131231500;
        public static int drawableId5 = 2131231501;
        public static int drawableId6 = 2131231502;
        public static int drawableId7 = 2131231503;
        public static int drawableId8 = 2131231504;
        public static int drawableId9 = 2131231506;
        public static int drawableId10 = 2131231507;
        public static int drawableId11 = 2131231508;
        public static int drawableId12 = 2131231509;
    }

    public static final class Color {
        public static int colorId1 = 2131099675;
        public static int colorId2 = 2131099676;
        public static int colorId3 = 2131100510;
        public static int colorId4 = 2131100511;
    }

    public static final class Id {
        public static int viewId1 = 2131427348;
        public static int viewId2 = 2131427349;
        public static int viewId3 = 2131427350;
        public static int viewId4 = 2131427351;
        public static int viewId5 = 2131427352;
        public static int viewId6 = 2131427353;
        public static int viewId7 = 2131427354;
        public static int viewId8 = 2131427355;
        public static int viewId9 = 2131427356;
        public static int viewId10 = 2131427357;
        public static int viewId11 = 2131427358;
        public static int viewId12 = 2131427359;
        public static int viewId13 = 2131427360;
        public static int viewId14 = 2131427361;
        public static int viewId15 = 2131427362;
        public static int viewId16 = 2131427363;
        public static int viewId17 = 2131427364;
        public static int viewId18 = 2131427365;
        public static int viewId19 = 2131427366;
        public static int viewId20 = 2131427367;
        public static int viewId21 = 2131427368;
        public static int viewId22 = 2131427369;
        public static int viewId23 = 2131427370;
        public static int viewId24 = 2131427371;
        public static int viewId25 = 2131427372;
        public static int viewId26 = 2131427373;
        public static int viewId27 = 2131427374;
        public static int viewId28 = 2131427375;
        public static int viewId29 = 2131427376;
        public static int viewId30 = 2131427377;
        public static int viewId31 = 2131427378;
        public static int viewId32 = 2131427379;
        public static int viewId33 = 2131427380;
        public static int viewId34 = 2131427393;
        public static int viewId35 = 2131427395;
        public static int viewId36 = 2131427399;
        public static int viewId37 = 2131427405;
        public static int viewId38 = 2131427406;
        public static int viewId39 = 2131427434;
        public static int viewId40 = 2131427469;
        public static int viewId41 = 2131427586;
        public static int viewId42 = 2131427695;
        public static int viewId43 = 2131427838;
        public static int viewId44 = 2131427910;
        public static int viewId45 = 2131427912;
        public static int viewId46 = 2131427998;
        public static int viewId47 = 2131428006;
        public static int viewId48 = 2131428146;
        public static int viewId49 = 2131428147;
        public static int viewId50 = 2131428319;
        public static int viewId51 = 2131428321;
        public static int viewId52 = 2131428326;
        public static int viewId53 = 2131428327;
        public static int viewId54 = 2131428427;
        public static int viewId55 = 2131428428;
        public static int viewId56 = 2131428537;
        public static int viewId57 = 2131428538;
        public static int viewId58 = 2131428539;
        public static int viewId59 = 2131428540;
        public static int viewId60 = 2131428541;
        public static int viewId61 = 2131428542;
        public static int viewId62 = 2131428543;
        public static int viewId63 = 2131428544;
        public static int viewId64 = 2131428545;
        public static int viewId65 = 2131428546;
        public static int viewId66 = 2131428547;
        public static int viewId67 = 2131428548;
        public static int viewId68 = 2131428549;
        public static int viewId69 = 2131428550;
        public static int viewId70 = 2131428551;
        public static int viewId71 = 2131428575;
        public static int viewId72 = 2131428576;
        public static int viewId73 = 2131428830;
    }

    /* Attribute arrays, each followed by the indices of its entries. */
    public static final class Styleable {
        public static int[] styleable1 = {2130969793, 2130969874};
        public static int styleable1Index0 = 0;
        public static int styleable1Index1 = 1;

        public static int[] styleable2 = {16843173, 16843551, 16844359, 2130968629, 2130969394};
        public static int styleable2Index0 = 0;
        public static int styleable2Index1 = 1;
        public static int styleable2Index2 = 2;
        public static int styleable2Index3 = 3;
        public static int styleable2Index4 = 4;

        public static int[] styleable3 = {2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217};
        public static int styleable3Index0 = 0;
        public static int styleable3Index1 = 1;
        public static int styleable3Index2 = 2;
        public static int styleable3Index3 = 3;
        public static int styleable3Index4 = 4;
        public static int styleable3Index5 = 5;
        public static int styleable3Index6 = 6;

        public static int[] styleable4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969209, 2130969218, 2130969219, 2130969220, 2130970157};
        public static int styleable4Index0 = 0;
        public static int styleable4Index1 = 1;
        public static int styleable4Index2 = 2;
        public static int styleable4Index3 = 3;
        public static int styleable4Index4 = 4;
        public static int styleable4Index5 = 5;
        public static int styleable4Index6 = 6;
        public static int styleable4Index7 = 7;
        public static int styleable4Index8 = 8;
        public static int styleable4Index9 = 9;

        public static int[] styleable5 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int styleable5Index0 = 0;
        public static int styleable5Index1 = 1;
        public static int styleable5Index2 = 2;
        public static int styleable5Index3 = 3;
        public static int styleable5Index4 = 4;
        public static int styleable5Index5 = 5;
        public static int styleable5Index6 = 6;
        public static int styleable5Index7 = 7;
        public static int styleable5Index8 = 8;
        public static int styleable5Index9 = 9;
        public static int styleable5Index10 = 10;
        public static int styleable5Index11 = 11;

        public static int[] styleable6 = {16843173, 16844052};
        public static int styleable6Index0 = 0;
        public static int styleable6Index1 = 1;
    }
}
