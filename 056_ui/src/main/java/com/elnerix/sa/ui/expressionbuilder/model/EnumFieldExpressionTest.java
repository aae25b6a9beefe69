/*
 * Tests EnumFieldExpression: wrapping the fixture's enum expression and reading back its field
 * name, operator ID and brace-formatted value, plus the static formatAsString and parseVector pair
 * that converts between an enum vector and text such as "{A, B, C}". Every test gets a fresh
 * CommonExpressionTestObjects from setUp, and tearDown shuts it down, so no state carries from one
 * test to the next. The equality test checks reflexivity, symmetry and matching hash codes. The
 * last test checks that rebuilding a DataExpression from its underlying expression yields an equal
 * object.
 */
package com.elnerix.sa.ui.expressionbuilder.model;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.ui.expressionbuilder.CommonExpressionTestObjects;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IsaFieldEnumVector;

/**
 * Unit tests for the EnumFieldExpression class.
 */
public class EnumFieldExpressionTest extends UnitTestBase
{
	/**
	 * Shared fixture of native expressions and their DataExpression wrappers, rebuilt before each
	 * test.
	 */
	private CommonExpressionTestObjects testData;

	@Before
	public void setUp() throws Exception
	{
		testData = new CommonExpressionTestObjects();
	}

	@After
	public void tearDown() throws Exception
	{
		// shutdown runs before the reference is cleared, so each test's fixture is released before
		// the next setUp builds another.
		testData.shutdown();
		testData = null;
	}

	@Test
	public void testGetFieldName() throws Exception
	{
		EnumFieldExpression e = new EnumFieldExpression(testData.fSaEnumExpression);
		String r = e.getFieldName();
		Assert.assertEquals("AnEnumField", r);
	}

	@Test
	public void testGetOperatorID() throws Exception
	{
		EnumFieldExpression e = new EnumFieldExpression(testData.fSaEnumExpression);
		long r = e.getOperatorID();
		Assert.assertEquals(64L, r);
	}

	@Test
	public void testGetValueAsString() throws Exception
	{
		EnumFieldExpression e = new EnumFieldExpression(testData.fSaEnumExpression);
		String r = e.getValueAsString();
		// The value uses the same brace format as formatAsString, so a one-element vector renders
		// as "{A}", the same as the searchValue case below.
		Assert.assertEquals("{A}", r);
	}

	@Test
	public void testFormatAsString() throws Exception
	{
		// Elements are joined with ", " inside braces: an empty vector gives "{}", one element
		// gives "{A}" and three give "{A, B, C}".
		String r = EnumFieldExpression.formatAsString(testData.defaultValue);
		Assert.assertEquals("{}", r);

		r = EnumFieldExpression.formatAsString(testData.searchValue);
		Assert.assertEquals("{A}", r);

		r = EnumFieldExpression.formatAsString(testData.allowed);
		Assert.assertEquals("{A, B, C}", r);
	}

	@Test
	public void testParseVector() throws Exception
	{
		// null, an empty string and "{}" each produce a non-null vector with a count of 0, so
		// callers can use the result without a null check.
		IsaFieldEnumVector v = EnumFieldExpression.parseVector(null);
		Assert.assertNotNull(v);
		Assert.assertEquals(0, v.getCount());

		v = EnumFieldExpression.parseVector("");
		Assert.assertNotNull(v);
		Assert.assertEquals(0, v.getCount());

		v = EnumFieldExpression.parseVector("{}");
		Assert.assertNotNull(v);
		Assert.assertEquals(0, v.getCount());

		v = EnumFieldExpression.parseVector("{A}");
		Assert.assertNotNull(v);
		Assert.assertEquals(1, v.getCount());
		Assert.assertEquals("A", v.getNthOperator(0L));

		// The ", " separators are dropped, so each element comes back without a leading space and
		// in input order.
		v = EnumFieldExpression.parseVector("{A, B, C}");
		Assert.assertNotNull(v);
		Assert.assertEquals(3, v.getCount());
		Assert.assertEquals("A", v.getNthOperator(0L));
		Assert.assertEquals("B", v.getNthOperator(1L));
		Assert.assertEquals("C", v.getNthOperator(2L));

		// Spaces and hyphens inside an element do not split it; only the comma separators do,
		// giving four elements here.
		v = EnumFieldExpression.parseVector("{John Smith, Joe Cool, The Pointy-Haired Boss, Snoopy}");
		Assert.assertNotNull(v);
		Assert.assertEquals(4, v.getCount());
		Assert.assertEquals("John Smith", v.getNthOperator(0L));
		Assert.assertEquals("Joe Cool", v.getNthOperator(1L));
		Assert.assertEquals("The Pointy-Haired Boss", v.getNthOperator(2L));
		Assert.assertEquals("Snoopy", v.getNthOperator(3L));

		// Case is preserved, and "non-CoF" stays a separate element from "CoF" rather than being
		// split at its hyphen.
		v = EnumFieldExpression.parseVector("{CoF, non-CoF, Interrupt, exception}");
		Assert.assertNotNull(v);
		Assert.assertEquals(4, v.getCount());
		Assert.assertEquals("CoF", v.getNthOperator(0L));
		Assert.assertEquals("non-CoF", v.getNthOperator(1L));
		Assert.assertEquals("Interrupt", v.getNthOperator(2L));
		Assert.assertEquals("exception", v.getNthOperator(3L));
	}

	@Test
	public void testEquals() throws Exception
	{
		// The cast to Object routes the call to equals(Object); both null and a logical expression
		// must compare unequal to an enum expression.
		@SuppressWarnings("unlikely-arg-type")
		boolean result = ((Object)testData.deEnumExpression).equals(null);
		Assert.assertFalse(result);
		@SuppressWarnings("unlikely-arg-type")
		boolean result2 = ((Object)testData.deEnumExpression).equals(testData.deLogicalExpression);
		Assert.assertFalse(result2);

		EnumFieldExpression e1 = new EnumFieldExpression(testData.fSaEnumExpression);
		@SuppressWarnings("unlikely-arg-type")
		boolean result3 = e1.equals(e1);
		Assert.assertTrue(result3);
		Assert.assertTrue(e1.equals(e1));
		// A wrapper built straight from the native enum expression equals the fixture's prepared
		// wrapper, so equality compares content, not identity.
		Assert.assertTrue(e1.equals(testData.deEnumExpression));
		Assert.assertEquals(e1.hashCode(), e1.hashCode());

		// Test Object attributes next.
		EnumFieldExpression e2 = new EnumFieldExpression(testData.fSaEnumExpression);
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());
	}

	@Test
	public void testGetIsaDataExpression() throws Exception
	{
		// Round trip: DataExpression.create on the wrapped native expression must return an object
		// equal to the original wrapper.
		DataExpression e = DataExpression.create(testData.deEnumExpression.getIsaDataExpression());
		Assert.assertTrue(((Object)testData.deEnumExpression).equals(e));
	}
}
