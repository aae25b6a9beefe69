/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.IConfigurationElement;

/** A tool or tool chain: it has options of its own and those of its super class. */
public abstract class HoldsOptions extends BuildObject implements IHoldsOptions {
	protected final List<Option> options = new ArrayList<Option>();

	protected HoldsOptions(IConfigurationElement e) {
		super(e);
		for (IConfigurationElement o : e.getChildren("option")) //$NON-NLS-1$
			options.add(new Option(o, this));
	}

	protected HoldsOptions(HoldsOptions superClass, String id) {
		super(superClass, id);
	}

	/** Its own options, then those of the super class that none of its own comes from. */
	public IOption[] getOptions() {
		List<IOption> all = new ArrayList<IOption>(options);
		if (superClass != null) {
			for (IOption o : ((HoldsOptions) superClass).getOptions()) {
				boolean overridden = false;
				for (Option own : options)
					if (own.isA(o.getId()))
						overridden = true;
				if (!overridden)
					all.add(o);
			}
		}
		return all.toArray(new IOption[all.size()]);
	}

	public IOption getOptionById(String optionId) {
		for (IOption o : getOptions())
			if (o.getId().equals(optionId))
				return o;
		return null;
	}

	public IOption getOptionBySuperClassId(String optionId) {
		for (IOption o : getOptions())
			if (((Option) o).isA(optionId))
				return o;
		return null;
	}

	/** The option to set a value on here: this holder's own copy of it, made when needed. */
	public Option ownOption(IOption option) {
		if (options.contains(option))
			return (Option) option;
		for (Option own : options)
			if (own.isA(option.getId()))
				return own;
		Option copy = new Option(this, (Option) option, option.getId() + "." + ManagedBuildModel.newNumber()); //$NON-NLS-1$
		options.add(copy);
		dirty = true;
		return copy;
	}

	List<Option> ownOptions() {
		return options;
	}

	void resolve(java.util.Map<String, BuildObject> map) {
		super.resolve(map);
		for (Option o : options)
			o.resolve(map);
	}

	public boolean isDirty() {
		if (dirty)
			return true;
		for (Option o : options)
			if (o.isDirty())
				return true;
		return false;
	}

	public void setDirty(boolean d) {
		dirty = d;
		if (!d)
			for (Option o : options)
				o.setDirty(false);
	}
}
