/*
 * Accepts a block as an augmented system and opens the system panel with BtSist or the menu item
 * OpSist. The checks cover TS0 (the system as written) and TSG (after elimination), the augmented
 * and coefficient ranks in EtRa and EtRc, the classification in EtTS and EtSD, and the solution in
 * IdSol.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The linear system panel and how MostraSist classifies a system. */
class SistemaTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	/**
	 * Sizes and fills the grid, accepts it, presses c and checks that the panel shows.
	 */
	void sist(Object c, int f, int k, String... v) throws Exception {
		Ui.posa(f, k, v);
		Ui.prem(S.BtOk);
		Ui.prem(c);
		assertTrue(S.PSist.isShowing());
	}

	@Test
	void determinedSystemWithItsSolution() throws Exception {
		// x+y+z=6, 2y+5z=-4, 2x+5y-z=27 is solved by x=5, y=3, z=-2; the last TSG row, -1/2 z = 1,
		// gives z = -2.
		sist(S.BtSist, 3, 4, "1", "1", "1", "6", "0", "2", "5", "-4", "2", "5", "-1", "27");
		assertEquals(" x  +   y  +   z = 6\n      2 y  +  5 z = -4\n2 x  +  5 y  -   z = 27\n", Ui.txt(S.TS0));
		assertEquals(" x             = 5\n       y       = 3\n            -1/2 z = 1\n", Ui.txt(S.TSG));
		assertEquals("3", S.EtRa.getText());
		assertEquals("3", S.EtRc.getText());
		assertEquals("Consistent system", S.EtTS.getText());
		assertEquals("3 unknowns  => Consistent and determined system", S.EtSD.getText());
		assertEquals("x = 5\ny = 3\nz = -2\n", Ui.txt(S.IdSol));
	}

	@Test
	void underdeterminedSystemGivesItsFreeUnknowns() throws Exception {
		// Row 2 is twice row 1, so rank 1 with 2 unknowns leaves 2 - 1 = 1 free, and x+2y=3 gives
		// x = 3 - 2y.
		sist(S.OpSist, 2, 3, "1", "2", "3", "2", "4", "6");
		assertEquals("1", S.EtRa.getText());
		assertEquals("Consistent system", S.EtTS.getText());
		assertEquals("2 unknowns  => Underdetermined system.  D.Free = 2 - 1 = 1", S.EtSD.getText());
		assertTrue(Ui.txt(S.IdSol).startsWith("x = 3  -  2y"), S.IdSol.getText());
	}

	@Test
	void aTermAfterAZeroKeepsItsSignAndEachSolutionRowShowsOnce() throws Exception {
		// A zero coefficient leaves a blank, and the + before z still shows; each solution row
		// appears once.
		sist(S.BtSist, 2, 4, "1", "0", "1", "2", "0", "1", "1", "3");
		assertEquals(" x        +   z = 2\n       y  +   z = 3\n", Ui.txt(S.TS0));
		assertEquals("x = 2  -  z\ny = 3  -  z\n", Ui.txt(S.IdSol));
	}

	@Test
	void inconsistentSystemHasNoSolution() throws Exception {
		// x+y+z... here x+y=1 and x+y=2: the coefficient rank is 1 and the augmented rank 2, so no
		// solution is shown.
		sist(S.BtSist, 2, 3, "1", "1", "1", "1", "1", "2");
		assertEquals("2", S.EtRa.getText());
		assertEquals("1", S.EtRc.getText());
		assertEquals("Inconsistent system", S.EtTS.getText());
		assertFalse(S.IdSol.isVisible());
		// The coefficients [1 2 3;2 4 7;3 6 5] have rank 2, and the right-hand side raises the
		// augmented rank to 3.
		sist(S.BtSist, 3, 4, "1", "2", "3", "1", "2", "4", "7", "3", "3", "6", "5", "2");
		assertEquals("3", S.EtRa.getText());
		assertEquals("2", S.EtRc.getText());
		assertEquals("Inconsistent system", S.EtTS.getText());
	}

	@Test
	void minusDocksAndRestoresAndXHides() throws Exception {
		sist(S.BtSist, 2, 3, "1", "1", "1", "1", "1", "2");
		int y = S.PSist.getY();
		Ui.prem(S.BtMin);
		// Minus docks the panel at the window height less 46 and relabels the button ^; pressing
		// it again restores the earlier y.
		assertEquals(S.size().height - 46, S.PSist.getY());
		assertEquals("^", S.BtMin.getLabel());
		Ui.prem(S.BtMin);
		assertEquals(y, S.PSist.getY());
		Ui.prem(S.BtX);
		assertFalse(S.PSist.isVisible());
	}
}
