/*
 * Read access to the current element, pending value and section delegates.
 */
package com.elnerix.cdt.debug.cw.core.ui.details;

public interface IDetailsDataProvider {
	IDetailsElement getSelection();
	String getPendingValue();
	IDetailsSectionDelegate[] getAllDelegates();

}
