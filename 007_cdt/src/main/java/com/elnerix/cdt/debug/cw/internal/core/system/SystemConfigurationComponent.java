/*
 * Base node of a configuration tree, holding a name, an expanded flag, a fixed parent link, a type
 * node and an ordered list of children. Trees are assembled by calling addChild on each parent.
 * Child order matters, because saveSettings, saveNonStateSettings and getModified pair the
 * children of two trees by index. iterator walks down the subtree in pre-order and reverseIterator
 * walks up through the ancestors, each over a list built at the time of the call.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the nodes of a configuration: name, expanded state, the type node and the children.
 */
public abstract class SystemConfigurationComponent implements ISystemConfigurationComponent {
	/**
	 * Fixed at construction; addChild never changes it, so a node keeps the parent it was built
	 * with.
	 */
	private final ISystemConfigurationComponent parent;
	/**
	 * Ordered list: child i of this tree is matched with child i of the other tree when settings
	 * are saved or compared.
	 */
	private final List<ISystemConfigurationComponent> children = new ArrayList<ISystemConfigurationComponent>();
	private final ISystemTypeComponent type;
	private String name;
	private boolean expanded;

	protected SystemConfigurationComponent(ISystemConfigurationComponent parent, boolean expanded, String name, ISystemTypeComponent type) {
		this.parent = parent;
		this.expanded = expanded;
		this.name = name;
		this.type = type;
	}

	/**
	 * Copies the node without its children.
	 */
	protected SystemConfigurationComponent(ISystemConfigurationComponent parent, SystemConfigurationComponent rhs) {
		// The copy hangs under the new parent, not under rhs's parent, and starts with no children
		// until addChild fills them in.
		this.parent = parent;
		this.expanded = rhs.expanded;
		this.name = rhs.name;
		this.type = rhs.type;
	}

	public void addChild(ISystemConfigurationComponent child) {
		// No check is made for duplicates or null, and the child's parent link, set when the child
		// was built, is not checked against this node.
		children.add(child);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public ISystemTypeComponent getType() {
		return type;
	}

	@Override
	public ISystemConfigurationComponent getParent() {
		return parent;
	}

	@Override
	public List<ISystemConfigurationComponent> getChildren() {
		// Returns the live list rather than a copy, so a caller that changes it changes the tree.
		return children;
	}

	@Override
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	public ISystemConfigurationComponent getRoot() {
		// Follows parent links upward until a node with no parent; a root returns itself.
		return parent == null ? this : parent.getRoot();
	}

	@Override
	public boolean getExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * A snapshot of the subtree in pre-order, starting with this node.
	 */
	@Override
	public Iterator<ISystemConfigurationComponent> iterator() {
		// The list is built eagerly, so changes made to the tree after this call do not show in
		// the returned iterator.
		List<ISystemConfigurationComponent> list = new ArrayList<ISystemConfigurationComponent>();
		add(this, list);
		return list.iterator();
	}

	private static void add(ISystemConfigurationComponent node, List<ISystemConfigurationComponent> list) {
		// Each node comes before its children, and children come in list order. For a root A with
		// children B (which has child D) and C, the list is A, B, D, C.
		list.add(node);
		for (ISystemConfigurationComponent child : node.getChildren()) {
			add(child, list);
		}
	}

	@Override
	public Iterator<ISystemConfigurationComponent> reverseIterator() {
		List<ISystemConfigurationComponent> ancestors = new ArrayList<ISystemConfigurationComponent>();
		// Starts at the parent, so the node itself is left out; the nearest ancestor comes first
		// and the root last. For a root the iterator is empty.
		for (ISystemConfigurationComponent node = parent; node != null; node = node.getParent()) {
			ancestors.add(node);
		}
		return ancestors.iterator();
	}

	/**
	 * Subclasses copy their own settings into source first, then call this.
	 */
	@Override
	public void saveSettings(ISystemConfigurationComponent source) {
		// Throws ClassCastException when the target is not a SystemConfigurationComponent.
		SystemConfigurationComponent target = (SystemConfigurationComponent) source;
		target.name = name;
		target.expanded = expanded;
		// Only the shared prefix of the two child lists is saved. With 3 children here and 2 in
		// the target, the third is skipped, and any extra target children keep their old values.
		for (int i = 0, n = Math.min(children.size(), target.children.size()); i < n; i++) {
			children.get(i).saveSettings(target.children.get(i));
		}
	}

	@Override
	public void saveNonStateSettings(ISystemConfigurationComponent source) {
		SystemConfigurationComponent target = (SystemConfigurationComponent) source;
		target.name = name;
		target.expanded = expanded;
		// At this level it writes the same name and expanded fields as saveSettings, but it
		// recurses through saveNonStateSettings, so each child's override of that method is the
		// one used.
		for (int i = 0, n = Math.min(children.size(), target.children.size()); i < n; i++) {
			children.get(i).saveNonStateSettings(target.children.get(i));
		}
	}

	/**
	 * Subclasses compare their own settings first, then call this for the children.
	 */
	@Override
	public boolean getModified(ISystemConfigurationComponent obj) {
		// Name and expanded state are not compared here; only the child structure and each child's
		// own getModified answer count.
		List<ISystemConfigurationComponent> rhsChildren = obj.getChildren();
		// A different number of children counts as modified before any child is compared.
		if (children.size() != rhsChildren.size()) {
			return true;
		}
		for (int i = 0, n = children.size(); i < n; i++) {
			if (children.get(i).getModified(rhsChildren.get(i))) {
				return true;
			}
		}
		return false;
	}
}
