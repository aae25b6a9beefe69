/*
 * Gives scripts byte-level read, write, fill, file export and file import over a debug session's
 * memory, with getMemAccess turning an IContext into a memory retrieval plus a selection object.
 * Read, write and fill each check their arguments and then take one of two paths: when the
 * retrieval is an IMemoryBlockRetrievalExtension the expression goes to the debugger, optionally
 * with a memory space id, and the length must be a whole number of addressable units; otherwise
 * the expression must parse as a plain number and a block of that many bytes is used. Write and
 * fill can verify by calling read with the same arguments and comparing the bytes. Export and
 * import go through read and through a verified write. A DebugException from the debugger is
 * rethrown as a ScriptingException that names the expression and the context.
 */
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

import org.eclipse.cdt.debug.core.model.provisional.IMemorySpaceAwareMemoryBlockRetrieval;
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
 * Memory scripting support, implementation of the interface
 *
 * @see com.elnerix.debug.scripting.IMemory
 */
public class Memory implements IMemory {

    /**
	 * Read a block of memory
	 *
	 * Filter by a context which will be used to find the correct memory retrieval or block
	 *
	 * @see com.elnerix.debug.scripting.IMemory#read(com.elnerix.debug.scripting.IContext, java.lang.String, java.lang.String, int)
	 */
	public byte[] read(IContext context, String expression, String memorySpaceId, int length) throws ScriptingException {
        // Left null until one of the two retrieval paths below fills it.
        byte[] dataOut = null;

    	try {


            if (context == null) {
                throw new ScriptingException( Messages.getString("errContextNeeded") ); //$NON-NLS-1$
            }

            // Zero and negative lengths are refused before any debugger call, so neither path ever
            // asks for an empty block.
            if (length <= 0) {
                throw new ScriptingException( Messages.getString("errMemory1") ); //$NON-NLS-1$
            }

    	    // A null result covers a null, zombie or subject-less context, a launch or target
    	    // without exactly one thread, and a subject that offers no memory retrieval.
    	    MemAccess access = getMemAccess(context);

    	    if (access == null) {
                throw new ScriptingException( Messages.getString("errMemoryContextSupport") ); //$NON-NLS-1$
    	    }

            IMemoryBlock block = null;
            // On this path the expression string is passed unchanged to the retrieval for
            // evaluation; the else branch accepts only a decimal or 0x-prefixed hex number.
            if ( access.memRetrieval instanceof IMemoryBlockRetrievalExtension ) {

	            IMemoryBlockExtension gigBlock = null;
		        // A non-null memory space id needs a memory-space-aware retrieval, otherwise the
		        // call fails with errMemorySpace before any memory is touched.
		        if ( memorySpaceId == null) {
		            gigBlock = (IMemoryBlockExtension) ((IMemoryBlockRetrievalExtension)access.memRetrieval).getExtendedMemoryBlock( expression, access.selection);
		        } else {
					// check to see if that this context supports the new extension
					if ( (access.memRetrieval instanceof IMemorySpaceAwareMemoryBlockRetrieval) ) {
							gigBlock = (IMemoryBlockExtension) ((IMemorySpaceAwareMemoryBlockRetrieval)access.memRetrieval).getMemoryBlock( expression, access.selection, memorySpaceId);
					} else {
						throw new ScriptingException(Messages.getString("errMemorySpace")); //$NON-NLS-1$
					}
		        }
	            assert(gigBlock != null);
	            int addressableSize = gigBlock.getAddressableSize();
	            // The length is in bytes but the block counts in addressable units: with an
	            // addressable size of 4, a length of 12 asks for 3 units, while a length of 10 is
	            // rejected because 10 % 4 is 2.
	            if (length % addressableSize != 0) {
	                throw new ScriptingException( new StringBuilder(Messages.getString("errMemory15")).append(addressableSize).append(Messages.getString("errMemory22")).append(length).append(Messages.getString("errMemory17")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            }

	            // Reads from the block's own base address, so the data starts where the expression
	            // pointed, and each MemoryByte's value is then copied into a plain byte array.
	            MemoryByte[] dataIn = gigBlock.getBytesFromAddress(gigBlock.getBigBaseAddress(), length / addressableSize);
	            dataOut = new byte[dataIn.length];
	            for (int i=0; i<dataIn.length; i++) {
	                dataOut[i] = dataIn[i].getValue();
	            }
            } else {

                try {
                    // Anything that is not a number throws NumberFormatException here, which
                    // becomes errMemory31.
                    long baseAddr = this.getAddressFromExpression(expression);
                    block = (IMemoryBlock)access.memRetrieval.getMemoryBlock(baseAddr, length);
                } catch (NumberFormatException nfe) {
    	            throw new ScriptingException( Messages.getString("errMemory31"), nfe); //$NON-NLS-1$
                }
                dataOut = block.getBytes();
            }
        } catch (DebugException de) {
            // The context cannot be null here, because a null context is rejected with a
            // ScriptingException, which this catch does not handle, before any debugger call can
            // throw.
            throw new ScriptingException( new StringBuilder(Messages.getString("errMemory33")).append(expression).append(Messages.getString("errMemory34")).append(context.getName()).toString(), de ); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return dataOut;
	}

	/**
	 *  If "verify" is enabled, perform the write and then read back the block and compare
	 */
    public void write( IContext context, String expression, String memorySpaceId, byte[] data, int offset, int length, boolean verify) throws ScriptingException {


        try {		

            if (context == null) {
                throw new ScriptingException( Messages.getString("errContextNeeded") ); //$NON-NLS-1$
            }

            // Offset and length must pick a non-empty range that lies wholly inside data: for 8
            // bytes of data, offset 6 with length 2 passes, while offset 6 with length 3 fails
            // because 9 > 8.
            if (length <= 0 || length > data.length || offset < 0 || offset >= data.length || offset+length > data.length) {
                throw new ScriptingException( Messages.getString("errMemory11") ); //$NON-NLS-1$
            }

            MemAccess access = getMemAccess(context);
            // Fetched here because several of the error messages below include the context name.
            String contextName = context.getName();

    	    if (access == null) {
                throw new ScriptingException( new StringBuilder(Messages.getString("errMemory12")).append(contextName).append(Messages.getString("errMemoryContextSupport")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    	    }



            // When the offset is positive, the slice is copied out so that writing at block index
            // 0 starts with data[offset]; offset 2 with length 4 on a 6-byte array gives a copy of
            // bytes 2 through 5.
            if (offset > 0) {
                data = Arrays.copyOfRange(data, offset, offset + length);
            }

            IMemoryBlock block = null;
            if ( access.memRetrieval instanceof IMemoryBlockRetrievalExtension )  {
	            IMemoryBlockExtension gigBlock = null;
		        if ( memorySpaceId == null) {
		            gigBlock = (IMemoryBlockExtension) ((IMemoryBlockRetrievalExtension)access.memRetrieval).getExtendedMemoryBlock( expression, access.selection);
		        } else {
					// check to see if that this context supports the new extension
					if ( (access.memRetrieval instanceof IMemorySpaceAwareMemoryBlockRetrieval) ) {
							gigBlock = (IMemoryBlockExtension) ((IMemorySpaceAwareMemoryBlockRetrieval)access.memRetrieval).getMemoryBlock( expression, access.selection, memorySpaceId);
					} else {
						throw new ScriptingException(Messages.getString("errMemorySpace")); //$NON-NLS-1$
					}
		        }
	            assert(gigBlock != null);
	            int addressableSize = gigBlock.getAddressableSize();
	            // This is the same addressable-unit rule as in read: the byte length has to divide
	            // evenly by the block's addressable size.
	            if (length % addressableSize != 0) {
	                throw new ScriptingException( new StringBuilder(Messages.getString("errMemory15")).append(addressableSize).append(Messages.getString("errMemory16")).append(length).append(Messages.getString("errMemory17")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            }
	            // Writes at index 0 of the block, which starts at the address the expression
	            // evaluated to.
	            gigBlock.setValue(0, data);
            } else {

                try {
                    long baseAddr = this.getAddressFromExpression(expression);
                    // The fallback block spans length bytes from the parsed base address, and the
                    // already sliced data is placed at its start.
                    block = (IMemoryBlock)access.memRetrieval.getMemoryBlock(baseAddr, length);
                } catch (NumberFormatException nfe) {
    	            throw new ScriptingException( new StringBuilder(Messages.getString("errMemory18")).append(contextName).append(Messages.getString("errMemory19")).toString(), nfe ); //$NON-NLS-1$ //$NON-NLS-2$
                }
                block.setValue(0, data);

            }

            // Verification reads length bytes back through read with the same expression and
            // memory space, so it retraces the same lookup. A mismatch raises errMemory20 only
            // after the write has already changed memory.
            if (verify) {
                byte[] verifyData = read(context, expression, memorySpaceId, length);
                if (!Arrays.equals(data, verifyData)) {
                    throw new ScriptingException( Messages.getString("errMemory20") ); //$NON-NLS-1$
                }
            }
        } catch (DebugException de) {
            throw new ScriptingException( new StringBuilder(Messages.getString("errMemory21")).append(expression).append(Messages.getString("errMemory22")).append(context.getName()).toString(), de ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

	/**
	 * @see com.elnerix.debug.scripting.IMemory#fill(com.elnerix.debug.scripting.IContext, java.lang.String, java.lang.String, byte[], int, boolean)
	 */
	public void fill( IContext context, String expression, String memorySpaceId, byte[] pattern, int length, boolean verify) throws ScriptingException {

		    try {


	            if (context == null) {
	                throw new ScriptingException( Messages.getString("errContextNeeded") ); //$NON-NLS-1$
	            }

		        // Length is the total number of bytes to fill, not a count of pattern repeats.
		        if (length <= 0) {
		            throw new ScriptingException( Messages.getString("errMemory24") ); //$NON-NLS-1$
		        }

		        MemAccess access = getMemAccess(context);

		        if (access == null) {
		            throw new ScriptingException( new StringBuilder(Messages.getString("errMemory25")).append(context.getName()).append(Messages.getString("errMemory26")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$
		        }

		        // Builds the whole fill buffer up front by tiling the pattern, so a single block
		        // write covers the range. A 3-byte pattern with length 8 gives 2 full copies,
		        // which is 6 bytes, followed by the first 2 pattern bytes.
		        byte[] dataRepeater = new byte[length];
		        int numReps = length / pattern.length;
		        int currLen = 0;
		        for (int i=0; i<numReps; i++) {
		            System.arraycopy(pattern, 0, dataRepeater, currLen, pattern.length);
		            currLen += pattern.length;
		        }
		        int numToRepeat = length % pattern.length;
		        if (numToRepeat > 0) {
		            System.arraycopy(pattern, 0, dataRepeater, currLen, numToRepeat);
		        }
		        // set value through IMemoryBlockExtension
		        if (access.memRetrieval instanceof IMemoryBlockRetrievalExtension ) {
			          
		            // Same block lookup as in write, including the memory space check and the
		            // addressable-unit check on the length.
		            IMemoryBlockExtension gigBlock = null;
			        if ( memorySpaceId == null) {
			            gigBlock = (IMemoryBlockExtension) ((IMemoryBlockRetrievalExtension)access.memRetrieval).getExtendedMemoryBlock( expression, access.selection);
			        } else {
						// check to see if that this context supports the new extension
						if ( (access.memRetrieval instanceof IMemorySpaceAwareMemoryBlockRetrieval) ) {
								gigBlock = (IMemoryBlockExtension) ((IMemorySpaceAwareMemoryBlockRetrieval)access.memRetrieval).getMemoryBlock( expression, access.selection, memorySpaceId);
						} else {
							throw new ScriptingException(Messages.getString("errMemorySpace")); //$NON-NLS-1$
						}
			        }
		            assert(gigBlock != null);
		            int addressableSize = gigBlock.getAddressableSize();
		            if (length % addressableSize != 0) {
		                throw new ScriptingException( new StringBuilder(Messages.getString("errMemory15")).append(addressableSize).append(Messages.getString("errMemory29")).append(length).append(Messages.getString("errMemory17")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		            }
		            gigBlock.setValue(0, dataRepeater);
		        } else {
		        	
	                    long baseAddr;
	                    try {
	                        // Numeric fallback: the block spans exactly length bytes from the
	                        // parsed address, and the tiled buffer fills all of it.
	                        baseAddr = this.getAddressFromExpression(expression);
		                    IMemoryBlock block = (IMemoryBlock)access.memRetrieval.getMemoryBlock(baseAddr, length);
		                    block.setValue(0, dataRepeater);
	                    } catch (NumberFormatException nfe) {
	        	            throw new ScriptingException( Messages.getString("errMemory31"), nfe); //$NON-NLS-1$
	                    }                   
		        }

		        // The comparison uses the complete tiled buffer, so a partial fill also counts as
		        // a mismatch.
		        if (verify) {
		            byte[] verifyData = read(context, expression, memorySpaceId, length);
		            if (!Arrays.equals(dataRepeater, verifyData)) {
		                throw new ScriptingException( Messages.getString("errMemory32") ); //$NON-NLS-1$
		            }
		        }
	    } catch (DebugException de) {
            throw new ScriptingException( new StringBuilder(Messages.getString("errMemory33")).append(expression).append(Messages.getString("errMemory34")).append(context.getName()).toString(), de ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}

	/**
	 * Parses a decimal number, or hex after a 0x or 0X prefix: "0x1000" gives 4096, and so does
	 * "4096". Text that cannot be parsed throws NumberFormatException, which each caller turns
	 * into a ScriptingException.
	 */
	private long getAddressFromExpression(String expression) {
        int radix = 10;
        if (expression.startsWith("0x") || expression.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
            radix = 16;
            expression = expression.substring(2);
        }
        return Long.valueOf(expression, radix).longValue();
	}

	// get an object that can provide memory access
    class MemAccess {
        /**
         * The source of memory blocks; this may be a debug target acting as its own retrieval.
         */
        IMemoryBlockRetrieval memRetrieval;
        /**
         * The resolved subject, which is the single thread when the context was a launch or
         * target; extended lookups use it as the context in which the expression is evaluated.
         */
        Object selection;
    }

    private MemAccess getMemAccess(IContext context) throws DebugException, ScriptingException {

        // Casting to Context means the IContext must be this package's Context implementation.
        Context ctxt = ((Context)context);
        Object subject = null;

	    if (ctxt == null || ctxt.isZombie() || (subject = ctxt.getSubject()) == null) {
	    	return null;
	    }

	    // if the subject is a launch or debug target then there could be multiple threads...
	    {
	    	IDebugTarget target = null;
	        // A launch is resolved through its debug target; a launch with no target leaves target
	        // null and keeps the launch as the subject.
	        if (subject instanceof IDebugTarget)
	        	target = (IDebugTarget)subject;
	        if (subject instanceof ILaunch)
	        	target = ((ILaunch)subject).getDebugTarget();

	        // we can't handle multiple threads - don't
	        if (target != null) {
	            // A target with zero threads or several threads is refused; otherwise its one
	            // thread becomes the subject.
	            IThread[] threads = target.getThreads();
	            if (threads.length != 1) {
	                return null;
	            }
	            subject = threads[0];
	        }
	    }
        
	    Object mem = null;
	    if(subject != null){
        // The extension adapter is tried first so that read, write and fill can take their
        // expression-based path; the plain retrieval adapter is only the fallback.
        if (subject instanceof IAdaptable) {
            mem = (IMemoryBlockRetrievalExtension) ((IAdaptable)subject).getAdapter(IMemoryBlockRetrievalExtension.class);

            if(mem == null)
                mem = (IMemoryBlockRetrieval) ((IAdaptable)subject).getAdapter(IMemoryBlockRetrieval.class);
        }
	    }
        // A debug target is itself an IMemoryBlockRetrieval, so the element's target can serve
        // when no adapter exists.
        if (mem == null && subject instanceof IDebugElement) {
            mem = (IDebugTarget) ((IDebugElement)subject).getDebugTarget();
        }

        // Without an adapter or a debug element to supply a retrieval, the context is unsupported.
        if (mem == null) {
            return null;
        }
        MemAccess access = new MemAccess();
        access.memRetrieval = (IMemoryBlockRetrieval) mem;
        access.selection = subject;
        return access;
    }

    /**
     * Writes the raw bytes from read to filePath with no header. The file is created or truncated
     * before memory is read, and the stream is closed in the finally block even when read throws.
     */
    public void exportData(IContext context, String expression, String memorySpaceId, int length, String filePath, int format) throws ScriptingException {

    	File machineReadableFile = new File(filePath);
    	try { 
    		DataOutputStream out = new DataOutputStream(new FileOutputStream(machineReadableFile));
    		try {
    			byte[] data = read(context, expression, memorySpaceId, length);
    			out.write(data);
    			out.flush();
    		} finally {
    			out.close();
    		}
    	}
    	catch(FileNotFoundException e) {
    		throw new ScriptingException("File could not be created", e); //$NON-NLS-1$
    	}
    	catch(IOException e) {
    		throw new ScriptingException("I/O Exception when exporting data to file", e); //$NON-NLS-1$
    	}
    }

    public void importData(IContext context, String expression, String memorySpaceId, int length, String filePath, int format) throws ScriptingException {

    	File machineReadableFile = new File(filePath);

    	try { 
    		DataInputStream in = new DataInputStream(new FileInputStream(machineReadableFile));
    		try {
    			byte[] data = new byte[length];
    			// A single read call must return exactly length bytes from the start of the file;
    			// any shorter result is rejected before memory is touched.
    			int readLen = in.read(data, 0, length);     
    			if( readLen != length) {
    				throw new ScriptingException("The requested number of bytes could not be read from the specified file"); //$NON-NLS-1$
    			}
    			// Always writes from offset 0 with verification on, so every import is read back
    			// and compared.
    			write(context, expression, memorySpaceId, data, 0, length, true);
    		} finally {
    			in.close();
    		}
    	}
    	catch(FileNotFoundException e) {
    		throw new ScriptingException("File could not be created", e); //$NON-NLS-1$
    	}
    	catch(IOException e) {
    		throw new ScriptingException("I/O Exception when exporting data to file", e); //$NON-NLS-1$
    	}
    }

}
