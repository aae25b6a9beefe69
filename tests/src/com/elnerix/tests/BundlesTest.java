/*
 * Checks that every bundle named in this bundle's project-bundles.txt is installed and reaches
 * ACTIVE when started, skipping those listed in NOT_STARTING_YET. installed() maps symbolic names
 * to the installed bundles, projectBundles() reads the list, and the test starts each one,
 * collecting every failure to report in one assertion at the end.
 */
package com.elnerix.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/** The project's bundles and the stand-ins resolve in the install, and each activator starts. */
public class BundlesTest {

	/** Bundles whose activator does not start yet, with why; this list only shrinks. */
	private static final Map<String, String> NOT_STARTING_YET = new HashMap<>();
	static {
		// NOT_STARTING_YET.put("bundle id", "why");
		NOT_STARTING_YET.put("jaxb-api.lookup", "a fragment of jaxb-api: it has nothing of its own to start");
	}

	/**
	 * Keyed by symbolic name, so if two installed bundles share a name, the one later in
	 * getBundles() replaces the earlier.
	 */
	private static Map<String, Bundle> installed() {
		BundleContext context = FrameworkUtil.getBundle(BundlesTest.class).getBundleContext();
		Map<String, Bundle> bundles = new HashMap<>();
		for (Bundle b : context.getBundles()) {
			bundles.put(b.getSymbolicName(), b);
		}
		return bundles;
	}

	static List<String> projectBundles() throws Exception {
		List<String> names = new ArrayList<>();
		Bundle self = FrameworkUtil.getBundle(BundlesTest.class);
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				self.getEntry("project-bundles.txt").openStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				// Trimmed so that stray spaces around a name in the list do not stop the lookup.
				names.add(line.trim());
			}
		}
		return names;
	}

	@Test
	public void everyProjectBundleResolvesAndItsActivatorStarts() throws Exception {
		Map<String, Bundle> bundles = installed();
		List<String> names = projectBundles();
		// Keeps a missing or truncated list from passing with nothing checked.
		assertTrue(names.size() > 50);
		List<String> problems = new ArrayList<>();
		for (String name : names) {
			if (NOT_STARTING_YET.containsKey(name)) {
				continue;
			}
			Bundle b = bundles.get(name);
			// A bundle that is not installed stops the test at once, while start problems are
			// collected.
			assertNotNull("not installed: " + name, b);
			try {
				// START_TRANSIENT starts the bundle without changing its persistent autostart
				// setting.
				b.start(Bundle.START_TRANSIENT);
				if (b.getState() != Bundle.ACTIVE) {
					problems.add(name + " is not active");
				}
			} catch (Exception e) {
				// Start failures usually arrive wrapped in a BundleException, so the cause gives
				// the activator's own error when there is one.
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				problems.add(name + ": " + cause);
			}
		}
		// The message lists every problem on its own line, so one run shows all failing bundles.
		assertEquals(String.join("\n", problems), 0, problems.size());
	}
}
