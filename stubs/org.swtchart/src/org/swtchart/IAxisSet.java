/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

public interface IAxisSet {

	IAxis getXAxis(int id);

	IAxis getYAxis(int id);

	/** Fits the ranges of the axes to the data of all series. */
	void adjustRange();
}
