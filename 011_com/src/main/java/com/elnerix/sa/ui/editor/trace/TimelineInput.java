/*
 * Builds an in-memory model of functions and their instructions from a flat profiler file, then
 * streams events from a matching text timeline file through a small lookahead queue, tagging
 * branch events with their function and a low-power flag. Callers set up the model with setInput
 * or initialize, call getTotalNumberOfEvents to fix the event window (which may ask the user
 * through IndexChooserDialog when the file is large), then readTimelineFile, then loop on
 * hasMoreEvents and getEventData, and finally closeFile. The window indices, the current index,
 * the base timestamp and the open scanner are shared across these calls, so each step relies on
 * the previous one having run.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.flatdata.utils.TimelineFunction;
import com.elnerix.sa.flatdata.utils.TimelineInstruction;
import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.ILowPowerModel;
import com.elnerix.sa.ui.traceviewer.models.ITimelineFunctionModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Queue;
import java.util.Scanner;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TimelineInput implements ITimelineFunctionModel {

	private static Logger LOGGER = Logger.getLogger(TimelineInput.class);

	/**
	 * Filled by initialize in the order of the function records; findFunction and getFunction read
	 * it, so they need initialize to have run first.
	 */
	private Vector<TimelineFunction> mFunctions;
	private String mTimelineFile = null;
	/**
	 * Open between readTimelineFile and closeFile; readEvent pulls tokens from it one event at a
	 * time.
	 */
	private Scanner mScanner = null;
	/**
	 * Consulted only while instructions are loaded, so it must be set before initialize for
	 * low-power flags to appear.
	 */
	private ILowPowerModel mLowPowerModel;

	// The maximum number of events the timeline file is allowed to have so it
	// would be viewed in the trace viewer without any problems
	private static final int MAX_TOTAL_EVENTS = 100000;

	/**
	 * Type code that starts each event record in the timeline file; type 3 records are "3 <count>"
	 * pairs, and getTotalNumberOfEvents expects the last line to be one, since it reads its second
	 * token.
	 */
	private static final int PROGRAM_EVENT_TYPE = 0;
	private static final int INFO_EVENT_TYPE = 1;
	private static final int ERROR_EVENT_TYPE = 2;
	private static final int TOTAL_COUNT_EVENT_TYPE = 3;

	/**
	 * Capacity of the lookahead queue; readEvent adds only during the initial fill of at most this
	 * many or right after an element was removed, so the bounded queue never overflows.
	 */
	private static final int QUEUE_SIZE = 11;
	private Queue<TraceEventData> mEvents;

	/**
	 * minIndex and maxIndex are the event window set by getTotalNumberOfEvents; crtIndex counts
	 * every event taken from the queue, including those skipped up to minIndex, so it is compared
	 * with maxIndex as an absolute position.
	 */
	private int minIndex = 0;
	private int maxIndex = 0;
	private int crtIndex = 0;
	/**
	 * Subtracted from every timestamp getEventData hands out, so times after a skipped range start
	 * near zero.
	 */
	private long baseTimestamp = 0;

	@Override
	public TimelineFunction findFunction(long address) {

		// Half-open range test: start 0x100 with size 0x20 matches 0x100 through 0x11F but not
		// 0x120; the first matching function in load order wins.
		for (TimelineFunction function : mFunctions) {

			if (function.getStartAddress() <= address && function.getStartAddress() + function.getCodeSize() > address)
			{
				return function;
			}
		}
		return null;
	}

	@Override
	public TimelineFunction getFunction(int idx) {
		// An index at or past the end gives null instead of an exception.
		if (idx < mFunctions.size()) {
			return mFunctions.get(idx);
		}
		return null;
	}

	@Override
	public TimelineFunction getFunction(String name) {
		for (TimelineFunction f : mFunctions) {
			if (f.getName().equals(name)) {
				return f;
			}
		}
		return null;
	}

	@Override
	public int getFunctionCount() {
		return mFunctions.size();
	}

	@Override
	public int findInstruction(long address, TimelineFunction function) {
		// Exact address match only; an address inside an instruction's bytes is not found, and -1
		// signals no match.
		for (int i = 0; i < function.getNumInstructions(); i++) {
			TimelineInstruction instruction = function.getInstruction(i);
			if (instruction.mAddress == address) {
				return i;
			}
		}
		return -1;
	}

	private void initializeFunction(FlatDataProvider.TableData data, TimelineFunction function,
			FlatProfilerFileInput flatProfiler) {

		// retrieve the assembly strings and the addresses
		// for this function
		TableRecordConfiguration assemblyConfig = flatProfiler.tableRecordsConfigurations
				.get("Assembly");

		int addressIndex = -1;
		int assemblyIndex = -1;

		// Column positions are looked up by cell name once, then reused for every Assembly record
		// below.
		for (int i = 0; i < assemblyConfig.cells.size(); i++) {
			TableCellConfiguration cell = assemblyConfig.cells.get(i);

			if (cell.name.equals("Address")) {
				addressIndex = i;
			}
			if (cell.name.equals("Instruction")) {
				assemblyIndex = i;
			}
		}

		// Records of other configurations in the linked table are skipped; instructions are
		// appended in table order, which findInstruction and readEvent rely on for consecutive
		// indices.
		for (TableRecordData record : data.records) {

			if (!record.recordConfigurationName.equals("Assembly")) {
				continue;
			}

			String address = record.cells.get(addressIndex).value;
			String assembly = record.cells.get(assemblyIndex).value;

			// The low-power flag is fixed here at load time; without a low-power model every
			// instruction is stored as not a low-power entry.
			boolean lowPowerEntry = false;
			if ( mLowPowerModel != null ) {
				lowPowerEntry = mLowPowerModel.isLowPowerEntry(assembly);
			}
			TimelineInstruction instruction = new TimelineInstruction(assembly, address, lowPowerEntry);

			function.addInstruction(instruction);
		}
	}

	public void initialize(String storageDirectory, String baseFileName) {

		FlatProfilerFileInput flatProfiler = new FlatProfilerFileInput(storageDirectory + '/' + baseFileName + "."
				+ "flatprofiler");
		flatProfiler.initializeConfiguration();

		mFunctions = new Vector<>();

		// retrieve all the function names, start addresses and sizes
		FlatDataProvider.TableData data = flatProfiler.getTableData(0);

		TableRecordConfiguration functionConfig = flatProfiler.tableRecordsConfigurations
				.get("Function");

		int nameIndex = -1;
		int startAddressIndex = -1;
		int sizeIndex = -1;

		for (int i = 0; i < functionConfig.cells.size(); i++) {
			TableCellConfiguration cell = functionConfig.cells.get(i);

			if (cell.name.equals("Function")) {
				nameIndex = i;
			}
			if (cell.name.equals("Address")) {
				startAddressIndex = i;
			}
			if (cell.name.equals("Size")) {
				sizeIndex = i;
			}
		}

		// Table 0 holds the function records; each function's name cell links to the index of
		// another table holding its assembly rows, which initializeFunction loads into the new
		// function.
		for (TableRecordData record : data.records) {

			if (!record.recordConfigurationName.equals("Function")) {
				continue;
			}

			String name = record.cells.get(nameIndex).value;
			String startAddress = record.cells.get(startAddressIndex).value;
			String size = record.cells.get(sizeIndex).value;

			TimelineFunction function = new TimelineFunction(name, startAddress, size);
			mFunctions.add(function);

			int link = record.cells.get(nameIndex).linkToAnotherTable;

			FlatDataProvider.TableData tableData = flatProfiler.getTableData(link);

			initializeFunction(tableData, function, flatProfiler);
		}
	}

	public void setInput(ITraceEditorInput input) {

		// Only storage inputs are handled; any other input leaves the functions and timeline path
		// as they were. Both files share the directory and base name, differing only in the
		// .flatprofiler and .timeline extensions.
		if (input instanceof StorageEditorInput) {
			StorageEditorInput storageInput = (StorageEditorInput) input;

			initialize(storageInput.getStorageDirectory(), storageInput.getBaseFileName());
			setTimelineFile(storageInput.getStorageDirectory() + '/' + storageInput.getBaseFileName() + "."
					+ "timeline");
		}
	}

	private void setTimelineFile(String file) {
		mTimelineFile = file;
	}

	public boolean hasMoreEvents() {
		// Stops either when the lookahead queue has drained at end of file or when the absolute
		// position reaches the window end; with a window of 0 to 0 it is false at once.
		if (!mEvents.isEmpty() && crtIndex < maxIndex) {
			return true;
		}

		return false;
	}

	public TraceEventData getEventData() {
		if (mEvents.isEmpty()) {
			return null;
		}

		// Removing first and then reading one more record keeps the queue at capacity while the
		// file lasts, so add in readEvent never finds it full.
		TraceEventData eventData = mEvents.remove();
		if ( mScanner.hasNext() ) {
			readEvent();
		}
			
		crtIndex++;
		
		// Events without a timestamp pass through unchanged; others are rebased, e.g. 1500 with
		// base 1200 becomes 300. The event object is changed in place.
		if ( eventData.getTimestamp() != null ) {
			long timestamp = Long.parseLong(eventData.getTimestamp()) - baseTimestamp;
			eventData.setTimestamp(Long.toString(timestamp));
		}

		return eventData;
	}

	public TraceEventData[] getEventDataArray() {
		// Snapshot of the queued lookahead events, up to eleven, without consuming them; their
		// timestamps are not yet rebased.
		return mEvents.toArray(new TraceEventData[mEvents.size()]);
	}

	public void closeFile() {
		if (mScanner != null) {
			mScanner.close();
			mScanner = null;
		}
	}

	public void readTimelineFile() {
		try {
			// A fresh queue and scanner per call, so calling again restarts from the beginning of
			// the file.
			mEvents = new ArrayBlockingQueue<TraceEventData>(QUEUE_SIZE);
			mScanner = new Scanner(new File(mTimelineFile));
			
			for ( int i = 0; i <QUEUE_SIZE && mScanner.hasNext(); i++) {
				readEvent();
			}
			
			crtIndex = 0;
			baseTimestamp = 0;
			
			
			// Skipping goes through getEventData while baseTimestamp is still 0, so skipped
			// timestamps are read raw.
			if ( minIndex > 0 ) {
				TraceEventData eventData = null;
				long tempTimestamp = 0;
				for ( int i=0; i<minIndex; i++) {
					eventData = getEventData();
					// QUEUE_SIZE / 2 is 5, so only the last four skipped events can set the base;
					// each overwrites it, leaving the latest one that has a timestamp. With
					// minIndex 10, events at i 6 to 9 count; if none has a timestamp the base
					// stays 0.
					if ( (minIndex-i < QUEUE_SIZE / 2) && (eventData.getTimestamp() != null) ) {
						tempTimestamp = Long.parseLong(eventData.getTimestamp());
					}
				}
				baseTimestamp = tempTimestamp;
			}
		} catch (IOException e) {
			LOGGER.error("[readTimelineFile]", e);
		}
	}
	
	private void readEvent() {
		TraceEventData event = null;
		
		int type = mScanner.nextInt();
		// A count record is two tokens: the first nextInt consumes the count and the second reads
		// the next record's type. If the file ends inside this, nothing is queued.
		while(type == TOTAL_COUNT_EVENT_TYPE) { // Ignore this type of event because it might appear in some timeline files
			if ( !mScanner.hasNext() ) {
				return;
			}
			type = mScanner.nextInt();
			if ( !mScanner.hasNext() ) {
				return;
			}
			type = mScanner.nextInt();
		}
		
		event = new TraceEventData(0, 0, 0);
		if (type == PROGRAM_EVENT_TYPE) {
			event.setLabel("Branch");

			// Branch record layout: decimal address, timestamp read as a big integer, then the
			// number of sequential instructions; the address is stored in hex.
			long address = mScanner.nextLong();
			event.setSrcInstAddress(Long.toHexString(address));

			BigInteger bigTs = mScanner.nextBigInteger();
			event.setTimestamp(bigTs.toString());
			
			int size = mScanner.nextInt();
			event.setNumAssembly(size);

			TimelineFunction function = findFunction(address);
			if (function != null) {

				event.setSrcFuncname(function.getName());

				int index = findInstruction(address, function);
				if (index >= 0) {
					// we are not sure that the instruction set
					// will be found to the correct
					// functions because they don't have
					// unique identifications

					boolean lowPowerEntry = false;
					// ORs the flags of the instructions the branch covers, clipped to the
					// function's end; e.g. index 8 and size 4 in a 10-instruction function checks
					// only 8 and 9.
					for (int j = index; j < index + size && j < function.getNumInstructions(); j++) {
						lowPowerEntry = lowPowerEntry || function.getInstruction(j).mLowPowerEntry;
					}
					// Logs when index plus size reaches or passes the instruction count, so the
					// example above is logged.
					if (index + size >= function.getNumInstructions() ) {
						LOGGER.error("The event with address : " + address + " says it has " + size + " sequential instructions "
								+ "but they exceed the size of function " + function.getName());
					}
					event.setLowPowerEntry(lowPowerEntry);
				}
			}
		} else if (type == INFO_EVENT_TYPE) {
			// Info records consume no further tokens and get no timestamp here.
			event.setLabel("Info");
		} else if (type == ERROR_EVENT_TYPE) {
			// Error records carry a timestamp and a single source token.
			event.setLabel("Error");
			long timestamp = mScanner.nextLong();

			event.setTimestamp(Long.toString(timestamp));
			event.setSource(mScanner.next());
		}
		
		// Any type code other than 0, 1 or 2 still queues an event with only its defaults, reading
		// no further tokens.
		mEvents.add(event);
	}

	private static String tail(File file) {
		RandomAccessFile fileHandler = null;
		try {
			fileHandler = new RandomAccessFile(file, "r");
			// Reads backwards one byte at a time from the last byte; an empty file gives -1, so
			// the loop never runs and the result is empty.
			long fileLength = file.length() - 1;
			StringBuilder sb = new StringBuilder();

			for (long filePointer = fileLength; filePointer != -1; filePointer--) {
				fileHandler.seek(filePointer);
				int readByte = fileHandler.readByte();

				// A line feed at the very end and a carriage return just before it are skipped so
				// a trailing line break is ignored; any other LF or CR ends the last line. For a
				// file ending "3 250000\r\n" the bytes collected are "000052 3", reversed to "3
				// 250000".
				if (readByte == 0xA) {
					if (filePointer == fileLength) {
						continue;
					} else {
						break;
					}
				} else if (readByte == 0xD) {
					if (filePointer == fileLength - 1) {
						continue;
					} else {
						break;
					}
				}
				sb.append((char) readByte);
			}

			fileHandler.close();

			String lastLine = sb.reverse().toString();
			return lastLine;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * It is auxiliary used to extract the total number of events from the
	 * timeline file.
	 * 
	 * If the number of events is greater than 100,000 then an Index Chooser is
	 * launched.
	 */
	public int getTotalNumberOfEvents(File timelineFile) {

		// The last line is taken as "3 <count>", so token 1 is the total, e.g. "3 250000" gives
		// 250000.
		String test = tail(timelineFile);

		String[] splitedTest = test.split(" ");
		int totalNumberOfEvents = Integer.parseInt(splitedTest[1]);

		// Above the limit the user picks a window through a modal dialog, which needs the
		// workbench's UI thread; any result other than OK sets both ends to 0, so no events are
		// read and 0 is returned.
		if (totalNumberOfEvents > MAX_TOTAL_EVENTS) {

			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();

			IndexChooserDialog chooserDialog = new IndexChooserDialog(wbWindow.getShell(), totalNumberOfEvents);
			if (chooserDialog.open() != Window.OK) {
				chooserDialog.setMinIndex(0);
				chooserDialog.setMaxIndex(0);
			}

			minIndex = chooserDialog.getMinIndex();
			maxIndex = chooserDialog.getMaxIndex();
			// Returns the window size, e.g. 50000 to 150000 gives 100000.
			totalNumberOfEvents = chooserDialog.getMaxIndex() - chooserDialog.getMinIndex();

		}
		else {
			// Smaller files use the full range, so hasMoreEvents reads until the queue drains or
			// the total is reached.
			minIndex = 0;
			maxIndex = totalNumberOfEvents;
		}

		return totalNumberOfEvents;
	}

	public ILowPowerModel getLowPowerModel() {
		return mLowPowerModel;
	}

	public void setLowPowerModel(ILowPowerModel mLowPowerModel) {
		this.mLowPowerModel = mLowPowerModel;
	}

	/**
	 * This class is used when the timeline file has more than MAX_TOTAL_EVENTS
	 * events and it need's to be allowed for the user to choose the begin and
	 * end index for the events from the timeline file.
	 */
	static class IndexChooserDialog extends StatusDialog {

		private Shell parentShell = null;
		private Label beginIndexLabel = null;
		private Label endIndexLabel = null;
		private Label noteLabel = null;
		private Text beginIndexValue = null;
		private Text endIndexValue = null;

		/**
		 * maxIndex starts as the total event count, which bounds the end index; after a valid OK
		 * it holds the chosen end instead.
		 */
		private int minIndex = 0;
		private int maxIndex = 0;

		public IndexChooserDialog(Shell parent, int _maxIndex) {
			super(parent);
			maxIndex = _maxIndex;
			this.setTitle(UIMessages.TimelineTraceTooLargeTitle);
		}

		// dialog creation
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);

			SashForm sashForm = new SashForm(composite, SWT.VERTICAL);

			addIndexSelectionSection(sashForm);

			return composite;
		}

		protected void addIndexSelectionSection(SashForm sashComposite) {
			ScrolledComposite scrolledComposite = new ScrolledComposite(sashComposite, SWT.V_SCROLL
					| SWT.H_SCROLL);
			scrolledComposite.setLayout(new GridLayout());
			scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

			Composite contentsComposite = new Composite(scrolledComposite, SWT.FILL);
			contentsComposite.setLayout(new GridLayout());
			contentsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

			// -- config range group
		
			Group configGoup = new Group(contentsComposite, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN | SWT.NO_RADIO_GROUP);
			configGoup.setLayout(new GridLayout(4, false));

			{

				beginIndexLabel = new Label(configGoup, SWT.NONE);
				beginIndexLabel.setText(UIMessages.TraceDataExporter_5);
				beginIndexLabel.setEnabled(true);
				GridData gd1 = new GridData(GridData.BEGINNING);
				gd1.horizontalAlignment = SWT.LEFT;
				beginIndexLabel.setLayoutData(gd1);

				beginIndexValue = new Text(configGoup, SWT.SINGLE | SWT.BORDER);
				beginIndexValue.setEnabled(true);
				String zeroString = "";
				// One "0" per decimal digit of the total, so 250000 yields "000000"; it parses to
				// 0 and makes the begin field as wide as the end value.
				for (int temp = maxIndex; temp > 0; temp /= 10) {
					zeroString += "0";
				}
				beginIndexValue.setText(zeroString);
				GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
				gd2.horizontalSpan = 1;
				beginIndexValue.setLayoutData(gd2);

				endIndexLabel = new Label(configGoup, SWT.NONE);
				endIndexLabel.setText(UIMessages.TraceDataExporter_6);
				endIndexLabel.setEnabled(true);
				GridData gd11 = new GridData(GridData.BEGINNING);
				gd11.horizontalAlignment = SWT.LEFT;
				endIndexLabel.setLayoutData(gd11);

				endIndexValue = new Text(configGoup, SWT.SINGLE | SWT.BORDER);
				endIndexValue.setEnabled(true);
				endIndexValue.setText(String.valueOf(maxIndex));
				GridData gd21 = new GridData(GridData.FILL_HORIZONTAL);
				gd21.horizontalSpan = 1;
				endIndexValue.setLayoutData(gd21);
			}

			noteLabel = new Label(contentsComposite, SWT.NONE);
			String msg = MessageFormat.format(UIMessages.TimelineTraceTooLargeMessage, MAX_TOTAL_EVENTS);
			// The note ends with the allowed range from 0 to the total count.
			noteLabel.setText( msg + "0" + " and " + String.valueOf(maxIndex));
			noteLabel.setEnabled(true);
			GridData gd12 = new GridData(GridData.BEGINNING);
			gd12.horizontalAlignment = SWT.CENTER;
			noteLabel.setLayoutData(gd12);

			scrolledComposite.setContent(contentsComposite);
			scrolledComposite.setSize(50, 50);
			scrolledComposite.setExpandHorizontal(true);
			scrolledComposite.setExpandVertical(true);
		}

		// some standard dialog functions
		@Override
		protected void okPressed() {

			// An invalid range opens a message and leaves this dialog open, since super.okPressed
			// is not called.
			if (handleOk()) {
				super.okPressed();
			}
			else {
				MessageDialog dialog = new MessageDialog(parentShell, "", null, UIMessages.TraceDataExporter_8,
						MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL },
						0);
				dialog.open();
			}
		}

		@Override
		protected void cancelPressed() {

			super.cancelPressed();
			// Zeroing after the base cancel gives the caller an empty window.
			minIndex = 0;
			maxIndex = 0;
		}

		private boolean handleOk() {

			int tempBeginIndex;
			int tempEndIndex;
			try {
				// Non-numeric text in either field rejects the input.
				tempBeginIndex = Integer.parseInt(beginIndexValue.getText());
				tempEndIndex = Integer.parseInt(endIndexValue.getText());
			} catch (NumberFormatException e) {
				return false;
			}

			// Accepts only 0 <= begin <= end <= total with at most MAX_TOTAL_EVENTS between them;
			// with a total of 250000, 50000 to 150000 passes and 50000 to 150001 fails.
			if ((tempBeginIndex > tempEndIndex) || (tempBeginIndex < 0) || (tempEndIndex > maxIndex)
					|| (tempEndIndex - tempBeginIndex > MAX_TOTAL_EVENTS))
			{
				return false;
			}

			minIndex = tempBeginIndex;
			maxIndex = tempEndIndex;
			return true;
		}

		public int getMinIndex() {
			return minIndex;
		}

		public void setMinIndex(int minIndex) {
			this.minIndex = minIndex;
		}

		public int getMaxIndex() {
			return maxIndex;
		}

		public void setMaxIndex(int maxIndex) {
			this.maxIndex = maxIndex;
		}

	}
}
