/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** A named group of hosts. */
public interface ISystemProfile {

	String getName();
}
