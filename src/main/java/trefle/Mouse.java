package trefle;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Keeps the last press point in x, y and the last release point in px, py; click is true from a
 * press until the next release.
 */
public class Mouse implements MouseListener {

	int x, y, px, py, tw, th;
	Trefle trefle;
	boolean click = false;

	// obsluga zdarzen myszy
	public void mousePressed(MouseEvent e) {
		System.out.println("Mysz nacisnieta - liczba klikiniec:"
				+ e.getClickCount() + "  wspolrzedne x: " + e.getX() + "  y: "
				+ e.getY());
		x = e.getX();
		y = e.getY();
		click = true;
	}

	public void mouseReleased(MouseEvent e) {
		System.out.println("Mysz zwolniona - liczba klikiniec:"
				+ e.getClickCount() + "  wspolrzedne x: " + e.getX() + "  y: "
				+ e.getY());
		px = e.getX();
		py = e.getY();
		click = false;
	}

	public void mouseEntered(MouseEvent e) {
		System.out.println("Wprowadzono mysz");
		// Entering seeds both press and release points with the entry position, so getCell and
		// putCell match until the first press.
		x = e.getX();
		y = e.getY();
		px = e.getX();
		py = e.getY();
	}

	public void mouseExited(MouseEvent e) {
		System.out.println("Mysz wyszla:");
	}

	public void mouseClicked(MouseEvent e) {
		System.out.println("Kliknieto mysza - liczba klikniec:"
				+ e.getClickCount());
		System.out.println("Klikinito klawiszem:" + e.getButton());
	}// mouseClicked

	public Coordinate getCell() {
		return new Coordinate(x, y, click);
	}

	public Coordinate putCell() {
		return new Coordinate(px, py, click);
	}

	public void set(int tw, int th) {
		this.tw = tw;
		this.th = th;
	}

	public void setCanvas(Trefle trefle) {
		this.trefle = trefle;
	}

}
