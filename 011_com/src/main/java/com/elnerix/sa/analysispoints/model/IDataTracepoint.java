package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IsaAnalysispoint;

/**
 * A tracepoint on data (a memory address or a register): which accesses of what size it traces,
 * with an optional address range and data compare, and a description (the variable or register).
 */
public interface IDataTracepoint extends ITracepoint {

	public int getAccessType() throws CoreException;

	public void setAccessType(int accessType) throws CoreException;

	public int getAccessSize() throws CoreException;

	public void setAccessSize(int accessSize) throws CoreException;

	public boolean getEnableRange() throws CoreException;

	public void setEnableRange(boolean enable) throws CoreException;

	public int getRange() throws CoreException;

	public void setRange(int range) throws CoreException;

	public boolean getOutsideRange() throws CoreException;

	public void setOutsideRange(boolean outside) throws CoreException;

	public boolean getEnableDataCompare() throws CoreException;

	public void setEnableDataCompare(boolean enable) throws CoreException;

	public int getDataCompareMode() throws CoreException;

	public void setDataCompareMode(int mode) throws CoreException;

	public int getDataCompareValue() throws CoreException;

	public void setDataCompareValue(int value) throws CoreException;

	public int getDataCompareMask() throws CoreException;

	public void setDataCompareMask(int mask) throws CoreException;

	public String getDescription() throws CoreException;

	public void setDescription(String description) throws CoreException;

	/** Takes the settings of the analysis points service's copy of this tracepoint. */
	public void populateDataTracepoint(IsaAnalysispoint isaAp, String managerName) throws CoreException;

	/** Gives the settings of this tracepoint to the analysis points service's copy. */
	public void populateIsaAnalysispoint(IsaAnalysispoint isaAp) throws CoreException;
}
