package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IMemory;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.cdt.debug.internal.core.CMemoryBlockRetrievalExtension;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Memory utilities.
 */
public class Memory implements IMemory {
	
	/**
	 * Read {@code length} bytes from memory in the target represented by {@code context}, starting from the specified {@code address}.
	 * @param context Subject from where memory is to be read.
	 * @param address Memory address.
	 * @param length Number of bytes to read
	 * @return Byte array containing the read memory values
	 * @throws ScriptingException  ScriptingException is thrown whenever there is an error that is not related to the target's execution (e.g.: target is not an application in execution).
	 * There is no need to throw this error if the address does not belong to the target's memory address map. The read operation should just fail giving a message to inform that to the user.
	 */
	@Override
	public byte[] read(IContext context, String address, String memorySpaceID, int length) throws ScriptingException {
		long addr;
		IMemoryBlockRetrieval memRetrieval = null;
		IMemoryBlock memBlock;
		MemoryByte[] bytes = null;
		IMemoryBlockExtension memExt;
		
		try {
			if (context == null)
				throw new ScriptingException(Messages.getString("errContextNeeded")); //$NON-NLS-1$
			
			if (length <= 0)
				throw new ScriptingException(Messages.getString("errMemory1")); //$NON-NLS-1$

			MemAccess memAccess = getMemAccess(context);
			
			if (memAccess == null)
				throw new ScriptingException(Messages.getString("errMemoryContextSupport")); //$NON-NLS-1$
			
			memRetrieval = memAccess.memRetrieval;
			
			// On the extension path the address string goes to the debugger unparsed. Only the
			// plain path below requires a decimal or 0x-prefixed number.
			if (memRetrieval instanceof IMemoryBlockRetrievalExtension)
			{
				if (memorySpaceID == null) {
					memExt = ((IMemoryBlockRetrievalExtension)memRetrieval).getExtendedMemoryBlock(address, memAccess.selection);
				} else {
					// A memory space ID can only be honoured through the CDT retrieval extension.
					// Any other retrieval rejects it rather than silently ignoring it.
					if (memRetrieval instanceof CMemoryBlockRetrievalExtension) {
						memExt = ((CMemoryBlockRetrievalExtension)memRetrieval).getMemoryBlockWithMemorySpaceID(address, memorySpaceID, memAccess.selection);
					} else {
						throw new ScriptingException(Messages.getString("errMemorySpace"));
					}
				}
				assert memExt != null;
				
				int addrIncr = memExt.getAddressableSize();
				
				// Length must be a whole number of addressable units. For example, an addressable
				// size of 4 with length 6 is rejected before anything is read.
				if (length % addrIncr != 0)
					throw new ScriptingException(Messages.getString("errMemory15") + addrIncr + Messages.getString("errMemory22") + length + Messages.getString("errMemory17")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				
				// The extended block takes its size in addressable units, not bytes. With length 8
				// and an addressable size of 2, four units are requested starting at the block's
				// own base address.
				bytes = memExt.getBytesFromAddress(memExt.getBigBaseAddress(), length/addrIncr);
				
				// The result is sized from the bytes actually returned, not from the requested
				// length.
				byte[] result = new byte[bytes.length];
				
				for (int i=0; i<bytes.length; i++)
				{
				    result[i] =  bytes[i].getValue();
				}
				return result;
			}
			else
			{
			    try {
			        addr = getAddressFromExpression(address);
	        
			        memBlock = memRetrieval.getMemoryBlock(addr, length);
			        
			        return memBlock.getBytes();
      
			    } catch (NumberFormatException e) {
			        throw new ScriptingException(Messages.getString("errMemory31"), e); //$NON-NLS-1$
			    }
			}
		}
		// there was an error reading the memory
		catch(DebugException e)
		{
			// Context is non-null here, because a null context fails earlier with a
			// ScriptingException, which this handler does not catch.
			throw new ScriptingException(Messages.getString("errMemory33") + address + Messages.getString("errMemory34") + context.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * Write {@code data} to memory in the target represented by {@code context}, starting from the specified {@code address}.
	 * @param context Subject from where memory is to be read.
	 * @param address Memory address.
	 * @param length Number of bytes to write
    * @param offset Offset within the byte array containing data to be written to
	 * @param verify Specify if the memory write must be verified.
	 * @throws ScriptingException ScriptingException is thrown whenever there is an error that is not related to the target's execution (e.g.: target is not an application in execution).
	 * There is no need to throw this error if the address does not belong to the target's memory address map. The write operation should just fail throwing the corresponding error.
	 */
	@Override
	public void write(IContext context, String address, String memorySpaceID, byte[] data, int offset, int length, boolean verify) throws ScriptingException {
		long addr;
		IMemoryBlockRetrieval memRetrieval = null;
		IMemoryBlock memBlock;
		IMemoryBlockExtension memExt;
		
		try {
			if (context == null)
				throw new ScriptingException(Messages.getString("errContextNeeded")); //$NON-NLS-1$
			
			// The slice must lie inside data. With 10 bytes, offset 4 and length 6 pass, while
			// offset 4 and length 7 fail.
			if (length <= 0 || length > data.length || offset < 0 || offset >= data.length || offset + length > data.length)
				throw new ScriptingException(Messages.getString("errMemory11")); //$NON-NLS-1$

			MemAccess memAccess = getMemAccess(context);
			
			// The name is fetched before the null check because the error message for an
			// unsupported context needs it.
			String contextName = context.getName();

			if (memAccess == null)
				throw new ScriptingException(Messages.getString("errMemory12") + contextName + Messages.getString("errMemoryContextSupport")); //$NON-NLS-1$ //$NON-NLS-2$
			
			// After this, data holds exactly the length bytes to write. The verify step below
			// compares against this slice.
			if (offset > 0 || length < data.length)
				data = Arrays.copyOfRange(data, offset, offset + length);
			
			memRetrieval = memAccess.memRetrieval;
			
			if (memRetrieval instanceof IMemoryBlockRetrievalExtension)
			{
				if (memorySpaceID == null) {
					memExt = ((IMemoryBlockRetrievalExtension)memRetrieval).getExtendedMemoryBlock(address, memAccess.selection);
				} else {
					if (memRetrieval instanceof CMemoryBlockRetrievalExtension) {
						memExt = ((CMemoryBlockRetrievalExtension)memRetrieval).getMemoryBlockWithMemorySpaceID(address, memorySpaceID, memAccess.selection);
					} else {
						throw new ScriptingException(Messages.getString("errMemorySpace"));
					}
				}
				assert memExt != null;
				
				int addrIncr = memExt.getAddressableSize();
				
				if (length % addrIncr != 0)
					throw new ScriptingException(Messages.getString("errMemory15") + addrIncr + Messages.getString("errMemory16") + length + Messages.getString("errMemory17")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				
				// The extended block starts at the given address, so element 0 of data lands at
				// that address.
				memExt.setValue(0, data);
			}
			else
			{
			    try {
			        addr = getAddressFromExpression(address);
	        
			        memBlock = memRetrieval.getMemoryBlock(addr, length);
	
			        memBlock.setValue(0, data);
			    } catch (NumberFormatException e) {
			        throw new ScriptingException(Messages.getString("errMemory18") + contextName + Messages.getString("errMemory19"), e); //$NON-NLS-1$ //$NON-NLS-2$
			    }
			}
			
			if (verify) {
				// Verification reads back the same address, space and length. A mismatch throws
				// even though the write has already been made.
				byte[] bytesRead = read(context, address, memorySpaceID, length);
				if (!Arrays.equals(data, bytesRead))
					throw new ScriptingException(Messages.getString("errMemory20")); //$NON-NLS-1$
			}
		}
		// there was an error accessing the memory
		catch(DebugException e)
		{
			throw new ScriptingException(Messages.getString("errMemory21") + address + Messages.getString("errMemory22") + context.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * Fills memory in the target represented by {@code context}, starting from the specified {@code address}.
	 * @param context Subject from where memory is to be read.
	 * @param address Memory address.
	 * @param pattern Bytes to write to memory. If pattern is shorter than the number of bytes to be written with {@code count}, the pattern will be repeated until {@code count} bytes are written.
	 * @param count Number of bytes to write
	 * @param verify Specify if the memory write must be verified.
	 * @throws ScriptingException ScriptingException is thrown whenever there is an error that is not related to the target's execution (e.g.: target is not an application in execution).
	 * There is no need to throw this error if the address does not belong to the target's memory address map. The write operation should just fail throwing the corresponding error.
	 */
	@Override
	public void fill(IContext context, String address, String memorySpaceID, byte[] pattern, int count, boolean verify) throws ScriptingException {
		long addr;
		IMemoryBlockRetrieval memRetrieval = null;
		IMemoryBlock memBlock;
		IMemoryBlockExtension memExt;
		
		try {
			if (context == null)
				throw new ScriptingException(Messages.getString("errContextNeeded")); //$NON-NLS-1$
			
			if (count <= 0)
				throw new ScriptingException(Messages.getString("errMemory24")); //$NON-NLS-1$

			MemAccess memAccess = getMemAccess(context);
			
            if (memAccess == null)
                throw new ScriptingException(Messages.getString("errMemory25") + context.getName() + Messages.getString("errMemory26")); //$NON-NLS-1$ //$NON-NLS-2$ 
			
			byte[] data = new byte[count];
			
            int idx2 = 0;
            // The pattern is repeated whole, then its head fills the remainder. A 3-byte pattern
            // ABC with count 8 gives 2 full copies plus 2 bytes: ABCABCAB.
            int fullCopies = count / pattern.length;
            
            for (int i = 0; i < fullCopies; i++) {
                System.arraycopy(pattern, 0, data, idx2, pattern.length);
                idx2 += pattern.length;
            }
                
            int partialLength = count % pattern.length;
            if (partialLength > 0)
                System.arraycopy(pattern, 0, data, idx2, partialLength);
                
			memRetrieval = memAccess.memRetrieval;
			
			if (memRetrieval instanceof IMemoryBlockRetrievalExtension)
			{
				if (memorySpaceID == null) {
					memExt = ((IMemoryBlockRetrievalExtension)memRetrieval).getExtendedMemoryBlock(address, memAccess.selection);
				} else {
					if (memRetrieval instanceof CMemoryBlockRetrievalExtension) {
						memExt = ((CMemoryBlockRetrievalExtension)memRetrieval).getMemoryBlockWithMemorySpaceID(address, memorySpaceID, memAccess.selection);
					} else {
						throw new ScriptingException(Messages.getString("errMemorySpace"));
					}
				}
				
				assert memExt != null;
				
				int addrIncr = memExt.getAddressableSize();
				
				// Only count is checked against the addressable size. The pattern length itself
				// may be any size.
				if (count % addrIncr != 0)
					throw new ScriptingException(Messages.getString("errMemory15") + addrIncr + Messages.getString("errMemory29") + count + Messages.getString("errMemory17")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				
				memExt.setValue(0, data);
			}
			else
			{
			    try {
			        addr = getAddressFromExpression(address);
	        
			        memBlock = memRetrieval.getMemoryBlock(addr, count);
	        
			        memBlock.setValue(0, data);
			    } catch (NumberFormatException e) {
			        throw new ScriptingException(Messages.getString("errMemory31"), e); //$NON-NLS-1$
			    }
			}
			
			if (verify) {
				// Verification compares the whole filled range against the expanded buffer, not
				// against the pattern.
				byte[] bytesRead = read(context, address, memorySpaceID, count);
				if (!Arrays.equals(data, bytesRead))
					throw new ScriptingException(Messages.getString("errMemory32")); //$NON-NLS-1$
			}
		}
		// there was an error accessing the memory
		catch(DebugException e)
		{
			throw new ScriptingException(Messages.getString("errMemory33") + address + Messages.getString("errMemory34") + context.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * Parses a plain address for retrievals without the extension. "0x1F" gives 31 in radix 16,
	 * anything else is read as decimal. A non-numeric string throws NumberFormatException, which
	 * the callers turn into a ScriptingException.
	 */
	private long getAddressFromExpression(String expression) {
        int radix = 10;
			   
        if (expression.startsWith("0x") || expression.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
            radix = 16;
            expression = expression.substring(2);
        }
       
        return Long.valueOf(expression, radix);		
	}
	
    /**
     * Pairs the retrieval object with the element to pass as selection when asking it for a memory
     * block.
     */
    class MemAccess {
        IMemoryBlockRetrieval memRetrieval;
        Object selection;
    };
   
    /**
     * Resolves the context to a memory retrieval object. Returns null when the context is a
     * zombie, has no subject, or is a target with other than exactly one thread. Callers report
     * null as an unsupported context.
     */
    private MemAccess getMemAccess(IContext context) throws DebugException, ScriptingException 
    {
        // get the context
        Context ctxt = (Context) context;
        Object subject = null;
        IDebugTarget target;

        if (ctxt == null || ctxt.isZombie() || ( subject = ctxt.getSubject() ) == null)
            return null;
       
        target = null;
           
        if( subject instanceof IDebugTarget ) {
            target = (IDebugTarget) subject;
        }
       
        // If the launch yields no target, the subject stays the launch itself and is adapted
        // directly below.
        if ( subject instanceof ILaunch ) {
            target = ((ILaunch) subject).getDebugTarget();
        }

        // a target or launch is only usable through its single thread
        if (target != null) {
            IThread[] threads = target.getThreads();
           
            // With zero or several threads there is no single element to read through, so the
            // context is treated as unsupported.
            if (threads.length != 1)
                return null;
           
            // From here on the thread replaces the target or launch, both for adaptation and as
            // the selection.
            subject = threads[0];
        }
       
        Object memRetrieval = null;
       
        // The extension adapter is preferred because it allows expression addresses and memory
        // spaces. The plain retrieval is the second choice.
        if ( subject != null && subject instanceof IAdaptable ) {
            IAdaptable adaptable = (IAdaptable)subject;
            memRetrieval = 
                adaptable.getAdapter( IMemoryBlockRetrievalExtension.class );
           
            if( memRetrieval == null ) {
                memRetrieval = 
                    adaptable.getAdapter( IMemoryBlockRetrieval.class );
            }
        }
       
        /* Can't extract an memory block retrieval object from the selected subject, let's try with the
           debug target */
        if( memRetrieval == null && subject instanceof IDebugElement ) {
            // An IDebugTarget is itself an IMemoryBlockRetrieval, so the cast below holds for this
            // fallback.
            memRetrieval = ((IDebugElement)subject).getDebugTarget();
        }
       
        // This may still be null when the subject is neither adaptable to a retrieval nor a debug
        // element. In that case the context is treated as unsupported.
        if (memRetrieval == null)
            return null;
       
        MemAccess memAccess = new MemAccess();
        memAccess.memRetrieval = (IMemoryBlockRetrieval)memRetrieval;
        memAccess.selection =  subject;
               
        return memAccess;
       
    }
    
	/**
	 * Exports data from a memory address in the target represented by {@code context} to a file.
	 * @param context Subject from where memory is to be read.
	 * @param address Starting memory address.
	 * @param length Number of bytes to export.
	 * @param fileName Name that will identify the exported file.
	 * @param format The output format.
	 * @throws ScriptingException
	 */
	@Override
	public void exportData(IContext context, String address, String memorySpaceID, int length, String fileName, int format) throws ScriptingException {
		
		File file = new File(fileName);
		try {
			// The file is created before memory is read, so a failed read still leaves an empty
			// file behind. The finally block closes it in every case.
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				byte[] buf = read(context, address, memorySpaceID, length);
				out.write(buf);
				out.flush();
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
		    throw new ScriptingException("File could not be created", e); //$NON-NLS-1$
		} catch (IOException e) {
		    throw new ScriptingException("I/O Exception when exporting data to file", e); //$NON-NLS-1$
        }
	}

	/**
	 * Imports data to a memory address in the target represented by {@code context} from a file.
	 * @param context Subject where memory is to be written.
	 * @param address Starting memory address.
	 * @param length Number of bytes to import.
	 * @param fileName Name of the file to read from.
	 * @param format The input format.
	 * @throws ScriptingException
	 */
	@Override
	public void importData(IContext context, String address, String memorySpaceID, int length, String fileName, int format) throws ScriptingException {
		
		File file = new File(fileName);
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				byte[] buf = new byte[length];
				// A file holding fewer than length bytes is rejected before anything is written to
				// the target.
				int len = in.read(buf, 0, length);
				if (len != length)
					throw new ScriptingException("The requested number of bytes could not be read from the specified file"); //$NON-NLS-1$
				// Imported data is always written with verification, so the range is read back
				// afterwards.
				write(context, address, memorySpaceID, buf, 0, length, true);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
		    throw new ScriptingException("File could not be created", e); //$NON-NLS-1$
		} catch (IOException e) {
		    throw new ScriptingException("I/O Exception when exporting data to file", e); //$NON-NLS-1$
        }
	}
}
