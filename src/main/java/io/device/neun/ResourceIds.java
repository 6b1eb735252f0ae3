/*
 * Groups integer identifiers by kind into nested holders, where each field names a single value.
 * The Styleable holder also has arrays of these values and separate integer positions. Every field
 * is public static and not final, so none is a compile-time constant. They cannot serve as case
 * labels in a switch, and any code can reassign them at run time.
 */
package io.device.neun;

public final class ResourceIds {
    
    /**
     * attrC to attrL run consecutively from 2130969211 to 2130969220, one apart; attrB sits two
     * below attrC.
     */
    public static final class Attr {
        public static int attrA = 2130968629;
        public static int attrB = 2130969209;
        public static int attrC = 2130969211;
        public static int attrD = 2130969212;
        public static int attrE = 2130969213;
        public static int attrF = 2130969214;
        public static int attrG = 2130969215;
        public static int attrH = 2130969216;
        public static int attrI = 2130969217;
        public static int attrJ = 2130969218;
        public static int attrK = 2130969219;
        public static int attrL = 2130969220;
        public static int attrM = 2130969394;
        public static int attrN = 2130969674;
        public static int attrO = 2130969793;
        public static int attrP = 2130969874;
        public static int attrQ = 2130970157;
    }
    
    /**
     * boolA and boolB are adjacent values, as are boolC and boolD.
     */
    public static final class Bool {
        public static int boolA = 2131099675;
        public static int boolB = 2131099676;
        public static int boolC = 2131100510;
        public static int boolD = 2131100511;
    }
    
    /**
     * dimenA to dimenG are seven consecutive values and dimenH to dimenV are fifteen consecutive
     * values, with a gap between the two runs.
     */
    public static final class Dimen {
        public static int dimenA = 2131165308;
        public static int dimenB = 2131165309;
        public static int dimenC = 2131165310;
        public static int dimenD = 2131165311;
        public static int dimenE = 2131165312;
        public static int dimenF = 2131165313;
        public static int dimenG = 2131165314;
        public static int dimenH = 2131166299;
        public static int dimenI = 2131166300;
        public static int dimenJ = 2131166301;
        public static int dimenK = 2131166302;
        public static int dimenL = 2131166303;
        public static int dimenM = 2131166304;
        public static int dimenN = 2131166305;
        public static int dimenO = 2131166306;
        public static int dimenP = 2131166307;
        public static int dimenQ = 2131166308;
        public static int dimenR = 2131166309;
        public static int dimenS = 2131166310;
        public static int dimenT = 2131166311;
        public static int dimenU = 2131166312;
        public static int dimenV = 2131166313;
    }
    
    /**
     * Values rise by one from drawableA to drawableH and again from drawableI to drawableL;
     * 2131231505, between the two runs, is not used by any field here.
     */
    public static final class Drawable {
        public static int drawableA = 2131231497;
        public static int drawableB = 2131231498;
        public static int drawableC = 2131231499;
        public static int drawableD = 2131231500;
        public static int drawableE = 2131231501;
        public static int drawableF = 2131231502;
        public static int drawableG = 2131231503;
        public static int drawableH = 2131231504;
        public static int drawableI = 2131231506;
        public static int drawableJ = 2131231507;
        public static int drawableK = 2131231508;
        public static int drawableL = 2131231509;
    }
    
    /**
     * Declaration order is not value order. The lowercase ida to idz hold 26 consecutive values,
     * 2131427348 to 2131427373, and idA to idG continue that run up to 2131427380, after which the
     * uppercase values jump.
     */
    public static final class Id {
        public static int idA = 2131427374;
        public static int idB = 2131427375;
        public static int idC = 2131427376;
        public static int idD = 2131427377;
        public static int idE = 2131427378;
        public static int idF = 2131427379;
        public static int idG = 2131427380;
        public static int idH = 2131427393;
        public static int idI = 2131427395;
        public static int idJ = 2131427399;
        public static int idK = 2131427405;
        public static int idL = 2131427406;
        public static int idM = 2131427434;
        public static int idN = 2131427469;
        public static int idO = 2131427586;
        public static int idP = 2131427695;
        public static int idQ = 2131427838;
        public static int idR = 2131427910;
        public static int idS = 2131427912;
        public static int idT = 2131427998;
        public static int idU = 2131428006;
        public static int idV = 2131428146;
        public static int idW = 2131428147;
        public static int idX = 2131428319;
        public static int idY = 2131428321;
        public static int idZ = 2131428326;
        public static int ida = 2131427348;
        /**
         * Fields ending in 0 are interleaved with the lowercase ones but hold much larger values,
         * starting at 2131428327; idd0 to idr0 are fifteen consecutive values.
         */
        public static int ida0 = 2131428327;
        public static int idb = 2131427349;
        public static int idb0 = 2131428427;
        public static int idc = 2131427350;
        public static int idc0 = 2131428428;
        public static int idd = 2131427351;
        public static int idd0 = 2131428537;
        public static int ide = 2131427352;
        public static int ide0 = 2131428538;
        public static int idf = 2131427353;
        public static int idf0 = 2131428539;
        public static int idg = 2131427354;
        public static int idg0 = 2131428540;
        public static int idh = 2131427355;
        public static int idh0 = 2131428541;
        public static int idi = 2131427356;
        public static int idi0 = 2131428542;
        public static int idj = 2131427357;
        public static int idj0 = 2131428543;
        public static int idk = 2131427358;
        public static int idk0 = 2131428544;
        public static int idl = 2131427359;
        public static int idl0 = 2131428545;
        public static int idm = 2131427360;
        public static int idm0 = 2131428546;
        public static int idn = 2131427361;
        public static int idn0 = 2131428547;
        public static int ido = 2131427362;
        public static int ido0 = 2131428548;
        public static int idp = 2131427363;
        public static int idp0 = 2131428549;
        public static int idq = 2131427364;
        public static int idq0 = 2131428550;
        public static int idr = 2131427365;
        public static int idr0 = 2131428551;
        public static int ids = 2131427366;
        public static int ids0 = 2131428575;
        public static int idt = 2131427367;
        public static int idt0 = 2131428576;
        public static int idu = 2131427368;
        public static int idu0 = 2131428830;
        public static int idv = 2131427369;
        public static int idw = 2131427370;
        public static int idx = 2131427371;
        public static int idy = 2131427372;
        public static int idz = 2131427373;
    }
    
    public static final class Integers {
        public static int integerA = 2131492986;
    }
    
    /**
     * layoutB and layoutC are adjacent, as are layoutD and layoutE, and layoutF and layoutG.
     */
    public static final class Layouts {
        public static int layoutA = 2131623989;
        public static int layoutB = 2131624198;
        public static int layoutC = 2131624199;
        public static int layoutD = 2131624206;
        public static int layoutE = 2131624207;
        public static int layoutF = 2131624211;
        public static int layoutG = 2131624212;
    }
    
    /**
     * stringA to stringI are nine consecutive values; stringJ stands apart.
     */
    public static final class Strings {
        public static int stringA = 2131951864;
        public static int stringB = 2131951865;
        public static int stringC = 2131951866;
        public static int stringD = 2131951867;
        public static int stringE = 2131951868;
        public static int stringF = 2131951869;
        public static int stringG = 2131951870;
        public static int stringH = 2131951871;
        public static int stringI = 2131951872;
        public static int stringJ = 2131952297;
    }
    
    /**
     * styleA and styleB are adjacent, as are styleF and styleG.
     */
    public static final class Style {
        public static int styleA = 2132017702;
        public static int styleB = 2132017703;
        public static int styleC = 2132017705;
        public static int styleD = 2132017708;
        public static int styleE = 2132017710;
        public static int styleF = 2132018135;
        public static int styleG = 2132018136;
    }
    
    /**
     * The arrays list values and the index fields hold positions. Reading an array at a position
     * equal to or past its length throws ArrayIndexOutOfBoundsException. Array elements are
     * mutable, so writing one changes it for every user of the shared array.
     */
    public static final class Styleable {
        /**
         * Its two values equal attrO and attrP but are copied as numbers rather than referring to
         * those fields, so reassigning attrO would not change this array.
         */
        public static int[] attrsA = { 2130969793, 2130969874 };
        public static int indexA = 8;
        public static int indexB = 9;
        /**
         * Some names differ only by case: indexb is 0 while indexB is 9, and indexe is 0 while
         * indexE is 1, so a one-letter case slip reads a different position.
         */
        public static int indexc = 1;
        public static int indexD = 0;
        public static int indexe = 0;
        public static int indexf = 1;
        public static int indexg = 2;
        public static int indexh = 3;
        public static int indexi = 4;
        public static int indexb = 0;
        /**
         * Five entries, positions 0 to 4. The fourth and fifth equal attrA and attrM, and its
         * first value also opens attrsP.
         */
        public static int[] attrsD = { 16843173, 16843551, 16844359, 2130968629, 2130969394 };
        /**
         * indexk to indexq are the seven positions 0 to 6, the same count as attrsJ's entries.
         */
        public static int indexk = 0;
        public static int indexl = 1;
        public static int indexm = 2;
        public static int indexn = 3;
        public static int indexo = 4;
        public static int indexp = 5;
        public static int indexq = 6;
        /**
         * Seven entries, equal to attrC through attrI in that order.
         */
        public static int[] attrsJ = { 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
                2130969217 };
        /**
         * indexs to indexz are eight positions, 0 to 7.
         */
        public static int indexs = 0;
        public static int indext = 1;
        public static int indexu = 2;
        public static int indexv = 3;
        public static int indexw = 4;
        public static int indexx = 5;
        public static int indexy = 6;
        public static int indexz = 7;
        public static int indexQ = 0;
        public static int indexR = 1;
        /**
         * indexE to indexO run from 1 to 11; a twelve-entry array such as attrsC spans positions 0
         * to 11.
         */
        public static int indexE = 1;
        public static int indexF = 2;
        public static int indexG = 3;
        public static int indexH = 4;
        public static int indexI = 5;
        public static int indexJ = 6;
        public static int indexK = 7;
        public static int indexL = 8;
        public static int indexM = 9;
        public static int indexN = 10;
        public static int indexO = 11;
        /**
         * Ten entries, positions 0 to 9. The last five equal attrB, attrJ, attrK, attrL and attrQ.
         */
        public static int[] attrsR = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969209, 2130969218,
                2130969219, 2130969220, 2130970157 };
        /**
         * Twelve entries, none of which matches an Attr field.
         */
        public static int[] attrsC = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * Two entries; the first is also the first entry of attrsD.
         */
        public static int[] attrsP = { 16843173, 16844052 };
    }
}
