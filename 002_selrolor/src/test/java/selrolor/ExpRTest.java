/*
 * Checks ExpR's number text. FrN writes a double as a fraction or a whole number, Arrod rounds it
 * to a given count of decimals, and LcFrN reads "p/q" or decimal text back.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** ExpR: numbers written as fractions or rounded, and read back. */
class ExpRTest {

	@Test
	void fractionsAndWholeNumbers() {
		assertEquals("3/4", ExpR.FrN(0.75));
		// Values this close to a whole number come out whole, as 5, -2 and 0 show. π has no short
		// fraction and falls back to two decimals.
		assertEquals("5", ExpR.FrN(4.99999999));
		assertEquals("-2", ExpR.FrN(-1.9999999999999998));
		assertEquals("0", ExpR.FrN(1e-9));
		assertEquals("3.14", ExpR.FrN(Math.PI));
	}

	@Test
	void rounding() {
		assertEquals("2.35", ExpR.Arrod(2.3456, 2));
		assertEquals("-2.34", ExpR.Arrod(-2.3412, 2));
		assertEquals("3", ExpR.Arrod(3.001, 2));
		// 0.0123 is written in exponent form with two decimals, while 1e-7 is written as 0.
		assertEquals("1.23e-2", ExpR.Arrod(0.0123, 2));
		assertEquals("0", ExpR.Arrod(1e-7, 2));
	}

	@Test
	void readingNumbersAndFractions() {
		assertEquals(0.75, ExpR.LcFrN("3/4"));
		assertEquals(2.5, ExpR.LcFrN("2.5"));
		assertThrows(NumberFormatException.class, () -> ExpR.LcFrN("2x"));
	}
}
