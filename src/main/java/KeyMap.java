/**
 * Nine-entry constant integer table; some values repeat, such as 6 and 2.
 */
interface KeyMap {

	int[] keyMap={6,2,4,
	              0,5,6,8,
	              10,2};

}
