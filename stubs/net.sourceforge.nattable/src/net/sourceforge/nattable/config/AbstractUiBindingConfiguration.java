/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import net.sourceforge.nattable.layer.ILayer;

/**
 * A configuration that only binds mouse and key actions.
 */
public abstract class AbstractUiBindingConfiguration implements IConfiguration {

	public void configureLayer(ILayer layer) {
	}

	public void configureRegistry(IConfigRegistry configRegistry) {
	}
}
