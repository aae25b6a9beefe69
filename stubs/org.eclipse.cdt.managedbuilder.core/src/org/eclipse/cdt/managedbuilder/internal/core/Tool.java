/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineGenerator;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionApplicability;
import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacroProvider;
import org.eclipse.cdt.managedbuilder.internal.macros.FileContextData;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;

/** A build tool: the command it runs, the files it reads and makes, and its options. */
public class Tool extends HoldsOptions implements ITool {
	static final String DEFAULT_PATTERN = "${COMMAND} ${FLAGS} ${OUTPUT_FLAG} ${OUTPUT_PREFIX}${OUTPUT} ${INPUTS}"; //$NON-NLS-1$

	private IBuildObject parent;
	private final List<OutputType> outputTypes = new ArrayList<OutputType>();
	private final List<String> sources = new ArrayList<String>();

	Tool(IConfigurationElement e, IBuildObject parent) {
		super(e);
		this.parent = parent;
		for (IConfigurationElement in : e.getChildren("inputType")) //$NON-NLS-1$
			for (String s : in.getAttribute("sources") != null ? in.getAttribute("sources").split(",") : new String[0]) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				sources.add(s.trim());
		for (IConfigurationElement out : e.getChildren("outputType")) //$NON-NLS-1$
			outputTypes.add(new OutputType(out));
	}

	/** A configuration's copy of a tool. */
	Tool(IBuildObject parent, Tool superClass, String id) {
		super(superClass, id);
		this.parent = parent;
	}

	public ITool getSuperClass() {
		return (ITool) superClass;
	}

	public IBuildObject getParent() {
		return parent;
	}

	public IConfiguration getConfiguration() {
		IBuildObject p = parent;
		if (p instanceof ToolChain)
			return ((ToolChain) p).getParent();
		if (p instanceof ResourceConfiguration)
			return ((ResourceConfiguration) p).getParent();
		return null;
	}

	public String getToolCommand() {
		String c = attribute("command"); //$NON-NLS-1$
		return c != null ? c : ""; //$NON-NLS-1$
	}

	public void setToolCommand(String command) {
		setAttribute("command", command); //$NON-NLS-1$
	}

	public String getCommandLinePattern() {
		String p = attribute("commandLinePattern"); //$NON-NLS-1$
		return p != null ? p : DEFAULT_PATTERN;
	}

	public void setCommandLinePattern(String pattern) {
		setAttribute("commandLinePattern", pattern); //$NON-NLS-1$
	}

	public String getOutputFlag() {
		String f = attribute("outputFlag"); //$NON-NLS-1$
		return f != null ? f : ""; //$NON-NLS-1$
	}

	public String getOutputPrefix() {
		IOutputType t = getPrimaryOutputType();
		return t != null ? ((OutputType) t).getOutputPrefix() : ""; //$NON-NLS-1$
	}

	private List<String> sources() {
		if (!sources.isEmpty() || superClass == null)
			return sources;
		return ((Tool) superClass).sources();
	}

	public boolean buildsFileType(String extension) {
		return sources().contains(extension);
	}

	public IOutputType[] getOutputTypes() {
		if (outputTypes.isEmpty() && superClass != null)
			return ((Tool) superClass).getOutputTypes();
		return outputTypes.toArray(new IOutputType[outputTypes.size()]);
	}

	public IOutputType getPrimaryOutputType() {
		IOutputType[] types = getOutputTypes();
		for (IOutputType t : types)
			if (((OutputType) t).isPrimaryOutput())
				return t;
		return types.length > 0 ? types[0] : null;
	}

	public String[] getAllOutputExtensions() {
		List<String> l = new ArrayList<String>();
		for (IOutputType t : getOutputTypes())
			for (String e : t.getOutputExtensionsAttribute())
				l.add(e);
		return l.toArray(new String[l.size()]);
	}

	public boolean producesFileType(String extension) {
		for (String e : getAllOutputExtensions())
			if (e.equals(extension))
				return true;
		return false;
	}

	public IManagedCommandLineGenerator getCommandLineGenerator() {
		Object g = createExtension("commandLineGenerator"); //$NON-NLS-1$
		// With no commandLineGenerator extension declared, this stub hands out a new
		// ManagedCommandLineGenerator on each call, where CDT returns one shared instance.
		return g != null ? (IManagedCommandLineGenerator) g : new ManagedCommandLineGenerator();
	}

	/** The flags of the options that apply, each option's command with its value, macros resolved. */
	public String[] getToolCommandFlags(IPath inputFileLocation, IPath outputFileLocation) throws BuildException {
		IConfiguration cfg = getConfiguration();
		List<String> flags = new ArrayList<String>();
		for (IOption o : getOptions()) {
			Option option = (Option) o;
			IOptionApplicability a = option.getApplicabilityCalculator();
			if (a != null && !a.isOptionUsedInCommandLine(cfg, this, option))
				continue;
			String cmd = option.getCommand() != null ? option.getCommand() : ""; //$NON-NLS-1$
			switch (option.getValueType()) {
			case IOption.BOOLEAN:
				String b = option.getBooleanValue() ? option.getCommand() : option.getCommandFalse();
				if (b != null && b.length() > 0)
					flags.add(b);
				break;
			case IOption.ENUMERATED:
				String e = option.getEnumCommand(option.getStringValue());
				if (e != null && e.length() > 0)
					flags.add(e);
				break;
			case IOption.STRING:
				String s = option.getStringValue();
				if (s.length() > 0)
					flags.add(cmd + s);
				break;
			default:
				for (String v : option.getBasicStringListValue())
					if (v.length() > 0)
						flags.add(cmd + v);
			}
		}
		FileContextData context = new FileContextData(inputFileLocation, outputFileLocation, null, this);
		try {
			for (int i = 0; i < flags.size(); i++)
				flags.set(i, BuildMacroProvider.getDefault().resolveValue(flags.get(i), "", " ", IBuildMacroProvider.CONTEXT_FILE, context)); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (BuildMacroException e) {
			throw new BuildException(e.getMessage());
		}
		return flags.toArray(new String[flags.size()]);
	}

	void setParent(IBuildObject parent) {
		this.parent = parent;
	}
}
