package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Tree of debug components built from the system type tree. Cores are always leaves, and every
 * search below treats them as the end of a branch.
 */
public class SystemDebugComponent
implements ISystemDebugComponent {

	private ISystemDebugComponent parent;
	protected ISystemTypeComponent type;
	private List<ISystemDebugComponent> children;
	protected CWHost host;

	// Debug cores which were included in the launch
	private List<ISystemDebugCore> launchCores = new ArrayList<ISystemDebugCore>();

	// Targets which were launched
	private List<IDebugTarget> targets = new ArrayList<IDebugTarget>();

	/**
	 * Create a debug component for the given type, attached to the given parent.
	 * @param parent parent component, or null for the root
	 * @param type system type of this component
	 * @param host host of the system
	 */
	protected SystemDebugComponent(ISystemDebugComponent parent, ISystemTypeComponent type, CWHost host) {
		this.parent = parent;
		this.type = type;
		this.host = host;
		this.children = new ArrayList<ISystemDebugComponent>();
	}

	/**
	 * Copy constructor; copies the children recursively.
	 * @param parent parent of the copy
	 * @param rhs component to copy
	 */
	protected SystemDebugComponent(SystemDebugComponent parent, SystemDebugComponent rhs) {
		this.parent = parent;
		type = rhs.type;
		host = rhs.host;
		children = new ArrayList<ISystemDebugComponent>();
		// Children go through createCopy so each copy keeps its class. The cast requires every
		// child to be a SystemDebugComponent.
		for (ISystemDebugComponent rhsChild : rhs.getChildren()) {
			addChild(createCopy(this, (SystemDebugComponent)rhsChild));
		}
		// The lists are new, but their entries are the original's core and target objects, not the
		// cores of the copied tree.
		launchCores.addAll(rhs.getLaunchCores());
		targets.addAll(rhs.getTargets());
	}

	/**
	 * Create a copy of the instance (recursively).
	 * @returns a copy in which each node keeps the derived type of its original.
	 */
	static public ISystemDebugComponent createCopy(ISystemDebugComponent type) {
		return createCopy(null, (SystemDebugComponent)type);
	}

	private static SystemDebugComponent createCopy(SystemDebugComponent parentType, SystemDebugComponent rhs) {
		SystemDebugComponent type;
		// Cores and processors keep their own class; any other node is copied as a plain
		// component.
		if (rhs instanceof SystemDebugCore)
			type = new SystemDebugCore(parentType, (SystemDebugCore)rhs);
		else if (rhs instanceof SystemDebugProcessor)
			type = new SystemDebugProcessor(parentType, (SystemDebugProcessor)rhs);
		else
			type = new SystemDebugComponent(parentType, rhs);
		return type;
	}

	/**
	 * @see ISystemDebugComponent#getParent()
	 */
	@Override
	public ISystemDebugComponent getParent() {
		return parent;
	}

	/**
	 * @see ISystemDebugComponent#getChildren()
	 */
	@Override
	public List<ISystemDebugComponent> getChildren() {
		return children;
	}

	/**
	 * @see ISystemDebugComponent#getType()
	 */
	@Override
	public ISystemTypeComponent getType() {
		return type;
	}

	public void addChild(SystemDebugComponent child) {
		children.add(child);
	}

	public void removeChild(ISystemDebugComponent child) {
		children.remove(child);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent#isSoftwareOnly(com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore)
	 */
	@Override
	public boolean isSoftwareOnly(ISystemTypeCore coreType) {
		ISystemTypeRoot root = (ISystemTypeRoot)getRoot().getType();
		// True when the core type belongs to no Operations sync group of the root. The root's
		// type must be an ISystemTypeRoot.
		List<ISystemTypeCore> syncGroup = root.getSyncGroup(ISystem.Context.Operations, coreType);
		if (syncGroup.size() > 0)
			return false;
		return true;
	}


	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent#getLaunchCores()
	 */
	@Override
	public List<ISystemDebugCore> getLaunchCores() {
		return launchCores;
	}

	/**
	 * Inform the debugger that a sub target was launched for a particular core.
	 * @param type type of the core that was launched
	 * @param target the target that was launched
	 */
	public void targetAdded(ISystemTypeComponent type, IDebugTarget target) {
		// The first core in this subtree whose type is this exact object gets the target. If none
		// matches, null is added to launchCores.
		launchCores.add(targetAdded0(type, target));
		targets.add(target);
	}

	/**
	 * Inform the debugger that a sub target which was launched for a particular core has terminated.
	 * @param type type of the core that was launched
	 * @param target the target that was terminated
	 */
	public void targetRemoved(ISystemTypeComponent type, IDebugTarget target) {
		// List.remove drops only the first equal entry; if no core matched, a null entry is
		// removed if there is one.
		launchCores.remove(targetRemoved0(type));
		targets.remove(target);
	}

	public List<IDebugTarget> getTargets() {
		return targets;
	}

	private ISystemDebugCore targetAdded0(ISystemTypeComponent type, IDebugTarget target) {
		ISystemDebugCore found = null;
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			// Types are compared by identity, not equals.
			if (core.getType() == type) {
				core.setTarget(target);
				found = core;
			}
		} else {
			// Depth-first search that stops at the first match.
			for (ISystemDebugComponent child : children) {
				found = ((SystemDebugComponent)child).targetAdded0(type, target);
				if (found != null) break;
			}
		}
		return found;
	}

	private SystemDebugCore targetRemoved0(ISystemTypeComponent type) {
		SystemDebugCore found = null;
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			if (core.getType() == type) {
				core.setTarget(null);
				found = core;
			}
		} else {
			for (ISystemDebugComponent child : children) {
				found = ((SystemDebugComponent)child).targetRemoved0(type);
				if (found != null) break;
			}
		}
		return found;
	}

	/**
	 * Matches on target identity and searches only below this node. Returns null when no core
	 * holds the target.
	 */
	public SystemDebugCore findCore(IDebugTarget target) {
		SystemDebugCore found = null;
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			if (core.getTarget() == target) {
				found = core;
			}
		} else {
			for (ISystemDebugComponent child : children) {
				found = ((SystemDebugComponent)child).findCore(target);
				if (found != null) break;
			}
		}
		return found;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent#getRoot()
	 */
	@Override
	public ISystemDebugComponent getRoot() {
		return parent == null ? this : parent.getRoot();
	}

	/**
	 * Builds the debug tree from the type tree. A core's parent must be a SystemDebugProcessor or
	 * the cast throws, and a core's type children are never visited.
	 */
	public static SystemDebugComponent create(ISystemDebugComponent parent, ISystemTypeComponent systemType, CWHost host) {
		if (systemType instanceof SystemTypeCore) {
			return new SystemDebugCore((SystemDebugProcessor)parent, (SystemTypeCore)systemType, host);
		} else {
			SystemDebugComponent system;
			if (systemType instanceof SystemTypeProcessor) {
				system = new SystemDebugProcessor(parent, (SystemTypeProcessor)systemType, host);
			} else {
				system = new SystemDebugComponent(parent, systemType, host);
			}
			for (ISystemTypeComponent child : systemType.getChildren()) {
				system.addChild(create(system, child, host));
			}
			return system;
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent#getAllCores()
	 */
	@Override
	public List<ISystemDebugComponent> getAllCores() {
		// Always collects from the root, whatever node this is called on, in depth-first order.
		ISystemDebugComponent root = getRoot();
		List<ISystemDebugComponent> cores = new ArrayList<ISystemDebugComponent>();
		getAllCores0(root, cores);
		return cores;
	}

	private void getAllCores0(ISystemDebugComponent node, List<ISystemDebugComponent> cores) {
		if (node instanceof SystemDebugCore) {
			cores.add(node);
		} else {
			for (ISystemDebugComponent child : node.getChildren()) {
				getAllCores0(child, cores);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent#getHost()
	 */
	@Override
	public CWHost getHost() {
		return host;
	}

}
