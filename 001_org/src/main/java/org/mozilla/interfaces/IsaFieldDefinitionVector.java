/*
 * Counted list of field definitions, each read by index through getNthOperator.
 */
package org.mozilla.interfaces;

public interface IsaFieldDefinitionVector extends nsISupports {

	public long getCount();

	public IsaFieldDefinition getNthOperator(long index);
}
