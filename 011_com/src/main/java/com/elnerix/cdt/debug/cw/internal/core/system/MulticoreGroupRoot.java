/*
 * Root of a multicore group tree: it has no parent, holds the per-context applicability flags that
 * descendants reach through getRoot, and keeps the list of debug groups that include it. The copy
 * constructor and saveSettings move these flags between a working copy and its source, and
 * getModified compares them before the inherited enabled check. getActiveList and getActiveCores
 * walk the tree by iterating this component and pick out MulticoreGroupCore nodes.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupCore;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MulticoreGroupRoot extends MulticoreGroupComponent implements
IMulticoreGroupRoot {

	/* is group component applicable in context (per context) */
	private Map<ISystem.Context, Boolean> contexts;
	
	/* debug groups collection which includes this */
	private List<DebugGroup> debugGroups;

	/* constructor */
	protected MulticoreGroupRoot(boolean expanded, 
								 String name, 
								 ISystemTypeComponent type, 
								 boolean enabled,
								 Map<ISystem.Context, Boolean> contexts) {
		// A null parent makes this the configuration root, where MulticoreGroupComponent.active()
		// stops its upward walk.
		super(null, expanded, name, type, enabled);

		this.contexts = contexts; 
		this.debugGroups = new ArrayList<DebugGroup>();
	}

	/* constructor (copy) */
	protected MulticoreGroupRoot(MulticoreGroupRoot rhs) {
		super(null, rhs);
		
		contexts = new HashMap<ISystem.Context, Boolean>(ISystem.Context.values().length);
		
		for(ISystem.Context context : ISystem.Context.values()) {
			contexts.put(context, rhs.contexts.get(context));
		}
		
		// The list is shared, not copied, so debug groups added to or removed from the copy also
		// show in rhs.
		this.debugGroups = rhs.debugGroups;
	}

	@Override
	public boolean getModified(ISystemConfigurationComponent obj) {
		if (this == obj) {
			return false;
		}

		if (!(obj instanceof MulticoreGroupRoot)) {
			return true;
		}

		MulticoreGroupRoot rhs = (MulticoreGroupRoot)obj;
		
		for(ISystem.Context context : ISystem.Context.values()) {
			// Any context whose flag differs marks the root modified before the enabled state is
			// compared.
			if(contexts.get(context) != rhs.contexts.get(context)) {
				return true;
			}
		}
		
		return super.getModified(obj);
	}
	
	@Override
	public void saveSettings(ISystemConfigurationComponent source) {
		// source must be a MulticoreGroupRoot; its flags are overwritten for every context before
		// the base class saves the rest.
		MulticoreGroupRoot system = (MulticoreGroupRoot)source;
		
		for(ISystem.Context context : ISystem.Context.values()) {
			system.contexts.put(context, contexts.get(context));
		}
		
		super.saveSettings(source);
	}
	
	/* is this the same group as rhs (based on contexts) */
	public boolean overlaps(MulticoreGroupRoot rhs) {
		for(ISystem.Context context : ISystem.Context.values()) {
			// Unboxing needs both maps to hold an entry for every context, or a
			// NullPointerException is thrown. One context where both are true is enough: roots
			// both applicable to Operations overlap whatever the other flags say.
			if(contexts.get(context) && rhs.contexts.get(context)) {
				return true;
			}
		}

		return false;
	}

	/* is group component applicable context */
	@Override
	public boolean getApplicable(ISystem.Context context) {
		return contexts.get(context);
	}	
	
	/* set group component applicable in context */
	@Override
	public void setApplicable(ISystem.Context context, boolean enable) {
		contexts.put(context, enable);
	}
	
	/* add the debug group to the collection */
	@Override
	public void addDebugGroup(DebugGroup debugGroup) {
		debugGroups.add(debugGroup);
	}
	
	/* remove the debug group to the collection */
	@Override
	public void removeDebugGroup(DebugGroup debugGroup) {
		debugGroups.remove(debugGroup);
	}

	/* debug groups collection which includes this */
	@Override
	public List<DebugGroup> getDebugGroups() {
		return debugGroups;
	}

	/* get enabled (on) active core list */
	@Override
	public Boolean[] getActiveList() {
		List<Boolean> active = new ArrayList<Boolean>();
		
		for(ISystemConfigurationComponent node : this) {
			if(node instanceof MulticoreGroupCore) {
				// Records only each core's own enabled flag, so a core enabled under a disabled
				// processor reads true here but is left out of getActiveCores, whose active()
				// needs every node up to the root enabled.
				active.add(((IMulticoreGroupComponent)node).getEnabled());
			}
		}
		
		return active.toArray(new Boolean[active.size()]);
	}
	
	@Override
	public IMulticoreGroupCore[] getActiveCores() {
		List<IMulticoreGroupCore> active = new ArrayList<IMulticoreGroupCore>();
		
		for(ISystemConfigurationComponent node : this) {
			if(node instanceof MulticoreGroupCore && ((IMulticoreGroupComponent)node).active()) {
				active.add((IMulticoreGroupCore)node);
			}
		}

		return active.toArray(new IMulticoreGroupCore[active.size()]);
	}
}
