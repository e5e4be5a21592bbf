/*
 * Tests the main window's grid Cel[i][j], indexed from 1, whose active block is white and is
 * chosen with the row and column buttons BtF and BtC. BtOk reads the block and fills the rank and
 * determinant labels. Each operation writes its result into IdRes, and the result's rank,
 * determinant and name into EtRR, EtD2 and IdCommR. The tests share one window, so each first sets
 * the size and cells it needs.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.MenuItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The grid, accepting a matrix, random, the one-matrix operations, the arrows. */
class MatricesTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	@Test
	void startShowsA3x3Grid() {
		assertEquals("Matrices", S.getTitle());
		// The starting block is 3x3: cell (3,3) is white, while (3,4) and (4,1) are not.
		assertEquals(Color.white, SelroLor.Cel[3][3].getBackground());
		assertNotEquals(Color.white, SelroLor.Cel[3][4].getBackground());
		assertNotEquals(Color.white, SelroLor.Cel[4][1].getBackground());
	}

	@Test
	void sizeButtonsPickTheActiveBlock() throws Exception {
		Ui.prem(SelroLor.BtF[2]);
		Ui.prem(SelroLor.BtC[5]);
		assertEquals(Color.white, SelroLor.Cel[2][5].getBackground());
		assertNotEquals(Color.white, SelroLor.Cel[3][1].getBackground());
		// The chosen column button turns red, new Color(200, 0, 0).
		assertEquals(new Color(200, 0, 0), SelroLor.BtC[5].getForeground());
		Ui.prem(S.BtOk);
		// Once the column count has changed to 4 without BtOk, Enter in the description field and
		// BtInc add nothing, so tmatrs stays at n.
		Ui.prem(SelroLor.BtC[4]);
		int n = SelroLor.tmatrs;
		Ui.prem(S.IdComm);
		Ui.prem(S.BtInc);
		assertEquals(n, SelroLor.tmatrs);
	}

	/** Enter in cell (i,j): the cell the cursor moves to, read before focus events can move it. */
	static String enter(int i, int j) throws Exception {
		// A one-element array lets the lambda pass fC and cC out of the event thread within the
		// same invokeAndWait as the Enter.
		String[] c = new String[1];
		Ui.edt(() -> {
			Ui.envia(SelroLor.Cel[i][j]);
			c[0] = S.fC + "," + S.cC;
		});
		return c[0];
	}

	@Test
	void enterMovesOnAndOkAccepts() throws Exception {
		Ui.posa(2, 2, "3/4", "1", "2", "");
		// Enter in (1,1) moves right to (1,2), and Enter in the last cell (2,2) wraps to (1,1).
		assertEquals("1,2", enter(1, 1));
		assertEquals("1,1", enter(2, 2));
		Ui.prem(S.BtOk);
		// The empty cell reads as 0, so [3/4 1;2 0] has determinant 3/4*0 - 1*2 = -2 and rank 2.
		assertEquals("Rng= 2", S.EtRng.getText());
		assertEquals("Det= -2", S.EtD.getText());
		assertTrue(S.OpTr.isEnabled());
		assertTrue(S.OpInv.isEnabled());
		assertTrue(S.PBts.isEnabled());
	}

	@Test
	void randomFillsAndNewClears() throws Exception {
		Ui.prem(SelroLor.BtF[3]);
		Ui.prem(SelroLor.BtC[3]);
		Ui.prem(S.BtRnd);
		for (int i = 1; i <= 3; i++)
			for (int j = 1; j <= 3; j++) assertTrue(SelroLor.Cel[i][j].getText().matches("-?[0-9]"));
		assertTrue(S.EtRng.getText().startsWith("Rng= "));
		Ui.prem(S.OpNw);
		assertEquals("", SelroLor.Cel[2][2].getText());
		// New empties the cells and sets SelroLor.M to null.
		assertNull(SelroLor.M);
	}

	void fa(Object c, String res, String rng, String det, String et) throws Exception {
		Ui.prem(c);
		assertEquals(res, Ui.txt(S.IdRes));
		assertEquals(rng, S.EtRR.getText());
		assertEquals(det, S.EtD2.getText());
		assertEquals(et, S.IdCommR.getText());
	}

	@Test
	void actionButtonsAndMatrixMenu() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(S.BtOk);
		// Each row pairs a button with its Matrix menu item, and both must give the same output.
		// For [1 2;3 4] the inverse is [4 -2;-3 1]/(-2) = [-2 1;3/2 -1/2], with determinant -1/2,
		// and Gauss keeps the determinant at -2.
		Object[][] ops = { { S.BtTras, S.OpTr, "1\t3\n2\t4\n", " Det=-2", "Trasposed()" },
				{ S.BtI, S.OpInv, "-2\t1\n3/2\t-1/2\n", " Det=-1/2", "Inverse()" },
				{ S.BtAdjs, S.OpAdjs, "4\t-3\n-2\t1\n", " Det=-2", "Matrix of adjuncts()" },
				{ S.BtMA, S.OpMAdj, "4\t-2\n-3\t1\n", " Det=-2", "Adjunct Matrix()" },
				{ S.BtG, S.OpGauss, "1\t2\n0\t-2\n", " Det=-2", "Gauss()" },
				{ S.BtGJ, S.OpGJ, "1\t0\n0\t-2\n", " Det=-2", "Gauss Jordan()" } };
		for (Object[] o : ops) {
			fa(o[0], (String) o[2], "Rng= 2", (String) o[3], (String) o[4]);
			fa((MenuItem) o[1], (String) o[2], "Rng= 2", (String) o[3], (String) o[4]);
		}
		// Singular matrices disable BtI: [1 2;2 4], and [0.1 0.3;0.7 2.1], whose second column is
		// three times the first, entered as decimals.
		Ui.posa(2, 2, "1", "2", "2", "4");
		Ui.prem(S.BtOk);
		assertFalse(S.BtI.isEnabled());
		Ui.posa(2, 2, "0.1", "0.3", "0.7", "2.1");
		Ui.prem(S.BtOk);
		assertFalse(S.BtI.isEnabled());
	}

	@Test
	void powerUsesTheExponentField() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(S.BtOk);
		S.IdN.setText("3");
		// [1 2;3 4]^3 = [7 10;15 22]*[1 2;3 4] = [37 54;81 118], with determinant (-2)^3 = -8.
		fa(S.OkPot, "37\t54\n81\t118\n", "Rng= 2", " Det=-8", "M^3");
	}

	@Test
	void arrowsBetweenCellsAndResultText() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(S.BtOk);
		// BtMR copies the accepted matrix into IdRes, with an empty name ().
		fa(S.BtMR, "1\t2\n3\t4\n", "Rng= 2", " Det=-2", "()");
		S.IdRes.setText("1 2 0\n2 4 1");
		// BtRM reads IdRes back into the cells, resizing the grid to 2x3; text it can't read, such
		// as "1 x", leaves MR as it was.
		Ui.prem(S.BtRM);
		assertEquals("0", SelroLor.Cel[1][3].getText());
		assertEquals("4", SelroLor.Cel[2][2].getText());
		assertEquals("Rng= 2", S.EtRng.getText());
		S.IdRes.setText("1 x");
		Ui.prem(S.BtRM);
		assertEquals("1\t2\t0\r\n2\t4\t1\r\n", Matr.StrM(SelroLor.MR));
	}
}
