/*
 * Factory that makes a file configuration attribute under a given name.
 */
package org.mozilla.interfaces;

public interface IsaConfigAttributeFactory extends nsISupports {

	public static final String ISACONFIGATTRIBUTEFACTORY_IID = "{02a9bd4d-7d6a-4b63-bf60-960e46043dc4}";

	public IsaConfigAttribute createFileAttribute(String name);
}
