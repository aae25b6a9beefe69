/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IBreakpoint;
import org.w3c.dom.Document;

public class CDebugUtils {
	public static ICProject getCProject(ILaunchConfiguration configuration) throws CoreException {
		String name = configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
		if (name == null || name.trim().length() == 0)
			return null;
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return project.exists() ? CoreModel.getDefault().create(project) : null;
	}

	public static ICProject verifyCProject(ILaunchConfiguration configuration) throws CoreException {
		ICProject cproject = getCProject(configuration);
		if (cproject == null || !cproject.getProject().isOpen())
			abort("Project not specified or not open", configuration); //$NON-NLS-1$
		return cproject;
	}

	public static IPath getProgramPath(ILaunchConfiguration configuration) throws CoreException {
		String path = configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, (String) null);
		return path == null || path.trim().length() == 0 ? null : new Path(path);
	}

	/** The program of the configuration, relative to its project unless absolute; it must exist. */
	public static IPath verifyProgramPath(ILaunchConfiguration configuration) throws CoreException {
		IPath path = getProgramPath(configuration);
		if (path == null)
			abort("Program not specified", configuration); //$NON-NLS-1$
		if (!path.isAbsolute()) {
			ICProject cproject = getCProject(configuration);
			if (cproject != null && cproject.getProject().getLocation() != null)
				path = cproject.getProject().getLocation().append(path);
		}
		if (!path.toFile().exists())
			abort("Program file does not exist: " + path.toOSString(), configuration); //$NON-NLS-1$
		return path;
	}

	public static IPath getSourcePathFromElement(Object element) {
		if (element instanceof IResource) {
			IPath location = ((IResource) element).getLocation();
			return location != null ? location : ((IResource) element).getFullPath();
		}
		return element instanceof IPath ? (IPath) element : new Path(String.valueOf(element));
	}

	public static String getBreakpointText(IBreakpoint breakpoint, boolean qualified) throws CoreException {
		String res = breakpoint.getMarker() != null ? breakpoint.getMarker().getResource().getName() : ""; //$NON-NLS-1$
		if (breakpoint instanceof ICWatchpoint)
			return res + " [" + ((ICWatchpoint) breakpoint).getExpression() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		if (breakpoint instanceof ICAddressBreakpoint)
			return res + " [address: " + ((ICAddressBreakpoint) breakpoint).getAddress() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		if (breakpoint instanceof ICFunctionBreakpoint)
			return res + " [function: " + ((ICFunctionBreakpoint) breakpoint).getFunction() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		if (breakpoint instanceof ICLineBreakpoint)
			return res + " [line: " + ((ICLineBreakpoint) breakpoint).getLineNumber() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		return res;
	}

	/**
	 * This stub only logs the status and ignores source, while CDT hands the status to the debug
	 * platform's status handler.
	 */
	public static void error(IStatus status, Object source) {
		CDebugCorePlugin.log(status);
	}

	public static String serializeDocument(Document doc) throws IOException, TransformerException {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.METHOD, "xml"); //$NON-NLS-1$
		t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(doc), new StreamResult(w));
		return w.toString();
	}

	private static void abort(String message, ILaunchConfiguration configuration) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, CDebugCorePlugin.PLUGIN_ID, message + " (" + configuration.getName() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
