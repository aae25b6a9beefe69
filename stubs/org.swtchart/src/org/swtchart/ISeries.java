/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

import org.eclipse.swt.graphics.Point;

public interface ISeries {

	enum SeriesType {
		LINE
	}

	String getId();

	void setXSeries(double[] series);

	void setYSeries(double[] series);

	double[] getXSeries();

	double[] getYSeries();

	/** Where the point of the given index is drawn in the plot area. */
	Point getPixelCoordinates(int index);
}
