/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineInfo;
import org.eclipse.cdt.managedbuilder.core.ILockedBinaryMitigator;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The managed builder (org.eclipse.cdt.managedbuilder.core.genmakebuilder): builds the default
 * configuration in a folder named after it. Each source file goes through the tool that builds its
 * extension (when its output is older), then the configuration's target tool links the outputs it
 * takes into the artifact. Tool output goes through the configuration's error parsers.
 */
public class InternalBuilder extends CommonBuilder {
	public static final String PROBLEM_MARKER = "org.eclipse.cdt.core.problem"; //$NON-NLS-1$

	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException {
		IProject project = getProject();
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		IConfiguration cfg = info != null ? info.getDefaultConfiguration() : null;
		if (cfg == null)
			return null;
		project.deleteMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
		IPath buildDir = cfg.getBuilder() != null && cfg.getBuilder().getBuildLocation() != null ? cfg.getBuilder().getBuildLocation()
				: project.getLocation().append(cfg.getName());
		buildDir.toFile().mkdirs();
		boolean all = kind == FULL_BUILD || cfg.initialRebuildNeeded();
		try {
			List<String> outputs = new ArrayList<String>();
			ITool target = cfg.getTargetTool();
			for (IFile source : sources(project, cfg, buildDir)) {
				if (monitor != null && monitor.isCanceled())
					return null;
				ITool tool = toolFor(cfg, source.getFileExtension(), target);
				if (tool == null)
					continue;
				String ext = tool.getAllOutputExtensions().length > 0 ? tool.getAllOutputExtensions()[0] : "o"; //$NON-NLS-1$
				IPath out = buildDir.append(source.getProjectRelativePath().removeFileExtension().addFileExtension(ext));
				out.removeLastSegments(1).toFile().mkdirs();
				// A source is rebuilt only when its own output is older than it; unlike CDT's
				// builders, which track the headers a source includes, a changed header does not
				// make its sources rebuild here.
				if (all || out.toFile().lastModified() < source.getLocation().toFile().lastModified())
					run(tool, new String[] { source.getLocation().toOSString() }, out, buildDir, cfg);
				outputs.add(out.toOSString());
			}
			if (target != null && !outputs.isEmpty()) {
				String name = ManagedBuildManager.getBuildMacroProvider().resolveValue(cfg.getArtifactName(), "", " ", //$NON-NLS-1$ //$NON-NLS-2$
						IBuildMacroProvider.CONTEXT_CONFIGURATION, cfg);
				String ext = cfg.getArtifactExtension();
				IPath artifact = buildDir.append(target.getOutputPrefix() + name + (ext.length() > 0 ? "." + ext : "")); //$NON-NLS-1$ //$NON-NLS-2$
				if (artifact.toFile().exists() && lockIsHeld(new String[] { artifact.toOSString() }))
					return null;
				run(target, outputs.toArray(new String[outputs.size()]), artifact, buildDir, cfg);
			}
			cfg.setRebuildState(false);
		} catch (BuildMacroException e) {
			throw e;
		} catch (BuildException e) {
			throw new CoreException(new Status(IStatus.ERROR, ManagedBuilderCorePlugin.PLUGIN_ID, e.getMessage(), e));
		} finally {
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		}
		return null;
	}

	protected void clean(IProgressMonitor monitor) throws CoreException {
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(getProject());
		IConfiguration cfg = info != null ? info.getDefaultConfiguration() : null;
		if (cfg != null)
			getProject().getFolder(cfg.getName()).delete(true, monitor);
		getProject().deleteMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
	}

	/** The project's files outside the build folder that the configuration does not exclude. */
	private static List<IFile> sources(IProject project, final IConfiguration cfg, final IPath buildDir) throws CoreException {
		final List<IFile> files = new ArrayList<IFile>();
		project.accept(new IResourceProxyVisitor() {
			public boolean visit(IResourceProxy proxy) {
				IResource r = proxy.requestResource();
				if (r.getLocation() != null && buildDir.isPrefixOf(r.getLocation()) || proxy.getName().startsWith(".")) //$NON-NLS-1$
					return false;
				if (proxy.getType() == IResource.FILE && !CDataUtil.isExcluded(r.getProjectRelativePath(), cfg.getSourceEntries()))
					files.add((IFile) r);
				return true;
			}
		}, IResource.NONE);
		return files;
	}

	/**
	 * Asks the mitigators of the lockedBinaryMitigators extension point about binaries that the
	 * build would overwrite; true when one holds them and the build stops.
	 */
	private static boolean lockIsHeld(String[] files) throws CoreException {
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(ManagedBuilderCorePlugin.PLUGIN_ID,
				"lockedBinaryMitigators")) { //$NON-NLS-1$
			ILockedBinaryMitigator mitigator = (ILockedBinaryMitigator) e.createExecutableExtension("class"); //$NON-NLS-1$
			if (mitigator.requiresMitigation(files) && mitigator.lockIsHeld(files))
				return true;
		}
		return false;
	}

	private static ITool toolFor(IConfiguration cfg, String extension, ITool target) {
		if (extension == null)
			return null;
		for (ITool t : cfg.getTools())
			if (t != target && t.buildsFileType(extension))
				return t;
		return null;
	}

	/** Runs the tool on the inputs, its output through the error parsers. */
	private void run(ITool tool, String[] inputs, IPath output, IPath dir, IConfiguration cfg) throws CoreException, BuildException {
		String[] flags = tool.getToolCommandFlags(new org.eclipse.core.runtime.Path(inputs[0]), output);
		IManagedCommandLineInfo line = tool.getCommandLineGenerator().generateCommandLineInfo(tool, tool.getToolCommand(),
				flags, tool.getOutputFlag(), tool.getOutputPrefix(), output.toOSString(), inputs, tool.getCommandLinePattern());
		ErrorParserManager epm = new ErrorParserManager(getProject(), new Markers(getProject()), cfg.getErrorParserList());
		try {
			// The line runs as make runs a recipe, through sh; make's strip function, which patterns
			// written for makefiles use, is expanded first as make would.
			String command = line.getCommandLine().replaceAll("\\$\\(strip ([^)]*)\\)", "$1"); //$NON-NLS-1$ //$NON-NLS-2$
			Process p = new ProcessBuilder("sh", "-c", command).directory(dir.toFile()).redirectErrorStream(true).start(); //$NON-NLS-1$ //$NON-NLS-2$
			copy(p.getInputStream(), epm);
			p.waitFor();
			epm.close();
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, ManagedBuilderCorePlugin.PLUGIN_ID, "Cannot run " + line.getCommandLine(), e)); //$NON-NLS-1$
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
	}

	/** Puts the problems the error parsers find on the files, as C/C++ problem markers. */
	static class Markers implements IMarkerGenerator {
		private final IProject project;

		Markers(IProject project) {
			this.project = project;
		}

		public void addMarker(IResource file, int lineNumber, String errorDesc, int severity, String errorVar) {
			addMarker(new ProblemMarkerInfo(file, lineNumber, errorDesc, severity, errorVar));
		}

		public void addMarker(ProblemMarkerInfo info) {
			try {
				IMarker m = (info.file != null ? info.file : project).createMarker(PROBLEM_MARKER);
				m.setAttribute(IMarker.MESSAGE, info.description);
				m.setAttribute(IMarker.SEVERITY, info.severity == SEVERITY_INFO ? IMarker.SEVERITY_INFO
						: info.severity == SEVERITY_WARNING ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR);
				if (info.lineNumber > 0)
					m.setAttribute(IMarker.LINE_NUMBER, info.lineNumber);
				if (info.externalPath != null)
					m.setAttribute(IMarker.LOCATION, info.externalPath.toOSString());
			} catch (CoreException e) {
				ManagedBuilderCorePlugin.log(e);
			}
		}
	}
}
