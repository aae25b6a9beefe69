/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer.cell;

import net.sourceforge.nattable.layer.LabelStack;

/**
 * Adds the labels of a cell, given by its position in the layer it was set for.
 */
public interface IConfigLabelAccumulator {

	void accumulateConfigLabels(LabelStack configLabels, int columnPosition, int rowPosition);
}
