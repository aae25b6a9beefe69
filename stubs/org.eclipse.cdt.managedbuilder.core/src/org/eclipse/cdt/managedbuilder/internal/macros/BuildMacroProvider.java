/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.macros;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.CdtVariableStatus;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICoreVariableContextInfo;
import org.eclipse.cdt.internal.core.cdtvariables.CdtVariableManager;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.Tool;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;
import org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver;
import org.eclipse.cdt.utils.cdtvariables.IVariableSubstitutor;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * Resolves the build macros in a value: those of the file being built (InputFileName ...), of the
 * configuration (ConfigName, ProjName, ProjDirPath, BuildArtifactFileName and its macro supplier's),
 * then user-defined macros, the platform's string variables and the environment.
 */
public class BuildMacroProvider implements IBuildMacroProvider {
	private static final BuildMacroProvider INSTANCE = new BuildMacroProvider();
	private static final List<String> FILE_MACROS = Arrays.asList("InputFileName", "InputFileExt", "InputFileBaseName", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"InputFileRelPath", "InputDirRelPath", "OutputFileName", "OutputFileExt", "OutputFileBaseName", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"OutputFileRelPath", "OutputDirRelPath"); //$NON-NLS-1$ //$NON-NLS-2$

	public static BuildMacroProvider getDefault() {
		return INSTANCE;
	}

	public String resolveValue(String value, String nonexistentMacrosValue, String listDelimiter, int contextType,
			Object contextData) throws BuildMacroException {
		try {
			return CdtVariableResolver.resolveToString(value, new Substitutor(nonexistentMacrosValue, contextType, contextData));
		} catch (CdtVariableException e) {
			throw new BuildMacroException(e.getStatus());
		}
	}

	public String resolveValueToMakefileFormat(String value, String nonexistentMacrosValue, String listDelimiter,
			int contextType, Object contextData) throws BuildMacroException {
		return resolveValue(value, nonexistentMacrosValue, listDelimiter, contextType, contextData);
	}

	/** The file macros (InputFileName ...) that the tool's command, pattern or options name. */
	public static String[] getReferencedExplitFileMacros(ITool tool) {
		Set<String> names = new LinkedHashSet<String>();
		names.addAll(Arrays.asList(getReferencedExplitFileMacros(tool.getToolCommand(), CONTEXT_FILE, null)));
		names.addAll(Arrays.asList(getReferencedExplitFileMacros(tool.getCommandLinePattern(), CONTEXT_FILE, null)));
		for (IOption o : tool.getOptions()) {
			Object v = o.getValue();
			for (String s : v instanceof String[] ? (String[]) v : new String[] { String.valueOf(v) })
				names.addAll(Arrays.asList(getReferencedExplitFileMacros(s, CONTEXT_FILE, null)));
		}
		return names.toArray(new String[names.size()]);
	}

	/** The file macros (InputFileName ...) that the expression names. */
	public static String[] getReferencedExplitFileMacros(String expression, int contextType, Object contextData) {
		List<String> names = new ArrayList<String>();
		if (expression == null)
			return new String[0];
		for (int start = expression.indexOf("${"); start >= 0; start = expression.indexOf("${", start + 2)) { //$NON-NLS-1$ //$NON-NLS-2$
			int end = expression.indexOf('}', start);
			if (end < 0)
				break;
			String n = expression.substring(start + 2, end);
			if (FILE_MACROS.contains(n) && !names.contains(n))
				names.add(n);
		}
		return names.toArray(new String[names.size()]);
	}

	private static class Substitutor implements IVariableSubstitutor {
		private final String nonexistent;
		private final FileContextData file;
		private final IConfiguration configuration;
		private final Object contextData;

		Substitutor(String nonexistent, int contextType, Object contextData) {
			this.nonexistent = nonexistent;
			this.contextData = contextData;
			file = contextData instanceof FileContextData ? (FileContextData) contextData : null;
			if (contextData instanceof IConfiguration)
				configuration = (IConfiguration) contextData;
			else if (file != null && file.getTool() instanceof Tool)
				configuration = ((Tool) file.getTool()).getConfiguration();
			else
				configuration = null;
		}

		public String resolveToString(String name) throws CdtVariableException {
			String v = file != null ? fileMacro(name) : null;
			if (v == null && configuration != null)
				v = configurationMacro(name);
			if (v == null) {
				ICdtVariable var = CdtVariableManager.getDefault().getVariable(name,
						configuration != null ? ICoreVariableContextInfo.CONTEXT_CONFIGURATION : ICoreVariableContextInfo.CONTEXT_WORKSPACE,
						configuration != null ? ManagedBuildManager.getDescriptionForConfiguration(configuration) : contextData);
				v = var != null ? var.getStringValue() : null;
			}
			if (v == null)
				v = System.getenv(name);
			if (v == null) {
				if (nonexistent == null)
					throw new CdtVariableException(new CdtVariableStatus("Undefined macro " + name, name)); //$NON-NLS-1$
				return nonexistent;
			}
			return CdtVariableResolver.resolveToString(v, this);
		}

		private String fileMacro(String name) {
			IPath in = file.getInputFileLocation();
			IPath out = file.getOutputFileLocation();
			if (name.startsWith("Input") && in != null) //$NON-NLS-1$
				return pathMacro(name.substring(5), in);
			if (name.startsWith("Output") && out != null) //$NON-NLS-1$
				return pathMacro(name.substring(6), out);
			return null;
		}

		private static String pathMacro(String part, IPath p) {
			switch (part) {
			case "FileName": return p.lastSegment(); //$NON-NLS-1$
			case "FileExt": return p.getFileExtension() != null ? p.getFileExtension() : ""; //$NON-NLS-1$ //$NON-NLS-2$
			case "FileBaseName": return p.removeFileExtension().lastSegment(); //$NON-NLS-1$
			case "FileRelPath": return p.toString(); //$NON-NLS-1$
			case "DirRelPath": return p.removeLastSegments(1).addTrailingSeparator().toString(); //$NON-NLS-1$
			default: return null;
			}
		}

		private String configurationMacro(String name) throws CdtVariableException {
			IResource owner = configuration.getOwner();
			switch (name) {
			case "ConfigName": return configuration.getName(); //$NON-NLS-1$
			case "ProjName": return owner != null ? owner.getName() : null; //$NON-NLS-1$
			case "ProjDirPath": return owner != null && owner.getLocation() != null ? owner.getLocation().toOSString() : null; //$NON-NLS-1$
			case "BuildArtifactFileBaseName": return configuration.getArtifactName(); //$NON-NLS-1$
			case "BuildArtifactFileExt": return configuration.getArtifactExtension(); //$NON-NLS-1$
			case "BuildArtifactFileName": //$NON-NLS-1$
				String ext = configuration.getArtifactExtension();
				return configuration.getArtifactName() + (ext.length() > 0 ? "." + ext : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			IConfigurationBuildMacroSupplier supplier = configuration instanceof Configuration
					? ((Configuration) configuration).getMacroSupplier() : null;
			IBuildMacro m = supplier != null ? supplier.getMacro(name, configuration, INSTANCE) : null;
			return m != null ? m.getStringValue() : null;
		}
	}
}
