/*
 * Base of all typed configuration values: name, unique name, and visitor dispatch through accept.
 */
package org.mozilla.interfaces;

public interface IsaConfigAttribute extends nsISupports {

	public String getName();

	public String getUniqueName();

	public void accept(IsaConfigAttributeVisitor visitor);
}
