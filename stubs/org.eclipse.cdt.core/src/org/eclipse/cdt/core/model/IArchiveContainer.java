/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

public interface IArchiveContainer extends ICElement, IParent {
	IArchive[] getArchives() throws CModelException;
}
