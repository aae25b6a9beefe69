/*
 * Specializes the trace stream for debug launches: it reacts to processor stop and terminate
 * notifications, pushes launch-configuration settings into the trace configuration, and sets
 * per-core auto-breakpoint attributes in the decoder configuration when collection starts. The
 * callbacks read the inherited fields m_state, m_collected, m_saved and m_uploadMode. A
 * terminating processor drives a live collection through stop, wait and upload, so the trace is
 * saved before the session ends.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.sa.LaunchConfigUtils;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import cwdbg.ProcessorInfoScsHolder;

import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaLaunchConfig;
import org.mozilla.interfaces.IsaPlugin;

public class PaTraceStream extends TraceStream {

	/**
	 * Cached at construction so editors can be refreshed by name after an upload.
	 */
	private String m_launchConfigName = null;
	
	public PaTraceStream(ILaunch launch) throws CoreException {
		super(launch);
		m_launchConfigName = launch.getLaunchConfiguration().getName();
	}
	
	/**
	 * Acts only while collecting, and only if the launch configuration enables analysis autostop
	 * (default false); if reading the attribute fails, the error is printed and collection keeps
	 * running.
	 */
	public void isStopping(cwdbg.ProcessorInfoScsHolder proc) {
		if (m_state != ITraceStream.State.COLLECTING)
			return;
		
		boolean autoStopCollection = false;
		try {
			autoStopCollection = m_launch.getLaunchConfiguration().getAttribute("com.elnerix.sa.launch.ui.ENABLE_ANALYSIS_AUTOSTOP", autoStopCollection);
		} catch (CoreException e) {
			e.printStackTrace();
			return;
		}
		
		if (autoStopCollection) {
			// if we are running, stop the collection. This will be a non-blocking call
			stopCollecting();
		}
	}
	
	public void isTerminating(cwdbg.ProcessorInfoScsHolder proc) {
		// Set before the upload-mode check so the flag is recorded even when the termination
		// itself is ignored.
		m_aboutToTerminate = true;
		
		// ignore processor termination while uploading
		if (m_uploadMode)
			return;
		
		try {
			// A live collection is stopped, waited for and uploaded; an idle stream holding
			// collected but unsaved data is only uploaded; any other state has nothing to save.
			if (m_state == ITraceStream.State.COLLECTING) {
				stopCollecting();
				waitForCollection();
				uploadAndWait();
			} 
			else if (m_collected && !m_saved && m_state == ITraceStream.State.IDLE) {
				uploadAndWait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Combines the saveData and waitForSave calls into one.
	 * @throws InterruptedException 
	 */
	private void uploadAndWait() throws InterruptedException {
		// Schedules the save, then joins the save job so editors refresh only after the archive is
		// written.
		saveData();
		traceSave.waitForSave();
		if (refreshEditors != null)
			refreshEditors.refreshEditors(m_launchConfigName);
	}
	
	protected void updateConfig(IsaPlugin plugin) throws CoreException {

		IsaConfiguration traceConfig = getConfig(plugin);
		// push the state of the registers from LaunchConfiguration
		Map<ISystemDebugComponent, IsaLaunchConfig> launchConfigs = getLaunchConfigs();
		Map<ISystemDebugComponent, Boolean> hasTracepointsMap = hasTracepoints(launchConfigs);
		for (ISystemDebugCore core : getDebugSystem().getLaunchCores()) {
			IsaLaunchConfig launchConfig = launchConfigs.get(core);
			updateCCSServerConfig(traceConfig, launchConfig);
			// The Boolean is unboxed, so the map needs an entry for every launch core; cores with
			// tracepoints get program trace disabled at their type index.
			if (hasTracepointsMap.get(core)) {
				disableProgramTraceConfig(traceConfig, (short) ((ISystemTypeCore) core.getType()).getIndex());
			}
			updateTraceProbeConfig(traceConfig, launchConfig);
		}
		
		validate(plugin);	
	}

	protected void startCollecting0(MultiStatus status) {
		
		// Upload mode skips the breakpoint setup and starts collection directly.
		if (this.isInUploadMode()) {
			super.startCollecting0(status);
			return;
		}
		
		// get the analyzer
		IAnalyzer analyzer;
		try {
			analyzer = AnalysisManager.getDefault().getAnalyzer(m_launch);
		} catch (CoreException e) {
			status.add(e.getStatus());
			return;
		}
		
		String processor = LaunchConfigUtils.getProcessor(m_launch.getLaunchConfiguration());
		String decoderPluginName = analyzer.getDecoderPluginName(processor);
		IsaConfiguration decoderConfig = ConfigurationUtils.getConfiguration(m_dp, decoderPluginName);
		// updating auto break point
		for (ISystemDebugComponent node : debugSystem.getAllCores()) {
			try {
				ISystemDebugCore core = (ISystemDebugCore) node;
				boolean atSwBp = isSuspendedAtSoftwareBreakpoint(core.getTarget());
				int coreIndex = ((ISystemTypeCore) node.getType()).getIndex();
				// For core index 2 this builds "Core 2:Start Program Trace From Auto Breakpoint",
				// set true only when that core is not suspended at a software breakpoint.
				String attrName = new StringBuilder("Core ").append(coreIndex).append(":Start Program Trace From Auto Breakpoint").toString();
				ConfigurationUtils.setBoolAttrValue(decoderConfig, attrName, !atSwBp);
			} catch (CDIException e) {
				CWExceptionLogger.log(e);
				// A warning, not an error, so the final severity check still lets collection
				// start.
				status.add(new Status(IStatus.WARNING, "com.elnerix.sa.trace.configandcollect", Messages.TraceStream_ConfigurationFailureDuringCollectionStartup, e));
			} catch (AttrNotFoundException e) {
				CWExceptionLogger.log(e);
				// ignore this status, it means that we don't have the attribute in config 
			}
		}
		
		// The status may already carry an ERROR from the caller or from a missing analyzer; then
		// collection is not started.
		if (status.getSeverity() != IStatus.ERROR) { 
			super.startCollecting0(status);
		}
	}
	
	public double getStartLocation() {
		
		// Used both when the attribute is absent and when reading it throws; a stored non-numeric
		// value makes Double.valueOf throw NumberFormatException.
		String value = "0.0";
		
		try {
			value = m_launch.getLaunchConfiguration().getAttribute("com.elnerix.sa.launch.ui.OPEN_LOCATION", value);
		} catch (CoreException e) {
		}
		
		return Double.valueOf(value);
	}
}
