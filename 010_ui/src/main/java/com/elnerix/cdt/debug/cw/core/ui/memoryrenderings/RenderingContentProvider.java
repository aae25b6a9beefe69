package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.internal.core.model.CMemoryBlockExtension;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base class for a rendering content provider.  Subclasses override the
 * read and re-render mechanisms if necessary for the content they provide.
 */
public abstract class RenderingContentProvider implements IStructuredContentProvider {

	/**
	 * The block size to read when requesting new memory.
	 */
	protected long fReadBlockSize;
	/**
	 * The half block size (fReadBlockSize / 2), computed for efficiency.
	 */
	protected long fHalfBlockSize; 

	/**
	 * The incremental block size that is read up and down in the set.
	 */
	protected long fIncrement;
	
	/**
	 * The address at the top of the rendering.
	 */
	protected BigInteger fTopAddress;
	/**
	 * The address at the bottom of the rendering.
	 */
	protected BigInteger fBottomAddress;
	
	/**
	 * The CDI target.
	 */
	protected Target fTarget;
	/**
	 * The memory block model.
	 */
	protected IMemoryBlockExtension fMemBlock; 
	
	/**
	 * The current base address we are disassembling.
	 */
	private BigInteger fBaseAddress;

	/**
	 * Returns the index into the content provider for the given address.  The
	 * provider does not need to have that address in range (if beyond either end) -
	 * it may return a lower or higher index to the index is within the bounds of the
	 * provider.
	 *  
	 * @param address an address to return the table index for
	 * @return the index for the given address 
	 */
	public abstract int getIndexForAddress(BigInteger address);
	
	/**
	 * Returns the address for this record, or null if there isn't a valid address
	 * for this row.  An example of where this might return null is a line of
	 * mixed source that doesn't actually have any address associated with it.
	 * 
	 * @param lastRecord the record to return the associated address for
	 * @return the address associated with the record, or null if none
	 */
	public abstract BigInteger getAddressForRecordAfter(Object lastRecord);
	
	/**
	 * Returns the address for the element provided by the viewer, or null
	 * if there is no address for that element.
	 * 
	 * @param element an element provided by the viewer
	 * @return the address for the given viewer element, or null if none
	 */
	public abstract BigInteger getAddressForRecord(Object element);
	
	/**
	 * Retrieves a correct latest set of instructions based on the current
	 * address range in the memory block extension.
	 */
	protected abstract void doRetrieveInstructions(String memorySpaceId);
	
	/**
	 * Initializes the content provider properly.
	 */
	protected void initialize(BigInteger baseAddress) {
		// Only initialize if we haven't already been initialized
		if (fTopAddress == null || fBottomAddress == null || fBaseAddress == null) {
			// Top and bottom start at zero so isAddressInContentRange never sees null. With both
			// at zero no address passes its check, so resetToAddress always builds a fresh window
			// here.
			fTopAddress = BigInteger.ZERO;
			fBottomAddress = BigInteger.ZERO;
			fBaseAddress = baseAddress;
			// A negative base address skips the reset and leaves top and bottom at zero.
			if (fBaseAddress.compareTo(BigInteger.ZERO) >= 0) {
				resetToAddress(fBaseAddress);
			}
		}
	}

	/**
	 * Initializes the essential context of the content provider.
	 * 
	 * @param memBlock the memory block associated with the viewer
	 */
	public void initContext(IMemoryBlockExtension memBlock) {
		fMemBlock = memBlock;

		if (memBlock != null) {
			IDebugTarget target = fMemBlock.getDebugTarget();
			if (target != null) {
				// The cast requires the adapter to return a Target or null.
				fTarget = (Target)((IAdaptable)target).getAdapter(ICDITarget.class); 
			}
		}
	}
	
	/**
	 * @return true only if the memory block's model has loaded content at least once
	 */
	public boolean contentLoaded() {
		return fLoaded;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * Sets the size to read when requesting more memory.  This must be set before the
	 * model is retrieved for the initial block. 
	 * 
	 * @param readBlockSize the size to read when requesting more memory
	 */
	public void setReadBlockSize(long readBlockSize) {
		fReadBlockSize = readBlockSize;
	}
	
	/**
	 * Determines if the specified address is within the viewer's range.
	 * @param address an address to check for
	 * @return true if it is within context
	 */
	public boolean isAddressInContentRange(BigInteger address) {
		// Check to make sure the address is inside the disassembly range
		// (above the top address, up to and including the bottom address)
		if (address.compareTo(fTopAddress) > 0 &&
			address.compareTo(fBottomAddress) <= 0) {
			return true;
		}

		return false;
	}
	
	/**
	 * Sets the new address to disassemble such that there are instructions on
	 * both ends of this address.  Returns whether the viewer's content changed.
	 * If the address is within the current range (between top and bottom whites)
	 * then this address will not be re-read and is just set within the viewer. 
	 * @param address the new address to disassemble
	 * @return if this provider needs to refresh
	 */
	public boolean resetToAddress(BigInteger address) {
		// Returning false tells the caller that no refresh is needed.
		if (address == null || address.compareTo(BigInteger.ZERO) < 0) {
			CWExceptionLogger.logAssert(false, "Reset rendering to invalid address"); //$NON-NLS-1$
			return false;
		}
		
		// Check to see if we're out of the range because we've got more context than just the
		// current range.  This allows us to show a smaller range of instructions as we step
		// without reading more information each time.
		if (isAddressInContentRange(address)) {
			// The address is already inside the window, so nothing is re-read and no refresh is
			// needed.
			return false;
		}

		// Half of the instructions will be located above this instruction, the other half
		// will be below
		fTopAddress = address.compareTo(BigInteger.valueOf(fHalfBlockSize)) >= 0 ?
				address.subtract(BigInteger.valueOf(fHalfBlockSize)) : BigInteger.ZERO;
		
		// -1 because the SIZE includes this address
		fBottomAddress = getEndAddress().compareTo(address.add(BigInteger.valueOf(fHalfBlockSize - 1))) < 0 ?
				getEndAddress() : address.add(BigInteger.valueOf(fHalfBlockSize - 1));
		
		return true;
	}

	/**
	 * @return the address of the instruction raising the dialog and this viewer's
	 * 	    input to be created
	 */
	public BigInteger getBaseAddress() {
		return fBaseAddress;
	}

	/**
	 * Loads the page rendering (add a new block of sources).  Specify true to
	 * create a page at the bottom of the rendering (increasing addresses) and 
	 * false to load one above the top.
	 * 
	 * @param bottom true to load instructions at the bottom of the current
	 * 				 range, false to load instructions at the top (lower
	 * 				 addresses) 
	 */
	public void loadPage(boolean bottom) {
		BigInteger bottomAddr = fBottomAddress;
		BigInteger topAddr = fTopAddress;

		// Paging down shifts both ends by fIncrement. Once the bottom reaches the end address, the
		// top is pinned so the window spans exactly fReadBlockSize addresses. For example, with
		// end 0xFFFF and fReadBlockSize 0x100, the top becomes 0xFF00.
		if (bottom) {
			bottomAddr = bottomAddr.add(BigInteger.valueOf(fIncrement));
			if (bottomAddr.compareTo(getEndAddress()) > 0) {
				bottomAddr = getEndAddress();
			}

			if (bottomAddr.compareTo(getEndAddress()) == 0) {
				topAddr = bottomAddr.subtract(BigInteger.valueOf(fReadBlockSize - 1));
			}
			else {
				topAddr = topAddr.add(BigInteger.valueOf(fIncrement));
			}
		}
		else {
			// Paging up mirrors this. When the top clamps to zero, the bottom becomes
			// fReadBlockSize - 1, so a block of 0x100 ends at 0xFF.
			topAddr = topAddr.subtract(BigInteger.valueOf(fIncrement));
			if (topAddr.compareTo(BigInteger.ZERO) < 0) {
				topAddr = BigInteger.ZERO;
			}
			
			if (topAddr.compareTo(BigInteger.ZERO) == 0) {
				bottomAddr = BigInteger.valueOf(fReadBlockSize - 1);
			}
			else {
				bottomAddr = bottomAddr.subtract(BigInteger.valueOf(fIncrement));
			}
		}

		// Both fields are assigned only after both new values are computed, so the bounds are
		// never read half updated.
		fBottomAddress = bottomAddr;
		fTopAddress = topAddr;
	}

	/**
	 * Determines if the specified address is before (lower than) the top address.
	 * @param address the address to be found
	 * @return true if it's can be found before the top address
	 */
	public boolean isAddressBeforeTop(BigInteger address) {
		if (address.compareTo(fTopAddress) < 0) {
			return true;
		}
		else {
			return false;
		}
	}
	

	/**
	 * Determines if the specified address is after (higher than) the bottom address.
	 * @param address the address to be found
	 * @return true if it's can be found after the bottom address
	 */
	public boolean isAddressAfterBottom(BigInteger address) {
		if (address.compareTo(fBottomAddress) > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Retrieves all of the applicable content for this provider.
	 */
	public void retrieveContent() {
		// fMemBlock must be set first. Without a debug target nothing is retrieved and fLoaded
		// stays false.
		IDebugTarget target = fMemBlock.getDebugTarget();
		if (target != null) {
			fTarget = (Target)((IAdaptable)target).getAdapter(ICDITarget.class); 
			try {
				initialize(fMemBlock.getBigBaseAddress());
			} catch (DebugException e) {
				CWExceptionLogger.log(e);
			}
			// This runs even if reading the base address failed and was only logged, and fLoaded
			// is still set. The cast requires the block to be a CMemoryBlockExtension.
			doRetrieveInstructions(((CMemoryBlockExtension)fMemBlock).getMemorySpaceID());
			fLoaded = true;
		}
	}

	private boolean fLoaded;
	
	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer notReferenced, Object oldInput, Object newInput) {
		// This is a reference comparison. Passing the same input object again does not retrieve
		// content again.
		if (oldInput != newInput &&	newInput instanceof IMemoryBlockExtension) {
			fMemBlock = (IMemoryBlockExtension)newInput;
			fEndAddress = null;
			retrieveContent();
		}
	}
	
	private BigInteger fEndAddress;  
	public BigInteger getEndAddress() {
		// The end address is computed once and then kept until inputChanged replaces
		// fMemBlock.
		if (fEndAddress == null) {
		    // initialize the end address
		    try {
		    	BigInteger endAddress = fMemBlock.getMemoryBlockEndAddress();
				if (endAddress != null) {
					fEndAddress = endAddress;
				}
			} catch (DebugException e) {
				fEndAddress = null;
			}

			// if the end address is not available, it needs to be computed
			if (fEndAddress == null) {
				// Get the address size from the memory extension
				int addressSize;
				try {
					addressSize = fMemBlock.getAddressSize();
				} catch (DebugException e) {
					addressSize = 4;
				}
				// The highest address for the given byte width. For example, an address size of 4
				// gives 2^32 - 1 = 0xFFFFFFFF. A failed query also falls back to 4.
				fEndAddress = BigInteger.valueOf(2).pow(addressSize*8).subtract(BigInteger.ONE);
			}

			if (fEndAddress == null) {
				fEndAddress = BigInteger.valueOf(Integer.MAX_VALUE);
			}
		}
		return fEndAddress;
	}

	public boolean isValidAddress(BigInteger address) {
		return true;
	}

}
