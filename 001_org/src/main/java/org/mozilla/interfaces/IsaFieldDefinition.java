/*
 * Field name with a long giving the operators available for it.
 */
package org.mozilla.interfaces;

public interface IsaFieldDefinition extends nsISupports {

	public String getFieldName();

	public long getAvailableOperators();
}
