/*
 * Editor base class that holds a refresh flag set by callers and requires refresh, identifier and
 * base-name methods from subclasses.
 */
package com.elnerix.sa.flatdata.utils;

import org.eclipse.ui.part.EditorPart;

public abstract class AbstractSaEditor extends EditorPart
{
	private boolean needsRefresh = false;
	
	public boolean needsRefresh()
	{
		return needsRefresh;
	}
	
	public void shouldRefresh(boolean needsRefresh)
	{
		this.needsRefresh = needsRefresh;
	}
	
	public abstract void refresh();
	
	public abstract String getId();
	/**
	 * Editors whose base name equals a deleted result set's name are closed without saving.
	 */
	public abstract String getBaseName();
}
