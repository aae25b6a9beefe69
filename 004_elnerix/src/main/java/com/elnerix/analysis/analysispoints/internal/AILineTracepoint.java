/*
 * Same wrapper as the address variant but typed as a line tracepoint: the data source and
 * definition are held as given, and enabled state is read and written through the definition.
 */
package com.elnerix.analysis.analysispoints.internal;

import com.elnerix.analysis.analysispoints.internal.model.IAILineTracepoint;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;

public class AILineTracepoint implements IAILineTracepoint{
	
	DataSourceDef datasource;
	TracePointDef eTracepoint;
	
	public AILineTracepoint(DataSourceDef ds, TracePointDef etp){
		datasource = ds;
		eTracepoint = etp;		
	}
		

	public DataSourceDef getDataSource() {
		return datasource;
	}

	public TracePointDef getETracepoint() {		
		return eTracepoint;
	}

	public boolean isEnabled() throws AIException {
		if(eTracepoint != null)
			return eTracepoint.isEnabled();
		return false;
	}

	/**
	 * Failures surface as AIException: update errors keep their message and msg details, while
	 * others keep only their toString text.
	 */
	public void setEnabled(boolean enabled) throws AIException {		
		try {
			eTracepoint.setEnabled(enabled);
		} catch (UpdateTracePointException e) {
			throw new AIException(e.getMessage(), e.msg);
		} catch (Exception e) {
			throw new AIException(e.toString());
		}
	}

	/**
	 * No locator is derived from the definition; callers always get null.
	 */
	public IAILocator getLocator() {
		return null;
	}

}
