package com.elnerix.cdt.debug.cw.core.system.model;

import cwdbg.Systems.ResetType;

/**
 * How a node of a system (system, processor or core) is reset, and what happens after the reset.
 */
public interface IMulticoreResetComponent extends ISystemConfigurationComponent
{
	public ResetType getResetType();

	public void setResetType(ResetType resetType);

	public boolean getProcessorReset();

	public void setProcessorReset(boolean processorReset);

	public boolean getCoreReset();

	public void setCoreReset(boolean coreReset);

	public boolean getRunOutOfReset();

	public void setRunOutOfReset(boolean runOutOfReset);

	public boolean getUseInitFile();

	public void setUseInitFile(boolean useInitFile);

	public String getInitFilePath();

	public void setInitFilePath(String initFilePath);
}
