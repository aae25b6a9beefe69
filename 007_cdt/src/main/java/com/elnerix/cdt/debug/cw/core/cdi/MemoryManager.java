package com.elnerix.cdt.debug.cw.core.cdi;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.model.MemoryBlock;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.cdt.debug.cw.core.utils.CWBigIntUtils;

import cwdbg.DebugError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.omg.CORBA.SystemException;

/**
 * The memory blocks of a session (the memory views' renderings of its targets). A block that reads
 * changed words tells the others through updateAllBlocks, so every view of the same memory shows
 * the new values; writes outside a block go through setMemory.
 */
public class MemoryManager extends Manager
{
	private final List<MemoryBlock> m_blocks = new ArrayList<MemoryBlock>();

	public MemoryManager( Session session )
	{
		super( session, false );
	}

	/**
	 * Creates a block of units words at the address of the target and reads it.
	 *
	 * @param address an address expression the target's address factory parses ("0x1000")
	 */
	public ICDIMemoryBlock createMemoryBlock( Target target, String address, int units ) throws CDIException
	{
		IAddress start;
		try
		{
			start = target.getAddressFactory().createAddress( address.trim() );
		}
		catch ( NumberFormatException e )
		{
			throw new CDIException( e.getMessage() );
		}
		MemoryBlock block = new MemoryBlock( target, start, units );
		block.refresh();
		synchronized ( m_blocks )
		{
			m_blocks.add( block );
		}
		return block;
	}

	/**
	 * Forgets the blocks (the views closed them).
	 */
	public void removeBlocks( ICDIMemoryBlock[] blocks )
	{
		synchronized ( m_blocks )
		{
			for ( ICDIMemoryBlock b : blocks )
			{
				m_blocks.remove( b );
			}
		}
	}

	/**
	 * Forgets every block of the target (it terminated).
	 */
	public void removeBlocks( ICDITarget target )
	{
		synchronized ( m_blocks )
		{
			m_blocks.removeIf( b -> b.getTarget() == target );
		}
	}

	/**
	 * All blocks of the session.
	 */
	public ICDIMemoryBlock[] getMemoryBlocks()
	{
		synchronized ( m_blocks )
		{
			return m_blocks.toArray( new ICDIMemoryBlock[m_blocks.size()] );
		}
	}

	/**
	 * The blocks of one target.
	 */
	public ICDIMemoryBlock[] getMemoryBlocks( ICDITarget target )
	{
		List<ICDIMemoryBlock> result = new ArrayList<ICDIMemoryBlock>();
		synchronized ( m_blocks )
		{
			for ( MemoryBlock b : m_blocks )
			{
				if ( b.getTarget() == target )
				{
					result.add( b );
				}
			}
		}
		return result.toArray( new ICDIMemoryBlock[result.size()] );
	}

	/**
	 * Reads every block of the session that is not frozen again.
	 */
	@Override
	public void update() throws CDIException
	{
		for ( ICDIMemoryBlock b : getMemoryBlocks() )
		{
			MemoryBlock block = (MemoryBlock)b;
			if ( !block.isFrozen() && !block.getTarget().isTerminated() )
			{
				block.refresh();
			}
		}
	}

	/**
	 * Another block of the target read new data: the blocks of the same target and memory space
	 * that overlap it take the bytes into their caches, and one MemoryChangedEvent per block tells
	 * the views which words changed.
	 *
	 * @param start address of data[0] in words
	 * @param wordSize bytes per word of the memory space
	 * @param changedAddrs the word addresses whose value changed
	 */
	public void updateAllBlocks( Target target, int memSpace, BigInteger start, int wordSize, byte[] data, BigInteger[] changedAddrs )
	{
		BigInteger end = start.add( BigInteger.valueOf( data.length / Math.max( wordSize, 1 ) ) ); // exclusive, in words
		boolean fired = false;
		for ( ICDIMemoryBlock b : getMemoryBlocks( target ) )
		{
			MemoryBlock block = (MemoryBlock)b;
			if ( block.getNumericMemorySpaceID() != memSpace )
			{
				continue;
			}
			BigInteger blockStart = block.getStartAddress();
			BigInteger blockEnd = blockStart.add( BigInteger.valueOf( block.getLength() / Math.max( block.getWordSize(), 1 ) ) );
			if ( !CWBigIntUtils.overlaps( start, end, blockStart, blockEnd ) )
			{
				continue;
			}
			byte[] cached = block.getCachedBytes();
			if ( cached != null && block.getWordSize() == wordSize )
			{
				// copy the overlapping words into the block's cache
				BigInteger from = start.max( blockStart );
				BigInteger to = end.min( blockEnd );
				int srcOffset = from.subtract( start ).intValue() * wordSize;
				int dstOffset = from.subtract( blockStart ).intValue() * wordSize;
				int length = to.subtract( from ).intValue() * wordSize;
				if ( length > 0 && dstOffset + length <= cached.length && srcOffset + length <= data.length )
				{
					System.arraycopy( data, srcOffset, cached, dstOffset, length );
				}
			}
			else
			{
				block.markInvalid();
			}
			List<BigInteger> inBlock = new ArrayList<BigInteger>();
			for ( BigInteger a : changedAddrs )
			{
				if ( a.compareTo( blockStart ) >= 0 && a.compareTo( blockEnd ) < 0 )
				{
					inBlock.add( a );
				}
			}
			if ( !inBlock.isEmpty() )
			{
				m_session.fireMemoryChangedEvent( block, inBlock.toArray( new BigInteger[inBlock.size()] ) );
				fired = true;
			}
		}
		if ( !fired && changedAddrs.length > 0 )
		{
			target.fireMemoryChangedEvents( memSpace, changedAddrs );
		}
	}

	/**
	 * Writes bytes to the target's memory, then reads the blocks showing them again.
	 *
	 * @param memSpace name of the memory space, null or "" for the default one
	 * @param address byte address
	 * @param accessSize bytes per access; 0 or less picks it from the data length
	 */
	public void setMemory( ICDITarget cdiTarget, String memSpace, BigInteger address, int accessSize, byte[] data ) throws CDIException
	{
		if ( data == null || data.length == 0 )
		{
			return;
		}
		Target target = (Target)cdiTarget;
		int memSpaceID = ( memSpace == null || memSpace.length() == 0 ) ? 0 : target.memSpaceNameToNumericID( memSpace );
		if ( accessSize <= 0 )
		{
			accessSize = ( data.length % 4 ) == 0 ? 4 : ( data.length % 2 ) == 0 ? 2 : 1;
		}
		cwdbg.Process cwProcess = target.getCheckedCwProcess();
		try
		{
			DebugError err = cwProcess.WriteMemory( AddressUtils.getCorbaAddr( address, memSpaceID ), accessSize, data );
			if ( err != null )
			{
				err.Release();
				throw new CDIException( CWMessages.ErrUnableToWriteMemory );
			}
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, target );
		}
		// Views of the written memory read it again.
		BigInteger end = address.add( BigInteger.valueOf( data.length ) );
		for ( ICDIMemoryBlock b : getMemoryBlocks( target ) )
		{
			MemoryBlock block = (MemoryBlock)b;
			if ( block.getNumericMemorySpaceID() != memSpaceID && !block.overlapsMemSpace( memSpaceID ) )
			{
				continue;
			}
			BigInteger blockStart = block.getStartAddress();
			BigInteger blockEnd = blockStart.add( BigInteger.valueOf( block.getLength() ) );
			if ( CWBigIntUtils.overlaps( address, end, blockStart, blockEnd ) )
			{
				try
				{
					block.refresh();
				}
				catch ( CDIException e )
				{
					CWExceptionLogger.log( e );
				}
			}
		}
		target.uncacheVariableValuesInMemoryRange( AddressUtils.getAddress( address, memSpaceID, target ), data.length );
	}
}
