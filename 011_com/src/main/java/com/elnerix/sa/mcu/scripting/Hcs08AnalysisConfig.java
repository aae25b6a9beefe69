/*
 * Configures trace analysis for HCS08 targets by giving the shared MCU configuration base an
 * HCS08-specific settings manager and forwarding each trace, trigger and debug-register accessor
 * to it. The base constructors only record the project and the trace settings file path, so each
 * constructor here must assign the manager before calling load, which otherwise skips reading.
 * Setters change only the manager's state; save in the base class writes those attributes back and
 * stores them in the trace settings file.
 */
package com.elnerix.sa.mcu.scripting;

import com.elnerix.sa.mcu.targetconfig.Hcs08TargetSettingsManager;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class Hcs08AnalysisConfig extends McuAnalysisConfig {
	protected Hcs08AnalysisConfig(String project) throws CoreException {
		super(project);
		mTargetSetMan = new Hcs08TargetSettingsManager(null);
		
		// Must run after the manager is assigned, because the base load does nothing while
		// mTargetSetMan is null; here the path is read as an archived trace settings file.
		load(project);
	}

	protected Hcs08AnalysisConfig(ILaunchConfiguration launchConfig) throws CoreException {
		super(launchConfig);
		mTargetSetMan = new Hcs08TargetSettingsManager(null);
		// The launch configuration name is given to the manager before load pulls the settings
		// from that configuration.
		mTargetSetMan.setLaunchConfigName(launchConfig.getName());
		load(launchConfig);
	}
		
	//
	// USED PROTECTED MEMBERS WITHOUT CASTING EVERY Time
	//
	private Hcs08TargetSettingsManager getManager() {
		// If mTargetSetMan holds any other manager type, null is returned and every accessor below
		// then throws NullPointerException.
		if(mTargetSetMan instanceof Hcs08TargetSettingsManager)
			return (Hcs08TargetSettingsManager) mTargetSetMan;		
		return null;			
	}
	
	//
	// GLOBAL TRACE ATTRIBUTES
	//
	
	// Trace Type
	public String getTraceMode() { return getManager().getTraceMode(); }
	public void setTraceMode(String traceType) { getManager().setTraceMode(traceType); }

	// Trace Acquistion Mode
	public boolean getContinuousTrace() { return getManager().getContinuousTrace(); }
	public void setContinuousTrace(boolean isContinuous)  { getManager().setContinuousTrace(isContinuous);}
	
	// Instruction Memory Access
	public String getInstMemoryAccess() { return getManager().getInstMemoryAccess(); }
	public void setInstMemoryAccess(String memoryAccessEvent) { getManager().setInstMemoryAccess(memoryAccessEvent); }
	
	// Data Access Trigger Enable
	public String getTriggerUsage() {return getManager().getTriggerUsage(); }
	public void setTriggerUsage(String triggerEnable) {	getManager().setTriggerUsage(triggerEnable); }
	
	// Trigger Break
	public boolean getTriggerBreak() { return getManager().getTriggerBreak(); }
	public void setTriggerBreak(boolean triggerBreak)  { getManager().setTriggerBreak(triggerBreak);}
	
	// Trigger Type
	public void setTriggerType(String triggerType) {getManager().setTriggerType(triggerType); }
	
	// Data Bus Value
	public long getTriggerDataValue() { return getManager().getTriggerDataValue(); }
	public void setTriggerDataValue(long dataBusValue)  { getManager().setTriggerDataValue(dataBusValue); }
	
	// Forcing Loop 1 Mode
	public boolean getLoop1Mode(){ return getManager().getLoop1Mode();}
	public void setLoop1Mode(boolean isTwoCycle) {getManager().setLoop1Mode(isTwoCycle); }	
	
	// Method to set individual hcs08 CSR's
	public void setExpertRegs(String csrName, int csrValue) {getManager().setExpertRegs(csrName, csrValue);}
	public void setComparators(int comparatorA, int comparatorB, int comparatorC) {getManager().setComparators(comparatorA, comparatorB, comparatorC);}
	public void setExtensions(int extensionA, int extensionB, int extensionC) {getManager().setExtensions(extensionA, extensionB, extensionC);}
	public void setDBGC(int valDBGC) {getManager().setDBGC(valDBGC);}
	public void setDBGT(int valDBGT) {getManager().setDBGT(valDBGT);}
	
}
