/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.model;

public abstract class TranslationUnit extends org.eclipse.core.runtime.PlatformObject implements org.eclipse.cdt.core.model.ITranslationUnit {
}
