package com.elnerix.analysis.analysispoints.internal.model;

import com.elnerix.analysis.analysispoints.internal.AIException;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

/**
 * This is an Analysis Point.
 * Analysis points will be used to collect trace data.
 */
public interface IAIAnalysispoint {

	DataSourceDef getDataSource();

	/**
	 * Reading and changing enablement can both fail with AIException, so callers must handle it.
	 */
	boolean isEnabled() throws AIException;

	void setEnabled(boolean enabled) throws AIException;
}
