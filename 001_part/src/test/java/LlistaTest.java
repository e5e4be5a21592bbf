/*
 * Tests the list window FMtrs, which holds the matrices sent from the main window in SelroLor.Mi
 * from index 1 and shows each in panel FMtrs.PM[i]. Each test starts from an empty list, because
 * the @BeforeEach resets it with FMtrs.rst whenever tmatrs is above zero, so names start again at
 * A. afegeix fills the list through the main window. The tests then drive the panels' arrow,
 * click, X and description field, the scroll bar and the File menu, and check the results against
 * both the panels and Mi.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Event;
import java.awt.Frame;
import java.awt.TextField;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** "< To list", the list window, its panels, scroll bar and File menu. */
class LlistaTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	@BeforeEach
	void buida() throws Exception {
		if (SelroLor.tmatrs > 0) Ui.edt(FMtrs::rst);
	}

	/** Accepts each 2x2 matrix and sends it to the list. */
	FMtrs afegeix(String[]... ms) throws Exception {
		for (String[] m : ms) {
			Ui.posa(2, 2, m);
			Ui.prem(S.BtOk);
			Ui.prem(S.BtInc);
		}
		// Returns the list window once it shows.
		return Ui.espera(FMtrs.class);
	}

	static final String[] A = { "1", "2", "3", "4" }, B = { "0", "1", "1", "0" };

	@Test
	void toListForMatrixAndResult() throws Exception {
		afegeix(A);
		Ui.prem(S.BtTras);
		// BtIncR sends the result area, here the transpose, as the second entry B, with the
		// description Trasposed().
		Ui.prem(S.BtIncR);
		assertEquals("A", FMtrs.PM[1].EtNom.getText());
		assertEquals("1\t2\n3\t4\n", Ui.txt(FMtrs.PM[1].SMtr));
		assertEquals("Det= -2", FMtrs.PM[1].EtDt.getText());
		assertEquals("B", FMtrs.PM[2].EtNom.getText());
		assertEquals("1\t3\n2\t4\n", Ui.txt(FMtrs.PM[2].SMtr));
		assertEquals("Trasposed()", SelroLor.Mi[2].Dscr);
		assertTrue(S.IdOpMtrs.isEnabled());
	}

	/**
	 * Counts SelroLor frames, so the tests can check that the arrow and the click reuse the main
	 * window instead of opening another.
	 */
	static int finestres() {
		int n = 0;
		for (Frame f : Frame.getFrames())
			if (f instanceof SelroLor) n++;
		return n;
	}

	@Test
	void arrowRecallsIntoTheWindowOnScreen() throws Exception {
		afegeix(A);
		// A different 3x3 matrix goes into the cells first, so the recall has to resize the grid
		// to 2x2 and overwrite it.
		Ui.posa(3, 3, "9", "9", "9", "9", "9", "9", "9", "9", "8");
		TextField a = SelroLor.Cel[1][1];
		Ui.prem(FMtrs.PM[1].BtR);
		assertEquals(1, finestres());
		assertEquals("1", a.getText());
		assertEquals(2, SelroLor.cV);
		assertEquals("Rng= 2", S.EtRng.getText());
		assertEquals("Det= -2", S.EtD.getText());
		assertEquals("A", S.IdL.getText());
		// With a11 set to 5, [5 2;3 4] has determinant 5*4 - 2*3 = 14.
		a.setText("5");
		Ui.prem(S.BtOk);
		assertEquals("Det= 14", S.EtD.getText());
		Ui.prem(S.BtTras);
		assertEquals("5\t3\n2\t4\n", Ui.txt(S.IdRes));
		Ui.prem(S.BtSist);
		assertTrue(S.PSist.isShowing());
	}

	@Test
	void panelClickPutsTheMatrixInTheCells() throws Exception {
		afegeix(A, B);
		Ui.posa(3, 3, "9", "9", "9", "9", "9", "9", "9", "9", "8");
		TextField a = SelroLor.Cel[1][2];
		// A MOUSE_DOWN at (5,5) on panel 2 recalls B, and Cel[1][2] of [0 1;1 0] is 1.
		Ui.edt(() -> FMtrs.PM[2].postEvent(new Event(FMtrs.PM[2], 0, Event.MOUSE_DOWN, 5, 5, 0, 0)));
		assertEquals(1, finestres());
		assertEquals("1", a.getText());
		assertEquals(2, SelroLor.fV);
	}

	@Test
	void xDeletesAndEnterStoresTheDescription() throws Exception {
		afegeix(A, B);
		// Enter in the description field stores its text in Mi[2].Dscr.
		FMtrs.PM[2].EtDscr.setText("swap");
		Ui.prem(FMtrs.PM[2].EtDscr);
		assertEquals("swap", SelroLor.Mi[2].Dscr);
		// Deleting entry 1 moves B down to slot 1, with its description, and hides panel 2, which
		// no longer has an entry.
		Ui.prem(FMtrs.PM[1].BtBrr);
		assertEquals(1, SelroLor.tmatrs);
		assertEquals("0\t1\n1\t0\n", Ui.txt(FMtrs.PM[1].SMtr));
		assertEquals("swap", FMtrs.PM[1].EtDscr.getText());
		assertFalse(FMtrs.PM[2].isVisible());
	}

	/**
	 * Moves the scroll bar by d and posts a scroll event of kind id carrying the new value, as a
	 * click on one of its arrows does.
	 */
	void roda(int id, int d) throws Exception {
		Ui.edt(() -> {
			FMtrs.BS.setValue(FMtrs.BS.getValue() + d);
			FMtrs.BS.postEvent(new Event(FMtrs.BS, id, FMtrs.BS.getValue()));
		});
	}

	@Test
	void scrollBarPagesThroughALongList() throws Exception {
		// With seven entries the scroll bar shows; two lines down hide panel 2 and bring panel 3
		// to y 50, and one line up puts panel 2 back at y 50.
		afegeix(A, B, A, B, A, B, A);
		assertTrue(FMtrs.BS.isVisible());
		roda(Event.SCROLL_LINE_DOWN, 1);
		roda(Event.SCROLL_LINE_DOWN, 1);
		assertFalse(FMtrs.PM[2].isVisible());
		assertEquals(50, FMtrs.PM[3].getY());
		roda(Event.SCROLL_LINE_UP, -1);
		assertEquals(50, FMtrs.PM[2].getY());
	}

	@Test
	void fileMenuSavesResetsOpensAndAdds() throws Exception {
		FMtrs L = afegeix(A, B);
		String F = Ui.DIR + "llista.txt";
		Ui.fitxer(L.OpGrd, F);
		// Each matrix is written as an empty description line, tab-separated rows and a blank
		// line, blocks are joined by a line of = signs, and all lines end in CRLF.
		String T = "\r\n1\t2\r\n3\t4\r\n\r\n============\r\n\r\n0\t1\r\n1\t0\r\n\r\n";
		assertEquals(T, Files.readString(Path.of(F)));
		Ui.prem(L.OpRst);
		assertEquals(0, SelroLor.tmatrs);
		assertFalse(FMtrs.PM[1].isVisible());
		Ui.fitxer(L.OpObr, F);
		assertEquals(2, SelroLor.tmatrs);
		assertEquals("0\t1\n1\t0\n", Ui.txt(FMtrs.PM[2].SMtr));
		// Add from file appends the file's two matrices after the two already loaded, so the
		// fourth entry is named D.
		Ui.fitxer(L.AdF, F);
		assertEquals(4, SelroLor.tmatrs);
		assertEquals("D", FMtrs.PM[4].EtNom.getText());
		Ui.fitxer(L.OpAdd, F);
		assertEquals(T + "============\r\n" + T + "============\r\n" + T, Files.readString(Path.of(F)));
		Files.writeString(Path.of(F), "");
		// Opening an empty file through Obre with false leaves all four entries in place.
		Ui.edt(() -> FMtrs.Obre(F, false));
		assertEquals(4, SelroLor.tmatrs);
		// The list now holds four matrices, so Add writes T twice, joined by a separator.
		Ui.fitxer(L.OpAdd, F);
		assertEquals(T + "============\r\n" + T, Files.readString(Path.of(F)));
	}
}
