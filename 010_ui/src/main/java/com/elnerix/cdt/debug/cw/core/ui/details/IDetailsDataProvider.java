package com.elnerix.cdt.debug.cw.core.ui.details;

import org.eclipse.debug.core.model.IDebugElement;

/**
 * Provides data for {@link IDetailsSectionDelegate}s
 *
 */
public interface IDetailsDataProvider
{
	/**
	 * @return DebugElement of the section manager
	 */
	public IDebugElement getSelection();

	/**
	 * @return pending value as string
	 */
	public String getPendingValue();

	/**
	 * Returns all related data delegates for all sections
	 * @return get all delegates
	 */
	public IDetailsSectionDelegate[] getAllDelegates();
}
