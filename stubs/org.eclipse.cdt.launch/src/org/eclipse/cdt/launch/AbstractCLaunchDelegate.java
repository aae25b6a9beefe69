/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ICExtensionReference;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.IBinaryParser.IBinaryFile;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.launch.internal.ui.LaunchUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IPersistableSourceLocator;
import org.eclipse.debug.core.model.IProcess;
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
		// Only the project's parsers were tried; CDT then also tries the default binary parser,
		// and aborts with ERR_PROGRAM_NOT_BINARY rather than code 0.
		abort("Program is not a recognized executable: " + exePath.toOSString(), error, 0); //$NON-NLS-1$
		return null;
	}

	/** The CDT debugger (extension org.eclipse.cdt.debug.core.CDebugger) the configuration names. */
	protected ICDebugConfiguration getDebugConfig(ILaunchConfiguration config) throws CoreException {
		String id = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_DEBUGGER_ID, ""); //$NON-NLS-1$
		ICDebugConfiguration dbgCfg = CDebugCorePlugin.getDefault().getDebugConfiguration(id);
		if (dbgCfg == null)
			abort("Debugger engine not installed: " + id, null, 0); //$NON-NLS-1$
		return dbgCfg;
	}

	/** Gives the launch the source locator the configuration names, when it has none yet. */
	protected void setDefaultSourceLocator(ILaunch launch, ILaunchConfiguration configuration) throws CoreException {
		if (launch.getSourceLocator() != null)
			return;
		String id = configuration.getAttribute(org.eclipse.debug.core.ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, (String) null);
		if (id == null)
			return;
		IPersistableSourceLocator locator = DebugPlugin.getDefault().getLaunchManager().newSourceLocator(id);
		String memento = configuration.getAttribute(org.eclipse.debug.core.ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String) null);
		if (memento == null)
			locator.initializeDefaults(configuration);
		else
			locator.initializeFromMemento(memento);
		launch.setSourceLocator(locator);
	}

	/** Attributes of the program's IProcess: its type is C/C++. */
	protected Map<String, String> getDefaultProcessMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(IProcess.ATTR_PROCESS_TYPE, ICDTLaunchConfigurationConstants.ID_PROGRAM_PROCESS_TYPE);
		return map;
	}

	/** The program's arguments, variables replaced, split at blanks outside quotes. */
	protected String[] getProgramArgumentsArray(ILaunchConfiguration config) throws CoreException {
		String args = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, ""); //$NON-NLS-1$
		args = LaunchUtils.resolveCdtMacros(args, config);
		List<String> result = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false, any = false;
		for (int i = 0; i < args.length(); i++) {
			char c = args.charAt(i);
			if (c == '"') {
				quoted = !quoted;
				any = true;
			} else if (Character.isWhitespace(c) && !quoted) {
				if (any)
					result.add(current.toString());
				current.setLength(0);
				any = false;
			} else {
				current.append(c);
				any = true;
			}
		}
		if (any)
			result.add(current.toString());
		return result.toArray(new String[result.size()]);
	}

	/** The configuration's working directory, else the project's folder; null when neither is set. */
	protected File getWorkingDirectory(ILaunchConfiguration config) throws CoreException {
		String wd = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_WORKING_DIRECTORY, (String) null);
		if (wd != null && wd.length() > 0) {
			wd = LaunchUtils.resolveCdtMacros(wd, config);
			// Here a relative path resolves against the IDE's current directory; CDT looks it up
			// in the workspace, and aborts with ERR_WORKING_DIRECTORY_DOES_NOT_EXIST rather than
			// code 0.
			File dir = new Path(wd).toFile();
			if (!dir.isDirectory())
				abort("Working directory does not exist: " + wd, null, 0); //$NON-NLS-1$
			return dir;
		}
		ICProject project = getCProject(config);
		if (project != null && project.getProject().getLocation() != null)
			return project.getProject().getLocation().toFile();
		return null;
	}

	/** The environment the configuration gives the program (null: the IDE's own). */
	protected Properties getEnvironmentAsProperty(ILaunchConfiguration config) throws CoreException {
		String[] env = DebugPlugin.getDefault().getLaunchManager().getEnvironment(config);
		if (env == null)
			return null;
		Properties props = new Properties();
		for (String entry : env) {
			int eq = entry.indexOf('=');
			if (eq > 0)
				props.setProperty(entry.substring(0, eq), entry.substring(eq + 1));
		}
		return props;
	}

	/** The label of the program's process: the command line and the time it started. */
	protected String renderProcessLabel(String commandLine) {
		String timestamp = DateFormat.getInstance().format(new Date(System.currentTimeMillis()));
		return MessageFormat.format("{0} ({1})", commandLine, timestamp); //$NON-NLS-1$
	}

	protected void abort(String message, Throwable exception, int code) throws CoreException {
		String id = getPluginID() != null ? getPluginID() : LaunchUIPlugin.PLUGIN_ID;
		throw new CoreException(new Status(IStatus.ERROR, id, code, message, exception));
	}
}
