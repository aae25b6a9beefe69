/*
 * Exports the call pairs of one function from a performance file to CSV and checks the result. The
 * test writes a two-section .perf file to a temporary directory. It calls TraceExporter on it with
 * a record type and a function name, then compares the header and first data line of the CSV.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.utils.TraceExporter;

/**
 * The hierarchical export of the analysis scripting API (its performance results, .perf, to CSV):
 * a function's call pairs under the column names as the editors show them.
 */
public class HierarchicalExportTest {

	@Test
	public void theCallPairsOfAFunctionAreExportedUnderTheirColumnNames() throws Exception {
		File dir = Files.createTempDirectory("perf").toFile();
		File perf = new File(dir, "run1.perf");
		Files.write(perf.toPath(), ("**1 performance\n**lines\n"
				+ "\"Function\": \"Name\"; \"Number of calls\"(int)\n"
				+ "\"Call Pair\": \"Caller Name\"; \"Callee Name\"; \"Number of calls\"(int); \"%% Total times it was called\"(float)\n"
				+ "**data\n*0\n\"Function\": \"main\"(link 1); \"1\"\n*1\n\"Call Pair\": \"main\"; \"init\"; \"1\"; \"100\"\n")
				.getBytes(StandardCharsets.UTF_8));
		File csv = new File(dir, "main.csv");
		// The arguments are the output path, the parsed input, the record type to export and the
		// function whose records are wanted.
		TraceExporter.writeFunctionProfileTable(csv.getPath(), new FlatProfilerFileInput(perf.getPath()), "Call Pair", "main");
		List<String> lines = Files.readAllLines(csv.toPath());
		// The declared '%%' comes out as a single '%', and every field, the last included, is
		// followed by a comma.
		assertEquals("Caller Name,Callee Name,Number of calls,% Total times it was called,", lines.get(0));
		assertEquals("main,init,1,100,", lines.get(1));
	}
}
