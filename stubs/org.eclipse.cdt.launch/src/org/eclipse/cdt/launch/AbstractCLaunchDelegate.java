/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch;

import java.io.IOException;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ICExtensionReference;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.IBinaryParser.IBinaryFile;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.launch.internal.ui.LaunchUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;

/** Base of the launch delegates of C programs: finds the project and reads the program file. */
public abstract class AbstractCLaunchDelegate extends LaunchConfigurationDelegate {
	protected abstract String getPluginID();

	public static String getProjectName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
	}

	public static String getProgramName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, (String) null);
	}

	public static IPath getProgramPath(ILaunchConfiguration configuration) throws CoreException {
		return CDebugUtils.getProgramPath(configuration);
	}

	public static ICProject getCProject(ILaunchConfiguration configuration) throws CoreException {
		return CDebugUtils.getCProject(configuration);
	}

	public ICProject verifyCProject(ILaunchConfiguration config) throws CoreException {
		return CDebugUtils.verifyCProject(config);
	}

	public IPath verifyProgramPath(ILaunchConfiguration config) throws CoreException {
		return CDebugUtils.verifyProgramPath(config);
	}

	/** The program read by the first of the project's binary parsers that knows its format. */
	public IBinaryObject verifyBinary(ICProject proj, IPath exePath) throws CoreException {
		ICExtensionReference[] parsers = CCorePlugin.getDefault().getBinaryParserExtensions(proj.getProject());
		IOException error = null;
		for (ICExtensionReference ref : parsers) {
			try {
				IBinaryParser parser = (IBinaryParser) ref.createExtension();
				IBinaryFile exe = parser.getBinary(exePath);
				if (exe instanceof IBinaryObject)
					return (IBinaryObject) exe;
			} catch (IOException e) {
				error = e;
			}
		}
		abort("Program is not a recognized executable: " + exePath.toOSString(), error, 0); //$NON-NLS-1$
		return null;
	}

	protected void abort(String message, Throwable exception, int code) throws CoreException {
		String id = getPluginID() != null ? getPluginID() : LaunchUIPlugin.PLUGIN_ID;
		throw new CoreException(new Status(IStatus.ERROR, id, code, message, exception));
	}
}
