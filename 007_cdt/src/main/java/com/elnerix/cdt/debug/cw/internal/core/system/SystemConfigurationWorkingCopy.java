/*
 * Pairs an edited copy tree with the root it was made from, or with none for a new configuration,
 * and forwards most node calls to the copy's root. getModified compares the copy with the source,
 * while saveSettings and saveNonStateSettings write the copy's values into the source. setSource
 * can replace the source later, and all three then use the new one. getParent and getRoot answer
 * for the wrapper itself instead of forwarding.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationWorkingCopy;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.Iterator;
import java.util.List;

/**
 * A working copy of a configuration; as a node it stands for the root of its copy.
 */
public class SystemConfigurationWorkingCopy implements ISystemConfigurationWorkingCopy {
	/**
	 * Final: the edited tree stays the same for the life of the working copy, while source may
	 * change.
	 */
	private final ISystemConfigurationComponent copy;
	private ISystemConfigurationRoot source;

	public SystemConfigurationWorkingCopy(ISystemConfigurationRoot source, ISystemConfigurationComponent copy) {
		this.source = source;
		this.copy = copy;
	}

	@Override
	public ISystemConfigurationComponent getCopy() {
		return copy;
	}

	@Override
	public ISystemConfigurationRoot getSource() {
		return source;
	}

	@Override
	public void setSource(ISystemConfigurationRoot source) {
		this.source = source;
	}

	@Override
	public boolean getModified() {
		// With no source, the working copy always counts as modified, until setSource gives it
		// one.
		return source == null || copy.getModified(source);
	}

	@Override
	public void saveSettings() {
		// Without a source there is nothing to write into, so the call does nothing.
		if (source != null) {
			copy.saveSettings(source);
		}
	}

	@Override
	public void saveNonStateSettings() {
		if (source != null) {
			copy.saveNonStateSettings(source);
		}
	}

	@Override
	public String getName() {
		return copy.getName();
	}

	@Override
	public void setName(String name) {
		copy.setName(name);
	}

	@Override
	public ISystemTypeComponent getType() {
		return copy.getType();
	}

	@Override
	public ISystemConfigurationComponent getParent() {
		// Reports the wrapper as a root, which matches getRoot below.
		return null;
	}

	@Override
	public List<ISystemConfigurationComponent> getChildren() {
		return copy.getChildren();
	}

	@Override
	public boolean hasChildren() {
		return copy.hasChildren();
	}

	@Override
	public ISystemConfigurationComponent getRoot() {
		// Returns the wrapper rather than the copy's root, so a walk up from the wrapper ends at
		// the working copy.
		return this;
	}

	@Override
	public boolean getExpanded() {
		return copy.getExpanded();
	}

	@Override
	public void setExpanded(boolean expanded) {
		copy.setExpanded(expanded);
	}

	@Override
	public Iterator<ISystemConfigurationComponent> iterator() {
		return copy.iterator();
	}

	@Override
	public Iterator<ISystemConfigurationComponent> reverseIterator() {
		return copy.reverseIterator();
	}

	@Override
	public void saveSettings(ISystemConfigurationComponent target) {
		copy.saveSettings(target);
	}

	@Override
	public void saveNonStateSettings(ISystemConfigurationComponent target) {
		copy.saveNonStateSettings(target);
	}

	@Override
	public boolean getModified(ISystemConfigurationComponent obj) {
		return copy.getModified(obj);
	}
}
