/**
 * Constant lookup tables
 */
public final class LayoutTables
{
	/**
	 * Each of the four tierPercents arrays holds two values, all between 55 and 99.
	 */
	public static final int[] tierPercentsA = { 75, 99 };

	public static final int[] tierPercentsB = { 55, 60 };

	public static final int[] tierPercentsC = { 99, 70 };

	public static final int[] tierPercentsD = { 85, 80 };

	/**
	 * The four slotMask arrays have 14 entries each, as slotLimits does, and use only 0, 60 and
	 * 95.
	 */
	public static final int[] slotMaskE = { 0, 0, 60, 0, 0, 60, 0, 0, 0, 60, 0, 60, 95, 0 };

	public static final int[] slotMaskF = { 95, 0, 0, 0, 60, 0, 60, 95, 0, 0, 0, 0, 0, 0 };

	public static final int[] slotMaskG = { 95, 0, 0, 95, 60, 0, 60, 0, 0, 0, 60, 0, 0, 60 };

	public static final int[] slotMaskH = { 0, 60, 0, 0, 60, 0, 0, 0, 60, 95, 0, 60, 0, 95 };

	/**
	 * Fourteen entries; the one at index 10 is 0.
	 */
	public static final int[] slotLimits = { 100, 20, 50, 300, 150, 50, 50, 100, 20, 50, 0, 300, 170, 190 };

	/**
	 * Shaped [4][3][3], and every value is 30, 60 or 90.
	 */
	public static final int[][][] tierWeights = {
		{{30,30,30}, {90,60,30}, {30,60,90}},
		{{90,30,60}, {30,90,30}, {30,60,90}},
		{{90,30,30}, {30,60,30}, {30,60,90}},
		{{30,30,90}, {90,60,30}, {30,60,60}}
	};

	/**
	 * Twenty-two rows of three values; rows 2 and 9 are all zero.
	 */
	public static final int[][] tileCounts = {
		{11, 20, 5}, {1, 10, 5}, {0, 0, 0},
		{1, 10, 5},  {1, 5, 8},  {1, 30, 5},
		{1, 1, 7},   {11, 5, 12}, {10, 0, 12},
		{0, 0, 0},   {10, 5, 15}, {1, 0, 12},
		{10, 0, 10}, {11, 5, 17}, {11, 0, 20},
		{10, 0, 10}, {11, 0, 15}, {1, 10, 5},
		{10, 0, 18}, {10, 0, 12}, {11, 0, 18},
		{1, 0, 10}
	};

	/**
	 * Five entries, with zero at both ends.
	 */
	public static final int[] stepValues = { 0, 50, 100, 200, 0 };
	/**
	 * Across the pairTable arrays, first values lie in 0–4 and second values in 0–3.
	 */
	public static final int[][] pairTableB = { {1, 3}, {0, 3} };

	public static final int[] stepSizes = { 8, 7, 6, 7 };

	public static final int[][] pairTableC = { {4, 0}, {3, 0}, {2, 1}, {0, 1}, {1, 1} };

	public static final int[][] pairTableD = { {0, 0}, {4, 0}, {2, 1}, {3, 0} };

	public static final int[][] pairTableE = { {1, 1}, {0, 0}, {3, 0} };

	public static final int[][] pairTableF = { {2, 1}, {3, 1}, {0, 1}, {1, 1} };
}
