package com.elnerix.core.ide.cdt.toolchain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator2;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * The makefile generator of the product's tool chains (a builder's buildfileGenerator). It writes
 * the makefile of a configuration into its build directory: a rule for each source file, the
 * target tool's rule for the artifact, and the target "all". The contributors registered for the
 * tools, the configuration and the project type may rewrite tool flags, take the target tool's
 * files into its argument file, or write the target "all" themselves.
 */
public class CoreIDEMakefileGenerator implements IManagedBuilderMakefileGenerator2 {

	/** The macro of the object files, which the target tool takes. */
	private static final String OBJS_QUOTED = "OBJS_QUOTED"; //$NON-NLS-1$

	private IProject fProject;
	private IConfiguration fConfig;
	private IPath fBuildDir;

	/** The contributors for the tool and the tools it extends. */
	public static IMakefileGeneratorContributor[] getContributors(ITool tool) {
		List<IMakefileGeneratorContributor> result = new ArrayList<IMakefileGeneratorContributor>();
		for (ITool t = tool; t != null; t = t.getSuperClass()) {
			add(result, MakefileGeneratorContributorRegistry.getDefault().getContributors(t.getId()));
		}
		return result.toArray(new IMakefileGeneratorContributor[result.size()]);
	}

	/**
	 * The contributors for the tool, then those for the project's default configuration (and the
	 * configurations it extends) and for its project type.
	 */
	public static IMakefileGeneratorContributor[] getContributors(IProject project, ITool tool) {
		List<IMakefileGeneratorContributor> result = new ArrayList<IMakefileGeneratorContributor>();
		add(result, getContributors(tool));
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		IConfiguration cfg = info != null ? info.getDefaultConfiguration() : null;
		MakefileGeneratorContributorRegistry registry = MakefileGeneratorContributorRegistry.getDefault();
		for (IConfiguration c = cfg; c != null; c = c.getParent()) {
			add(result, registry.getContributorsForConfiguration(c.getId()));
		}
		if (cfg != null && cfg.getManagedProject() != null && cfg.getManagedProject().getProjectType() != null) {
			add(result, registry.getContributorsForProjectType(cfg.getManagedProject().getProjectType().getId()));
		}
		return result.toArray(new IMakefileGeneratorContributor[result.size()]);
	}

	private static void add(List<IMakefileGeneratorContributor> list, IMakefileGeneratorContributor[] contributors) {
		for (IMakefileGeneratorContributor c : contributors) {
			if (c != null && !list.contains(c)) {
				list.add(c);
			}
		}
	}

	public void initialize(IProject project, IManagedBuildInfo info, IProgressMonitor monitor) {
		IConfiguration cfg = info.getDefaultConfiguration();
		initialize(0, cfg, cfg.getBuilder(), monitor);
		fProject = project;
	}

	public void initialize(int buildKind, IConfiguration cfg, IBuilder builder, IProgressMonitor monitor) {
		fConfig = cfg;
		fProject = (IProject) cfg.getOwner();
		fBuildDir = builder != null && builder.getBuildLocation() != null ? builder.getBuildLocation()
				: fProject.getLocation().append(cfg.getName());
	}

	public IProject getProject() {
		return fProject;
	}

	/**
	 * The path relative to the build directory, where the makefile runs, with the prefix in front;
	 * quoted when asked. A path outside the build directory stays absolute.
	 * @param macro the makefile macro whose list holds the path
	 */
	public String getRelativeOutputPath(String macro, String prefix, IPath path, boolean relative, boolean quote) {
		IPath p = path;
		if (relative && path.isAbsolute() && fBuildDir.isPrefixOf(path)) {
			p = path.makeRelativeTo(fBuildDir);
		}
		String s = prefix + p.toPortableString();
		return quote ? PathUtil.quotePath(s) : s;
	}

	public MultiStatus regenerateMakefiles() throws CoreException {
		MultiStatus status = new MultiStatus(Activator.PLUGIN_ID, IStatus.OK, "", null); //$NON-NLS-1$
		fBuildDir.toFile().mkdirs();
		ArgumentFileBuilder argFiles = new ArgumentFileBuilder();
		argFiles.enable();
		StringBuffer rules = new StringBuffer();
		List<IPath> objects = new ArrayList<IPath>();
		ITool target = fConfig.getTargetTool();
		try {
			for (IFile source : sources()) {
				ITool tool = toolFor(source.getFileExtension(), target);
				if (tool == null) {
					continue;
				}
				String ext = tool.getAllOutputExtensions().length > 0 ? tool.getAllOutputExtensions()[0] : "o"; //$NON-NLS-1$
				IPath out = source.getProjectRelativePath().removeFileExtension().addFileExtension(ext);
				objects.add(fBuildDir.append(out));
				String input = toMacro(source.getLocation());
				String line = commandLine(tool, argFiles, source.getLocation(), out, input);
				rules.append(out.toPortableString()).append(": ").append(input).append('\n'); //$NON-NLS-1$
				rules.append("\t@mkdir -p $(dir $@)\n\t").append(line).append("\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			StringBuffer makefile = new StringBuffer();
			makefile.append("# Written by the tool chain's makefile generator; regenerated on each build.\n"); //$NON-NLS-1$
			makefile.append("ProjDirPath := ").append(fProject.getLocation().toPortableString()).append("\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
			makefile.append("OBJS_QUOTED :="); //$NON-NLS-1$
			for (IPath o : objects) {
				makefile.append(' ').append(PathUtil.quotePath(o.makeRelativeTo(fBuildDir).toPortableString()));
			}
			makefile.append("\nOBJS := $(subst \",,$(OBJS_QUOTED))\n\n"); //$NON-NLS-1$
			String artifact = target != null && !objects.isEmpty() ? artifactName(target) : null;
			if (artifact != null) {
				allTarget(makefile, artifact, target);
				makefile.append(artifact).append(": $(OBJS)\n\t"); //$NON-NLS-1$
				makefile.append(targetCommandLine(target, argFiles, objects, artifact)).append("\n\n"); //$NON-NLS-1$
			} else {
				makefile.append("all: $(OBJS)\n\n"); //$NON-NLS-1$
			}
			makefile.append(rules);
			makefile.append("clean:\n\t-rm -f $(OBJS)").append(artifact != null ? " " + artifact : "").append('\n'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			argFiles.writeExternalBuildCommands(fBuildDir, fProject.getLocation());
			write(fBuildDir.append("makefile").toFile(), makefile.toString()); //$NON-NLS-1$
		} catch (BuildException e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
		}
		fProject.refreshLocal(IResource.DEPTH_INFINITE, null);
		return status;
	}

	/** The rule of "all": a contributor's, or the artifact. */
	private void allTarget(StringBuffer makefile, String artifact, ITool target) {
		for (IMakefileGeneratorContributor c : getContributors(fProject, target)) {
			if (c instanceof IMakefileGeneratorContributor5) {
				try {
					((IMakefileGeneratorContributor5) c).generateAllTarget(this, makefile, artifact, target);
					return;
				} catch (IMakefileGeneratorContributor.NotImplementedException e) {
					// the next one, or the generator, writes it
				}
			}
		}
		makefile.append("all: ").append(artifact).append("\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The target tool's command. Its argument file gets the object files: a contributor that
	 * converts the command puts them there, else the generator does.
	 */
	private String targetCommandLine(ITool target, ArgumentFileBuilder argFiles, List<IPath> objects, String artifact)
			throws BuildException {
		int count = argFiles.fBuildCommand.size();
		String line = commandLine(target, argFiles, fBuildDir.append(artifact), new org.eclipse.core.runtime.Path(artifact), ""); //$NON-NLS-1$
		ArgumentFileBuilder.BuildCommand bcmd;
		if (argFiles.fBuildCommand.size() > count) {
			bcmd = argFiles.fBuildCommand.get(count);
		} else {
			bcmd = new ArgumentFileBuilder.BuildCommand(artifact + ".args", ""); //$NON-NLS-1$ //$NON-NLS-2$
			argFiles.fBuildCommand.add(bcmd);
			line += " @" + bcmd.fileName; //$NON-NLS-1$
		}
		HashMap<String, ArrayList<IPath>> files = new HashMap<String, ArrayList<IPath>>();
		files.put(OBJS_QUOTED, new ArrayList<IPath>(objects));
		for (IMakefileGeneratorContributor c : getContributors(fProject, target)) {
			if (c instanceof IMakefileGeneratorContributor5) {
				try {
					return ((IMakefileGeneratorContributor5) c).convertBuildCmd(target, line, bcmd, files,
							new HashMap<String, Object>(), this);
				} catch (IMakefileGeneratorContributor.NotImplementedException e) {
					// the next one, or the generator, converts it
				}
			}
		}
		for (IPath o : objects) {
			bcmd.fileArguments += " " + getRelativeOutputPath(OBJS_QUOTED, "", o, true, true); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return line;
	}

	/** The tool's command line, its flags (as the contributors rewrite them) in an argument file. */
	private String commandLine(ITool tool, ArgumentFileBuilder argFiles, IPath input, IPath output, String inputs)
			throws BuildException {
		String[] flags = tool.getToolCommandFlags(input, output);
		for (IMakefileGeneratorContributor c : getContributors(fProject, tool)) {
			if (c instanceof IMakefileGeneratorContributor3) {
				flags = ((IMakefileGeneratorContributor3) c).massageToolCommandFlags(flags);
			}
		}
		flags = argFiles.convertFlags("", input, tool, output, true, flags, output.toPortableString(), fBuildDir, false, //$NON-NLS-1$
				false);
		String line = tool.getCommandLineGenerator().generateCommandLineInfo(tool, tool.getToolCommand(), flags,
				tool.getOutputFlag(), tool.getOutputPrefix(), output.toPortableString(), new String[] { inputs },
				tool.getCommandLinePattern()).getCommandLine();
		try {
			String resolved = ManagedBuildManager.getBuildMacroProvider().resolveValueToMakefileFormat(line, "", " ", //$NON-NLS-1$ //$NON-NLS-2$
					IBuildMacroProvider.CONTEXT_CONFIGURATION, fConfig);
			return resolved.trim().length() > 0 ? resolved : line;
		} catch (CoreException e) {
			return line;
		}
	}

	private String artifactName(ITool target) throws CoreException {
		String name = ManagedBuildManager.getBuildMacroProvider().resolveValue(fConfig.getArtifactName(), "", " ", //$NON-NLS-1$ //$NON-NLS-2$
				IBuildMacroProvider.CONTEXT_CONFIGURATION, fConfig);
		String ext = fConfig.getArtifactExtension();
		return target.getOutputPrefix() + name + (ext.length() > 0 ? "." + ext : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String toMacro(IPath location) {
		return VariableRegistry.getDefault().convertToRelativeMakefileFormat(location.toPortableString(), "ProjDirPath", //$NON-NLS-1$
				fProject.getLocation().toPortableString());
	}

	/** The project's files outside the build directory that the configuration does not exclude. */
	private List<IFile> sources() throws CoreException {
		final List<IFile> files = new ArrayList<IFile>();
		fProject.accept(new IResourceProxyVisitor() {
			public boolean visit(IResourceProxy proxy) {
				IResource r = proxy.requestResource();
				if (r.getLocation() != null && fBuildDir.isPrefixOf(r.getLocation()) || proxy.getName().startsWith(".")) //$NON-NLS-1$
					return false;
				if (proxy.getType() == IResource.FILE
						&& !CDataUtil.isExcluded(r.getProjectRelativePath(), fConfig.getSourceEntries()))
					files.add((IFile) r);
				return true;
			}
		}, IResource.NONE);
		return files;
	}

	private ITool toolFor(String extension, ITool target) {
		if (extension == null)
			return null;
		for (ITool t : fConfig.getTools())
			if (t != target && t.buildsFileType(extension))
				return t;
		return null;
	}

	private static void write(File file, String text) throws CoreException {
		try {
			Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"); //$NON-NLS-1$
			try {
				w.write(text);
			} finally {
				w.close();
			}
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, file.getPath(), e));
		}
	}
}
