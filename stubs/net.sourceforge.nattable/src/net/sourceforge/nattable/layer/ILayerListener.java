/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer;

import net.sourceforge.nattable.layer.event.ILayerEvent;

public interface ILayerListener {

	void handleLayerEvent(ILayerEvent event);
}
