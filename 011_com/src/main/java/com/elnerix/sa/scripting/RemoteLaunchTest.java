/*
 * Loads analysis results from the TraceData.config file in the test data directory and writes
 * three CSV exports next to it. The test passes unless a step throws; then the exception is
 * printed, logged and turned into a failure.
 */
package com.elnerix.sa.scripting;

import com.elnerix.morpho.core.UnitTestBase;
import com.elnerix.sa.config.Activator;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class RemoteLaunchTest extends UnitTestBase {


    @Test
    public void testAnalysisResults() {
        try {
            File testDataFile = new File(getTestDataDir(), "TraceData.config");
            String configFilePath = testDataFile.getAbsolutePath();
            AnalysisResults res = AnalysisFactory.getAnalysisResults(testDataFile.getAbsolutePath());
            // perform any operations on the results
            res.exportCriticalCode(configFilePath + ".flatprofiler.csv");
            // Each export file name appends its own suffix to the full config path, so the outputs
            // land beside the input file.
            res.exportFileCoverage(configFilePath + ".filecov.csv");
            res.exportHierarchicalProfiler(configFilePath + ".perf.csv");
            
            // assert
            Assert.assertTrue("", true);
            
        } catch (Exception e) {
            e.printStackTrace();
            Activator.log(e);
            // Catching every exception here turns any load or export error into an ordinary
            // assertion failure.
            Assert.assertTrue("An exception was thrown!", false);
        }

    }



}
