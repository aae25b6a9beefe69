/* Stand-in for SWTChart (org.swtchart, before it became org.eclipse.swtchart), not served by Maven Central: only the members this project calls. */
package org.swtchart;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public interface ITitle {

	void setText(String text);

	Color getForeground();

	Font getFont();
}
