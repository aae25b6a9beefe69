/*
 * Checks that each of JythonUtils' eight result-holder factories, for byte, long, int, double,
 * float, char, String and short, returns the same shape: an outer array of exactly one element
 * whose only element is a non-null inner array of length zero. Each test calls one factory,
 * asserts on the outer array, then reads index 0 and asserts on the inner array. A last test
 * passes a Python script under the top directory to an inherited helper that runs it in Jython.
 */
package com.elnerix.morpho.sa.jython;

import com.elnerix.morpho.core.UnitTestBase;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

/**
 * Inherits getTopDir and testPythonScriptInJython from UnitTestBase, and the last test depends on
 * both.
 */
public class JythonUtilsTest extends UnitTestBase {

    @Test
    public void testGetByteArrayResultHolder() throws Exception {

        // Each test gets its own holder from the factory and no test shares state with another, so
        // they may run in any order.
        byte[][] results = JythonUtils.getByteArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        // Both lengths are boxed with Integer.valueOf, so the Object overload of assertEquals
        // compares them with equals. A holder of length 2 would fail with expected:<1> but
        // was:<2>.
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        // Index 0 is read only after the length assertion has passed, so this access cannot throw
        // ArrayIndexOutOfBoundsException.
        byte[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        // The inner length must be exactly 0, so an inner array such as new byte[1] fails here
        // even though it is non-null.
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetLongArrayResultHolder() throws Exception {

        long[][] results = JythonUtils.getLongArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        long[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetIntArrayResultHolder() throws Exception {

        // These are the same two-level checks as in the byte case, applied to the int factory.
        int[][] results = JythonUtils.getIntArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        int[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetDoubleArrayResultHolder() throws Exception {

        double[][] results = JythonUtils.getDoubleArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        double[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetFloatArrayResultHolder() throws Exception {

        float[][] results = JythonUtils.getFloatArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        float[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetCharArrayResultHolder() throws Exception {

        char[][] results = JythonUtils.getCharArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        char[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetStringArrayResultHolder() throws Exception {

        String[][] results = JythonUtils.getStringArrayResultHolder();

        // The String holder is checked the same way, so a String[] inner array of length zero
        // passes and a null inner array fails.
        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        String[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testGetShortArrayResultHolder() throws Exception {

        short[][] results = JythonUtils.getShortArrayResultHolder();

        Assert.assertNotNull("Array should not be null.", results);
        Assert.assertEquals("Wrong array length", Integer.valueOf(1), Integer.valueOf(results.length));

        short[] resultsInner = results[0];

        Assert.assertNotNull("Null array contents.", resultsInner);
        Assert.assertEquals("Wrong internal array length.", Integer.valueOf(0), Integer.valueOf(resultsInner.length));
    }

    @Test
    public void testJythonUtilsInJython() throws Exception {

        // The path is relative, so File resolves it against the directory returned by getTopDir()
        // rather than against the process working directory.
        File script =
                new File(getTopDir(), "py/fsl.modules.sa.common/test/JythonUtilsTest.py");
        // Any exception from the helper leaves through the throws clause and fails this test.
        testPythonScriptInJython(script);
    }

}
