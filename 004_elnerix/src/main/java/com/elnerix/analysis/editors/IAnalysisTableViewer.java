package com.elnerix.analysis.editors;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for Analysis table viewers
 * 
 */
public interface IAnalysisTableViewer {
	/**
	 * Get the parent composite of this viewer.
	 * 
	 * @return the parent composite
	 */
	public Composite getParent();
	
	public boolean setFocus();
	
	public void handleFilter();
	
	public String getFilterExpr();
	
	public void performFilter(String filterExp, boolean force);
	
	public void handleFind();
	
	public String getFindExpr();
	
	public boolean performFind(String findPattern, boolean matchCase);
	
	public void performFindAgain(int direction);
	
	public boolean canFindAgain();
	
	/**
	 * Zero-based page index; callers add one for display, and paging treats pageCount - 1 as the
	 * last page.
	 */
	public int getCurrentPage();
	
	public int getPageCount();

}
