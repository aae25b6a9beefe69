/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

/** A ready-made host that new hosts may be made from; the new-connection wizard and form are restricted to a set of them. */
public interface IRSETemplate {
}
