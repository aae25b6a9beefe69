package com.elnerix.morpho.sa.jython;

/**
 * Holders for the array results of XPCOM calls made from Jython scripts: an XPCOM "out" array
 * parameter is passed as an outer array of one slot that the call fills; each holder starts with
 * an empty array in that slot.
 */
public class JythonUtils {

	private JythonUtils() {
	}

	public static byte[][] getByteArrayResultHolder() {
		return new byte[][] { new byte[0] };
	}

	public static short[][] getShortArrayResultHolder() {
		return new short[][] { new short[0] };
	}

	public static int[][] getIntArrayResultHolder() {
		return new int[][] { new int[0] };
	}

	public static long[][] getLongArrayResultHolder() {
		return new long[][] { new long[0] };
	}

	public static float[][] getFloatArrayResultHolder() {
		return new float[][] { new float[0] };
	}

	public static double[][] getDoubleArrayResultHolder() {
		return new double[][] { new double[0] };
	}

	public static char[][] getCharArrayResultHolder() {
		return new char[][] { new char[0] };
	}

	public static String[][] getStringArrayResultHolder() {
		return new String[][] { new String[0] };
	}
}
