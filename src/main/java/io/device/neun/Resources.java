/*
 * Holds integer identifiers grouped by kind in nested classes; nothing is computed. Most classes
 * hold plain int fields, while Styleable holds int arrays and index fields that give positions
 * within those arrays. Several array entries repeat values of Attr fields, so one number can be
 * reached either by name or by array position. Every field is public static but not final, so none
 * is a compile-time constant: callers read the current value at run time instead of having it
 * inlined, and any code can reassign it.
 */
package io.device.neun;

/**
 * Resource identifiers.
 */
public final class Resources {

    /**
     * attr3 through attr8 are consecutive (2130969211 to 2130969216). attr9 through attr11 resume
     * after 2130969217, a number that appears only inside Styleable.attrs3.
     */
    public static final class Attr {
        public static int attr0 = 2130968629;
        public static int attr1 = 2130968990;
        public static int attr2 = 2130969209;
        public static int attr3 = 2130969211;
        public static int attr4 = 2130969212;
        public static int attr5 = 2130969213;
        public static int attr6 = 2130969214;
        public static int attr7 = 2130969215;
        public static int attr8 = 2130969216;
        public static int attr9 = 2130969218;
        public static int attr10 = 2130969219;
        public static int attr11 = 2130969220;
        public static int attr12 = 2130969393;
        public static int attr13 = 2130969405;
        public static int attr14 = 2130969406;
        public static int attr15 = 2130969407;
        public static int attr16 = 2130969456;
        public static int attr17 = 2130969466;
        public static int attr18 = 2130969467;
        public static int attr19 = 2130969944;
        public static int attr20 = 2130970157;
    }

    /**
     * bool0 and bool1 are consecutive; bool2 and bool3 are adjacent neither to them nor to each
     * other.
     */
    public static final class Bool {
        public static int bool0 = 2131100510;
        public static int bool1 = 2131100511;
        public static int bool2 = 2131100532;
        public static int bool3 = 2131100534;
    }

    /**
     * Two consecutive runs: dimen0 to dimen6 cover 2131165308 to 2131165314, and dimen7 to dimen21
     * cover 2131166299 to 2131166312.
     */
    public static final class Dimen {
        public static int dimen0 = 2131165308;
        public static int dimen1 = 2131165309;
        public static int dimen2 = 2131165310;
        public static int dimen3 = 2131165311;
        public static int dimen4 = 2131165312;
        public static int dimen5 = 2131165313;
        public static int dimen6 = 2131165314;
        public static int dimen7 = 2131166299;
        public static int dimen8 = 2131166300;
        public static int dimen9 = 2131166301;
        public static int dimen10 = 2131166302;
        public static int dimen11 = 2131166303;
        public static int dimen12 = 2131166304;
        public static int dimen13 = 2131166305;
        public static int dimen14 = 2131166306;
        public static int dimen15 = 2131166307;
        public static int dimen16 = 2131166308;
        public static int dimen17 = 2131166309;
        public static int dimen18 = 2131166310;
        public static int dimen19 = 2131166311;
        public static int dimen20 = 2131166312;
        public static int dimen21 = 2131166313;
    }

    public static final class Drawable {
        public static int drawable0 = 2131231497;
        public static int drawable1 = 2131231498;
        public static int drawable2 = 2131231499;
        public static int drawable3 = 2131231500;
        public static int drawable4 = 2131231501;
        public static int drawable5 = 2131231502;
        public static int drawable6 = 2131231503;
        /**
         * The run breaks after drawable7: 2131231505 is skipped, so drawable8 is 2131231506. From
         * there the field number no longer equals the offset from drawable0 (drawable8 is 9 above
         * it).
         */
        public static int drawable7 = 2131231504;
        public static int drawable8 = 2131231506;
        public static int drawable9 = 2131231507;
        public static int drawable10 = 2131231508;
        public static int drawable11 = 2131231509;
    }

    /**
     * Field numbers do not follow value order: id0 to id25 rise, but from id26 on the fields
     * alternate between two separate runs.
     */
    public static final class Id {
        public static int id0 = 2131427374;
        public static int id1 = 2131427375;
        public static int id2 = 2131427376;
        public static int id3 = 2131427377;
        public static int id4 = 2131427378;
        public static int id5 = 2131427379;
        public static int id6 = 2131427380;
        public static int id7 = 2131427393;
        public static int id8 = 2131427395;
        public static int id9 = 2131427399;
        public static int id10 = 2131427405;
        public static int id11 = 2131427406;
        public static int id12 = 2131427434;
        public static int id13 = 2131427469;
        public static int id14 = 2131427471;
        public static int id15 = 2131427586;
        public static int id16 = 2131427695;
        public static int id17 = 2131427740;
        public static int id18 = 2131427838;
        public static int id19 = 2131427910;
        public static int id20 = 2131427912;
        public static int id21 = 2131427998;
        public static int id22 = 2131428006;
        public static int id23 = 2131428139;
        public static int id24 = 2131428146;
        public static int id25 = 2131428147;
        /**
         * Even fields id26 to id70, followed by id71 to id73, form the consecutive run 2131427348
         * to 2131427373, which continues into id0 at 2131427374. The odd fields id27 to id69 hold
         * a separate rising run that starts at 2131428318.
         */
        public static int id26 = 2131427348;
        public static int id27 = 2131428318;
        public static int id28 = 2131427349;
        public static int id29 = 2131428319;
        public static int id30 = 2131427350;
        public static int id31 = 2131428321;
        public static int id32 = 2131427351;
        public static int id33 = 2131428326;
        public static int id34 = 2131427352;
        public static int id35 = 2131428327;
        public static int id36 = 2131427353;
        public static int id37 = 2131428425;
        public static int id38 = 2131427354;
        public static int id39 = 2131428427;
        public static int id40 = 2131427355;
        public static int id41 = 2131428428;
        public static int id42 = 2131427356;
        public static int id43 = 2131428514;
        public static int id44 = 2131427357;
        public static int id45 = 2131428537;
        public static int id46 = 2131427358;
        public static int id47 = 2131428538;
        public static int id48 = 2131427359;
        public static int id49 = 2131428539;
        public static int id50 = 2131427360;
        public static int id51 = 2131428540;
        public static int id52 = 2131427361;
        public static int id53 = 2131428544;
        public static int id54 = 2131427362;
        public static int id55 = 2131428546;
        public static int id56 = 2131427363;
        public static int id57 = 2131428547;
        public static int id58 = 2131427364;
        public static int id59 = 2131428548;
        public static int id60 = 2131427365;
        public static int id61 = 2131428550;
        public static int id62 = 2131427366;
        public static int id63 = 2131428551;
        public static int id64 = 2131427367;
        public static int id65 = 2131428575;
        public static int id66 = 2131427368;
        public static int id67 = 2131428576;
        public static int id68 = 2131427369;
        public static int id69 = 2131428587;
        public static int id70 = 2131427370;
        public static int id71 = 2131427371;
        public static int id72 = 2131427372;
        public static int id73 = 2131427373;
    }

    /**
     * Layout and Strings each hold a single identifier.
     */
    public static final class Layout {
        public static int layout0 = 2131492986;
    }

    /**
     * color1/color2, color3/color4 and color5/color6 are consecutive pairs.
     */
    public static final class Color {
        public static int color0 = 2131623989;
        public static int color1 = 2131624198;
        public static int color2 = 2131624199;
        public static int color3 = 2131624206;
        public static int color4 = 2131624207;
        public static int color5 = 2131624211;
        public static int color6 = 2131624212;
    }

    public static final class Strings {
        public static int string0 = 2131952297;
    }

    /**
     * Only style0 and style1 are consecutive; the other values have gaps between them.
     */
    public static final class Style {
        public static int style0 = 2132017702;
        public static int style1 = 2132017703;
        public static int style2 = 2132017705;
        public static int style3 = 2132017708;
        public static int style4 = 2132017710;
        public static int style5 = 2132018135;
        public static int style6 = 2132018136;
        public static int style7 = 2132018520;
    }

    /**
     * Each array lists its entries in ascending numeric order. The index fields form seven runs,
     * each starting at 0, of 10, 12, 2, 5, 2, 7 and 7 entries. These sizes are exactly the lengths
     * of the seven arrays, though the code does not state which run belongs to which array.
     */
    public static final class Styleable {
        /**
         * The run index0 to index9 covers positions 0 to 9, the length of attrs4, the only
         * ten-entry array.
         */
        public static int index0 = 0;
        public static int index1 = 1;
        public static int index2 = 2;
        public static int index3 = 3;
        public static int index4 = 4;
        public static int index5 = 5;
        public static int index6 = 6;
        public static int index7 = 7;
        public static int index8 = 8;
        public static int index9 = 9;
        /**
         * The run index10 to index21 covers positions 0 to 11, the length of attrs5, the only
         * twelve-entry array.
         */
        public static int index10 = 0;
        public static int index11 = 1;
        public static int index12 = 2;
        public static int index13 = 3;
        public static int index14 = 4;
        public static int index15 = 5;
        public static int index16 = 6;
        public static int index17 = 7;
        public static int index18 = 8;
        public static int index19 = 9;
        public static int index20 = 10;
        public static int index21 = 11;
        /**
         * A two-entry run; attrs1 and attrs6 are the two arrays with two entries.
         */
        public static int index22 = 0;
        public static int index23 = 1;
        /**
         * The run index24 to index28 covers positions 0 to 4, the length of attrs0, the only
         * five-entry array.
         */
        public static int index24 = 0;
        public static int index25 = 1;
        public static int index26 = 2;
        public static int index27 = 3;
        public static int index28 = 4;
        /**
         * A second two-entry run.
         */
        public static int index29 = 0;
        public static int index30 = 1;
        /**
         * This run and the one from index38 each have seven positions, matching attrs2 and attrs3,
         * the two seven-entry arrays.
         */
        public static int index31 = 0;
        public static int index32 = 1;
        public static int index33 = 2;
        public static int index34 = 3;
        public static int index35 = 4;
        public static int index36 = 5;
        public static int index37 = 6;
        public static int index38 = 0;
        public static int index39 = 1;
        public static int index40 = 2;
        public static int index41 = 3;
        public static int index42 = 4;
        public static int index43 = 5;
        public static int index44 = 6;
        /**
         * Its fourth entry equals Attr.attr0; its last entry, 2130969394, matches no Attr field.
         */
        public static int[] attrs0 = { 16843173, 16843551, 16844359, 2130968629, 2130969394 };
        /**
         * Both entries equal Attr fields, attr12 and attr19.
         */
        public static int[] attrs1 = { 2130969393, 2130969944 };
        /**
         * Every entry after the first equals Attr.attr13 through Attr.attr18, in that order.
         */
        public static int[] attrs2 = { 16842931, 2130969405, 2130969406, 2130969407, 2130969456, 2130969466, 2130969467 };
        /**
         * The first six entries equal Attr.attr3 through Attr.attr8; the last, 2130969217, has no
         * Attr field.
         */
        public static int[] attrs3 = { 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217 };
        /**
         * The five large entries equal Attr.attr2, attr9, attr10, attr11 and attr20.
         */
        public static int[] attrs4 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969209, 2130969218, 2130969219,
                        2130969220, 2130970157 };
        /**
         * None of these twelve entries appears among the Attr fields.
         */
        public static int[] attrs5 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                        16844048, 16844049, 16844050, 16844051 };
        /**
         * Its first entry, 16843173, is also the first entry of attrs0.
         */
        public static int[] attrs6 = { 16843173, 16844052 };
    }
}
