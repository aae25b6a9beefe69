/*
 * Mirrors a system type tree as a tree of debug components and tracks which debug targets are
 * attached to which cores. create builds the tree recursively from the type tree, with
 * SystemDebugCore leaves under SystemDebugProcessor or plain components. When a target is added or
 * removed, the matching core is found depth-first by its type and its target is set or cleared,
 * while the component the call is made on keeps lists of launched cores and targets in call order.
 * findCore, getRoot and getAllCores walk the same parent and child links.
 */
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
 * The super-class for all component-levels supported
 * by the multicore system model scheme.
 * <p>
 * Enclosing components are instances of this class; cores
 * and processors are instances of its subclasses.
 */
public class SystemDebugComponent implements ISystemDebugComponent {
	private ISystemDebugComponent parent;
	private ISystemTypeComponent type;
	private List<ISystemDebugComponent> children;
	private CWHost host;
	
	/**
	 * Filled only through targetAdded and targetRemoved on this component; multicore operations
	 * read getTargets as the launch order.
	 */
	private List<ISystemDebugCore> launchCores = new ArrayList<ISystemDebugCore>();
	private List<IDebugTarget> targets = new ArrayList<IDebugTarget>();
	
	protected SystemDebugComponent(ISystemDebugComponent parent,
			ISystemTypeComponent type, CWHost host) {
		this.parent = parent;
		this.type = type;
		this.host = host;
		this.children = new ArrayList<ISystemDebugComponent>();
	}
	
	public ISystemDebugComponent getParent() {
		return parent;
	}
	
	public List<ISystemDebugComponent> getChildren() {
		return children;
	}

	public ISystemTypeComponent getType() {
		return type;
	}
	
	public void addChild(SystemDebugComponent child) {
		children.add(child);
	}
	
	public void removeChild(ISystemDebugComponent child) {
		children.remove(child);
	}

	/**
	 * Checks the sync group of the given core type in the root
	 * component of this system.
	 * 
	 * @param coreType			The SystemTypeCore.
	 * @return					true if the sync group for operations of the core type is empty. 
	 */
	public boolean isSoftwareOnly(ISystemTypeCore coreType) {
		ISystemTypeRoot root = (ISystemTypeRoot)getRoot().getType();
		// An empty sync group means the core type has no hardware-assisted operations, so the
		// result is true.
		if (root.getSyncGroup(ISystem.Context.Operations, coreType).size() > 0) {
			return false;
		} else {
			return true;
		}
	}

	public List<ISystemDebugCore> getLaunchCores() {
		return launchCores;
	}
	
	public void targetAdded(ISystemTypeComponent type, IDebugTarget target) {
		// When no core below matches the type, targetAdded0 returns null and null is added to
		// launchCores while the target is still recorded.
		launchCores.add(targetAdded0(type, target));
		targets.add(target);
	}

	public void targetRemoved(ISystemTypeComponent type, IDebugTarget target) {
		// The core cleared is the first one of the given type in depth-first order, found without
		// regard to which target it holds.
		launchCores.remove(targetRemoved0(type));
		targets.remove(target);
	}
	
	public List<IDebugTarget> getTargets() {
		return targets;
	}
	
	private ISystemDebugCore targetAdded0(ISystemTypeComponent type, IDebugTarget target) {
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			// Types are compared by identity, so the type object must be the same one the tree was
			// built from.
			if (core.getType() != type)
				return null;
			core.setTarget(target);
			return core;
		}
		// child search
		for (ISystemDebugComponent child: children) {
			ISystemDebugCore core = ((SystemDebugComponent)child).
					targetAdded0(type, target);
			if (core != null)
				return core;
		}
		return null;
	}
	
	private SystemDebugCore targetRemoved0(ISystemTypeComponent type) {
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			if (core.getType() != type)
				return null;
			core.setTarget(null);
			return core;
		}
		// child search
		for (ISystemDebugComponent child: children) {
			SystemDebugCore core = ((SystemDebugComponent)child).
					targetRemoved0(type);
			if (core != null)
				return core;
		}
		return null;
	}

	/**
	 * Finds the core of this component tree that holds the given target.
	 * @param target debug target to look for
	 * @return Core populated with this target, or null.
	 */
	public SystemDebugCore findCore(IDebugTarget target) {
		if (this instanceof SystemDebugCore) {
			SystemDebugCore core = (SystemDebugCore)this;
			// Targets are compared by identity; the first core holding the target in depth-first
			// order is returned.
			return (core.getTarget() == target) ? core : null;
		}
		// child search
		for (ISystemDebugComponent child: children) {
			SystemDebugCore core = ((SystemDebugComponent)child).findCore(target);
			if (core != null)
				return core;
		}
		return null;
	}
	
	public ISystemDebugComponent getRoot() {
		return parent == null ? this : parent.getRoot();
	}
	
	public static SystemDebugComponent create(ISystemDebugComponent parent, ISystemTypeComponent type, CWHost host) {
		if (type instanceof SystemTypeCore) {
			// A core type needs a processor component as parent, since the parent is cast to
			// SystemDebugProcessor; create adds no children below a core.
			return new SystemDebugCore((SystemDebugProcessor)parent, (SystemTypeCore)type, host);
		} else {
			SystemDebugComponent component;
			if (type instanceof SystemTypeProcessor) {
				component = new SystemDebugProcessor(parent, (SystemTypeProcessor)type, host);
			} else {
				component = new SystemDebugComponent(parent, type, host);
			}
			// Children follow the type's child order, which getSystemOrderedTargets relies on to
			// pair system and group children by index.
			for (ISystemTypeComponent child: type.getChildren()) {
				component.addChild(create(component, child, host));
			}
			return component;
		}
	}
	
	public List<ISystemDebugComponent> getAllCores() {
		// Collects the cores of the whole tree from the root, not just those below this component.
		ISystemDebugComponent root = getRoot();
		List<ISystemDebugComponent> cores = new ArrayList<ISystemDebugComponent>();
		getAllCores0(root, cores);
		return cores;
	}
	
	private void getAllCores0(ISystemDebugComponent node, List<ISystemDebugComponent> cores) {
		if (node instanceof SystemDebugCore)
			cores.add(node);
		else
			for (ISystemDebugComponent child: node.getChildren())
				getAllCores0(child, cores);
	}

	public CWHost getHost() {
		return host;
	}


}
