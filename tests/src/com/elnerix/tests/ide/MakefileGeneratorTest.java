/*
 * Creates a managed-build C project in the workspace from the S12Z executable project type and
 * adds src/main.c. It then runs GenerateMakefilesBuilder.generateMakefiles and reads the generated
 * FLASH/makefile and FLASH/s12zMake.elf.args from disk. The project is set up in this order: CDT
 * project, managed nature, build info, managed project, configurations copied from the type,
 * default configuration, then save. tearDown deletes the project when one was made.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.generatemakefiles.GenerateMakefilesBuilder;

/**
 * The makefiles of an S12Z project: the tool chain's makefile generator writes a rule per source,
 * and the linker's contributor puts the objects into the linker's argument file.
 */
public class MakefileGeneratorTest {

	private IProject project;

	@After
	public void tearDown() throws Exception {
		if (project != null)
			project.delete(true, true, null);
	}

	@Test
	public void s12zProjectGetsMakefileAndLinkerArguments() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("s12zMake");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.s12z.toolchain.project.executable");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		// The first configuration becomes the default; the files read below are in its FLASH
		// folder.
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		// The build info is saved before the makefiles are generated from it.
		ManagedBuildManager.saveBuildInfo(project, true);
		project.getFolder("src").create(true, true, null);
		project.getFile("src/main.c").create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes()), true, null);

		assertTrue(new GenerateMakefilesBuilder().generateMakefiles(project).isOK());

		// A portable string uses forward slashes, as the argument file does.
		String dir = project.getLocation().toPortableString();
		String makefile = Files.readString(project.getLocation().append("FLASH/makefile").toFile().toPath());
		// One rule per source: main.o depends on the source under $(ProjDirPath).
		assertTrue(makefile, makefile.contains("src/main.o: $(ProjDirPath)/src/main.c\n"));
		assertTrue(makefile, makefile.contains("all: s12zMake.elf\n"));
		// the linker's command line generator escapes its -Add( ) for the shell
		assertTrue(makefile, makefile.contains("s12z-ld -o s12zMake.elf -Add\\(") && makefile.contains("@s12zMake.elf.args"));
		String args = new String(Files.readAllBytes(project.getLocation().append("FLASH/s12zMake.elf.args").toFile().toPath()),
				StandardCharsets.UTF_8);
		// The argument file names each object by its absolute path under the project's FLASH
		// folder, inside -Add("...").
		assertTrue(args, args.contains("-Add(\"" + dir + "/FLASH/src/main.o\")"));
	}
}
