/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.internal.core.CDescriptor;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.utils.elf.ElfParser;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class CCorePlugin extends Plugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.core"; //$NON-NLS-1$
	public static final String BINARY_PARSER_SIMPLE_ID = "BinaryParser"; //$NON-NLS-1$
	public static final String BINARY_PARSER_UNIQ_ID = PLUGIN_ID + "." + BINARY_PARSER_SIMPLE_ID; //$NON-NLS-1$
	public static final String DEFAULT_BINARY_PARSER_UNIQ_ID = PLUGIN_ID + ".ELF"; //$NON-NLS-1$
	public static final String ERROR_PARSER_SIMPLE_ID = "ErrorParser"; //$NON-NLS-1$
	public static final String BUILD_SCANNER_INFO_SIMPLE_ID = "ScannerInfoProvider"; //$NON-NLS-1$
	public static final String BUILD_SCANNER_INFO_UNIQ_ID = PLUGIN_ID + "." + BUILD_SCANNER_INFO_SIMPLE_ID; //$NON-NLS-1$

	private static CCorePlugin plugin;

	public CCorePlugin() {
		plugin = this;
	}

	public static CCorePlugin getDefault() {
		return plugin;
	}

	public static void log(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void log(Throwable e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage() == null ? e.toString() : e.getMessage(), e));
	}

	public CoreModel getCoreModel() {
		return CoreModel.getDefault();
	}

	public ICProjectDescriptionManager getProjectDescriptionManager() {
		return CProjectDescriptionManager.getInstance();
	}

	/** Creates and opens the project, then gives it the C nature and an empty .cproject settings file, in one workspace operation. */
	public IProject createCProject(final IProjectDescription description, final IProject projectHandle, IProgressMonitor monitor,
			final String projectID) throws CoreException {
		ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				if (!projectHandle.exists())
					projectHandle.create(description, monitor);
				if (!projectHandle.isOpen())
					projectHandle.open(monitor);
				CProjectNature.addCNature(projectHandle, monitor);
				getCProjectDescription(projectHandle, true).setProjectOwnerId(projectID);
				IFile settings = projectHandle.getFile(".cproject"); //$NON-NLS-1$
				if (!settings.exists())
					settings.create(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cproject/>\n".getBytes()), true, monitor); //$NON-NLS-1$
			}
		}, monitor);
		return projectHandle;
	}

	public void convertProjectFromCtoCC(IProject project, IProgressMonitor monitor) throws CoreException {
		CCProjectNature.addCCNature(project, monitor);
	}

	public ICDescriptor getCProjectDescription(IProject project, boolean create) throws CoreException {
		return CDescriptor.get(project, create);
	}

	/** The binary parsers the project names, or the default one. */
	public ICExtensionReference[] getBinaryParserExtensions(IProject project) throws CoreException {
		ICDescriptor d = getCProjectDescription(project, true);
		// Unlike CDT, whose lookup only reads the binary parsers the project already names and can
		// give an empty array, this stub creates the descriptor if needed and, when no parser is
		// named, adds the default ELF entry, so the call writes to the project.
		if (d.get(BINARY_PARSER_UNIQ_ID).length == 0)
			d.create(BINARY_PARSER_UNIQ_ID, DEFAULT_BINARY_PARSER_UNIQ_ID);
		return d.get(BINARY_PARSER_UNIQ_ID);
	}

	public IBinaryParser getDefaultBinaryParser() throws CoreException {
		IBinaryParser parser = getBinaryParser(DEFAULT_BINARY_PARSER_UNIQ_ID);
		// When no parser is contributed under the default id, this stub returns a new ElfParser,
		// where CDT throws a CoreException.
		return parser != null ? parser : new ElfParser();
	}

	/** Creates the binary parser contributed under the given id. */
	public IBinaryParser getBinaryParser(String id) throws CoreException {
		IExtension ext = Platform.getExtensionRegistry().getExtension(BINARY_PARSER_UNIQ_ID, id);
		if (ext == null)
			return null;
		for (IConfigurationElement e : ext.getConfigurationElements()) {
			for (IConfigurationElement run : e.getChildren("run")) //$NON-NLS-1$
				return (IBinaryParser) run.createExecutableExtension("class"); //$NON-NLS-1$
		}
		return null;
	}

	/** The ids of the contributed error parsers. */
	public String[] getAllErrorParsersIDs() {
		List<String> ids = new ArrayList<String>();
		for (IExtension ext : Platform.getExtensionRegistry().getExtensionPoint(PLUGIN_ID, ERROR_PARSER_SIMPLE_ID).getExtensions())
			ids.add(ext.getUniqueIdentifier());
		return ids.toArray(new String[ids.size()]);
	}
}
