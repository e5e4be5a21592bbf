/*
 * Calls OpsM.OpCmb directly on the static list SelroLor.Mi, which llista sets to A = [[1,2],[3,4]]
 * and B = [[0,1],[1,0]] with tmatrs 2. In the expressions, letters name list entries, '
 * transposes, " inverts, ^ takes a power, numbers scale and I2 is the identity. op returns the
 * result text without CR.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** OpsM.OpCmb, the combined-expression evaluator, over a list A, B. */
class OpsMTest {

	@BeforeAll
	static void llista() {
		SelroLor.Mi[1] = Matr.LcMT("1 2\n3 4");
		SelroLor.Mi[2] = Matr.LcMT("0 1\n1 0");
		SelroLor.Mi[1].TrobaPars();
		SelroLor.Mi[2].TrobaPars();
		SelroLor.tmatrs = 2;
		SelroLor.Mi[3] = Matr.LcMT("5 6\n7 8"); // left past the list, as X, Reset and Open leave it
	}

	static String op(String T) {
		return Matr.StrM(OpsM.OpCmb(T)).replace("\r", "");
	}

	/** Wrong: OpCmb gives null, or the NullPointerException that OkOp_Clicked takes as wrong. */
	static void mal(String T) {
		try {
			assertNull(OpsM.OpCmb(T), T);
		} catch (NullPointerException e) {
		}
	}

	@Test
	void priorityAndParentheses() {
		// * binds tighter than +: B*A = [[3,4],[1,2]], and adding A gives [[4,6],[4,6]].
		assertEquals("4\t6\n4\t6\n", op("A+B*A"));
		assertEquals("10\t14\n16\t24\n", op("(A+B)*A"));
		assertEquals("7\t10\n15\t22\n", op("A^2"));
		assertEquals("1/2\t1\n3/2\t2\n", op("A/2"));
		// Subtraction goes left to right, so A-B-A = -B.
		assertEquals("0\t-1\n-1\t0\n", op("A-B-A"));
		assertEquals("1\t3\n4\t4\n", op("(A)+(B)"));
	}

	@Test
	void transposeInverseAndSign() {
		assertEquals("1\t3\n2\t4\n", op("A'"));
		assertEquals("-2\t1\n3/2\t-1/2\n", op("A\""));
		assertEquals("1\t4\n3\t4\n", op("(A+B)'"));
		assertEquals("-1\t-2\n-3\t-4\n", op("-A"));
		assertEquals("1\t2\n3\t4\n", op("--A"));
		assertEquals("2\t4\n6\t8\n", op("2*A"));
		assertEquals("-1\t-1\n-2\t-4\n", op("-A+B"));
		assertEquals("-1\t-3\n-4\t-4\n", op("-(A+B)"));
		// A lone number gives a 1x1 matrix.
		assertEquals("-2\n", op("-2"));
		assertEquals("-1/2\n", op("-1/2"));
		assertEquals("1\t2\n3\t4\n", op("I2*A"));
	}

	@Test
	void wrongExpressions() {
		// C is refused even though Mi[3] is set, because it lies past tmatrs.
		mal("C");
		mal("A*C");
		// Matrices written side by side, division by a matrix, a number minus a matrix, and a
		// number before a parenthesis are all wrong.
		mal("AB");
		mal("A/B");
		mal("2-A");
		mal("*A");
		mal("A+");
		mal("2(A+B)");
	}

	@Test
	void powerOfNonSquareIsWrong() {
		// C becomes 2x3 and the list grows to three. The finally block puts tmatrs back to 2 for
		// the other tests.
		SelroLor.Mi[3] = Matr.LcMT("1 0 2\n-1 3 1");
		SelroLor.tmatrs = 3;
		try {
			mal("C^2");
		} finally {
			SelroLor.tmatrs = 2;
		}
	}
}
