/*
 * Checks the Matr routines that the window operations rest on. m parses text with LcMT and then
 * calls TrobaPars before r is read or Det is called. StrM writes the result back as tab-separated
 * fractions with CRLF rows.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import org.junit.jupiter.api.Test;

/** The rules of Matr that the operations rest on. */
class MatrTest {

	static Matr m(String T) {
		Matr M = Matr.LcMT(T);
		M.TrobaPars();
		return M;
	}

	@Test
	void determinant() {
		// Expanding along the first row: 2*(15-2) - 1*(5-0) + 3/4*(2-0) = 26 - 5 + 1.5 = 22.5.
		assertEquals(22.5, Matr.Det(m("2 1 3/4\n1 3 1\n0 2 5")), 1e-9);
		assertEquals(-6, Matr.Det(m("0 2 0\n3 0 0\n0 0 1")), 1e-9);
		assertEquals(7, Matr.Det(m("7")));
	}

	@Test
	void rankCountsTheRowsLeftByGauss() {
		// Rank is the number of non-zero rows that Gauss leaves; here row 2 is twice row 1, so the
		// rank is 2.
		assertEquals(2, m("1 2 3\n2 4 6\n1 0 1").r);
		assertEquals(2, m("0 1\n1 0").r);
		assertEquals(0, m("0 0\n0 0").r);
		assertEquals(1, m("1 2 3 4").r);
		assertEquals(2, m("1 2 3\n2 4 7\n3 6 5").r);
		// A zero row in the middle of a 4x3 still leaves rank 3.
		assertEquals(3, m("1 0 0\n0 1 0\n0 0 0\n0 0 1").r);
		// Column 2 is three times column 1 in every row, so the rank is 2 even with fractional
		// entries.
		assertEquals(2, m("1/10 3/10 1\n1/3 1 5\n1 3 2").r);
	}

	@Test
	void inverseTimesTheMatrixIsTheIdentity() {
		Matr A = m("2 1 3/4\n1 3 1\n0 2 5");
		// A times its inverse prints the same as the 3x3 identity; the inverse of [4] is 1/4.
		assertEquals(Matr.StrM(Matr.MatrId(3)), Matr.StrM(Matr.MxM(A, Matr.MInv(A))));
		assertEquals("1/4\r\n", Matr.StrM(Matr.MInv(m("4"))));
	}

	@Test
	void gaussSwapsAZeroPivotAndGaussJordanClearsAbove() {
		// Gauss swaps the zero-pivot first row for the second, giving [1 1 2;0 2 4]; Gauss-Jordan
		// then subtracts half of row 2 to make row 1 (1 0 0).
		assertEquals("1\t1\t2\r\n0\t2\t4\r\n", Matr.StrM(Matr.Gauss(m("0 2 4\n1 1 2"))));
		assertEquals("1\t0\t0\r\n0\t2\t4\r\n", Matr.StrM(Matr.GaussJordan(m("0 2 4\n1 1 2"))));
		assertEquals("1\t2\r\n0\t0\r\n0\t0\r\n", Matr.StrM(Matr.Gauss(m("1 2\n2 4\n3 6"))));
		// After column 1 is cleared, rows 2 and 3 are (0 0 1) and (0 0 -4), so the pivot moves to
		// column 3 and the last row becomes zero.
		assertEquals("1\t2\t3\r\n0\t0\t1\r\n0\t0\t0\r\n", Matr.StrM(Matr.Gauss(m("1 2 3\n2 4 7\n3 6 5"))));
		assertEquals("1\t0\t0\r\n0\t1\t0\r\n0\t0\t1\r\n0\t0\t0\r\n",
				Matr.StrM(Matr.Gauss(m("1 0 0\n0 1 0\n0 0 0\n0 0 1"))));
		assertEquals("1/10\t0\t-1/10\r\n0\t-3/10\t-3/5\r\n0\t0\t0\r\n",
				Matr.StrM(Matr.GaussJordan(m("0.1 0.2 0.3\n0.4 0.5 0.6\n0.7 0.8 0.9"))));
	}

	@Test
	void simplifyDividesEachRowByItsCommonFactor() {
		// Each row is divided by its common factor: 2 4 -6 by 2 and 1/2 3/2 by 1/2; an all-zero
		// row stays as it is.
		assertEquals("1\t2\t-3\r\n", Matr.StrM(Matr.SimplM(m("2 4 -6"))));
		assertEquals("1\t3\r\n", Matr.StrM(Matr.SimplM(m("1/2 3/2"))));
		assertEquals("0\t0\r\n", Matr.StrM(Matr.SimplM(m("0 0"))));
	}

	@Test
	void textRoundTripAndBadText() {
		// Cells may be separated by commas, spaces or tabs. Writing a matrix out and reading it
		// back gives the same text, a one-column matrix included.
		Matr A = m("1,-2\n3/4\t5");
		assertEquals("1\t-2\r\n3/4\t5\r\n", Matr.StrM(A));
		assertEquals(Matr.StrM(A), Matr.StrM(Matr.LcMT(Matr.StrM(A))));
		Matr C = m("1\n2\n3");
		assertEquals(Matr.StrM(C), Matr.StrM(Matr.LcMT(Matr.StrM(C))));
		assertNull(Matr.LcMT("1 x"));
		assertNull(Matr.LcMT("1 2\nx 3"));
		// The timeout turns a hang on empty text or on trailing blank lines into a failure.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			assertNull(Matr.LcMT(""));
			assertEquals("1\t2\r\n", Matr.StrM(Matr.LcMT("1 2\n\n")));
		});
	}

	@Test
	void operationsRefuseSizesThatDontFit() {
		// Size rules: + and - need equal sizes, and * needs the left's column count to match the
		// right's row count. Division by a matrix is refused, and ^ needs a square base and a
		// whole exponent. A 1x1 on the left of * scales, so [2]*[1 2 3] = [2 4 6], and a matrix
		// plus a number is refused.
		Matr A = m("1 2\n3 4"), R = m("1 2 3"), U = m("2");
		assertNull(Matr.Op2M(A, R, '+'));
		assertNull(Matr.Op2M(A, R, '-'));
		assertNull(Matr.Op2M(R, A, '*'));
		assertNull(Matr.Op2M(A, A, '/'));
		assertNull(Matr.Op2M(R, U, '^'));
		assertNull(Matr.Op2M(A, m("1/2"), '^'));
		assertEquals("2\t4\t6\r\n", Matr.StrM(Matr.Op2M(U, R, '*')));
		assertNull(Matr.OpMr(A, 2, '+'));
		assertNull(Matr.OpMr(R, 2, '^'));
		assertEquals("7\t10\r\n15\t22\r\n", Matr.StrM(Matr.OpMr(A, 2, '^')));
	}
}
