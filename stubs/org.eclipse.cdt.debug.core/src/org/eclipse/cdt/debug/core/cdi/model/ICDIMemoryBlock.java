/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIMemoryBlock extends ICDIObject {
	BigInteger getStartAddress();
	long getLength();
	int getWordSize();
	byte[] getBytes() throws CDIException;
	void setValue(long offset, byte[] bytes) throws CDIException;
	boolean isFrozen();
	void setFrozen(boolean frozen);
	void refresh() throws CDIException;
	byte getFlags(int offset);
}
