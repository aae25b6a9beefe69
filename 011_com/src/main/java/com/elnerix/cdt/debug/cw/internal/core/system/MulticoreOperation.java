package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWPreferences;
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
 * Template for group operations. run() takes either the hardware assisted path or the per-target
 * software path. The default hooks refuse both, so subclasses must override them.
 */
public abstract class MulticoreOperation implements IMulticoreOperation {
	
	/* context */
	private DebugGroup context;
	
	/* n/a or not supported status key */
	private final String statusKey;
	
	/* operation type */
	private final Type operationType;

	/* ctor */
	protected MulticoreOperation(String statusKey, Type operationType) {
		this.statusKey = statusKey;
		this.operationType = operationType;
	}

	@Override
	public MultiStatus run() {
		MultiStatus status = createStatus();
		// Without a context the result is a single error status, and listeners are not notified.
		if(context == null){
			status.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.MulticoreOperation_UnsupportedOperation));
			return status;
		}
		
		// Listeners are notified before either execution path runs.
		MulticoreManager.getDefault().notifyMulticoreOperationIssued(this);
		
		/* check general preference setting and whether hardware action is applicable for context */
		if(CWPreferences.getBoolean("com.elnerix.cdt.debug.cw.PN_UseHardwareForMulticore")
				&& context.getGroup().getActiveCores().length > 0) {
			IMulticoreGroupRoot root = context.getGroup();
			ISystemTypeRoot rootType = (ISystemTypeRoot) root.getType();
			// The sync group is looked up from the type of the first active core, so this path is
			// only taken when at least one core is active.
			ISystemTypeCore firstCoreType = (ISystemTypeCore) root.getActiveCores()[0].getType();
			List<ISystemTypeCore> syncGroup = rootType.getSyncGroup(ISystem.Context.Operations, firstCoreType);
			 
			/* if hardware action is applicable for context execute */
			if(syncGroup.size() > 0 && canExecuteHardwareAssisted()) {
				try {
					executeHardwareAssisted();
				} catch (DebugException ex) {
					status.merge(ex.getStatus());
				}
				return status;
			}
		}
		
		/* debug targets to execute */
		List<IDebugTarget> targets = new ArrayList<IDebugTarget>();
		
		/* retrieve debug targets from the debug model */
		getTargets(context.getContext(), context.getGroup(), targets);
		
		/* iterate through retrieved targets and execute */
		for(IDebugTarget target : targets) {
			// A failure on one target is merged into the status, and the remaining targets still
			// run.
			try {
				/* check and execute */
				if(canExecuteSoftwareBased(target)) {
					executeSoftwareBased(target);
				}
			} catch(DebugException ex) {
				status.merge(ex.getStatus());
			}
		}
		
		return status;
	}
	 
	/* collect supported debug targets from root and its active children */
	protected void getTargets(ISystemDebugComponent system, IMulticoreGroupComponent group, List<IDebugTarget> targets) {
		/* system ordered debug targets */ 
		ArrayList<IDebugTarget> systemOrderedTargets = new ArrayList<IDebugTarget>();
		
		/* retrieve targets in proper order */
		getSystemOrderedTargets(system, group, systemOrderedTargets);

		/* retrieve multicore collection in launch order from debug view */
		if(system instanceof SystemDebugComponent) { 
			/* launch ordered debug targets */
			List<IDebugTarget> launchOrderedTargets = ((SystemDebugComponent)system).getTargets();
			
			// The result keeps only targets found under enabled group nodes, ordered as they were
			// launched rather than by tree position.
			for(IDebugTarget target : launchOrderedTargets) {
				if(systemOrderedTargets.contains(target)) {
					/* if target is in context add it to the list */
					targets.add(target);
				}
			}
		} else {
			// targets is left unchanged in this case.
			CWExceptionLogger.logAssert(false, "The system selected for the multicore operation is not a debug component");
		}
	}
	
	/**
	 * This walks the debug tree and the group tree in parallel, pairing children by index. The
	 * group node needs at least as many children as the debug node. Because descent stops at a
	 * disabled node, every collected target is active.
	 */
	protected void getSystemOrderedTargets(ISystemDebugComponent system, IMulticoreGroupComponent group, List<IDebugTarget> targets) {
		/* do not continue descending is the current group is not active */
		if(group.getEnabled() == false) {
			return;
		}
		
		/* is core debug node */
		if(system instanceof SystemDebugCore) {
			/* retrieve current target */
			IDebugTarget target = ((SystemDebugCore)system).getTarget();
			
			/* if debug target is present, add it to the list */
			if(target != null) {
				targets.add(target);
			}
		} else {
			/* retrieve the lists of children */
			List<ISystemDebugComponent> systemChildren = system.getChildren();
			List<ISystemConfigurationComponent> groupChildren = group.getChildren();
			
			/* size of both lists is expected to match */
			int n = systemChildren.size();
			
			/* descent to the children */
			for(int i = 0; i < n; ++i) {
				// Each group child must be a MulticoreGroupComponent.
				getSystemOrderedTargets(systemChildren.get(i), (MulticoreGroupComponent)groupChildren.get(i), targets);
			}
		}
	}

	protected boolean canExecuteHardwareAssisted() {
		// By default no operation uses hardware assistance.
		return false;
	}

	protected void executeHardwareAssisted() throws DebugException {
		assert(false);
	}

	protected boolean canExecuteSoftwareBased(IDebugTarget target) throws DebugException {
		return false;
	}
	
	protected void executeSoftwareBased(IDebugTarget target) throws DebugException {
		assert(false);
	}
	
	/* operation context */
	@Override
	public void setContext(DebugGroup context) {
		this.context = context;
	}
	
	/* operation context */
	@Override
	public DebugGroup getContext() {
		return context;
	}
	
	/* get status key */
	protected String getKey() {
		return statusKey;
	}
	
	/* multicore operation status */
	@Override
	public MultiStatus createStatus() {
		// Code 5012 is also used by the restart operation. The message is the status key.
		return new MultiStatus(CWPlugin.getPluginId(), 5012, statusKey, null);
	}
	
	/* operation type */
	@Override
	public Type getType() {
		return operationType;
	}
}
