/*
 * Tests the remote-launch server started inside the test workbench, with its command-line clients
 * run as separate java processes. startServer picks a free port once, publishes it through a
 * system property and starts the server. submission saves a shell launch configuration and writes
 * a folder with a Python script and a config file naming that configuration. client and java run a
 * bundle's main class from its jar while pumping UI events, leaving the process output in the
 * output field. Tests submit, poll the state through exit codes, download files, terminate, and
 * check refusals and usage errors.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elnerix.remotelaunch.LaunchConfigUtils;
import com.elnerix.remotelaunch.LaunchScriptJob;
import com.elnerix.remotelaunch.internal.RemoteLaunchServer;

/**
 * The remote-launch client submits a folder with a launch script to the IDE's remote-launch server
 * (on 127.0.0.1, at the port of REMOTELAUNCH_PORT); the script's launch runs a copy of the basis
 * launch configuration, and the client reads the launch's state and downloads its files.
 */
public class RemoteLaunchTest {
	/**
	 * Shared by all tests: the port the server listens on, chosen once per class.
	 */
	private static String port;
	/**
	 * Output of the last process run through java, read by the assertions after each client call.
	 */
	private String output;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binding port 0 makes the system pick a free port, which is released on close so the
		// server can take it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = String.valueOf(s.getLocalPort());
		}
		// Set before the server starts so that it listens on this port.
		System.setProperty("REMOTELAUNCH_PORT", port);
		new RemoteLaunchServer().earlyStartup();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("remoted");
		// Created only when missing, since the workspace may already hold the project.
		if (!project.exists())
			project.create(null);
		project.open(null);
	}

	/** A launch configuration running the command, and a folder with a script launching it. */
	private File submission(String name, String command, String script) throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.tests.cli.shell").newInstance(null, name);
		wc.setAttribute("command", command);
		// the launch works on its project, as debug launches with analysis do
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "remoted");
		wc.doSave();
		File dir = Files.createTempDirectory("remotelaunch").toFile();
		Files.write(new File(dir, "script.py").toPath(), script.getBytes(StandardCharsets.UTF_8));
		// The config file names the script and the basis configuration, so the configuration saved
		// above must exist under that name.
		Files.write(new File(dir, "remotelaunch.cfg").toPath(),
				("ScriptFile = script.py\nBasisName = " + name + "\n").getBytes(StandardCharsets.UTF_8));
		return dir;
	}

	/** Runs the client as its users do (java with the plug-in's jar), the workbench going on meanwhile. */
	private int client(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(args));
		// Host and port are appended after the caller's arguments on every call.
		command.addAll(Arrays.asList("-h", "127.0.0.1", "-p", port));
		return java("com.elnerix.remotelaunch", "com.elnerix.remotelaunch.RemoteLaunchClient", command);
	}

	/** Runs the main class of the bundle's jar with the arguments, the workbench going on meanwhile. */
	int java(String bundle, String mainClass, List<String> args) throws Exception {
		// The installed bundle's file is the child's whole class path, so the client runs without
		// the workbench's classes.
		File jar = FileLocator.getBundleFile(Platform.getBundle(bundle));
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", jar.getPath(), mainClass));
		command.addAll(args);
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		Display display = Display.getCurrent();
		// UI events keep being dispatched until the process exits, so work the server posts to the
		// display thread can go on while the client waits for it.
		while (p.isAlive()) {
			if (!display.readAndDispatch())
				Thread.sleep(20);
		}
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.exitValue();
	}

	private int submit(File dir) throws Exception {
		int rc = client("-s", dir.getPath());
		assertEquals(output, 0, rc);
		// The submission prints the launch's numeric ID, which the later queries, downloads and
		// termination requests use.
		Matcher m = Pattern.compile("ID: (\\d+)").matcher(output);
		assertTrue(output, m.find());
		return Integer.parseInt(m.group(1));
	}

	/** The state code the query ends with, once the launch is no longer queued or running. */
	private int waitForEnd(int id) throws Exception {
		int state;
		long end = System.currentTimeMillis() + 60000;
		do {
			state = client("-q", "-c", String.valueOf(id));
		} while (state >= 1 && state <= 5 && System.currentTimeMillis() < end);
		return state;
	}

	@Test
	public void theScriptsLaunchRunsAndItsFilesAreDownloaded() throws Exception {
		// getProgramArgs returns 'and ' plus the name, which must appear as the copy's program
		// arguments; the two hooks print lines that end up in the downloaded script output.
		File dir = submission("Hello", "sleep 1; echo hello from the target",
				"from com.elnerix.remotelaunch import CodeWarriorLaunchScript\n"
						+ "class Script(CodeWarriorLaunchScript):\n"
						+ "    def getProgramArgs(self, name):\n"
						+ "        return 'and ' + name\n"
						+ "    def onLaunched(self):\n"
						+ "        print 'launched', self.getLaunchConfigName()\n"
						+ "    def onAfterLaunchExit(self):\n"
						+ "        print 'finished'\n"
						+ "launchScript = Script(basisName)\n");
		// the launch, and what its listeners (the analysis hook) read at its end: its configuration
		final List<ILaunch> launches = Collections.synchronizedList(new ArrayList<ILaunch>());
		final List<String> ended = Collections.synchronizedList(new ArrayList<String>());
		// The listener gathers every launch added and, for each terminated one, the name of its
		// configuration, or <unknown> when that is already gone.
		ILaunchesListener2 listener = new ILaunchesListener2() {
			public void launchesAdded(ILaunch[] added) {
				launches.addAll(Arrays.asList(added));
			}
			public void launchesTerminated(ILaunch[] terminated) {
				for (ILaunch launch : terminated)
					ended.add(launch.getLaunchConfiguration() == null ? "<unknown>" : launch.getLaunchConfiguration().getName());
			}
			public void launchesRemoved(ILaunch[] removed) {
			}
			public void launchesChanged(ILaunch[] changed) {
			}
		};
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(listener);
		int id = submit(dir);
		int state = waitForEnd(id);
		// A query exit code of 0 together with Success is the finished state.
		assertEquals(output, 0, state);
		assertTrue(output, output.contains("Launch Status:  Success"));

		File out = new File(dir, "out.txt");
		// The copy is named after the basis plus the launch ID, and the script's printed lines
		// must show that name followed by finished.
		client("-d", "jython_out.txt", "-o", out.getPath(), "-c", String.valueOf(id));
		String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("launched Hello (remote launch " + id + ")\nfinished"));
		// The downloaded launch file is XML, so the program arguments show as a key attribute and
		// a value attribute.
		client("-d", "launch_configs/Hello (remote launch " + id + ").launch", "-o", out.getPath(), "-c", String.valueOf(id));
		text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("key=\"org.eclipse.cdt.launch.PROGRAM_ARGUMENTS\" value=\"and Hello\""));

		// the copy goes once the launch has ended, and its ended launch with it (it would show as <unknown>)
		for (int i = 0; i < 50 && LaunchConfigUtils.getLaunchConfiguration("Hello (remote launch " + id + ")") != null; i++)
			Thread.sleep(100);
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(listener);
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			assertTrue("the copy was kept: " + c.getName(), !c.getName().contains("remote launch"));
		// The listener is removed before these checks, so the lists no longer change: exactly one
		// launch must have ended under the copy's name, and that launch must be gone from the
		// manager.
		assertEquals(Arrays.asList("Hello (remote launch " + id + ")"), ended);
		assertEquals(1, launches.size());
		assertFalse(Arrays.asList(DebugPlugin.getDefault().getLaunchManager().getLaunches()).contains(launches.get(0)));
	}

	@Test
	public void aRunningLaunchIsTerminated() throws Exception {
		File dir = submission("Sleeper", "sleep 60",
				"from com.elnerix.remotelaunch import CodeWarriorLaunchScript\nlaunchScript = CodeWarriorLaunchScript(basisName)\n");
		int id = submit(dir);
		long end = System.currentTimeMillis() + 30000;
		// Polls every 200 ms, for up to 30 seconds, until the query reports 1, so the terminate
		// request reaches a running launch.
		while (client("-q", "-c", String.valueOf(id)) != 1 && System.currentTimeMillis() < end)
			Thread.sleep(200);
		int rc = client("-t", "-c", String.valueOf(id));
		assertEquals(output, 0, rc);
		int state = waitForEnd(id);
		// 254 is the state code a terminated launch ends with.
		assertEquals(output, 254, state);
	}

	@Test
	public void aWebPagesFormPostIsRefused() throws Exception {
		// a browser sends a web page's post with its Origin, which the clients never send
		String body = "--b\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"script.py\"\r\n\r\nprint 'hello'\r\n--b--\r\n";
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
			s.getOutputStream().write(("POST /remotelaunch/submit HTTP/1.1\r\nHost: 127.0.0.1:" + port + "\r\nOrigin: http://example.com\r\n"
					+ "Content-Type: multipart/form-data; boundary=b\r\nContent-Length: " + body.length() + "\r\n\r\n" + body)
					.getBytes(StandardCharsets.ISO_8859_1));
			// readAllBytes returns only once the server closes the connection, so the whole reply
			// is read.
			String reply = new String(s.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
			assertTrue(reply, reply.startsWith("HTTP/1.1 403"));
		}
	}

	@Test
	public void aCommandLineWithoutAnActionPrintsTheUsage() throws Exception {
		// -c with no action is a usage error: exit code 255 and the usage text.
		int rc = client("-c", "1");
		assertEquals(output, 255, rc);
		assertTrue(output, output.contains("(submit launch)       RemoteLaunchClient -s <scriptfile>"));
		// The JVM prints this warning when a jar's manifest repeats a name, so its absence shows
		// the manifest read cleanly.
		assertFalse("the jar's manifest reads without a warning", output.contains("Duplicate name in Manifest"));
	}

	@Test
	public void aViewWithoutAnOutputPortIsAUsageError() throws Exception {
		int rc = client("-i", "-c", "1");
		assertEquals(output, 255, rc);
		// The usage error for -i names the -w option it lacks.
		assertTrue(output, output.contains("(-w)"));
	}

	@Test
	public void aDownloadThatFailsExitsWithAnError() throws Exception {
		File out = File.createTempFile("download", ".txt");
		// The ID is far above any the tests submit, and the download must end with 255.
		int rc = client("-d", "no-such-file.txt", "-o", out.getPath(), "-c", "999999");
		assertEquals(output, 255, rc);
	}

	@Test
	public void theAutoTestClientReportsAServerItCannotReach() throws Exception {
		// With too few arguments, the autotest client prints its usage and exits with 255.
		int rc = java("com.elnerix.autotest", "com.elnerix.autotest.AutoTestClient", Arrays.asList("-s", "127.0.0.1"));
		assertEquals(output, 255, rc);
		assertTrue(output, output.contains("AutoTestClient -s <host> <port> < file> < file> ..."));
		File script = File.createTempFile("autotest", ".py");
		// A port that is bound and released at once, so nothing is listening on it when the client
		// connects.
		int closedPort;
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		rc = java("com.elnerix.autotest", "com.elnerix.autotest.AutoTestClient",
				Arrays.asList("-s", "127.0.0.1", String.valueOf(closedPort), script.getPath()));
		assertEquals(output, 255, rc);
		assertTrue(output, output.contains("Failed"));
	}

	@Test
	public void aScriptThatFailsIsReportedAtSubmission() throws Exception {
		File dir = submission("Broken", "true", "launchScript = undefinedName\n");
		final List<IStatus> results = Collections.synchronizedList(new ArrayList<IStatus>());
		// Collects the result of each LaunchScriptJob as it ends, so the job's error status can be
		// checked after the client returns.
		IJobChangeListener done = new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				if (event.getJob() instanceof LaunchScriptJob)
					results.add(event.getResult());
			}
		};
		Job.getJobManager().addJobChangeListener(done);
		try {
			int rc = client("-s", dir.getPath(), "-b", "20");
			assertEquals(output, 255, rc);
			assertTrue(output, output.contains("Submission error: Launch"));
			// The job may end after the client exits, so its result is given up to 10 seconds to
			// arrive.
			for (int i = 0; i < 100 && results.isEmpty(); i++)
				Thread.sleep(100);
		} finally {
			// Removed in finally so the listener does not outlive the test.
			Job.getJobManager().removeJobChangeListener(done);
		}
		// the job's error (its dialog) tells the script's error
		assertEquals(1, results.size());
		assertTrue(results.get(0).getMessage(), results.get(0).getMessage().contains("NameError: name 'undefinedName' is not defined"));
	}
}
