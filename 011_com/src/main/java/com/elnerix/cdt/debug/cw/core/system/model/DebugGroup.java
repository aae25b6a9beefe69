package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWMulticoreSystem;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemDebugCore;

import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;
import cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind;
import cwdbg.Systems.HaltGroupException;

import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.omg.CORBA.SystemException;

/**
 * Facade for organizing execution commands. Together with a set of debug components it defines 
 * an organization of the target into groups, and execution operations are applied on such a group. 
 * The debug group may have a smaller organization, if only a subset of the target is to be operated on.  
 */
public class DebugGroup {

	/**
	 * Thrown by uninstallAll when the engine reports a halt while uninstalling. debugGroup is the
	 * group whose engine object matches the halting one, or null if none of the given groups
	 * matches.
	 */
	public static class HaltDuringUninstallException extends Exception {

		private static final long serialVersionUID = 1L;
		public DebugGroup debugGroup;

		public HaltDuringUninstallException(DebugGroup debugGroup) {
			this.debugGroup = debugGroup;
		}
	}

	private IMulticoreGroupRoot groupDefinition;
	private ISystemDebugComponent debugContext;
	private ICorbaContext corbaContext;

	private DebuggerEngine de;

	private cwdbg.Systems.DebugGroup orbDebugGroup;

	/**
	 * The engine-side group is created first. This object registers with groupDefinition only if
	 * CreateDebugGroup returns without throwing, so a failed creation leaves the definition
	 * untouched.
	 */
	public DebugGroup(DebuggerEngine de, ICorbaContext corbaContext, IMulticoreGroupRoot groupDefinition, ISystemDebugComponent debugContext) {
		this.de = de;
		this.corbaContext = corbaContext;
		this.groupDefinition = groupDefinition;
		this.debugContext = debugContext;

		// create the DE side
		orbDebugGroup = de.CreateDebugGroup(CWMulticoreSystem.createCorbaObject(corbaContext, debugContext, groupDefinition, null));
		
		// if there where no exceptions then this is the target debug group
		groupDefinition.addDebugGroup(this);
	}
	
	/**
	 * Constructs a DebugGroup for a reset operation.
	 */
	public DebugGroup(DebuggerEngine de, ICorbaContext corbaContext, IMulticoreResetComponent resetDefinition, ISystemDebugComponent debugContext) {
		// groupDefinition stays null for reset groups, so dispose, install and uninstall skip the
		// per-core bookkeeping and talk only to the engine group.
		this.de = de;
		this.corbaContext = corbaContext;
		this.debugContext = debugContext;		

		// create the DE side
		orbDebugGroup = de.CreateDebugGroup(CWMulticoreSystem.createCorbaObject(corbaContext, debugContext, null, resetDefinition));
	}

	public ISystemDebugComponent getContext() {
		return debugContext;
	}

	/**
	 * Unregisters from the definition before destroying the engine group. A CORBA SystemException
	 * from the destroy is dropped, and orbDebugGroup is nulled either way, so a later uninstall on
	 * this object ends in its CDIException path.
	 */
	public void dispose() {
		if (groupDefinition != null) {
			this.groupDefinition.removeDebugGroup(this);
		}
		try {
			de.DestroyDebugGroup(orbDebugGroup);
		} catch (SystemException e) {
			SystemExceptionUtils.dropException(e, corbaContext);
		}
		orbDebugGroup = null;
	}

	/**
	 * Cores are registered in memory before the engine Install call, so they stay registered even
	 * when the engine returns an error.
	 */
	public void install() throws CDIException {
		if (groupDefinition != null) {
			install0(groupDefinition, debugContext, true);
		}
		try {
			DebugErrorUtils.handleDebugError(orbDebugGroup.Install());
		} catch (SystemException e) {
			SystemExceptionUtils.packageToCDIException(e, corbaContext);
		}
	}

	/**
	 * Walks the configuration tree and the debug component tree together, pairing children by
	 * index, so both trees must have the same shape. A disabled node is skipped together with its
	 * whole subtree. Only IMulticoreGroupCore leaves are touched, and their debug counterpart must
	 * be a SystemDebugCore.
	 */
	private void install0(ISystemConfigurationComponent group, ISystemDebugComponent debug, boolean install) {
		if (!((IMulticoreGroupComponent) group).getEnabled())
			return;
		if (group instanceof IMulticoreGroupCore) {
			if (install) {
				((SystemDebugCore)debug).addDebugGroup(this);
			}
			else {
				((SystemDebugCore)debug).removeDebugGroup(this);			
			}
		}
		else {
			// recurse
			List<ISystemConfigurationComponent> groupChildren = group.getChildren();
			List<ISystemDebugComponent> debugChildren = debug.getChildren();
			// n comes from the configuration side; debugChildren needs at least n entries or
			// get(i) throws.
			int n = group.getChildren().size();
			for (int i = 0; i < n; i++) {
				install0(groupChildren.get(i), debugChildren.get(i), install);
			}
		}
	}

	/**
	 * The reverse of install: cores are unregistered in memory first, then the engine group is
	 * uninstalled.
	 */
	public void uninstall() throws CDIException {
		if (groupDefinition != null) {
			install0(groupDefinition, debugContext, false);
		}
		try {
			DebugErrorUtils.handleDebugError(orbDebugGroup.Uninstall());
		} catch (SystemException e) {
			SystemExceptionUtils.packageToCDIException(e, corbaContext);
		} catch (NullPointerException e) {
			throw new CDIException("Internal error: could not uninstall DebugGroup."); //$NON-NLS-1$
		}
	}

	/**
	 * Uninstalls a set of debug groups in one round trip. 
	 * It may happen that the operation will fail because while terminating some of the debug groups some cores will be halted.
	 * In this case an exception will be thrown which will inform that one of the DebugGroups has halted cores. 
	 * This group is the one that set the cores into debugging. 
	 * 
	 * @param debugGroups The list of DebugGroups to be uninstalled;
	 * @throws HaltDuringUninstallException communicates the information required for setting UI contexts for the issues DebugGroups. 
	 * @throws DebugException
	 */
	public static void uninstallAll(List<DebugGroup> debugGroups) throws HaltDuringUninstallException, DebugException {
		// An empty list returns here, before get(0) supplies the engine and CORBA context below.
		if (debugGroups.size() == 0) {
			return;
		}

		cwdbg.Systems.DebugGroup[] orbDebugGroups = new cwdbg.Systems.DebugGroup[debugGroups.size()];

		for (int i = 0, n = debugGroups.size(); i < n; i++) {
			orbDebugGroups[i] = debugGroups.get(i).orbDebugGroup;
		}

		// All groups go to the engine in one call through the first group's engine and context, so
		// they are expected to share them.
		try {
			// 1. Uninstall DEs
			DebugError err = debugGroups.get(0).de.UninstallDebugGroups(orbDebugGroups);
			if (DebugErrorUtils.containsError(err)) {
				// The message is read before release because err is not used afterwards.
				String errorMsg = DebugErrorUtils.getDEErrorMessage(err);
				DebugErrorUtils.release(err);
				throw new DebugException(new Status(IStatus.ERROR, CWPlugin.getPluginId(), -1, errorMsg, null));
			} else {
				DebugErrorUtils.release(err);
			}
		} catch (SystemException e) {
			// A dropped SystemException still lets step 2 run.
			SystemExceptionUtils.dropException(e, debugGroups.get(0).corbaContext);
		} catch (HaltGroupException e) {
			// Identify the group that cause the halt
			for (DebugGroup debugGroup : debugGroups) {
				// Groups are matched by CORBA equivalence, not Java identity. Throwing here skips
				// step 2, so every group keeps its in-memory core registrations.
				if (CWCorbaMgr.is_equivalent(debugGroup.orbDebugGroup, e.haltGroup)) {
					throw new HaltDuringUninstallException(debugGroup);
				}
			}
			throw new HaltDuringUninstallException(null);
		}

		// 2. Update memory
		for (DebugGroup debugGroup : debugGroups) {
			// Runs only after the engine call returned without error or with a dropped
			// SystemException.
			debugGroup.install0(debugGroup.groupDefinition, debugGroup.debugContext, false);
		}
	}

	public IMulticoreGroupRoot getGroup() {
		return groupDefinition;
	}

	public void executeMulticoreOperation(EMulticoreOperationKind kind, LaunchContext context, ProgressMonitor progressMonitor)
			throws DebugException {
		// err is released on both paths; the message is copied out before release.
		DebugError err = orbDebugGroup.ExecuteMulticoreOperation(kind, context, progressMonitor);
		
		if (DebugErrorUtils.containsError(err)) {
			String errorMsg = DebugErrorUtils.getDEErrorMessage(err);
			DebugErrorUtils.release(err);
			throw new DebugException(new Status(IStatus.ERROR, CWPlugin.getPluginId(), -1, errorMsg, null));
		} else {
			DebugErrorUtils.release(err);
		}
	}
}
