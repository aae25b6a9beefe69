package com.elnerix.tests.cli;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * Managed C projects on disk (the test tool chain of this bundle's plugin.xml, configurations Debug
 * and Release), and the install started as its users start a headless application: a child process
 * of the launcher on a workspace of its own.
 */
class CommandLine {
	final File dir;
	private final File workspace;

	CommandLine() throws Exception {
		dir = Files.createTempDirectory("cli").toFile();
		workspace = new File(dir, "workspace");
	}

	/** A project folder with src/main.c, made in this workspace and then dropped from it. */
	File project(String name, String mainC) throws Exception {
		return project(name, mainC, "com.elnerix.tests.cli.exe");
	}

	/** The same, of that project type. */
	File project(String name, String mainC, String projectType) throws Exception {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IProject p = ws.getRoot().getProject(name);
		IProjectDescription d = ws.newProjectDescription(name);
		d.setLocation(new Path(new File(dir, name).getPath()));
		p.create(d, null);
		p.open(null);
		CCorePlugin.getDefault().createCProject(p.getDescription(), p, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(p, null);
		ManagedCProjectNature.addManagedBuilder(p, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(p);
		IProjectType type = ManagedBuildManager.getProjectType(projectType);
		IManagedProject mp = ManagedBuildManager.createManagedProject(p, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(p, true);
		p.getFolder("src").create(true, true, null);
		p.getFile("src/main.c").create(new ByteArrayInputStream(mainC.getBytes(StandardCharsets.UTF_8)), true, null);
		p.delete(false, true, null);
		return new File(dir, name);
	}

	/** Runs the application with the arguments; returns its exit code, its output in {@link #output}. */
	int run(String application, String... args) throws Exception {
		File install = new File(Platform.getInstallLocation().getURL().getPath());
		File launcher = new File(install, "plugins").listFiles((d, n) -> n.startsWith("org.eclipse.equinox.launcher_"))[0];
		File configuration = new File(dir, "configuration");
		configuration.mkdirs();
		Files.copy(new File(install, "configuration-test/config.ini").toPath(), new File(configuration, "config.ini").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-jar", launcher.getPath(), "-nosplash", "-consoleLog", "-configuration", configuration.getPath(), "-data", workspace.getPath(),
				"-application", application));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).directory(install).redirectErrorStream(true).start();
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor();
	}

	String output;

	static final String DRIVER = "com.elnerix.core.ide.commandLineDriver.Application";
}
