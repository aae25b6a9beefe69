/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

import java.io.InputStream;

public interface IBinary extends IBinaryElement, IParent {
	InputStream getInputStream();
}
