package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base node of a multicore group tree. The root has a null parent, each node keeps its own enabled
 * flag, and per-context applicability lives only at the root.
 */
public abstract class MulticoreGroupComponent extends SystemConfigurationComponent implements IMulticoreGroupComponent {

	/* is group component enabled */
	private boolean enabled;

	/* container for group factory */
	private static GroupFactory factory = new GroupFactory();
	
	/* static group factory */
	public static GroupFactory getFactory() {
		// One factory instance is shared by all group components.
		return factory;
	}
	
	public static class GroupFactory implements ISystemConfigurationComponent.IFactory {
		/**
		 * Protected, so instances come only from getFactory() or a subclass.
		 */
		protected GroupFactory() {
		}
		
		/* copy group component */
		@Override
		public ISystemConfigurationComponent copy(ISystemConfigurationComponent parent, ISystemConfigurationComponent rhs) {
			// A null parent selects the root classes. The same SystemTypeProcessor type yields a
			// root processor at the top and a plain processor below it.
			if(parent == null) { /* copy configuration root */
				/* copy group root system */
				if (rhs.getType() instanceof SystemTypeRootImportedSystem) {
					return new MulticoreGroupRootSystem((MulticoreGroupRootSystem)rhs);
				}
				
				/* copy group root processor */
				if (rhs.getType() instanceof SystemTypeProcessor) {
					return new MulticoreGroupRootProcessor((MulticoreGroupRootProcessor)rhs);
				}
			} else { /* copy configuration node */
				/* copy group processor */
				if (rhs.getType() instanceof SystemTypeProcessor) {
					return new MulticoreGroupProcessor(parent, (MulticoreGroupProcessor)rhs);
				} 
				
				/* copy group core */
				if (rhs.getType() instanceof SystemTypeCore) {
					return new MulticoreGroupCore(parent, (MulticoreGroupCore)rhs);
				}
			}

			// An unmatched type only trips the assertion when assertions are enabled; otherwise
			// null is returned.
			assert(false);
			
			return null;
		}
		
		/* create group component */
		@Override
		public ISystemConfigurationComponent create(ISystemConfigurationComponent parent, ISystemTypeComponent type) {
			if(parent == null) { /* create configuration root */
				// The root records, for every Context value, whether the type supports it. This
				// map becomes the applicability table that every node in the tree delegates to.
				Map<ISystem.Context, Boolean> contexts = new HashMap<ISystem.Context, Boolean>();
				
				for(ISystem.Context context : ISystem.Context.values()) {
					contexts.put(context, type.supports(context));
				}

				/* create group root system */
				if (type instanceof SystemTypeRootImportedSystem) {
					return new MulticoreGroupRootSystem(true, type.getName(), type, false, contexts);
				}
				
				/* create group root processor */
				if (type instanceof SystemTypeProcessor) {
					return new MulticoreGroupRootProcessor(true, type.getName(), type, false, contexts);
				}
				
			} else { /* create configuration node */
				/* create group processor */
				if (type instanceof SystemTypeProcessor) {
					return new MulticoreGroupProcessor(parent, true, type, false);
				}
				
				/* create group core */
				if (type instanceof SystemTypeCore) {
					return new MulticoreGroupCore(parent, type, false);
				}
			}

			assert(false);
			
			return null;
		}
	};
	
	/* constructor */
	public MulticoreGroupComponent(ISystemConfigurationComponent parent, 
								   boolean expanded, 
								   String name, 
								   ISystemTypeComponent type,
								   boolean enabled) {
		super(parent, expanded, name, type);
		
		this.enabled = enabled;
	}
	
	/* constructor (copy) */
	protected MulticoreGroupComponent(ISystemConfigurationComponent parent, MulticoreGroupComponent rhs) {
		super(parent, rhs);
		
		// This runs after the base copy constructor, so enabled always comes from rhs.
		copy(rhs);
	}
		
	/* copy component */
	private void copy(MulticoreGroupComponent rhs) {
		this.enabled = rhs.enabled;
	}

	/* save settings in system component */
	@Override
	public void saveSettings(ISystemConfigurationComponent source) {
		((MulticoreGroupComponent)source).copy(this);
		
		// source must be a MulticoreGroupComponent. This node's enabled flag is written into
		// source, the reverse of the copy constructor, before the base settings are saved.
		super.saveSettings(source);
	}

	@Override
	public boolean getModified(ISystemConfigurationComponent obj) {
		// The same object is never modified, and an object of another class always counts as
		// modified.
		if (this == obj) {
			return false;
		}

		if (!(obj instanceof MulticoreGroupComponent)) {
			return true;
		}

		if(this.enabled != ((MulticoreGroupComponent)obj).enabled) {
			return true;
		}
		
		return super.getModified(obj);
	}
	
	/* is group component enabled */
	@Override
	public boolean getEnabled() {
		return enabled;
	}

	/* enable group component */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/* is group component (all nodes on its path to the root) enabled (i.e. active) */
	@Override
	public boolean active() {
		// A node is active only if it and every ancestor are enabled. Each parent must be a
		// MulticoreGroupComponent.
		if(enabled == false) {
			return false;
		}
		
		if(getParent() == null) { /* is configuration root */
			return true;
		}
		
		return ((MulticoreGroupComponent) getParent()).active();
	}
	
	/* is group component applicable context */
	@Override
	public boolean getApplicable(ISystem.Context context) {
		// Applicability is stored only at the root, so every node of one tree gives the same
		// answer for a context.
		return ((IMulticoreGroupComponent) getRoot()).getApplicable(context);
	}
	
	/* set group component applicable context */
	@Override
	public void setApplicable(ISystem.Context context, boolean enable) {
		((IMulticoreGroupComponent) getRoot()).setApplicable(context, enable);
	}
}
