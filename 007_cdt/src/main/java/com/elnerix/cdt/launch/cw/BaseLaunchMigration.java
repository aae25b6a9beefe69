package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationMigrationDelegate;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Migrates launch configurations to the current RSE and debugger preference formats.
 *
 */
public class BaseLaunchMigration implements ILaunchConfigurationMigrationDelegate {
	
	public boolean isCandidate(ILaunchConfiguration candidate)
			throws CoreException {
		Debugger debugger = null;
		boolean debuggerNeedsUpdate = false;
		try {
			// If the debugger cannot be created, the configuration is never a candidate, even when
			// an RSE migration is needed.
			debugger = LaunchUtils.createDebugger(candidate);
			debuggerNeedsUpdate = debugger.needsPrefsUpdate(candidate);
		} catch (CoreException ex) {
			CWExceptionLogger.log(ex);
		}
		
		// If we can't create a debugger, there is no point in calling needsPrefsUpdate().
		if( debugger == null ) {
			return false;
		}
		
		boolean rseNeedsUpdate = false;
		try {
			rseNeedsUpdate = MulticoreManager.needsRseMigration(candidate);
		} catch( CoreException e ) {
			CWExceptionLogger.log(e);
		}
		// Both flags are always computed before they are combined.
		return rseNeedsUpdate | debuggerNeedsUpdate;
	}

	
	/**
	 * Ok to proceed on RSE problem any way.
	 */
	public void migrate(ILaunchConfiguration candidate) throws CoreException {
		boolean changed = false;
		ILaunchConfigurationWorkingCopy wc = candidate.getWorkingCopy();
		try {
			// An RSE failure is logged and migration continues. A non-null result from
			// migrateToRse counts as a change, and so does a host id it wrote into the working
			// copy (the legacy rseSystem case returns null).
			changed = (MulticoreManager.getDefault().migrateToRse(wc) != null) || wc.isDirty();
		} catch( CoreException e ) {
			CWExceptionLogger.log(e);
		}
		
		Debugger debugger = null;
		try {
			// Without a debugger, only the RSE migration can mark the configuration as changed.
			debugger = LaunchUtils.createDebugger(wc);
		} catch (CoreException ex) {
			// without a debugger only the RSE migration is saved
		}
		
		try {
			if( debugger != null && debugger.needsPrefsUpdate(wc) ) {
				// When updatePrefs runs, its result is combined with the RSE outcome in deciding
				// whether to save.
				changed = debugger.updatePrefs(wc) || changed;
			} 
		}
		catch( CoreException e ) {
			CWExceptionLogger.log(e);
		}
		
		if ( changed )
		{
			// The working copy is saved only when the final change flag is set.
			LaunchUtils.saveLaunchConfig(wc, true);
		}
	}
}
