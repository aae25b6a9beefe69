/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExpression;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.model.CMemoryBlockExtension;
import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;

/** Hands out memory blocks of a target, at an address or at the value of an expression. */
public class CMemoryBlockRetrievalExtension implements IMemoryBlockRetrievalExtension {
	private final CDebugTarget target;

	public CMemoryBlockRetrievalExtension(CDebugTarget target) {
		this.target = target;
	}

	public boolean supportsStorageRetrieval() {
		return true;
	}

	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		return new CMemoryBlockExtension(target, "0x" + Long.toHexString(startAddress), BigInteger.valueOf(startAddress), null); //$NON-NLS-1$
	}

	public IMemoryBlockExtension getExtendedMemoryBlock(String expression, Object context) throws DebugException {
		return new CMemoryBlockExtension(target, expression, address(expression, context), null);
	}

	public IMemoryBlockExtension getMemoryBlockWithMemorySpaceID(String address, String memorySpaceID,
			Object selected) throws DebugException {
		return new CMemoryBlockExtension(target, address, address(address, selected), memorySpaceID);
	}

	/** The expression's value as an address: a number as it is, else evaluated in the frame. */
	private BigInteger address(String expression, Object context) throws DebugException {
		String e = expression.trim();
		try {
			if (e.startsWith("0x") || e.startsWith("0X")) //$NON-NLS-1$ //$NON-NLS-2$
				return new BigInteger(e.substring(2), 16);
			return new BigInteger(e);
		} catch (NumberFormatException notNumber) {
		}
		try {
			ICDIStackFrame frame = context instanceof CStackFrame ? ((CStackFrame) context).getCDIStackFrame() : null;
			ICDIExpression x = target.getCDITarget().createExpression(e);
			try {
				ICDIValue v = x.getValue(frame);
				String s = v.getValueString().trim().split("\\s")[0]; //$NON-NLS-1$
				return s.startsWith("0x") || s.startsWith("0X") ? new BigInteger(s.substring(2), 16) : new BigInteger(s); //$NON-NLS-1$ //$NON-NLS-2$
			} finally {
				x.dispose();
			}
		} catch (CDIException ex) {
			throw new DebugException(new Status(IStatus.ERROR, CDIDebugModel.getPluginIdentifier(), DebugException.REQUEST_FAILED, ex.getMessage(), ex));
		} catch (NumberFormatException ex) {
			throw new DebugException(new Status(IStatus.ERROR, CDIDebugModel.getPluginIdentifier(), DebugException.REQUEST_FAILED, "Not an address: " + expression, ex)); //$NON-NLS-1$
		}
	}
}
