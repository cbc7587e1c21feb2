/*
 * Tracks pointer drags: each drag stores its point and sets move, and any plain movement clears
 * move.
 */
package trefle;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class MouseMotion implements MouseMotionListener {

	int x, y;
	public boolean move = false;

	public void mouseDragged(MouseEvent e) {
		move = true;
		x = e.getX();
		y = e.getY();
		System.out.println("mouse drag");
	}

	public void mouseMoved(MouseEvent e) {
		move = false;
	}

	public Coordinate get() {
		// The third argument is always true, whatever move holds.
		return new Coordinate(x, y, true);
	}
}
