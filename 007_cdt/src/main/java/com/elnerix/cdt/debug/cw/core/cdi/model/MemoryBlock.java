package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.omg.CORBA.SystemException;

/**
 * Extends the Common Debug Interface (CDI) memory block object with a Code Warrior specific implementation.
 * 
 */
public class MemoryBlock extends CObject implements ICDIMemoryBlock {

	// Largest number of bytes requested from the target in a single read
	private final static int MAXIMUM_READ_SIZE = 64*1024;
	
	private IAddress m_address;	 		// Start address
	private int m_length;		// Total bytes in memory block = Number of words x Size of Word
	private int m_wordSize;		// Size of word in bytes
	private int m_units;		// Number of words
	private boolean m_frozen;	// Frozen state of the block
	private int m_numericMemorySpaceID;
	private byte[] m_bytes;		// Cached copy of the memory from the target 
	private boolean m_invalid;
	/**
	 * Constructor.
	 * 
	 * @param target
	 *            The target providing this memory block.
	 * @param address
	 *            The start address of the block.
	 * @param units
	 *            The number of words in the block.
	 */
	public MemoryBlock( ICDITarget target, IAddress address, int units ) {
		super( target );

		m_address = address;
		m_units = units; // number of words
		
		// Cache things
		m_numericMemorySpaceID = AddressUtils.getMemorySpace(m_address);
		// The target must be a Target; any other type fails here.
		Target targ = (Target)getTarget(); 		
		m_wordSize = targ.getAddressableSize(m_numericMemorySpaceID);
		// Length is in bytes while units are in words: 16 words of 2 bytes each give 32 bytes.
		m_length = m_units * m_wordSize;
		assert(m_length >= 0);
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getStartAddress()
	 */
	@Override
	public BigInteger getStartAddress() {
		return m_address.getValue();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getLength()
	 */
	@Override
	public long getLength() {
		return m_length;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#getBytes()
	 */
	public byte[] getBytes() throws CDIException {
		// Trigger read from target if elements of the target memory to be viewed have not been read yet
		if ( m_bytes == null || m_invalid) {
			// The cache array itself is returned, so changes to it alter the cache.
			refresh();
		}		
		return m_bytes;
	}
	
	public byte[] getCachedBytes() {
		return m_bytes;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock#setValue(long, byte[])
	 */
	public void setValue(long offset, byte[] bytes) throws CDIException {
		// A negative access size makes the write derive it from the data length.
		setValue( offset, -1, bytes );
	}

	/**
	 * Attempts to set the values of the target memory through the CodeWarrior
	 * back end.  If there is a problem with this operation an exception is
	 * thrown.  If the IO operation was successful, the local byte array is
	 * modified.
	 * @param offset The word offset relative to the start of the memory block
	 * 		where the data should be written to.
	 * @param accessSize The access size of the write; derived from the data
	 * 		length if not positive.
	 * @param bytes The data to set into the blocks memory at the given offset.
	 */
	public void setValue( long offset, int accessSize, byte[] bytes ) throws CDIException {
		// Nothing to write
		if ( bytes.length <= 0 ) {
			// With assertions off, an empty write returns without contacting the target.
			assert(false);
			return;
		}
		
		// Not allowed to just change entire block size!
		if ( (offset*m_wordSize) + bytes.length > m_length ) {
			throw new CDIException( CWMessages.ErrBlockWriteOutOfIndex ); 
		}
		
		try {
			// Trigger refresh?
			if ( m_bytes == null ) {
				// The cache must exist before the write. Otherwise refreshCache would store only
				// the written range as the whole cache and shrink m_length to it.
				refresh();
			}
			
			// Get the CodeWarrior Process object 
			Target target = (Target)getTarget(); 
		    cwdbg.Process cwProcess = target.getCwdbgProcess();

		    // Create the target start address of the write
		    IAddress tempAddr = m_address.add(offset); 

			// Do the write
			if ( accessSize <= 0 ) {
				// The access size is taken from the data length alone. Six bytes are written with
				// access size 2.
				if ( (bytes.length % 4) == 0 ) {
					accessSize = 4;
				} else if ( (bytes.length % 2) == 0 ) {
					accessSize = 2;
				} else {
					accessSize = 1;
				}
			}
			DebugError err = cwProcess.WriteMemory( 
					AddressUtils.getCorbaAddr( tempAddr ), 
					accessSize, 
					bytes );
			
			if ( err != null ) {
				// The back-end error object is released before the exception replaces it.
				err.Release();
				throw new CDIException( CWMessages.ErrUnableToWriteMemory ); 
			}
			
			// Re-read the written range and notify other blocks of the memory change
			refreshCache( (int)offset, bytes.length );

		} catch ( SystemException se ) {
			SystemExceptionUtils.packageToCDIException( se, this );
		}
	}

	public boolean isFrozen() {
		return m_frozen;
	}

	public void setFrozen( boolean frozen ) {
		m_frozen = frozen;
	}

	/**
	 * Retrieves all of the data in the range from the target and stores it
	 * locally.  It is recommended not to call this method too much as it is
	 * computationally expensive.
	 */
	public void refresh() throws CDIException {
		try {
			refreshCache( 0, m_length );
		} catch ( SystemException se ) {
			SystemExceptionUtils.packageToCDIException( se, this );
		}
	}

	/**
	 * Gets part of the memory available to the MemoryBlock.
	 * @param address start of bytes to read
	 * @param length number of bytes to read
	 * @return bytes read
	 * @throws CDIException
	 */
	protected byte[] readMemoryChunk(IAddress address, int length) throws CDIException 
	{
		Target target = (Target) getTarget();
		cwdbg.Process cwProcess = target.getCheckedCwProcess(); 		
		ByteSequenceHolder data = new ByteSequenceHolder();
		byte[] result=new byte[length];
		try 
		{
			int addressAccessSize;
			// The best access size is as big as possible, but it cannot be bigger than
			// the one supported by the length and address alignment.
			// 
			// For example, in case of aligned even-length buffer, we can use two-byte access.
			if (address.getValue().longValue() % 4 == 0 )
				// Address is multiple of 4
				addressAccessSize = 4;
			else if (address.getValue().longValue() % 2 == 0)
				addressAccessSize = 2;
			else
				addressAccessSize = 1;
				
			int lengthAccessSize;
			// Along with address alignment, access size cannot be bigger than the number of bytes
			if (length % 4 == 0)
				lengthAccessSize = 4;
			else if (length % 2 == 0)
				lengthAccessSize = 2;
			else
				lengthAccessSize = 1;
			
			// The access size is the smaller of the two alignments. Address 0x1002 with length 8
			// reads with access size 2.
			DebugError err = cwProcess.ReadMemory(
					AddressUtils.getCorbaAddr( address ), 
					Math.min(addressAccessSize, lengthAccessSize), 
					length, 
					data);
			if (err == null) {
				// The copy assumes the target returned exactly the requested byte count.
				assert(length == data.value.length);
				System.arraycopy(data.value, 0, result, 0, data.value.length);
			} else
				DebugErrorUtils.handleDebugError(err);
		} catch (CDIException e) {
			// Only CDIExceptions reach the caller. Any other exception gives an empty array, which
			// readMemoryRange takes as a failed chunk.
			throw e;
		}
		catch (Exception e) {
			result = new byte[0];
		}
		return result;
	}

	/**
	 * Gets a range of memory, reading it in chunks of at most
	 * MAXIMUM_READ_SIZE bytes.
	 * @param address start of bytes to read
	 * @param length number of bytes to read
	 * @param fillFailedChunks, if true, memory chunks failed are
	 *  not read are filled with zeros, and returned size is the requested
	 *  'length'. If false, method returns empty result in those cases.
	 * @return bytes read
	 * @throws CDIException
	 */
	protected byte[] readMemoryRange(IAddress address, int length, boolean fillFailedChunks) throws CDIException {
		// A zero length gives a zero readSize and an empty chunk. Without filling, the result is
		// empty, which refreshCache reports as a read failure.
		byte[] destBuffer = new byte[length];
		
		int chunkOffset = 0;
		int readSize = length < MAXIMUM_READ_SIZE ? length : MAXIMUM_READ_SIZE;

		do {
			// Addresses advance in words but chunkOffset counts bytes. With 2-byte words, a byte
			// offset of 65536 moves the address by 32768 words.
			byte[] chunk = readMemoryChunk(address.add(chunkOffset/m_wordSize), readSize);
			if (chunk.length == 0) {
				if (!fillFailedChunks)
					return new byte[0];
				
				// Failed chunk is filled with zeros
				chunk = new byte[readSize]; 
			}
			
			System.arraycopy(chunk, 0, destBuffer, chunkOffset, chunk.length);  
			// The next read shrinks only when a full-size read would pass the end. For 150000
			// bytes, the reads are 65536, 65536 and 18928.
			chunkOffset += chunk.length;
			// Shrink the last read to the remaining bytes
			if (chunkOffset + chunk.length > length)
				readSize = length - chunkOffset;
		} while(chunkOffset < length);

		assert(chunkOffset == length);
		assert(length == destBuffer.length);
		return destBuffer;
	}
	
	/**
	 * Refreshes the data cache for this memory block.
	 * @param offset number of words from start of memory block
	 * @param length number of bytes to refresh
	 * @throws CDIException 
	 */
	public void refreshCache( int offset, int length ) throws CDIException {
		
		// Get the CodeWarrior Process object 
		Target target = (Target)getTarget(); 

		// Work out start address in words
		IAddress startAddress = m_address.add(offset);

		// Read memory into temp buffer
		byte[] destBuffer = readMemoryRange(startAddress, length, false);
		if (destBuffer.length == 0) {
			Formatter formatter = new Formatter();
			formatter.format(CWMessages.ErrMemReadFailed, startAddress, length);
			throw new CDIException(formatter.toString());
		}
		
		assert( length == destBuffer.length );
		if ( m_bytes != null) {
			// Notify other blocks of any changes
			List<BigInteger> list = new ArrayList<BigInteger>(length/m_wordSize);
			for (int i = 0; i < length; i += m_wordSize) {
				for (int j = 0; j < m_wordSize; ++j) {
					// offset is in words, so it is scaled to a byte index into the cache. Offset 3
					// with 2-byte words starts at byte 6.
					if (destBuffer[i+j] != m_bytes[(offset*m_wordSize) + i + j]) {
						// Each changed word is listed once; the first differing byte is enough.
						list.add(startAddress.add(i/m_wordSize).getValue());
						break;
					}
				}
			}
			// Now copy the new bytes into local cache
			System.arraycopy( destBuffer, 0, m_bytes, (offset*m_wordSize), destBuffer.length );
			if ( list.size() > 0 ) {
				// Other blocks are told only when at least one word changed.
				target.getMemoryManager().updateAllBlocks( target, m_numericMemorySpaceID, startAddress.getValue(), m_wordSize, destBuffer, list.toArray(new BigInteger[list.size()]) );
			}
		} else {
		// First read fills the cache
			m_bytes = destBuffer;
			// On the first fill, the block length follows the bytes actually read.
			m_length = m_bytes.length;
		}
		
		// Only a refresh of the whole block clears the stale flag; after a partial one the rest of
		// the cache is still to be re-read.
		if ( offset == 0 && length == m_length ) {
			m_invalid = false;
		}
	}

	/**
	 * Do not use!
	 */
	public byte getFlags( int offset ) { 
		// Flags are not read from the target; a fixed value is returned.
		return 2; 
	}

	public int getWordSize() {
		return m_wordSize;
	}


	/**
	 * Gets the memory space id that was assigned to this block when created.
	 * @return the memory space ID
	 */
	public int getNumericMemorySpaceID() {
		return m_numericMemorySpaceID;
	}


	/**
	 * Checks whether the given memory space overlaps the memory space of this block.
	 * @param memSpaceID the memory space ID to check
	 * @return true if the memory spaces overlap
	 */
	public boolean overlapsMemSpace(int memSpaceID) {
		if (m_target instanceof Target ) {
			return ((Target)m_target).areMemSpacesOverlapped(m_numericMemorySpaceID, memSpaceID);
		}
		// Targets of other types never report overlapping spaces.
		return false;
	}


	/**
	 * Marks the cached bytes as stale so the next getBytes() re-reads them.
	 */
	public void markInvalid() {
		m_invalid = true;
	}

}
