package com.elnerix.sa.simpleprofiler;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.simpleprofiler.editor.ProfilerFileBasedData;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

/**
 * This class contains unit tests for the Simple profiler feature
 * 
 */
public class SimpleProfilerTest extends UnitTestBase {
    // All the "expected" values are from the profiledump.mwp file

    private static final String MWP_FILE                      = "profiledump.mwp";

    private static final int    SIGNATURE                     = 0x70726f46;
    private static final short  VERSION                       = 4;
    private static final short  PROCESSOR                     = 0x2;
    private static final short  TIME_BASE                     = 4;
    private static final int    TIME_BASE_CONVERSION_FACTOR   = 100000000;
    private static final int    NUMBER_RECORDS                = 44;
    private static final int    TOTAL_OVERHEAD_HIGH           = 0;
    private static final int    TOTAL_OVERHEAD_LOW            = 0x8FABC;
    private static final int    NAME_TABLE_SIZE               = 0x5;
    private static final int    STACK_TABLE_SIZE              = 0x14;
    private static final int    NAME_BASE_OFFSET              = 0x000AF0;
    private static final int    METHOD                        = 0x0;
    private static final int    NAME_SIZE                     = 0x92;
    private static final int    OVERFLOW_FUNCS                = 0;
    private static final int    OVERFLOW_STACK                = 0;
    private static final int    DETAILED_ROOT_OFFSET          = 0x23;

    private static final String[] MANGLED_NAME_TABLE          = { "__write_console", "__access_file__FUlPUcPUlb",
            "fn1__Fi", "fn2__Fi", "fn3__Fi", "fn4__Fi", "fn5__Fi", "fn6__Fi", "fn7__Fi", "one_fn1__3OneFi",
            "two_fn1__3TwoFi", "two_fn2__3TwoFi" };

    @Test
    public void testReadFileData() {
        final File testdataDir = getTestDataDir();
        final File testDataFile = new File(testdataDir, MWP_FILE);
        Assert.assertTrue("MWP test file does not exist", testDataFile.exists());
        final String mwpFilePath = testDataFile.getAbsolutePath();

        ProfilerFileBasedData profData = new ProfilerFileBasedData(mwpFilePath);
        profData.readFileData();

        ProfilerFileBasedData.ProfilerFileHeader header = profData.getProfileHeaderFile();
        int signature = header.getSignature();
        Assert.assertEquals("Incorrect signature", SIGNATURE, signature);

        short version = header.getVersion();
        Assert.assertEquals("Incorrect version", VERSION, version);

        short processor = header.getProcessor();
        Assert.assertEquals("Incorrect processor", PROCESSOR, processor);

        short timeBase = header.getTimebase();
        Assert.assertEquals("Incorrect time base", TIME_BASE, timeBase);

        int timeBaseConversionFactor = header.getTbConversionFactor();
        Assert.assertEquals("Incorrect time base conversion factor", TIME_BASE_CONVERSION_FACTOR, timeBaseConversionFactor);

        int numRecords = header.getNumRecords();
        Assert.assertEquals("Incorrect number records", NUMBER_RECORDS, numRecords);

        int totalOverheadHi = header.getTotalOverheadHi();
        Assert.assertEquals("Incorrect total overhead hi", TOTAL_OVERHEAD_HIGH, totalOverheadHi);

        int totalOverheadLo = header.getTotalOverheadLo();
        Assert.assertEquals("Incorrect total overhead lo", TOTAL_OVERHEAD_LOW, totalOverheadLo);

        int nameTableSize = header.getInitialNameTableSize();
        Assert.assertEquals("Incorrect name table size", NAME_TABLE_SIZE, nameTableSize);

        int stackTableSize = header.getInitialStackTableSize();
        Assert.assertEquals("Incorrect stack table size", STACK_TABLE_SIZE, stackTableSize);

        int method = header.getMethod();
        Assert.assertEquals("Incorrect method", METHOD, method);

        int nameBaseOffset = header.getNameBaseOffset();
        Assert.assertEquals("Incorrect name base offset", NAME_BASE_OFFSET, nameBaseOffset);

        int nameSize = header.getNameSize();
        Assert.assertEquals("Incorrect name size", NAME_SIZE, nameSize);

        int overflowFunctions = header.getOverflowFunctions();
        Assert.assertEquals("Incorrect overflow functions", OVERFLOW_FUNCS, overflowFunctions);

        int overflowStack = header.getOverflowStack();
        Assert.assertEquals("Incorrect overflow stack", OVERFLOW_STACK, overflowStack);

        int detailedRootOffset = header.getDetailedRootOffset();
        Assert.assertEquals("Incorrect detailed root offset", DETAILED_ROOT_OFFSET, detailedRootOffset);

        String mangledNameTableStr = profData.readMangledNameTable();
        String[] mangledNameTable = mangledNameTableStr.split("\u0000");
        Assert.assertArrayEquals("Incorrect mangled name table", MANGLED_NAME_TABLE, mangledNameTable);

    }

}
