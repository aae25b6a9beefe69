/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** The value of a key in a property set. */
public interface IProperty {

	String getValue();

	void setValue(String value);
}
