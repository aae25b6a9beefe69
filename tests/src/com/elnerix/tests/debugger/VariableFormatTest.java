/*
 * Looks up CDT format numbers through CVariableFormat.getFormat and checks the resulting format's
 * type, name and bit count.
 */
package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;
import org.junit.Test;

/**
 * Fixed-point display formats of variables: CDT's format numbers
 * 100 to 131 become fractional formats with 0 to 31 fractional bits.
 */
public class VariableFormatTest {

	@Test
	public void formatNumbersAbove100AreFractionalFormats() throws Exception {
		DebuggerCore.assumeInBuild();
		// 108 is 100 plus 8, so this format has 8 fractional bits.
		CVariableFormat q8 = CVariableFormat.getFormat(108);
		assertTrue(q8 instanceof ICCustomVariableFormat);
		assertEquals("fractional", q8.toString());
		assertEquals(8, ((Integer) DebuggerCore.call(q8, "getFractionalBits", new Class<?>[0])).intValue());
		// 140 lies past 131, so it falls back to the NATURAL instance itself.
		assertSame(CVariableFormat.NATURAL, CVariableFormat.getFormat(140));
	}
}
