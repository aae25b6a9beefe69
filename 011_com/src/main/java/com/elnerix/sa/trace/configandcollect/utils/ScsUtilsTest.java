/*
 * Checks the static helpers of ScsUtils. It checks that getDebuggerEngineScs returns a non-null
 * object, and that getSourceInfo maps an address inside a test-data executable to an expected
 * source file and line. It also checks that getUnmagleNameTable turns an array of mangled names
 * into readable names, entry by entry. The tests share only constant fixtures, and the executable
 * is found through getTestDataDir from UnitTestBase.
 */
package com.elnerix.sa.trace.configandcollect.utils;

import com.elnerix.morpho.core.UnitTestBase;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class ScsUtilsTest extends UnitTestBase {
	private static final String EXECUTABLE = "executable.afx";
	private static final String ADDRESS = "536806122";
	private static final int EXPECTED_LINE_NUMBER = 79;
	private static final String EXPECTED_SOURCE_FILE = "D:\\Sources\\accurev\\morpho_work_sa_arm_int\\runtime-arm5\\ARM60\\Sources\\main.c";
	
	/**
	 * The null and empty entries must come back unchanged at the same positions, while the mangled
	 * last entry is translated.
	 */
	private static final String[] MANGLED_NAME_TABLE1 = { null, "", null, "something", "fn1__Fi" };
	private static final String[] UNMANGLED_NAME_TABLE1 = { null, "", null, "something", "fn1(int)" };
	/**
	 * Names with no mangling suffix, such as the first, pass through as they are; the others gain
	 * class qualifiers and parameter types.
	 */
	private static final String[] MANGLED_NAME_TABLE2 = { "__write_console", "__access_file__FUlPUcPUlb", "fn1__Fi",
			"one_fn1__3OneFi", "two_fn1__3TwoFi" };
	private static final String[] UNMANGLED_NAME_TABLE2 = { "__write_console",
			"__access_file(unsigned long,unsigned char*,unsigned long*,bool)", "fn1(int)", "One::one_fn1(int)",
			"Two::two_fn1(int)" };

	@Test
	public void testGetDebuggerEngineScs() {
		Assert.assertNotNull("Could not connect to DE", ScsUtils.getDebuggerEngineScs());
	}

	@Test
	public void testGetSourceInfo() {
		File testdataDir = getTestDataDir();
		File testDataFile = new File(testdataDir, EXECUTABLE);
		// Checks for the fixture first, so a missing file fails with a clear message instead of
		// inside getSourceInfo.
		Assert.assertTrue("Executable does not exist",testDataFile.exists());
		String execPath = testDataFile.getAbsolutePath();

		ScsUtils.SourceInfo sourceInfo = ScsUtils.getSourceInfo(execPath, ADDRESS);

		// Verify if source file returned by SCS and obtained source file reside on the same path
		File expectedSourceFile = new File(EXPECTED_SOURCE_FILE);
		boolean passedSourceFileTest = false;
		// Placeholder so the failure message below still reads sensibly when no source file is
		// returned.
		String foundSourceFilePath = "None";

		String expectedSourceFilePath = expectedSourceFile.getPath();

		if(sourceInfo.getSourceFile()!=null){
			// Both paths pass through File, so each side gets the same normalization before the
			// string comparison.
			File actualSourceFile =  new File(sourceInfo.getSourceFile());
			foundSourceFilePath = actualSourceFile.getPath();
			// check the path
			if(expectedSourceFilePath.equals(foundSourceFilePath)){
				passedSourceFileTest = true;
			}
		}
		
		Assert.assertTrue("Incorrect source file. Expected " + expectedSourceFilePath +" but found " +foundSourceFilePath, passedSourceFileTest);
		Assert.assertEquals("Incorrect line number ", EXPECTED_LINE_NUMBER, sourceInfo.getLineNumber());
	}
	
	@Test
	public void testGetUnmagleNameTable() {
		String[] unmangledNameTable1 = ScsUtils.getUnmagleNameTable(MANGLED_NAME_TABLE1);
		Assert.assertArrayEquals("Incorrect unmangled name table when containing null or empty string", UNMANGLED_NAME_TABLE1, unmangledNameTable1);
		
		String[] unmangledNameTable2 = ScsUtils.getUnmagleNameTable(MANGLED_NAME_TABLE2);
		Assert.assertArrayEquals("Incorrect unmangled name table", UNMANGLED_NAME_TABLE2, unmangledNameTable2);		
	}
}
