package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.bp.EBrkptType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIMemoryChangedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDITargetConfiguration3;
import org.eclipse.cdt.debug.core.cdi.model.ICDITargetConfiguration4;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.omg.CORBA.SystemException;

/**
 * This object provides a common view for configuration capabilities of this
 * debugger.
 */
public class TargetConfiguration extends CObject implements ICDITargetConfiguration4,
	ICDITargetConfiguration3 {
	/**
	 * Holds breakpoint types the process has been asked about. It is written by the refresh job
	 * and read by supportsBreakpointType. Absent types fall back to the defaults there.
	 */
	private Map<Integer, Boolean> fSupportedBreakpointTypes = new HashMap<Integer, Boolean>();

	/**
	 * Constructor for TargetConfiguration.
	 * 
	 * @param target
	 */
	public TargetConfiguration(Target target) {
		super(target);
	}

	/**
	 * @see ICDITargetConfiguration#supportsTerminate()
	 */
	public boolean supportsTerminate() {
		// Terminate, disconnect and restart need only a connected target. A lost connection or an
		// uninitialized target doesn't block them.
		Target target = (Target) getTarget();
		return (!target.isDisconnected());
	}

	/**
	 * @see ICDITargetConfiguration#supportsDisconnect()
	 */
	public boolean supportsDisconnect() {
		Target target = (Target) getTarget();
		return (!target.isDisconnected());
	}

	/**
	 * @see ICDITargetConfiguration#supportsSuspend()
	 */
	public boolean supportsSuspend() {
		Target target = (Target) getTarget();
		// Suspend, resume and both kinds of stepping also need a live connection and an
		// initialized target.
		if (target.isDisconnected() || target.getConnectionLost() || !target.initialized())
			return false;

		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsResume()
	 */
	public boolean supportsResume() {
		Target target = (Target) getTarget();
		if (target.isDisconnected() || target.getConnectionLost() || !target.initialized())
			return false;

		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsRestart()
	 */
	public boolean supportsRestart() {
		Target target = (Target) getTarget();
		return (!target.isDisconnected());
	}

	/**
	 * @see ICDITargetConfiguration#supportsStepping()
	 */
	public boolean supportsStepping() {
		Target target = (Target) getTarget();
		if (target.isDisconnected() || target.getConnectionLost() || !target.initialized())
			return false;

		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsInstructionStepping()
	 */
	public boolean supportsInstructionStepping() {
		Target target = (Target) getTarget();
		if (target.isDisconnected() || target.getConnectionLost() || !target.initialized())
			return false;

		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsBreakpoints()
	 */
	public boolean supportsBreakpoints() {
		// for now always true
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsRegisters()
	 */
	public boolean supportsRegisters() {
		// for now we don't check for specific registers
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsRegisterModification()
	 */
	public boolean supportsRegisterModification() {
		// for now always the same as supportsRegisters
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsSharedLibrary()
	 */
	public boolean supportsSharedLibrary() {
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsMemoryRetrieval()
	 */
	public boolean supportsMemoryRetrieval() {
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsMemoryModification()
	 */
	public boolean supportsMemoryModification() {
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsExpressionEvaluation()
	 */
	public boolean supportsExpressionEvaluation() {
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsGlobalVariableRetrieval()
	 */
	public boolean supportsGlobalVariableRetrieval() {
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsActiveVariableUpdate()
	 */
	public boolean supportsActiveVariableUpdate() {
		// Variables are never updated actively.
		return false;
	}

	/**
	 * @see ICDITargetConfiguration#supportsRuntimeTypeIdentification()
	 */
	public boolean supportsRuntimeTypeIdentification() {
		// get preference for runtime-based type ID
		return CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_ShowRuntimeType");
	}

	/**
	 * @see ICDITargetConfiguration#supportsPassiveVariableUpdate()
	 */
	public boolean supportsPassiveVariableUpdate() {
		// for now always true
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#supportsAddressBreaksOnStartup()
	 */
	public boolean supportsAddressBreaksOnStartup() {
		// for now always true
		return true;
	}

	/**
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDITargetConfiguration3#supportsThreadControl()
	 */
	@Override
	public boolean supportsThreadControl() {
		// for now always true
		return true;
	}

	/**
	 * @see ICDITargetConfiguration#needsRegistersUpdated(ICDIEvent)
	 */
	public boolean needsRegistersUpdated(ICDIEvent event) {
		// Events never force a register update.
		return false;
	}

	/**
	 * @see ICDITargetConfiguration#needsVariablesUpdated(ICDIEvent)
	 */
	public boolean needsVariablesUpdated(ICDIEvent event) {
		// Only memory changes require updating variables. Any other event trips the assert when
		// assertions are enabled.
		if (event instanceof ICDIMemoryChangedEvent) {
			return true;
		}
		assert false;
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDITargetConfiguration#supportsBreakpointType(int)
	 */
	public boolean supportsBreakpointType(int breakpointType) {
		// A recorded answer overrides the defaults below, so type 2 follows the hardware query
		// once that has run.
		if (fSupportedBreakpointTypes.containsKey(breakpointType)) {
			return fSupportedBreakpointTypes.get(breakpointType);
		}

		// until the process has been queried, types 4, 0 and 2 are assumed supported
		if ( ( 4 == breakpointType
				|| 0 == breakpointType
				|| 2 == breakpointType ) ) {
			return true;
		}

		return false;
	}
	
	/**
	 * One job per configuration, scheduled again for each new process.
	 */
	private Job fUpdateBreakpointSupportJob = new Job("Breakpoint Availability Refresh") {
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			updateBreakpointSupport();
			return Status.OK_STATUS;
		}

	};

	private void updateBreakpointSupport() {
		// Types 0 and 4 are always recorded as supported. Type 2 is recorded only when a process
		// exists and the query returns.
		fSupportedBreakpointTypes.put(0, true);
		fSupportedBreakpointTypes.put(4, true);

		cwdbg.Process cwProc = ((Target)m_target).getCwdbgProcess();
		try {
			if (cwProc != null)
				fSupportedBreakpointTypes.put(2, 
						cwProc.SupportsBreakpointType(EBrkptType.HARDWARE));
		} catch (SystemException se) {
			// A failed query is dropped. Type 2 keeps its previous value or the default, and the
			// job still returns OK.
			SystemExceptionUtils.dropException(se, m_target);
		}
	}

	// refreshes breakpoint support in the background when a new process is detected
	void newCWProcess() {
		// System jobs are hidden from the progress views.
		fUpdateBreakpointSupportJob.setSystem(true);
		fUpdateBreakpointSupportJob.schedule();
	}
}
