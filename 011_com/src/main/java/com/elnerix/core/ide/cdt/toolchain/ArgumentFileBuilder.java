package com.elnerix.core.ide.cdt.toolchain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Moves the flags of build commands into argument files, which the command line names as
 * <code>@file</code>, so that long option lists don't exceed the command line length.
 * The files are written before the commands run.
 */
public class ArgumentFileBuilder {

	/** One argument file: its name, relative to the build directory, and its contents. */
	public static class BuildCommand {
		public String fileName;
		public String fileArguments;

		public BuildCommand(String fileName, String fileArguments) {
			this.fileName = fileName;
			this.fileArguments = fileArguments;
		}
	}

	/** The argument files of the commands converted so far. */
	public List<BuildCommand> fBuildCommand = new ArrayList<BuildCommand>();

	private boolean fEnabled = false;

	public void enable() {
		fEnabled = true;
	}

	/**
	 * Puts the flags of one command into the argument file <code>prefix + name + ".args"</code>,
	 * with a number added before ".args" when an earlier command already uses that file name.
	 * @param useFile false keeps the flags on the command line, as does a builder not enabled
	 * @param quote quotes the file name on the command line
	 * @param keepFlags leaves the flags on the command line too, after the file
	 * @return the flags for the command line
	 */
	public String[] convertFlags(String prefix, IPath input, ITool tool, IPath output, boolean useFile, String[] flags,
			String name, IPath directory, boolean quote, boolean keepFlags) {
		if (!fEnabled || !useFile || flags.length == 0) {
			return flags;
		}
		StringBuilder args = new StringBuilder();
		for (String flag : flags) {
			if (args.length() > 0) {
				args.append(' ');
			}
			args.append(flag);
		}
		String baseName = prefix + new File(name).getName();
		String fileName = baseName + ".args"; //$NON-NLS-1$
		for (int i = 1; isFileNameUsed(fileName); i++) {
			fileName = baseName + "_" + i + ".args"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		fBuildCommand.add(new BuildCommand(fileName, args.toString()));
		List<String> result = new ArrayList<String>();
		result.add("@" + (quote ? PathUtil.quotePath(fileName) : fileName)); //$NON-NLS-1$
		if (keepFlags) {
			for (String flag : flags) {
				result.add(flag);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	private boolean isFileNameUsed(String fileName) {
		for (BuildCommand cmd : fBuildCommand) {
			if (cmd.fileName.equalsIgnoreCase(fileName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes each argument file into the directory, with the project directory macro
	 * <code>$(ProjDirPath)</code> in its arguments replaced by projectDir.
	 */
	public void writeExternalBuildCommands(IPath directory, IPath projectDir) throws CoreException {
		for (BuildCommand cmd : fBuildCommand) {
			File file = directory.append(cmd.fileName).toFile();
			file.getParentFile().mkdirs();
			try {
				Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"); //$NON-NLS-1$
				try {
					w.write(cmd.fileArguments.replace("$(ProjDirPath)", projectDir.toOSString())); //$NON-NLS-1$
				} finally {
					w.close();
				}
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, file.getPath(), e));
			}
		}
	}

	/** Deletes the argument files that writeExternalBuildCommands wrote. */
	public void deleteBuildCommandsFiles(IPath directory, IPath projectDir) {
		for (BuildCommand cmd : fBuildCommand) {
			directory.append(cmd.fileName).toFile().delete();
		}
	}
}
