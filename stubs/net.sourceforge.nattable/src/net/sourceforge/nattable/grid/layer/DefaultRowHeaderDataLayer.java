/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import net.sourceforge.nattable.data.IDataProvider;
import net.sourceforge.nattable.layer.DataLayer;

public class DefaultRowHeaderDataLayer extends DataLayer {

	public DefaultRowHeaderDataLayer(IDataProvider rowHeaderDataProvider) {
		super(rowHeaderDataProvider, 50, DEFAULT_ROW_HEIGHT);
	}
}
