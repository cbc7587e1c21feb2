package trefle;

/**
 * A mouse point in frame coordinates, with whether the button was pressed.
 */
public class Coordinate {

	int x, y;
	/**
	 * Set only by the constructor; points outside the frame are kept as given.
	 */
	boolean click;

	public Coordinate(int x, int y, boolean click) {
		this.x = x;
		this.y = y;
		this.click = click;
	}
}
