package com.elnerix.sa.ui.traceviewer.models;

import org.mozilla.interfaces.IsaProgressMonitor;

/**
 * Interface for search functionality.
 */
public interface ISearchEventModel {

	/**
	 * Takes a progress monitor, prompt, search text, search origin and starting event index.
	 */
	public String search(IsaProgressMonitor monitor, String prompt, String searchString, String searchfrom, long startIndex);
	
	/**
	 * Cancel an active search.
	 */
	public void cancelSearch();
}
