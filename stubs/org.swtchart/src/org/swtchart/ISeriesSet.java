/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

public interface ISeriesSet {

	ISeries createSeries(ISeries.SeriesType type, String id);

	/** @throws IllegalArgumentException if no series has this id */
	void deleteSeries(String id);

	ISeries[] getSeries();
}
