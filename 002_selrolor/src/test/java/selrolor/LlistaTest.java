/*
 * Tests the list window FMtrs, whose panels PM[1..] show each listed matrix with its letter,
 * cells, determinant and description. Matrices get there through the main window's BtLst1 for the
 * current matrix and BtLst2 for the result. The list is static and shared by every test class that
 * opens the program, so buida empties it before each test here. CombinadesTest also uses afegeix.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** To list, the list window, its panels and its File menu. */
class LlistaTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	@BeforeEach
	void buida() throws Exception {
		// rst runs on the event thread because it changes the panels.
		if (SelroLor.tmatrs > 0) Ui.edt(FMtrs::rst);
	}

	/** Accepts each matrix of f rows and c columns and sends it to the list; returns the list window. */
	static FMtrs afegeix(int f, int c, String[]... ms) throws Exception {
		for (String[] m : ms) {
			Ui.posa(f, c, m);
			Ui.prem(Ui.camp(S, "BtOk"));
			// BtLst1 listens to mouse clicks, so it gets a click, not an action event.
			Ui.clic((Component) Ui.camp(S, "BtLst1"));
		}
		Ui.espera(FMtrs.class);
		// The list window is found as the window that holds panel PM[1].
		return (FMtrs) SwingUtilities.getWindowAncestor(FMtrs.PM[1]);
	}

	/**
	 * A has determinant -2; B is the identity with its rows swapped.
	 */
	static final String[] A = { "1", "2", "3", "4" }, B = { "0", "1", "1", "0" };

	@Test
	void toListForMatrixAndResult() throws Exception {
		afegeix(2, 2, A);
		// BtT puts A's transpose in the result and BtLst2 lists it, so panel 2 is named B and
		// shows it.
		Ui.prem(Ui.camp(S, "BtT"));
		Ui.prem(Ui.camp(S, "BtLst2"));
		assertEquals("A", FMtrs.PM[1].EtNom.getText());
		assertEquals("1\t2\n3\t4\n", Ui.txt(FMtrs.PM[1].SMtr));
		assertEquals("Det= -2", FMtrs.PM[1].EtDt.getText());
		assertEquals("B", FMtrs.PM[2].EtNom.getText());
		assertEquals("1\t3\n2\t4\n", Ui.txt(FMtrs.PM[2].SMtr));
		assertTrue(((Component) Ui.camp(S, "POC")).isEnabled());
	}

	@Test
	void arrowRecallsANonSquareMatrix() throws Exception {
		// A 3x4 augmented system is listed, and then a 3x3 grid is typed over it. BtR on panel 1
		// brings back the four columns, the rank, the description and the enabled operations.
		// Solving gives x=5, y=3, z=-2, and 5+3-2 = 6 checks the first row.
		Ui.posa(3, 4, "1", "1", "1", "6", "0", "2", "5", "-4", "2", "5", "-1", "27");
		Ui.edt(() -> SelroLor.IdCm.setText("system"));
		Ui.prem(Ui.camp(S, "BtOk"));
		Ui.clic((Component) Ui.camp(S, "BtLst1"));
		Ui.posa(3, 3, "9", "9", "9", "9", "9", "9", "9", "9", "8");
		Ui.prem(FMtrs.PM[1].BtR);
		assertEquals(4, SelroLor.cV);
		assertEquals("27", SelroLor.Cel[3][4].getText());
		assertEquals("Rng: 3", SelroLor.ERn.getText());
		assertEquals("system", SelroLor.IdCm.getText());
		assertTrue(SelroLor.OT.isEnabled());
		Ui.prem(Ui.camp(S, "BtS"));
		assertEquals("x = 5\ny = 3\nz = -2", Ui.txt(Ui.camp(S, "IdSol")));
	}

	@Test
	void xDeletesAndTheFieldEditsTheDescription() throws Exception {
		afegeix(2, 2, A, B);
		// The empty edt pass lets any events queued by the change run before Mi[2] is read.
		Ui.edt(() -> FMtrs.PM[2].EtDscr.setText("swap"));
		Ui.edt(() -> {});
		assertEquals("swap", SelroLor.Mi[2].Dscr);
		// Deleting A with BtBrr moves B and its description into panel 1 and hides panel 2.
		Ui.prem(FMtrs.PM[1].BtBrr);
		assertEquals(1, SelroLor.tmatrs);
		assertEquals("0\t1\n1\t0\n", Ui.txt(FMtrs.PM[1].SMtr));
		assertEquals("swap", FMtrs.PM[1].EtDscr.getText());
		assertFalse(FMtrs.PM[2].isVisible());
	}

	@Test
	void fileMenuSavesResetsOpensAndAdds() throws Exception {
		FMtrs L = afegeix(2, 2, A, B);
		String F = Ui.DIR + "llista.txt";
		Ui.fitxer(Ui.camp(L, "OpGrd"), F);
		// OpGrd writes each listed matrix as its description line (empty here), its rows and a
		// blank line, with a line of twelve = between matrices.
		String T = "\r\n1\t2\r\n3\t4\r\n\r\n============\r\n\r\n0\t1\r\n1\t0\r\n\r\n";
		assertEquals(T, Files.readString(Path.of(F)));
		Ui.prem(Ui.camp(L, "OpRst"));
		assertEquals(0, SelroLor.tmatrs);
		assertFalse(FMtrs.PM[1].isVisible());
		// OpObr replaces the list, while AdF appends, so the letters go on to D.
		Ui.fitxer(Ui.camp(L, "OpObr"), F);
		assertEquals(2, SelroLor.tmatrs);
		assertEquals("0\t1\n1\t0\n", Ui.txt(FMtrs.PM[2].SMtr));
		Ui.fitxer(Ui.camp(L, "AdF"), F);
		assertEquals(4, SelroLor.tmatrs);
		assertEquals("D", FMtrs.PM[4].EtNom.getText());
		// OpAdd appends to an existing file, and creates the file when it is missing.
		Ui.fitxer(Ui.camp(L, "OpAdd"), F);
		assertEquals(T + "============\r\n" + T + "============\r\n" + T, Files.readString(Path.of(F)));
		Files.delete(Path.of(F));
		Ui.fitxer(Ui.camp(L, "OpAdd"), F);
		assertEquals(T + "============\r\n" + T, Files.readString(Path.of(F)));
		// Cancelling leaves the dialog's file null. cancela fails on any exception or shown
		// dialog, and no file named "null" may appear.
		Ui.cancela(Ui.camp(L, "OpAdd"));
		Ui.cancela(Ui.camp(L, "OpGrd"));
		assertFalse(Files.exists(Path.of("null")));
	}

	@Test
	void mainOpensTheListWindowAlone() throws Exception {
		// Every list window is hidden first, so espera can only find the one main opens.
		Ui.edt(() -> {
			for (java.awt.Frame f : java.awt.Frame.getFrames())
				if (f instanceof FMtrs) f.setVisible(false);
		});
		FMtrs.main(new String[0]);
		assertTrue(Ui.espera(FMtrs.class).isShowing());
	}
}
