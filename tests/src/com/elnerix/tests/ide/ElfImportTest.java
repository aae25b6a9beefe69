/*
 * Tests dropping an ELF file on the workbench. A stored conflict choice sends .elf files to the
 * importer, whose dialog is driven through NewProjectWizardTest's helpers. The test then checks
 * the project Debug app and its launch configuration. tearDown clears the stored choices and
 * removes the project, the launch configurations named after it and the file.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.dropSupport.ConflictSettings;
import com.elnerix.core.ide.dropSupport.DropHandler;
import com.elnerix.core.ide.dropSupport.ExtensionManager;

/** An ELF file dropped on the workbench becomes a project with a debug launch configuration of it. */
public class ElfImportTest {

	private File elf;

	@After
	public void tearDown() throws Exception {
		ConflictSettings settings = new ConflictSettings();
		settings.clear();
		settings.store();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Debug app");
		if (project.exists())
			project.delete(true, true, null);
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (c.getName().startsWith("Debug app"))
				c.delete();
		if (elf != null)
			elf.delete();
	}

	@Test
	public void droppedElfFileBecomesProjectWithDebugLaunch() throws Exception {
		elf = new File(Files.createTempDirectory("elf").toFile(), "app.elf");
		// The file holds only the four ELF magic bytes.
		Files.write(elf.toPath(), new byte[] { 0x7f, 'E', 'L', 'F' });
		// the ELF importer, not the editor, takes .elf files
		ExtensionManager manager = ExtensionManager.instance();
		ConflictSettings settings = new ConflictSettings();
		settings.addMatching(manager.findHandler("com.elnerix.mcu.elfimporter.MCUImporterHandler"),
				manager.findHandler("com.elnerix.core.ide.dropSupport.builtin.FileHandler"), ExtensionManager.LEVEL_EXTENSION);
		settings.store();

		// The drop opens the importer's dialog. The next two calls press its Next button and
		// finish through NewProjectWizardTest's helpers.
		new DropHandler().handle(new Shell(Display.getCurrent()), new String[] { elf.getAbsolutePath() });
		NewProjectWizardTest.press("&Next >");
		NewProjectWizardTest.finish();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Debug app");
		assertTrue(project.isOpen());
		// No build command of the project is the CDT managed make builder.
		for (ICommand command : project.getDescription().getBuildSpec())
			assertTrue(!command.getBuilderName().equals("org.eclipse.cdt.managedbuilder.core.genmakebuilder"));
		ILaunchConfiguration launch = null;
		// The last matching launch configuration is kept. It must be a download launch whose
		// program is the dropped file itself, debugged with the ColdFire debugger.
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (c.getName().startsWith("Debug app"))
				launch = c;
		assertEquals("com.elnerix.cdt.launch.cw.download", launch.getType().getIdentifier());
		assertEquals(elf.getAbsolutePath(), launch.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", ""));
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", launch.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
	}
}
