package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SystemTypeComponent
implements ISystemTypeComponent, Iterable<ISystemTypeComponent> {
	private String name;
	private ISystemTypeComponent parent;

	private List<ISystemTypeComponent> children = new ArrayList<ISystemTypeComponent>();

	private String id;
	private boolean expanded;

	@Override
	public Iterator<ISystemTypeComponent> iterator() {
		// Snapshot in pre-order, starting with this node. Later changes to the tree are not seen,
		// and removing through the iterator does not touch the tree.
		List<ISystemTypeComponent> list = new ArrayList<ISystemTypeComponent>();
		add(this, list);
		return list.iterator();
	}

	private void add(ISystemTypeComponent systemTypeComponent, List<ISystemTypeComponent> list) {
		list.add(systemTypeComponent);
		for (ISystemTypeComponent child : systemTypeComponent.getChildren()) {
			add(child, list);
		}
	}

	/**
	 * Create a copy of the instance (recursively).
	 * This should only be invoked on the root of the tree.
	 * @returns a copy in which each node keeps the derived type of its original.
	 */
	static public ISystemTypeRoot createCopy(ISystemTypeRoot type) {
		return (ISystemTypeRoot)createCopy(null, (SystemTypeComponent)type);
	}

	private static SystemTypeComponent createCopy(SystemTypeComponent parentType, SystemTypeComponent rhs) {
		SystemTypeComponent type;
		// Returns before the child loop, so a core's children are never copied.
		if (rhs instanceof SystemTypeCore)
			return new SystemTypeCore(parentType, (SystemTypeCore)rhs);

		if (rhs instanceof SystemTypeRootProcessor)
			type = new SystemTypeRootProcessor(parentType, (SystemTypeRootProcessor)rhs);
		else if (rhs instanceof SystemTypeProcessor)
			type = new SystemTypeProcessor(parentType, (SystemTypeProcessor)rhs);
		else if (rhs instanceof SystemTypeRootImportedSystem)
			type = new SystemTypeRootImportedSystem(parentType, (SystemTypeRootImportedSystem)rhs);
		else {
			assert(false);
			return null;
		}
		for (ISystemTypeComponent rhsChild : rhs.getChildren()) {
			type.addChild(createCopy(type, (SystemTypeComponent)rhsChild));
		}
		// A root's sync groups get new lists that hold the copied cores, matched by position.
		if (type instanceof ISystemTypeRoot) {
			List<ISystemTypeCore> rhsCores = rhs.getCoreTypes();
			List<ISystemTypeCore> cores = type.getCoreTypes();
			for (Map.Entry<ISystem.Context, List<List<ISystemTypeCore>>> entry : ((ISystemTypeRoot)type).getSyncGroups().entrySet()) {
				List<List<ISystemTypeCore>> syncGroups = new ArrayList<List<ISystemTypeCore>>();
				for (List<ISystemTypeCore> rhsSyncGroup : entry.getValue()) {
					List<ISystemTypeCore> syncGroup = new ArrayList<ISystemTypeCore>();
					for (ISystemTypeCore rhsCore : rhsSyncGroup)
						syncGroup.add(cores.get(rhsCores.indexOf(rhsCore)));
					syncGroups.add(syncGroup);
				}
				entry.setValue(syncGroups);
			}
		}
		return type;
	}

	/**
	 * Create a type component with the specified name and children; the children
	 * get this component as their parent.
	 * @param name
	 * @param children list of child nodes
	 */
	protected SystemTypeComponent(String name, List<ISystemTypeComponent> children, boolean expanded) {
		// The list is kept, not copied: later changes to the caller's list change this node's
		// children.
		this.name = name;
		this.children = children;
		this.expanded = expanded;
		for (ISystemTypeComponent child : children) {
			((SystemTypeComponent)child).setParent(this);
		}
	}

	/**
	 * Create a type component with the specified name. Its parent is unspecified, as is the its list
	 * of children. This is typically used by derived constructors to setup child lists.
	 * @param name name
	 */
	protected SystemTypeComponent(String name) {
		// Children start as the field's empty list. Parent and id are null until set.
		this.name = name;
		this.expanded = true;
	}

	/**
	 * Create a component with the specified id.  This is used to create a root
	 * node with an expanded/collapsed state.
	 * @param name
	 * @param id
	 * @param expanded
	 */
	protected SystemTypeComponent(String name, String id, boolean expanded) {
		this.name = name;
		this.id = id;
		this.expanded = expanded;
	}

	/**
	 * Children are left empty; createCopy adds copies of them afterwards.
	 */
	public SystemTypeComponent(SystemTypeComponent parentType, SystemTypeComponent rhs) {
		this.name = rhs.name;
		this.parent = parentType;
		this.id = rhs.id;
		this.expanded = rhs.expanded;
	}

	/**
	 * Append a child and make this component its parent.
	 */
	public void addChild(ISystemTypeComponent child) {
		// The child must be a SystemTypeComponent or the cast throws.
		children.add(child);
		((SystemTypeComponent)child).setParent(this);
	}

	/**
	 * Set root Id, then recur to children. Only applies to a root type.
	 */
	protected void setIdRoot() {
		// Example: a root named "sys.xml" of family "imported" gets
		// "com.elnerix.cw.system.imported.sys.xml". Its core child at index 0 named "c0" gets
		// "com.elnerix.cw.system.imported.sys.xml.0.c0".
		setId("com.elnerix.cw.system");
	}

	private void setId(String id) {
		this.id = id + '.';
		if (!(this instanceof ISystemTypeCore)) {
			this.id += getFamily() + '.';
		}
		this.id += name;
		// Ids include the child's index, so reordering children changes their ids.
		int n = children.size();
		for (int i = 0; i < n; ++i) {
			SystemTypeComponent child = (SystemTypeComponent)children.get(i);
			child.setId(this.id + '.' + i);
		}
	}

	private void setParent(ISystemTypeComponent parent) {
		this.parent = parent;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ISystemTypeComponent getParent() {
		return parent;
	}

	@Override
	public List<ISystemTypeComponent> getChildren() {
		return children;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	public boolean getExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public ISystemTypeRoot getRoot() {
		// The topmost node must implement ISystemTypeRoot or this cast throws.
		return parent == null ? (ISystemTypeRoot)this : parent.getRoot();
	}

	@Override
	public Boolean supports(ISystem.Context context) {
		ISystemTypeRoot root = getRoot();
		// True if the root has any sync group for the context, regardless of which node asks. A
		// context missing from the map throws NullPointerException.
		List<?> syncGroups = (List<?>)root.getSyncGroups().get(context);
		if (syncGroups.size() > 0) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent#getCoreTypes()
	 */
	@Override
	public List<ISystemTypeCore> getCoreTypes() {
		// Covers this node and its whole subtree, in pre-order.
		List<ISystemTypeCore> coreTypes = new ArrayList<ISystemTypeCore>();
		for (ISystemTypeComponent node : this) {
			if (node instanceof ISystemTypeCore) {
				coreTypes.add((ISystemTypeCore)node);
			}
		}
		return coreTypes;
	}


}
