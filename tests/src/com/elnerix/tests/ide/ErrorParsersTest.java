/*
 * Tests of the error parsers. Each test writes build output into CDT's ErrorParserManager with one
 * parser selected by ID. The anonymous IMarkerGenerator collects the results in order in a list
 * instead of creating problem markers. setUp makes a project holding src/main.c, so parsers can
 * resolve the bare name main.c to that workspace file; tearDown deletes the project.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A build's tool messages, read by the error parsers registered under their IDs, become problem markers. */
public class ErrorParsersTest {

	private IProject project;
	private IFile main;
	private final List<ProblemMarkerInfo> markers = new ArrayList<ProblemMarkerInfo>();
	/**
	 * Both addMarker forms end in the same list; the five-argument form first wraps its values in
	 * a ProblemMarkerInfo.
	 */
	private final IMarkerGenerator generator = new IMarkerGenerator() {
		public void addMarker(IResource file, int lineNumber, String errorDesc, int severity, String errorVar) {
			addMarker(new ProblemMarkerInfo(file, lineNumber, errorDesc, severity, errorVar));
		}

		public void addMarker(ProblemMarkerInfo info) {
			markers.add(info);
		}
	};

	@Before
	public void setUp() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("errorParsersProject");
		project.create(null);
		project.open(null);
		project.getFolder("src").create(true, true, null);
		main = project.getFile("src/main.c");
		main.create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes()), true, null);
	}

	@After
	public void tearDown() throws Exception {
		project.delete(true, true, null);
	}

	/**
	 * Parser IDs are prefixed with the errorParsers namespace. close ends the parse and handles
	 * any output still buffered, so markers are complete when build returns.
	 */
	private void build(String parserId, String output) throws Exception {
		ErrorParserManager epm = new ErrorParserManager(project, generator,
				new String[] { "com.elnerix.core.ide.cdt.errorParsers." + parserId });
		epm.write(output.getBytes());
		epm.close();
	}

	@Test
	public void gccMessagesBecomeMarkers() throws Exception {
		build("GCCErrorParser", "main.c:3:5: warning: 'helper' defined but not used [-Wunused-function]\n"
				+ "main.c:7:1: error: expected ';' before '}' token\n"
				+ "make: *** [src/main.o] Error 1\n");

		assertEquals(3, markers.size());
		ProblemMarkerInfo warning = markers.get(0);
		assertEquals(main, warning.file);
		assertEquals(3, warning.lineNumber);
		assertEquals(IMarkerGenerator.SEVERITY_WARNING, warning.severity);
		assertEquals("helper", warning.variableName);
		ProblemMarkerInfo error = markers.get(1);
		assertEquals(main, error.file);
		assertEquals(7, error.lineNumber);
		assertEquals(IMarkerGenerator.SEVERITY_ERROR_RESOURCE, error.severity);
		assertTrue(error.description, error.description.startsWith("expected ';'"));
		ProblemMarkerInfo make = markers.get(2);
		assertEquals(project, make.file);
		assertEquals(IMarkerGenerator.SEVERITY_ERROR_BUILD, make.severity);
		assertEquals("[src/main.o] Error 1", make.description);
	}

	@Test
	public void gccMessagesOfOneLineAreMergedAndUnknownFilesStayExternal() throws Exception {
		build("GCCErrorParser", "main.c:9: warning: implicit declaration of function 'f'\n"
				+ "main.c:9: error: too few arguments\n"
				+ "/opt/include/other.h:2: warning: unused parameter\n");

		assertEquals(2, markers.size());
		ProblemMarkerInfo merged = markers.get(0);
		assertEquals(IMarkerGenerator.SEVERITY_ERROR_RESOURCE, merged.severity);
		assertEquals("too few arguments (implicit declaration of function 'f')", merged.description);
		ProblemMarkerInfo external = markers.get(1);
		assertEquals(project, external.file);
		assertEquals("/opt/include/other.h", external.externalPath.toString());
	}

	@Test
	public void toolMessagesOverSeveralLinesBecomeOneMarker() throws Exception {
		build("MwarmErrorParser", "mwccarm|Compiler|Error\n"
				+ "#" + main.getLocation().toOSString() + "|4|1|1|0|0\n"
				+ "=main\n"
				+ ">undefined identifier 'x'\n"
				+ "Compilation done\n");

		assertEquals(1, markers.size());
		ProblemMarkerInfo error = markers.get(0);
		assertEquals(main, error.file);
		assertEquals(4, error.lineNumber);
		assertEquals("undefined identifier 'x'", error.description);
		assertEquals("main", error.variableName);
	}
}
