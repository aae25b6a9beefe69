/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart.ext;

import org.eclipse.swt.widgets.Composite;
import org.swtchart.Chart;

/**
 * The chart that the project creates; it adds nothing that the project uses to Chart.
 */
public class InteractiveChart extends Chart {

	public InteractiveChart(Composite parent, int style) {
		super(parent, style);
	}
}
