/*
 * Groups analysis points into categories by type. A point that adapts to its own type category
 * gets that category alone. Otherwise the manager's type name maps to a one-element category
 * array, built once per name and cached in fTypes until dispose clears it.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.ui.AbstractAnalysispointOrganizerDelegate;
import com.elnerix.analysis.analysispoints.ui.AnalysispointTypeCategory;
import com.elnerix.analysis.analysispoints.ui.IAnalysispointTypeCategory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

public class AnalysispointTypeOrganizer extends	AbstractAnalysispointOrganizerDelegate {
	private Map fTypes= new HashMap();
	
	public IAdaptable[] getCategories(IAnalysispoint analysispoint) {
		IAnalysispointTypeCategory category= analysispoint.getAdapter(IAnalysispointTypeCategory.class);
		if (category != null)
			return new IAdaptable[] { category };

		// Points of the same type name share one cached array, so they land in the same category
		// object.
		String name= AnalysisPlugin.getInstance().getAnalysispointManager().getTypeName(analysispoint);
		if (name != null) {
			IAdaptable[] categories= (IAdaptable[])fTypes.get(name);
			if (categories == null) {
				categories= new IAdaptable[] { new AnalysispointTypeCategory(name)  };
				fTypes.put(name, categories);
			}
			return categories;
		}

		// A point with neither a category adapter nor a type name gets no category.
		return null;
	}
	
	public void dispose() {
		fTypes.clear();
	}
	
}
