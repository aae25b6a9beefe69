/*
 * Tests for DataExpressionContentProvider, which presents DataExpression objects as a tree:
 * logical expressions are inner nodes whose operands are their children, and each of the other
 * expression kinds tested here is a leaf. Each test gets a fresh CommonExpressionTestObjects
 * fixture and checks getChildren, hasChildren, getParent and findParent against the same fixed
 * trees. The deepest of these is deLogicalExpressionMinterm, which has two levels of nesting.
 * getParent is tested on providers built from an fSa object, where the top expression's parent is
 * expected to be an InvisibleRoot wrapping it. findParent instead takes the search root as an
 * argument.
 */
package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.expressionbuilder.model.InvisibleRoot;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * The assertions rely on these fixture trees. deLogicalExpression has operands deStringExpression
 * then deInt32Expression, and deLogicalExpressionOneOp has dePathExpression.
 * deLogicalExpressionThreeOp has dePathExpression, deFileExpression and deUInt32Expression in that
 * order, and deLogicalExpressionEmpty has none. deLogicalExpressionMinterm has deLogicalExpression
 * then deLogicalExpressionThreeOp. Some leaves, such as dePathExpression, belong to more than one
 * tree, so a leaf's parent depends on which root is searched.
 */
public class DataExpressionContentProviderTest extends UnitTestBase {

    /** The test data object**/
    private CommonExpressionTestObjects testData;

    /**
     * Sets up the test case.
     * 
     * @throws Exception if an unexpected error occurs
     */
    @Before
    public void setUp() throws Exception {
        // Runs before every test method, so each test works on its own fixture instance rather
        // than one left over from an earlier test.
        testData = new CommonExpressionTestObjects();
    }

    /**
     * Tears down the test case.
     * 
     * @throws Exception if an unexpected error occurs
     */
    @After
    public void tearDown() throws Exception {
        // Shutdown must come before the field is cleared, because it needs the live reference.
        // Clearing it afterwards stops a finished test's fixture from staying reachable through
        // this instance.
        testData.shutdown();
        testData = null;
    }

    /**
     * Unit test of {@link com.elnerix.sa.ui.expressionbuilder.DataExpressionContentProvider#getChildren(java.lang.Object)}
     * 
     * @throws Exception if an unexpected error occurs
     */
    @Test
    public void testGetChildren() throws Exception {
        // The no-argument provider is enough here, because these checks expect getChildren to
        // depend only on the element passed in, not on a root given at construction.
        DataExpressionContentProvider p = new DataExpressionContentProvider();
        Object[] r;

        // Null and the fSa object both must yield an empty array rather than null. Reading
        // r.length would throw NullPointerException if a null array came back.
        r = p.getChildren(null);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.fSaAddr32Expression);
        Assert.assertEquals(0, r.length);

        // Non-logical expressions cannot have children
        r = p.getChildren(testData.deAddr32Expression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deAddr64Expression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deBoolExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deDoubleExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deEnumExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deFileExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deFloatExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deInt32Expression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deInt64Expression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.dePathExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deStringExpression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deUInt32Expression);
        Assert.assertEquals(0, r.length);

        r = p.getChildren(testData.deUInt64Expression);
        Assert.assertEquals(0, r.length);

        // Logical expressions can have children
        r = p.getChildren(testData.deLogicalExpression);
        // Children are expected in operand order: deStringExpression first, then
        // deInt32Expression.
        Assert.assertEquals(2, r.length);
        Assert.assertTrue(r[0] instanceof DataExpression);
        // Casting the receiver to Object binds the call to equals(Object), so the runtime class's
        // equals(Object) override decides the comparison rather than any overload with a narrower
        // parameter type.
        Assert.assertTrue(((Object) testData.deStringExpression).equals((DataExpression) r[0]));
        Assert.assertTrue(r[0] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deInt32Expression).equals((DataExpression) r[1]));

        // Logical expression without operands
        r = p.getChildren(testData.deLogicalExpressionEmpty);
        // An empty logical expression still yields an empty array, so having operands, not the
        // expression kind alone, decides the result.
        Assert.assertEquals(0, r.length);

        // One-operand expression
        r = p.getChildren(testData.deLogicalExpressionOneOp);
        // The single child is dePathExpression, the same fixture leaf that is also the first
        // operand of deLogicalExpressionThreeOp.
        Assert.assertEquals(1, r.length);
        Assert.assertTrue(r[0] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.dePathExpression).equals((DataExpression) r[0]));

        // Three operand expression
        r = p.getChildren(testData.deLogicalExpressionThreeOp);
        // The three operands come back in fixture order: dePathExpression, deFileExpression, then
        // deUInt32Expression.
        Assert.assertEquals(3, r.length);
        Assert.assertTrue(r[0] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.dePathExpression).equals((DataExpression) r[0]));
        Assert.assertTrue(r[1] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deFileExpression).equals((DataExpression) r[1]));
        Assert.assertTrue(r[2] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deUInt32Expression).equals((DataExpression) r[2]));

        // Expression whose operands are other logical expressions
        r = p.getChildren(testData.deLogicalExpressionMinterm);
        // Only direct operands are returned, not flattened leaves. The result has two entries, the
        // nested logical expressions, rather than the five leaves beneath them (two under
        // deLogicalExpression plus three under deLogicalExpressionThreeOp).
        Assert.assertEquals(2, r.length);
        Assert.assertTrue(r[0] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals((DataExpression) r[0]));
        Assert.assertTrue(r[1] instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r[1]));
    }

    /**
     * Unit test of {@link com.elnerix.sa.ui.expressionbuilder.DataExpressionContentProvider#hasChildren(java.lang.Object)}
     * 
     * @throws Exception if an unexpected error occurs
     */
    @Test
    public void testHasChildren() throws Exception {
        // hasChildren is expected to agree with getChildren for every element below: true exactly
        // when getChildren returns a non-empty array.
        DataExpressionContentProvider p = new DataExpressionContentProvider();
        boolean r;

        // assertEquals(false, r) autoboxes both sides and compares them as Boolean objects.
        r = p.hasChildren(null);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.fSaAddr32Expression);
        Assert.assertEquals(false, r);

        // Non-logical expressions cannot have children
        r = p.hasChildren(testData.deAddr32Expression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deAddr64Expression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deBoolExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deDoubleExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deEnumExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deFileExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deFloatExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deInt32Expression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deInt64Expression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.dePathExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deStringExpression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deUInt32Expression);
        Assert.assertEquals(false, r);

        r = p.hasChildren(testData.deUInt64Expression);
        Assert.assertEquals(false, r);

        // Logical expressions can have children
        r = p.hasChildren(testData.deLogicalExpression);
        Assert.assertEquals(true, r);

        // Logical expression without operands
        r = p.hasChildren(testData.deLogicalExpressionEmpty);
        // Being a logical expression is not enough. With zero operands the answer is false,
        // matching the empty array getChildren returns for the same object.
        Assert.assertEquals(false, r);

        // One-operand expression
        r = p.hasChildren(testData.deLogicalExpressionOneOp);
        Assert.assertEquals(true, r);

        // Three operand expression
        r = p.hasChildren(testData.deLogicalExpressionThreeOp);
        Assert.assertEquals(true, r);

        // Expression whose operands are other logical expressions
        r = p.hasChildren(testData.deLogicalExpressionMinterm);
        // Nesting does not change the answer. True comes from having at least one operand, here
        // the two nested logical expressions.
        Assert.assertEquals(true, r);
    }

    /**
     * Unit test of {@link com.elnerix.sa.ui.expressionbuilder.DataExpressionContentProvider#getParent(java.lang.Object)}
     * 
     * @throws Exception if an unexpected error occurs
     */
    @Test
    public void testGetParent() throws Exception {
        // Without a root, getParent(null) must return null. The blocks below rebuild p around an
        // fSa object so that it has a tree to search.
        DataExpressionContentProvider p = new DataExpressionContentProvider();
        Object r;
        InvisibleRoot ir;

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        /* Test parent of the filter object itself */
        p = new DataExpressionContentProvider(testData.fSaAddr32Expression);

        // Once a root is set, null must still map to null, and every block below repeats this
        // check.
        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // The fSa object given to the constructor is not itself a node of the tree, so it has no
        // parent.
        r = p.getParent(testData.fSaAddr32Expression);
        Assert.assertEquals(null, r);

        /* Test parent with root on non-logical node */
        p = new DataExpressionContentProvider(testData.fSaAddr32Expression);

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // deAddr32Expression is expected to be the top node of this provider's tree, so its parent
        // is the InvisibleRoot placeholder rather than null.
        r = p.getParent(testData.deAddr32Expression);
        ir = new InvisibleRoot(testData.deAddr32Expression);
        // ir is created after r, so the two cannot be the same object. The assertion passes only
        // if InvisibleRoot.equals treats two instances wrapping the same expression as equal.
        Assert.assertEquals(ir, r);

        /* Test parent with root on logical expression(no child) */
        p = new DataExpressionContentProvider(testData.fSaLogicalExpressionEmpty);

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // A logical root with no operands behaves like a leaf root: its own parent is still an
        // InvisibleRoot wrapping it.
        r = p.getParent(testData.deLogicalExpressionEmpty);
        ir = new InvisibleRoot(testData.deLogicalExpressionEmpty);
        Assert.assertEquals(ir, r);

        /* Test parent with root on one operand logical expression(one child) */
        p = new DataExpressionContentProvider(testData.fSaLogicalExpressionOneOp);
        ir = new InvisibleRoot(testData.deLogicalExpressionOneOp); // the root's parent is the invisible root

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // Only the top expression maps to the InvisibleRoot. Its operand maps to the top
        // expression, giving a two-step chain from dePathExpression up to the placeholder.
        r = p.getParent(testData.deLogicalExpressionOneOp);
        Assert.assertEquals(ir, r);

        r = p.getParent(testData.dePathExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionOneOp).equals((DataExpression) r));

        /* Test parent with root on two operand logical expression(two child) */
        p = new DataExpressionContentProvider(testData.fSaLogicalExpression);
        ir = new InvisibleRoot(testData.deLogicalExpression);

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // The InvisibleRoot comparison here relies on the same content-based equality as the
        // earlier blocks.
        r = p.getParent(testData.deLogicalExpression);
        Assert.assertEquals(ir, r);

        r = p.getParent(testData.deStringExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals((DataExpression) r));

        // Both operands report the same parent, so an operand's position in the list does not
        // affect getParent.
        r = p.getParent(testData.deInt32Expression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals((DataExpression) r));

        /* Test parent with root on three operand logical expression(three child) */
        p = new DataExpressionContentProvider(testData.fSaLogicalExpressionThreeOp);
        ir = new InvisibleRoot(testData.deLogicalExpressionThreeOp);

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        r = p.getParent(testData.deLogicalExpressionThreeOp);
        Assert.assertEquals(ir, r);

        r = p.getParent(testData.dePathExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        r = p.getParent(testData.deFileExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        r = p.getParent(testData.deUInt32Expression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        /* Test parent with root on logical expression whose operands are logical expressions */
        p = new DataExpressionContentProvider(testData.fSaLogicalExpressionMinterm);
        ir = new InvisibleRoot(testData.deLogicalExpressionMinterm);

        r = p.getParent(null);
        Assert.assertEquals(null, r);

        // In the nested tree the top node is deLogicalExpressionMinterm, so only it maps to the
        // InvisibleRoot.
        r = p.getParent(testData.deLogicalExpressionMinterm);
        Assert.assertEquals(ir, r);

        // An inner logical expression's parent is the outer expression that lists it as an
        // operand.
        r = p.getParent(testData.deLogicalExpressionThreeOp);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionMinterm).equals((DataExpression) r));

        // Leaves resolve to their nearest logical ancestor, not the top node. dePathExpression
        // lies under deLogicalExpressionThreeOp, which lies under deLogicalExpressionMinterm, so
        // the expected parent is deLogicalExpressionThreeOp. The same leaf gave
        // deLogicalExpressionOneOp earlier because that provider had a different root.
        r = p.getParent(testData.dePathExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        r = p.getParent(testData.deFileExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        r = p.getParent(testData.deUInt32Expression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals((DataExpression) r));

        r = p.getParent(testData.deLogicalExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionMinterm).equals((DataExpression) r));

        // The search also reaches the first nested branch: deStringExpression sits under
        // deLogicalExpression, the root's first operand.
        r = p.getParent(testData.deStringExpression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals((DataExpression) r));

        r = p.getParent(testData.deInt32Expression);
        Assert.assertTrue(r instanceof DataExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals((DataExpression) r));
    }

    /**
     * Unit test of {@link com.elnerix.sa.ui.expressionbuilder.DataExpressionContentProvider#findParent(com.elnerix.sa.ui.expressionbuilder.model.DataExpression, com.elnerix.sa.ui.expressionbuilder.model.DataExpression)}
     */
    @Test
    public void testFindParent() {
        // findParent takes the search root explicitly, so the provider's own root (none here)
        // plays no part in these results.
        DataExpressionContentProvider p = new DataExpressionContentProvider();
        DataExpression r;

        // A null root or a null target gives null.
        r = p.findParent(null, null);
        Assert.assertEquals(null, r);

        /* Test on non-logical nodes */
        r = p.findParent(testData.deAddr32Expression, null);
        Assert.assertEquals(null, r);

        // A leaf searched for itself has no operands to look through, so no parent is found.
        r = p.findParent(testData.deAddr32Expression, testData.deAddr32Expression);
        Assert.assertEquals(null, r);

        /* Test on logical expressions */
        r = p.findParent(testData.deLogicalExpressionEmpty, null);
        Assert.assertEquals(null, r);

        // A root is never reported as its own parent, even when it is a logical expression.
        r = p.findParent(testData.deLogicalExpressionEmpty, testData.deLogicalExpressionEmpty);
        Assert.assertEquals(null, r);

        r = p.findParent(testData.deLogicalExpressionOneOp, null);
        Assert.assertEquals(null, r);

        r = p.findParent(testData.deLogicalExpressionOneOp, testData.deLogicalExpressionOneOp);
        Assert.assertEquals(null, r);

        // A direct operand of the root returns the root itself.
        r = p.findParent(testData.deLogicalExpressionOneOp, testData.dePathExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionOneOp).equals(r));

        /* Test on logical expressions */
        r = p.findParent(testData.deLogicalExpression, null);
        Assert.assertEquals(null, r);

        /*
         * Searching itself won't return itself, so the result should be null.
         */
        r = p.findParent(testData.deLogicalExpression, testData.deLogicalExpression);
        Assert.assertEquals(null, r);

        // Each of the two operands returns the same holder, deLogicalExpression.
        r = p.findParent(testData.deLogicalExpression, testData.deStringExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals(r));

        r = p.findParent(testData.deLogicalExpression, testData.deInt32Expression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals(r));

        /* Test on three operand logical expressions */
        r = p.findParent(testData.deLogicalExpressionThreeOp, null);
        Assert.assertEquals(null, r);

        /*
         * Searching itself won't return itself, so the result should be null.
         */
        r = p.findParent(testData.deLogicalExpressionThreeOp, testData.deLogicalExpressionThreeOp);
        Assert.assertEquals(null, r);

        r = p.findParent(testData.deLogicalExpressionThreeOp, testData.dePathExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        r = p.findParent(testData.deLogicalExpressionThreeOp, testData.deFileExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        r = p.findParent(testData.deLogicalExpressionThreeOp, testData.deUInt32Expression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        /* Test on an expression whose operands are other logical expressions */
        r = p.findParent(testData.deLogicalExpressionMinterm, null);
        Assert.assertEquals(null, r);

        /*
         * Searching itself won't return itself, so the result should be null.
         */
        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deLogicalExpressionMinterm);
        Assert.assertEquals(null, r);

        // deLogicalExpressionThreeOp is a direct operand of deLogicalExpressionMinterm, so the
        // root is returned.
        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deLogicalExpressionThreeOp);
        Assert.assertTrue(((Object) testData.deLogicalExpressionMinterm).equals(r));

        // The search descends into nested logical operands and returns the innermost expression
        // holding the target. Root deLogicalExpressionMinterm has operand
        // deLogicalExpressionThreeOp, which holds dePathExpression, so deLogicalExpressionThreeOp
        // is the result.
        r = p.findParent(testData.deLogicalExpressionMinterm, testData.dePathExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deFileExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deUInt32Expression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionThreeOp).equals(r));

        // A nested logical expression found as an operand returns its holder, even though it has
        // children of its own.
        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deLogicalExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpressionMinterm).equals(r));

        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deStringExpression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals(r));

        // Each leaf here belongs to only one branch of this root, so the expected parent is the
        // same whichever branch the search visits first.
        r = p.findParent(testData.deLogicalExpressionMinterm, testData.deInt32Expression);
        Assert.assertTrue(((Object) testData.deLogicalExpression).equals(r));
    }
}
