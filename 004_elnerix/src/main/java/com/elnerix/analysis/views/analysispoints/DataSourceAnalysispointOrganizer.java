/*
 * Groups analysis points by data source. For a tracepoint it asks the plugin's tracepoint manager
 * for the data source files linked to it and wraps each file in a DataSourceAdapter, keeping list
 * order. Any other kind of analysis point gets null.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.analysispoints.ui.AbstractAnalysispointOrganizerDelegate;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;

public class DataSourceAnalysispointOrganizer extends AbstractAnalysispointOrganizerDelegate {

	public IAdaptable[] getCategories(IAnalysispoint analysispoint) {
		if (analysispoint instanceof ITracepoint) {
			ITracepoint tp = (ITracepoint) analysispoint;
			ArrayList<IFile> dsList = AnalysisPlugin.getInstance().getTracepointManager().getDataSourcesForTracepoint(tp);
			// A tracepoint with no data sources gets an empty array, not null.
			int dsSize = dsList.size();
			DataSourceAdapter[] dsAdapterArray = new DataSourceAdapter[dsSize];
			for (int i = 0; i < dsSize; i++) {
				dsAdapterArray[i] = new DataSourceAdapter(dsList.get(i));
			}
			return dsAdapterArray;
		}
		return null;
	}

}
