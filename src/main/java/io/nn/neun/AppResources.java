/*
 * Publishes a fixed table of integers through public static fields spread over sixteen nested
 * static classes, so callers read a value such as AppResources.Layout.lowA without creating any
 * object. No methods exist: data only flows outward when other code reads a field, and no field
 * reads another, though the two Styleable arrays repeat six values also declared in Attr. The
 * fields are not final, so they are shared mutable state set when each nested class is first
 * initialised, and a later write from anywhere changes what every subsequent reader sees. Because
 * they are not compile-time constants, they cannot be used as switch case labels and are read at
 * run time rather than copied into callers.
 */
package io.nn.neun;

/**
 * Resource identifiers of the app, grouped by resource type.
 */
public final class AppResources {

    /**
     * Six animation entries. Values rise with declaration order: lowA to lowD are consecutive,
     * 2130771980 to 2130771983, and lowE jumps ahead by 18 to 2130772001. Code that iterates these
     * by assuming a fixed step would therefore skip or misread entries.
     */
    public static final class Anim {
        /**
         * Like every field in this table, this is a mutable static int rather than a constant.
         * Reading it initialises Anim on first access, and assigning it replaces the value for all
         * later readers in the process.
         */
        public static int lowA = 2130771980;
        public static int lowB = 2130771981;
        public static int lowC = 2130771982;
        public static int lowD = 2130771983;
        /**
         * The value here is not lowD plus one. The run restarts 18 higher, so lowE and lowF form a
         * second consecutive pair.
         */
        public static int lowE = 2130772001;
        public static int lowF = 2130772002;
    }

    /**
     * Thirty-one attribute entries. Six of them, lowA to lowF, are repeated by value inside the
     * Styleable arrays further down, so a change to one of those six here must be mirrored there
     * by hand.
     */
    public static final class  Attr {
        /**
         * The values of lowA, lowB and lowC, 2130969352 to 2130969354, are written again as the
         * three elements of Styleable.lowA in the same order. Reassigning this field at run time
         * does not update that array, because the array holds its own int copies.
         */
        public static int lowA = 2130969352;
        public static int lowB = 2130969353;
        public static int lowC = 2130969354;
        /**
         * The values of lowD, lowE and lowF, 2130969386 to 2130969388, are repeated in the same
         * order as the elements of Styleable.lowE. Only the literals tie the two together, so
         * editing one side leaves the other unchanged.
         */
        public static int lowD = 2130969386;
        public static int lowE = 2130969387;
        public static int lowF = 2130969388;
        /**
         * From lowG through upE, the values form one unbroken run, 2130970168 to 2130970192, which
         * is 25 consecutive values matching the 25 fields from here to the end of the class.
         */
        public static int lowG = 2130970168;
        public static int lowH = 2130970169;
        public static int lowI = 2130970170;
        public static int lowJ = 2130970171;
        public static int lowK = 2130970172;
        public static int lowL = 2130970173;
        public static int lowM = 2130970174;
        public static int lowN = 2130970175;
        public static int lowO = 2130970176;
        public static int lowP = 2130970177;
        public static int lowQ = 2130970178;
        public static int lowR = 2130970179;
        public static int lowS = 2130970180;
        public static int lowT = 2130970181;
        public static int lowU = 2130970182;
        public static int lowV = 2130970183;
        public static int lowW = 2130970184;
        public static int lowX = 2130970185;
        public static int lowY = 2130970186;
        public static int lowZ = 2130970187;
        public static int upA = 2130970188;
        public static int upB = 2130970189;
        public static int upC = 2130970190;
        public static int upD = 2130970191;
        public static int upE = 2130970192;
    }

    /**
     * Thirty-one colour entries. Their values increase with declaration order, but not by a fixed
     * step. For example, lowA is 2131099677 and lowB is 2131099682, so neither the position nor
     * the distance between two fields tells a caller the value of a third.
     */
    public static final class Color {
        /**
         * This value stands alone before a run of five. lowB through lowF then cover 2131099682 to
         * 2131099686 consecutively.
         */
        public static int lowA = 2131099677;
        public static int lowB = 2131099682;
        public static int lowC = 2131099683;
        public static int lowD = 2131099684;
        public static int lowE = 2131099685;
        public static int lowF = 2131099686;
        /**
         * This value is followed by a large gap. lowG is 2131099775 and lowH is 2131100513, after
         * which the values come in short runs, such as lowJ and lowK at 2131100520 and 2131100521.
         */
        public static int lowG = 2131099775;
        public static int lowH = 2131100513;
        public static int lowI = 2131100515;
        public static int lowJ = 2131100520;
        public static int lowK = 2131100521;
        public static int lowL = 2131100526;
        public static int lowM = 2131100527;
        public static int lowN = 2131100528;
        public static int lowO = 2131100529;
        public static int lowP = 2131100530;
        public static int lowQ = 2131100537;
        public static int lowR = 2131100538;
        public static int lowS = 2131100539;
        public static int lowT = 2131100540;
        public static int lowU = 2131100541;
        public static int lowV = 2131100542;
        public static int lowW = 2131100543;
        public static int lowX = 2131100552;
        public static int lowY = 2131100553;
        public static int lowZ = 2131100554;
        public static int upA = 2131100555;
        public static int upB = 2131100556;
        public static int upC = 2131100557;
        public static int upD = 2131100558;
        public static int upE = 2131100559;
    }

    /**
     * Fifty-two dimension entries, ordered by increasing value in declaration order. The longest
     * unbroken run is from lowS to upQ, 2131166324 to 2131166348, which gives 25 consecutive
     * values. upR then resumes at 2131166357.
     */
    public static final class Dimen {
        /**
         * lowA and lowB are a consecutive pair, 2131165266 and 2131165267. lowC then jumps to
         * 2131165366, so neighbouring fields need not hold neighbouring values.
         */
        public static int lowA = 2131165266;
        public static int lowB = 2131165267;
        public static int lowC = 2131165366;
        public static int lowD = 2131165405;
        public static int lowE = 2131165406;
        public static int lowF = 2131165407;
        public static int lowG = 2131165408;
        public static int lowH = 2131165419;
        public static int lowI = 2131165420;
        /**
         * lowJ through lowO occupy 2131166041 to 2131166046 consecutively. lowP starts a separate
         * run of three at 2131166084.
         */
        public static int lowJ = 2131166041;
        public static int lowK = 2131166042;
        public static int lowL = 2131166043;
        public static int lowM = 2131166044;
        public static int lowN = 2131166045;
        public static int lowO = 2131166046;
        public static int lowP = 2131166084;
        public static int lowQ = 2131166085;
        public static int lowR = 2131166086;
        public static int lowS = 2131166324;
        public static int lowT = 2131166325;
        public static int lowU = 2131166326;
        public static int lowV = 2131166327;
        public static int lowW = 2131166328;
        public static int lowX = 2131166329;
        public static int lowY = 2131166330;
        public static int lowZ = 2131166331;
        public static int upA = 2131166332;
        public static int upB = 2131166333;
        public static int upC = 2131166334;
        public static int upD = 2131166335;
        public static int upE = 2131166336;
        public static int upF = 2131166337;
        public static int upG = 2131166338;
        public static int upH = 2131166339;
        public static int upI = 2131166340;
        public static int upJ = 2131166341;
        public static int upK = 2131166342;
        public static int upL = 2131166343;
        public static int upM = 2131166344;
        public static int upN = 2131166345;
        public static int upO = 2131166346;
        public static int upP = 2131166347;
        public static int upQ = 2131166348;
        /**
         * This value starts the final run of the class. upR to upZ cover 2131166357 to 2131166365,
         * nine values for nine fields, after a gap of eight above upQ.
         */
        public static int upR = 2131166357;
        public static int upS = 2131166358;
        public static int upT = 2131166359;
        public static int upU = 2131166360;
        public static int upV = 2131166361;
        public static int upW = 2131166362;
        public static int upX = 2131166363;
        public static int upY = 2131166364;
        public static int upZ = 2131166365;
    }

    /**
     * Two hundred and thirteen drawable entries, the second largest group here. The names repeat
     * their letter sequence with a numeric suffix, and values still rise in declaration order. A
     * caller must refer to each field by its exact name, because neither the suffix nor the
     * position predicts the value.
     */
    public static final class Drawable2 {
        /**
         * lowA is 2131230840 and lowB is 2131230843, so two values in this range belong to no
         * field of this class.
         */
        public static int lowA = 2131230840;
        public static int lowB = 2131230843;
        public static int lowC = 2131230844;
        public static int lowD = 2131230845;
        public static int lowE = 2131230846;
        public static int lowF = 2131230847;
        public static int lowG = 2131230848;
        public static int lowH = 2131230849;
        public static int lowI = 2131230850;
        public static int lowJ = 2131230851;
        public static int lowK = 2131230852;
        public static int lowL = 2131230853;
        public static int lowM = 2131230854;
        public static int lowN = 2131230855;
        public static int lowO = 2131230856;
        public static int lowP = 2131230857;
        public static int lowQ = 2131230858;
        /**
         * This value begins a separate block after a jump from lowQ at 2131230858. Here it is
         * 2131230923, and it is followed by small pairs and triples such as lowT and lowU at
         * 2131230944 and 2131230945.
         */
        public static int lowR = 2131230923;
        public static int lowS = 2131230924;
        public static int lowT = 2131230944;
        public static int lowU = 2131230945;
        public static int lowV = 2131230951;
        public static int lowW = 2131230952;
        public static int lowX = 2131230953;
        public static int lowY = 2131230954;
        public static int lowZ = 2131230955;
        /**
         * A further gap starts here. upA is 2131231035, about eighty above lowZ at 2131230955.
         */
        public static int upA = 2131231035;
        public static int upB = 2131231036;
        public static int upC = 2131231037;
        public static int upD = 2131231038;
        public static int upE = 2131231041;
        public static int upF = 2131231044;
        public static int upG = 2131231046;
        public static int upH = 2131231047;
        public static int upI = 2131231048;
        public static int upJ = 2131231049;
        public static int upK = 2131231050;
        public static int upL = 2131231059;
        public static int upM = 2131231060;
        public static int upN = 2131231061;
        public static int upO = 2131231062;
        public static int upP = 2131231063;
        public static int upQ = 2131231064;
        public static int upR = 2131231065;
        public static int upS = 2131231066;
        public static int upT = 2131231067;
        public static int upU = 2131231068;
        public static int upV = 2131231072;
        public static int upW = 2131231073;
        public static int upX = 2131231074;
        public static int upY = 2131231075;
        public static int upZ = 2131231076;
        /**
         * The suffixed names continue the same increasing sequence. lowA0 is 2131231077, one more
         * than upZ just above, so the suffix marks a new round of names and not a new range of
         * values.
         */
        public static int lowA0 = 2131231077;
        public static int lowB0 = 2131231078;
        public static int lowC0 = 2131231079;
        public static int lowD0 = 2131231082;
        public static int lowE0 = 2131231083;
        public static int lowF0 = 2131231084;
        public static int lowG0 = 2131231085;
        public static int lowH0 = 2131231086;
        public static int lowI0 = 2131231087;
        public static int lowJ0 = 2131231088;
        public static int lowK0 = 2131231089;
        public static int lowL0 = 2131231090;
        public static int lowM0 = 2131231091;
        public static int lowN0 = 2131231092;
        public static int lowO0 = 2131231093;
        public static int lowP0 = 2131231094;
        public static int lowQ0 = 2131231095;
        public static int lowR0 = 2131231096;
        public static int lowS0 = 2131231097;
        public static int lowT0 = 2131231098;
        public static int lowU0 = 2131231099;
        public static int lowV0 = 2131231100;
        public static int lowW0 = 2131231101;
        public static int lowX0 = 2131231134;
        public static int lowY0 = 2131231135;
        public static int lowZ0 = 2131231136;
        public static int upA0 = 2131231138;
        public static int upB0 = 2131231140;
        public static int upC0 = 2131231141;
        public static int upD0 = 2131231142;
        public static int upE0 = 2131231143;
        public static int upF0 = 2131231144;
        public static int upG0 = 2131231145;
        public static int upH0 = 2131231146;
        public static int upI0 = 2131231150;
        public static int upJ0 = 2131231157;
        public static int upK0 = 2131231158;
        /**
         * A long run begins here. From upL0 at 2131231292 onward, most adjacent fields differ by
         * one. The exceptions include lowI1 to lowJ1, which skips 2131231316, and upB1 to upC1,
         * which jumps from 2131231336 to 2131231345.
         */
        public static int upL0 = 2131231292;
        public static int upM0 = 2131231293;
        public static int upN0 = 2131231294;
        public static int upO0 = 2131231295;
        public static int upP0 = 2131231296;
        public static int upQ0 = 2131231297;
        public static int upR0 = 2131231298;
        public static int upS0 = 2131231299;
        public static int upT0 = 2131231300;
        public static int upU0 = 2131231301;
        public static int upV0 = 2131231302;
        public static int upW0 = 2131231303;
        public static int upX0 = 2131231304;
        public static int upY0 = 2131231305;
        public static int upZ0 = 2131231306;
        public static int lowA1 = 2131231307;
        public static int lowB1 = 2131231308;
        public static int lowC1 = 2131231309;
        public static int lowD1 = 2131231310;
        public static int lowE1 = 2131231311;
        public static int lowF1 = 2131231312;
        public static int lowG1 = 2131231313;
        public static int lowH1 = 2131231314;
        public static int lowI1 = 2131231315;
        public static int lowJ1 = 2131231317;
        public static int lowK1 = 2131231318;
        public static int lowL1 = 2131231319;
        public static int lowM1 = 2131231320;
        public static int lowN1 = 2131231321;
        public static int lowO1 = 2131231322;
        public static int lowP1 = 2131231323;
        public static int lowQ1 = 2131231324;
        public static int lowR1 = 2131231325;
        public static int lowS1 = 2131231326;
        public static int lowT1 = 2131231327;
        public static int lowU1 = 2131231328;
        public static int lowV1 = 2131231329;
        public static int lowW1 = 2131231330;
        public static int lowX1 = 2131231331;
        public static int lowY1 = 2131231332;
        public static int lowZ1 = 2131231333;
        public static int upA1 = 2131231335;
        public static int upB1 = 2131231336;
        public static int upC1 = 2131231345;
        public static int upD1 = 2131231346;
        public static int upE1 = 2131231347;
        public static int upF1 = 2131231348;
        public static int upG1 = 2131231349;
        public static int upH1 = 2131231350;
        public static int upI1 = 2131231351;
        public static int upJ1 = 2131231352;
        public static int upK1 = 2131231353;
        public static int upL1 = 2131231354;
        public static int upM1 = 2131231355;
        public static int upN1 = 2131231408;
        public static int upO1 = 2131231409;
        /**
         * After upO1 at 2131231409, the values jump to 2131231510 and then run nearly unbroken to
         * the end of the class. The breaks are a skip after lowB2, from 2131231522 to 2131231524,
         * and a jump after lowH2 to 2131231571.
         */
        public static int upP1 = 2131231510;
        public static int upQ1 = 2131231511;
        public static int upR1 = 2131231512;
        public static int upS1 = 2131231513;
        public static int upT1 = 2131231514;
        public static int upU1 = 2131231515;
        public static int upV1 = 2131231516;
        public static int upW1 = 2131231517;
        public static int upX1 = 2131231518;
        public static int upY1 = 2131231519;
        public static int upZ1 = 2131231520;
        public static int lowA2 = 2131231521;
        public static int lowB2 = 2131231522;
        public static int lowC2 = 2131231524;
        public static int lowD2 = 2131231525;
        public static int lowE2 = 2131231526;
        public static int lowF2 = 2131231527;
        public static int lowG2 = 2131231528;
        public static int lowH2 = 2131231529;
        public static int lowI2 = 2131231571;
        public static int lowJ2 = 2131231572;
        public static int lowK2 = 2131231573;
        public static int lowL2 = 2131231574;
        public static int lowM2 = 2131231575;
        public static int lowN2 = 2131231576;
        public static int lowO2 = 2131231577;
        public static int lowP2 = 2131231578;
        public static int lowQ2 = 2131231579;
        public static int lowR2 = 2131231580;
        public static int lowS2 = 2131231581;
        public static int lowT2 = 2131231582;
        public static int lowU2 = 2131231583;
        public static int lowV2 = 2131231584;
        public static int lowW2 = 2131231585;
        public static int lowX2 = 2131231586;
        public static int lowY2 = 2131231587;
        public static int lowZ2 = 2131231588;
        public static int upA2 = 2131231589;
        public static int upB2 = 2131231590;
        public static int upC2 = 2131231591;
        public static int upD2 = 2131231592;
        public static int upE2 = 2131231593;
        public static int upF2 = 2131231594;
        public static int upG2 = 2131231595;
        public static int upH2 = 2131231596;
        public static int upI2 = 2131231597;
        public static int upJ2 = 2131231598;
        public static int upK2 = 2131231599;
        public static int upL2 = 2131231600;
        public static int upM2 = 2131231601;
        public static int upN2 = 2131231602;
        public static int upO2 = 2131231603;
        public static int upP2 = 2131231604;
        public static int upQ2 = 2131231605;
        public static int upR2 = 2131231606;
        public static int upS2 = 2131231607;
        public static int upT2 = 2131231608;
        public static int upU2 = 2131231609;
        public static int upV2 = 2131231610;
        public static int upW2 = 2131231611;
        public static int upX2 = 2131231612;
        public static int upY2 = 2131231613;
        public static int upZ2 = 2131231614;
        /**
         * The class ends with a short tail. lowC3 is 2131231617 and lowD3 is 2131231621, so values
         * 2131231618 to 2131231620 are not named here.
         */
        public static int lowA3 = 2131231615;
        public static int lowB3 = 2131231616;
        public static int lowC3 = 2131231617;
        public static int lowD3 = 2131231621;
        public static int lowE3 = 2131231622;
    }

    /**
     * Two font entries with consecutive values, 2131296256 and 2131296257.
     */
    public static final class Font {
        public static int lowA = 2131296256;
        public static int lowB = 2131296257;
    }

    /**
     * Six hundred and eighty-four layout entries, by far the largest group. Values rise strictly
     * in declaration order, so any two fields can be compared by value to learn their declared
     * order, but gaps are common. Adding a field means choosing a value that is not already used
     * here, because nothing in the class checks for duplicates.
     */
    public static final class Layout {
        /**
         * lowA is 2131427409, and the next field, lowB, is 2131427427. The run structure therefore
         * starts with isolated values before settling into long consecutive stretches.
         */
        public static int lowA = 2131427409;
        public static int lowB = 2131427427;
        public static int lowC = 2131427428;
        public static int lowD = 2131427432;
        public static int lowE = 2131427441;
        public static int lowF = 2131427442;
        public static int lowG = 2131427450;
        public static int lowH = 2131427451;
        public static int lowI = 2131427452;
        public static int lowJ = 2131427453;
        public static int lowK = 2131427454;
        public static int lowL = 2131427455;
        public static int lowM = 2131427456;
        public static int lowN = 2131427461;
        public static int lowO = 2131427462;
        public static int lowP = 2131427463;
        public static int lowQ = 2131427464;
        public static int lowR = 2131427465;
        public static int lowS = 2131427466;
        public static int lowT = 2131427467;
        public static int lowU = 2131427468;
        public static int lowV = 2131427472;
        public static int lowW = 2131427478;
        public static int lowX = 2131427479;
        public static int lowY = 2131427489;
        public static int lowZ = 2131427490;
        /**
         * From upA here, at 2131427491, to upG0, at 2131427549, every adjacent pair differs by
         * exactly one. That gives 59 consecutive values across the suffix change at lowA0.
         */
        public static int upA = 2131427491;
        public static int upB = 2131427492;
        public static int upC = 2131427493;
        public static int upD = 2131427494;
        public static int upE = 2131427495;
        public static int upF = 2131427496;
        public static int upG = 2131427497;
        public static int upH = 2131427498;
        public static int upI = 2131427499;
        public static int upJ = 2131427500;
        public static int upK = 2131427501;
        public static int upL = 2131427502;
        public static int upM = 2131427503;
        public static int upN = 2131427504;
        public static int upO = 2131427505;
        public static int upP = 2131427506;
        public static int upQ = 2131427507;
        public static int upR = 2131427508;
        public static int upS = 2131427509;
        public static int upT = 2131427510;
        public static int upU = 2131427511;
        public static int upV = 2131427512;
        public static int upW = 2131427513;
        public static int upX = 2131427514;
        public static int upY = 2131427515;
        public static int upZ = 2131427516;
        public static int lowA0 = 2131427517;
        public static int lowB0 = 2131427518;
        public static int lowC0 = 2131427519;
        public static int lowD0 = 2131427520;
        public static int lowE0 = 2131427521;
        public static int lowF0 = 2131427522;
        public static int lowG0 = 2131427523;
        public static int lowH0 = 2131427524;
        public static int lowI0 = 2131427525;
        public static int lowJ0 = 2131427526;
        public static int lowK0 = 2131427527;
        public static int lowL0 = 2131427528;
        public static int lowM0 = 2131427529;
        public static int lowN0 = 2131427530;
        public static int lowO0 = 2131427531;
        public static int lowP0 = 2131427532;
        public static int lowQ0 = 2131427533;
        public static int lowR0 = 2131427534;
        public static int lowS0 = 2131427535;
        public static int lowT0 = 2131427536;
        public static int lowU0 = 2131427537;
        public static int lowV0 = 2131427538;
        public static int lowW0 = 2131427539;
        public static int lowX0 = 2131427540;
        public static int lowY0 = 2131427541;
        public static int lowZ0 = 2131427542;
        public static int upA0 = 2131427543;
        public static int upB0 = 2131427544;
        public static int upC0 = 2131427545;
        public static int upD0 = 2131427546;
        public static int upE0 = 2131427547;
        public static int upF0 = 2131427548;
        public static int upG0 = 2131427549;
        /**
         * This value breaks the previous run. upG0 is 2131427549, and upH0 is 2131427557.
         */
        public static int upH0 = 2131427557;
        /**
         * A new consecutive stretch starts here. upI0 through lowS1 cover 2131427588 to
         * 2131427624.
         */
        public static int upI0 = 2131427588;
        public static int upJ0 = 2131427589;
        public static int upK0 = 2131427590;
        public static int upL0 = 2131427591;
        public static int upM0 = 2131427592;
        public static int upN0 = 2131427593;
        public static int upO0 = 2131427594;
        public static int upP0 = 2131427595;
        public static int upQ0 = 2131427596;
        public static int upR0 = 2131427597;
        public static int upS0 = 2131427598;
        public static int upT0 = 2131427599;
        public static int upU0 = 2131427600;
        public static int upV0 = 2131427601;
        public static int upW0 = 2131427602;
        public static int upX0 = 2131427603;
        public static int upY0 = 2131427604;
        public static int upZ0 = 2131427605;
        public static int lowA1 = 2131427606;
        public static int lowB1 = 2131427607;
        public static int lowC1 = 2131427608;
        public static int lowD1 = 2131427609;
        public static int lowE1 = 2131427610;
        public static int lowF1 = 2131427611;
        public static int lowG1 = 2131427612;
        public static int lowH1 = 2131427613;
        public static int lowI1 = 2131427614;
        public static int lowJ1 = 2131427615;
        public static int lowK1 = 2131427616;
        public static int lowL1 = 2131427617;
        public static int lowM1 = 2131427618;
        public static int lowN1 = 2131427619;
        public static int lowO1 = 2131427620;
        public static int lowP1 = 2131427621;
        public static int lowQ1 = 2131427622;
        public static int lowR1 = 2131427623;
        public static int lowS1 = 2131427624;
        /**
         * Values become sparse for a while. lowT1 is 2131427637, lowW1 is 2131427645, lowX1 is
         * 2131427674 and upY1 is 2131427803. Fields in this region have no fixed spacing.
         */
        public static int lowT1 = 2131427637;
        public static int lowU1 = 2131427638;
        public static int lowV1 = 2131427639;
        public static int lowW1 = 2131427645;
        public static int lowX1 = 2131427674;
        public static int lowY1 = 2131427692;
        public static int lowZ1 = 2131427693;
        public static int upA1 = 2131427694;
        public static int upB1 = 2131427703;
        public static int upC1 = 2131427714;
        public static int upD1 = 2131427715;
        public static int upE1 = 2131427723;
        public static int upF1 = 2131427724;
        public static int upG1 = 2131427725;
        public static int upH1 = 2131427726;
        public static int upI1 = 2131427727;
        public static int upJ1 = 2131427728;
        public static int upK1 = 2131427729;
        public static int upL1 = 2131427730;
        public static int upM1 = 2131427731;
        public static int upN1 = 2131427732;
        public static int upO1 = 2131427733;
        public static int upP1 = 2131427734;
        public static int upQ1 = 2131427735;
        public static int upR1 = 2131427736;
        public static int upS1 = 2131427737;
        public static int upT1 = 2131427749;
        public static int upU1 = 2131427750;
        public static int upV1 = 2131427751;
        public static int upW1 = 2131427752;
        public static int upX1 = 2131427753;
        public static int upY1 = 2131427803;
        public static int upZ1 = 2131427824;
        public static int lowA2 = 2131427825;
        public static int lowB2 = 2131427826;
        public static int lowC2 = 2131427827;
        public static int lowD2 = 2131427828;
        public static int lowE2 = 2131427829;
        public static int lowF2 = 2131427830;
        public static int lowG2 = 2131427831;
        public static int lowH2 = 2131427834;
        public static int lowI2 = 2131427835;
        public static int lowJ2 = 2131427836;
        public static int lowK2 = 2131427837;
        public static int lowL2 = 2131427839;
        public static int lowM2 = 2131427840;
        public static int lowN2 = 2131427841;
        public static int lowO2 = 2131427842;
        public static int lowP2 = 2131427843;
        public static int lowQ2 = 2131427844;
        public static int lowR2 = 2131427846;
        public static int lowS2 = 2131427847;
        public static int lowT2 = 2131427848;
        public static int lowU2 = 2131427849;
        public static int lowV2 = 2131427850;
        public static int lowW2 = 2131427851;
        public static int lowX2 = 2131427860;
        public static int lowY2 = 2131427865;
        public static int lowZ2 = 2131427866;
        /**
         * From upE2 at 2131427896 onward, long runs dominate again. For example, upK2 to lowE4
         * cover 2131427919 to 2131427991 with no gap.
         */
        public static int upA2 = 2131427867;
        public static int upB2 = 2131427868;
        public static int upC2 = 2131427874;
        public static int upD2 = 2131427895;
        public static int upE2 = 2131427896;
        public static int upF2 = 2131427897;
        public static int upG2 = 2131427898;
        public static int upH2 = 2131427901;
        public static int upI2 = 2131427909;
        public static int upJ2 = 2131427910;
        public static int upK2 = 2131427919;
        public static int upL2 = 2131427920;
        public static int upM2 = 2131427921;
        public static int upN2 = 2131427922;
        public static int upO2 = 2131427923;
        public static int upP2 = 2131427924;
        public static int upQ2 = 2131427925;
        public static int upR2 = 2131427926;
        public static int upS2 = 2131427927;
        public static int upT2 = 2131427928;
        public static int upU2 = 2131427929;
        public static int upV2 = 2131427930;
        public static int upW2 = 2131427931;
        public static int upX2 = 2131427932;
        public static int upY2 = 2131427933;
        public static int upZ2 = 2131427934;
        public static int lowA3 = 2131427935;
        public static int lowB3 = 2131427936;
        public static int lowC3 = 2131427937;
        public static int lowD3 = 2131427938;
        public static int lowE3 = 2131427939;
        public static int lowF3 = 2131427940;
        public static int lowG3 = 2131427941;
        public static int lowH3 = 2131427942;
        public static int lowI3 = 2131427943;
        public static int lowJ3 = 2131427944;
        public static int lowK3 = 2131427945;
        public static int lowL3 = 2131427946;
        public static int lowM3 = 2131427947;
        public static int lowN3 = 2131427948;
        public static int lowO3 = 2131427949;
        public static int lowP3 = 2131427950;
        public static int lowQ3 = 2131427951;
        public static int lowR3 = 2131427952;
        public static int lowS3 = 2131427953;
        public static int lowT3 = 2131427954;
        public static int lowU3 = 2131427955;
        public static int lowV3 = 2131427956;
        public static int lowW3 = 2131427957;
        public static int lowX3 = 2131427958;
        public static int lowY3 = 2131427959;
        public static int lowZ3 = 2131427960;
        public static int upA3 = 2131427961;
        public static int upB3 = 2131427962;
        public static int upC3 = 2131427963;
        public static int upD3 = 2131427964;
        public static int upE3 = 2131427965;
        public static int upF3 = 2131427966;
        public static int upG3 = 2131427967;
        public static int upH3 = 2131427968;
        public static int upI3 = 2131427969;
        public static int upJ3 = 2131427970;
        public static int upK3 = 2131427971;
        public static int upL3 = 2131427972;
        public static int upM3 = 2131427973;
        public static int upN3 = 2131427974;
        public static int upO3 = 2131427975;
        public static int upP3 = 2131427976;
        public static int upQ3 = 2131427977;
        public static int upR3 = 2131427978;
        public static int upS3 = 2131427979;
        public static int upT3 = 2131427980;
        public static int upU3 = 2131427981;
        public static int upV3 = 2131427982;
        public static int upW3 = 2131427983;
        public static int upX3 = 2131427984;
        public static int upY3 = 2131427985;
        public static int upZ3 = 2131427986;
        public static int lowA4 = 2131427987;
        public static int lowB4 = 2131427988;
        public static int lowC4 = 2131427989;
        public static int lowD4 = 2131427990;
        public static int lowE4 = 2131427991;
        /**
         * lowF4 is 2131427993, which skips 2131427992 that follows lowE4. lowI4 then jumps to
         * 2131428008.
         */
        public static int lowF4 = 2131427993;
        public static int lowG4 = 2131427994;
        public static int lowH4 = 2131427995;
        public static int lowI4 = 2131428008;
        public static int lowJ4 = 2131428009;
        public static int lowK4 = 2131428010;
        public static int lowL4 = 2131428011;
        public static int lowM4 = 2131428012;
        public static int lowN4 = 2131428013;
        public static int lowO4 = 2131428014;
        public static int lowP4 = 2131428015;
        public static int lowQ4 = 2131428016;
        public static int lowR4 = 2131428019;
        public static int lowS4 = 2131428020;
        public static int lowT4 = 2131428021;
        public static int lowU4 = 2131428022;
        public static int lowV4 = 2131428023;
        public static int lowW4 = 2131428024;
        public static int lowX4 = 2131428025;
        public static int lowY4 = 2131428026;
        public static int lowZ4 = 2131428027;
        public static int upA4 = 2131428028;
        public static int upB4 = 2131428029;
        public static int upC4 = 2131428030;
        public static int upD4 = 2131428031;
        public static int upE4 = 2131428032;
        public static int upF4 = 2131428033;
        public static int upG4 = 2131428034;
        public static int upH4 = 2131428035;
        public static int upI4 = 2131428036;
        public static int upJ4 = 2131428037;
        public static int upK4 = 2131428038;
        public static int upL4 = 2131428039;
        public static int upM4 = 2131428040;
        public static int upN4 = 2131428041;
        public static int upO4 = 2131428042;
        public static int upP4 = 2131428043;
        public static int upQ4 = 2131428044;
        public static int upR4 = 2131428045;
        public static int upS4 = 2131428046;
        public static int upT4 = 2131428047;
        public static int upU4 = 2131428048;
        public static int upV4 = 2131428049;
        public static int upW4 = 2131428050;
        public static int upX4 = 2131428051;
        public static int upY4 = 2131428052;
        public static int upZ4 = 2131428053;
        public static int lowA5 = 2131428054;
        public static int lowB5 = 2131428055;
        public static int lowC5 = 2131428056;
        public static int lowD5 = 2131428057;
        public static int lowE5 = 2131428058;
        public static int lowF5 = 2131428059;
        public static int lowG5 = 2131428060;
        public static int lowH5 = 2131428061;
        public static int lowI5 = 2131428062;
        public static int lowJ5 = 2131428063;
        public static int lowK5 = 2131428064;
        public static int lowL5 = 2131428065;
        public static int lowM5 = 2131428066;
        public static int lowN5 = 2131428067;
        public static int lowO5 = 2131428068;
        public static int lowP5 = 2131428069;
        public static int lowQ5 = 2131428070;
        public static int lowR5 = 2131428074;
        public static int lowS5 = 2131428075;
        public static int lowT5 = 2131428076;
        public static int lowU5 = 2131428077;
        public static int lowV5 = 2131428078;
        public static int lowW5 = 2131428079;
        public static int lowX5 = 2131428080;
        public static int lowY5 = 2131428081;
        public static int lowZ5 = 2131428082;
        public static int upA5 = 2131428083;
        public static int upB5 = 2131428084;
        public static int upC5 = 2131428085;
        public static int upD5 = 2131428086;
        public static int upE5 = 2131428087;
        public static int upF5 = 2131428088;
        public static int upG5 = 2131428089;
        public static int upH5 = 2131428090;
        public static int upI5 = 2131428091;
        public static int upJ5 = 2131428092;
        public static int upK5 = 2131428093;
        public static int upL5 = 2131428094;
        public static int upM5 = 2131428095;
        public static int upN5 = 2131428096;
        public static int upO5 = 2131428097;
        public static int upP5 = 2131428098;
        public static int upQ5 = 2131428099;
        public static int upR5 = 2131428100;
        public static int upS5 = 2131428101;
        public static int upT5 = 2131428102;
        public static int upU5 = 2131428103;
        public static int upV5 = 2131428104;
        public static int upW5 = 2131428105;
        public static int upX5 = 2131428106;
        /**
         * After upX5 at 2131428106, the values thin out. upY5 is 2131428140, and lowV6 is
         * 2131428311.
         */
        public static int upY5 = 2131428140;
        public static int upZ5 = 2131428141;
        public static int lowA6 = 2131428143;
        public static int lowB6 = 2131428149;
        public static int lowC6 = 2131428150;
        public static int lowD6 = 2131428156;
        public static int lowE6 = 2131428157;
        public static int lowF6 = 2131428158;
        public static int lowG6 = 2131428159;
        public static int lowH6 = 2131428160;
        public static int lowI6 = 2131428161;
        public static int lowJ6 = 2131428162;
        public static int lowK6 = 2131428163;
        public static int lowL6 = 2131428164;
        public static int lowM6 = 2131428165;
        public static int lowN6 = 2131428166;
        public static int lowO6 = 2131428167;
        public static int lowP6 = 2131428168;
        public static int lowQ6 = 2131428169;
        public static int lowR6 = 2131428171;
        public static int lowS6 = 2131428172;
        public static int lowT6 = 2131428175;
        public static int lowU6 = 2131428177;
        public static int lowV6 = 2131428311;
        public static int lowW6 = 2131428317;
        public static int lowX6 = 2131428322;
        public static int lowY6 = 2131428323;
        public static int lowZ6 = 2131428324;
        public static int upA6 = 2131428325;
        public static int upB6 = 2131428328;
        public static int upC6 = 2131428329;
        public static int upD6 = 2131428333;
        public static int upE6 = 2131428334;
        public static int upF6 = 2131428354;
        public static int upG6 = 2131428355;
        public static int upH6 = 2131428376;
        public static int upI6 = 2131428378;
        public static int upJ6 = 2131428379;
        public static int upK6 = 2131428380;
        public static int upL6 = 2131428381;
        public static int upM6 = 2131428382;
        public static int upN6 = 2131428383;
        public static int upO6 = 2131428384;
        public static int upP6 = 2131428385;
        public static int upQ6 = 2131428386;
        public static int upR6 = 2131428387;
        public static int upS6 = 2131428388;
        public static int upT6 = 2131428389;
        public static int upU6 = 2131428390;
        public static int upV6 = 2131428391;
        public static int upW6 = 2131428392;
        public static int upX6 = 2131428393;
        public static int upY6 = 2131428394;
        public static int upZ6 = 2131428395;
        public static int lowA7 = 2131428396;
        public static int lowB7 = 2131428397;
        public static int lowC7 = 2131428398;
        public static int lowD7 = 2131428399;
        public static int lowE7 = 2131428400;
        public static int lowF7 = 2131428401;
        public static int lowG7 = 2131428402;
        public static int lowH7 = 2131428403;
        public static int lowI7 = 2131428404;
        public static int lowJ7 = 2131428405;
        public static int lowK7 = 2131428406;
        public static int lowL7 = 2131428407;
        public static int lowM7 = 2131428410;
        public static int lowN7 = 2131428412;
        public static int lowO7 = 2131428413;
        public static int lowP7 = 2131428417;
        public static int lowQ7 = 2131428418;
        public static int lowR7 = 2131428419;
        public static int lowS7 = 2131428430;
        public static int lowT7 = 2131428435;
        public static int lowU7 = 2131428436;
        public static int lowV7 = 2131428437;
        public static int lowW7 = 2131428438;
        public static int lowX7 = 2131428439;
        public static int lowY7 = 2131428440;
        public static int lowZ7 = 2131428441;
        public static int upA7 = 2131428449;
        public static int upB7 = 2131428452;
        public static int upC7 = 2131428453;
        public static int upD7 = 2131428454;
        public static int upE7 = 2131428455;
        public static int upF7 = 2131428472;
        public static int upG7 = 2131428473;
        public static int upH7 = 2131428476;
        public static int upI7 = 2131428477;
        public static int upJ7 = 2131428489;
        public static int upK7 = 2131428532;
        public static int upL7 = 2131428534;
        public static int upM7 = 2131428535;
        public static int upN7 = 2131428550;
        public static int upO7 = 2131428553;
        public static int upP7 = 2131428554;
        public static int upQ7 = 2131428564;
        public static int upR7 = 2131428565;
        public static int upS7 = 2131428566;
        public static int upT7 = 2131428576;
        /**
         * This field starts the longest consecutive run in the class. From upU7 at 2131428601 to
         * upAb at 2131428789, each field is exactly one more than the previous one.
         */
        public static int upU7 = 2131428601;
        public static int upV7 = 2131428602;
        public static int upW7 = 2131428603;
        public static int upX7 = 2131428604;
        public static int upY7 = 2131428605;
        public static int upZ7 = 2131428606;
        public static int lowA8 = 2131428607;
        public static int lowB8 = 2131428608;
        public static int lowC8 = 2131428609;
        public static int lowD8 = 2131428610;
        public static int lowE8 = 2131428611;
        public static int lowF8 = 2131428612;
        public static int lowG8 = 2131428613;
        public static int lowH8 = 2131428614;
        public static int lowI8 = 2131428615;
        public static int lowJ8 = 2131428616;
        public static int lowK8 = 2131428617;
        public static int lowL8 = 2131428618;
        public static int lowM8 = 2131428619;
        public static int lowN8 = 2131428620;
        public static int lowO8 = 2131428621;
        public static int lowP8 = 2131428622;
        public static int lowQ8 = 2131428623;
        public static int lowR8 = 2131428624;
        public static int lowS8 = 2131428625;
        public static int lowT8 = 2131428626;
        public static int lowU8 = 2131428627;
        public static int lowV8 = 2131428628;
        public static int lowW8 = 2131428629;
        public static int lowX8 = 2131428630;
        public static int lowY8 = 2131428631;
        public static int lowZ8 = 2131428632;
        public static int upA8 = 2131428633;
        public static int upB8 = 2131428634;
        public static int upC8 = 2131428635;
        public static int upD8 = 2131428636;
        public static int upE8 = 2131428637;
        public static int upF8 = 2131428638;
        public static int upG8 = 2131428639;
        public static int upH8 = 2131428640;
        public static int upI8 = 2131428641;
        public static int upJ8 = 2131428642;
        public static int upK8 = 2131428643;
        public static int upL8 = 2131428644;
        public static int upM8 = 2131428645;
        public static int upN8 = 2131428646;
        public static int upO8 = 2131428647;
        public static int upP8 = 2131428648;
        public static int upQ8 = 2131428649;
        public static int upR8 = 2131428650;
        public static int upS8 = 2131428651;
        public static int upT8 = 2131428652;
        public static int upU8 = 2131428653;
        public static int upV8 = 2131428654;
        public static int upW8 = 2131428655;
        public static int upX8 = 2131428656;
        public static int upY8 = 2131428657;
        public static int upZ8 = 2131428658;
        public static int lowA9 = 2131428659;
        public static int lowB9 = 2131428660;
        public static int lowC9 = 2131428661;
        public static int lowD9 = 2131428662;
        public static int lowE9 = 2131428663;
        public static int lowF9 = 2131428664;
        public static int lowG9 = 2131428665;
        public static int lowH9 = 2131428666;
        public static int lowI9 = 2131428667;
        public static int lowJ9 = 2131428668;
        public static int lowK9 = 2131428669;
        public static int lowL9 = 2131428670;
        public static int lowM9 = 2131428671;
        public static int lowN9 = 2131428672;
        public static int lowO9 = 2131428673;
        public static int lowP9 = 2131428674;
        public static int lowQ9 = 2131428675;
        public static int lowR9 = 2131428676;
        public static int lowS9 = 2131428677;
        public static int lowT9 = 2131428678;
        public static int lowU9 = 2131428679;
        public static int lowV9 = 2131428680;
        public static int lowW9 = 2131428681;
        public static int lowX9 = 2131428682;
        public static int lowY9 = 2131428683;
        public static int lowZ9 = 2131428684;
        public static int upA9 = 2131428685;
        public static int upB9 = 2131428686;
        public static int upC9 = 2131428687;
        public static int upD9 = 2131428688;
        public static int upE9 = 2131428689;
        public static int upF9 = 2131428690;
        public static int upG9 = 2131428691;
        public static int upH9 = 2131428692;
        public static int upI9 = 2131428693;
        public static int upJ9 = 2131428694;
        public static int upK9 = 2131428695;
        public static int upL9 = 2131428696;
        public static int upM9 = 2131428697;
        public static int upN9 = 2131428698;
        public static int upO9 = 2131428699;
        public static int upP9 = 2131428700;
        public static int upQ9 = 2131428701;
        public static int upR9 = 2131428702;
        public static int upS9 = 2131428703;
        public static int upT9 = 2131428704;
        public static int upU9 = 2131428705;
        public static int upV9 = 2131428706;
        public static int upW9 = 2131428707;
        public static int upX9 = 2131428708;
        public static int upY9 = 2131428709;
        public static int upZ9 = 2131428710;
        public static int lowAa = 2131428711;
        public static int lowBa = 2131428712;
        public static int lowCa = 2131428713;
        public static int lowDa = 2131428714;
        public static int lowEa = 2131428715;
        public static int lowFa = 2131428716;
        public static int lowGa = 2131428717;
        public static int lowHa = 2131428718;
        public static int lowIa = 2131428719;
        public static int lowJa = 2131428720;
        public static int lowKa = 2131428721;
        public static int lowLa = 2131428722;
        public static int lowMa = 2131428723;
        public static int lowNa = 2131428724;
        public static int lowOa = 2131428725;
        public static int lowPa = 2131428726;
        public static int lowQa = 2131428727;
        public static int lowRa = 2131428728;
        public static int lowSa = 2131428729;
        public static int lowTa = 2131428730;
        public static int lowUa = 2131428731;
        public static int lowVa = 2131428732;
        public static int lowWa = 2131428733;
        public static int lowXa = 2131428734;
        public static int lowYa = 2131428735;
        public static int lowZa = 2131428736;
        public static int upAa = 2131428737;
        public static int upBa = 2131428738;
        public static int upCa = 2131428739;
        public static int upDa = 2131428740;
        public static int upEa = 2131428741;
        public static int upFa = 2131428742;
        public static int upGa = 2131428743;
        public static int upHa = 2131428744;
        public static int upIa = 2131428745;
        public static int upJa = 2131428746;
        public static int upKa = 2131428747;
        public static int upLa = 2131428748;
        public static int upMa = 2131428749;
        public static int upNa = 2131428750;
        public static int upOa = 2131428751;
        public static int upPa = 2131428752;
        public static int upQa = 2131428753;
        public static int upRa = 2131428754;
        public static int upSa = 2131428755;
        public static int upTa = 2131428756;
        public static int upUa = 2131428757;
        public static int upVa = 2131428758;
        public static int upWa = 2131428759;
        public static int upXa = 2131428760;
        public static int upYa = 2131428761;
        public static int upZa = 2131428762;
        public static int lowAb = 2131428763;
        public static int lowBb = 2131428764;
        public static int lowCb = 2131428765;
        public static int lowDb = 2131428766;
        public static int lowEb = 2131428767;
        public static int lowFb = 2131428768;
        public static int lowGb = 2131428769;
        public static int lowHb = 2131428770;
        public static int lowIb = 2131428771;
        public static int lowJb = 2131428772;
        public static int lowKb = 2131428773;
        public static int lowLb = 2131428774;
        public static int lowMb = 2131428775;
        public static int lowNb = 2131428776;
        public static int lowOb = 2131428777;
        public static int lowPb = 2131428778;
        public static int lowQb = 2131428779;
        public static int lowRb = 2131428780;
        public static int lowSb = 2131428781;
        public static int lowTb = 2131428782;
        public static int lowUb = 2131428783;
        public static int lowVb = 2131428784;
        public static int lowWb = 2131428785;
        public static int lowXb = 2131428786;
        public static int lowYb = 2131428787;
        public static int lowZb = 2131428788;
        public static int upAb = 2131428789;
        /**
         * The long run ends with a gap here. upAb is 2131428789, and upBb is 2131428796.
         */
        public static int upBb = 2131428796;
        public static int upCb = 2131428797;
        public static int upDb = 2131428798;
        public static int upEb = 2131428799;
        public static int upFb = 2131428800;
        public static int upGb = 2131428801;
        public static int upHb = 2131428802;
        public static int upIb = 2131428803;
        public static int upJb = 2131428804;
        public static int upKb = 2131428805;
        public static int upLb = 2131428806;
        public static int upMb = 2131428807;
        public static int upNb = 2131428808;
        public static int upOb = 2131428809;
        public static int upPb = 2131428810;
        public static int upQb = 2131428811;
        public static int upRb = 2131428812;
        public static int upSb = 2131428813;
        public static int upTb = 2131428814;
        public static int upUb = 2131428815;
        public static int upVb = 2131428816;
        public static int upWb = 2131428817;
        public static int upXb = 2131428821;
        public static int upYb = 2131428822;
        public static int upZb = 2131428823;
        public static int lowAc = 2131428824;
        public static int lowBc = 2131428825;
        public static int lowCc = 2131428826;
        public static int lowDc = 2131428827;
        /**
         * The class ends with isolated values. lowDc is 2131428827, followed by 2131428837,
         * 2131428841, 2131428850 and 2131428851.
         */
        public static int lowEc = 2131428837;
        public static int lowFc = 2131428841;
        public static int lowGc = 2131428850;
        public static int lowHc = 2131428851;
    }

    /**
     * Eleven menu entries. lowC through lowG are consecutive, 2131492878 to 2131492882, and the
     * last three, lowI to lowK, are consecutive from 2131492980.
     */
    public static final class Menu {
        public static int lowA = 2131492871;
        public static int lowB = 2131492874;
        public static int lowC = 2131492878;
        public static int lowD = 2131492879;
        public static int lowE = 2131492880;
        public static int lowF = 2131492881;
        public static int lowG = 2131492882;
        public static int lowH = 2131492953;
        public static int lowI = 2131492980;
        public static int lowJ = 2131492981;
        public static int lowK = 2131492982;
    }

    /**
     * One hundred and three mipmap entries. Unlike most groups, declaration order does not follow
     * value order. The fields alternate between an unsuffixed name in one range and a suffixed
     * name in a higher range, so sorting by position and sorting by value give different
     * sequences.
     */
    public static final class Mipmap {
        /**
         * lowA, lowB and lowC, 2131623964 to 2131623966, sit in the lower range. The suffixed
         * fields interleaved from the next line on hold values from 2131624050 upward.
         */
        public static int lowA = 2131623964;
        public static int lowB = 2131623965;
        public static int lowC = 2131623966;
        /**
         * This value is 2131624052, far above lowC on the previous line at 2131623966 and lowD on
         * the next line at 2131623967. Fields from the two ranges alternate down the class, but
         * each range is still increasing within itself.
         */
        public static int lowC0 = 2131624052;
        public static int lowD = 2131623967;
        public static int lowD0 = 2131624053;
        public static int lowE = 2131623968;
        public static int lowE0 = 2131624054;
        public static int lowF = 2131623969;
        public static int lowF0 = 2131624055;
        public static int lowG = 2131623970;
        public static int lowG0 = 2131624057;
        public static int lowH = 2131623971;
        public static int lowH0 = 2131624058;
        public static int lowI = 2131623972;
        public static int lowI0 = 2131624061;
        public static int lowJ = 2131623973;
        public static int lowJ0 = 2131624062;
        public static int lowK = 2131623974;
        public static int lowK0 = 2131624063;
        public static int lowL = 2131623975;
        public static int lowL0 = 2131624064;
        public static int lowM = 2131623976;
        public static int lowM0 = 2131624065;
        public static int lowN = 2131623977;
        public static int lowN0 = 2131624066;
        public static int lowO = 2131623978;
        public static int lowO0 = 2131624067;
        public static int lowP = 2131623979;
        public static int lowP0 = 2131624068;
        public static int lowQ = 2131623980;
        public static int lowQ0 = 2131624069;
        public static int lowR = 2131623981;
        public static int lowR0 = 2131624149;
        public static int lowS = 2131623982;
        public static int lowS0 = 2131624150;
        /**
         * The lower range has a gap here. lowS is 2131623982 and lowT is 2131624005. upE at
         * 2131624016 is then followed by upF at 2131624029.
         */
        public static int lowT = 2131624005;
        public static int lowT0 = 2131624213;
        public static int lowU = 2131624006;
        public static int lowU0 = 2131624230;
        public static int lowV = 2131624007;
        public static int lowV0 = 2131624231;
        public static int lowW = 2131624008;
        public static int lowW0 = 2131624232;
        public static int lowX = 2131624009;
        public static int lowX0 = 2131624233;
        public static int lowY = 2131624010;
        public static int lowY0 = 2131624234;
        public static int lowZ = 2131624011;
        public static int lowZ0 = 2131624235;
        public static int upA = 2131624012;
        public static int upA0 = 2131624236;
        public static int upB = 2131624013;
        public static int upB0 = 2131624237;
        public static int upC = 2131624014;
        public static int upC0 = 2131624238;
        public static int upD = 2131624015;
        public static int upD0 = 2131624239;
        public static int upE = 2131624016;
        public static int upE0 = 2131624240;
        public static int upF = 2131624029;
        public static int upF0 = 2131624241;
        public static int upG = 2131624030;
        public static int upG0 = 2131624242;
        public static int upH = 2131624031;
        public static int upH0 = 2131624243;
        public static int upI = 2131624032;
        public static int upI0 = 2131624244;
        public static int upJ = 2131624033;
        public static int upJ0 = 2131624245;
        public static int upK = 2131624034;
        public static int upK0 = 2131624246;
        public static int upL = 2131624035;
        public static int upL0 = 2131624247;
        public static int upM = 2131624036;
        public static int upM0 = 2131624248;
        public static int upN = 2131624037;
        public static int upN0 = 2131624249;
        public static int upO = 2131624038;
        public static int upO0 = 2131624250;
        public static int upP = 2131624039;
        public static int upP0 = 2131624251;
        public static int upQ = 2131624040;
        public static int upQ0 = 2131624252;
        public static int upR = 2131624041;
        public static int upR0 = 2131624253;
        public static int upS = 2131624042;
        public static int upS0 = 2131624254;
        public static int upT = 2131624043;
        public static int upT0 = 2131624255;
        public static int upU = 2131624044;
        public static int upU0 = 2131624256;
        public static int upV = 2131624045;
        public static int upV0 = 2131624257;
        public static int upW = 2131624046;
        public static int upW0 = 2131624258;
        public static int upX = 2131624047;
        public static int upX0 = 2131624259;
        public static int upY = 2131624048;
        public static int upY0 = 2131624263;
        /**
         * The lower range ends with upZ at 2131624049. lowA0 and lowB0, declared last, continue it
         * at 2131624050 and 2131624051, directly below lowC0 at 2131624052. In value order they
         * therefore precede all the other suffixed fields, even though they are declared after
         * them.
         */
        public static int upZ = 2131624049;
        public static int lowA0 = 2131624050;
        public static int lowB0 = 2131624051;
    }

    /**
     * Single navigation entry. Its value, 2131886086, is larger than those of Plurals and Raw,
     * which are declared after it. The order of the nested classes in the source does not follow
     * the order of their values.
     */
    public static final class Navigation {
        public static int lowA = 2131886086;
    }

    /**
     * Single plurals entry. Its value, 2131755008, lies between the Mipmap values and the Raw
     * value.
     */
    public static final class Plurals {
        public static int lowA = 2131755008;
    }

    /**
     * Single raw entry, 2131820547.
     */
    public static final class Raw {
        public static int lowA = 2131820547;
    }

    /**
     * Three hundred and thirty-seven string entries, the second largest group after Layout. Values
     * rise in declaration order with frequent single skips, such as lowM to lowN, which goes from
     * 2131951655 to 2131951657. Callers must use names, never arithmetic on values.
     */
    public static final class Str {
        public static int lowA = 2131951643;
        public static int lowB = 2131951644;
        public static int lowC = 2131951645;
        public static int lowD = 2131951646;
        public static int lowE = 2131951647;
        public static int lowF = 2131951648;
        public static int lowG = 2131951649;
        public static int lowH = 2131951650;
        public static int lowI = 2131951651;
        public static int lowJ = 2131951652;
        public static int lowK = 2131951653;
        public static int lowL = 2131951654;
        public static int lowM = 2131951655;
        public static int lowN = 2131951657;
        public static int lowO = 2131951658;
        public static int lowP = 2131951659;
        public static int lowQ = 2131951660;
        public static int lowR = 2131951661;
        public static int lowS = 2131951662;
        public static int lowT = 2131951663;
        public static int lowU = 2131951664;
        public static int lowV = 2131951666;
        public static int lowW = 2131951667;
        public static int lowX = 2131951668;
        public static int lowY = 2131951669;
        public static int lowZ = 2131951670;
        public static int upA = 2131951671;
        public static int upB = 2131951672;
        public static int upC = 2131951673;
        /**
         * This field follows a gap. upC is 2131951673 and upD is 2131951687, and upH then stands
         * alone at 2131951728.
         */
        public static int upD = 2131951687;
        public static int upE = 2131951688;
        public static int upF = 2131951689;
        public static int upG = 2131951690;
        public static int upH = 2131951728;
        public static int upI = 2131951737;
        public static int upJ = 2131951738;
        public static int upK = 2131951739;
        public static int upL = 2131951740;
        public static int upM = 2131951741;
        public static int upN = 2131951742;
        public static int upO = 2131951743;
        public static int upP = 2131951744;
        public static int upQ = 2131951745;
        public static int upR = 2131951746;
        public static int upS = 2131951747;
        public static int upT = 2131951748;
        public static int upU = 2131951752;
        public static int upV = 2131951753;
        public static int upW = 2131951754;
        public static int upX = 2131951755;
        public static int upY = 2131951756;
        public static int upZ = 2131951757;
        public static int lowA0 = 2131951758;
        public static int lowB0 = 2131951759;
        public static int lowC0 = 2131951761;
        public static int lowD0 = 2131951780;
        public static int lowE0 = 2131951781;
        public static int lowF0 = 2131951787;
        public static int lowG0 = 2131951788;
        public static int lowH0 = 2131951789;
        public static int lowI0 = 2131951790;
        public static int lowJ0 = 2131951791;
        public static int lowK0 = 2131951792;
        public static int lowL0 = 2131951794;
        public static int lowM0 = 2131951795;
        public static int lowN0 = 2131951796;
        public static int lowO0 = 2131951797;
        public static int lowP0 = 2131951798;
        public static int lowQ0 = 2131951799;
        public static int lowR0 = 2131951800;
        public static int lowS0 = 2131951801;
        public static int lowT0 = 2131951802;
        public static int lowU0 = 2131951803;
        public static int lowV0 = 2131951804;
        public static int lowW0 = 2131951805;
        public static int lowX0 = 2131951806;
        public static int lowY0 = 2131951807;
        public static int lowZ0 = 2131951808;
        public static int upA0 = 2131951809;
        public static int upB0 = 2131951810;
        public static int upC0 = 2131951811;
        public static int upD0 = 2131951812;
        public static int upE0 = 2131951813;
        public static int upF0 = 2131951814;
        public static int upG0 = 2131951815;
        public static int upH0 = 2131951816;
        public static int upI0 = 2131951817;
        public static int upJ0 = 2131951818;
        public static int upK0 = 2131951819;
        public static int upL0 = 2131951820;
        public static int upM0 = 2131951821;
        public static int upN0 = 2131951822;
        public static int upO0 = 2131951823;
        public static int upP0 = 2131951824;
        public static int upQ0 = 2131951825;
        public static int upR0 = 2131951826;
        public static int upS0 = 2131951827;
        public static int upT0 = 2131951828;
        public static int upU0 = 2131951829;
        public static int upV0 = 2131951830;
        public static int upW0 = 2131951831;
        public static int upX0 = 2131951832;
        public static int upY0 = 2131951833;
        public static int upZ0 = 2131951836;
        public static int lowA1 = 2131951837;
        /**
         * A large gap sits here. lowA1 is 2131951837, and lowB1 is 2131951881.
         */
        public static int lowB1 = 2131951881;
        public static int lowC1 = 2131951882;
        public static int lowD1 = 2131951883;
        public static int lowE1 = 2131951884;
        public static int lowF1 = 2131951885;
        public static int lowG1 = 2131951892;
        public static int lowH1 = 2131951893;
        public static int lowI1 = 2131951894;
        public static int lowJ1 = 2131951898;
        public static int lowK1 = 2131951899;
        public static int lowL1 = 2131951900;
        public static int lowM1 = 2131951901;
        public static int lowN1 = 2131951902;
        public static int lowO1 = 2131951903;
        public static int lowP1 = 2131951904;
        public static int lowQ1 = 2131951905;
        public static int lowR1 = 2131951906;
        public static int lowS1 = 2131951907;
        public static int lowT1 = 2131951908;
        public static int lowU1 = 2131951909;
        public static int lowV1 = 2131951910;
        public static int lowW1 = 2131951911;
        public static int lowX1 = 2131951912;
        public static int lowY1 = 2131951913;
        public static int lowZ1 = 2131951914;
        public static int upA1 = 2131951915;
        public static int upB1 = 2131951916;
        public static int upC1 = 2131951917;
        public static int upD1 = 2131951918;
        public static int upE1 = 2131951919;
        public static int upF1 = 2131951920;
        public static int upG1 = 2131951921;
        public static int upH1 = 2131951922;
        public static int upI1 = 2131951924;
        public static int upJ1 = 2131951925;
        public static int upK1 = 2131951926;
        public static int upL1 = 2131951928;
        public static int upM1 = 2131951929;
        public static int upN1 = 2131951930;
        public static int upO1 = 2131951932;
        public static int upP1 = 2131951933;
        public static int upQ1 = 2131951934;
        public static int upR1 = 2131951935;
        public static int upS1 = 2131951936;
        public static int upT1 = 2131951975;
        public static int upU1 = 2131951976;
        public static int upV1 = 2131951977;
        public static int upW1 = 2131951978;
        public static int upX1 = 2131951979;
        public static int upY1 = 2131951980;
        public static int upZ1 = 2131951981;
        public static int lowA2 = 2131951982;
        public static int lowB2 = 2131951999;
        public static int lowC2 = 2131952000;
        public static int lowD2 = 2131952023;
        public static int lowE2 = 2131952024;
        public static int lowF2 = 2131952025;
        public static int lowG2 = 2131952026;
        public static int lowH2 = 2131952027;
        public static int lowI2 = 2131952028;
        public static int lowJ2 = 2131952029;
        /**
         * Another large gap. lowJ2 is 2131952029, lowK2 is 2131952117, and lowM2 then resumes at
         * 2131952151.
         */
        public static int lowK2 = 2131952117;
        public static int lowL2 = 2131952118;
        public static int lowM2 = 2131952151;
        public static int lowN2 = 2131952152;
        public static int lowO2 = 2131952153;
        public static int lowP2 = 2131952154;
        public static int lowQ2 = 2131952155;
        public static int lowR2 = 2131952156;
        public static int lowS2 = 2131952157;
        public static int lowT2 = 2131952158;
        public static int lowU2 = 2131952159;
        public static int lowV2 = 2131952160;
        public static int lowW2 = 2131952161;
        public static int lowX2 = 2131952162;
        public static int lowY2 = 2131952163;
        public static int lowZ2 = 2131952164;
        public static int upA2 = 2131952165;
        public static int upB2 = 2131952166;
        public static int upC2 = 2131952167;
        public static int upD2 = 2131952168;
        public static int upE2 = 2131952169;
        public static int upF2 = 2131952170;
        public static int upG2 = 2131952172;
        public static int upH2 = 2131952173;
        public static int upI2 = 2131952179;
        public static int upJ2 = 2131952180;
        public static int upK2 = 2131952181;
        public static int upL2 = 2131952182;
        public static int upM2 = 2131952183;
        public static int upN2 = 2131952184;
        public static int upO2 = 2131952185;
        public static int upP2 = 2131952187;
        public static int upQ2 = 2131952188;
        public static int upR2 = 2131952189;
        public static int upS2 = 2131952190;
        public static int upT2 = 2131952191;
        public static int upU2 = 2131952192;
        public static int upV2 = 2131952198;
        public static int upW2 = 2131952199;
        public static int upX2 = 2131952200;
        public static int upY2 = 2131952201;
        public static int upZ2 = 2131952202;
        /**
         * From lowA3 at 2131952203 onward, values run almost unbroken to the end of the class at
         * lowY5, 2131952343. The small skips include the one after lowL3, which goes from
         * 2131952214 to 2131952216.
         */
        public static int lowA3 = 2131952203;
        public static int lowB3 = 2131952204;
        public static int lowC3 = 2131952205;
        public static int lowD3 = 2131952206;
        public static int lowE3 = 2131952207;
        public static int lowF3 = 2131952208;
        public static int lowG3 = 2131952209;
        public static int lowH3 = 2131952210;
        public static int lowI3 = 2131952211;
        public static int lowJ3 = 2131952212;
        public static int lowK3 = 2131952213;
        public static int lowL3 = 2131952214;
        public static int lowM3 = 2131952216;
        public static int lowN3 = 2131952217;
        public static int lowO3 = 2131952218;
        public static int lowP3 = 2131952219;
        public static int lowQ3 = 2131952220;
        public static int lowR3 = 2131952221;
        public static int lowS3 = 2131952222;
        public static int lowT3 = 2131952223;
        public static int lowU3 = 2131952224;
        public static int lowV3 = 2131952225;
        public static int lowW3 = 2131952226;
        public static int lowX3 = 2131952227;
        public static int lowY3 = 2131952228;
        public static int lowZ3 = 2131952229;
        public static int upA3 = 2131952230;
        public static int upB3 = 2131952231;
        public static int upC3 = 2131952232;
        public static int upD3 = 2131952233;
        public static int upE3 = 2131952234;
        public static int upF3 = 2131952235;
        public static int upG3 = 2131952236;
        public static int upH3 = 2131952237;
        public static int upI3 = 2131952238;
        public static int upJ3 = 2131952239;
        public static int upK3 = 2131952240;
        public static int upL3 = 2131952241;
        public static int upM3 = 2131952242;
        public static int upN3 = 2131952243;
        public static int upO3 = 2131952244;
        public static int upP3 = 2131952246;
        public static int upQ3 = 2131952247;
        public static int upR3 = 2131952248;
        public static int upS3 = 2131952249;
        public static int upT3 = 2131952250;
        public static int upU3 = 2131952251;
        public static int upV3 = 2131952252;
        public static int upW3 = 2131952253;
        public static int upX3 = 2131952254;
        public static int upY3 = 2131952255;
        public static int upZ3 = 2131952256;
        public static int lowA4 = 2131952257;
        public static int lowB4 = 2131952258;
        public static int lowC4 = 2131952259;
        public static int lowD4 = 2131952260;
        public static int lowE4 = 2131952262;
        public static int lowF4 = 2131952263;
        public static int lowG4 = 2131952267;
        public static int lowH4 = 2131952268;
        public static int lowI4 = 2131952269;
        public static int lowJ4 = 2131952270;
        public static int lowK4 = 2131952271;
        public static int lowL4 = 2131952272;
        public static int lowM4 = 2131952273;
        public static int lowN4 = 2131952274;
        public static int lowO4 = 2131952275;
        public static int lowP4 = 2131952276;
        public static int lowQ4 = 2131952277;
        public static int lowR4 = 2131952278;
        public static int lowS4 = 2131952279;
        public static int lowT4 = 2131952280;
        public static int lowU4 = 2131952281;
        public static int lowV4 = 2131952282;
        public static int lowW4 = 2131952283;
        public static int lowX4 = 2131952286;
        public static int lowY4 = 2131952287;
        public static int lowZ4 = 2131952288;
        public static int upA4 = 2131952289;
        public static int upB4 = 2131952290;
        public static int upC4 = 2131952291;
        public static int upD4 = 2131952292;
        public static int upE4 = 2131952293;
        public static int upF4 = 2131952294;
        public static int upG4 = 2131952295;
        public static int upH4 = 2131952296;
        public static int upI4 = 2131952298;
        public static int upJ4 = 2131952299;
        public static int upK4 = 2131952300;
        public static int upL4 = 2131952301;
        public static int upM4 = 2131952302;
        public static int upN4 = 2131952303;
        public static int upO4 = 2131952304;
        public static int upP4 = 2131952305;
        public static int upQ4 = 2131952306;
        public static int upR4 = 2131952307;
        public static int upS4 = 2131952309;
        public static int upT4 = 2131952310;
        public static int upU4 = 2131952311;
        public static int upV4 = 2131952312;
        public static int upW4 = 2131952313;
        public static int upX4 = 2131952314;
        public static int upY4 = 2131952315;
        public static int upZ4 = 2131952316;
        public static int lowA5 = 2131952317;
        public static int lowB5 = 2131952318;
        public static int lowC5 = 2131952319;
        public static int lowD5 = 2131952320;
        public static int lowE5 = 2131952321;
        public static int lowF5 = 2131952322;
        public static int lowG5 = 2131952323;
        public static int lowH5 = 2131952324;
        public static int lowI5 = 2131952327;
        public static int lowJ5 = 2131952328;
        public static int lowK5 = 2131952329;
        public static int lowL5 = 2131952330;
        public static int lowM5 = 2131952331;
        public static int lowN5 = 2131952332;
        public static int lowO5 = 2131952333;
        public static int lowP5 = 2131952334;
        public static int lowQ5 = 2131952335;
        public static int lowR5 = 2131952336;
        public static int lowS5 = 2131952337;
        public static int lowT5 = 2131952338;
        public static int lowU5 = 2131952339;
        public static int lowV5 = 2131952340;
        public static int lowW5 = 2131952341;
        public static int lowX5 = 2131952342;
        public static int lowY5 = 2131952343;
    }

    /**
     * Forty-two style entries. This is the one group whose declaration order clearly departs from
     * value order within the same name sequence. upA and lowY/lowZ are out of place, as traced on
     * those fields, so code that assumes increasing values by position will be wrong here.
     */
    public static final class Style {
        public static int lowA = 2132017274;
        public static int lowB = 2132017449;
        public static int lowC = 2132017482;
        public static int lowD = 2132017483;
        public static int lowE = 2132017484;
        public static int lowF = 2132017485;
        public static int lowG = 2132017506;
        public static int lowH = 2132017507;
        public static int lowI = 2132017508;
        public static int lowJ = 2132017523;
        public static int lowK = 2132017524;
        public static int lowL = 2132017556;
        public static int lowM = 2132017557;
        public static int lowN = 2132017558;
        public static int lowO = 2132017559;
        public static int lowP = 2132017560;
        public static int lowQ = 2132017561;
        public static int lowR = 2132017562;
        public static int lowS = 2132017563;
        public static int lowT = 2132017564;
        public static int lowU = 2132017565;
        public static int lowV = 2132017566;
        public static int lowW = 2132017567;
        public static int lowX = 2132017568;
        /**
         * upA is 2132017945, larger than the next three fields, upB to upD, which are 2132017940
         * to 2132017942. In value order it comes after lowY and lowZ, which are declared at the
         * end of the class.
         */
        public static int upA = 2132017945;
        /**
         * upB, upC and upD are consecutive, 2132017940 to 2132017942. Together with lowY, lowZ and
         * upA they fill 2132017940 to 2132017945, in the value order upB, upC, upD, lowY, lowZ,
         * upA.
         */
        public static int upB = 2132017940;
        public static int upC = 2132017941;
        public static int upD = 2132017942;
        /**
         * From here, the order matches value order again. upE to upH fall between 2132018187 and
         * 2132018194, and upI to upP run consecutively from 2132018521.
         */
        public static int upE = 2132018187;
        public static int upF = 2132018190;
        public static int upG = 2132018191;
        public static int upH = 2132018194;
        public static int upI = 2132018521;
        public static int upJ = 2132018522;
        public static int upK = 2132018523;
        public static int upL = 2132018524;
        public static int upM = 2132018525;
        public static int upN = 2132018526;
        public static int upO = 2132018527;
        public static int upP = 2132018528;
        /**
         * Although declared last, lowY, at 2132017943, and lowZ, at 2132017944, sit in value
         * between upD and upA. lowX, at 2132017568, is the field before lowY in value order among
         * the low names.
         */
        public static int lowY = 2132017943;
        public static int lowZ = 2132017944;
    }

    /**
     * Pairs two int arrays with index fields. Each array lists three values, and the three ints
     * after each array hold the position of each element in that array. Callers read an element
     * as, for example, Styleable.lowA[Styleable.lowC]. The index fields are plain mutable ints
     * like every other field here, so their correctness depends only on matching the array layout
     * by hand.
     */
    public static final class Styleable {
        /**
         * The elements equal Attr.lowA, Attr.lowB and Attr.lowC in that order, but they are copied
         * literals. The array is also a shared mutable object, so writing an element changes it
         * for every reader, and replacing the field does not affect Attr.
         */
        public static int[] lowA = {2130969352, 2130969353, 2130969354};
        /**
         * lowB, lowC and lowD are 0, 1 and 2, the valid indices of the three-element lowA array.
         * For example, lowA[lowC] is lowA[1], which is 2130969353, the same as Attr.lowB.
         * Inserting an element into lowA without shifting these indices would make them point at
         * the wrong entries, and an index of 3 or more would throw ArrayIndexOutOfBoundsException.
         */
        public static int lowB = 0;
        public static int lowC = 1;
        public static int lowD = 2;
        /**
         * The elements equal Attr.lowD, Attr.lowE and Attr.lowF in that order. This array is
         * paired with the index fields lowF, lowG and lowH, not with lowB to lowD, which belong to
         * lowA.
         */
        public static int[] lowE = {2130969386, 2130969387, 2130969388};
        /**
         * lowF, lowG and lowH are 0, 1 and 2 into lowE. For example, lowE[lowH] is lowE[2], which
         * is 2130969388, the same as Attr.lowF. The names of these index fields overlap with Attr
         * field names, but here they hold positions, not values from Attr.
         */
        public static int lowF = 0;
        public static int lowG = 1;
        public static int lowH = 2;
    }

    /**
     * Three XML entries with consecutive values, 2132213760 to 2132213762. They are the largest
     * values in the table and still fit below Integer.MAX_VALUE, 2147483647, so no field here
     * overflows int.
     */
    public static final class Xml {
        public static int lowA = 2132213760;
        public static int lowB = 2132213761;
        public static int lowC = 2132213762;
    }
}
