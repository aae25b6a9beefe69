/*
 * Tests the per-project host cache. A host is created in the RSE registry and given its cache ID.
 * The Engine serializes it into a project's cache, and the host is then removed or changed.
 * UpdateScheduler.scheduleVerify and performPendingTasks then run the check on that project. The
 * preference "stringDefaultMissingOption" picks what the check does with a missing host, so tests
 * set it and tearDown restores its default. Hosts whose alias starts with "cachedBoard" and the
 * project named "rseCacheProject" are deleted after every test, so each test can reuse those
 * names.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.rseSettingsCache.internal.Engine;
import com.elnerix.core.ide.rseSettingsCache.internal.HostAbstract;
import com.elnerix.core.ide.rseSettingsCache.internal.UpdateScheduler;

/** A project that comes into a workspace without the host it caches gets the host back. */
public class RseSettingsCacheTest {

	/**
	 * Set by each test that creates the project; tearDown deletes it only when it is non-null.
	 */
	private IProject project;

	@After
	public void tearDown() throws Exception {
		// Restores the missing-host choice that a test set to createNew or discard, so it does not
		// steer the next test's check.
		Activator.getDefault().getPreferenceStore().setToDefault("stringDefaultMissingOption");
		ISystemRegistry registry = RSECorePlugin.getTheSystemRegistry();
		// The prefix covers both "cachedBoard" and "cachedBoardOfLaunch", including hosts that the
		// check recreated.
		for (IHost host : registry.getHosts())
			if (host.getAliasName().startsWith("cachedBoard"))
				registry.deleteHost(host);
		// Deletes the project together with its contents on disk, forcing the deletion even when
		// the workspace is out of sync with the file system.
		if (project != null)
			project.delete(true, true, null);
	}

	/**
	 * Returns the first registered host whose alias equals the given one, or null when none does;
	 * the tests read null as "the host is absent".
	 */
	private static IHost find(String alias) {
		for (IHost host : RSECorePlugin.getTheSystemRegistry().getHosts())
			if (host.getAliasName().equals(alias))
				return host;
		return null;
	}

	/**
	 * Depth-first search for the first Table among the descendants of parent, or null when there
	 * is none. A child composite that holds a table is searched twice: once for the test and once
	 * for the result.
	 */
	private static Table table(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Table)
				return (Table) c;
			if (c instanceof Composite && table((Composite) c) != null)
				return table((Composite) c);
		}
		return null;
	}

	/**
	 * Builds a project that holds a cached host the workspace no longer has. It creates and opens
	 * the project, creates a local host and saves it serialized into the project's cache, then
	 * deletes the host from the registry. Callers read the cache ID from the returned object.
	 */
	private IHost cacheHostWithProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("rseCacheProject");
		project.create(null);
		project.open(null);
		ISystemRegistry registry = RSECorePlugin.getTheSystemRegistry();
		IHost host = registry.createHost(RSECorePlugin.getTheCoreRegistry().getSystemTypeById("org.eclipse.rse.systemtype.local"),
				"cachedBoard", "bench-board", "board on the bench");
		// This must run before serialize, so that the saved host carries the ID the recreated host
		// is later compared with.
		RSESettingsCachePlugin.getHostID(host); // gives the host its cache ID
		Engine.getInstance().saveCache(project, HostAbstract.serialize(new IHost[] { host }));
		// Deleting the host after the save is what makes it missing when the verify step runs.
		registry.deleteHost(host);
		assertNull(find("cachedBoard"));
		return host;
	}

	@Test
	public void missingHostIsRecreatedFromTheProjectCache() throws Exception {
		IHost old = cacheHostWithProject();
		String id = RSESettingsCachePlugin.getHostID(old);
		// createNew is the choice under which the check is expected to bring the host back from
		// the cache.
		Activator.getDefault().getPreferenceStore().setValue("stringDefaultMissingOption", "createNew");

		// Queues a verify for the project; performPendingTasks runs the queued work before the
		// asserts below.
		UpdateScheduler.scheduleVerify(new IProject[] { project });
		UpdateScheduler.performPendingTasks();

		IHost host = find("cachedBoard");
		assertNotNull(host);
		assertEquals("bench-board", host.getHostName());
		assertEquals("board on the bench", host.getDescription());
		// The recreated host must carry the cached ID, not a new one.
		assertEquals(id, RSESettingsCachePlugin.getHostID(host));
	}

	/**
	 * A debugger host that a launch configuration kept in the project uses is recorded in the
	 * project's cache once the configuration is saved, by the factories that the IDE's start made.
	 */
	@Test
	public void theHostOfAProjectsLaunchConfigurationIsRecorded() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("rseCacheProject");
		project.create(null);
		project.open(null);
		// A system type made in the test whose hosts are CWHost instances, so the host created
		// next is the kind whose ID the launch attribute CWHost.RSE_SYSTEM_ID holds.
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.ide.cacheBoard", "Cache board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		IHost host = RSECorePlugin.getTheSystemRegistry().createHost(bareboard, "cachedBoardOfLaunch", "bench-board", "");
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(project, "debug on the cached board");
		// Links the configuration to the host by its cache ID; because the project was passed as
		// container, doSave stores the configuration in the project.
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		wc.doSave();

		String cache = null;
		// Polls for up to 20 seconds and runs the display's event loop meanwhile, so work posted
		// to the UI thread can run; a null from readCache means nothing has been recorded yet.
		for (long end = System.currentTimeMillis() + 20000; cache == null && System.currentTimeMillis() < end;) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
			cache = Engine.getInstance().readCache(project);
		}
		assertNotNull("no host is recorded", cache);
		HostAbstract[] hosts = HostAbstract.loadFrom(cache);
		// The cache text is the failure message, so a failed count shows what was recorded.
		assertEquals(cache, 1, hosts.length);
		assertTrue(cache, cache.contains("cachedBoardOfLaunch"));
		assertEquals("[com.elnerix.debugger.applicator.launchconfiguration.lc.debug on the cached board.proj.rseCacheProject]",
				java.util.Arrays.toString(hosts[0].getApplicators()));
	}

	@Test
	public void missingHostStaysAwayWhenTheUserDiscards() throws Exception {
		cacheHostWithProject();
		// With discard, the check is expected to leave the missing host out of the registry.
		Activator.getDefault().getPreferenceStore().setValue("stringDefaultMissingOption", "discard");

		UpdateScheduler.scheduleVerify(new IProject[] { project });
		UpdateScheduler.performPendingTasks();

		assertNull(find("cachedBoard"));
	}

	/**
	 * The project's host has a setting after the last one of the host in the workspace: the user
	 * is asked, and the comparison lists that setting beside a blank current value.
	 */
	@Test
	public void changedHostIsComparedRowByRow() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("rseCacheProject");
		project.create(null);
		project.open(null);
		IHost host = RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById("org.eclipse.rse.systemtype.local"),
				"cachedBoard", "bench-board", "board on the bench");
		RSESettingsCachePlugin.getHostID(host);
		// The property set is part of the saved cache, but it is removed from the workspace host
		// on the next line, so the cached host and the workspace host differ.
		host.createPropertySet("zzBench").addProperty("probe", "usb");
		Engine.getInstance().saveCache(project, HostAbstract.serialize(new IHost[] { host }));
		host.removePropertySet("zzBench");
		// Expected row count: one row per line of the workspace host's extended description, plus
		// one for the setting that only the cached host has.
		int rows = new HostAbstract(host).getExtendedDescription().length + 1;

		// the user is asked in a dialog: read its table and cancel it
		final Display display = Display.getCurrent();
		// A one-element array, so the anonymous Runnable can read a flag that this method sets
		// later.
		final boolean[] done = { false };
		final List<Integer> shown = new ArrayList<Integer>();
		// The dialog appears while performPendingTasks runs. A timer therefore polls every 100 ms,
		// records the row count of each visible "Remote System Changed" shell and closes that
		// shell, which cancels the dialog.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells())
					if (shell.isVisible() && "Remote System Changed".equals(shell.getText())) {
						shown.add(table(shell).getItemCount());
						shell.close();
					}
				// Re-arms itself until done is set, so a dialog that opens late is still caught.
				if (!done[0])
					display.timerExec(100, this);
			}
		});
		try {
			UpdateScheduler.scheduleVerify(new IProject[] { project });
			UpdateScheduler.performPendingTasks();
		} finally {
			// Set in finally, so the timer stops re-arming even when the check throws.
			done[0] = true;
		}
		assertFalse(shown.isEmpty());
		assertEquals(rows, (int) shown.get(0));
	}
}
