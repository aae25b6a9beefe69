/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;

/** Target memory from a base address on, read through CDI memory blocks. */
public class CMemoryBlockExtension extends CDebugElement implements IMemoryBlockExtension {
	private final String expression;
	private final BigInteger baseAddress;
	private final String memorySpaceID;
	private final List<Object> connections = new ArrayList<Object>();

	public CMemoryBlockExtension(CDebugTarget target, String expression, BigInteger baseAddress, String memorySpaceID) {
		super(target);
		this.expression = expression;
		this.baseAddress = baseAddress;
		this.memorySpaceID = memorySpaceID;
	}

	public String getMemorySpaceID() {
		return memorySpaceID;
	}

	public String getExpression() {
		return expression;
	}

	public BigInteger getBigBaseAddress() throws DebugException {
		return baseAddress;
	}

	public BigInteger getMemoryBlockStartAddress() throws DebugException {
		return null;
	}

	public BigInteger getMemoryBlockEndAddress() throws DebugException {
		return null;
	}

	public BigInteger getBigLength() throws DebugException {
		return BigInteger.ONE.shiftLeft(getAddressSize() * 8).subtract(baseAddress);
	}

	public int getAddressSize() throws DebugException {
		return getCDebugTarget().toAddress(baseAddress).getSize();
	}

	public boolean supportBaseAddressModification() throws DebugException {
		return false;
	}

	public boolean supportsChangeManagement() {
		return false;
	}

	public void setBaseAddress(BigInteger address) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, getModelIdentifier(), DebugException.NOT_SUPPORTED, "Base address cannot change", null)); //$NON-NLS-1$
	}

	public MemoryByte[] getBytesFromOffset(BigInteger unitOffset, long addressableUnits) throws DebugException {
		return getBytesFromAddress(baseAddress.add(unitOffset), addressableUnits);
	}

	public MemoryByte[] getBytesFromAddress(BigInteger address, long units) throws DebugException {
		byte[] bytes = read(address, (int) units);
		MemoryByte[] result = new MemoryByte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			result[i] = new MemoryByte(bytes[i], (byte) (MemoryByte.READABLE | MemoryByte.WRITABLE | MemoryByte.ENDIANESS_KNOWN
					| (getCDebugTarget().isLittleEndian() ? 0 : MemoryByte.BIG_ENDIAN)));
		return result;
	}

	private ICDIMemoryBlock block(BigInteger address, int length) throws CDIException {
		String a = memorySpaceID != null ? memorySpaceID + ":0x" + address.toString(16) : "0x" + address.toString(16); //$NON-NLS-1$ //$NON-NLS-2$
		return getCDITarget().createMemoryBlock(a, length, 1);
	}

	private byte[] read(BigInteger address, int length) throws DebugException {
		try {
			ICDIMemoryBlock b = block(address, length);
			try {
				return b.getBytes();
			} finally {
				if (b instanceof ICDIDisposable)
					((ICDIDisposable) b).dispose();
			}
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public void setValue(BigInteger offset, byte[] bytes) throws DebugException {
		try {
			ICDIMemoryBlock b = block(baseAddress.add(offset), bytes.length);
			try {
				b.setValue(0, bytes);
			} finally {
				if (b instanceof ICDIDisposable)
					((ICDIDisposable) b).dispose();
			}
		} catch (CDIException e) {
			throw debugException(e);
		}
		fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
	}

	public void setValue(long offset, byte[] bytes) throws DebugException {
		setValue(BigInteger.valueOf(offset), bytes);
	}

	public synchronized void connect(Object client) {
		if (!connections.contains(client))
			connections.add(client);
	}

	public synchronized void disconnect(Object client) {
		connections.remove(client);
	}

	public synchronized Object[] getConnections() {
		return connections.toArray();
	}

	/**
	 * Does nothing in this stub. The CDT class releases the CDI memory blocks it holds here.
	 */
	public void dispose() throws DebugException {
	}

	public IMemoryBlockRetrieval getMemoryBlockRetrieval() {
		return getDebugTarget().getAdapter(IMemoryBlockRetrieval.class);
	}

	public int getAddressableSize() throws DebugException {
		return 1;
	}

	public long getStartAddress() {
		return baseAddress.longValue();
	}

	public long getLength() {
		return 0;
	}

	public byte[] getBytes() throws DebugException {
		return new byte[0];
	}

	public boolean supportsValueModification() {
		return true;
	}
}
