package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupRoot;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Super class for multicore operations applied to a debug group.
 * <p>
 * The operation is applied to the debug targets of the group in launch order.
 * <p>
 * Hardware-assisted operations are used when enabled in the preferences and the sync group
 * of the first active core is not empty.  See {@link ISystemTypeRoot#getSyncGroup}.
 */
public abstract class MulticoreOperation implements IMulticoreOperation {
	private final Type operationType;
	/** The context of this operation */
	private DebugGroup context;
	/**
	 * Used as the message of every MultiStatus this operation creates.
	 */
	private final String statusKey;
	
	/**
	 * Constructor
	 * 
	 * @param statusKey Key to identify the resource to use for the MultiStatus
	 */
	protected MulticoreOperation(String statusKey, Type opType) {
		super();
		this.statusKey = statusKey;
		this.operationType = opType;
	}

	public MultiStatus run() {
		MultiStatus status = createStatus();
		// Without a context the result carries one error, and the manager is not notified.
		if (context == null) {
			String id = CWPlugin.getPluginId();
			status.merge(new Status(IStatus.ERROR, id, CWMessages.MulticoreOperation_UnsupportedOperation));
			return status;
		}
		
		List<IDebugTarget> targets;

		// The manager is notified before either path, including when no target ends up being
		// touched.
		MulticoreManager.getDefault().notifyMulticoreOperationIssued(this);

		// Hardware-assisted operations for all cores or no cores
		if (CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_UseHardwareForMulticore")
				&& context.getGroup().getActiveCores().length > 0) {
			// The sync group of the first active core decides whether hardware assistance applies
			IMulticoreGroupRoot root = context.getGroup();
			ISystemTypeRoot rootType = (ISystemTypeRoot)root.getType();
			// Taken only when the group has at least one active core.
			ISystemTypeCore rootCoreType = (ISystemTypeCore)root.getActiveCores()[0].getType();
			List<ISystemTypeCore> syncGroup = rootType.getSyncGroup(ISystem.Context.Operations, rootCoreType);
			// The default canExecuteHardwareAssisted returns false, so unless a subclass overrides
			// it the software path runs.
			if (syncGroup.size() > 0 && canExecuteHardwareAssisted()) {
				// if canExecuteHardwareAssisted() is overridden to return true, so must executeHardwareAssisted().
				try {
					executeHardwareAssisted();
				} catch (DebugException e) {
					status.merge(e.getStatus());
				}
				// The hardware path returns without visiting individual targets. Its failure is
				// merged into the status.
				return status;
			}
		}
		targets = new ArrayList<IDebugTarget>();
		getTargets(context.getContext(), context.getGroup(), targets);
		// A failure on one target is merged and the loop continues with the remaining targets.
		for (IDebugTarget target: targets) {
			try {
					if (canExecuteSoftwareBased(target))
						executeSoftwareBased(target);
				} catch (DebugException e) {
					status.merge(e.getStatus());
				}
		}
		return status;
	}
	
	/**
	 * Get the debug targets represented by the <code>group</code>, in the order in which
	 * they were launched.
	 *
	 * @param 	system	System debug model used for all targets that the <code>group</code> represents
	 *			(see {@link DebugGroup#getContext()}).  For this operation this corresponds to the
	 * 			system for the selected thread or debug target.
	 * @param	group	Multicore group, that must have the same structure as <code>system</code>
	 * @param	targets List of targets appropriately ordered.  Set by this method.
	 */
	protected void getTargets(ISystemDebugComponent system, IMulticoreGroupComponent group,
			List<IDebugTarget> targets) {
		// ordered by System Configuration model
		ArrayList<IDebugTarget> systemOrderedTargets = new ArrayList<IDebugTarget>();
		// The system tree yields the set of enabled targets, and the launch list supplies their
		// order.
		getSystemOrderedTargets(system, group, systemOrderedTargets);
		
		// ordered by launch configuration
		List<IDebugTarget> launchOrderedTargets;
		if (system instanceof SystemDebugComponent) {
			launchOrderedTargets = ((SystemDebugComponent)system).getTargets();
		} else {	
			// A non-debug-component system leaves targets empty, so the operation touches nothing.
			CWExceptionLogger.logAssert(false, "The system selected for the multicore operation is not a debug component");
			return;
		}
		// merge system and launch-order lists
		for (IDebugTarget target: launchOrderedTargets) {
			// Launched targets under disabled components are dropped. Targets outside the launch
			// list never appear.
			if (systemOrderedTargets.contains(target))
				targets.add(target);
		}
	}
	
	/**
	 * Get the debug targets of the enabled components of the <code>group</code>, ordered
	 * according to the system model.  
	 * 
	 * @param system	System debug model used for all targets that the <code>group</code> represents
	 *			(see {@link DebugGroup#getContext()}).  For this operation this corresponds to the
	 * 			system for the selected thread or debug target.
	 * @param group		Multicore group, that must have the same structure as <code>system</code>
	 * @param targets 	List of targets appropriately ordered.  Set by this method.
	 */
	protected void getSystemOrderedTargets(ISystemDebugComponent system, IMulticoreGroupComponent group,
			List<IDebugTarget> targets) {
		// A disabled group component prunes its whole subtree.
		if (!group.getEnabled())
			return;
			
		if (system instanceof SystemDebugCore) {
			// getTarget() result can be null
			IDebugTarget target = ((SystemDebugCore)system).getTarget();
			if (target != null)
				targets.add(target);
			return;
		}
		List<ISystemDebugComponent> systemChildren = system.getChildren();
		// all target-enclosing components and leaves are multicore components
		List<ISystemConfigurationComponent> groupChildren = group.getChildren();
		// Walks both trees by index in parallel, so they must have the same shape and child order.
		// Each group child must be a MulticoreGroupComponent.
		for (int i = 0, n = systemChildren.size(); i < n; i++)
			getSystemOrderedTargets(systemChildren.get(i), (MulticoreGroupComponent)groupChildren.get(i), targets);
	}

	/**
	 * A subclass returning true must also override executeHardwareAssisted, whose default asserts.
	 */
	protected boolean canExecuteHardwareAssisted() {
		return false;
	}
	
	/**
	 * Executes the operation with hardware assistance.
	 *
	 * @throws DebugException
	 */
	protected void executeHardwareAssisted() throws DebugException {
		assert(false);
	}
	
	/**
	 * Returning false here makes the base operation skip every target.
	 */
	protected boolean canExecuteSoftwareBased(IDebugTarget target)
			throws DebugException {
		return false;
	}
	
	protected void executeSoftwareBased(IDebugTarget target)
			throws DebugException {
		assert(false);
	}
	
	public void setContext(DebugGroup context) {
		this.context = context;
	}
	
	public DebugGroup getContext() {
		return context;
	}
	
	protected String getKey() {
		return statusKey;
	}

	/**
	 * Builds a new, empty status on every call, with code 5012.
	 */
	public MultiStatus createStatus() {
		return new MultiStatus(CWPlugin.getPluginId(), 5012,
				statusKey, null);
	}
	
	public Type getType() {
		return operationType;
	}
}
