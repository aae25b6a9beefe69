package com.elnerix.importexportmemory;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.importexportmemory.formatters.FormatterUtil;
import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataEndPoint;
import com.elnerix.importexportmemory.model.IDataFormatter;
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
import cwdbg.Machine;
import cwdbg.MemorySpace;
import cwdbg.MemorySpaceSequenceHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;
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
import org.eclipse.cdt.debug.core.model.IExecFileInfo;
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
 * This class is used to read or write a certain amount of bytes (from/to memory)- export or import and fill an
 * arbitrary memory range with data
 */
public class ImportExportFillMemoryTask extends BaseTargetTask
implements Cloneable, IAdaptable, ITaskPropertySourceStrategy {

	public final static String EXPORT_MEMORY = "ExportMemory"; //$NON-NLS-1$
	public final static String IMPORT_MEMORY = "ImportMemory"; //$NON-NLS-1$
	public final static String FILL_MEMORY = "FillMemory"; //$NON-NLS-1$
	public final static String CLEAN = "Clean"; //$NON-NLS-1$

	/**
	 * Maximum size of a single data block. This is used as a limit when dealing with memory inspection operations.
	 */
	public static final long MAX_CHUNK_SIZE = (long) Math.pow(2, 16);

	/**
	 * saves the information about the target's memory spaces
	 */
	private MemorySpace[] fMemSpaces;

	/**
	 * The read only configuration. Changes on the configuration can be done only using the editable configuration
	 * and by applying the changes to the read only configuration.
	 */
	private TaskConfiguration fReadOnlyConfiguration;

	/**
	 * The configuration on which the editable changes are saved.
	 */
	private TaskConfigurationWorkingCopy fEditableConfiguration;

	/**
	 * handles all the properties of the task
	 */
	private MemoryTaskConfigurationAdapter fConfigAdapter = null;

	/**
	 * Provider for the property names and values
	 */
	private TaskPropertySource fDisplayProperties;

	/**
	 * Creates a new instance of <code>ImportExportFillMemoryTask</code>
	 * 
	 * @param name
	 *            The name of the task.
	 * @param provider
	 *            The provider of the task.
	 */
	public ImportExportFillMemoryTask(String name, ITaskProvider provider) {
		super(name, provider);
		// The read-only configuration must exist before the working copy built from it, and
		// initializeTask must run before the property source is created.
		fReadOnlyConfiguration = new TaskConfiguration();
		fReadOnlyConfiguration.setTask(this);
		fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
		initializeTask();
		fDisplayProperties = new TaskPropertySource(this);
	}

	/**
	 * Evaluates the address expression and executes either the FillMemory, Import Memory or Export Memory task
	 * 
	 * @param monitor
	 *            progress monitor
	 * @return status of the task: error info or OK
	 */
	public IStatus execute(IProgressMonitor monitor) {
		try {

			/*
			 * refresh the editable configuration from the read only configuration
			 */
			fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
			fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);
			/* correctly set the data formatter to use the correct endianness (1 for big, 0 for little) */
			IDataFormatter formatter = fConfigAdapter.getDataFormatter();
			if (formatter != null) {
				int endian = isBigEndian() ? 1 : 0;
				formatter.setEndianness(endian);
			}
			/* get the IAddress presentation of the address : expression + memory space */
			String taskType = fConfigAdapter.getType();
			IDebugTarget target = getDebugTarget();
			if (target == null) {
				throw new Exception(TaskMessages.ImportExportFillMemoryTask_ErrNoCurrentDebugTarget);
			}

			// Frame source, in order: the selected stack frame, then the selected thread's top
			// frame, then the top frame of the target's first thread.
			IStackFrame frame = null;
			IAdaptable debugContext = DebugUITools.getDebugContext();
			if (debugContext instanceof IStackFrame) {
				frame = (IStackFrame) debugContext;
			} else if (debugContext instanceof IThread) {
				IThread thread = (IThread) debugContext;
				frame = thread.getTopStackFrame();
			} else {
				IThread thread = target.getThreads()[0];
				frame = thread.getTopStackFrame();
			}

			if (frame == null) {
				throw new Exception(TaskMessages.ImportExportFillMemoryTask_ErrNoStackFrameContext);
			}

			String expression = fConfigAdapter.getExpression();
			IAdaptable adapter = target;
			ICDITarget cdiTarget = adapter.getAdapter(ICDITarget.class);
			ICDIExpression cdiExpression = cdiTarget.createExpression(expression);
			try {
				ICDIStackFrame cdiStackFrame = ((IAdaptable) frame).getAdapter(ICDIStackFrame.class);
				ICDIValue value = cdiExpression.getValue(cdiStackFrame);
				ICDIType type = value.getType();
				// Only integral, pointer and array values are accepted. The expression text is
				// replaced by its evaluated value string.
				if (type != null && (type instanceof ICDIIntegralType || type instanceof ICDIPointerType || type instanceof ICDIArrayType)) {
					expression = value.getValueString();
				}
				else {
					String message = String.format(TaskMessages.ImportExportFillMemoryTask_ErrInvalidAddressExpression,
							getName());
					return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message,
							null);
				}

				if (expression == null || !(value instanceof ICDIAddressValue)) {
					String message = TaskMessages.ImportExportFillMemoryTask_ErrInvalidExpression;
					return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message,
							null);
				}
				/*
				 * if a known memory space is configured, the address is created in that memory space. Otherwise the
				 * address and memory space of the evaluated expression are used.
				 */
				String memSpaceName = fConfigAdapter.getMemSpace();
				IAddress cwAddress;
				// The configured memory space is used only when it is enabled and its name
				// resolves. Otherwise the evaluated value's own memory space is resolved, giving
				// -1 when it is unknown.
				if (fConfigAdapter.getUsesMemSpace() && -1 != getMemSpaceID(memSpaceName)) {
					int memSpaceID = getMemSpaceID(memSpaceName);
					IAddressFactory2 factory = AddressUtils.getFactory(memSpaceID, cdiTarget);
					cwAddress = factory.createAddress(expression);
				} else {
					ICDIAddressValue.AddressHolder address = ((ICDIAddressValue) value).getAddressValue();
					cwAddress = AddressUtils.getAddress(address.address, getMemSpaceID(address.memorySpaceID), cdiTarget);
				}

				/*
				 * Execute an Exporter, an Importer or a Filler task instance and return its status when done
				 */
				Target t = (Target) cdiTarget;
				Executor executor = null;
				// Type names are compared exactly. Any other type, such as CLEAN, creates no
				// executor and falls through to OK_STATUS.
				if (taskType.compareTo(EXPORT_MEMORY) == 0) {
					executor = new Exporter(t, cwAddress);
				}
				if (taskType.compareTo(IMPORT_MEMORY) == 0) {
					executor = new Importer(t, cwAddress);
				}
				if (taskType.compareTo(FILL_MEMORY) == 0) {
					executor = new Filler(t, cwAddress);
				}
				if (executor != null) {
					return executor.run(monitor);
				}
			} finally {
				// The expression is disposed on every path, including the early error returns.
				cdiExpression.dispose();
			}
		} catch (Exception e) {
			// A null message, or the text "Unknown Error (Empty text)", is replaced by a generic
			// message.
			String message = String.format(
					TaskMessages.ImportExportFillMemoryTask_1,
					getName(),
					e.getMessage() != null && e.getMessage().compareTo("Unknown Error (Empty text)") != 0 ? e //$NON-NLS-1$
							.getMessage() : TaskMessages.ImportExportFillMemoryTask_2);
			return new Status(IStatus.ERROR,
					ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
		}
		return org.eclipse.core.runtime.Status.OK_STATUS;
	}

	/**
	 * Retrieves the read-only configuration for this task.
	 * 
	 * @return The read-only configuration for the task.
	 */
	public ITaskConfiguration getReadOnlyConfiguration() {
		return fReadOnlyConfiguration;
	}

	/**
	 * Retrieves the editable configuration for this task.
	 * 
	 * @return The editable configuration for this task.
	 */
	private ITaskConfigurationWorkingCopy getEditableConfiguration() {
		// Each call returns a new working copy.
		ITaskConfigurationWorkingCopy editable = fReadOnlyConfiguration
				.getWorkingCopy();
		return editable;
	}

	/**
	 * Provides the adapters supported by this task.
	 * 
	 * @param adapter
	 *            The type of adapter desired.
	 * 
	 * @return The desired adapter or null if the adapter is not supported.
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		if (adapter.equals(ITaskConfiguration.class)) {
			return getReadOnlyConfiguration();
		} else if (adapter.equals(ITaskConfigurationWorkingCopy.class)) {
			return getEditableConfiguration();
		} else if (adapter.equals(IPropertySource.class)) {
			return fDisplayProperties;
		} else {
			return null;
		}
	}

	/**
	 * Clone the object. The clone has as configuration clone which will be modifiable.
	 * 
	 * @return the clone
	 */
	public Object clone() {
		try {
			ImportExportFillMemoryTask newTask = (ImportExportFillMemoryTask) super.clone();
			// The configuration is deep-copied so the clone does not share it. The clone's working
			// copy is built from its own copy.
			newTask.fReadOnlyConfiguration = (TaskConfiguration) fReadOnlyConfiguration.clone();
			newTask.fEditableConfiguration = (TaskConfigurationWorkingCopy) newTask.fReadOnlyConfiguration
					.getWorkingCopy();
			newTask.fDisplayProperties = new TaskPropertySource(newTask);
			return newTask;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * initializes the task when created first time
	 */
	public void initializeTask() {
		// CLEAN marks unset values. Offset gets "0" instead, because parseIntOrHex cannot parse
		// CLEAN. apply() writes these defaults into the read-only configuration.
		fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);
		fConfigAdapter.setType(CLEAN);
		fConfigAdapter.setExpression(CLEAN);
		fConfigAdapter.setFilePath(CLEAN);
		fConfigAdapter.setFillPattern(CLEAN);
		fConfigAdapter.setMemSpace(CLEAN);
		fConfigAdapter.setUsesMemSpace(false);
		fConfigAdapter.setVerifyMemWrite(false);
		fConfigAdapter.setAccessSize(CLEAN);
		fConfigAdapter.setNumElems(CLEAN);
		fConfigAdapter.setOffset("0"); //$NON-NLS-1$
		fConfigAdapter.setDataFormatter(CLEAN);
		fConfigAdapter.apply();
	}

	/**
	 * Base class for importer/exporter/filler which provides base help methods and data
	 */
	private abstract class Executor {
		/**
		 * Work process: used to aid in memory data transfers
		 */
		protected cwdbg.Process process;

		/**
		 * start memory address used for memory operations
		 */
		protected IAddress address;

		/**
		 * access size used for memory operations
		 */
		protected long accessSize;

		/**
		 * AU - addressable unit used in data transmission
		 */
		protected long addressableSize;

		/**
		 * number of data items
		 */
		protected long nmemb;

		/**
		 * should the data be verified after each write operation
		 */
		protected boolean verify;

		/**
		 * Flag that controls how the client should behave when restoring; if this is true then the file that we're
		 * reading from must contain address information.
		 */
		protected boolean formatContainsAddress;

		/**
		 * initialize member variables
		 * 
		 * @param process
		 * @param address
		 */
		Executor(Target process, IAddress address) {
			this.process = process.getCwdbgProcess();
			this.address = address;
			// accessSize must be decimal, while nmemb may also be 0x hexadecimal. A parse failure
			// throws from inside execute and becomes an error status. addressableSize is looked up
			// from the unevaluated expression.
			accessSize = Long.parseLong(fConfigAdapter.getAccessSize());
			addressableSize = getAddressableSize(fConfigAdapter.getExpression());
			nmemb = ImportExportFillMemoryTask.parseIntOrHex(fConfigAdapter.getNumElems()).longValue();
			verify = fConfigAdapter.getVerify();
			IDataFormatter dataFormatter = fConfigAdapter.getDataFormatter();
			formatContainsAddress = dataFormatter != null ? dataFormatter.formatContainsAddress() : false;
		}

		abstract IStatus run(IProgressMonitor monitor);
	}

	/**
	 * 
	 * This class implements export memory task logic
	 */
	private class Exporter extends Executor {

		/**
		 * Creates a new instance of the exporter
		 * 
		 * @param process
		 *            The work process object which is used for memory operations.
		 * @param address
		 *            The base address.
		 */
		Exporter(Target process, IAddress address) {
			super(process, address);
		}

		/**
		 * 
		 * @param monitor
		 *            progress monitor
		 * @return the status of the export task
		 */
		IStatus run(IProgressMonitor monitor) {
			IDataEndPoint endPoint = null;
			try {
				endPoint = fConfigAdapter.getDataEndpoint();
				long length, chunkSize, numChunks;
				// Total bytes to export, chunked by at most MAX_CHUNK_SIZE and rounded up. For
				// example, accessSize 4, addressableSize 1 and nmemb 20000 give length 80000,
				// chunkSize 65536 and numChunks 2. A length of 0 makes chunkSize 0, so the
				// division throws and the catch reports an export error.
				length = accessSize * addressableSize * nmemb;
				chunkSize = Math.min(length, MAX_CHUNK_SIZE);
				numChunks = length / chunkSize;
				if (length % chunkSize != 0) {
					++numChunks;
				}

				// Two work units per chunk: one for the read and one for the transmit.
				monitor.beginTask(getName(), (int) (numChunks * 2));

				IAddress addrIter = address;
				for (long i = 0; i < numChunks; i += 1) {
					ByteSequenceHolder data = new ByteSequenceHolder();
					DebugError err = process.ReadMemory(AddressUtils.getCorbaAddr(addrIter), (int) accessSize,
							(int) chunkSize, data);
					if (err != null) {
						err.Release();
						throw new Exception(String.format(
								TaskMessages.ImportExportFillMemoryTask_ErrFailedReadingMemory,
								addrIter.toHexAddressString()));
					}
					monitor.worked(1);
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					/* correctly set the data formatter to use the correct endianness (1 for big, 0 for little) */
					IDataFormatter formatter = fConfigAdapter.getDataFormatter();
					if (formatter != null) {
						int endian = isBigEndian() ? 1 : 0;
						formatter.setEndianness(endian);
					}
					endPoint.transmitBlock(addrIter.getValue(), data.value);

					monitor.worked(1);
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}

					// The address advances in addressable units, not bytes. After the
					// second-to-last chunk, chunkSize shrinks to the remainder so the last read
					// stops at the end of the range. For example, 80000 bytes are read as 65536
					// and then 14464. With a single chunk this test never matches, because
					// chunkSize already equals length.
					addrIter = addrIter.add(chunkSize / addressableSize);
					if (i == numChunks - 2) {
						chunkSize = length % chunkSize == 0 ? chunkSize : length % chunkSize;
					}

				}
			} catch (Exception e) {
				String message = String.format(TaskMessages.ImportExportFillMemoryTask_ErrExportingMemory,
						e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} finally {
				if (endPoint != null) {
					endPoint.close();
				}
			}
			monitor.done();
			return Status.OK_STATUS;
		}

	}

	/**
	 * Imports the data from file into memory
	 * 
	 */
	private class Importer extends Executor {

		/**
		 * Offset added to the base address of each data block.
		 */
		private final BigInteger offset;
		/**
		 * End address of the import range.
		 */
		private final IAddress lastAddress;

		/**
		 * Creates a new instance of the restorer.
		 * 
		 * @param process
		 *            The work process object which is used for memory operations.
		 * @param address
		 *            The base address where to import data.
		 */
		Importer(Target process, IAddress address) {
			super(process, address);
			// Offset is decimal, or hexadecimal with a 0x prefix, and is added to the base address
			// of every data block.
			offset = ImportExportFillMemoryTask.parseIntOrHex(fConfigAdapter.getOffset());
			// End of the import range in addressable units. For example, nmemb 16, accessSize 4
			// and addressableSize 1 put lastAddress 64 units past the base address.
			lastAddress = address.add(nmemb * accessSize);
		}

		IStatus run(IProgressMonitor monitor) {
			IDataEndPoint endpoint = null;
			try {
				endpoint = fConfigAdapter.getDataEndpoint();
				IDataBlock[] dataBlocks = endpoint.receiveBlocks();
				// A null block array from the endpoint is reported as cancellation, not as an
				// error.
				if (dataBlocks == null) {
					return Status.CANCEL_STATUS;
				}
				monitor.beginTask(getName(), dataBlocks.length);

				// Formats that carry addresses go through filtering and grouping. Other formats
				// must provide exactly one block, which is written at the base address.
				if (formatContainsAddress) {
					run0_Blocks(dataBlocks, monitor);
				} else {
					// Continues data formats do not include address information with data. This information is
					// retrieved from the task, in our case the base address.
					CWExceptionLogger.logAssert(dataBlocks.length == 1,
							"Only one data block is supported for continues data formats."); //$NON-NLS-1$

					List<byte[]> blockVector = new ArrayList<byte[]>(1);
					blockVector.add(dataBlocks[0].getRawData());
					run1_ContiguousBlocks(blockVector, 0, address, monitor);

					monitor.worked(1);
				}
			} catch (Exception e) {
				String message = String.format(TaskMessages.ImportExportFillMemoryTask_ErrImportingMemory,
						e.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message, e);
			} finally {
				if (endpoint != null) {
					endpoint.close();
				}
			}

			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			monitor.done();
			return Status.OK_STATUS;
		}

		/**
		 * Groups the data blocks into contiguous runs inside the import range and writes each run to memory
		 * 
		 * @param blocks
		 *            the blocks of data
		 * @param monitor
		 * @throws Exception
		 */
		private void run0_Blocks(IDataBlock[] blocks, IProgressMonitor monitor) throws Exception {
			List<byte[]> pendingBlocks = new ArrayList<byte[]>();
			IAddress pendingAddress = address;
			IAddressFactory2 factory = AddressUtils.getFactory(address);
			/*
			 * skip indicates the number of bytes representing a partial first block that must be skipped before
			 * processing the rest of the block
			 */
			int initialSkip = 0;
			for (int i = 0, n = blocks.length; i < n; ++i) {
				IDataBlock block = blocks[i];
				int blockLength = block.getRawData().length;
				/* ignore empty blocks, but count them in for progress monitor */
				if (0 == blockLength) {
					monitor.worked(1);
					continue;
				}
				// Every block is shifted by the configured offset and rebuilt with the factory of
				// the task address before it is compared with pendingAddress and lastAddress.
				IAddress blockAddress = factory.createAddress(block.getBaseAddress().add(offset));
				logFilteredData(pendingAddress, blockAddress, (int) (accessSize * addressableSize), blockLength);
				// Keep the block only if its end lies past pendingAddress and it starts at or
				// before lastAddress. Any other block is outside the import range and is counted
				// as worked without being written.
				if (blockAddress.add(blockLength / addressableSize).compareTo(pendingAddress) > 0
						&& blockAddress.compareTo(lastAddress) <= 0) {
					// The block starts before the range, so its leading bytes are skipped. For
					// example, a block at 0x0FF8 with a range start of 0x1000 and addressableSize
					// 1 gives initialSkip 8.
					if (blockAddress.compareTo(pendingAddress) < 0) {
						BigInteger distanceToSkip = blockAddress.distanceTo(pendingAddress);
						initialSkip = (int) (addressableSize * distanceToSkip.longValue());
					}
					if (pendingBlocks.size() == 0) {
						pendingBlocks.add(block.getRawData());
					} else {
						// Contiguity is checked against the previous array element, which is not
						// necessarily the previous kept block.
						IDataBlock previousBlock = blocks[i - 1];

						IAddress previousAddress = factory.createAddress(previousBlock.getBaseAddress().add(offset));
						long previousSize = previousBlock.getRawData().length / addressableSize;
						if (previousAddress.add(previousSize).compareTo(blockAddress) == 0) {
							pendingBlocks.add(block.getRawData());
						} else {
							// A gap ends the current run. The run is written, and a new run starts
							// at this block's address with no skip.
							run1_ContiguousBlocks(pendingBlocks, initialSkip, pendingAddress, monitor);
							pendingBlocks.clear();
							pendingBlocks.add(block.getRawData());
							pendingAddress = blockAddress;
							initialSkip = 0;
						}
					}
				} else {

					/*
					 * Mark worked for blocks filtered out by blocks' address range.
					 */
					monitor.worked(1);

				}
			}
			// The assertion only logs. The final run is written even if the list is empty.
			CWExceptionLogger.logAssert(pendingBlocks.size() > 0, "Expecting pending blocks"); //$NON-NLS-1$
			run1_ContiguousBlocks(pendingBlocks, initialSkip, pendingAddress, monitor);
		}

		/**
		 * Processes contiguous data blocks for writing to target memory.
		 * 
		 * @param blocks
		 *            The contiguous blocks of data.
		 * @param initialSkip
		 *            The number of bytes to skip when processing the first of the contiguous blocks.
		 * @param addr
		 *            The start address for writing the data blocks to target memory.
		 * @param monitor
		 *            The progress monitor.
		 * @throws Exception
		 *             If an exception occurs while writing data to target memory.
		 */
		private void run1_ContiguousBlocks(List<byte[]> blocks, int initialSkip, IAddress addr, IProgressMonitor monitor)
				throws Exception {
			int length = 0;
			for (byte[] block : blocks) {
				length += block.length;
			}
			// Bytes to write for the run, not counting the skipped head of the first block.
			length -= initialSkip;
			// The logged size is capped at the bytes remaining up to lastAddress.
			logMessage(String.format(TaskMessages.ImportExportFillMemoryTask_MsgPrepareToImport, Math.min(length, addr.distanceTo(
					lastAddress).longValue()
					* addressableSize), addr.toString(16)));
			IAddress destAddr = addr, crtAddr = addr;
			List<Byte> buffer = new ArrayList<Byte>((int) Math.min(MAX_CHUNK_SIZE, length));
			for (byte[] block : blocks) {
				// crtAddr is where the current block starts in target memory. maxBytes caps the
				// copy at the bytes left up to lastAddress. For example, with crtAddr 0x1030,
				// lastAddress 0x1040 and addressableSize 1, at most 16 bytes are taken from this
				// block.
				crtAddr = destAddr.add(buffer.size() / addressableSize);
				int maxBytes = (int) Math.min(block.length, initialSkip + crtAddr.distanceTo(lastAddress).longValue()
						* addressableSize);
				// Copying starts at initialSkip, and maxBytes counts the skipped bytes in, so they
				// do not count toward the limit.
				for (int i = initialSkip; i < maxBytes; ++i) {
					buffer.add(block[i]);
					/*
					 * Try avoid doing monitor cancel state tests for each processed byte.
					 */
					if (0 == i % 10 && monitor.isCanceled()) {
						return;
					}
					// A full chunk of exactly MAX_CHUNK_SIZE bytes is flushed, and destAddr moves
					// on by the written bytes divided by addressableSize.
					if (buffer.size() == MAX_CHUNK_SIZE) {
						if (!run2_Chunk(destAddr, buffer, monitor)) {
							throw new Exception(String.format(
									TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory,
									destAddr.toHexAddressString()));
						}
						destAddr = destAddr.add(buffer.size() / addressableSize);
						buffer.clear();
					}
				}
				monitor.worked(1);
				// The skip applies only to the first block of a contiguous run.
				initialSkip = 0;
			}
			if (buffer.size() > 0) {
				if (!run2_Chunk(destAddr, buffer, monitor)) {
					throw new Exception(String.format(TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory,
							destAddr.toHexAddressString()));
				}
			}
		}

		/**
		 * Logs the parts of a data block that fall outside the import range.
		 * 
		 * @param address
		 *            start of the import range
		 * @param addr
		 *            start address of the data block
		 * @param unitSize
		 *            size of the unit
		 * @param length
		 *            of the data
		 */
		private void logFilteredData(IAddress address, IAddress addr, int unitSize, int length) {
			// Three cases: the whole block lies before the range start, only its head lies before
			// it, or its tail extends past nmemb * unitSize. Only the filtered span is logged.
			BigInteger bytesDistance = addr.distanceTo(address);
			if (bytesDistance.compareTo(BigInteger.valueOf(length)) >= 0) {
				logMessage(String.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut,
						addr.toString(16), addr.add(
								BigInteger.valueOf(length / addressableSize))
								.toString(16)));
				
			} else if (bytesDistance.compareTo(BigInteger.ZERO) > 0) {
				logMessage(String.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut,
						addr.toString(16),
						addr.add(bytesDistance.divide(BigInteger.valueOf(addressableSize))).toString(16)));
			} else if (BigInteger.valueOf(length).compareTo(bytesDistance.add(BigInteger.valueOf(nmemb * unitSize))) > 0) {
				if (bytesDistance.add(BigInteger.valueOf(nmemb * unitSize))
						.compareTo(BigInteger.ZERO) <= 0) {
					logMessage(String.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut,
							addr.toString(16), addr.add(
									BigInteger.valueOf(length / addressableSize))
									.toString(16)));
				} else {
					logMessage(String.format(TaskMessages.ImportExportFillMemoryTask_MsgFilteredOut,
							address.add(BigInteger.valueOf(nmemb * unitSize / addressableSize)).toString(16),
							addr.add(BigInteger.valueOf(length / addressableSize))
							.toString(16)));
				}
			}
		}

		/**
		 * 
		 * @param destAddr
		 *            start address
		 * @param buffer
		 *            data input
		 * @param monitor
		 * @return true if chunk is written or the operation was canceled
		 * @throws Exception
		 */
		private boolean run2_Chunk(IAddress destAddr, List<Byte> buffer, IProgressMonitor monitor)
				throws Exception {
			if (!buffer.isEmpty()) {
				byte[] bytes = new byte[buffer.size()];
				int index = 0;
				for (Byte b : buffer) {
					bytes[index++] = b;
				}
				// Cancellation returns true so that the caller does not report it as a failed
				// write.
				if (monitor.isCanceled()) {
					return true;
				}
				return writeMemory(process, destAddr, (int) accessSize, bytes, verify, monitor);
			}
			return true;
		}
	}

	/**
	 * 
	 * This class implements fill memory task logic
	 */
	private class Filler extends Executor {

		/**
		 * Fill pattern to write to target memory.
		 */
		private String pattern;

		/**
		 * Creates a new instance of the filler
		 * 
		 * @param process
		 *            The work process object which is used for memory operations.
		 * @param address
		 *            The base address.
		 */
		Filler(Target process, IAddress address) {
			super(process, address);
			pattern = fConfigAdapter.getFillPattern();
		}

		/**
		 * 
		 * @param monitor
		 *            progress monitor
		 * @return the status of the fill task
		 */
		IStatus run(IProgressMonitor monitor) {
			final int BIG_ENDIAN = 1;
			/*
			 * remove the 0x prefix from the pattern string
			 */
			pattern = pattern.substring(2);
			try {
				byte[] data = null;
				int patternWidth = (int) (accessSize * addressableSize);
				// Bytes per buffer and work units, rounded up. For example, patternWidth 4 and
				// nmemb 20000 give 80000 bytes, length 65536 and 2 units. nmemb 0 makes length 0,
				// and the division throws into the fill error status.
				int length = (int) Math.min(MAX_CHUNK_SIZE, patternWidth * nmemb);
				long workUnits = patternWidth * nmemb / length;
				if (patternWidth * nmemb % length != 0) {
					workUnits += 1;
				}
				monitor.beginTask(getName(), (int) workUnits);
				/* handle 8 bit unit size */
				if (patternWidth == 1) {
					data = new byte[] { FormatterUtil.convertCharArrayToByte(
							pattern, 16) };
				}
				// The pattern is always encoded big-endian here, regardless of isBigEndian.
				int endian = BIG_ENDIAN;
				/* handle 16 bit unit size */
				if (patternWidth == 2) {
					data = FormatterUtil.convertShortToByteArray(Long
							.valueOf(pattern, 16).shortValue(), endian);
				}

				/* handle 32 bit unit size */
				else if (patternWidth == 4) {
					data = FormatterUtil.convertIntToByteArray(Long.valueOf(
							pattern, 16).intValue(), endian);
				}

				/* handle 64 bit unit size */
				else if (patternWidth == 8) {
					data = FormatterUtil.convertLongToByteArray(
							Long.valueOf(pattern, 16), endian);
				}
				byte[] buffer = new byte[length];
				int index = 0;
				IAddress tempAddr = address;
				boolean bEntireRange = true;

				if (data != null) {
					for (int i = 0; i < nmemb; ++i) {
						/*
						 * Write the chunk when the next pattern would overflow it
						 */
						if (index + patternWidth > length) {
							if (!writeMemory(process, tempAddr,
									(int) accessSize, buffer, verify, monitor)) {
								throw new Exception(
										String
												.format(
														TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory,
														tempAddr
																.toHexAddressString()));
							}

							monitor.worked(1);
							bEntireRange = false;
							index = 0;
							tempAddr = tempAddr.add(length / addressableSize);
						}
						System.arraycopy(data, 0, buffer, index, patternWidth);
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
						index += patternWidth;
					}
				}

				if (index > 0) {
					// bEntireRange stays true only when the whole fill fitted in one buffer, whose
					// size is then exactly patternWidth * nmemb. Otherwise only the index bytes of
					// the last partial buffer are written.
					if (!bEntireRange) {
						byte[] scratch = new byte[index];
						System.arraycopy(buffer, 0, scratch, 0, index);

						if (!writeMemory(process, tempAddr,
								(int) accessSize, scratch, verify, monitor)) {
							throw new Exception(
									String
											.format(
													TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory,
													tempAddr
															.toHexAddressString()));
						}
						monitor.worked(1);

					} else {
						if (!writeMemory(process, tempAddr,
								(int) accessSize, buffer, verify, monitor)) {
							throw new Exception(
									String
											.format(
													TaskMessages.ImportExportFillMemoryTask_ErrWritingMemory,
													tempAddr
															.toHexAddressString()));
						}
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
					}
				}
			} catch (Exception e) {

				String message = String.format(TaskMessages.ImportExportFillMemoryTask_ErrFillingMemory, e
						.getMessage());
				return new Status(IStatus.ERROR, ImportexportmemoryPlugin.getPluginId(), IStatus.ERROR, message,
						e);
			}

			monitor.done();
			return Status.OK_STATUS;
		}

	}

	/**
	 * Retrieves the addressable size of the memory block for the specified address expression.
	 * 
	 * @param expression
	 *            An address expression for which this task might access memory.
	 * @return The addressable size of the memory block, 1 by default.
	 */
	public int getAddressableSize(String expression) {
		try {
			// The block is disposed after its size is read. Any failure, or no block at all,
			// yields 1.
			IMemoryBlockExtension blockExt = getMemoryBlock(expression);
			if (blockExt == null) {
				return 1;
			}
			int result = blockExt.getAddressableSize();
			blockExt.dispose();
			return result;
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * Tries to retrieve a memory block extension for the current debug target for the specified address
	 * expression.
	 * 
	 * @param expression
	 *            An address expression for which this task might access memory.
	 * @return The memory block or <code>null</code> if memory is not accessible or if the expression is not a valid
	 *         expression for this debug target.
	 */
	private IMemoryBlockExtension getMemoryBlock(String expression) throws DebugException {
		IDebugTarget target = getDebugTarget();
		IAdaptable adaptable = target;
		IMemoryBlockRetrievalExtension memExtRet = adaptable
				.getAdapter(IMemoryBlockRetrievalExtension.class);
		if (memExtRet != null) {
			// The memory block is always requested in the context of the target's first thread.
			IThread thread = target.getThreads()[0];
			return memExtRet.getExtendedMemoryBlock(expression, thread);
		}
		return null;
	}

	/**
	 * Tries to get a memory block extension for the current debug target to retrieve the address size for the CPU.
	 * 
	 * @param expression
	 *            The expression for which this method tries to find an address size.
	 * @return The CPU address size in bytes, 4 by default.
	 */
	public int getAddressSize(String expression) {
		try {
			// An empty expression, a missing block or any failure yields the default of 4.
			if (expression.length() <= 0) {
				return 4;
			}
			IMemoryBlockExtension blockExt = getMemoryBlock(expression);
			if (blockExt == null) {
				return 4;
			}
			int result = blockExt.getAddressSize();
			blockExt.dispose();
			return result;
		} catch (Exception e) {
			return 4;
		}
	}

	/**
	 * 
	 * @return names of the memory spaces available on target
	 */
	public String[] getMemorySpaceNames() {
		IDebugTarget target = getDebugTarget();
		String[] memSpaces = null;
		if (target == null) {
			return null;
		}
		try {

			IThread[] threads = target.getThreads();
			if (threads == null || threads.length == 0) {
				return null;
			}

			IThread thread = threads[0];
			IStackFrame frame = thread.getTopStackFrame();
			if (frame == null) {
				return null;
			}
			IAdaptable adapter = target;
			ICDITarget cdiTarget = adapter.getAdapter(ICDITarget.class);
			/*
			 * Get the cwdbg.Machine object of the target that has the list of existing memory spaces
			 */

			Target t = (Target) cdiTarget;
			if (t == null) {
				return null;
			}
			// cwTarget is released in the finally block even if reading the list fails. fMemSpaces
			// is cached only when no error was returned.
			cwdbg.Target cwTarget = t.getCwdbgTarget();
			DebugError cwError = null;
			try {
				cwdbg.Process cwProcess = t.getCwdbgProcess();
				if (cwProcess != null) {
					Machine cwMachine = cwProcess.GetMachine();
					if (cwMachine != null) {
						MemorySpaceSequenceHolder memSpacesSequence = new MemorySpaceSequenceHolder();
						cwError = cwMachine.GetMemorySpaceList(cwTarget, memSpacesSequence);
						if (!DebugErrorUtils.containsError(cwError)) {
							fMemSpaces = memSpacesSequence.value;
						}
					}
				}
			} finally {
				if (cwTarget != null) {
					cwTarget.Release();
					cwTarget = null;
				}
				DebugErrorUtils.release(cwError);
			}
			if (t == null) {
				return null;
			}
			return ((ICDIMemorySpaceManagement) t).getMemorySpaces();
		} catch (DebugException e) {
			// A DebugException is printed, and the method then returns null.
			e.printStackTrace();
		}
		return memSpaces;
	}

	/**
	 * 
	 * @param memSpaceName
	 *            the name of the memory space
	 * @return the id of the memory space if such a space is found; -1 otherwise
	 */
	private int getMemSpaceID(String memSpaceName) {
		try {
			// The memory spaces are loaded lazily. If they still are not available, the exception
			// is swallowed and -1 is returned. Names match case-insensitively.
			if (fMemSpaces == null) {
				this.getMemorySpaceNames();
			}

			for (int i = 0; i < fMemSpaces.length; i++) {
				if (fMemSpaces[i].name.compareToIgnoreCase(memSpaceName) == 0) {
					return fMemSpaces[i].id;
				}
			}
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * 
	 * @return true if the executable is big endian; false if it is little endian or the information is not available
	 */
	public boolean isBigEndian() {
		IDebugTarget target = getDebugTarget();
		IExecFileInfo info = target.getAdapter(IExecFileInfo.class);
		// When no executable information is available, little-endian is assumed.
		if (info != null) {
			return !info.isLittleEndian();
		}
		return false;

	}

	/**
	 * 
	 * @param process
	 *            used for the read/write
	 * @param cwAddress
	 *            start address of write memory
	 * @param accessSize
	 *            access size of write
	 * @param bytes
	 *            the byte data
	 * @param verify
	 *            verify flag
	 * @param monitor
	 *            progress monitor
	 * @return true if write is successful
	 */
	private boolean writeMemory(cwdbg.Process process, IAddress cwAddress, int accessSize, byte[] bytes, boolean verify,
			IProgressMonitor monitor) throws Exception {
		Address address = AddressUtils.getCorbaAddr(cwAddress);
		DebugError err = process.WriteMemory(address, accessSize, bytes);
		// A write error is released and reported as false, not thrown.
		if (err != null) {
			err.Release();
			return false;
		}
		// After cancellation the verify step is skipped.
		if (monitor.isCanceled()) {
			return true;
		}
		if (verify) {
			ByteSequenceHolder scratch = new ByteSequenceHolder();
			// Verify reads back the same number of bytes. A read error or a mismatch throws with
			// the hex address.
			DebugError err1 = process.ReadMemory(address, accessSize, bytes.length, scratch);
			if (err1 != null || !Arrays.equals(scratch.value, bytes)) {
				if (err1 != null) {
					err1.Release();
				}
				throw new Exception(String.format(
					TaskMessages.ImportExportFillMemoryTask_ErrVerifyFailed,
						Long.toHexString(address.nAddress)));
			}
		}
		return true;
	}

	// necessary for the property display
	public boolean shouldDisplayAllProperties() {
		return false;
	}

	public Collection<String> getPropertyNames() {
		// The adapter is reloaded from the read-only configuration. getDisplayName uses whichever
		// adapter was built last.
		fEditableConfiguration = new TaskConfigurationWorkingCopy(fReadOnlyConfiguration);
		fConfigAdapter = new MemoryTaskConfigurationAdapter(fEditableConfiguration);
		return fConfigAdapter.getPropertyNames();
	}

	public String getDisplayName(String propertyName) {
		return fConfigAdapter.getDisplayName(propertyName);
	}

	public String getValue(String propertyName) {
		return null;
	}

	public boolean canProvidePropertyValues() {
		return false;
	}

	public boolean shouldUpdatePropertyNames() {
		return true;
	}

	public static BigInteger parseIntOrHex(String addr) {
		// A 0x or 0X prefix means hexadecimal, anything else decimal. Invalid text throws
		// NumberFormatException.
		if (addr.toLowerCase().startsWith("0x")) //$NON-NLS-1$
			return new BigInteger(addr.substring(2), 16);
		return new BigInteger(addr, 10);
	}

}
