/*
 * Runs a debugger task that copies target memory out to a data endpoint (export), writes endpoint
 * data into target memory (import), or repeats a hex pattern over a memory range (fill). On each
 * run, execute rebuilds the working copy and MemoryTaskConfigurationAdapter from the read-only
 * configuration and resolves a start address in the current stack frame. It then picks one
 * Executor subclass by the type string and runs it. The executors share fConfigAdapter, the
 * MAX_CHUNK_SIZE limit and writeMemory, and take their sizes and counts from the configuration
 * when constructed. The class also answers property-sheet, memory-space and endianness queries
 * against the current debug target, caching memory spaces in fMemSpaces.
 */
package com.elnerix.importexportmemory;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.formatters.DataFormatterProxy;
import com.elnerix.importexportmemory.formatters.FormatterUtil;
import com.elnerix.importexportmemory.model.FormatException;
import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataEndPoint;
import com.elnerix.importexportmemory.model.IDataFormatter;
import com.elnerix.importexportmemory.model.MemoryAccessException;
import com.elnerix.targettaskframework.model.BaseTargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.TaskConfiguration;
import com.elnerix.targettaskframework.model.TaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.propertySourceModel.ITaskPropertySourceStrategy;
import com.elnerix.targettaskframework.propertySourceModel.TaskPropertySource;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;
import cwdbg.FlaggedAddressRangeSequenceHolder;
import cwdbg.Machine;
import cwdbg.MemorySpace;
import cwdbg.MemorySpaceSequenceHolder;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIAddressValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExpression;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemorySpaceManagement;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIArrayType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntegralType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIPointerType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This is the main class for the Import/Export/Fill Memory target task.
 * It implements the IAdaptable, Cloneable, ITaskPropertySourceStrategy interfaces.
 * 
 */
public class ImportExportFillMemoryTask extends BaseTargetTask implements Cloneable, IAdaptable, ITaskPropertySourceStrategy
{
	/**
	 * This field represents the possible Import, Export, and Fill Memory modes,
	 * the IMPORT mode is the default
	 */
	public static final String EXPORT_MEMORY = "ExportMemory";
	/**
	 * execute compares fConfigAdapter.getType() against these three values. A type matching none
	 * of them leaves no executor, and execute then returns OK without touching memory.
	 */
	public static final String IMPORT_MEMORY = "ImportMemory";
	public static final String FILL_MEMORY = "FillMemory";
	
	public static final String CLEAN = "";
	/**
	 * Determines the maximum chunk size for reading and writing memory.  Used
	 * for better memory transactions and progress monitors.
	 */
	public static final long MAX_CHUNK_SIZE = (long) Math.pow(2, 16);
	
	/**
	 * Read and write configuration of the task.
	 */
    private MemorySpace[] fMemSpaces;  
    /**
     * Holds the stored settings; execute and getPropertyNames rebuild the working copy and adapter
     * from it, so each run and each property listing starts from this configuration.
     */
    private TaskConfiguration fReadOnlyConfiguration;
    /**
     * Replaced on every execute and getPropertyNames call; the constructor's initializeTask writes
     * the defaults through it.
     */
    private TaskConfigurationWorkingCopy fEditableConfiguration;
	/**
	 * Shared by execute, the executors (which read it while constructing and running) and
	 * getDisplayName, so it always reflects the most recent rebuild.
	 */
	private MemoryTaskConfigurationAdapter fConfigAdapter = null;
	/**
	 * Returned from getAdapter for IPropertySource; it is built over this task, which acts as its
	 * property strategy.
	 */
	private TaskPropertySource fDisplayProperties;
    
	/**
	 * Create an ImportExportFillMemoryTask task object.
	 * @param name : the name for the task
	 * @param provider : the provider of this task
	 */
    public ImportExportFillMemoryTask(String name, ITaskProvider provider)
	{
		// The order matters: the read-only configuration must exist and point at this task before
		// the working copy wraps it, and initializeTask writes through that working copy. The
		// property source is created last, after the defaults are in place.
		super(name, provider);
		fReadOnlyConfiguration = new TaskConfiguration();
		fReadOnlyConfiguration.setTask(this);
		fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
		initializeTask();
		fDisplayProperties = new TaskPropertySource(this);
	}
	
	@Override
	public IStatus execute(IProgressMonitor monitor)
	{
		try {
			// A fresh working copy per run means the run sees the current read-only configuration
			// rather than adapter state left by an earlier run or by getPropertyNames.
			fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
			fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);

			/*
			 * Make sure there is a formatter specified.  If not, report
			 * an error naming the configured formatter.
			 */
			IDataFormatter formatter = fConfigAdapter.getDataFormatter();
			if(formatter == null) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrNoFormatter,
						fEditableConfiguration.getProperty("FormatterName"));
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), message);				
			}

			//
			// set the endian property for the formatter.  It will need this +/- endian
			// information to assist it in transmitting and receiving blocks of data.
			//
			int endian = isBigEndian() ? 1 : 0; 
			formatter.setEndianness(endian);
			
			//
			// Make sure we have a valid current debug target
			//
			String taskType = fConfigAdapter.getType();
			IDebugTarget target = getDebugTarget();
			if(target == null) {
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(),
								TaskMessages.ImportExportFillMemoryTask_ErrNoCurrentDebugTarget);
			}
			
			//
			// Make sure the we have a valid current stack frame
			//
			IStackFrame frame = null;
	    	// Frame choice: a selected stack frame is used as is, a selected thread contributes
	    	// its top frame, and anything else falls back to the top frame of the target's first
	    	// thread.
	    	IAdaptable debugContext = DebugUITools.getDebugContext();
	    	if(debugContext instanceof IStackFrame) {
	    		frame = (IStackFrame) debugContext;
	    	} else if(debugContext instanceof IThread) {
	    		IThread thread = (IThread) debugContext;
	    		frame = thread.getTopStackFrame();
	    	} else {
	    		IThread thread = target.getThreads()[0];
	    		frame = thread.getTopStackFrame();
	    	}
	    	if(frame == null) {
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(),
								TaskMessages.ImportExportFillMemoryTask_ErrNoStackFrameContext);	    		
	    	}
	    	
	    	//
	    	// Determine the address to use based on usage of the
	    	// expression or the memory space and address
	    	//
	    	String expression;
			// In memory-space mode the configured address is hex text, so it is prefixed for the
			// evaluator; for example, address "1000" becomes the expression "0x1000".
			if (fConfigAdapter.getUsesMemSpace()) {
				expression = "0x" + fConfigAdapter.getAddress();
			} else {
				expression = fConfigAdapter.getExpression();
			}
			
			//
			// Turn the specified string into an Address.
			//
			IAdaptable adapter = (IAdaptable)target;
			ICDITarget cdiTarget = (ICDITarget) adapter.getAdapter(ICDITarget.class);
			// The expression is disposed in the finally below, which also covers every early
			// return inside the try.
			ICDIExpression cdiExpression = cdiTarget.createExpression(expression);
			try {
				ICDIStackFrame cdiStackFrame = (ICDIStackFrame)((IAdaptable)frame).getAdapter(ICDIStackFrame.class);
				ICDIValue value = cdiExpression.getValue(cdiStackFrame);
				ICDIType type = value.getType();
				// The value must be of an integral, pointer or array type
				if (!(type instanceof ICDIIntegralType || type instanceof ICDIPointerType || type instanceof ICDIArrayType)) {
					String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrInvalidAddressExpression, getName());
					return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, null);
				} else {
					// The variable is reused to hold the evaluated value as text, which becomes
					// the input to the address factory below.
					expression = value.getValueString();
					// The value must also be an ICDIAddressValue; a null value string or a
					// non-address value produces the invalid-expression error.
					if (expression != null && value instanceof ICDIAddressValue) {
						String memSpaceName = fConfigAdapter.getMemSpace();
						IAddress cwAddress;
						
						// The address is built in the named memory space only when memory-space
						// mode is on and the name resolves to an ID other than -1; otherwise both
						// address and space come from the evaluated value. The first getMemSpaceID
						// call may fill fMemSpaces.
						if (fConfigAdapter.getUsesMemSpace() && -1 != getMemSpaceID(memSpaceName)) {
							int memSpaceID = getMemSpaceID(memSpaceName);
							IAddressFactory2 factory = AddressUtils.getFactory(memSpaceID, cdiTarget);
							cwAddress = factory.createAddress(expression);
						} else {
							ICDIAddressValue.AddressHolder address = ((ICDIAddressValue)value).getAddressValue();
							cwAddress = AddressUtils.getAddress(address.address,
																getMemSpaceID(address.memorySpaceID),
																cdiTarget);
						}
				    	
						//
				    	// Start the import, export, or fill operation
				    	//
						Target cwTargetWrapper = (Target)cdiTarget;
						Executor executor = null; 
						// The checks are independent, but a type string can match at most one
						// constant; a null executor falls through to OK_STATUS.
						if(taskType.compareTo(EXPORT_MEMORY) == 0) {
							executor = new Exporter(cwTargetWrapper, cwAddress);
						} 
						if (taskType.compareTo(IMPORT_MEMORY) == 0) {
							executor = new Importer(cwTargetWrapper, cwAddress);
						}
						if(taskType.compareTo(FILL_MEMORY) == 0) {
							executor = new Filler(cwTargetWrapper, cwAddress);
						}
						if(executor != null) {
							return executor.run(monitor);
						}
					} else {
						String message = TaskMessages.ImportExportFillMemoryTask_ErrInvalidExpression;
						return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, null);
					}
				}
			}
			finally {
				cdiExpression.dispose();
			}
		} catch (CoreException e) {
			// If the exception's text equals the debugger's empty-error text, a generic task
			// message is used instead.
			String message = e.getLocalizedMessage().compareTo(CWMessages.ErrEmptyErrorText) != 0 
								? e.getLocalizedMessage()
								: TaskMessages.ImportExportFillMemoryTask_2;
			return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
		} catch (CDIException e) {
			// Reported the same way as CoreException: the exception's own text unless it equals
			// the empty-error text.
			String message = e.getLocalizedMessage().compareTo(CWMessages.ErrEmptyErrorText) != 0 
								? e.getLocalizedMessage()
								: TaskMessages.ImportExportFillMemoryTask_2;
			return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
		} catch (RuntimeException e) {
			// Unexpected runtime failures, such as a bad numeric setting parsed in the Executor
			// constructor, are logged and reported with the task name.
			CWExceptionLogger.log(e);
			String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_1, getName(), e.getLocalizedMessage());
			return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
		} 
		
		return Status.OK_STATUS;
	}
	
	@Override
	public ITaskConfiguration getReadOnlyConfiguration()
	{
		return fReadOnlyConfiguration;
	}

	@Override
	public ITaskConfigurationWorkingCopy getEditableConfiguration()
	{
		// Each call returns a new wrapper over the read-only configuration that keeps FormatterId
		// in step with FormatterName; it is separate from fEditableConfiguration.
		return new IEFTaskConfigurationWorkingCopy(fReadOnlyConfiguration);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(Class adapter)
	{
		// Any adapter class other than these three yields null.
		if (adapter.equals(ITaskConfiguration.class)) {
			return getReadOnlyConfiguration();
		}

		if (adapter.equals(ITaskConfigurationWorkingCopy.class)) {
			return getEditableConfiguration();
		}

		if (adapter.equals(IPropertySource.class)) {
			return fDisplayProperties;
		}

		return null;
	}

	@Override
	public Object clone()
	{
		try {
			// super.clone copies field references only, so the configuration is cloned and
			// re-bound to the new task, and a new working copy and property source are made.
			// fConfigAdapter and fMemSpaces still point at this task's objects until the clone
			// rebuilds or refreshes them.
			ImportExportFillMemoryTask newTask = (ImportExportFillMemoryTask)super.clone();
			newTask.fReadOnlyConfiguration = (TaskConfiguration)fReadOnlyConfiguration.clone();
			newTask.fReadOnlyConfiguration.setTask(newTask);
			newTask.fEditableConfiguration = (TaskConfigurationWorkingCopy)newTask.fReadOnlyConfiguration.getWorkingCopy();
			newTask.fEditableConfiguration.setTask(newTask);
			newTask.fDisplayProperties = new TaskPropertySource(newTask);
		    return newTask;
		}
		catch (CloneNotSupportedException e) {
			// This shouldn't happen unless you change the superclass to one that is 
			// not supporting cloning
			throw new InternalError(e.toString());
		}
	}

	  /**
	   * Initialize the task with the default type (Import type), the first
	   * registered data formatter and default values for all other parameters.
	   */
	private void initializeTask() {
		// The Executor parses NumElems as hex and AccessSize as decimal, so the default "10" means
		// 16 elements of 1 access unit each.
		fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);
		fConfigAdapter.setType(IMPORT_MEMORY);
		fConfigAdapter.setExpression("main");
		fConfigAdapter.setFilePath("");
		fConfigAdapter.setFillPattern("FF");
		fConfigAdapter.setMemSpace("");
		fConfigAdapter.setAddress("0");
		fConfigAdapter.setUsesMemSpace(false);
		fConfigAdapter.setVerifyMemWrite(false);
		fConfigAdapter.setAccessSize("1");
		fConfigAdapter.setNumElems("10");
		
		//
		// Set the data formatter.  Use the first one in the list as default.        
		//
		DataFormatterProxy[] formatNames = DataFormatterManager.getInstance().getFormatters();
		// With no registered formatters the formatter is null, and execute later stops with the
		// no-formatter error.
		if (formatNames.length > 0) {
			fConfigAdapter.setDataFormatter(formatNames[0]);
		} else {
			fConfigAdapter.setDataFormatter(null);
		}
		
		// Commits the defaults written above through the adapter.
		fConfigAdapter.apply();
	}

	/**
	 * Base for the three operations; it reads the configuration once at construction, so later
	 * configuration edits do not affect a run already started.
	 */
	private abstract class Executor {
		protected cwdbg.Process process;
		protected IAddress address;
		protected long accessSize;
		protected long addressableSize;
		protected long nmemb;
		protected boolean verify;
		protected boolean formatContainsAddress;
		
		Executor(Target process, IAddress address) {
			this.process = process.getCwdbgProcess();
			this.address = address;
			// AccessSize is decimal but NumElems is hex: "4" and "100" give 4-unit accesses over
			// 256 elements. A malformed value throws NumberFormatException, which execute's
			// RuntimeException handler reports.
			accessSize = Long.parseLong(fConfigAdapter.getAccessSize());
			// Queried from the configured expression text, not the resolved address, and it falls
			// back to 1 when the memory block cannot be obtained.
			addressableSize = getAddressableSize(fConfigAdapter.getExpression());
			nmemb = Long.parseLong(fConfigAdapter.getNumElems(), 16);
			verify = fConfigAdapter.getVerify();
			IDataFormatter dataFormatter = fConfigAdapter.getDataFormatter();
			// Decides the Importer path: address-bearing formats go block by block, others are
			// written as one contiguous run.
			formatContainsAddress = dataFormatter != null ? dataFormatter.formatContainsAddress() : false;
		}
		
		abstract IStatus run(IProgressMonitor monitor);
	}
	
	/**
	 * Reads the range in chunks of at most MAX_CHUNK_SIZE bytes and hands each chunk, with its
	 * start address, to the endpoint.
	 */
	private class Exporter extends Executor
	{	
		Exporter(Target process, IAddress address) {
			super(process, address);
		}
		
		@Override
		IStatus run(IProgressMonitor monitor) {
			IDataEndPoint endPoint = null;
			
			try {
				endPoint = fConfigAdapter.getDataEndpoint();
				
				// Total bytes = accessSize * addressableSize * nmemb. For example, 1 * 1 * 65552
				// gives chunkSize 65536, with a remainder of 16, so numChunks is 2. A zero element
				// count makes chunkSize 0, and the division throws ArithmeticException, which is
				// reported as an export error.
				long length = accessSize * addressableSize * nmemb;
				long chunkSize =  Math.min(length, MAX_CHUNK_SIZE);
				long numChunks = length / chunkSize;

				if (length % chunkSize != 0) {
					numChunks += 1;
				}
									
				//
				// Set the total work on the monitor indicating 2 work items for each chunk:
				//    1. Read chunk from memory
				//    2. Write chunk to end point
				//
				monitor.beginTask(getName(), (int) (numChunks * 2));
				IAddress addrIter = address;
				
				for (long i = 0; i < numChunks; i++) {
					//
					// Read the next chunk of data from memory
					//
					ByteSequenceHolder data = new ByteSequenceHolder();
					// Reads chunkSize bytes at the current address using accessSize-wide accesses.
					// A returned error is turned into text, released, and rethrown with the hex
					// address.
					DebugError err = process.ReadMemory(AddressUtils.getCorbaAddr(addrIter), (int)accessSize, (int)chunkSize, 
														data, new FlaggedAddressRangeSequenceHolder());
					if (err != null) {
						String errDetails = DebugErrorUtils.extractErrorStrings(err);
						err.Release();
						throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrFailedReadingMemory, addrIter.toHexAddressString(), errDetails));
					}
					
					monitor.worked(1);
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					
					//
					// Update the formatter's endianness before transmitting the block.
					// 
					IDataFormatter formatter = fConfigAdapter.getDataFormatter();
					if (formatter != null) {	
						int endian = isBigEndian() ? 1 : 0;
						formatter.setEndianness(endian);
					}
					// The endpoint receives the chunk's starting address value together with its
					// raw bytes.
					endPoint.transmitBlock(addrIter.getValue(), data.value);
					
					monitor.worked(1);
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					
					//
					// Increment the address iterator to the next address based on the 
					// chunk size since each iteration stores a chunk of data that will have
					// an increment (number of bytes)
					//
					addrIter = addrIter.add(chunkSize / addressableSize);

					// Just before the last iteration, chunkSize shrinks to the remainder: in the
					// 65552-byte example, after chunk 0 it becomes 65552 % 65536 = 16. With a
					// single chunk, i never equals -1 and nothing changes.
					if (i == numChunks - 2) {
						chunkSize = length % chunkSize == 0 ? chunkSize : length % chunkSize;
					}
				}
			} catch (FileNotFoundException e) {
				String tmp = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrInvalidFile, e.getLocalizedMessage());
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory, tmp);
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (FormatException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory, e.getLocalizedMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (CoreException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory, e.getStatus().getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (MemoryAccessException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory, e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (RuntimeException e) {
				CWExceptionLogger.log(e);
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory, e.getLocalizedMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} finally {
				// The endpoint is closed on success, cancellation and every error path.
				if (endPoint != null) {
					endPoint.close();
				}
			}
			
			monitor.done();
			return Status.OK_STATUS;
		}
	} 
	
	/**
	 * Writes endpoint data into memory, clipped to the range from the start address up to
	 * lastAddress.
	 */
	private class Importer extends Executor
	{
		private final IAddress lastAddress;
		
		Importer(Target process, IAddress address) {
			super(process, address);
			
			//
			// The last address is the start address plus the number of elements
			// times the access size, in addressable units.  Data outside of this
			// range is filtered out.
			//
			this.lastAddress = address.add(nmemb * accessSize);	
		}
		
		@Override
		IStatus run(IProgressMonitor monitor) {
			IDataEndPoint endpoint = null;
			try {
				//
				// Get a data endpoint.
				//
				endpoint = fConfigAdapter.getDataEndpoint();

				//
				// Obtain the data blocks
				//
				IDataBlock[] dataBlocks = endpoint.receiveBlocks();
				// A null result from receiveBlocks is treated as a user cancellation, not an
				// error.
				if(dataBlocks == null) {
					return Status.CANCEL_STATUS;
				}
				
				monitor.beginTask(getName(), dataBlocks.length);
				// Formats that carry addresses place each block at its own base address; other
				// formats write only the first block at the resolved start address, after logging
				// an assertion if more than one arrived.
				if(formatContainsAddress) {
					run0_Blocks(dataBlocks, monitor);
				} else {
					CWExceptionLogger.logAssert(dataBlocks.length == 1, "Only one data block is supported for continues data formats.");
					List<byte[]> blockVector = new ArrayList<byte[]>(1);
					blockVector.add(dataBlocks[0].getRawData());
					run1_ContiguousBlocks(blockVector, 0, address, monitor);
					monitor.worked(1);
				}
			} catch (java.io.FileNotFoundException e) {
				String tmp = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrInvalidFile, e.getLocalizedMessage());
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory, tmp);
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (MemoryAccessException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory, e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (CoreException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory, e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (FormatException e) {
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory, e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} catch (RuntimeException e) {
				CWExceptionLogger.log(e);
				String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory, e.getLocalizedMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} finally {
				if (endpoint != null) {
					endpoint.close();
				}
			}
			
			// Checked after the endpoint is closed, so a cancel during writing reports CANCEL even
			// though earlier chunks are already in memory.
			if(monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			monitor.done();
			return Status.OK_STATUS;
		}
		
		/**
		 * Walks the blocks in order and skips empty blocks and those lying wholly outside the
		 * range. Blocks that start exactly where the previous array entry ended are gathered into
		 * one run, and each finished run is written through run1_ContiguousBlocks. initialSkip
		 * counts the leading bytes of a run's first block that lie before pendingAddress.
		 */
		private void run0_Blocks(IDataBlock[] blocks, IProgressMonitor monitor) throws MemoryAccessException {
			List<byte[]> pendingBlocks = new ArrayList<byte[]>();
			IAddress pendingAddress = address;
			IAddressFactory2 factory = AddressUtils.getFactory(address);
			int initialSkip = 0;
			
			for(int i = 0, n = blocks.length; i != n; ++i) {
				IDataBlock block = blocks[i];
				int blockLength = block.getRawData().length;
				
				if(blockLength == 0) {
					monitor.worked(1);
				} else {
					// Is the block within the specified interval?
					IAddress blockAddress = factory.createAddress(block.getBaseAddress());
					// Only logs the parts of the block outside the range; the actual filtering is
					// done by the test below.
					logFilteredData(pendingAddress, blockAddress, (int) (accessSize * addressableSize), blockLength);
					
					// Skips a block that ends at or before pendingAddress, or starts after
					// lastAddress. For example, with start 0x1000 and addressableSize 1, a 16-byte
					// block at 0x0FF0 ends at 0x1000 and is skipped.
					if(blockAddress.add(blockLength / addressableSize).compareTo(pendingAddress) <= 0
						|| blockAddress.compareTo(lastAddress) > 0) {
						monitor.worked(1);
						continue;
					}
					if(blockAddress.compareTo(pendingAddress) < 0) {
						// For a block straddling the start, for example a 16-byte block at 0x0FF8
						// with start 0x1000 and addressableSize 1, the distance is 8, so 8 leading
						// bytes are dropped.
						initialSkip = (int) (addressableSize * blockAddress.distanceTo(pendingAddress).longValue());
					}					
					//
					// Try to optimize by writing contiguous blocks as one.
					//	
					if(pendingBlocks.isEmpty()) {
						pendingBlocks.add(block.getRawData());
					} else {
						// Contiguity is measured against the previous array entry, whether or not
						// that entry was itself written.
						IDataBlock previousBlock = blocks[i-1];
						IAddress previousAddress = factory.createAddress(previousBlock.getBaseAddress());
						long previousSize = previousBlock.getRawData().length / addressableSize;
						
						// For example, a 0x100-byte block at 0x2000 ends at 0x2100: a block at
						// 0x2100 joins the run, while one at 0x2200 flushes the run and starts a
						// new one there.
						if(previousAddress.add(previousSize).compareTo(blockAddress) == 0) {
							pendingBlocks.add(block.getRawData());
						} else {
							run1_ContiguousBlocks(pendingBlocks, initialSkip, pendingAddress, monitor);
							pendingBlocks.clear();
							pendingBlocks.add(block.getRawData());
							pendingAddress = blockAddress;
							initialSkip = 0;
						}
					}
				}
			}

			CWExceptionLogger.logAssert(pendingBlocks.size() > 0, "Expecting pending blocks");
			// Final flush of the last run. If every block was filtered, the list is empty and
			// nothing is written.
			run1_ContiguousBlocks(pendingBlocks, initialSkip, pendingAddress, monitor);
		}
		
		/**
		 * Concatenates the run's bytes, minus initialSkip from the first block, into a buffer
		 * clipped at lastAddress. Each full MAX_CHUNK_SIZE buffer is written at destAddr, which
		 * then advances, and any remainder is written at the end.
		 */
		private void run1_ContiguousBlocks(List<byte[]> blocks, int initialSkip, IAddress addr, IProgressMonitor monitor) throws MemoryAccessException {
			int length = 0;
			for(byte[] block : blocks) {
				length += block.length;
			}
			length -= initialSkip;
			
			// The logged byte count is the smaller of the run length and the byte distance from
			// addr to lastAddress.
			logMessage(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_MsgPrepareToImport, 
							Math.min(length, addr.distanceTo(lastAddress).longValue() * addressableSize), 
							addr.toString(16)));
			
			IAddress destAddr = addr;
			IAddress crtAddr = addr;
			List<Byte> buffer = new ArrayList<Byte>((int) Math.min(MAX_CHUNK_SIZE, length));

			for(byte[] block : blocks) {
				// crtAddr is where the next buffered byte will land, since destAddr has already
				// advanced past every flushed chunk.
				crtAddr = destAddr.add(buffer.size() / addressableSize);
				// Caps the copy so no byte lands at or beyond lastAddress; initialSkip is added
				// because i starts there. For example, crtAddr 0x1030, lastAddress 0x1040,
				// addressableSize 1 and a 64-byte block copy 16 bytes.
				int maxBytes = (int) Math.min(block.length, initialSkip + crtAddr.distanceTo(lastAddress).longValue() * addressableSize);
				for(int i = initialSkip; i < maxBytes; ++i) {
					buffer.add(block[i]);
					
					// Cancellation is polled every tenth index; returning here drops the partly
					// filled buffer unwritten.
					if(i % 10 == 0 && monitor.isCanceled()) {
						return;
					}
					
					// A false result from run2_Chunk becomes a write error at the chunk's start
					// address.
					if(buffer.size() == MAX_CHUNK_SIZE) {
						if(!run2_Chunk(destAddr, buffer, monitor)) {
							throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory, destAddr.toHexAddressString()));
						}
						destAddr = destAddr.add(buffer.size() / addressableSize);
						buffer.clear();
					}
				}
				monitor.worked(1);
				// The skip applies only to the first block of the run.
				initialSkip = 0;
			}
			if ((buffer.size() > 0) && (! run2_Chunk(destAddr, buffer, monitor))) {
					throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory, destAddr.toHexAddressString()));					
			}				
		}
		
		/**
		 * Logs which parts of a block at addr fall outside the range that starts at address. If
		 * the block starts before the range by at least its length, the whole block is logged; if
		 * by less, the lead-in up to the range start is logged. If it starts at or after the range
		 * start and runs past the nmemb * unitSize span, either the whole block or its tail from
		 * the range end is logged.
		 */
		private void logFilteredData(IAddress address, IAddress addr, int unitSize, int length) {
			BigInteger bytesDistance = addr.distanceTo(address);
			
			if(bytesDistance.compareTo(BigInteger.valueOf(length)) >= 0) {
				logMessage(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut, 
						addr.toHexAddressString(),
						addr.add(BigInteger.valueOf(length / addressableSize)).toHexAddressString()));
			} else if(bytesDistance.compareTo(BigInteger.ZERO) > 0) {
				logMessage(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut, 
						addr.toHexAddressString(), 
						addr.add(bytesDistance.divide(BigInteger.valueOf(addressableSize))).toHexAddressString()));
			} else if(BigInteger.valueOf(length).compareTo(bytesDistance.add(BigInteger.valueOf(nmemb*unitSize))) > 0) {
				if (bytesDistance.add(BigInteger.valueOf(nmemb*unitSize)).compareTo(BigInteger.ZERO) <= 0) {
					logMessage(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut, addr.toHexAddressString(),
							addr.add(BigInteger.valueOf(length / addressableSize)).toHexAddressString()));
				} else { 
					logMessage(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut, 
							address.add(BigInteger.valueOf(nmemb*unitSize/addressableSize)).toHexAddressString(),
							addr.add(BigInteger.valueOf(length / addressableSize)).toString()));
				}
			}
		}

		/**
		 * Unboxes the buffer into an array and writes it. An empty buffer or a cancelled monitor
		 * returns true without writing; otherwise the writeMemory result is returned.
		 */
		private boolean run2_Chunk(IAddress destAddr, List<Byte> buffer, IProgressMonitor monitor) throws MemoryAccessException {
			if(!buffer.isEmpty()) {
				byte[] bytes = new byte[buffer.size()];
				int index = 0;
				for(Byte b : buffer) {
					bytes[index++] = b;
				}
				if(monitor.isCanceled()) {
					return true;
				}
				return writeMemory(process, destAddr, (int) accessSize, bytes, verify, monitor);
			}
			return true;
		}
	} 
	
	/**
	 * Repeats the hex fill pattern nmemb times from the start address, writing buffers of at most
	 * MAX_CHUNK_SIZE bytes.
	 */
	private class Filler extends Executor
	{
		private String pattern;

		Filler(Target process, IAddress address) {
			super(process, address);
			pattern = fConfigAdapter.getFillPattern();
		}
		
		@Override
		IStatus run(IProgressMonitor monitor) {
				
				try {
					byte[] data = null;
					// patternWidth is bytes per element. For example, accessSize 4,
					// addressableSize 1 and nmemb 20480 give 81920 bytes, a 65536-byte buffer and
					// 1 + 1 = 2 work units. A zero count makes length 0, and the division fails
					// with ArithmeticException, reported as a fill error.
					int patternWidth = (int) (accessSize * addressableSize);
					int length = (int) Math.min(MAX_CHUNK_SIZE, patternWidth * nmemb);
					long workUnits = (patternWidth * nmemb) / length;
					
					if((patternWidth * nmemb) % length != 0) {
						workUnits += 1;
					}
					monitor.beginTask(getName(), (int) workUnits);
					
					//
					// The fill pattern is always laid out big endian.
					//
					if (patternWidth == 1) {
						// A width of 1 parses the pattern as a single hex byte; widths 2, 4 and 8
						// parse it as a hex long narrowed to the width. With the default FF and
						// width 4, the element value is 0x000000FF. Any other width leaves data
						// null, nothing is written, and the task returns OK.
						data = new byte[] { FormatterUtil.convertCharArrayToByte(pattern, 16) };
					}
					int endian = 1;
					if (patternWidth == 2) {
						data = FormatterUtil.convertShortToByteArray(
								Long.valueOf(pattern, 16).shortValue(),
								endian);
					} else if (patternWidth == 4) {
						data = FormatterUtil.convertIntToByteArray(
								Long.valueOf(pattern, 16).intValue(),
								endian);
					} else if (patternWidth == 8) {
						data = FormatterUtil.convertLongToByteArray(
								Long.valueOf(pattern, 16),
								endian);
					}
					
					byte[] buffer = new byte[length];
					int index = 0;
					IAddress tempAddr = address;
					boolean bEntireRange = true;

					if(data != null) {
						for(int i = 0; i < nmemb; i++) {
							// The write runs only when the next element would not fit. On success,
							// index resets and tempAddr moves by length / addressableSize, for
							// example 0x10000 units for 65536 bytes at addressableSize 1.
							if(index + patternWidth > length
									&& writeMemory(process, tempAddr, (int) accessSize, buffer, verify, monitor)) {
								monitor.worked(1);
								bEntireRange = false;
								index = 0;
								tempAddr = tempAddr.add(length / addressableSize);
							}
							if(monitor.isCanceled()) {
								return Status.CANCEL_STATUS;
							}
							System.arraycopy(data, 0, buffer, index, patternWidth);
							if(monitor.isCanceled()) {
								return Status.CANCEL_STATUS;
							}
							index += patternWidth;
						}
					}
					
					if(index > 0) {
						// After an earlier flush, only the first index bytes of the buffer are
						// still pending, so they are copied out and written on their own.
						if(!bEntireRange) {
							byte[] scratch = new byte[index];
							System.arraycopy(buffer, 0, scratch, 0, index);
							if (writeMemory(process, tempAddr, (int) accessSize, scratch, verify, monitor)) {
								monitor.worked(1);
							}
							else {
								throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory, tempAddr.toHexAddressString()));
							}
						} else {
							// With no earlier flush, the buffer was sized to exactly patternWidth
							// * nmemb bytes and is now full, so it is written whole.
							if(!writeMemory(process, tempAddr, (int) accessSize, buffer, verify, monitor)) {
								throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory, tempAddr.toHexAddressString()));
							}
							if(monitor.isCanceled()) {
								return Status.CANCEL_STATUS;
							}
						}
					}
				}
				catch(RuntimeException e) {
					String message = MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrFillingMemory, e.getLocalizedMessage());
					return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
				}
				catch(MemoryAccessException e) {
					// Write and verify failures already carry a formatted message with the
					// address, so it is used as is.
					return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, e.getLocalizedMessage(), e);
				}

				monitor.done();
				return Status.OK_STATUS;
		}
	} 

	/**
	 * Retrieves the addressable size for the memory block specified by the
	 * expression in the current debug context.  For example, typical
	 * implementations have an addressable size of 1 - each byte has its own
	 * address.
	 * @param expression the address to query the current debug context about.
	 * must be in the current address space or a compound description
	 * @return the value returned by AddressableSize method for the memory block
	 * for this expression.  If no AddressableSize is found for the current
	 * debug context, this method returns 1.
	 */
	public int getAddressableSize(String expression) {
		// Returns 1 when there is no memory block extension or when any exception occurs; the
		// block is disposed once its size has been read.
		int result = 1;
		
		try {
			IMemoryBlockExtension blockExt = getMemoryBlock(expression);
			if(blockExt == null) {
				return 1;
			}
			result = blockExt.getAddressableSize();
			blockExt.dispose();
		}
		catch(Exception ignore) {
			result = 1;
		}

		return result;
	}

	private IMemoryBlockExtension getMemoryBlock(String expression) throws DebugException {
		// Uses the target's first thread. A missing target or thread list raises a runtime
		// exception, which both callers catch and turn into their default value.
		IDebugTarget target = getDebugTarget();
		
		//
		// Retrieve platform specific information using an extension to the 
		// memory retrieval interface.
		//
		IAdaptable adaptable = target;
		// Returns null when the target offers no memory-retrieval extension adapter.
		IMemoryBlockRetrievalExtension memExtRet = (IMemoryBlockRetrievalExtension) adaptable.getAdapter(IMemoryBlockRetrievalExtension.class);
		if(memExtRet != null) {
			IThread thread = target.getThreads()[0];
			return memExtRet.getExtendedMemoryBlock(expression, thread);
		}			
		return null;
	}
	
	/**
	 * Retrieves the address size for the memory block specified by the
	 * expression in the current debug context.  Typical addresses have a size
	 * of 4 bytes (32 bits).
	 * @param expression the address to query the current context about.  Must
	 * be in the current address space or a compound description, e.g. 
	 * 0xFFFFFF or 0xFFFFFF:DATA or &(DATA|0xFFFFFF)
	 * @return the value returned by AddressSize method for the memory block for
	 * this expression, it returns 4 bytes (32 bits) by default
	 */
    public int getAddressSize(String expression) {
    	// Defaults to 4 for an empty expression, a missing block, or any exception, including a
    	// null expression.
    	int result = 4;
    	
    	try {
	    	if(expression.length() <= 0) {
	    		return 4;
	    	}
			IMemoryBlockExtension blockExt = getMemoryBlock(expression);
			if(blockExt == null) {
				return 4;
			}
			result = blockExt.getAddressSize();
			blockExt.dispose();
    	}
    	catch(Exception ignore) {
    		result = 4;
    	}
    	
    	return result;
    }
  
    public String[] getMemorySpaceNames() {
    	String[] memSpaceNames = null;
		// Returns null when there is no target, no thread, no top frame or no debugger target
		// wrapper; the frame is only checked here and not used further.
		IDebugTarget target = getDebugTarget();
		if(target == null) {
			return null;
		}
		
		try {
			IThread[] threads = target.getThreads();
			if(threads == null || threads.length == 0) {
				return null;
			}
			IThread thread = threads[0];
			
			IStackFrame frame = thread.getTopStackFrame();
			if(frame == null) {
				return null;
			}
			
			IAdaptable adapter = (IAdaptable) target;
			ICDITarget cdiTarget = (ICDITarget) adapter.getAdapter(ICDITarget.class);
			
			Target cwTargetWrapper = (Target) cdiTarget;
			if(cwTargetWrapper == null) {
				return null;
			}
			
	        cwdbg.Target cwTarget = cwTargetWrapper.getCwdbgTarget();
			DebugError cwError = null;
			try {
				cwdbg.Process cwProcess = cwTargetWrapper.getCwdbgProcess();
				if(cwProcess != null) {
					Machine cwMachine = cwProcess.GetMachine();
					if(cwMachine != null) {
						MemorySpaceSequenceHolder memSpacesSequence = new MemorySpaceSequenceHolder();
						cwError = cwMachine.GetMemorySpaceList(cwTarget, memSpacesSequence);
							// The ID cache is replaced only on a successful query, so a failed
							// query keeps any earlier list.
							if (!DebugErrorUtils.containsError(cwError)) {
								//
								// Cache the memory spaces for looking up
								// memory space IDs.
								//
								fMemSpaces = memSpacesSequence.value;
							}
					}
				}
			} finally {
				// The debugger target and any error object are released even if the query throws.
				if (cwTarget != null) {
					cwTarget.Release();
					cwTarget = null;
				}
				DebugErrorUtils.release(cwError);
			}
			// The returned names come from the memory-space management interface, separately from
			// the cached ID list above.
			memSpaceNames = ((ICDIMemorySpaceManagement)cwTargetWrapper).getMemorySpaces();
		}
		catch (DebugException e) {
			// A DebugException leaves memSpaceNames null, so callers get null.
			e.printStackTrace();
		}
		
		return memSpaceNames;
	}
    
    private int getMemSpaceID(String memSpaceName) {
		try {
			// Fills the cache on first use only; later calls reuse it until getMemorySpaceNames
			// runs again. Names match case-insensitively. A missing name, a still-null cache or
			// any exception yields -1.
			if ( fMemSpaces == null )
				getMemorySpaceNames();
			for( int i = 0; i < fMemSpaces.length; i++ ) {
				if ( fMemSpaces[i].name.compareToIgnoreCase(memSpaceName) == 0 )
					return fMemSpaces[i].id;
			}
			return -1;
		} catch ( Exception e ) {
			return -1;
		}
    	
    }
    /**
     * Returns the byte order or endianness of the load module currently running
     * on the target board.
     * @return true if the acquired Endianess property is Big Endian, else
     * it returns false 
     */
    public boolean isBigEndian() {
    	boolean result = false;
    	
		// Without a debug target the answer is false, which execute maps to little endian (0).
		IDebugTarget target = getDebugTarget();
		if(target == null) {
			return false;
		}
		
		IAdaptable adapter = (IAdaptable) target;
		ICDITarget cdiTarget = (ICDITarget) adapter.getAdapter(ICDITarget.class);
		
		Target cwTarget = (Target) cdiTarget;
		// Assumes the CDI adapter is the debugger Target wrapper and inverts its little-endian
		// flag.
		result = !cwTarget.isLittleEndian();
    	
    	return result;
    }
    
    /**
     * Synchronously write memory from the specified address. 
     * 
     * @param process the CodeWarrior process object to write to
     * @param cwAddress the start address
     * @param accessSize the size of the access, 1 for char memory, 2 for 
     * 16-bit integer memory, etc. 
     * @param bytes the data to write
     * @param verify whether to read back and compare the written data
     * @param monitor the progress monitor, checked for cancellation
     * @return false if the operation was canceled, true otherwise
     * @throws MemoryAccessException if writing or verifying fails
     */
    private boolean writeMemory(cwdbg.Process process, IAddress cwAddress, int accessSize, byte[] bytes,
    		boolean verify, IProgressMonitor monitor) throws MemoryAccessException {
    	
    	Address address = AddressUtils.getCorbaAddr(cwAddress);
    	
    	//
    	// Write the data to memory
    	//
    	DebugError err = process.WriteMemory(address, accessSize, bytes);
		if(err != null) {
			String errDetails = DebugErrorUtils.extractErrorStrings(err);
			err.Release();
			throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrFailedWritingMemory, cwAddress.toHexAddressString(), errDetails));
		}
		
		// The cancel check sits between the write and the verify, so a cancelled operation has
		// already written this chunk but skips the read-back.
		if(monitor.isCanceled()) {
			return false;
		}
		
		//
		// Verify the contents of memory if needed
		//
		if(verify)
		{
			ByteSequenceHolder scratch = new ByteSequenceHolder();
			// Reads back exactly bytes.length bytes at the same address and access size; a read
			// error or any byte difference raises the verify error.
			DebugError verifyError = process.ReadMemory(address, accessSize, bytes.length, scratch, new FlaggedAddressRangeSequenceHolder());
			if(verifyError != null || !Arrays.equals(scratch.value, bytes))
			{
				if(verifyError != null) {
					verifyError.Release();
				}
				throw new MemoryAccessException(MessageFormat.format(TaskMessages.ImportExportFillMemoryTask_ErrVerifyFailed, cwAddress.toHexAddressString()));
			}
		}
		
		return true;
	}

	@Override
	public boolean shouldDisplayAllProperties()
	{
		// Only the names returned by getPropertyNames are shown on the property sheet.
		return false;
	}

	@Override
	public Collection<String> getPropertyNames()
	{
		// Rebuilding here also refreshes fConfigAdapter, which getDisplayName then relies on.
		fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
		fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);
		return fConfigAdapter.getPropertyNames();
	}

	@Override
	public String getDisplayName(String propertyName)
	{
		return fConfigAdapter.getDisplayName(propertyName);
	}

	@Override
	public String getValue(String propertyName)
	{
		// This strategy supplies no values itself, in line with canProvidePropertyValues returning
		// false.
		return null;
	}

	@Override
	public boolean canProvidePropertyValues()
	{
		return false;
	}

	@Override
	public boolean shouldUpdatePropertyNames()
	{
		// Asks the property source to fetch the names again each time, so they track the current
		// configuration.
		return true;
	}
	

	/**
	 * Working copy handed out by getEditableConfiguration. Setting FormatterName also stores the
	 * matching formatter's ID under FormatterId; an unknown name leaves FormatterId unchanged, and
	 * the result of the FormatterName set is returned.
	 */
	private static class IEFTaskConfigurationWorkingCopy extends TaskConfigurationWorkingCopy {
		@Override
		public String setProperty(String propertyName, String propertyValue) {
			String result = super.setProperty(propertyName, propertyValue);
			
			if(propertyName.equals("FormatterName")) {
				DataFormatterProxy proxy = DataFormatterManager.getInstance().getFormatter(propertyValue);
				if(proxy != null) {
					super.setProperty("FormatterId", proxy.getFormatterID());
				}
			}
			
			return result;
		}

		public IEFTaskConfigurationWorkingCopy(TaskConfiguration originalConfiguration) {
			super(originalConfiguration);
		}
	}
}
