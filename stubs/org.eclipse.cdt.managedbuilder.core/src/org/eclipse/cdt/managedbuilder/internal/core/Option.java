/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionApplicability;
import org.eclipse.core.runtime.IConfigurationElement;

/** An option of a tool or tool chain: its kind of value, the value, and how it goes on the command line. */
public class Option extends BuildObject implements IOption {
	private static final String[] TYPES = { "boolean", "enumerated", "string", "stringList", "includePath", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"definedSymbols", "libs", "userObjs", "includeFiles", "libPaths", "libFiles", "symbolFiles" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	private final HoldsOptions holder;
	private Object value;
	private IOptionApplicability applicability;
	private boolean applicabilityRead;

	Option(IConfigurationElement e, HoldsOptions holder) {
		super(e);
		this.holder = holder;
	}

	/** The holder's own copy of an option, set to a value of its own. */
	Option(HoldsOptions holder, Option superClass, String id) {
		super(superClass, id);
		this.holder = holder;
	}

	public IOption getSuperClass() {
		return (IOption) superClass;
	}

	public IHoldsOptions getParent() {
		return holder;
	}

	public IHoldsOptions getOptionHolder() {
		return holder;
	}

	public int getValueType() throws BuildException {
		String t = attribute("valueType"); //$NON-NLS-1$
		for (int i = 0; i < TYPES.length; i++)
			if (TYPES[i].equals(t))
				return i;
		return STRING;
	}

	public int getBasicValueType() throws BuildException {
		int t = getValueType();
		return t >= STRING_LIST ? STRING_LIST : t;
	}

	private boolean isList() {
		try {
			return getBasicValueType() == STRING_LIST;
		} catch (BuildException e) {
			return false;
		}
	}

	/** The value: set here, else the super class's, else the declared value or default. */
	public Object getValue() {
		if (value != null)
			return value;
		if (superClass != null)
			return ((Option) superClass).getValue();
		return getDefaultValue();
	}

	public Object getDefaultValue() {
		if (element != null && isList()) {
			List<String> l = new ArrayList<String>();
			for (IConfigurationElement v : element.getChildren("listOptionValue")) //$NON-NLS-1$
				l.add(v.getAttribute("value")); //$NON-NLS-1$
			return l.toArray(new String[l.size()]);
		}
		String v = attribute("value"); //$NON-NLS-1$
		if (v == null)
			v = attribute("defaultValue"); //$NON-NLS-1$
		int type = STRING;
		try {
			type = getValueType();
		} catch (BuildException e) {
		}
		if (type == BOOLEAN)
			return Boolean.valueOf(v);
		if (type == ENUMERATED && v == null) {
			for (IConfigurationElement en : enumerated())
				if ("true".equals(en.getAttribute("isDefault"))) //$NON-NLS-1$ //$NON-NLS-2$
					return en.getAttribute("id"); //$NON-NLS-1$
		}
		if (isList())
			return new String[0];
		return v != null ? v : ""; //$NON-NLS-1$
	}

	private IConfigurationElement[] enumerated() {
		for (BuildObject o = this; o != null; o = o.superClass)
			if (o.element != null && o.element.getChildren("enumeratedOptionValue").length > 0) //$NON-NLS-1$
				return o.element.getChildren("enumeratedOptionValue"); //$NON-NLS-1$
		return new IConfigurationElement[0];
	}

	public boolean getBooleanValue() throws BuildException {
		if (getValueType() != BOOLEAN)
			throw new BuildException("Option " + id + " is not boolean"); //$NON-NLS-1$ //$NON-NLS-2$
		Object v = getValue();
		return v instanceof Boolean ? ((Boolean) v).booleanValue() : Boolean.parseBoolean(String.valueOf(v));
	}

	public String getStringValue() throws BuildException {
		int t = getValueType();
		if (t != STRING && t != ENUMERATED)
			throw new BuildException("Option " + id + " is not a string"); //$NON-NLS-1$ //$NON-NLS-2$
		Object v = getValue();
		return v == null ? "" : String.valueOf(v); //$NON-NLS-1$
	}

	public String[] getStringListValue() throws BuildException {
		return getBasicStringListValue();
	}

	public String[] getBasicStringListValue() throws BuildException {
		if (!isList())
			throw new BuildException("Option " + id + " is not a list"); //$NON-NLS-1$ //$NON-NLS-2$
		Object v = getValue();
		return v instanceof String[] ? ((String[]) v).clone() : new String[0];
	}

	public String[] getIncludePaths() throws BuildException {
		if (getValueType() != INCLUDE_PATH)
			throw new BuildException("Option " + id + " is not an include path list"); //$NON-NLS-1$ //$NON-NLS-2$
		return getBasicStringListValue();
	}

	public String getEnumeratedId(String name) throws BuildException {
		for (IConfigurationElement en : enumerated())
			if (name.equals(en.getAttribute("name"))) //$NON-NLS-1$
				return en.getAttribute("id"); //$NON-NLS-1$
		return null;
	}

	public String[] getApplicableValues() {
		IConfigurationElement[] en = enumerated();
		String[] names = new String[en.length];
		for (int i = 0; i < en.length; i++)
			names[i] = en[i].getAttribute("name"); //$NON-NLS-1$
		return names;
	}

	/** The command of the enumerated value with this id. */
	public String getEnumCommand(String enumId) {
		for (IConfigurationElement en : enumerated())
			if (en.getAttribute("id").equals(enumId)) //$NON-NLS-1$
				return en.getAttribute("command"); //$NON-NLS-1$
		return null;
	}

	public String getCommand() {
		return attribute("command"); //$NON-NLS-1$
	}

	public String getCommandFalse() {
		return attribute("commandFalse"); //$NON-NLS-1$
	}

	public IOptionApplicability getApplicabilityCalculator() {
		if (!applicabilityRead) {
			applicabilityRead = true;
			applicability = (IOptionApplicability) createExtension("applicabilityCalculator"); //$NON-NLS-1$
		}
		return applicability;
	}

	public void setValue(boolean v) throws BuildException {
		value = Boolean.valueOf(v);
		dirty = true;
	}

	public void setValue(String v) throws BuildException {
		value = v;
		dirty = true;
	}

	public void setValue(String[] v) throws BuildException {
		value = v.clone();
		dirty = true;
	}

	/** The value as set on this option itself, or null. */
	Object getOwnValue() {
		return value;
	}

	void setOwnValue(Object v) {
		value = v;
	}
}
