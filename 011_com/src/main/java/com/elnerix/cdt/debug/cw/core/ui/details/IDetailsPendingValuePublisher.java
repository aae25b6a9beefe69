/*
 * Accepts a pending, not yet committed, value for the details sections.
 */
package com.elnerix.cdt.debug.cw.core.ui.details;

public interface IDetailsPendingValuePublisher {
	void setPendingValue(String value);
}
