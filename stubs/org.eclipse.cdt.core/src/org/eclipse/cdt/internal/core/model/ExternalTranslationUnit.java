/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.model;

import java.net.URI;

public abstract class ExternalTranslationUnit extends TranslationUnit {
	public abstract URI getLocationURI();
}
