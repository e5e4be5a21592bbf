/*
 * Solves systems typed as an augmented grid, whose last column holds the constants. sist types the
 * grid, presses OK and then a solve control, and checks that PSist shows. TS0 shows the system and
 * TSG shows it after elimination. EtRa and EtRc show the ranks that classify the system: EtRa is
 * the augmented rank and EtRc the coefficient rank, as the inconsistent case shows.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Panel;
import javax.swing.JLabel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The linear system panel, how MostraSist classifies a system, and its problem. */
class SistemaTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	static String et(String nom) throws Exception {
		return ((JLabel) Ui.camp(S, nom)).getText();
	}

	void sist(String c, int f, int k, String... v) throws Exception {
		Ui.posa(f, k, v);
		Ui.prem(Ui.camp(S, "BtOk"));
		Ui.prem(Ui.camp(S, c));
		assertTrue(((Panel) Ui.camp(S, "PSist")).isShowing());
	}

	@Test
	void determinedSystemWithItsSolution() throws Exception {
		sist("BtS", 3, 4, "1", "1", "1", "6", "0", "2", "5", "-4", "2", "5", "-1", "27");
		assertEquals(" x  +   y  +   z = 6\n      2 y  +  5 z = -4\n2 x  +  5 y  -   z = 27",
				Ui.txt(Ui.camp(S, "TS0")));
		// The reduced last row reads -1/2 z = 1, so z = -2.
		assertEquals(" x             = 5\n       y       = 3\n            -1/2 z = 1", Ui.txt(Ui.camp(S, "TSG")));
		assertEquals("3", et("EtRa"));
		assertEquals("3", et("EtRc"));
		assertEquals("Consistent system", et("EtTS"));
		assertEquals("unknowns: 3 => Consistent and determined system", et("EtSD"));
		assertEquals("x = 5\ny = 3\nz = -2", Ui.txt(Ui.camp(S, "IdSol")));
	}

	@Test
	void underdeterminedSystemGivesItsFreeUnknowns() throws Exception {
		// The second row is twice the first, so the rank is 1 with two unknowns, which leaves one
		// free: x = 3 - 2y.
		sist("OPSist", 2, 3, "1", "2", "3", "2", "4", "6");
		assertEquals("1", et("EtRa"));
		assertEquals("Consistent system", et("EtTS"));
		assertEquals("unknowns: 2 => Underdetermined system.  D.Free = 2 - 1 = 1", et("EtSD"));
		assertTrue(Ui.txt(Ui.camp(S, "IdSol")).startsWith("x = 3  -  2y"));
	}

	@Test
	void aTermAfterAZeroKeepsItsSignAndEachSolutionRowShowsOnce() throws Exception {
		// The zero term is left out of TS0, but the z after it keeps its "+".
		sist("BtS", 2, 4, "1", "0", "1", "2", "0", "1", "1", "3");
		assertEquals(" x        +   z = 2\n       y  +   z = 3", Ui.txt(Ui.camp(S, "TS0")));
		assertEquals("x = 2  -  z\ny = 3  -  z\n", Ui.txt(Ui.camp(S, "IdSol")));
	}

	@Test
	void inconsistentSystemHasNoSolution() throws Exception {
		// x+y=1 and x+y=2 give coefficient rank 1 against augmented rank 2, so the solution area
		// is hidden.
		sist("BtS", 2, 3, "1", "1", "1", "1", "1", "2");
		assertEquals("2", et("EtRa"));
		assertEquals("1", et("EtRc"));
		assertEquals("Inconsistent system", et("EtTS"));
		assertFalse(((java.awt.Component) Ui.camp(S, "SIdSol")).isVisible());
		// The constants raise the rank-2 coefficients of MatrTest's case to an augmented rank of
		// 3.
		sist("BtS", 3, 4, "1", "2", "3", "1", "2", "4", "7", "3", "3", "6", "5", "2");
		assertEquals("3", et("EtRa"));
		assertEquals("2", et("EtRc"));
		assertEquals("Inconsistent system", et("EtTS"));
	}

	@Test
	void minusDocksAndRestoresXHidesAndMakeProblem() throws Exception {
		// The system is x+y=3, x-y=1.
		sist("BtS", 2, 3, "1", "1", "3", "1", "-1", "1");
		Panel P = Ui.camp(S, "PSist");
		Button m = Ui.camp(S, "BtMin");
		Ui.prem(Ui.camp(S, "BtPrS"));
		Ui.espera(FPrbl.class);
		assertEquals("Discuss, an solve if consistent, the system:\n\n x  +   y = 3\n x  -   y = 1", Ui.txt(FPrbl.IE));
		assertTrue(Ui.txt(FPrbl.IR).contains("Rng Ma=2, Rng Mc=2 => Consistent system\n"));
		// BtMin moves the panel down to H-80 and relabels itself "^"; pressing it again brings the
		// panel back to y = 250. BtX hides the panel.
		Ui.prem(m);
		assertEquals(SelroLor.H - 80, P.getY());
		assertEquals("^", m.getLabel());
		Ui.prem(m);
		assertEquals(250, P.getY());
		Ui.prem(Ui.camp(S, "BtX"));
		assertFalse(P.isVisible());
	}
}
