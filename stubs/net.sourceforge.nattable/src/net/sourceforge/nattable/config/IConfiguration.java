/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.ui.binding.UiBindingRegistry;

/**
 * Added to a NatTable, it is applied when the table is configured.
 */
public interface IConfiguration {

	void configureLayer(ILayer layer);

	void configureRegistry(IConfigRegistry configRegistry);

	void configureUiBindings(UiBindingRegistry uiBindingRegistry);
}
