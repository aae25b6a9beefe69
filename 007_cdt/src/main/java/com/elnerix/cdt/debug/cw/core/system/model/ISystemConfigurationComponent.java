package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.Iterator;
import java.util.List;

/**
 * A node of a configuration of a system type (a multicore group, the reset settings ...): a
 * tree of the same shape as the system type tree, one node per type node. Iterating a node visits
 * it and its descendants in pre-order.
 */
public interface ISystemConfigurationComponent extends Iterable<ISystemConfigurationComponent>
{
	/**
	 * Creates the nodes of one kind of configuration.
	 */
	public interface IFactory
	{
		/** Creates the node for the type node, under parent (null for the root). */
		public ISystemConfigurationComponent create(ISystemConfigurationComponent parent, ISystemTypeComponent type);

		/** Copies the node rhs (without its children), under parent (null for the root). */
		public ISystemConfigurationComponent copy(ISystemConfigurationComponent parent, ISystemConfigurationComponent rhs);
	}

	public String getName();

	public void setName(String name);

	/** The system type node this node configures. */
	public ISystemTypeComponent getType();

	public ISystemConfigurationComponent getParent();

	public List<ISystemConfigurationComponent> getChildren();

	public boolean hasChildren();

	public ISystemConfigurationComponent getRoot();

	public boolean getExpanded();

	public void setExpanded(boolean expanded);

	/** Visits the ancestors of this node, from its parent up to the root. */
	public Iterator<ISystemConfigurationComponent> reverseIterator();

	/** Writes the settings of this tree into source, a tree of the same shape. */
	public void saveSettings(ISystemConfigurationComponent source);

	/**
	 * Writes only the settings that do not change how the configuration acts on the target (names,
	 * expanded states) into source.
	 */
	public void saveNonStateSettings(ISystemConfigurationComponent source);

	/** Whether this tree's settings differ from those of obj in how they act on the target. */
	public boolean getModified(ISystemConfigurationComponent obj);
}
