package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.cdt.debug.cw.core.utils.CWBigIntUtils;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;
import cwdbg.FlaggedAddressRange;
import cwdbg.FlaggedAddressRangeSequenceHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.omg.CORBA.SystemException;

/*--------------------------------------------------------------------------
 * Type: MemoryBlock
 *------------------------------------------------------------------------*/
public class MemoryBlock extends CObject implements ICDIMemoryBlock
{
	//------------------------
	// Private Data Members
	//------------------------
	private IAddress m_address;
	/**
	 * Byte count of the block, units times word size; the first cache fill replaces it with the
	 * number of bytes actually read.
	 */
	private int 	 m_length;
	private int 	 m_wordSize;
	private int 	 m_units;
	private boolean  m_frozen;
	private int      m_numericMemorySpaceID;

	// Helper class for caching flagged bytes and their flags
	private static class FlaggedMemoryRange 
	{
		@SuppressWarnings("unused")
		protected Address address;
		@SuppressWarnings("unused")
		protected long count;
		@SuppressWarnings("unused")
		protected int flags;

		@SuppressWarnings("unused")
		protected FlaggedMemoryRange(final FlaggedAddressRange range)
		{
			// Copies the address fields into a fresh Address, so the cached range holds its own
			// values.
			this.address = new Address(range.address.nAddress, range.address.nMemSpace);
			this.count = range.byteCount;
			this.flags = range.flags;
		}

	}

	// Helper class for caching flagged bytes and their flags
	private static class FlaggedBytes {
		protected byte[] bytes;
		protected ArrayList<FlaggedMemoryRange> flags;

		protected FlaggedBytes()
		{
			// An empty byte array is what readMemoryRange tests for to detect a failed chunk, and
			// what it returns on failure.
			bytes = new byte[0];
			flags = new ArrayList<FlaggedMemoryRange>();
		}

		protected FlaggedBytes(final byte[] inbytes, final ArrayList<FlaggedMemoryRange> inflags)
		{
			bytes = inbytes;
			flags = inflags;
		}
	}

	/**
	 * Largest single read in bytes (65536); longer ranges are split into chunks of at most this
	 * size.
	 */
	private final static int MAXIMUM_READ_SIZE = 0x10000;

	/**
	 * Null bytes mean nothing has been read yet; getBytes and setValue read the whole block first,
	 * and refreshCache takes its first-fill branch.
	 */
	private final FlaggedBytes m_bytes = new FlaggedBytes(null,null);
	private boolean m_invalid;

	//--------------------------------------------------------------------------
	// Method: constructor
	//--------------------------------------------------------------------------
	/**
	 *
	 * @param target
	 * @param address
	 * @param units
	 */
	public MemoryBlock(final ICDITarget target, final IAddress address, final int units)
	{
		super(target);
		m_address = address;
		m_units = units;
        m_numericMemorySpaceID = AddressUtils.getMemorySpace(m_address);
		Target targ = (Target) getTarget();
		m_wordSize = targ.getAddressableSize(m_numericMemorySpaceID);
		// For example 16 units with a word size of 4 give a 64-byte block.
		m_length = m_units * m_wordSize;
		assert m_length >= 0;
	} //constructor


	//--------------------------------------------------------------------------
	// Method: getStartAddress
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getStartAddress()
	 */
	//--------------------------------------------------------------------------
	@Override
	public BigInteger getStartAddress()
	{
		return m_address.getValue();
	} //getStartAddress


	//--------------------------------------------------------------------------
	// Method: getStartIAddress
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getStartIAddress()
	 */
	//--------------------------------------------------------------------------
	@Override
	public IAddress getStartIAddress()
	{
		return m_address;
	} //getStartIAddress


	//--------------------------------------------------------------------------
	// Method: getLength
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getLength()
	 */
	//--------------------------------------------------------------------------
	@Override
	public long getLength()
	{
		return m_length;
	} //getLength


	//--------------------------------------------------------------------------
	// Method: getBytes
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getBytes()
	 */
	//--------------------------------------------------------------------------
	@Override
	public byte[] getBytes() throws CDIException
	{
		if (m_bytes.bytes == null || m_invalid)
		{
			// Cache empty or stale - read from the target
			refresh();
		}

		return m_bytes.bytes;
	} //getBytes

	//--------------------------------------------------------------------------
	// Method: getCachedBytes
	//--------------------------------------------------------------------------
    /**
     * Get the bytes in this memory block. Does not cause a read of memory.
     */
	public byte[] getCachedBytes()
	{
		// Returns null until the first read and does not react to markInvalid.
		return m_bytes.bytes;
	} //getCachedBytes

	//--------------------------------------------------------------------------
	// Method: setValue
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#setValue(long, byte[])
	 */
	//--------------------------------------------------------------------------
	@Override
	public void setValue(final long offset, final byte[] inbytes) throws CDIException
	{
		setValue(offset, 0, inbytes);
	} //setValue

	//--------------------------------------------------------------------------
	// Method: setValue
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#setValue(long, int, byte[])
	 */
	//--------------------------------------------------------------------------
	@Override
	public void setValue(final long offset, final int accessSize, final byte[] bytes) throws CDIException
	{
		// An empty write trips the assertion when assertions are enabled and is otherwise silently
		// ignored.
		if (bytes.length <= 0)
		{
			assert false;
			return;
		}

		// Check if we are writing out of range
		if ((offset * m_wordSize) + bytes.length > m_length)
		{
			throw new CDIException(CWMessages.ErrBlockWriteOutOfIndex);
		}

		// Make sure a cache exists, then write to the target
		try
		{
			// Without an existing cache, the refreshCache call below would take its first-fill
			// branch and shrink the cache and length to just the written range.
			if (m_bytes.bytes == null)
			{
				// No cache in place - refresh it
				refresh();
			}

			Target target = (Target)getTarget();
			cwdbg.Process cwProcess = target.getCwdbgProcess();

			IAddress tempAddr = m_address.add(offset);
            DebugError err = cwProcess.WriteMemory(AddressUtils.getCorbaAddr(tempAddr), accessSize, bytes);
			if (err != null)
			{
				// The debugger error object is released before the exception leaves this method.
				err.Release();
				throw new CDIException(CWMessages.ErrUnableToWriteMemory);
			}

			//Refresh immediately the new value
			refreshCache((int) offset, bytes.length);
		}
		catch (SystemException se)
		{
			SystemExceptionUtils.packageToCDIException(se, this);
		}

	} //setValue

	//--------------------------------------------------------------------------
	// Method: isFrozen
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#isFrozen()
	 */
	//--------------------------------------------------------------------------
	@Override
	public boolean isFrozen()
	{
		return m_frozen;
	} //isFrozen

	//--------------------------------------------------------------------------
	// Method: setFrozen
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#setFrozen(boolean)
	 */
	//--------------------------------------------------------------------------
	@Override
	public void setFrozen(final boolean frozen)
	{
		m_frozen = frozen;
	} //setFrozen


	//--------------------------------------------------------------------------
	// Method: refresh
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#refresh()
	 */
	//--------------------------------------------------------------------------
	@Override
	public void refresh() throws CDIException
	{
		try
		{
			// Rereads the whole block from offset 0, which also clears the invalid mark.
			refreshCache(0, m_length);
		}
		catch (SystemException se)
		{
			SystemExceptionUtils.packageToCDIException(se, this);
		}

	} //refresh

	//--------------------------------------------------------------------------
	// Method: readMemoryChunk
	//--------------------------------------------------------------------------
    /**
     * Read a chunk of memory into an internal temporary buffer.
     * The bytes read and their flags are returned in a new FlaggedBytes object.
     * @param address Address at which chunk will be read
     * @param length Amount to be read from addr
     * @exception CDIException
     * @return a new FlaggedBytes object containing the data and its flags; the
     * bytes are empty if the read fails with other than a CDIException
     */
	protected FlaggedBytes readMemoryChunk(final IAddress address, final int length)
			throws CDIException
	{
		final FlaggedBytes result = new FlaggedBytes();
		// Sized up front for the copy below; a read that fails with a non-CDI exception returns
		// empty bytes and an empty flag list instead.
		result.bytes = new byte[length];

		try
		{
			final Target target = (Target) getTarget();
			final cwdbg.Process cwProcess = target.getCheckedCwProcess();

			final ByteSequenceHolder data = new ByteSequenceHolder();
			final FlaggedAddressRangeSequenceHolder dataFlags = new FlaggedAddressRangeSequenceHolder();

            // Access size 0 is passed as is to the debugger read.
            DebugError err = cwProcess.ReadMemory(AddressUtils.getCorbaAddr(address), 0/*nAccessSize*/, length, data, dataFlags);

			if (err == null)
			{
				assert (length == data.value.length);
				System.arraycopy(data.value, 0, result.bytes, 0, data.value.length);
				result.flags = new ArrayList<FlaggedMemoryRange>(dataFlags.value.length);
				for (int i = 0; i < dataFlags.value.length; i++)
				{
					final FlaggedMemoryRange newRange = new FlaggedMemoryRange(dataFlags.value[i]);
					result.flags.add(newRange);
				}
			}
			else
			{
				DebugErrorUtils.handleDebugError(err);
			}

		}
		catch (final CDIException e)
		{
			// CDIExceptions from the try block are passed on unchanged; every other exception type
			// is swallowed below.
			throw e;
		}
		catch (final Exception e)
		{
			// Other failures give empty bytes, which readMemoryRange takes as a failed chunk
			result.bytes = new byte[0];
		}

		return result;
	} //readMemoryChunk

	//--------------------------------------------------------------------------
	// Method: readMemoryRange
	//--------------------------------------------------------------------------
    /**
     * Read a range of memory at an Address into an internal buffer. 
     * Chunks in the range will be split into appropriate length chunks via
     * the readMemoryChunk function. If any chunks are invalid and
     * fillFailedChunks is set, zero's will be substituted for the chunk.
     * Invalidity of memory will be indicated by flags returned as a part of
     * the FlaggedBytes.
     * @param address
     * @param length
     * @param fillFailedChunks when true, failed chunks are filled with 0 values
     * @exception CDIException
     * @return FlaggedBytes object; empty if a chunk failed and fillFailedChunks is false
     */
	protected FlaggedBytes readMemoryRange(final IAddress address, final int length, 
			final boolean fillFailedChunks)
			throws CDIException
	{
		final FlaggedBytes destBuffer = new FlaggedBytes();  // holds the read values
		destBuffer.bytes = new byte[length];
		int chunkOffset = 0;

		// The first chunk is the whole range or 65536 bytes, whichever is smaller.
		int readSize = length < MAXIMUM_READ_SIZE ? length : MAXIMUM_READ_SIZE;

		do
		{
			// The address advances in address units, so the byte offset is divided by the word
			// size.
			final FlaggedBytes chunk = 
                readMemoryChunk(address.add(chunkOffset / m_wordSize), readSize);
			// A zero-length chunk counts as failed; a zero total length also lands here on the
			// first pass.
			if(chunk.bytes.length == 0)
			{
				// failed to read chunk

				if(!fillFailedChunks)
				{
					// return an empty object
					return new FlaggedBytes();
				}

				// set new bytes array to zeros
				chunk.bytes = new byte[readSize];
			}

			System.arraycopy(chunk.bytes, 0, destBuffer.bytes, chunkOffset, chunk.bytes.length);
			// Each pass overwrites the flags, so the result carries the flag ranges of the last
			// chunk read.
			destBuffer.flags = chunk.flags;

			chunkOffset += chunk.bytes.length;

			// Shrinks the final read to what remains: 150000 bytes are read as 65536, 65536 and
			// 18928.
			if(chunkOffset + chunk.bytes.length > length)
			{
				readSize = length - chunkOffset;
			}
		} while (chunkOffset < length);

		assert (chunkOffset == length);
		assert (length == destBuffer.bytes.length);

		return destBuffer;
	} //readMemoryRange

	//--------------------------------------------------------------------------
	// Method: refreshCache
	//--------------------------------------------------------------------------
    /**
     * Refresh this memory block's internal cache. The offset is in the space
     * of this memory block, and does not take word sizes into consideration. 
     * This method updates all blocks (if the cache is not empty) through the
     * Memory Manager class when values have changed.
     * Note: If memory cannot be fully read, a CDIException is thrown.
     * @param offset 0 based offset in this memory block's original range
     * @param length
     * @exception CDIException
     */
	public void refreshCache(int offset, final int length) throws CDIException
	{
		final Target target = (Target) getTarget();

		// The offset counts address units here, while the cache index below is offset times word
		// size; offset 2 with word size 4 starts at cache byte 8.
		final IAddress startAddress = m_address.add(offset);
		// NOTE: read memory in reduced chunks
		final FlaggedBytes destBuffer = readMemoryRange(startAddress, length, false);

		// An empty buffer means a chunk failed, and a zero-length request also ends up here.
		if ((destBuffer == null) ||
			(destBuffer.bytes.length == 0) /* fail safe */)
		{
			// If we cannot read all of our requested memory, throw
			final Formatter formatter = new Formatter();
			formatter.format(CWMessages.ErrMemReadFailed, startAddress, length);
			throw new CDIException(formatter.toString());
		}

		assert (length == destBuffer.bytes.length);
		
		if (m_bytes.bytes != null)
		{
			// Determine which memory values have changed
			final List<BigInteger> list = new ArrayList<BigInteger>((int)(length / m_wordSize));

			// Compares word by word and records each changed word once, by its address: with word
			// size 2, a difference at byte 7 records the start address plus 3.
			for (int i = 0; i < length;)
			{
				for (int j = 0; j < m_wordSize; j++)
				{
					if (destBuffer.bytes[i+j] != m_bytes.bytes[offset * m_wordSize + i + j])
					{
						list.add(startAddress.add(i / m_wordSize).getValue());
						break;
					}
				}
				i += m_wordSize;
			}

			// Update the cache
			System.arraycopy(destBuffer.bytes, 0, m_bytes.bytes, offset * m_wordSize,
					destBuffer.bytes.length);
			m_bytes.flags = destBuffer.flags;

			// Other blocks are notified only when at least one word changed.
			if (list.size() > 0)
			{
				// Some memory values have changed - so notify update
				target.getMemoryManager().updateAllBlocks(target, m_numericMemorySpaceID, startAddress.getValue(),
						m_wordSize, destBuffer.bytes, list.toArray(new BigInteger[list.size()]));
			}
		}
		else
		{
			// Cache is non-existent in this block
			m_bytes.bytes = destBuffer.bytes;
			m_bytes.flags = destBuffer.flags;
			// On the first fill the block length becomes the number of bytes actually read.
			m_length = m_bytes.bytes.length;
		}

		// Reached only after a successful read, so a refresh that throws leaves the block marked
		// invalid. Only a refresh of the whole block clears the mark; after a partial one the rest
		// of the cache is still to be re-read.
		if (offset == 0 && length == m_length)
		{
			m_invalid = false;
		}
	} //refreshCache

	//--------------------------------------------------------------------------
	// Method: getFlags
	//--------------------------------------------------------------------------
	/**
	 * Returns 0 if the byte lies in a range flagged both valid and invalid,
	 * 1 if it lies in a range flagged valid, otherwise 2.
	 */
	public byte getFlags (final int byteOffset)
	{
		// Nothing cached, or no ranges reported, counts as not valid.
		if (m_bytes.flags == null || m_bytes.flags.isEmpty())
		{
			return 2;
		}

		// The offset is added to the start address as address units, the same way refreshCache
		// uses its offset.
		final long tempAddr = m_address.add(byteOffset).getValue().longValue();

		final List<FlaggedMemoryRange> flags = m_bytes.flags;

		for (final FlaggedMemoryRange flag : flags)
		{
			// Ranges are half-open, covering nAddress up to but not including nAddress + count.
			if ((tempAddr >= flag.address.nAddress) && (tempAddr < (flag.address.nAddress + flag.count)))
			{
				// we found it...
				if ((flag.flags & 3) == 3)
				{
					// valid and invalid bits both set
					return 0;
				}
				else if ((flag.flags & 1) != 0)
				{
					// valid
					return 1;
				}
			}
		}

		// not found in a valid range
		return 2;

	} //getFlags

    @Override
	public int getWordSize()
	{
		return m_wordSize;
	} //getWordSize

    public int getNumericMemorySpaceID() 
    {
		return m_numericMemorySpaceID;
	} // getNumericMemorySpaceID

    @Override
	public boolean overlapsMemSpace(final int nMemSpaceID) 
    {
		// Any target that is not a Target yields false.
		if (m_target instanceof Target)	// otherwise something's wrong:
			return ((Target)m_target).areMemSpacesOverlapped(m_numericMemorySpaceID, nMemSpaceID);
		return false;
	} // overlapsMemSpace

	//--------------------------------------------------------------------------
	// Method: markInvalid
	/**
     * Mark this memory space invalid. The next time its contents owner
     * attempts to get this memory from the cache, it will be forced to read it
     * from the target.
     */
	//--------------------------------------------------------------------------
	public void markInvalid()
	{
		// getCachedBytes still returns the old bytes after this call; only getBytes rereads.
		m_invalid = true;
	} // markInvalid

	//--------------------------------------------------------------------------
	// Method: containsAddresses
	/* Determines if any of the addresses falls within this memory block */ 
	//--------------------------------------------------------------------------
	public boolean containsAddresses(final BigInteger[] addresses) 
	{
		final BigInteger start = getStartAddress();
		// The end is exclusive and counted in address units: start 0x1000 with 64 bytes of word
		// size 4 gives end 0x1010. An empty array gives false.
		final BigInteger end = start.add(BigInteger.valueOf(getLength()/getWordSize()));
		for (final BigInteger address : addresses) {
			if (start.compareTo(address) <= 0 && end.compareTo(address) > 0) {
				return true;
			}
		}
		return false;
    } //containsAddresses

	//--------------------------------------------------------------------------
	// Method: getRange
    /**
     * Gets a range representing the addresses covered by this MemoryBlock.
     */
	//--------------------------------------------------------------------------
	public CWBigIntUtils.Range getRange() 
	{
		// The range size is the unit count, not the byte count.
		return new CWBigIntUtils.Range(getStartAddress(), getLength()/getWordSize());		
	} //getRange
}
