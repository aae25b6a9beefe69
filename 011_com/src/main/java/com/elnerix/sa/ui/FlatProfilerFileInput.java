package com.elnerix.sa.ui;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;
import com.elnerix.sa.ui.utils.DecodeRawTrace;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaTraceConsumer;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;
import org.mozilla.interfaces.IsaTraceConsumerTimeline;
import org.mozilla.interfaces.IsaTraceProducerStored;
import org.mozilla.xpcom.XPCOMException;

/**
 * 
 * This helper extracts the critical code data from a critical code results file
 * and parses it in a way it can be displayed in the editor 
 *
 */
public class FlatProfilerFileInput extends FlatDataProvider{

	// The configuration of the results is either the number of the version or the result itself (a configuration 
	// or table data) 
	enum FileSection {version, none, linesConfiguration, tablesData}
	
	// The absolute file name of the critical code file to be opened
	public String m_fileName = null;
	
	// The parsed data from the file
	public Map<Integer, TableData> m_allData = null;
	
	// Tags for the internal control elements in the critical code file
	static final String linesConfigurationTag = "lines";
	static final String tablesDataTag = "data";
	
	// Tags for the critical code file lines configuration
	static final String boldAttribute = "bold";
	static final String italicAttribute = "italic";
	static final String courierAttribute = "courier";
	static final String backgroundAttribute = "background";
	static final String widthAttribute = "width";
	static final String identAttribute = "ident";
	static final String linkAttribute = "link";
	static final String sortAttribute = "sort";
	static final String intAttribute = "int";
	static final String floatAttribute = "float";
	static final String coverageAttribute = "coverage";
	static final String decisionCoverageAttribute = "decision_coverage";
	static final String sourceLineAttribute = "source_line";
	static final String sourceFileAttribute = "source_file";
	
	// Tags for the critical code file core data records 
	static final String indexAttribute = "index";
	static final String parentIndexAttribute = "parent";
	
	// Tags for internal control information injected in the parsed data to recognize line types 
	static final String paragraphMark = "**";
	static final String tableMark = "*";
	static final String internalKeyName = "name";
	static final String internalKeyReminder = "reminder";
	
    // The time of the last automatic refresh done to the editor content
	private long m_previousFileModificationTimestamp = 0;
	
	// The automatic refresh can be disabled if the editor is closed
	protected boolean m_editorClosed = false;

	/** IO parameters */
	public static final String DC_STORAGE_NAME = "Trace Consumer Binary";
	public static final String DC_CC_NAME = "Trace Consumer Critical Code";
	public final String DC_TIMELINE_NAME = "Trace Consumer Timeline";
	private ProcessDataJob m_saveDataJob;
	/**
	 * Counted down only by SaveJobListener.onDone; with a count of one it opens once and stays
	 * open.
	 */
	private final CountDownLatch m_canOpenEditor = new CountDownLatch(1);
	/**
	 * Shared between waitToOpenEditor and onDone, hence volatile.
	 */
	private volatile boolean m_waitForResults = true;

	/** The flat profiler Analysis Results Path */
	private IPath m_analysisResultsPath;
	
	/** The base name of the flatprofiler files to archive */
	private String m_baseName;
	
	/** Logger */
	private static Logger LOGGER = Logger.getLogger(FlatProfilerFileInput.class);
	
	/** Setter for the base name. */
	public void setBaseName(String baseName) {
		m_baseName = baseName;
	}
	
	/** Setter for the flatprofiler trace results path. */
	public void setAnalysisResultspath(IPath path) {
		m_analysisResultsPath = path;
	}
	
	/** Getter for the base name.  */
	public String getBaseName() {
		return m_baseName;
	}
	
	/** Getter for the flatprofiler results path. */
	public IPath getAnalysisResultsPath() {
		return m_analysisResultsPath;
	}
	
	/**
	 * A job for processing the data. 
	 */
	public static class ProcessDataJob extends Job
	{
		private IsaDataProducer mStorageProducer;
		private IsaProgressMonitor mIsaProgressMonitor;
		private volatile boolean mIsComplete = false;
		private float m_previousPercentComplete = 0f;
		
		// A count down latch for canceling the saving job if needed
	    private final CountDownLatch m_waitToFinish = new CountDownLatch(1);
	    
		public ProcessDataJob(IsaDataProducer storageProducer, IsaProgressMonitor progressMonitor)
		{
			super(UIMessages.CriticalCode_SaveJob_Name);
			mStorageProducer = storageProducer;
			mIsaProgressMonitor = progressMonitor;
		}

		/**
		 * The flag is set before the latch is counted down, so run, which reads it after await
		 * returns, sees true and does not cancel the collection.
		 */
		public void setComplete() 
		{
			mIsComplete = true;
			notifyFinish();
		}

		volatile IProgressMonitor m_monitor = null;

		/** Setter. */
		public void setPercentComplete(float complete) 
		{
			// The volatile field is read once, so the null check and the call use the same monitor
			// even if run clears it in between.
			IProgressMonitor monitor = m_monitor;
			if (monitor != null) {
				// Progress arrives as a cumulative percentage but worked takes increments: reports
				// of 25 then 40 give worked(25) then worked(15), adding up toward the 100 units
				// passed to beginTask.
				monitor.worked((int) (complete - m_previousPercentComplete));
				m_previousPercentComplete = complete;
			}
		}

		protected IStatus run(IProgressMonitor progressMonitor)
		{
			m_monitor = progressMonitor;
			progressMonitor.beginTask(UIMessages.CriticalCode_SaveJob_Name, 100);

			try {
				try {
					// An XPCOM failure is rethrown unchecked, so the job ends without waiting on
					// the latch; the finally block still closes the monitor.
					mStorageProducer.processData(mIsaProgressMonitor);
				} catch (XPCOMException ex) {
					MorphoUtils.attachXPCOMException(ex, mStorageProducer);
					String msg = UIMessages.CriticalCode_SaveFail + "\n" + UIMessages.NoResults;
					throw new RuntimeException(msg, ex);
				}

				try {
					// Await for notification of completion
					m_waitToFinish.await();
				} catch (InterruptedException e) {
					LOGGER.debug("SaveCriticalCodeJob interruped: " + e.getLocalizedMessage());
				}

				// Reached when onCanceled or an interrupt released the wait instead of
				// setComplete; only then is the collection stopped.
				if(!mIsComplete) {
					mStorageProducer.cancelCollection();
				}
			} finally {
				// So that the next call to setPercentComplete will not change its state 
				m_monitor = null;
				progressMonitor.done();
			}
			return Status.OK_STATUS;
		}

		/**
		 * Notifies the the consumer is 'done', so this job is also done. 
		 */
		public synchronized void notifyFinish() {
			// A latch already at zero stays there, so repeated calls from setComplete and
			// onCanceled do no harm.
			m_waitToFinish.countDown();
		}
	}

	/**
	 * A listener for the ProcessDataJob (SaveCriticalCodeJob). 
	 */     
	public class SaveJobListener extends ProgressMonitorListener
	{
		public IsaTraceConsumer mConsumer;

		/**
		 * The constructor. Attaches the given consumer to this listener.
		 */
		public SaveJobListener(IsaTraceConsumer ccConsumer) {
			mConsumer = ccConsumer;
		}

		/****************************************************************************
		 * @see com.elnerix.sa.trace.configandcollect.model.ProgressMonitorListener
		 *      #onCanceled()
		 ****************************************************************************/
		public void onCanceled() {
			// Job.cancel alone does not wake run, which is blocked on the latch; notifyFinish
			// releases it with mIsComplete still false, so the collection gets cancelled.
			m_saveDataJob.cancel();
			m_saveDataJob.notifyFinish();
		}

		/****************************************************************************
		 * @see com.elnerix.sa.trace.configandcollect.model.ProgressMonitorListener#onPercentChange(float)
		 ****************************************************************************/
		public void onPercentChange(float percentage) {
			m_saveDataJob.setPercentComplete(percentage);
		}

		/****************************************************************************
		 * @see com.elnerix.sa.trace.configandcollect.model.ProgressMonitorListener#onDone()
		 ****************************************************************************/
		public void onDone() {
			// Order matters here: setComplete releases ProcessDataJob first, the consumer is then
			// drained and saveCriticalCodeInfo called, and the editor latch is released last, so a
			// waiting constructor resumes only after the save step.
			m_saveDataJob.setComplete();
			mConsumer.waitOnConsuming();

			if(mConsumer instanceof IsaTraceConsumerCriticalCode){

				// Folder "/r" and base "run1" give "/r/run1.flatprofiler".
				String flatProfilerFileName = m_analysisResultsPath.toOSString() + '/' + 
						m_baseName + "." + "flatprofiler";
				String executableFilePath = getExecutableFilePath();

				// Without an executable nothing is saved, but the editor latch below is still
				// released.
				if(executableFilePath == null || executableFilePath.isEmpty()){
					LOGGER.error("[SaveCriticalCodeJobListener][onDone]:Couldn't find executable.");
				} else {
					((IsaTraceConsumerCriticalCode)mConsumer).saveCriticalCodeInfo(flatProfilerFileName, 
							executableFilePath);
				}
			} else if(mConsumer instanceof IsaTraceConsumerTimeline){
				((IsaTraceConsumerTimeline)(mConsumer)).waitOnConsuming();
			}
			m_waitForResults = false;
			m_canOpenEditor.countDown();
		}
	}

	/**
	 * Gets the path of the executable.
	 */
	public String getExecutableFilePath() {
		// Lookup order: the first path mapping's destination, then the first target image; a true
		// "Filename Only" flag prefixes the results folder. A missing attribute is printed and the
		// next source tried; a config that cannot be loaded returns null.
		String exePath = null;
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

		IsaArchivePlugin archivePlugin = (IsaArchivePlugin) registrar.createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.archiveplugin;1", null, "{9901f73a-6380-4832-9d9a-c74ac8934df9}");
		String configFilePath = m_analysisResultsPath.toOSString() + '/' + 
				m_baseName + "." + "config";

		IsaConfiguration config = null;
		config = archivePlugin.loadConfig(configFilePath);
		if(config == null){
			LOGGER.debug("Couldn't load config '" + configFilePath + "'");
			return null;
		}

		try {
			exePath = ConfigurationUtils.getFileAttrValue(config, "Path Mappings:Mapping 0:Destination");
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}

		if(exePath == null || exePath.isEmpty()){
			try {
				exePath = ConfigurationUtils.getFileAttrValue(config, "Target Images:Image 0");
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
		}

		if(exePath != null && !exePath.isEmpty()){
			try {
				boolean fileNameOnly = ConfigurationUtils.getBoolAttrValue(config, 
						"Target Images:Filename Only");
				if(fileNameOnly) {
					// "app.elf" with results folder "/r" becomes "/r/app.elf".
					exePath = m_analysisResultsPath.toOSString() + '/' + exePath;
				}
			} catch (AttrNotFoundException e) {
				e.printStackTrace();
			}
		}
		return exePath;
	}
	
	/**
	 * Default constructor
	 */
	public FlatProfilerFileInput() {
		super();
	}
	
    /**
     * Constructor
     * @param fileName the critical code file to parse and display in the editor
     */
	public FlatProfilerFileInput(String fileName) {
		// The folder and base name come from the file name: "/r/run1.flatprofiler" gives folder
		// "/r" and base "run1", which are used to build the sibling ".config", ".dpconfig" and
		// ".flatprofiler" names.
		super();
		m_fileName = fileName;
		// automaticRefresh walks listenerList, so it must exist before the refresh job starts.
		listenerList = new EventListenerList();
		File criticalCodeResultsFile = new File(m_fileName);
		
		IPath configFilePath = new Path(fileName);
		m_analysisResultsPath = configFilePath.removeLastSegments(1);
		m_baseName = configFilePath.removeFileExtension().lastSegment();

		// A missing file leaves the timestamp at 0, so the first refresh after the results are
		// written reports a change. In that case the constructor also blocks until the computing
		// job finishes or the user stops waiting.
		if (criticalCodeResultsFile.exists()) {
			m_previousFileModificationTimestamp = criticalCodeResultsFile.lastModified();
		}else{
			// We're trying to open editor on demand (so the results are not available at the moment) 
			LOGGER.debug("[FlatProfilerFileInput]: critical code file does not exist.");

			// Calculate the results.
			computeResults();

			// Set up a timer to wait for the result calculating job to finish.
			waitToOpenEditor();
		}
		
		// initializeConfiguration replaces this map when it parses the file.
		m_allData = new HashMap<Integer, TableData>();
	}

	/**
	 * Waits for the Job which is computing the results associated with this editor.
	 * If the job fail or takes longer time to finish, the user is asked if he/she wants 
	 * to continue waiting or cancel the job.
	 */
	public void waitToOpenEditor() {
		// Each pass waits at most 30 s. A timeout asks the user: YES cancels the job and ends the
		// wait, NO waits another 30 s. An interrupt cancels the job and ends the wait; normalWake
		// keeps its earlier value, so the dialog still appears if the previous pass timed out.
		boolean normalWake = true;
		while (m_waitForResults) {
			try {
				normalWake = m_canOpenEditor.await(30, TimeUnit.SECONDS);
				// Stop waiting unless the user asks for more below.
				m_waitForResults = false;
			} catch (InterruptedException e) {
				// The wait was interrupted.
				LOGGER.debug("[FlatProfilerFileInput]: Waiting for the results:" +
						e.getLocalizedMessage() + ". Open the editor anyway.");
				m_waitForResults = false;
				if (m_saveDataJob != null) {
					m_saveDataJob.cancel();
					m_saveDataJob.notifyFinish();
				}
				e.printStackTrace();
			}

			// False means 30 s passed with the latch still above zero.
			if (!normalWake) {
				LOGGER.debug("[FlatProfilerFileInput]: Waiting for the results to be computed timed out. " +
						"Ask the user if he wants to continue.");
				// The job takes too long.
				MessageBox messageBox = new MessageBox(Display.getDefault().getActiveShell(), SWT.ICON_QUESTION
						| SWT.YES | SWT.NO);
				messageBox.setMessage(UIMessages.Wait2OpenEditor_Message);
				messageBox.setText(UIMessages.Wait2OpenEditor_Title);
				int response = messageBox.open();
				if (response == SWT.YES) {
					if (m_saveDataJob != null) {
						m_saveDataJob.cancel();
						m_saveDataJob.notifyFinish();
					}
				} else { // No
					m_waitForResults = true;
				}
			}
		}
	}

	/**
	 * Compute and save results in a file.
	 */
	private void computeResults() {
		String rawTraceConfig = m_analysisResultsPath.toOSString() + '/' +
				m_baseName +"." + "dpconfig";
		String decodedTraceConfig = m_analysisResultsPath.toOSString() + '/' +
				m_baseName +"." + "config";
		// Decode the trace if necessary.
		DecodeRawTrace decodeRawTrace = new DecodeRawTrace(m_analysisResultsPath, m_baseName);
		// Decoding runs only when the decoded ".config" is missing; when the raw ".dpconfig" is
		// missing too, no job is started.
		if (!new File(decodedTraceConfig).exists()) {
			if (!new File(rawTraceConfig).exists()) {
				LOGGER.debug("Cannot compute critical code results. Couldn't find any stored trace.");
				return;
			} 
			decodeRawTrace.decodeAndStoreTrace();
			decodeRawTrace.dispose();
		}
		saveData(getCCConsumer());
	}

	/**
	 * Save data is called when we want to analyze the stored trace.
	 * 
	 * @param consumer: The trace consumer to connect the trace producer to.
	 */
	public void saveData(IsaTraceConsumer consumer) 
	{
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaTraceProducerStored traceProducerStored = getProducerForStoredTraceEvents();
		// On these early returns no job is scheduled and nothing counts the editor latch down, so
		// a waiting constructor leaves only after a timeout and the user's answer.
		if (traceProducerStored == null) {
			LOGGER.debug("Couldn't find the trace producer for stored events.");
			return;
		} 
		traceProducerStored.setInputFolder(m_analysisResultsPath.toOSString());
		traceProducerStored.setBaseFileName(m_baseName);
		boolean connSuccessful = MorphoUtils.connectConsumerToProducer(traceProducerStored, consumer);
		if (!connSuccessful) {
			LOGGER.debug("Couldn't connect IsaTraceConsumerCriticalCode to IsaTraceProducerStored");
			return;
		}

		MorphoUtils.startDE();

		// Create progress monitor and listener
		IsaProgressMonitor progressMonitor = (IsaProgressMonitor) registrar.createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.progressmonitor;1", null, "{34628596-6e1e-49c5-b28b-9b6e45565633}");
		IsaProgressListener listener = new SaveJobListener(consumer);
		progressMonitor.attach(listener);

		// Process data in a save job.
		m_saveDataJob = new ProcessDataJob(traceProducerStored, progressMonitor);
		m_saveDataJob.schedule();
	}

	/**
	 * Finds a stored trace producer.
	 * @return A stored trace producer.
	 */
	public static IsaTraceProducerStored getProducerForStoredTraceEvents() {
        // Returns null when the reader service cannot be obtained or has no stored trace producer.
        IsaDataProducerReader dpReader = null;               
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		try {
			dpReader = (IsaDataProducerReader) registrar.getServiceByContractID(
					"@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}");
		} catch (XPCOMException ex) {
			LOGGER.debug("Error loading TraceProducerStored.");
			ex.printStackTrace();
			return null;
		} 

		IsaDataProducer dp = dpReader.getDataProducerByName("Stored Trace File Binary", 
                                                             "Stored Trace File Binary");
        if (dp == null)
            return null;

        return (IsaTraceProducerStored) dp.queryInterface("{3fae7f83-ac84-49b4-8fda-d48a3671a4b7}");
	}

	/**
	 * Returns the internal data consumer TC CC, used for storing 
	 * the CC views data.
	 */
	private IsaTraceConsumerCriticalCode getCCConsumer()
	{
		// Null when no consumer is registered under DC_CC_NAME.
		IsaDataConsumer consumer = MorphoUtils.getDataConsumerByName(FlatProfilerFileInput.DC_CC_NAME);
		if(consumer == null){
			return null;
		}
		return (IsaTraceConsumerCriticalCode)
		consumer.queryInterface("{65dcf2f7-91dc-4bf7-9a82-4a63a28fbe2d}");
	}
	
	
	/**
	 * Gets the provider caption.
	 * 
	 * @return the provider caption
	 */
	@Override
	public String getName() {
		return SAUIPlugin.getMessageResourceBundle().getString("FlatProfilerFileInput_17");
	}

	/**
	 * Gets the table data.
	 * 
	 * @param id
	 *            the id
	 * 
	 * @return the table data
	 */
	@Override
	public TableData getTableData(int id) {
		// Null for a table id the file did not define.
		return m_allData.get(id);
	}

	 /**
     * Parses the critical code results and stores data for displaying it in the editor.
     */
	public void initializeConfiguration() {
		// Fresh maps on every call, so a re-parse does not mix with earlier results.
		tableRecordsConfigurations = new HashMap<String, FlatDataProvider.TableRecordConfiguration>();
		m_allData = new HashMap<Integer, TableData>();
		
		readFile();
	}

	/**
	 * Closes the provider.
	 */
	public void closeProvider() {
		// Tell the automatic refresh job to stop
		m_editorClosed = true;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.sa.flatdata.editors.FlatDataProvider#getMainMenuActions()
	 */
	@Override
	public Vector<String> getMainMenuActions() {
		// A new vector on every call, so callers may change it.
		Vector<String> actions = new Vector<String>();
		actions.add("home");
		actions.add("export");
		actions.add("showGrid");
		return actions;
	}
	
	 /**
     * Parses the critical code result and stores data for displaying it in the editor.
     */
	private void readFile() {
	   
		// If we don't have a file name there is nothing to do
		if (m_fileName == null) {
		   return;
		}
		
		String line = null;
	    File inputFile = new File(m_fileName);
		if (!inputFile.exists()) {
			LOGGER.debug("[readFile]: critical code file does not exist.");
			return;
		}
		
		try {
			BufferedReader input =  new BufferedReader(new FileReader(inputFile));
			try {
				/* Parse the file one line at a time */
				line = null;
				// State machine
				FileSection state = FileSection.version;
				// Current table id
				int currentTableId = -1;
				// Blank lines are skipped. Lines before the first "**" line are ignored, and that
				// line must carry version 1. After it, "**lines" and "**data" in any case open
				// sections. An unknown section, a malformed expression or a negative table id ends
				// parsing, keeping what was read so far.
				while (( line = input.readLine()) != null){
					// Trim whitespaces at line end
					line = line.trim();
					if (line.isEmpty()) {
						continue;
					}
					if (state == FileSection.version) {
						// First paragraph version check; other lines before it are skipped
						if (line.startsWith(paragraphMark)) {
							// This paragraph contains the version specifications
							String[] aux = line.substring(2).split(" ");
							// "**1 results" gives version 1; any other version stops parsing
							// before anything is stored.
							int version = Integer.parseInt(aux[0]); 
							if (version != 1) {
								return;
							}
							state = FileSection.none;
						}
					} else {
						// The paragraphs with results
						if (line.startsWith(paragraphMark)) {
							// Find the paragraph type
							String[] aux = line.substring(2).split(" ");
							String paragraphType = aux[0]; 
							paragraphType = paragraphType.toLowerCase();
							if (paragraphType.equals(linesConfigurationTag)) {
								// The line settings paragraph start
								state = FileSection.linesConfiguration;
							} else if (paragraphType.equals(tablesDataTag)) {
								// The tables data paragraph start
								state = FileSection.tablesData;
							} else {
								// Unknown paragraph type
								return;
							}
						} else {
							// This is already a line record
							if (state == FileSection.linesConfiguration) {
								// Line settings record parsing
								Map<String, String> expression = getExpression(line);
								// A settings record is a name expression with optional bold,
								// italic and courier flags, followed by one expression per cell:
								// "row"(bold): "Name"(width 200, sort); "Count"(int) gives record
								// "row" with two cells.
								if (expression == null) {
									return;
								}
								line = expression.get(FlatProfilerFileInput.internalKeyReminder);
								// Current line settings record
								TableRecordConfiguration config = new TableRecordConfiguration(
										expression.get(FlatProfilerFileInput.internalKeyName),
										expression.keySet().contains(FlatProfilerFileInput.boldAttribute),
										expression.keySet().contains(FlatProfilerFileInput.italicAttribute),
										expression.keySet().contains(FlatProfilerFileInput.courierAttribute));
								// Cells are read until the reminder is empty; a later record with
								// the same name replaces this one in tableRecordsConfigurations.
								while (!line.isEmpty()) {
									expression = getExpression(line);
									if (expression == null) {
										return;
									}
									line = expression.get(FlatProfilerFileInput.internalKeyReminder);
									
									// Cell defaults are width 100, indent 0 and type string. int
									// wins over float, only numeric cells allow graphics, and
									// showGraphics stays false.
									int width = 100;
									int ident = 0;
									boolean allowGraphics = false;
									boolean showGraphics = false;
									boolean coverage = false;
									boolean decisionCoverage = false;
									boolean sourceLine = false;
									boolean sourceFile = false;
									if (expression.containsKey(FlatProfilerFileInput.widthAttribute)) {
										width = Integer.parseInt(expression.get(FlatProfilerFileInput.widthAttribute));
									}
									if (expression.containsKey(FlatProfilerFileInput.identAttribute)) {
										ident = Integer.parseInt(expression.get(FlatProfilerFileInput.identAttribute));
									}
									boolean allowSort = expression.containsKey(FlatProfilerFileInput.sortAttribute);
									String cellType = "string";
									if (expression.containsKey(FlatProfilerFileInput.intAttribute)) {
										cellType = "int";
										allowGraphics = true;
									} else if (expression.containsKey(FlatProfilerFileInput.floatAttribute)) {
										cellType = "float";
										allowGraphics = true;
									}
									if (expression.containsKey(FlatProfilerFileInput.coverageAttribute)) {
										coverage = true;
									} 
									if (expression.containsKey(FlatProfilerFileInput.decisionCoverageAttribute)) {
										decisionCoverage = true;
									} 
									if (expression.containsKey(FlatProfilerFileInput.sourceLineAttribute)) {
										sourceLine = true;
									}
									if (expression.containsKey(FlatProfilerFileInput.sourceFileAttribute)) {
										sourceFile = true;
									}
									TableCellConfiguration cell = new TableCellConfiguration(
											expression.get(FlatProfilerFileInput.internalKeyName), 
											true, true, width, ident, allowGraphics, showGraphics, allowSort, cellType,
											coverage, decisionCoverage, sourceLine, sourceFile);
									config.cells.add(cell);
								}
								// Add the line settings to the list
								tableRecordsConfigurations.put(config.name, config);
							} else if (state == FileSection.tablesData) {
								// Table data record parsing
								// A table data record can be a new table start
								if (line.trim().startsWith(FlatProfilerFileInput.tableMark)) {
									// Start a new table
									line = line.trim().substring(1);
									// "*3" opens table 3; a "**" header never reaches here because
									// section headers are tested first.
									currentTableId = Integer.parseInt(line);
									if (currentTableId < 0) {
										return;
									}
									// A repeated "*id" reuses the existing table, so its records
									// are appended rather than replaced.
									if (!m_allData.containsKey(currentTableId)) {
										// Create the new table
										TableData currentTable = new TableData(currentTableId);
										currentTable.autoExpandLevel = -1;
										m_allData.put(currentTableId, currentTable);
									}
									continue;
								}
								// This is already a table record
								Map<String, String> expression = getExpression(line);
								if (expression == null) {
									return;
								}
								// A data record is "type"(background x, index n, parent m)
								// followed by one expression per cell with an optional link; an
								// absent index, parent or link defaults to -1 and background to
								// "".
								line = expression.get(FlatProfilerFileInput.internalKeyReminder);
								String type = expression.get(FlatProfilerFileInput.internalKeyName);
								String background = "";
								
								if (expression.containsKey(FlatProfilerFileInput.backgroundAttribute)) {
									background = expression.get(FlatProfilerFileInput.backgroundAttribute);
								}
								
								int index = -1;
								if (expression.containsKey(FlatProfilerFileInput.indexAttribute)) {
									index = Integer.valueOf(expression.get(FlatProfilerFileInput.indexAttribute));
								}
								
								int parentIndex = -1;
								if (expression.containsKey(FlatProfilerFileInput.parentIndexAttribute)) {
									parentIndex = Integer.valueOf(expression.get(FlatProfilerFileInput.parentIndexAttribute));
								}
								
								TableRecordData record = new TableRecordData(index, parentIndex, type, background, false, null);
								while (!line.isEmpty()) {
									expression = getExpression(line);
									if (expression == null) {
										return;
									}
									line = expression.get(FlatProfilerFileInput.internalKeyReminder);
									int link = -1;
									if (expression.containsKey(FlatProfilerFileInput.linkAttribute)) {
										link = Integer.parseInt(expression.get(FlatProfilerFileInput.linkAttribute));
									}
									record.cells.add(new TableCellData(expression.get(FlatProfilerFileInput.internalKeyName), link));
								}
								// Records belong to the table opened by the most recent "*id"
								// line.
								m_allData.get(currentTableId).records.add(record);
							}
						}
					}
				}
				
			} finally {
				input.close();
			}
		} catch (IOException ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 *  Parse an expression from a defined format formated string
	 *  @param input The line from the file to be parsed
	 *  @return A Map containing the name of the expression and the list of attributes, if any
	 *  The input should have the following format: "expression string"(attributes list): reminder
	 *  The attributes list is enclosed in ():
	 *  attributes list = (Attribute name Attribute value)+
	 *  the format of the resulting map:
	 *  "name" -> expression string
	 *  Attribute name -> Attribute value ("" if no value is specified)
	 *  "reminder" -> Remaining string to be parsed
	 *  If some of the above specifications do not hold a null value is returned (for instance the expression string
	 *  has no quotes around it: "Expression string") 
	 */
	private Map<String, String> getExpression(String input) {
		// The input must be non-empty after trimming, as charAt(0) is read; readFile and its cell
		// loops only pass non-empty strings.
		Map<String, String> ret = new HashMap<String, String>();
		
		// Remove leading and ending whitespaces
		input = input.trim();
		
		// Check if the input has as first char "
		// If not it is a wrong format and no parsing is done
		if (input.charAt(0) != '"') {
			return null;
		}
		
		// Parse the name of the expression
		int nameLimit = 0;
		// Finds the closing quote, skipping any preceded by a backslash: "a\"b"(x) yields the name
		// a"b.
		do {
			nameLimit = input.indexOf('"', nameLimit + 1);
		} while (nameLimit >= 1 && input.charAt(nameLimit - 1) == '\\');
		
		// The expression name is not limited, we're done decoding
		if (nameLimit == -1) {
			return null;
		}

		String name = input.substring(1, nameLimit);
		input = input.substring(nameLimit + 1).trim();
		
		// Replace escape sequence with true characters
		name = name.replace("\\\"", "\"");

		ret.put(internalKeyName, name);

		// If the expression is not terminated here process the attributes
		if (!input.trim().isEmpty()) {
			// Anything other than an end mark starts the attributes list
			if (input.charAt(0) != ':' && input.charAt(0) != ';') {
				int attributesLimit = input.indexOf(')');
				if (attributesLimit == -1) {
					return null;
				}
				// The attribute list ends at the first ')', so attribute values cannot contain
				// ')', ',' or spaces.
				String attributes = input.substring(1, attributesLimit);
				input = input.substring(attributesLimit + 1).trim();
				
				if (!input.isEmpty()) {
					// After the attributes there should be a ':' or ';' symbol denoting the end of the expression
					if (input.charAt(0) == ':' || input.charAt(0) == ';') {
						input = input.substring(1).trim();
					} else {
						return null;
					}
				}
				
				// Decode the attributes
				for (String attr:attributes.split(",")) {
					// Parts are split on single spaces: "width 200" is a pair, "sort" is a flag
					// stored with value "", and "width  200" gives three parts and fails.
					String[] parts = attr.trim().split(" ");
					if (parts.length > 2) {
						return null;
					}
					if (parts.length == 1) {
						// Keys are lower-cased and values kept as written. Attributes share the
						// map with "name" and "reminder": an attribute called name replaces the
						// expression name, and reminder is overwritten below.
						ret.put(parts[0].trim().toLowerCase(), "");
					} else {
						ret.put(parts[0].trim().toLowerCase(), parts[1].trim());
					}
				}
			} else {
				// End of the expression without attributes
				input = input.substring(1).trim();
			}
		}

		// Every non-null result holds a reminder, possibly empty; callers keep parsing until it is
		// empty.
		ret.put(internalKeyReminder, input);
		
		return ret;
	}
	
	/**
	 * Start a new non blocking job for deciding if the editor should be updated.
	 * This job is active for as long as the editor is open.
	 */
	protected void startAutomaticRefreshJob ()
	{
		// Create and start the job which constantly updates content
		UIJob   job;
		
		// A UIJob runs on the UI thread, so the refresh and the listeners it notifies run there,
		// once every 500 ms.
		job = new UIJob (SAUIPlugin.getMessageResourceBundle().getString("FlatProfilerFileInput_27")) 
		{
			public IStatus runInUIThread (final IProgressMonitor monitor)
			{
				try 
				{
					automaticRefresh(m_fileName);
				}
				finally
				{
					// Schedule the job again while the editor is open
					if (!m_editorClosed)
					{
						// Rescheduling in finally keeps polling even if a refresh throws; after
						// closeProvider sets m_editorClosed the current pass is the last.
						schedule(500);
					}
				}

				return Status.OK_STATUS;
			}

		};
		job.schedule();
	}

	/**
	 * Check if we need to automatically refresh the content of the editor
	 * 
	 * @param fileName -   the file to be parsed
	 */
	protected void automaticRefresh(String fileName)
	{
		// Only the modification time is compared, so a deleted file or a rewrite that keeps the
		// same timestamp raises no event.
		File    file = new File(fileName);

		// Check on the modification timestamps
		if (!file.exists() ||
			file.lastModified() == m_previousFileModificationTimestamp)
		{
			// The file did not change since the last check or doesn't exist
			return;
		}
		m_previousFileModificationTimestamp = file.lastModified();

		// Notify the editor to display the new value
		Object[] listeners = listenerList.getListenerList();
		// EventListenerList stores class and listener pairs, hence the step of 2 and the listener
		// at i + 1.
		for (int i = 0; i < listeners.length; i += 2)
		{
			if (listeners[i] == ChangeListener.class)
			{
				((ChangeListener)listeners[i + 1]).stateChanged(new ChangeEvent(this));
			}
		}
	}

}
