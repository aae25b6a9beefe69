package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Preferences;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPlugin;

/**
 * Guarding the program of a debug session against a rebuild: before the managed build
 * overwrites a binary it asks the debugger's mitigator; with "stop debugging on build" chosen, the
 * session that debugs the program ends and the build goes on.
 */
public class DebuggedBinariesTest {
	private static final String STOP_ON_BUILD = "com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild";

	@Test
	public void aBuildEndsTheSessionThatDebugsItsProgram() throws Exception {
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject("guarded");
		p.create(null);
		p.open(null);
		CCorePlugin.getDefault().createCProject(p.getDescription(), p, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(p, null);
		ManagedCProjectNature.addManagedBuilder(p, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(p);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.tests.cli.exe");
		IManagedProject mp = ManagedBuildManager.createManagedProject(p, type);
		IConfiguration debug = type.getConfigurations()[0];
		info.setDefaultConfiguration(mp.createConfiguration(debug, debug.getId() + "." + ManagedBuildManager.getRandomNumber()));
		ManagedBuildManager.saveBuildInfo(p, true);
		p.getFile("main.c").create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes(StandardCharsets.UTF_8)), true, null);
		p.build(IncrementalProjectBuilder.FULL_BUILD, null);
		File program = p.getLocation().append("Debug/guarded.elf").toFile();
		assertTrue("the program was not built", program.isFile());

		Preferences prefs = CWPlugin.getDefault().getPluginPreferences();
		// only the test's own build: the launch writes the project's settings, and an automatic build
		// of them while the session starts would ask whether to stop debugging
		IWorkspaceDescription workspace = ResourcesPlugin.getWorkspace().getDescription();
		boolean autoBuilding = workspace.isAutoBuilding();
		workspace.setAutoBuilding(false);
		ResourcesPlugin.getWorkspace().setDescription(workspace);
		try (Board board = new Board(p, "Debug/guarded.elf")) {
			program.setLastModified(0);
			prefs.setValue(STOP_ON_BUILD, true);
			p.build(IncrementalProjectBuilder.FULL_BUILD, null);
			Board.waitFor("the session goes on", board.target::isTerminated);
			assertTrue("the program was not linked again", program.lastModified() > 0);
		} finally {
			prefs.setToDefault(STOP_ON_BUILD);
			workspace.setAutoBuilding(autoBuilding);
			ResourcesPlugin.getWorkspace().setDescription(workspace);
		}
	}
}
