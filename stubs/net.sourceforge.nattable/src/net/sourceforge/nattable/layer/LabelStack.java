/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration labels of a cell; styles are registered by label.
 */
public class LabelStack {

	private final List<String> labels = new ArrayList<String>();

	public void addLabel(String label) {
		labels.add(label);
	}

	public List<String> getLabels() {
		return labels;
	}
}
