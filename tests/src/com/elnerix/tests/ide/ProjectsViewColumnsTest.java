/*
 * Builds a managed project of the s12z executable type and adds main.c. It then writes an include
 * list through the Projects view column found for the alias that the test bundle declares. The
 * value is read back two ways: through the column as the joined string, and from the compiler
 * tool's include option in the default configuration as a list split at each ';'. For
 * "inc;lib/inc" that gives the two entries inc and lib/inc.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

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
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.projectsview.engine.Alias;
import com.elnerix.core.ide.projectsview.engine.ColumnValue;
import com.elnerix.core.ide.projectsview.engine.ExtensionManager;
import com.elnerix.core.ide.projectsview.engine.IColumn;

/**
 * A Projects view column of a tool option (declared in the test bundle) shows and sets the
 * option of a file's build configuration, list values separated by ';'.
 */
public class ProjectsViewColumnsTest {

	/**
	 * Super-class id of the include option, used to find the configuration's own copy of it.
	 */
	private static final String INCLUDES = "com.elnerix.s12z.toolchain.compiler.input.include";
	private IProject project;

	@After
	public void tearDown() throws Exception {
		if (project != null)
			project.delete(true, true, null);
	}

	@Test
	public void toolOptionColumnWritesTheOptionOfTheConfiguration() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("s12zColumns");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.s12z.toolchain.project.executable");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		// One configuration copy per configuration of the type, each with a random-number suffix
		// to keep its id unique; the first becomes the default and is saved.
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(project, true);
		IFile main = project.getFile("main.c");
		main.create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes()), true, null);
		IConfiguration cfg = info.getDefaultConfiguration();

		Alias alias = ExtensionManager.getInstance().getAlias("com.elnerix.tests.ide.includes");
		// getColumn picks the column for this alias and file; setString then writes into the given
		// configuration for that file.
		IColumn column = new ColumnValue().getColumn(alias, main);
		column.setString(cfg, main, "inc;lib/inc");

		assertEquals("inc;lib/inc", column.getStringValue(alias, main, cfg));
		assertArrayEquals(new String[] { "inc", "lib/inc" },
				cfg.getToolsBySuperClassId("com.elnerix.s12z.toolchain.compiler.base")[0].getOptionBySuperClassId(INCLUDES)
						.getBasicStringListValue());
	}
}
