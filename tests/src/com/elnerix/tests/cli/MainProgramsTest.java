/*
 * Runs the programs that have main methods and checks what they leave behind. The directory
 * exporter and component registration run through the CommandLine helper and are judged by exit
 * code and output. The Python sample runs in a separate java process on the build's target class
 * path. The text lookup loads a message class from that same class path in a fresh class loader
 * outside OSGi. The licence-library harness runs in this JVM with System.out captured.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;
import org.junit.Test;

import com.elnerix.core.ide.license.flexlm.FlexLib;
import com.elnerix.morpho.core.sample.PythonFile;

/**
 * The XPCOM applications run headless from the launcher, and the main() programs as they are: the
 * Python sample runs files through the runtime's script engine; the licence-library harness is
 * refused a feature.
 */
public class MainProgramsTest {

	@Test
	public void theDirectoryExporterWritesTheRuntimesFoldersAndKeepsTheOldFile() throws Exception {
		CommandLine cl = new CommandLine();
		File dest = new File(cl.dir, "xpcom.env");
		Files.write(dest.toPath(), "KEEP=1\n".getBytes(StandardCharsets.UTF_8));
		// The env file is appended to, not replaced: its old line must stay first, one backup must
		// appear beside it, and -nopythonhome keeps PYTHONHOME out.
		int rc = cl.run("corexpcom.XPCOMDirectoryExporter", "-destfile", dest.getPath(), "-nopythonhome");
		assertEquals(cl.output, 0, rc);
		String env = new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8);
		assertTrue(env, env.startsWith("KEEP=1\n"));
		// (?s) lets .* span lines; the line must name the xpcom/bin folder under a versioned core
		// bundle directory and end with a newline.
		assertTrue(env, env.matches("(?s).*MOZILLA_FIVE_HOME= -add /\\S*/com.elnerix.morpho.core_[^/]*/xpcom/bin\n.*"));
		assertFalse(env, env.contains("PYTHONHOME"));
		assertEquals(1, cl.dir.list((d, n) -> n.startsWith("xpcom.env.backup_")).length);

		// Without -destfile the exporter must exit with 13 and say why.
		rc = cl.run("corexpcom.XPCOMDirectoryExporter");
		assertEquals(cl.output, 13, rc);
		assertTrue(cl.output, cl.output.contains("-destfile was not provided"));
	}

	/** A PYTHONPATH line of an older version of the core bundle gives way to the new lines. */
	@Test
	public void theDirectoryExporterDropsThePythonPathOfAnOlderCore() throws Exception {
		CommandLine cl = new CommandLine();
		File dest = new File(cl.dir, "xpcom.env");
		Files.write(dest.toPath(), "PYTHONPATH= -add :/opt/old/plugins/com.elnerix.morpho.core_0.9.0/xpcom/bin/python\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(cl.output, 0, cl.run("corexpcom.XPCOMDirectoryExporter", "-destfile", dest.getPath()));
		String env = new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8);
		assertFalse(env, env.contains("core_0.9.0"));
	}

	@Test
	public void theComponentsAreRegisteredAgain() throws Exception {
		CommandLine cl = new CommandLine();
		int rc = cl.run("corexpcom.RegXPCOM");
		assertEquals(cl.output, 0, rc);
		// A zero exit alone is not taken as success: no exception may appear in the output either.
		assertFalse(cl.output, cl.output.contains("Exception"));
	}

	@Test
	public void thePythonSampleRunsItsFilesInTheScriptEngine() throws Exception {
		File dir = Files.createTempDirectory("python").toFile();
		File out = new File(dir, "out.txt");
		File script = new File(dir, "write.py");
		// The script writes str(6 * 7), so the file must hold exactly 42; the r'' string keeps any
		// backslashes of the path literal.
		Files.write(script.toPath(), ("f = open(r'" + out + "', 'w')\nf.write(str(6 * 7))\nf.close()\n").getBytes(StandardCharsets.UTF_8));
		// target is the parent of the install location; the child JVM gets dir_xul pointing at the
		// core bundle's xpcom/bin under target/eclipse/plugins, and has the cleanup thread turned
		// off.
		File target = new File(Platform.getInstallLocation().getURL().getPath()).getParentFile();
		String cp = mainClassPath();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Dxpcom.java.cleanup.thread.enabled=false",
				"-Ddir_xul=" + new File(target, "eclipse/plugins/com.elnerix.morpho.core_1.0.0/xpcom/bin"), "-cp", cp,
				PythonFile.class.getName(), script.getPath()).redirectErrorStream(true).start();
		// Stdout, which also carries stderr, is read to its end before waitFor, so the child never
		// blocks on a full pipe.
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, p.waitFor());
		assertEquals("42", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
	}

	/** The class path the README runs the main() programs on: target/classes and the build's target/compile-cp.txt. */
	private static String mainClassPath() throws Exception {
		// compile-cp.txt holds a path-separated class path; trim drops surrounding whitespace,
		// such as a final newline, that would otherwise end up in the last entry.
		File target = new File(Platform.getInstallLocation().getURL().getPath()).getParentFile();
		return new File(target, "classes") + File.pathSeparator
				+ new String(Files.readAllBytes(new File(target, "compile-cp.txt").toPath()), StandardCharsets.UTF_8).trim();
	}

	/** On that class path, outside OSGi, the plug-ins' texts are found (the cache viewer's search dialog's title). */
	@Test
	public void theMainProgramsFindThePlugInsTexts() throws Exception {
		List<URL> urls = new ArrayList<URL>();
		for (String entry : mainClassPath().split(File.pathSeparator))
			urls.add(new File(entry).toURI().toURL());
		// With the platform class loader as parent, the application class path stays out, so the
		// class and its texts must come from these URLs alone.
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			// Passing true initialises the class, so its static initialiser runs before the field
			// is read.
			Class<?> texts = Class.forName("com.elnerix.core.debugger.cacheviewer.CWMessages", true, loader);
			assertEquals("Search the Cache", texts.getField("SearchDialog_DialogTitle").get(null));
		}
	}

	@Test
	public void theLicenceLibraryHarnessIsRefusedTheFeature() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.out is swapped for an autoflushing buffer and is put back in finally, even if
		// main throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			FlexLib.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String text = buffer.toString();
		assertTrue(text, text.startsWith("FlexLib_started\n"));
		// The harness prints a possibly negative integer after FlexLib_exp; a negative value is
		// the expected refusal.
		Matcher m = Pattern.compile("FlexLib_exp: (-?\\d+)").matcher(text);
		assertTrue(text, m.find());
		assertTrue(text, Integer.parseInt(m.group(1)) < 0);
	}
}
