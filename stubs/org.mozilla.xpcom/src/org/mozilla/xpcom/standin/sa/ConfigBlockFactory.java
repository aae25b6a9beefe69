/*
 * Stand-in for the native configuration block factory (@elnerix.com/fsl.components.sa.configblock.factory;1).
 */
package org.mozilla.xpcom.standin.sa;

import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockFactory;
import org.mozilla.xpcom.standin.Component;

public class ConfigBlockFactory extends Component implements IsaConfigBlockFactory {

	public IsaConfigBlock createConfigBlock(String name) {
		return new ConfigBlock(name);
	}
}
