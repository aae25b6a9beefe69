/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIMemoryBlockManagement {
	ICDIMemoryBlock createMemoryBlock(String address, int units, int wordSize) throws CDIException;
	ICDIMemoryBlock[] getMemoryBlocks() throws CDIException;
}
