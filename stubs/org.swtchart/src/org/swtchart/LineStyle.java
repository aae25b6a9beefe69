/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

public enum LineStyle {
	NONE, SOLID
}
