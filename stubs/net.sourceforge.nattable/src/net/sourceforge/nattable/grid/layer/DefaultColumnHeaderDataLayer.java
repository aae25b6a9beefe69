/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import net.sourceforge.nattable.data.IDataProvider;
import net.sourceforge.nattable.layer.DataLayer;

public class DefaultColumnHeaderDataLayer extends DataLayer {

	public DefaultColumnHeaderDataLayer(IDataProvider columnHeaderDataProvider) {
		super(columnHeaderDataProvider, DEFAULT_COLUMN_WIDTH, DEFAULT_ROW_HEIGHT);
	}
}
