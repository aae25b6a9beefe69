/*
 * Tests the editing operations of LogicalExpression (removeChild, addChild, replaceChild and
 * changeOperator) on a wrapper of the fixture's two-child AND expression, whose children are the
 * string expression and then the int32 expression. After each edit the tests check child count,
 * child order and operator, and compare the result against the unedited fixture. The equality test
 * applies one edit at a time to a second wrapper, expects it to break equality with the first,
 * then rebuilds that wrapper from the fixture's native expression before trying the next edit. The
 * last test round-trips fixtures with zero, one, two and three operands through
 * DataExpression.create.
 */
package com.elnerix.sa.ui.expressionbuilder.model;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.ui.expressionbuilder.CommonExpressionTestObjects;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Unit tests for the LogicalExpression class.
 */
public class LogicalExpressionTest extends UnitTestBase
{
	/**
	 * Fixture providing the native logical expression and the DataExpression wrappers used as
	 * children and expected values.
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
		// Shut the fixture down before clearing it, so no fixture outlives its test.
		testData.shutdown();
		testData = null;
	}

	@Test
	public void testRemoveChild() throws Exception
	{
		LogicalExpression e = new LogicalExpression(testData.fSaLogicalExpression);
		// Removing the first child leaves just the int32 child at index 0.
		e.removeChild(testData.deStringExpression);
		Object[] children = e.getChildren();
		Assert.assertEquals(1, children.length);
		Assert.assertTrue(((Object)testData.deInt32Expression).equals((DataExpression)children[0]));

		e = new LogicalExpression(testData.fSaLogicalExpression);
		// A fresh wrapper equals the fixture before any edit; removing the second child then
		// breaks equality and leaves only the string child.
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));
		e.removeChild(testData.deInt32Expression);
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		children = e.getChildren();
		Assert.assertEquals(1, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
	}

	@Test
	public void testAddChild() throws Exception
	{
		LogicalExpression e = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));

		// First, add child to a logical expression that has two.
		e.addChild(testData.deUInt64Expression);
		// addChild appends at the end, turning two children into three while keeping the string
		// and int32 children in their places and the operator at "AND".
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		Object[] children = e.getChildren();
		Assert.assertEquals(3, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deInt32Expression).equals((DataExpression)children[1]));
		Assert.assertTrue(((Object)testData.deUInt64Expression).equals((DataExpression)children[2]));
		Assert.assertEquals("AND", e.getOperator());

		// Finally, add child to a logical expression that already has three.
		e.addChild(testData.deEnumExpression);
		// A second add appends after the three existing children, giving the order string, int32,
		// uint64, enum.
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		children = e.getChildren();
		Assert.assertEquals(4, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deInt32Expression).equals((DataExpression)children[1]));
		Assert.assertTrue(((Object)testData.deUInt64Expression).equals((DataExpression)children[2]));
		Assert.assertTrue(((Object)testData.deEnumExpression).equals((DataExpression)children[3]));
		Assert.assertEquals("AND", e.getOperator());
	}

	@Test
	public void testReplaceChild() throws Exception
	{
		LogicalExpression e = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));

		// Replace second child.
		e.replaceChild(testData.deInt32Expression, testData.deUInt64Expression);
		// replaceChild swaps in place: the uint64 child takes index 1 and the child count stays at
		// 2.
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		Object[] children = e.getChildren();
		Assert.assertEquals(2, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deUInt64Expression).equals((DataExpression)children[1]));
		Assert.assertEquals("AND", e.getOperator());

		// Finally, replace first child.
		e.replaceChild(testData.deStringExpression, testData.deEnumExpression);
		// Replacing the first child leaves the earlier replacement at index 1, so successive
		// replacements do not disturb each other.
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		children = e.getChildren();
		Assert.assertEquals(2, children.length);
		Assert.assertTrue(((Object)testData.deEnumExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deUInt64Expression).equals((DataExpression)children[1]));
		Assert.assertEquals("AND", e.getOperator());
	}

	@Test
	public void testChangeOperator() throws Exception
	{
		LogicalExpression e = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));
		e.changeOperator("OR");
		// changeOperator changes only the operator; the children and their order stay as they
		// were.
		Assert.assertTrue(!((Object)testData.deLogicalExpression).equals(e));
		Object[] children = e.getChildren();
		Assert.assertEquals(2, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deInt32Expression).equals((DataExpression)children[1]));
		Assert.assertEquals("OR", e.getOperator());

		// Finally, change back to AND.
		e.changeOperator("AND");
		// Switching back to "AND" restores equality with the fixture, so equality depends on the
		// current operator and children, not on the edits made.
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));
		children = e.getChildren();
		Assert.assertEquals(2, children.length);
		Assert.assertTrue(((Object)testData.deStringExpression).equals((DataExpression)children[0]));
		Assert.assertTrue(((Object)testData.deInt32Expression).equals((DataExpression)children[1]));
		Assert.assertEquals("AND", e.getOperator());
	}

	@Test
	public void testEquals() throws Exception
	{
		@SuppressWarnings("unlikely-arg-type")
		boolean result = ((Object)testData.deLogicalExpression).equals(null);
		Assert.assertFalse(result);
		@SuppressWarnings("unlikely-arg-type")
		boolean result2 = ((Object)testData.deLogicalExpression).equals(testData.deStringExpression);
		Assert.assertFalse(result2);

		LogicalExpression e1 = new LogicalExpression(testData.fSaLogicalExpression);
		@SuppressWarnings("unlikely-arg-type")
		boolean result3 = e1.equals(e1);
		Assert.assertTrue(result3);
		Assert.assertTrue(e1.equals(e1));
		Assert.assertEquals(e1.hashCode(), e1.hashCode());

		// Test object attributes next.
		LogicalExpression e2 = new LogicalExpression(testData.fSaLogicalExpression);
		// Two wrappers built from the same native expression are equal in both directions and have
		// the same hash code.
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());

		// Change operator.
		e2.changeOperator("OR");
		// Each edit from here on must make e2 unequal to e1; e2 is then rebuilt so the next edit
		// starts from the unedited state.
		Assert.assertTrue(!e1.equals(e2));
		e2 = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());

		// Remove child.
		e2.removeChild(testData.deStringExpression);
		// Removing a child changes the child list, which alone is enough to break equality.
		Assert.assertTrue(!e1.equals(e2));
		e2 = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());

		// Add child.
		e2.addChild(testData.deEnumExpression);
		// A third child makes the lists differ in length, so equality fails.
		Assert.assertTrue(!e1.equals(e2));
		e2 = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());

		// Replace child.
		e2.replaceChild(testData.deStringExpression, testData.deEnumExpression);
		// Same length but different content at index 0 still breaks equality.
		Assert.assertTrue(!e1.equals(e2));
		e2 = new LogicalExpression(testData.fSaLogicalExpression);
		Assert.assertTrue(e1.equals(e2));
		Assert.assertTrue(e2.equals(e1));
		Assert.assertEquals(e1.hashCode(), e2.hashCode());

		// One more sanity test with replacing a child with itself.
		e2.replaceChild(testData.deStringExpression, testData.deStringExpression);
		// Replacing a child with the same expression leaves the operator and children unchanged,
		// so equality holds.
		Assert.assertTrue(e1.equals(e2));
	}

	@Test
	public void testGetIsaDataExpression() throws Exception
	{
		// create must restore the operator and every child for each operand count: the empty,
		// two-child, one-operand and three-operand fixtures are each checked.
		DataExpression e = DataExpression.create(testData.deLogicalExpressionEmpty.getIsaDataExpression());
		Assert.assertTrue(((Object)testData.deLogicalExpressionEmpty).equals(e));

		e = DataExpression.create(testData.deLogicalExpression.getIsaDataExpression());
		Assert.assertTrue(((Object)testData.deLogicalExpression).equals(e));

		e = DataExpression.create(testData.deLogicalExpressionOneOp.getIsaDataExpression());
		Assert.assertTrue(((Object)testData.deLogicalExpressionOneOp).equals(e));

		e = DataExpression.create(testData.deLogicalExpressionThreeOp.getIsaDataExpression());
		Assert.assertTrue(((Object)testData.deLogicalExpressionThreeOp).equals(e));
	}
}
