/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** A key and its string value in a property set. */
public interface IProperty {

	String getKey();

	String getValue();

	void setValue(String value);
}
