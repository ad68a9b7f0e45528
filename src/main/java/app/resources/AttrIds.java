/*
 * Holds thirty-nine int arrays of attribute values, plus int constants that name positions inside
 * them, so that code reading one of these arrays can pick an entry by a named index instead of a
 * bare literal. Every field is a blank final that the single static block assigns once, when the
 * class is initialized: first all position constants, then all arrays. Each constant named
 * attrSetNIndexK is set to exactly K and must stay below the length of attrSetN. In several sets
 * only some positions get a constant. The class has no methods, so these public fields are its
 * whole interface.
 */
package app.resources;

/**
 * Standin for generated styleable attribute sets from the project's R-class.
 * Each {@code attrSetNIndexK} field holds the position {@code K} of an attribute within the array {@code attrSetN}.
 */
public final class AttrIds
{

	/**
	 * Eight values are assigned to this array, and the constants attrSet1Index0 through
	 * attrSet1Index7 cover every one of its positions.
	 */
	public static final int[] attrSet1;

	/**
	 * These are blank finals with no initializer, so Java requires the static block to assign each
	 * exactly once; deleting or duplicating an assignment there fails to compile. Because they are
	 * not compile-time constants, they cannot serve as switch case labels, and their values are
	 * read at run time rather than inlined.
	 */
	public static final int attrSet1Index0, attrSet1Index1, attrSet1Index2, attrSet1Index3, attrSet1Index4,
			attrSet1Index5, attrSet1Index6, attrSet1Index7;

	/**
	 * Three values; attrSet2Index0 to attrSet2Index2 name all of them.
	 */
	public static final int[] attrSet2;

	public static final int attrSet2Index0, attrSet2Index1, attrSet2Index2;

	/**
	 * Twelve values, so the twelve constants from attrSet3Index0 to attrSet3Index11 end exactly at
	 * its last position.
	 */
	public static final int[] attrSet3;

	public static final int attrSet3Index0, attrSet3Index1, attrSet3Index2, attrSet3Index3, attrSet3Index4,
			attrSet3Index5, attrSet3Index6, attrSet3Index7, attrSet3Index8, attrSet3Index9, attrSet3Index10,
			attrSet3Index11;

	/**
	 * Two values, both named.
	 */
	public static final int[] attrSet4;

	public static final int attrSet4Index0, attrSet4Index1;

	/**
	 * Twenty-two values but constants only up to attrSet5Index20, so its last position, 21, has no
	 * name and is reached only through a literal or the array length.
	 */
	public static final int[] attrSet5;

	public static final int attrSet5Index0, attrSet5Index1, attrSet5Index2, attrSet5Index3, attrSet5Index4,
			attrSet5Index5, attrSet5Index6, attrSet5Index7, attrSet5Index8, attrSet5Index9, attrSet5Index10,
			attrSet5Index11, attrSet5Index12, attrSet5Index13, attrSet5Index14, attrSet5Index15, attrSet5Index16,
			attrSet5Index17, attrSet5Index18, attrSet5Index19, attrSet5Index20;

	/**
	 * Thirteen values, yet attrSet6Index3 is the only named position; it selects the fourth value.
	 */
	public static final int[] attrSet6;

	public static final int attrSet6Index3;

	/**
	 * Forty-two values with constants from 0 to 41, except that position 38 has no constant.
	 */
	public static final int[] attrSet7;

	public static final int attrSet7Index0, attrSet7Index1, attrSet7Index2, attrSet7Index3, attrSet7Index4,
			attrSet7Index5, attrSet7Index6, attrSet7Index7, attrSet7Index8, attrSet7Index9, attrSet7Index10,
			attrSet7Index11, attrSet7Index12, attrSet7Index13, attrSet7Index14, attrSet7Index15, attrSet7Index16,
			attrSet7Index17, attrSet7Index18, attrSet7Index19, attrSet7Index20, attrSet7Index21, attrSet7Index22,
			attrSet7Index23, attrSet7Index24, attrSet7Index25, attrSet7Index26, attrSet7Index27, attrSet7Index28,
			attrSet7Index29, attrSet7Index30, attrSet7Index31, attrSet7Index32, attrSet7Index33, attrSet7Index34,
			attrSet7Index35, attrSet7Index36, attrSet7Index37, attrSet7Index39, attrSet7Index40, attrSet7Index41;

	/**
	 * Seven values, all named from attrSet8Index0 to attrSet8Index6.
	 */
	public static final int[] attrSet8;

	public static final int attrSet8Index0, attrSet8Index1, attrSet8Index2, attrSet8Index3, attrSet8Index4,
			attrSet8Index5, attrSet8Index6;

	/**
	 * Two values, both named.
	 */
	public static final int[] attrSet9;

	public static final int attrSet9Index0, attrSet9Index1;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet10;

	public static final int attrSet10Index0, attrSet10Index1, attrSet10Index2;

	/**
	 * Two values; its first equals the single value held in attrSet13.
	 */
	public static final int[] attrSet11;

	public static final int attrSet11Index0, attrSet11Index1;

	/**
	 * Seventeen values; constants run 0 to 12 and then resume at 15 and 16, leaving positions 13
	 * and 14 unnamed.
	 */
	public static final int[] attrSet12;

	public static final int attrSet12Index0, attrSet12Index1, attrSet12Index2, attrSet12Index3, attrSet12Index4,
			attrSet12Index5, attrSet12Index6, attrSet12Index7, attrSet12Index8, attrSet12Index9, attrSet12Index10,
			attrSet12Index11, attrSet12Index12, attrSet12Index15, attrSet12Index16;

	/**
	 * A one-element array, so Index0 is its only valid position.
	 */
	public static final int[] attrSet13;

	public static final int attrSet13Index0;

	/**
	 * Two values, both named.
	 */
	public static final int[] attrSet14;

	public static final int attrSet14Index0, attrSet14Index1;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet15;

	public static final int attrSet15Index0, attrSet15Index1, attrSet15Index2;

	/**
	 * A one-element array; any index other than 0 would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrSet16;

	public static final int attrSet16Index0;

	/**
	 * Twenty-one values; positions 17 and 18 have no constant, and attrSet17Index20 names the last
	 * one.
	 */
	public static final int[] attrSet17;

	public static final int attrSet17Index0, attrSet17Index1, attrSet17Index2, attrSet17Index3, attrSet17Index4,
			attrSet17Index5, attrSet17Index6, attrSet17Index7, attrSet17Index8, attrSet17Index9, attrSet17Index10,
			attrSet17Index11, attrSet17Index12, attrSet17Index13, attrSet17Index14, attrSet17Index15,
			attrSet17Index16, attrSet17Index19, attrSet17Index20;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet18;

	public static final int attrSet18Index0, attrSet18Index1, attrSet18Index2;

	/**
	 * Ten values, named at every position except 0 and 5.
	 */
	public static final int[] attrSet19;

	public static final int attrSet19Index1, attrSet19Index2, attrSet19Index3, attrSet19Index4, attrSet19Index6,
			attrSet19Index7, attrSet19Index8, attrSet19Index9;

	/**
	 * Ten values, all named from 0 to 9.
	 */
	public static final int[] attrSet20;

	public static final int attrSet20Index0, attrSet20Index1, attrSet20Index2, attrSet20Index3, attrSet20Index4,
			attrSet20Index5, attrSet20Index6, attrSet20Index7, attrSet20Index8, attrSet20Index9;

	/**
	 * Thirteen values; constants cover 0 to 7 and then 11 and 12, so positions 8 to 10 are
	 * unnamed.
	 */
	public static final int[] attrSet21;

	public static final int attrSet21Index0, attrSet21Index1, attrSet21Index2, attrSet21Index3, attrSet21Index4,
			attrSet21Index5, attrSet21Index6, attrSet21Index7, attrSet21Index11, attrSet21Index12;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet22;

	public static final int attrSet22Index0, attrSet22Index1, attrSet22Index2;

	/**
	 * Two values, the first and third of attrSet22, so attrSet23Index1 and attrSet22Index2 both
	 * yield the same number.
	 */
	public static final int[] attrSet23;

	public static final int attrSet23Index0, attrSet23Index1;

	/**
	 * Two values, the same pair that appears side by side in several larger sets.
	 */
	public static final int[] attrSet24;

	public static final int attrSet24Index0, attrSet24Index1;

	/**
	 * Three values; it differs from attrSet26 only in its first element, so the two sets share
	 * positions 1 and 2.
	 */
	public static final int[] attrSet25;

	public static final int attrSet25Index0, attrSet25Index1, attrSet25Index2;

	public static final int[] attrSet26;

	public static final int attrSet26Index0, attrSet26Index1, attrSet26Index2;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet27;

	public static final int attrSet27Index0, attrSet27Index1, attrSet27Index2;

	/**
	 * Five values, all named from 0 to 4.
	 */
	public static final int[] attrSet28;

	public static final int attrSet28Index0, attrSet28Index1, attrSet28Index2, attrSet28Index3, attrSet28Index4;

	/**
	 * Fourteen values, all named from 0 to 13.
	 */
	public static final int[] attrSet29;

	public static final int attrSet29Index0, attrSet29Index1, attrSet29Index2, attrSet29Index3, attrSet29Index4,
			attrSet29Index5, attrSet29Index6, attrSet29Index7, attrSet29Index8, attrSet29Index9, attrSet29Index10,
			attrSet29Index11, attrSet29Index12, attrSet29Index13;

	/**
	 * Thirty-four values; constants cover 0 to 26 and 29 to 33, so positions 27 and 28 are
	 * unnamed.
	 */
	public static final int[] attrSet30;

	public static final int attrSet30Index0, attrSet30Index1, attrSet30Index2, attrSet30Index3, attrSet30Index4,
			attrSet30Index5, attrSet30Index6, attrSet30Index7, attrSet30Index8, attrSet30Index9, attrSet30Index10,
			attrSet30Index11, attrSet30Index12, attrSet30Index13, attrSet30Index14, attrSet30Index15,
			attrSet30Index16, attrSet30Index17, attrSet30Index18, attrSet30Index19, attrSet30Index20,
			attrSet30Index21, attrSet30Index22, attrSet30Index23, attrSet30Index24, attrSet30Index25,
			attrSet30Index26, attrSet30Index29, attrSet30Index30, attrSet30Index31, attrSet30Index32,
			attrSet30Index33;

	/**
	 * One value, the same number found at position 1 of attrSet10.
	 */
	public static final int[] attrSet31;

	public static final int attrSet31Index0;

	/**
	 * One value; Index0 is its only valid position.
	 */
	public static final int[] attrSet32;

	public static final int attrSet32Index0;

	/**
	 * One value; Index0 is its only valid position.
	 */
	public static final int[] attrSet33;

	public static final int attrSet33Index0;

	/**
	 * Ten values, all named from 0 to 9.
	 */
	public static final int[] attrSet34;

	public static final int attrSet34Index0, attrSet34Index1, attrSet34Index2, attrSet34Index3, attrSet34Index4,
			attrSet34Index5, attrSet34Index6, attrSet34Index7, attrSet34Index8, attrSet34Index9;

	/**
	 * Eight values, all named from 0 to 7.
	 */
	public static final int[] attrSet35;

	public static final int attrSet35Index0, attrSet35Index1, attrSet35Index2, attrSet35Index3, attrSet35Index4,
			attrSet35Index5, attrSet35Index6, attrSet35Index7;

	/**
	 * Sixteen values; named positions are 0 to 10, 12 and 14, leaving 11, 13 and 15 without
	 * constants.
	 */
	public static final int[] attrSet36;

	public static final int attrSet36Index0, attrSet36Index1, attrSet36Index2, attrSet36Index3, attrSet36Index4,
			attrSet36Index5, attrSet36Index6, attrSet36Index7, attrSet36Index8, attrSet36Index9, attrSet36Index10,
			attrSet36Index12, attrSet36Index14;

	/**
	 * One value; Index0 is its only valid position.
	 */
	public static final int[] attrSet37;

	public static final int attrSet37Index0;

	/**
	 * The largest set, with sixty-five values; constants cover 0 to 54 and 57 to 64, so positions
	 * 55 and 56 are unnamed.
	 */
	public static final int[] attrSet38;

	public static final int attrSet38Index0, attrSet38Index1, attrSet38Index2, attrSet38Index3, attrSet38Index4,
			attrSet38Index5, attrSet38Index6, attrSet38Index7, attrSet38Index8, attrSet38Index9, attrSet38Index10,
			attrSet38Index11, attrSet38Index12, attrSet38Index13, attrSet38Index14, attrSet38Index15,
			attrSet38Index16, attrSet38Index17, attrSet38Index18, attrSet38Index19, attrSet38Index20,
			attrSet38Index21, attrSet38Index22, attrSet38Index23, attrSet38Index24, attrSet38Index25,
			attrSet38Index26, attrSet38Index27, attrSet38Index28, attrSet38Index29, attrSet38Index30,
			attrSet38Index31, attrSet38Index32, attrSet38Index33, attrSet38Index34, attrSet38Index35,
			attrSet38Index36, attrSet38Index37, attrSet38Index38, attrSet38Index39, attrSet38Index40,
			attrSet38Index41, attrSet38Index42, attrSet38Index43, attrSet38Index44, attrSet38Index45,
			attrSet38Index46, attrSet38Index47, attrSet38Index48, attrSet38Index49, attrSet38Index50,
			attrSet38Index51, attrSet38Index52, attrSet38Index53, attrSet38Index54, attrSet38Index57,
			attrSet38Index58, attrSet38Index59, attrSet38Index60, attrSet38Index61, attrSet38Index62,
			attrSet38Index63, attrSet38Index64;

	/**
	 * Three values, all named.
	 */
	public static final int[] attrSet39;

	public static final int attrSet39Index0, attrSet39Index1, attrSet39Index2;
	/**
	 * The block runs once, when the class is first initialized, for example on the first read of
	 * any of these fields. No assignment here reads another field, so the order of assignments
	 * within the block does not change any value.
	 */
	static
	{
		// Positions are zero-based, so attrSet1Index0 = 0 selects attrSet1[0], the first of its
		// eight values.
		attrSet1Index0 = 0;
		attrSet1Index1 = 1;
		attrSet1Index2 = 2;
		attrSet1Index3 = 3;
		attrSet1Index4 = 4;
		attrSet1Index5 = 5;
		attrSet1Index6 = 6;
		attrSet1Index7 = 7;
		attrSet2Index0 = 0;
		attrSet2Index1 = 1;
		attrSet2Index2 = 2;
		attrSet3Index0 = 0;
		attrSet3Index1 = 1;
		attrSet3Index2 = 2;
		attrSet3Index3 = 3;
		attrSet3Index4 = 4;
		attrSet3Index5 = 5;
		attrSet3Index6 = 6;
		attrSet3Index7 = 7;
		attrSet3Index8 = 8;
		attrSet3Index9 = 9;
		attrSet3Index10 = 10;
		attrSet3Index11 = 11;
		attrSet4Index0 = 0;
		attrSet4Index1 = 1;
		attrSet5Index0 = 0;
		attrSet5Index1 = 1;
		attrSet5Index2 = 2;
		attrSet5Index3 = 3;
		attrSet5Index4 = 4;
		attrSet5Index5 = 5;
		attrSet5Index6 = 6;
		attrSet5Index7 = 7;
		attrSet5Index8 = 8;
		attrSet5Index9 = 9;
		attrSet5Index10 = 10;
		attrSet5Index11 = 11;
		attrSet5Index12 = 12;
		attrSet5Index13 = 13;
		attrSet5Index14 = 14;
		attrSet5Index15 = 15;
		attrSet5Index16 = 16;
		attrSet5Index17 = 17;
		attrSet5Index18 = 18;
		attrSet5Index19 = 19;
		attrSet5Index20 = 20;
		// attrSet6Index3 = 3 selects attrSet6[3], the fourth of that array's thirteen values.
		attrSet6Index3 = 3;
		attrSet7Index0 = 0;
		attrSet7Index1 = 1;
		attrSet7Index2 = 2;
		attrSet7Index3 = 3;
		attrSet7Index4 = 4;
		attrSet7Index5 = 5;
		attrSet7Index6 = 6;
		attrSet7Index7 = 7;
		attrSet7Index8 = 8;
		attrSet7Index9 = 9;
		attrSet7Index10 = 10;
		attrSet7Index11 = 11;
		attrSet7Index12 = 12;
		attrSet7Index13 = 13;
		attrSet7Index14 = 14;
		attrSet7Index15 = 15;
		attrSet7Index16 = 16;
		attrSet7Index17 = 17;
		attrSet7Index18 = 18;
		attrSet7Index19 = 19;
		attrSet7Index20 = 20;
		attrSet7Index21 = 21;
		attrSet7Index22 = 22;
		attrSet7Index23 = 23;
		attrSet7Index24 = 24;
		attrSet7Index25 = 25;
		attrSet7Index26 = 26;
		attrSet7Index27 = 27;
		attrSet7Index28 = 28;
		attrSet7Index29 = 29;
		attrSet7Index30 = 30;
		attrSet7Index31 = 31;
		attrSet7Index32 = 32;
		attrSet7Index33 = 33;
		attrSet7Index34 = 34;
		attrSet7Index35 = 35;
		attrSet7Index36 = 36;
		attrSet7Index37 = 37;
		// The sequence jumps from 37 to 39; attrSet7[38] is still present in the array and simply
		// has no named constant.
		attrSet7Index39 = 39;
		attrSet7Index40 = 40;
		attrSet7Index41 = 41;
		attrSet8Index0 = 0;
		attrSet8Index1 = 1;
		attrSet8Index2 = 2;
		attrSet8Index3 = 3;
		attrSet8Index4 = 4;
		attrSet8Index5 = 5;
		attrSet8Index6 = 6;
		attrSet9Index0 = 0;
		attrSet9Index1 = 1;
		attrSet10Index0 = 0;
		attrSet10Index1 = 1;
		attrSet10Index2 = 2;
		attrSet11Index0 = 0;
		attrSet11Index1 = 1;
		attrSet12Index0 = 0;
		attrSet12Index1 = 1;
		attrSet12Index2 = 2;
		attrSet12Index3 = 3;
		attrSet12Index4 = 4;
		attrSet12Index5 = 5;
		attrSet12Index6 = 6;
		attrSet12Index7 = 7;
		attrSet12Index8 = 8;
		attrSet12Index9 = 9;
		attrSet12Index10 = 10;
		attrSet12Index11 = 11;
		attrSet12Index12 = 12;
		// The sequence jumps from 12 to 15 for attrSet12, which still holds values at positions 13
		// and 14.
		attrSet12Index15 = 15;
		attrSet12Index16 = 16;
		attrSet13Index0 = 0;
		attrSet14Index0 = 0;
		attrSet14Index1 = 1;
		attrSet15Index0 = 0;
		attrSet15Index1 = 1;
		attrSet15Index2 = 2;
		attrSet16Index0 = 0;
		attrSet17Index0 = 0;
		attrSet17Index1 = 1;
		attrSet17Index2 = 2;
		attrSet17Index3 = 3;
		attrSet17Index4 = 4;
		attrSet17Index5 = 5;
		attrSet17Index6 = 6;
		attrSet17Index7 = 7;
		attrSet17Index8 = 8;
		attrSet17Index9 = 9;
		attrSet17Index10 = 10;
		attrSet17Index11 = 11;
		attrSet17Index12 = 12;
		attrSet17Index13 = 13;
		attrSet17Index14 = 14;
		attrSet17Index15 = 15;
		attrSet17Index16 = 16;
		// The sequence jumps from 16 to 19 for attrSet17, whose positions 17 and 18 hold values
		// with no named constant.
		attrSet17Index19 = 19;
		attrSet17Index20 = 20;
		attrSet18Index0 = 0;
		attrSet18Index1 = 1;
		attrSet18Index2 = 2;
		// The attrSet19 constants start at 1, so attrSet19[0] has no named constant.
		attrSet19Index1 = 1;
		attrSet19Index2 = 2;
		attrSet19Index3 = 3;
		attrSet19Index4 = 4;
		// The step from 4 to 6 leaves attrSet19[5] without a constant.
		attrSet19Index6 = 6;
		attrSet19Index7 = 7;
		attrSet19Index8 = 8;
		attrSet19Index9 = 9;
		attrSet20Index0 = 0;
		attrSet20Index1 = 1;
		attrSet20Index2 = 2;
		attrSet20Index3 = 3;
		attrSet20Index4 = 4;
		attrSet20Index5 = 5;
		attrSet20Index6 = 6;
		attrSet20Index7 = 7;
		attrSet20Index8 = 8;
		attrSet20Index9 = 9;
		attrSet21Index0 = 0;
		attrSet21Index1 = 1;
		attrSet21Index2 = 2;
		attrSet21Index3 = 3;
		attrSet21Index4 = 4;
		attrSet21Index5 = 5;
		attrSet21Index6 = 6;
		attrSet21Index7 = 7;
		// The sequence jumps from 7 to 11, past the unnamed positions 8 to 10 of attrSet21.
		attrSet21Index11 = 11;
		attrSet21Index12 = 12;
		attrSet22Index0 = 0;
		attrSet22Index1 = 1;
		attrSet22Index2 = 2;
		attrSet23Index0 = 0;
		attrSet23Index1 = 1;
		attrSet24Index0 = 0;
		attrSet24Index1 = 1;
		attrSet25Index0 = 0;
		attrSet25Index1 = 1;
		attrSet25Index2 = 2;
		attrSet26Index0 = 0;
		attrSet26Index1 = 1;
		attrSet26Index2 = 2;
		attrSet27Index0 = 0;
		attrSet27Index1 = 1;
		attrSet27Index2 = 2;
		attrSet28Index0 = 0;
		attrSet28Index1 = 1;
		attrSet28Index2 = 2;
		attrSet28Index3 = 3;
		attrSet28Index4 = 4;
		attrSet29Index0 = 0;
		attrSet29Index1 = 1;
		attrSet29Index2 = 2;
		attrSet29Index3 = 3;
		attrSet29Index4 = 4;
		attrSet29Index5 = 5;
		attrSet29Index6 = 6;
		attrSet29Index7 = 7;
		attrSet29Index8 = 8;
		attrSet29Index9 = 9;
		attrSet29Index10 = 10;
		attrSet29Index11 = 11;
		attrSet29Index12 = 12;
		attrSet29Index13 = 13;
		attrSet30Index0 = 0;
		attrSet30Index1 = 1;
		attrSet30Index2 = 2;
		attrSet30Index3 = 3;
		attrSet30Index4 = 4;
		attrSet30Index5 = 5;
		attrSet30Index6 = 6;
		attrSet30Index7 = 7;
		attrSet30Index8 = 8;
		attrSet30Index9 = 9;
		attrSet30Index10 = 10;
		attrSet30Index11 = 11;
		attrSet30Index12 = 12;
		attrSet30Index13 = 13;
		attrSet30Index14 = 14;
		attrSet30Index15 = 15;
		attrSet30Index16 = 16;
		attrSet30Index17 = 17;
		attrSet30Index18 = 18;
		attrSet30Index19 = 19;
		attrSet30Index20 = 20;
		attrSet30Index21 = 21;
		attrSet30Index22 = 22;
		attrSet30Index23 = 23;
		attrSet30Index24 = 24;
		attrSet30Index25 = 25;
		attrSet30Index26 = 26;
		// The sequence jumps from 26 to 29, past the unnamed positions 27 and 28 of attrSet30.
		attrSet30Index29 = 29;
		attrSet30Index30 = 30;
		attrSet30Index31 = 31;
		attrSet30Index32 = 32;
		attrSet30Index33 = 33;
		attrSet31Index0 = 0;
		attrSet32Index0 = 0;
		attrSet33Index0 = 0;
		attrSet34Index0 = 0;
		attrSet34Index1 = 1;
		attrSet34Index2 = 2;
		attrSet34Index3 = 3;
		attrSet34Index4 = 4;
		attrSet34Index5 = 5;
		attrSet34Index6 = 6;
		attrSet34Index7 = 7;
		attrSet34Index8 = 8;
		attrSet34Index9 = 9;
		attrSet35Index0 = 0;
		attrSet35Index1 = 1;
		attrSet35Index2 = 2;
		attrSet35Index3 = 3;
		attrSet35Index4 = 4;
		attrSet35Index5 = 5;
		attrSet35Index6 = 6;
		attrSet35Index7 = 7;
		attrSet36Index0 = 0;
		attrSet36Index1 = 1;
		attrSet36Index2 = 2;
		attrSet36Index3 = 3;
		attrSet36Index4 = 4;
		attrSet36Index5 = 5;
		attrSet36Index6 = 6;
		attrSet36Index7 = 7;
		attrSet36Index8 = 8;
		attrSet36Index9 = 9;
		attrSet36Index10 = 10;
		// attrSet36 only gets constants at 12 and 14 beyond 10, skipping 11 and 13, and it has no
		// constant for its last position, 15.
		attrSet36Index12 = 12;
		attrSet36Index14 = 14;
		attrSet37Index0 = 0;
		attrSet38Index0 = 0;
		attrSet38Index1 = 1;
		attrSet38Index2 = 2;
		attrSet38Index3 = 3;
		attrSet38Index4 = 4;
		attrSet38Index5 = 5;
		attrSet38Index6 = 6;
		attrSet38Index7 = 7;
		attrSet38Index8 = 8;
		attrSet38Index9 = 9;
		attrSet38Index10 = 10;
		attrSet38Index11 = 11;
		attrSet38Index12 = 12;
		attrSet38Index13 = 13;
		attrSet38Index14 = 14;
		attrSet38Index15 = 15;
		attrSet38Index16 = 16;
		attrSet38Index17 = 17;
		attrSet38Index18 = 18;
		attrSet38Index19 = 19;
		attrSet38Index20 = 20;
		attrSet38Index21 = 21;
		attrSet38Index22 = 22;
		attrSet38Index23 = 23;
		attrSet38Index24 = 24;
		attrSet38Index25 = 25;
		attrSet38Index26 = 26;
		attrSet38Index27 = 27;
		attrSet38Index28 = 28;
		attrSet38Index29 = 29;
		attrSet38Index30 = 30;
		attrSet38Index31 = 31;
		attrSet38Index32 = 32;
		attrSet38Index33 = 33;
		attrSet38Index34 = 34;
		attrSet38Index35 = 35;
		attrSet38Index36 = 36;
		attrSet38Index37 = 37;
		attrSet38Index38 = 38;
		attrSet38Index39 = 39;
		attrSet38Index40 = 40;
		attrSet38Index41 = 41;
		attrSet38Index42 = 42;
		attrSet38Index43 = 43;
		attrSet38Index44 = 44;
		attrSet38Index45 = 45;
		attrSet38Index46 = 46;
		attrSet38Index47 = 47;
		attrSet38Index48 = 48;
		attrSet38Index49 = 49;
		attrSet38Index50 = 50;
		attrSet38Index51 = 51;
		attrSet38Index52 = 52;
		attrSet38Index53 = 53;
		attrSet38Index54 = 54;
		// The sequence jumps from 54 to 57, past the unnamed positions 55 and 56 of attrSet38.
		attrSet38Index57 = 57;
		attrSet38Index58 = 58;
		attrSet38Index59 = 59;
		attrSet38Index60 = 60;
		attrSet38Index61 = 61;
		attrSet38Index62 = 62;
		attrSet38Index63 = 63;
		// 64 is the last valid position of the sixty-five-element attrSet38.
		attrSet38Index64 = 64;
		attrSet39Index0 = 0;
		attrSet39Index1 = 1;
		attrSet39Index2 = 2;
		// Each array lists its values in ascending numeric order, and the constants above are
		// positions in exactly these literals. Inserting or removing a value shifts every later
		// position, so each constant at or past that point must be renumbered with it.
		attrSet1 = new int[] { 16842964, 16843919, 16844096, 2130968994, 2130969021, 2130969317, 2130969318, 2130969716 };
		attrSet2 = new int[] { 2130969313, 2130969314, 2130969315 };
		attrSet3 = new int[] { 2130968654, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969168, 2130969169, 2130969402, 2130969489, 2130969954, 2130969955 };
		attrSet4 = new int[] { 16843072, 2130969209 };
		// With twenty-two values, attrSet5Index20 = 20 reaches the second-to-last entry;
		// attrSet5[21] is the final one.
		attrSet5 = new int[] { 16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969146, 2130969359, 2130969360, 2130969361, 2130969505, 2130969507, 2130969508, 2130969511, 2130969639, 2130969642 };
		attrSet6 = new int[] { 16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968890, 2130968891, 2130968893, 2130968894, 2130968896 };
		// With forty-two values, attrSet7Index41 = 41 is the last valid position; the value at
		// position 38 is reachable only by literal or iteration.
		attrSet7 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968751, 2130968752, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130969010, 2130969159, 2130969172, 2130969177, 2130969601, 2130969639, 2130969642, 2130969650, 2130969852, 2130969867 };
		attrSet8 = new int[] { 2130968750, 2130968770, 2130968771, 2130968772, 2130969636, 2130969657, 2130969659 };
		attrSet9 = new int[] { 2130968794, 2130968797 };
		attrSet10 = new int[] { 2130968795, 2130969390, 2130969637 };
		attrSet11 = new int[] { 2130968675, 2130968676 };
		// With seventeen values, attrSet12Index16 = 16 is the last position.
		attrSet12 = new int[] { 16842766, 2130968663, 2130968664, 2130968691, 2130968994, 2130969010, 2130969043, 2130969044, 2130969159, 2130969170, 2130969404, 2130969560, 2130969601, 2130969639, 2130969642, 2130969650, 2130969950 };
		attrSet13 = new int[] { 2130968675 };
		attrSet14 = new int[] { 2130969226, 2130969321 };
		attrSet15 = new int[] { 16843017, 16843264, 2130969142 };
		attrSet16 = new int[] { 16843296 };
		attrSet17 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968909, 2130968994, 2130969171, 2130969173, 2130969174, 2130969175, 2130969178, 2130969179, 2130969601, 2130969639, 2130969642, 2130969747, 2130969748 };
		attrSet18 = new int[] { 2130968749, 2130969636, 2130969659 };
		attrSet19 = new int[] { 16843277, 2130968934, 2130968935, 2130968936, 2130968937, 2130969488, 2130969584, 2130969986, 2130969987, 2130969988 };
		attrSet20 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969207, 2130969219, 2130969220, 2130969227, 2130969228, 2130969232 };
		attrSet21 = new int[] { 16843237, 2130968727, 2130968751, 2130968753, 2130968754, 2130968755, 2130968756, 2130969601, 2130969639, 2130969642, 2130969711, 2130969747, 2130969748 };
		attrSet22 = new int[] { 2130968722, 2130968742, 2130969951 };
		attrSet23 = new int[] { 2130968722, 2130969951 };
		// This pair of values also appears adjacently in attrSet5, attrSet7, attrSet12 and others,
		// but at a different position in each. For example, it sits at 20 and 21 in attrSet5 and
		// at 13 and 14 in attrSet12, so each set's own constants must be used.
		attrSet24 = new int[] { 2130969639, 2130969642 };
		attrSet25 = new int[] { 16843958, 16844159, 2130969320 };
		attrSet26 = new int[] { 16842804, 16844159, 2130969320 };
		attrSet27 = new int[] { 2130969481, 2130969756, 2130969893 };
		attrSet28 = new int[] { 16843093, 16843097, 16843173, 2130969358, 2130969639 };
		attrSet29 = new int[] { 2130968663, 2130968994, 2130969205, 2130969206, 2130969211, 2130969212, 2130969216, 2130969217, 2130969218, 2130969230, 2130969231, 2130969232, 2130969241, 2130969409 };
		// With thirty-four values, attrSet30Index33 = 33 is the last valid position.
		attrSet30 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968694, 2130968960, 2130968961, 2130968980, 2130968994, 2130969152, 2130969206, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969229, 2130969232, 2130969233, 2130969409, 2130969639, 2130969642, 2130969750, 2130969751, 2130969752, 2130969753, 2130969915 };
		attrSet31 = new int[] { 2130969390 };
		attrSet32 = new int[] { 2130969199 };
		attrSet33 = new int[] { 2130968682 };
		attrSet34 = new int[] { 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914 };
		attrSet35 = new int[] { 16843039, 2130968612, 2130968638, 2130968660, 2130968663, 2130968664, 2130968994, 2130969400 };
		attrSet36 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969130, 2130969139, 2130969807, 2130969862 };
		attrSet37 = new int[] { 2130969857 };
		// With sixty-five values, attrSet38Index0 through attrSet38Index64 span the whole array
		// except positions 55 and 56.
		attrSet38 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969022, 2130969154, 2130969155, 2130969156, 2130969157, 2130969162, 2130969163, 2130969164, 2130969165, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969534, 2130969535, 2130969536, 2130969555, 2130969556, 2130969557, 2130969639, 2130969642, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969760, 2130969761, 2130969762 };
		// This is the last assignment; after it, every blank final declared above has been given
		// its value, which is what lets the class initialization complete.
		attrSet39 = new int[] { 16842804, 2130969008, 2130969009 };
	}
}
