/*
 * Reads and writes one managed-build option of an element for the Projects view's columns. Each
 * getter and setter first takes the configuration from getDefaultIfNull. getHolder then finds the
 * tool or tool chain holding an option derived from m_optionID, and getOption takes that option
 * from it. Reads turn a BuildException into null, so a failing option looks like a missing one.
 * Writes call ManagedBuildManager.setOption on that holder, then save the project's build info.
 */
package com.elnerix.core.ide.projectsview.engine.columns;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.elnerix.core.ide.projectsview.engine.IColumn;

/**
 * A column of one tool option in the element's build configuration: the option derived from the
 * column's option id, in the file's own settings where it has them, else in the configuration's
 * tools and tool chain. The option type (the valueType of the build definitions: boolean,
 * enumerated, string, or a list) says how its value reads and writes; enumerated values show by
 * name, list values separated by ';'. Elements without the option have no value (null).
 */
public class ToolOptionColumn extends IColumn
{
	/**
	 * Joins list values in getString and splits text in setString: values a and b read as "a;b",
	 * and "a;b" writes back as those two values.
	 */
	private static final String LIST_SEPARATOR = ";"; //$NON-NLS-1$

	private final String m_optionID;
	/**
	 * Compared with "boolean", "enumerated" and "string"; any other value, null included, handles
	 * the option as a string list.
	 */
	private final String m_type;

	public ToolOptionColumn(String toolOptionID, String type)
	{
		m_optionID = toolOptionID;
		m_type = type;
	}

	/** The tool or tool chain holding the option for the element, or null. */
	IHoldsOptions getHolder(IConfiguration cfg, Object element)
	{
		if (cfg == null)
			return null;
		IResource res = getResource(element);
		// Only a file can have its own resource configuration, looked up by its full path; a tool
		// there wins, then the configuration's tools, then the tool chain.
		if (res != null && res.getType() == IResource.FILE) {
			IResourceConfiguration rc = cfg.getResourceConfiguration(res.getFullPath().toString());
			if (rc != null) {
				for (ITool tool : rc.getTools())
					if (tool.getOptionBySuperClassId(m_optionID) != null)
						return tool;
			}
		}
		for (ITool tool : cfg.getTools())
			if (tool.getOptionBySuperClassId(m_optionID) != null)
				return tool;
		if (cfg.getToolChain() != null && cfg.getToolChain().getOptionBySuperClassId(m_optionID) != null)
			return cfg.getToolChain();
		return null;
	}

	IOption getOption(IConfiguration cfg, Object element)
	{
		IHoldsOptions holder = getHolder(cfg, element);
		return holder != null ? holder.getOptionBySuperClassId(m_optionID) : null;
	}

	public Boolean getBoolean(IConfiguration buildConfiguration, Object resource)
	{
		IOption option = getOption(getDefaultIfNull(buildConfiguration, resource), resource);
		try {
			// A BuildException gives null, the same as an element without the option.
			return option != null ? Boolean.valueOf(option.getBooleanValue()) : null;
		} catch (BuildException e) {
			return null;
		}
	}

	public String getString(IConfiguration buildConfiguration, Object resource)
	{
		IOption option = getOption(getDefaultIfNull(buildConfiguration, resource), resource);
		if (option == null)
			return null;
		try {
			if ("boolean".equals(m_type)) //$NON-NLS-1$
				return Boolean.toString(option.getBooleanValue());
			if ("enumerated".equals(m_type)) { //$NON-NLS-1$
				// The stored value is an id: the first applicable name whose getEnumeratedId
				// equals it is shown, or the id itself when no name maps to it.
				String id = option.getStringValue();
				for (String name : option.getApplicableValues())
					if (id.equals(option.getEnumeratedId(name)))
						return name;
				return id;
			}
			if ("string".equals(m_type)) //$NON-NLS-1$
				return option.getStringValue();
			// For list types an empty list gives "" rather than null, so it still counts as a
			// value.
			StringBuilder s = new StringBuilder();
			for (String value : option.getBasicStringListValue()) {
				if (s.length() > 0)
					s.append(LIST_SEPARATOR);
				s.append(value);
			}
			return s.toString();
		} catch (BuildException e) {
			return null;
		}
	}

	public String[] getStringEnums(IConfiguration buildConfiguration, Object resource)
	{
		IOption option = getOption(getDefaultIfNull(buildConfiguration, resource), resource);
		return option != null ? option.getApplicableValues() : null;
	}

	public void setBoolean(IConfiguration buildConfiguration, Object resource, boolean value) throws CoreException
	{
		IConfiguration cfg = getDefaultIfNull(buildConfiguration, resource);
		IHoldsOptions holder = getHolder(cfg, resource);
		if (holder == null)
			return;
		try {
			// The holder is the one found for this element, so a file's own tool changes rather
			// than the configuration-wide one.
			ManagedBuildManager.setOption(cfg, holder, holder.getOptionBySuperClassId(m_optionID), value);
		} catch (BuildException e) {
			throw failed(e);
		}
		save(cfg);
	}

	public void setString(IConfiguration buildConfiguration, Object resource, String value) throws CoreException
	{
		IConfiguration cfg = getDefaultIfNull(buildConfiguration, resource);
		IHoldsOptions holder = getHolder(cfg, resource);
		if (holder == null)
			return;
		IOption option = holder.getOptionBySuperClassId(m_optionID);
		// For list types, empty text writes an empty array, because "".split would give one empty
		// value.
		try {
			if ("boolean".equals(m_type)) //$NON-NLS-1$
				ManagedBuildManager.setOption(cfg, holder, option, Boolean.parseBoolean(value));
			else if ("enumerated".equals(m_type)) { //$NON-NLS-1$
				// The text is a name as getString shows it; it maps back to its id, and text that
				// is no name is stored as given.
				String id = option.getEnumeratedId(value);
				ManagedBuildManager.setOption(cfg, holder, option, id != null ? id : value);
			} else if ("string".equals(m_type)) //$NON-NLS-1$
				ManagedBuildManager.setOption(cfg, holder, option, value);
			else
				ManagedBuildManager.setOption(cfg, holder, option, value.length() > 0 ? value.split(LIST_SEPARATOR) : new String[0]);
		} catch (BuildException e) {
			throw failed(e);
		}
		save(cfg);
	}

	private static void save(IConfiguration cfg)
	{
		// Without an owner nothing is saved.
		IResource owner = cfg.getOwner();
		if (owner != null)
			ManagedBuildManager.saveBuildInfo(owner.getProject(), true);
	}

	private static CoreException failed(BuildException e)
	{
		// Keeps the BuildException as the cause, so its message and trace reach the caller.
		return new CoreException(new Status(IStatus.ERROR, "com.elnerix.core.ide.projectsView", e.getMessage(), e)); //$NON-NLS-1$
	}
}
