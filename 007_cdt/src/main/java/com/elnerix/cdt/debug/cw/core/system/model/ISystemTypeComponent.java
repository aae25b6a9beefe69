/*
 * Describes one node in a tree of system types. A node reaches its parent, children and root, and
 * can be iterated as components. It keeps an expanded flag and reports core types, family and
 * supported contexts.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;

/**
 * Interface for a node in the system type hierarchy
 * 
 */
public interface ISystemTypeComponent extends Iterable<ISystemTypeComponent>
{
	public String getName();

	public ISystemTypeComponent getParent();

	public List<ISystemTypeComponent> getChildren();

	public String getId();

	public boolean hasChildren();

	public boolean getExpanded();

	public void setExpanded(boolean expanded);

	public ISystemTypeRoot getRoot();

	public List<ISystemTypeCore> getCoreTypes();

	public Boolean supports(ISystem.Context context);

	public String getFamily();
}
