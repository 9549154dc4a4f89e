/**
 * Constant tables: 25 frame counts, ten delays and four index groups. Every group entry is below
 * 25, so it can index frameCounts.
 */
interface LevelData {

	int[] frameCounts={
		1,
		1,1,1,1,1,1,
		3,2,1,2,2,2,3,
		15,2,15,2,2,2,3,
		1,3,2,15};
	int[] delays={4,5,6,4,5,6,4,5,6,4};
	int[][] groups=initGroups();

	static int[][] initGroups() {
		return new int[][] {
				{ 17, 18, 16, 24},
				{ 0},
				{ 1, 2, 3, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 23},
				{19, 20, 21},
		};
	}

}
