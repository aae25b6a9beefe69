package com.elnerix.tests.cli;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/**
 * The Preprocess action of a C file's popup menu: the tool chain's preprocessor (the host's C
 * preprocessor) runs on the file and its output opens in an editor.
 */
public class PreprocessActionTest {

	private IProject project;

	@After
	public void tearDown() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		if (project != null)
			project.delete(true, true, null);
	}

	@Test
	public void preprocessesCSourceWithTheToolChainsPreprocessor() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("prepBench");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.tests.cli.prep.exe");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(project, true);
		IFile unit = project.getFile("unit.c");
		unit.create(new ByteArrayInputStream("#define ANSWER 42\nint answer = ANSWER;\n".getBytes()), true, null);

		IObjectActionDelegate delegate = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus"))
			for (IConfigurationElement a : e.getChildren("action"))
				if ("com.elnerix.core.ide.preprocessor.Preprocess".equals(a.getAttribute("id")))
					delegate = (IObjectActionDelegate) a.createExecutableExtension("class");
		IAction action = new Action() {
		};
		delegate.setActivePart(action, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart());
		delegate.selectionChanged(action, new StructuredSelection(unit));
		assertTrue(action.isEnabled());
		delegate.run(action);

		File root = Platform.getLocation().toFile();
		File output = null;
		long end = System.currentTimeMillis() + 30000;
		while (output == null && System.currentTimeMillis() < end) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(50);
			File[] found = root.listFiles((d, n) -> n.startsWith("unit") && n.endsWith(".c"));
			if (found.length > 0)
				output = found[0];
		}
		assertTrue(java.util.Arrays.toString(project.getLocation().toFile().list()), output != null);
		String text = Files.readString(output.toPath());
		output.delete();
		assertTrue(text, text.contains("int answer = 42;") && !text.contains("#define"));
	}
}
