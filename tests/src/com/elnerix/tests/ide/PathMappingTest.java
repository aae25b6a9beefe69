/*
 * Saves a group launch configuration that uses the CDT source locator, then waits for a path
 * mapping to appear in its source lookup director. The test checks the mapping's backend and local
 * paths, and checks that setting the configuration up again still leaves a single mapping.
 * mappings returns the entries of the first MappingSourceContainer among the director's
 * containers, or an empty array. tearDown deletes the saved configuration.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.pathMapping.Util;

/** A launch configuration that the user saves gets the path mappings contributed for its type. */
public class PathMappingTest {

	private ILaunchConfiguration config;

	@After
	public void tearDown() throws Exception {
		if (config != null)
			config.delete();
	}

	private static MapEntrySourceContainer[] mappings(ILaunchConfiguration config) throws Exception {
		ISourceLookupDirector director = Util.getSourceLocator(config);
		// Only the first mapping container is read; any later ones are not looked at.
		for (ISourceContainer c : director.getSourceContainers())
			if (c instanceof MappingSourceContainer)
				return (MapEntrySourceContainer[]) ((MappingSourceContainer) c).getSourceContainers();
		// An empty result keeps the wait loop below polling.
		return new MapEntrySourceContainer[0];
	}

	@Test
	public void savedLaunchGetsTheMappingOfItsType() throws Exception {
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationWorkingCopy wc = manager
				.getLaunchConfigurationType("org.eclipse.debug.core.groups.GroupLaunchConfigurationType")
				.newInstance(null, "pathMappingBench");
		wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, "org.eclipse.cdt.debug.core.sourceLocator");
		config = wc.doSave();

		// the startup listener sets the configuration up in a UI job
		Display display = Display.getCurrent();
		// The test waits for the mapping for at most 30 seconds.
		long end = System.currentTimeMillis() + 30000;
		while (mappings(config).length == 0 && System.currentTimeMillis() < end) {
			// Runs pending UI events so the job can run, and sleeps 20 ms when none are waiting.
			if (!display.readAndDispatch())
				Thread.sleep(20);
			// Read again from the launch manager each round, so the loop sees what has been saved
			// since.
			config = manager.getLaunchConfiguration(config.getMemento());
		}
		MapEntrySourceContainer[] entries = mappings(config);
		assertEquals(1, entries.length);
		assertEquals(new Path("/build/bench/src"), entries[0].getBackendPath());
		// The local path is the workspace root's location with benchSources appended.
		assertEquals(ResourcesPlugin.getWorkspace().getRoot().getLocation().append("benchSources"), entries[0].getLocalPath());

		// set up again (as at the next start), the mapping is not added twice
		Util.setupConfiguration(config);
		// Read again after the second setup, which must not have added a second mapping.
		assertEquals(1, mappings(manager.getLaunchConfiguration(config.getMemento())).length);
		assertTrue(config.exists());
	}
}
