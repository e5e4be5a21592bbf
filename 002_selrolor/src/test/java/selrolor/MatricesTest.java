/*
 * Drives the main window's grid. BtF and BtC pick a size, which enables only that top-left block
 * of cells Cel[i][j]. BtOk reads the cells into the current matrix M, shows its rank and
 * determinant and enables the operations. Each one-matrix operation has a button and a menu item,
 * and both write the result area IdRes with its rank, determinant and comment. The tests also
 * cover random fill, cleaning, and moving a matrix between cells and text.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Label;
import java.awt.TextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The grid, OK, generate and clean, the one-matrix operations, the arrows. */
class MatricesTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	static Object c(String nom) throws Exception {
		return Ui.camp(S, nom);
	}

	@Test
	void startShowsA3x3Grid() {
		assertEquals("Matrices and Linear equation systems", S.getTitle());
		assertTrue(SelroLor.Cel[3][3].isEnabled());
		assertFalse(SelroLor.Cel[3][4].isEnabled());
		assertFalse(SelroLor.Cel[4][3].isEnabled());
	}

	@Test
	void rowsAndColsButtonsPickTheActiveBlock() throws Exception {
		Ui.clic(SelroLor.BtF[2]);
		Ui.clic(SelroLor.BtC[5]);
		assertTrue(SelroLor.Cel[2][5].isEnabled());
		assertFalse(SelroLor.Cel[3][1].isEnabled());
		// Changing the size alone gives BtLst1 nothing to add to the list.
		int n = SelroLor.tmatrs;
		Ui.clic((Component) c("BtLst1"));
		assertEquals(n, SelroLor.tmatrs);
	}

	@Test
	void okShowsRankAndDeterminant() throws Exception {
		// The empty cell reads as 0, so the determinant is 1/2*0 - 1*3 = -3.
		Ui.posa(2, 2, "1/2", "1", "3", "");
		Ui.prem(c("BtOk"));
		assertEquals("Rng: 2", SelroLor.ERn.getText());
		assertEquals("Det = -3", SelroLor.ED.getText());
		assertEquals("0", SelroLor.Cel[2][2].getText());
		assertTrue(SelroLor.OT.isEnabled());
		assertTrue(SelroLor.OI.isEnabled());
		assertTrue(((java.awt.Panel) c("PB")).isEnabled());
	}

	/**
	 * Each 3x3 cell must hold one digit, perhaps negative, and a rank must be shown.
	 */
	static void plena() {
		for (int i = 1; i <= 3; i++)
			for (int j = 1; j <= 3; j++) assertTrue(SelroLor.Cel[i][j].getText().matches("-?[0-9]"));
		assertTrue(SelroLor.ERn.getText().startsWith("Rng: "));
	}

	@Test
	void diceAndGenerateFillTheCellsAndCleanEmptiesThem() throws Exception {
		Ui.posa(3, 3, "", "", "", "", "", "", "", "", "");
		// BtRnd listens to clicks. BtRst then empties the cells and clears M, and OpGen fills them
		// again.
		Ui.clic((Component) c("BtRnd"));
		plena();
		Ui.prem(c("BtRst"));
		assertEquals("", SelroLor.Cel[1][1].getText());
		assertNull(SelroLor.M);
		Ui.prem(c("OpGen"));
		plena();
	}

	@Test
	void actionButtonsAndMatrixMenu() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(c("BtOk"));
		// Each row lists the button, the menu item, and the result, determinant label and comment
		// both must give; k presses each in turn. The adjuncts of [[1,2],[3,4]] are
		// [[4,-3],[-2,1]], and the adjunct matrix is their transpose. The inverse's determinant is
		// 1/(-2).
		String[][] ops = { { "BtT", "OpTras", "1\t3\n2\t4\n", " Det=-2", "Trasposed()" },
				{ "BtI", "OpInv", "-2\t1\n3/2\t-1/2\n", " Det=-1/2", "Inverse()" },
				{ "BtAdjs", "OpAdjs", "4\t-3\n-2\t1\n", " Det=-2", "Matrix of adjuncts()" },
				{ "BtMA", "OpMAdj", "4\t-2\n-3\t1\n", " Det=-2", "Adjunct Matrix()" },
				{ "BtG", "OpGauss", "1\t2\n0\t-2\n", " Det=-2", "Gauss()" },
				{ "BtGJ", "OpGJ", "1\t0\n0\t-2\n", " Det=-2", "Gauss Jordan()" } };
		for (String[] o : ops)
			for (int k = 0; k < 2; k++) {
				Ui.prem(c(o[k]));
				assertEquals(o[2], Ui.txt(c("IdRes")));
				assertEquals("Rng= 2", ((Label) c("EtRR")).getText());
				assertEquals(o[3], ((Label) c("EtD2")).getText());
				assertEquals(o[4], Ui.txt(c("IdCommR")));
			}
		// 0.1*2.1 - 0.3*0.7 = 0, so both inverse controls stay disabled.
		Ui.posa(2, 2, "0.1", "0.3", "0.7", "2.1");
		Ui.prem(c("BtOk"));
		assertFalse(SelroLor.OI.isEnabled() || SelroLor.BI.isEnabled());
	}

	@Test
	void toTextAndToCells() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(c("BtOk"));
		// BtMR writes M as text in IdRes. BtRM reads IdRes back into the cells, sizing the grid
		// 2x3 and updating the rank.
		Ui.clic((Component) c("BtMR"));
		assertEquals("1\t2\n3\t4\n", Ui.txt(c("IdRes")));
		Ui.edt(() -> SelroLor.TRes.setText("1 2 0\n2 4 1"));
		Ui.clic((Component) c("BtRM"));
		assertEquals("0", SelroLor.Cel[1][3].getText());
		assertEquals("4", SelroLor.Cel[2][2].getText());
		assertEquals("Rng: 2", SelroLor.ERn.getText());
		// Text with no numbers leaves MR as it was last read.
		Ui.edt(() -> SelroLor.TRes.setText("\n"));
		Ui.clic((Component) c("BtRM"));
		assertEquals("1\t2\t0\r\n2\t4\t1\r\n", Matr.StrM(SelroLor.MR));
	}

	@Test
	void enterInTheDescriptionsStoresThem() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(c("BtOk"));
		Ui.prem(c("BtT"));
		// Enter in IdComm stores the description in M, and Enter in IdCommR stores it in MR.
		TextField d = (TextField) c("IdComm"), r = (TextField) c("IdCommR");
		d.setText("mine");
		Ui.prem(d);
		r.setText("its transposed");
		Ui.prem(r);
		assertEquals("mine", SelroLor.M.Dscr);
		assertEquals("its transposed", SelroLor.MR.Dscr);
	}
}
