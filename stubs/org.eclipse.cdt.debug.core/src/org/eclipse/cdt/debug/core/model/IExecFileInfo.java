/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.cdt.core.IBinaryParser;

public interface IExecFileInfo {
	boolean isLittleEndian();
	IBinaryParser.IBinaryObject getExecFile();
}
