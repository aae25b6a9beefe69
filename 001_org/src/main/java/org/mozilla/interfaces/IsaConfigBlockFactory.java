/*
 * Factory that makes a configuration block with a given name.
 */
package org.mozilla.interfaces;

public interface IsaConfigBlockFactory extends nsISupports {

	public static final String ISACONFIGBLOCKFACTORY_IID = "{47a14adc-2d04-4269-9756-2038f32da183}";

	public IsaConfigBlock createConfigBlock(String name);
}
