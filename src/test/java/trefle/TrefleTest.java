/*
 * JUnit tests that drive the puzzle through Trefle's static fields and the mouse listeners, with
 * no frame shown. Before each test, setUp builds fresh objects and starts game 1. The helpers
 * build mouse events at tile centres and run the tick by hand. The tests then check the left grid
 * through wallPaper and the right grid through cellPicture.
 */
package trefle;

import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * Joins Trefle, Mouse, MouseMotion and KeyTicks as createAndShowGUI does, without the frame, and
 * runs the tick by hand. Points are frame coordinates: column c (left grid 0-3, right grid 5-8)
 * and row r of the 125x100 tiles lie at x = c * 125 + 60, y = r * 100 + 100.
 */
public class TrefleTest {

	/**
	 * One KeyTicks shared by every helper; each run() call stands for one tick.
	 */
	Trefle.KeyTicks ticks;

	@Before
	public void setUp() {
		// Fresh statics for each test keep a held piece or a filled grid from leaking into the
		// next test.
		Trefle.trefle = new Trefle();
		Trefle.mouse = new Mouse();
		Trefle.mouseMotion = new MouseMotion();
		Trefle.mouse.setCanvas(Trefle.trefle);
		ticks = new Trefle.KeyTicks();
		// Starting game 1 fills the right grid before any test drags from it.
		command("NewGame1");
	}

	void command(String name) {
		Trefle.trefle.actionPerformed(new ActionEvent(Trefle.trefle, ActionEvent.ACTION_PERFORMED, name));
	}

	MouseEvent event(int id, int c, int r) {
		// Column 5, row 0 gives x = 5 * 125 + 60 = 685 and y = 100, the first right-grid tile.
		return new MouseEvent(Trefle.trefle, id, 0, 0, c * 125 + 60, r * 100 + 100, 1, false, MouseEvent.BUTTON1);
	}

	void drag(int fromC, int fromR, int toC, int toR) {
		Trefle.mouse.mousePressed(event(MouseEvent.MOUSE_PRESSED, fromC, fromR));
		Trefle.mouseMotion.mouseDragged(event(MouseEvent.MOUSE_DRAGGED, toC, toR));
		// A tick runs after the drag and again after the release, so the tick handles each step of
		// the move.
		ticks.run();
		Trefle.mouse.mouseReleased(event(MouseEvent.MOUSE_RELEASED, toC, toR));
		ticks.run();
	}

	static int n(Object cell) throws ReflectiveOperationException {
		// Pieces are compared by the public int field n, read by reflection.
		return cell.getClass().getField("n").getInt(cell);
	}

	@Test
	public void newGameFillsRightGridWithEachPieceOnceAndEmptiesLeftGrid() throws Exception {
		// A piece is still held while the new games start; the release at column 1, row 2 must
		// then put nothing there.
		Trefle.mouse.mousePressed(event(MouseEvent.MOUSE_PRESSED, 5, 0));
		ticks.run();
		for (int game = 1; game <= 4; game++) {
			// Seeding a left cell shows that NewGame empties the left grid.
			Trefle.wallPaper[0][0] = Trefle.cellPicture[0][0];
			command("NewGame" + game);
			Set<Integer> pieces = new HashSet<>();
			for (int r = 0; r < 6; r++)
				for (int c = 0; c < 4; c++) {
					assertNull(Trefle.wallPaper[r][c]);
					pieces.add(n(Trefle.cellPicture[r][c]));
				}
			// 24 distinct values over 6 x 4 cells means each piece appears once.
			assertEquals(24, pieces.size());
		}
		Trefle.mouse.mouseReleased(event(MouseEvent.MOUSE_RELEASED, 1, 2));
		ticks.run();
		assertNull(Trefle.wallPaper[2][1]);
	}

	@Test
	public void pieceDroppedOnEmptyLeftCellMovesAndOnOccupiedCellOrOutsideTheGridsStays() throws Exception {
		int piece = n(Trefle.cellPicture[0][0]);
		// Rows 7 and -2 and columns -2 and 9 lie outside both grids.
		drag(5, 0, 1, 7);
		drag(5, 0, -2, 2);
		drag(5, 0, 9, 2);
		drag(5, 0, 1, -2);
		assertEquals(piece, n(Trefle.cellPicture[0][0]));
		drag(5, 0, 1, 2);
		assertEquals(piece, n(Trefle.wallPaper[2][1]));
		assertNull(Trefle.cellPicture[0][0]);

		// The left cell already holds a piece, so this drop is rejected.
		drag(6, 0, 1, 2);
		assertEquals(piece, n(Trefle.wallPaper[2][1]));
		assertNotNull(Trefle.cellPicture[0][1]);
		assertEquals(2, Trefle.move);
	}

	@Test
	public void releaseWithoutMovementEndsTheHold() throws Exception {
		Trefle.mouse.mousePressed(event(MouseEvent.MOUSE_PRESSED, 5, 0));
		ticks.run();
		Trefle.mouse.mouseReleased(event(MouseEvent.MOUSE_RELEASED, 5, 0));
		Trefle.mouse.mouseClicked(event(MouseEvent.MOUSE_CLICKED, 5, 0));
		ticks.run();
		int piece = n(Trefle.cellPicture[0][1]);
		drag(6, 0, 1, 2);
		assertEquals(piece, n(Trefle.wallPaper[2][1]));
	}

	@Test
	public void rejectedDropDoesNotSpoilTheNextMove() {
		drag(5, 0, 1, 1);
		drag(6, 0, 1, 1);
		// The earlier rejected drop leaves this left-to-left move working.
		drag(1, 1, 2, 2);
		assertNull(Trefle.wallPaper[1][1]);
		assertNotNull(Trefle.cellPicture[1][1]);

		// Right-grid cell 6,1 is occupied, so the piece stays on the left.
		drag(2, 2, 6, 1);
		drag(7, 2, 5, 0);
		assertNull(Trefle.cellPicture[2][2]);
		assertNotNull(Trefle.wallPaper[2][2]);
	}

	@Test
	public void tickShowsSummaryOnlyWhenAllPiecesStandInPlace() {
		for (int r = 0; r < 6; r++)
			for (int c = 0; c < 4; c++)
				Trefle.wallPaper[r][c] = Trefle.origPicture[r][c];
		// With one piece out of place, the tick returns normally.
		Trefle.wallPaper[0][0] = Trefle.origPicture[0][1];
		ticks.run();
		Trefle.wallPaper[0][0] = Trefle.origPicture[0][0];
		// With every piece in place, the tick tries to open its window, which fails headless.
		assertThrows(HeadlessException.class, ticks::run);
	}

	@Test
	public void helpAndAboutOpenTheirDialogs() {
		assertThrows(HeadlessException.class, () -> command("Help"));
		assertThrows(HeadlessException.class, () -> command("About"));
	}
}
