/*
 * Starts a named interpreter, loads the scripts contributed through the extension point, and
 * imports three helper classes from different plug-ins. It prints values from them with Python 2
 * print statements. A listener collects standard output and error text, and the assertions search
 * that output, with errors appended to each message for diagnosis.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.elnerix.jython.IJythonInterpreterListener;
import com.elnerix.jython.JythonInterpreter;

/**
 * The embedded Jython interpreter runs what it is given with the classes of the
 * plug-ins contributing to jython.extension: the analysis scripting API and the XPCOM result
 * holders of scripts, and the debugger-engine API helpers (001).
 */
public class JythonTest {

	private JythonInterpreter interpreter;
	private final StringBuilder output = new StringBuilder();
	private final StringBuilder errors = new StringBuilder();

	@After
	public void cleanUp() {
		// Only cleaned up when the test got as far as creating it.
		if (interpreter != null)
			interpreter.cleanup();
	}

	@Test
	public void scriptsSeeTheAnalysisScriptingApiAndTheResultHolders() throws Exception {
		interpreter = JythonInterpreter.create("trace-test");
		interpreter.addInterpreterListener(new IJythonInterpreterListener() {
			public void onInputText(String text) {
			}

			public void onTextSubmitted(String text) {
			}

			public void onOutputText(String text) {
				output.append(text);
			}

			public void onErrorText(String text) {
				errors.append(text);
			}

			public void close() {
			}
		});
		// Must run before the imports below, which need the contributed classes on the
		// interpreter's path.
		interpreter.initExtensionPointScripts(true);

		interpreter.submitNow("from com.elnerix.sa.scripting import AnalysisErrors");
		interpreter.submitNow("print 'status', AnalysisErrors.STATUS_ERROR");
		interpreter.submitNow("from com.elnerix.morpho.sa.jython import JythonUtils");
		interpreter.submitNow("holder = JythonUtils.getIntArrayResultHolder()");
		// 'print a, b, c' joins its values with spaces, so a holder that has one slot whose
		// element is an empty array prints 'holder 1 0'.
		interpreter.submitNow("print 'holder', len(holder), len(holder[0])");
		interpreter.submitNow("from com.elnerix.morpho.tcf.internal import JythonHelper");
		interpreter.submitNow("address = JythonHelper.getByteArrayResultHolder()");
		interpreter.submitNow("print 'address', len(address), len(address[0])");

		// Output is read right after the submissions, so this relies on submitNow having run each
		// line and delivered its text by the time it returns.
		String out = output.toString();
		assertTrue(out + errors, out.contains("status -1"));
		assertTrue(out + errors, out.contains("holder 1 0"));
		assertTrue(out + errors, out.contains("address 1 0"));
	}
}
