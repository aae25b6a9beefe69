/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import net.sourceforge.nattable.style.ConfigAttribute;
import net.sourceforge.nattable.style.Style;

public interface CellConfigAttributes {

	ConfigAttribute<Style> CELL_STYLE = new ConfigAttribute<Style>();
}
