/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

import org.eclipse.swt.graphics.Color;

public interface ILineSeries extends ISeries {

	enum PlotSymbolType {
		NONE, CIRCLE
	}

	void setSymbolType(PlotSymbolType type);

	void setSymbolColor(Color color);

	void setSymbolSize(int size);

	int getSymbolSize();

	void setLineStyle(LineStyle style);

	void setLineColor(Color color);
}
