package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;

/**
 * The product's variables (such as <code>MCU_TOOLS_HOME</code>): the platform's string variables,
 * which plug-ins contribute as value variables. Values may name other variables as
 * <code>${name}</code>.
 */
public class VariableRegistry {

	private static VariableRegistry instance;

	public static synchronized VariableRegistry getDefault() {
		if (instance == null) {
			instance = new VariableRegistry();
		}
		return instance;
	}

	private IStringVariableManager getManager() {
		return VariablesPlugin.getDefault().getStringVariableManager();
	}

	/**
	 * @return the value of the variable as it is set, with the variables it names unresolved, or
	 *         null when there is no such variable
	 */
	public String getVariable(String name) {
		IValueVariable variable = getManager().getValueVariable(name);
		return variable != null ? variable.getValue() : null;
	}

	/**
	 * @return the value with every variable that is defined replaced by its value; the others
	 *         stay as they are
	 */
	public String resolveValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			return getManager().performStringSubstitution(value, false);
		} catch (CoreException e) {
			Activator.getDefault().getLog().log(e.getStatus());
			return value;
		}
	}

	/**
	 * Writes a path below <code>base</code> relative to the make macro that stands for base, e.g.
	 * <code>"/p/src/a.o"</code> with ProjDirPath = /p as <code>"$(ProjDirPath)/src/a.o"</code>.
	 * A quoted path stays quoted; a path not below base is returned as it is.
	 */
	public String convertToRelativeMakefileFormat(String path, String macroName, String base) {
		boolean quoted = PathUtil.isQuoted(path);
		IPath p = new Path(PathUtil.removeQuotes(path));
		IPath basePath = new Path(base);
		if (!basePath.isPrefixOf(p)) {
			return path;
		}
		IPath rest = p.removeFirstSegments(basePath.segmentCount()).setDevice(null);
		String result = "$(" + macroName + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		if (rest.segmentCount() > 0) {
			result += "/" + rest.toPortableString(); //$NON-NLS-1$
		}
		return quoted ? PathUtil.quotePath(result) : result;
	}

	/**
	 * Checks that the variables which the value variables name are defined, and logs a warning for
	 * each value variable that names one that is not.
	 */
	public void verifyDependencies() {
		for (IValueVariable variable : getManager().getValueVariables()) {
			String value = variable.getValue();
			if (value == null) {
				continue;
			}
			try {
				getManager().performStringSubstitution(value, true);
			} catch (CoreException e) {
				Activator.getDefault().getLog().log(new Status(IStatus.WARNING, Activator.PLUGIN_ID,
						variable.getName() + ": " + e.getStatus().getMessage())); //$NON-NLS-1$
			}
		}
	}
}
