package com.elnerix.sa.ui.editor.trace;

import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.flatdata.utils.AbstractSaEditor;
import com.elnerix.sa.flatdata.utils.TimelineFunction;
import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.IConfigurableDisplay;
import com.elnerix.sa.ui.IRefreshableDisplay;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.UIResourceBundle;
import com.elnerix.sa.ui.editor.trace.actions.TimeUnitGroup;
import com.elnerix.sa.ui.internal.TimelineContributor;
import com.elnerix.sa.ui.internal.TraceDataContributor;
import com.elnerix.sa.ui.traceviewer.models.BaseTraceEventData;
import com.elnerix.sa.ui.traceviewer.models.EditTimelineGroupsDialog;
import com.elnerix.sa.ui.traceviewer.models.ILowPowerModel;
import com.elnerix.sa.ui.traceviewer.models.ITimelineFunctionModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.utils.DecodeRawTrace;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.ui.utils.TimeUnitUtils;

import java.io.File;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaTraceConsumerTimeline;

/**
 * Timeline editor 
 * 
 */
public class TraceTimelineEditor extends AbstractSaEditor implements IConfigurableDisplay,IRefreshableDisplay
{
	/**
	 * Base file name inside the results directory, used to build the ".config" and ".timeline"
	 * paths.
	 */
	String m_baseName;
	/** Unique ID of this component */
	public static final String ID = "com.elnerix.sa.ui.traceTimelineEditor"; //$NON-NLS-1$

	/** Trace data contributor for the architecture of the input file */
	private TraceDataContributor m_traceContributor = null;

	/** Trace model provider */
	protected ITraceEventModel m_traceModel = null;

	/** Timeline input */
	protected TimelineInput m_timelineInput = null;

	/** Model that provides the functions */
	protected ITimelineFunctionModel m_functionModel = null;

	/** Model that provides low power entry/exit markers */
	private ILowPowerModel m_lowPowerModel = null;
	
	/** Name to assign to events for which we cannot determine the address */
	public static String NO_DEBUG_INFO_FUNC = "<no debug info>";

	/** Name to assign to events that belong to all other functions */
	public static String OTHER_FUNC = "<other>";

	/** Name to assign to function when in low power mode */
	private final static String LOW_POWER_GROUP_NAME = UIResourceBundle.timeline_lowpower_group_name;
	
	/** Name to assign to function when in error mode */
	public final static String ERROR_GROUP_NAME = "<error>";

	/** Job for plotting */
	private Job m_job = null; 

	/** True while the populate job is cancelled in order to be restarted */
	private boolean m_restartingJob = false;

	/** Parent composite */
	private Composite m_parent = null;

	/** Timeline plot */
	private TraceTimelinePlot m_traceTimelinePlot = null;

	/** Previous timeline function */
	private TimelineFunction m_prevFunc = null;
	
	/** The unique function for low power mode. */
	private TimelineFunction lowPowerFunc = new TimelineFunction(LOW_POWER_GROUP_NAME, 0, 0);
	
	/** The unique function for error mode. */
	private TimelineFunction errorFunc = new TimelineFunction(ERROR_GROUP_NAME, 0, 0);
	
	/** The unique function for no debug info */
	private TimelineFunction noDbgFunc = new TimelineFunction(NO_DEBUG_INFO_FUNC, 0, 0);
	
	/* The unique function for all others */
	private TimelineFunction otherFunc = new TimelineFunction(OTHER_FUNC, 0, Long.MAX_VALUE);

	/** Invalid group ID */
	private static final int invalidGroupId = -1;
	/**
	 * Cached indices into m_groups. They stay valid only until m_groups is cleared or reordered,
	 * so they are rescanned at the start of each populate job and in initLowPowerData.
	 */
	private int m_otherGroupId = invalidGroupId;
	private int m_noDbgGroupId = invalidGroupId;
	private int m_lowPowerGroupId = invalidGroupId;
	private int m_errorGroupId = invalidGroupId;
	private int m_prevGroupIdx = invalidGroupId;

	/** Does the user use custom timeline groups ? */
	private boolean m_customGroups = false;

	/** Timestamp of previous received event */
	private long m_timestampOfPreviousEvent = -1L;

	/** Vector of bars */
	protected Vector<TraceTimelinePlot.Bar> m_points = new Vector<TraceTimelinePlot.Bar>();

	/** Vector of default function groups */
	protected Vector<TraceTimelinePlot.Group> m_groups = new Vector<TraceTimelinePlot.Group>();

	/** Vector of all function groups (including those hidden) */
	protected Vector<TraceTimelinePlot.Group> m_allGroups = null;

	/** Used for calculating the resources in order to display in timeline view */
	private int m_totalNumAssembly = 0;
	
	/**
	 * Total number of events available in trace
	 */
	private int m_totalNoOfEvents; 	
	
	/** Used for keeping the timeline properly aligned to the x-grid */
	private long m_prevTimestamp = 0;
	/** Used for calculating the length of a bar in timeline view */
	private long m_barLength = 0;
	/**
	 * X position where the next bar starts, equal to the sum of all bars already closed.
	 */
	private long m_prevLength = 0;

	/** Timestamp when low power mode was entered. */
	long m_lowPowerEntryTs = -1;

	/** Timestamp when error mode was entered. */
	long m_errorEntryTs = -1;

	/** Results path */
	private String m_analysisResultsPath;

	private FlatProfilerFileInput profilerInput;

	/** Logger */
	private static Logger LOGGER = Logger.getLogger(TraceTimelineEditor.class);

	/** Groups for time resolution */
	protected TimeUnitGroup m_timeUnitGroup;

	/**
	 * Nothing to save here
	 */
	public void doSave(IProgressMonitor monitor)
	{
	}

	/**
	 * Not possible to save as another editor
	 */
	public void doSaveAs()
	{
	}

	/**
	 * Setup the editor
	 * 
	 * @param site
	 *            the editor site
	 * @param input
	 *            the editor input
	 * @exception PartInitException
	 *                if the given editor input is not supported
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// Verify that the input is one that we can deal with
		if (!(input instanceof ITraceEditorInput))
		{
			throw new PartInitException(UIMessages.Editor_PartInit_Error);
		}
		setSite(site);
		setInput(input);

		if (input instanceof ITraceFileEditorInput)
		{
			ITraceFileEditorInput myInput = (ITraceFileEditorInput) input;
			// use the archId from the actual input in case it's a binary
			// decoded
			m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(myInput.getArchId());
		}
		else if (input instanceof IStorageEditorInput)
		{
			IStorageEditorInput storageInput = (IStorageEditorInput) input;

			// make sure the trace is decoded
			// start by checking the files, in order to avoid decode
			// if not necessary!

			m_baseName = storageInput.getBaseFileName();
			m_analysisResultsPath = storageInput.getStorageDirectory();

			File file = new File(m_analysisResultsPath + File.separatorChar + m_baseName + "." + "config");
			// Decoding runs only when the ".config" file is missing, so an already decoded trace
			// is reused.
			if (!file.exists())
			{
				DecodeRawTrace decodeRawTrace = new DecodeRawTrace(new Path(m_analysisResultsPath), m_baseName);
				decodeRawTrace.decodeAndStoreTrace();
				decodeRawTrace.dispose();
			}

			
			// continue by checking the timeline file !
			 String timelineFileName = m_analysisResultsPath + File.separatorChar + m_baseName + "."   //$NON-NLS-1$
					 + "timeline"; //$NON-NLS-1$
			 
			File timelineFile = new File(timelineFileName);
			// The timeline file is generated only when missing, and the wait follows the save
			// before the editor goes on.
			if(!timelineFile.exists()){
				profilerInput = new FlatProfilerFileInput();
				profilerInput.setBaseName(m_baseName);
				profilerInput.setAnalysisResultspath(new Path(m_analysisResultsPath));
				profilerInput.saveData(getTimelineConsumer(timelineFileName));
				profilerInput.waitToOpenEditor();
			}
			
		
			// use the archId from the actual input in case it's a binary decoded
			String archId = SaUiUtils.getArchId((IStorageEditorInput) input);
			m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(archId);
			
			// low power model provider
			TimelineContributor timelineContributor = TimelineContributor.getTimelineContributorForArch(archId);
			if (timelineContributor != null)
			{
				m_lowPowerModel = timelineContributor.getLowPowerModelProvider();
			}
		}
	}

	private IsaTraceConsumerTimeline getTimelineConsumer(String timelineFileName)
	{
        IsaDataConsumer consumer = MorphoUtils.getDataConsumerByName("Trace Consumer Timeline"); //$NON-NLS-1$
        if(consumer == null)
        {
                return null;
        }

        // The returned object is cast to IsaTraceConsumerTimeline and handed the output file name.
        IsaTraceConsumerTimeline timelineConsumer = (IsaTraceConsumerTimeline)consumer.queryInterface("{17f18740-e2ce-11e0-9572-0800200c9a66}"); //$NON-NLS-1$
        		
        timelineConsumer.initTimelineInfo(timelineFileName);
        
        return timelineConsumer;
    }

	/**
	 * Don't allow dirty editors
	 */
	public boolean isDirty()
	{
		return false;
	}

	/**
	 * Not possible to saveAs this editor
	 */
	public boolean isSaveAsAllowed()
	{
		return false;
	}

	
	/**
	 * Checks if the event data is one that indicates a program trace error
	 * 
	 * @param eventData
	 *            the event data
	 * @return true if it indicates a program trace error
	 */
	private boolean isProgramTraceError(BaseTraceEventData eventData)
	{
		String evLabel = eventData.getLabel();
		if (evLabel.equals("Error"))
		{
			String[] sources = m_traceModel.getProgramTraceSourceNames();
			for(String source : sources)
			{
				if (source.equals(eventData.getSource()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks if the event data is one that indicates a program trace event that
	 * is not an error
	 * 
	 * @param eventData
	 *            the event data
	 * @return true if it indicates a program trace event
	 */
	private boolean isProgramTraceEventData(BaseTraceEventData eventData)
	{
		String evLabel = eventData.getLabel();
		return (evLabel.equals("Branch") || evLabel.equals("Function Call")
				|| evLabel.equals("Function Return") || evLabel.equals("Interrupt")
				|| evLabel.equals("Linear"));
	}

	/**
	 * Process a received trace event. Find the respective timeline function and
	 * update timeline with this.
	 * 
	 * @param eventData
	 *            the event data this this event
	 */
	public void processEventData(BaseTraceEventData eventData)
	{
		if ((m_lowPowerModel != null) && (eventData.isLowPowerEntry()))
		{
			LOGGER.debug("[processEventData]: event with ts " + eventData.getTimestamp() + " is a low power entry");
			
			processLowPowerEntry(eventData, m_prevFunc);

			// TBD: replace the following block of code with a call to a TimelineInput method instead
			// Parse rest of trace events until a Program Trace Information event is found.
			long bypassedCycles = 0L;
			int crtEvtIdx = 0;
			BaseTraceEventData[] eventArray = m_timelineInput.getEventDataArray();

			// Scans m_timelineInput's event array from its first element for the first event that
			// has a function name and a timestamp after the low-power entry. The instructions of
			// every skipped event are summed into bypassedCycles. The scan stops at the last
			// element, so the index used below stays inside a non-empty array.
			while ((crtEvtIdx < (eventArray.length - 1)) && 
					((eventArray[crtEvtIdx].getSrcFuncname() == null) || 
					 (eventArray[crtEvtIdx].getSrcFuncname().isEmpty()) || 
					 (getTimestampLong(eventArray[crtEvtIdx].getTimestamp()) <= m_lowPowerEntryTs)))
			{
				bypassedCycles += eventArray[crtEvtIdx].getNumAssembly();
				++crtEvtIdx;
			}
			processLowPowerExit(eventArray[crtEvtIdx], bypassedCycles);

			// After a low-power exit, the next event starts a fresh group instead of extending the
			// one open before entry.
			m_prevFunc = null;             // clear previous group info
			m_prevGroupIdx = invalidGroupId;
		}
		else if (isProgramTraceError(eventData))
		{
			LOGGER.debug("[processEventData]: event with ts " + eventData.getTimestamp() + " is a program trace error");
			
			processErrorEntry(eventData);
		}
		else if (isProgramTraceEventData(eventData))
		{
			long timestampOfThisEvent = getTimestampLong(eventData.getTimestamp());

			// Timestamps might be missing for some event (traces recorder on coreSight system)
			if (timestampOfThisEvent > 0)
			{
				// Correct previous timestamp in case of missing event from event stream
				if (m_timestampOfPreviousEvent > timestampOfThisEvent)
				{
					// A timestamp that goes backwards shifts m_prevTimestamp back by the same
					// amount, so updateTimelineData keeps measuring gaps from the new base.
					// Example: previous 500, this 480, so m_prevTimestamp drops by 20.
					m_prevTimestamp -= (m_timestampOfPreviousEvent - timestampOfThisEvent);
				}
				m_timestampOfPreviousEvent = timestampOfThisEvent;
			}
			
			processProgramTraceEvent(eventData);
		}
		else
		{
			// Completely ignore Program Trace Info
		}
	}

	/**
	 * Process a normal program trace event
	 * 
	 * @param eventData
	 *            the event data this this event
	 */
	private void processProgramTraceEvent(BaseTraceEventData eventData)
	{
		String funcName = eventData.getSrcFuncname();
		
		TimelineFunction crtFunc = null;

		// Find corresponding timeline function
		if (funcName == null || funcName.length() == 0)
		{
			crtFunc = noDbgFunc;
		}
		else
		{
			if (m_prevFunc != null && m_prevFunc.getName() == funcName)
			{
				crtFunc = m_prevFunc;
			}
			else
			{
				crtFunc = m_functionModel.getFunction(funcName);
			}
		}

		if (m_prevFunc == null)
		{
			m_prevFunc = crtFunc;
		}

		// Check if previous and current functions belong to the same group
		if (m_customGroups)
		{
			String addressStr = eventData.getSrcInstAddress();
			long address = TimelineFunction.INVALID_ADDRESS;
			if (addressStr != null && addressStr != "")
			{
				address = getAddressLong(addressStr);
			}

			if (address != TimelineFunction.INVALID_ADDRESS)
			{
				// A negative index means no group is open yet, at the start of a pass or after a
				// low-power exit. The group is only looked up and no bar is closed.
				if (m_prevGroupIdx < 0)
				{
					m_prevGroupIdx = findGroup(address, funcName);
				}
				else if (m_prevGroupIdx == m_otherGroupId)
				{
					int newGroupIdx = findGroup(address, funcName);
					// We changed group. Close this one.
					if (newGroupIdx != m_otherGroupId)
					{
						if (m_barLength > 0)
						{
							updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
							m_prevLength += m_barLength;
							m_barLength = 0;
						}
					}
					
					m_prevGroupIdx = newGroupIdx;
				}
				else if (!m_groups.get(m_prevGroupIdx).containsAddress(address))
				{
					// We changed group. Close this one.
					if (m_barLength > 0)
					{
						updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
						m_prevLength += m_barLength;
						m_barLength = 0;
					}

					m_prevGroupIdx = findGroup(address, funcName);
				}

				// Splitting is tried only when the event spans more than one instruction, its
				// function has more than one instruction, and the current group is not empty.
				if (eventData.getNumAssembly() > 1 && crtFunc != null && crtFunc.getNumInstructions() > 1)
				{
					TraceTimelinePlot.Group crtGroup = m_groups.get(m_prevGroupIdx);
					if (crtGroup.getSize() > 0)
					{
						try
						{
							int initialIdx = crtFunc.contains(address);
							if (eventData.getNumAssembly() > (crtFunc.getNumInstructions() - initialIdx))
							{
								LOGGER.error("Mismatch between num instructions of crt program trace event and num of assemly of crt function ("
										+ crtFunc.getName() + "). Crt group (" + crtGroup.getName() + ") may be out of sync");
								// With assertions enabled this throws and is caught below, which
								// abandons the split and leaves the event whole. With assertions
								// disabled, execution continues past it.
								assert(false);
							}
							if (initialIdx < 0)
							{
								LOGGER.error("Invalid number of instructions for crt program trace event");
								assert(false);
							}
							// Walks the function's instructions from the event's first address and
							// splits the event at the first instruction that leaves the current
							// group. Example: initialIdx 0, numAssembly 10, split at idx 6. The
							// current event keeps 6 instructions, the new event gets 4, and a
							// timestamp of 1000 becomes 996.
							for (int idx = initialIdx; idx < initialIdx + eventData.getNumAssembly(); ++idx)
							{
								long instAddress = crtFunc.getAddressForInstruction(idx);
								boolean needSplit = false;
								if (crtGroup.isSpecial())
								{
									int y = findGroup(instAddress, crtFunc.getName());
									if (y != -1 && y != m_prevGroupIdx)
									{
										needSplit = true;
									}
								}
								else if(!crtGroup.containsAddress(instAddress))
								{
									needSplit = true;
								}
								if (needSplit)
								{
									BaseTraceEventData newEventData = new BaseTraceEventData();
									newEventData.init(eventData);
									newEventData.setSrcInstAddress(Long.toString(instAddress, 16));
									newEventData.setNumAssembly(eventData.getNumAssembly() - (idx - initialIdx));
									eventData.setNumAssembly(idx - initialIdx);

									long timestamp = getTimestampLong(eventData.getTimestamp());
									if (timestamp  > 0)
									{
										eventData.setTimestamp(Long.toString(timestamp - newEventData.getNumAssembly()));
									}

	      							// The head of the split is counted in the current group. The
	      							// tail is then re-run with crtFunc as the previous function.
	      							// Returning here keeps updateTimelineData at the end of the
	      							// method from counting the head a second time.
	      							updateTimelineData(eventData);
									m_prevFunc = crtFunc;
									processProgramTraceEvent(newEventData);
									return;
								}
							}
						}
						catch (java.lang.AssertionError error)
						{
							LOGGER.error("[processProgramTraceEvent]:", error);
						}
					}
				}
			}
		}
		else if (!m_prevFunc.getName().equals(funcName) && m_barLength > 0)
		{
			// We changed group. Close this one.
			int y = findGroup(m_prevFunc);
			updateTimelineGraphic(y, m_prevLength, m_barLength);
			m_prevGroupIdx = y;
			m_prevLength += m_barLength;
			m_barLength = 0;
		}
 
		updateTimelineData(eventData);
		m_prevFunc = crtFunc;
	}

	public void createPartControl(Composite parent)
	{
		m_parent = parent;
		
		m_traceTimelinePlot = new TraceTimelinePlot(m_parent);
		
		File timelineFile = new File(m_analysisResultsPath + '/' + m_baseName + "."  //$NON-NLS-1$
		                                 + "timeline"); //$NON-NLS-1$
		 
		if (timelineFile.exists() && (timelineFile.length() != 0))
		{
			  m_timelineInput = new TimelineInput();
			  m_totalNoOfEvents = m_timelineInput.getTotalNumberOfEvents(timelineFile);
		}
		// With no events the toolbar is never built and m_timeUnitGroup stays null, which dispose
		// checks for.
		if(m_totalNoOfEvents == 0) return; //no events
		
		clearTimelineData(true);
		
		// Add custom actions
		makeCustomActions();
		
		m_traceTimelinePlot.setTimeUnit(m_timeUnitGroup.getTimeUnitSelection());
		m_traceTimelinePlot.setFrequency(m_timeUnitGroup.getFreqSelection());
		
		// Runs before the populate job so the low-power group already has an index in m_groups.
		initLowPowerData();

		initTimelineData();

		IWorkbenchPartSite site = getSite();
		if (site != null)
		{
			site.getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.ui.timeline_contexthelp"); //$NON-NLS-1$
		}
	}

	/**
	 * Cancels the populate job, if any, and waits until it has finished.
	 */
	private void cancelJob()
	{
		if (m_job != null)
		{
			m_restartingJob = true;
			try
			{
				m_job.cancel();
				m_job.join();
			}
			catch (InterruptedException ex)
			{
				LOGGER.error(UIMessages.TimelinePaint_Interrupted, ex);
			}
			finally
			{
				m_restartingJob = false;
			}
		}
	}

	/**
	 * Reads the timeline file and starts the job that populates the timeline.
	 */
	private void initTimelineData()
	{
		m_totalNoOfEvents = 0;
		File timelineFile = new File(m_analysisResultsPath + '/' + m_baseName + "."  //$NON-NLS-1$
						 + "timeline"); //$NON-NLS-1$

		if (timelineFile.exists() && (timelineFile.length() != 0))
		{
			m_totalNoOfEvents = m_timelineInput.getTotalNumberOfEvents(timelineFile);
		}

		if (m_totalNoOfEvents == 0)
			return; // no events

		// The previous populate job is cancelled and joined first, so two jobs never write
		// m_points, m_groups and the bar state at once.
		cancelJob();

		m_job = new Job(UIMessages.PopulatingTimelineEditor)
		{
			protected IStatus run(IProgressMonitor monitor)
			{

				monitor.beginTask(UIMessages.PopulatingTimelineEditor,
						m_totalNoOfEvents);
				try
				{
					ITraceEditorInput theInput = (ITraceEditorInput) getEditorInput();
					startModel(theInput);

					// clear previous group info
					m_prevFunc = null;
					m_prevGroupIdx = invalidGroupId;

					m_timestampOfPreviousEvent = -1L;

					BaseTraceEventData eventData = null;
					// Fetch non-default groups (ex: IRQ0, IRQ1, ...)
					if (m_groups.size() > 0)
					{
						m_noDbgGroupId = invalidGroupId;
						m_otherGroupId = invalidGroupId;
						m_errorGroupId = invalidGroupId;
						for (int i = 0; i < m_groups.size(); i++)
						{
							TraceTimelinePlot.Group group = m_groups.get(i);
							if (group.getName().equals(noDbgFunc.getName()))
							{
								m_noDbgGroupId = i;
							}
							else if (group.getName().equals(otherFunc.getName()))
							{
								m_otherGroupId = i;
							}
							else if (group.getName().equals(errorFunc.getName()))
							{
								m_errorGroupId = i;
							}
						}
					}

					// Analyze file and display timeline
					m_timelineInput.readTimelineFile();
					// isCancelled reads this job's own flag, which canceling() sets. It is checked
					// once per event, and the timeline file is closed before returning.
					while (m_timelineInput.hasMoreEvents()){
						if (isCancelled()){
							m_timelineInput.closeFile();
							return Status.CANCEL_STATUS;
						}
						eventData = m_timelineInput.getEventData();
						processEventData(eventData);
						monitor.worked(1);
					}
					m_timelineInput.closeFile();

					// We reached end of file and we still have pending data. Flush it.
					if (m_barLength > 0)
					{
						if (m_customGroups)
						{
							updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
							m_prevLength += m_barLength;
							m_barLength = 0;
						}
						else 
						{
							int y = findGroup(m_prevFunc);
							updateTimelineGraphic(y, m_prevLength, m_barLength);
							m_prevGroupIdx = y;
							m_prevLength += m_barLength;
							m_barLength = 0;
						}
					}

					// compute groups percentages
					processPercentages();
					
					// Set timeline plot data and refresh
					m_traceTimelinePlot.setGroups(m_groups);
					
					final UIJob uijob = new UIJob(
							UIMessages.UpdateTimelineDisplayJobName)
					{

						public IStatus runInUIThread(IProgressMonitor monitor)
						{
							m_traceTimelinePlot.addPoints(m_points);
							return Status.OK_STATUS;
						}

					};
					uijob.schedule();
					// Waits until the plot has taken the points, so the job does not finish before
					// they are shown. A cancel request stops the wait and drops the pending update.
					while (uijob.getState() != Job.NONE)
					{
						if (isCancelled())
						{
							uijob.cancel();
							break;
						}
						Thread.sleep(10);
					}
				}
				catch (InterruptedException e)
				{
					LOGGER.error(UIMessages.TimelineProcessEvent_Interrupted, e);
					e.printStackTrace();
				}
				finally
				{
					monitor.done();
				}
				return Status.OK_STATUS;
			}

			private boolean cancelRequests = false;

			public void setCancelRequests(boolean _cancelRequests)
			{
				cancelRequests = _cancelRequests;
			}

			public boolean isCancelled()
			{
				return cancelRequests;
			}

			protected void canceling()
			{
				try
				{
					setCancelRequests(true);// used for to determine if job has
					// been canceled or not
					if (m_restartingJob)
					{
						return;
					}

					m_job.join();
					// Closes whichever editor is active once the cancelled job has finished.
					IWorkbenchPage i = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage();
					IEditorPart editor = i.getActiveEditor();

					i.closeEditor(editor, false);
				}
				catch (InterruptedException e)
				{
					LOGGER.error(UIMessages.TimelinePaint_Interrupted, e);
				}
			}
		};
		
		// Start plotting
		m_job.schedule();
	}

		/**
		 * Initiates low power related data (model provider and low power function).
		 */
		private void initLowPowerData()
		{
			// Fetch LowPower group id
			if (m_lowPowerModel != null)
			{
				if (m_groups.size() > 0)
				{
					m_lowPowerGroupId = invalidGroupId;
					for (int i = 0; i < m_groups.size(); i++)
					{
						TraceTimelinePlot.Group group = m_groups.get(i);
						if (group.getName().equals(lowPowerFunc.getName()))
						{
							m_lowPowerGroupId = i;
						}
					}
				}

				findLowPowerGroup();
			}
		}

	/**
	 * Make custom actions
	 */
	private void makeCustomActions()
	{

		ToolBar toolBar = m_traceTimelinePlot.getToolBar();

		//Separator
		new ToolItem(toolBar, SWT.SEPARATOR);

		// Action for editing groups
		ToolItem editGroups = new ToolItem(toolBar, SWT.PUSH);
		editGroups.setText(UIMessages.TraceTimelinePlot_6);
		editGroups.setToolTipText(UIMessages.TraceTimelinePlot_7);
		editGroups.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					editGroups();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});

		// Time unit selection group
		String decodedTraceConfigPath = m_analysisResultsPath + '/' + m_baseName + "." + "config"; //$NON-NLS-1$ //$NON-NLS-2$
		m_timeUnitGroup = TimeUnitGroup.getGroupForConfig(decodedTraceConfigPath);
		m_timeUnitGroup.addParent((IConfigurableDisplay) this);
		m_timeUnitGroup.addParent((IRefreshableDisplay) this);

		// Configure columns
		final ToolItem configureColumnsToolItem = new ToolItem(toolBar, SWT.DROP_DOWN);
		configureColumnsToolItem.setText(UIMessages.CriticalCode_Configure_Table);
		configureColumnsToolItem.setToolTipText(UIMessages.CriticalCode_Configure_Table);
		configureColumnsToolItem.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{

				Shell shell = new Shell(event.display);
				MenuManager menuMgr = new MenuManager();
				Menu menu = menuMgr.createContextMenu(shell);
				// add all menu contributors
				if (m_timeUnitGroup != null)
				{
					m_timeUnitGroup.fillContextMenu(menuMgr);
				}
				menu.setVisible(true);

			}
		});
	}

	/**
	 * Update the timeline graphic with the new bar
	 * 
	 * @param groupIdx index of the bar's group
	 * @param xStart starting X position (start bar)
	 * @param length length of this bar
	 * 
	 */
	private void updateTimelineGraphic(int groupIdx, long xStart, long length)
	{
		// The bar is recorded even for a negative group index; only the log message differs.
		m_points.add(new TraceTimelinePlot.Bar(xStart, groupIdx, length));
		if (groupIdx < 0 )
		{
			LOGGER.debug("[updateTimelineGraphic]: invalid group (negative index)");
		}
		else
		{
			String msg = "[updateTimelineGraphic]: added m_points for '"
				+ m_groups.elementAt(groupIdx).getName() + "' [" + groupIdx + "]: x = " + xStart
				 + "; y = " + groupIdx + "; length = " + length;
			System.out.println(msg);
			LOGGER.debug(msg);
		}
	}

	/**
	 * Find group
	 * 
	 * @param func
	 */
	private int findGroup(TimelineFunction func)
	{
		if (func == null || func.getName().equals(errorFunc.getName())){
			return findErrorGroup();
		}

		if (func.getName().equals(noDbgFunc.getName()))
		{
			return findNoDebugGroup();
		}

		int y;
		for (y = 0; y < m_groups.size(); y++)
		{
			TraceTimelinePlot.Group grp = m_groups.elementAt(y);

			// Never attach to "other" nor "low power" group
			if (grp.getName().equals(otherFunc.getName()) || grp.getName().equals(lowPowerFunc.getName()))
			{
				continue;
			}

			if (grp.getName().equals(func.getName())
					|| grp.containsAddress(func.getStartAddress()))
			{
				break;
			}
		}

		// No group matched, so one is appended. Its index equals the old size, which is exactly y,
		// so returning y stays correct.
		if (y == m_groups.size())
		{
			// Add non-default group
			long[] startAddr = new long[1];
			long[] endAddr = new long[1];
			startAddr[0] = func.getStartAddress();
			// The end address is inclusive. Example: start 0x100 with code size 0x20 gives 0x11F.
			endAddr[0] = func.getStartAddress() + func.getCodeSize() - 1;

			m_groups.add(new TraceTimelinePlot.Group(func.getName(), startAddr, endAddr,
					TraceTimelinePlot.getDefaultPointColor().getRGB(), y + 1));
		}
		return y;
	}

	/**
	 * Find group identified by address
	 * 
	 * @param address address of the timeline function
	 * @param funcName function name
	 */
	private int findGroup(long address, String funcName)
	{
		if (address == TimelineFunction.INVALID_ADDRESS)
		{
			return -1;
		}
		
		if (funcName == null || funcName.equals(""))
		{
			return findNoDebugGroup();
		}

		if (funcName.equals(errorFunc.getName()))
		{
			return findErrorGroup();
		}
		
		// Find group for address
		for (int y = 0; y < m_groups.size(); y++)
		{
			// Never attach to "other" nor "low power" group
			if (y == m_otherGroupId || y == m_lowPowerGroupId)
			{
				continue;
			}

			TraceTimelinePlot.Group gr = m_groups.elementAt(y);
			// Groups with a negative show index are never chosen here; such addresses fall through
			// to the "other" group.
			if (gr.containsAddress(address) && gr.getShowIndex() >= 0)
			{
				return y;
			}
		}

		return findOtherGroup();
	}

	/**
	 * Find and create, if needed, the "other" group
	 * @return the "other" group
	 */
	private int findOtherGroup()
	{
		if (m_otherGroupId < 0)
		{
			long[] startAddr = new long[1];
			long[] endAddr = new long[1];
			startAddr[0] = otherFunc.getStartAddress();
			endAddr[0] = otherFunc.getStartAddress() + otherFunc.getCodeSize();
			// The special groups get fixed show indices: "other" Integer.MAX_VALUE, error
			// Integer.MAX_VALUE-1, no debug info Integer.MAX_VALUE-2, low power 0.
			TraceTimelinePlot.Group group = new TraceTimelinePlot.Group(otherFunc.getName(), startAddr, endAddr,
					TraceTimelinePlot.getDefaultSpecialGroupColor().getRGB(), Integer.MAX_VALUE);
			group.setSpecial(true);
			m_groups.add(group);
			m_otherGroupId = m_groups.size() - 1;
		}

		return m_otherGroupId;			
	}

	/**
	 * Find and create, if needed, "no-debug" group (where unknown events go)
	 * @return the "no-debug" group
	 */
	private int findNoDebugGroup()
	{
		if (m_noDbgGroupId < 0)
		{
			long[] startAddr = new long[1];
			long[] endAddr = new long[1];
			startAddr[0] = noDbgFunc.getStartAddress();
			endAddr[0] = noDbgFunc.getStartAddress() + noDbgFunc.getCodeSize();
			TraceTimelinePlot.Group group = new TraceTimelinePlot.Group(noDbgFunc.getName(), startAddr, endAddr,
					TraceTimelinePlot.getDefaultSpecialGroupColor().getRGB(), Integer.MAX_VALUE-2);
			group.setSpecial(true);
			m_groups.add(group);
			m_noDbgGroupId = m_groups.size() - 1;
		}

		return m_noDbgGroupId;
	}

	/**
	 * Find and create, if needed, "low-power" group (where events gather during low-power mode)
	 * @return the "low-power" group
	 */
	private int findLowPowerGroup()
	{
		if (m_lowPowerGroupId < 0)
		{
			long[] startAddr = new long[1];
			long[] endAddr = new long[1];
			startAddr[0] = lowPowerFunc.getStartAddress();
			endAddr[0] = lowPowerFunc.getStartAddress() + lowPowerFunc.getCodeSize();
			TraceTimelinePlot.Group group = new TraceTimelinePlot.Group(lowPowerFunc.getName(), startAddr, endAddr,
					TraceTimelinePlot.getDefaultSpecialGroupColor().getRGB(), 0);
			group.setSpecial(true);
			m_groups.add(group);
			m_lowPowerGroupId = m_groups.size() - 1;
		}

		return m_lowPowerGroupId;
	}

	/**
	 * Find and create, if needed, "error" group (where program trace errors go)
	 * @return the "error" group
	 */
	private int findErrorGroup()
	{
		if (m_errorGroupId < 0)
		{
			long[] startAddr = new long[1];
			long[] endAddr = new long[1];
			startAddr[0] = errorFunc.getStartAddress();
			endAddr[0] = errorFunc.getStartAddress() + errorFunc.getCodeSize();
			TraceTimelinePlot.Group group = new TraceTimelinePlot.Group(errorFunc.getName(), startAddr, endAddr,
					TraceTimelinePlot.getDefaultSpecialGroupColor().getRGB(), Integer.MAX_VALUE-1);
			group.setSpecial(true);
			m_groups.add(group);
			m_errorGroupId = m_groups.size() - 1;
		}

		return m_errorGroupId;
	}

	/**
	 * Updates the timeline data (used to generate the bars)
	 * 
	 * @param eventData
	 *            trace event data
	 */
	private void updateTimelineData(BaseTraceEventData eventData)
	{
		int numAssembly = 0;
		long crtTimestamp = -1;
		
		// A null event changes nothing.
		if(eventData == null) return;
		
		numAssembly = eventData.getNumAssembly();
		crtTimestamp = getTimestampLong(eventData.getTimestamp());

		// Bar length follows the timestamps when they advance by more than the instructions
		// already counted since the last timestamp; otherwise it follows the instruction count.
		// Example: m_prevTimestamp 100, 30 counted, event at 150: the gap of 50 adds 20 and
		// resyncs to 150. An event at 120 instead adds its numAssembly. A missing timestamp parses
		// as 0 and always takes the instruction path.
		if ((crtTimestamp - m_prevTimestamp) > 0)
		{
			if (m_totalNumAssembly < (crtTimestamp - m_prevTimestamp))
			{
				m_barLength += (crtTimestamp - m_prevTimestamp) - m_totalNumAssembly;
				m_totalNumAssembly = 0;
				m_prevTimestamp = crtTimestamp;
			}
			else
			{
				m_barLength += numAssembly;
				m_totalNumAssembly += numAssembly;
			}

		}
		else
		{
			m_barLength += numAssembly;
			m_totalNumAssembly += numAssembly;
		}
	}
	
	/**
	 * Process a 'low power entry' trace event.
	 * 
	 * This method updates the timeline data (marks the end of the current group)
	 *
	 * @param eventData trace event data
	 * @param func timeline function corresponding to this event
	 */
	private void processLowPowerEntry(BaseTraceEventData eventData, TimelineFunction func)
	{
		m_lowPowerEntryTs = getTimestampLong(eventData.getTimestamp());
		
		// First update the data and create (but do not add to Timeline) the last bar
		// of the current group (will be added to Timeline when the bar's length is determined,
		// which happens when receiving an event for the crt group)
		updateTimelineData(eventData);

		// With custom groups the open bar is closed in its current group and the next bar goes to
		// the low-power group. Otherwise the bar is attributed to the previous function's group.
		// m_barLength is not reset here; processLowPowerExit resets it.
		if (m_customGroups)
		{
			// we switch the group (indicate which one should next be created)
			updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
			m_prevGroupIdx = findLowPowerGroup();
		}
		else 
		{
			m_prevGroupIdx = findGroup(m_prevFunc);
			updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
		}
		m_prevLength += m_barLength;
	}

	/**
	 * Process a 'low power exit' trace event.
	 * 
	 * This method updates the timeline data (marks the end of the "low power mode" group
	 * and adds a bar to the current group)
	 *
	 * @param eventData trace event data
	 * @param bypassedInstructions the number of instructions that are taken into account
	*         at different timestamp (the number of instructions from the instructions stream that are
	*         bypassed to avoid additional and unnecessary timestamps)
	 */
	private void processLowPowerExit(BaseTraceEventData eventData, long bypassedInstructions)
	{
		long timestamp = 0;
		if (eventData != null)
		{
			timestamp = getTimestampLong(eventData.getTimestamp());
		}
		
		// First update the length of the final bar for the low power group
		long lowPowerLength = Math.max(timestamp - m_lowPowerEntryTs - bypassedInstructions, 1); // make sure bar is visible
		
		// we switch the group (indicate which one should next be created)
		if (m_customGroups)
		{
			// With custom groups the low-power bar lands in the group selected at entry, and the
			// next group comes from the exit event's address. Otherwise the bar is drawn in the
			// low-power group.
			updateTimelineGraphic(m_prevGroupIdx, m_prevLength, lowPowerLength);
			m_prevGroupIdx = findGroup(getAddressLong(eventData.getSrcInstAddress()), eventData.getSrcFuncname());
		}
		else 
		{
			m_prevGroupIdx = findLowPowerGroup();
			updateTimelineGraphic(m_prevGroupIdx, m_prevLength, lowPowerLength);
		}
		m_prevLength += lowPowerLength;
		m_barLength = 0;

		// Set the 'previous timestamp' to the last processed
		m_prevTimestamp = timestamp - bypassedInstructions;
	}

	/**
	 * Process a 'program trace error' received event.
	 * 
	 * This method updates the timeline data (marks the end of the current group)
	 *
	 * @param eventData trace event data
	 */
	private void processErrorEntry(BaseTraceEventData eventData)
	{
		// An error arriving before any function has been seen is attributed to the error group.
		if (m_prevFunc == null)
		{
			m_prevFunc = errorFunc;
		}

		if (m_customGroups)
		{
			int newGroupIdx = findErrorGroup();
			
			// We need to end this group if we've already started one
			if (m_barLength > 0)
			{
				// The last unit of the open bar moves to the error bar. Example: a pending length
				// of 8 is closed as 7, and the error bar starts at 1.
				m_barLength -= 1;	//do one less to fit bar exactly to boundary
				updateTimelineGraphic(m_prevGroupIdx, m_prevLength, m_barLength);
				m_prevLength += m_barLength;
				m_barLength = 1;
			}
			m_prevGroupIdx = newGroupIdx;
		}
		else if (m_barLength > 0)
		{
			m_barLength -= 1;	//do one less to fit bar exactly to boundary
			int y = findGroup(m_prevFunc);
			updateTimelineGraphic(y, m_prevLength, m_barLength);
			m_prevGroupIdx = y;
			m_prevLength += m_barLength;
			m_barLength = 1;
		}
		
		updateTimelineData(eventData);
		m_prevFunc = errorFunc;
	}

	public void setFocus()
	{
		//Adding this check here, to make sure that setFocus on timeline editor is only 
		//called when the plot is already initialized
		if(null != m_traceTimelinePlot && m_traceTimelinePlot.initialized)
			m_traceTimelinePlot.setFocus();
	}

	@Override
	public void dispose()
	{
		super.dispose();

		// Cleanup
		m_traceContributor.dispose();
		if (m_timeUnitGroup != null)
		{
			m_timeUnitGroup.removeParent((IConfigurableDisplay) this);
			m_timeUnitGroup.removeParent((IRefreshableDisplay) this);
		}
	}

	/**
	 * Start the model provider
	 * 
	 * @param theInput
	 *            editor input
	 */
	protected void startModel(ITraceEditorInput theInput)
	{
		m_traceModel = m_traceContributor.getModelProvider();
		m_timelineInput.setLowPowerModel(m_lowPowerModel);
		m_timelineInput.setInput(theInput);
		m_functionModel = m_timelineInput;
	}

	/**
	 * Get Timestamp as long
	 * 
	 * @param timestamp
	 */
	private long getTimestampLong(String timestamp)
	{
		try
		{
			// Null, empty or non-numeric input returns 0, which processEventData treats as a
			// missing timestamp.
			return Long.parseLong(timestamp);
		}
		catch (Exception e)
		{
			String msg = "[getTimestampLong] Timestamp (\"" + timestamp + "\") is empty or non-numerical";
			LOGGER.warn(msg);
			return 0;
		}
	}

	/**
	 * Clear time line data
	 */
	private void clearTimelineData(boolean clearGroups)
	{
		m_points.clear();

		if (clearGroups)
		{
			m_groups.clear();
			if (m_allGroups != null)
			{
				m_allGroups.clear();
				m_allGroups = null;
			}
		}

		if (m_traceTimelinePlot != null)
		{
			m_traceTimelinePlot.clear(clearGroups);
		}
		m_totalNumAssembly = 0;
		m_prevTimestamp = 0;
		m_barLength = 0;
		m_prevLength = 0;
		m_lowPowerEntryTs = -1;
	}

	/**
	 * Get Address as long
	 * 
	 * @param address
	 */
	private long getAddressLong(String address)
	{
		try
		{
			// The address is parsed as hexadecimal; failure yields
			// TimelineFunction.INVALID_ADDRESS, which findGroup maps to -1.
			return Long.parseLong(address, 16);
		}
		catch (Exception e)
		{
			String msg = "[getAddressLong] Address (\"" + address + "\") is empty or non-numerical";
			LOGGER.warn(msg);
			return TimelineFunction.INVALID_ADDRESS;
		}
	}

	@Override
	public synchronized void refresh()
	{
		cancelJob();

		// false keeps the current groups and only rebuilds the bars.
		clearTimelineData(false);
		
		// Restart 
		initTimelineData();
		
		m_traceTimelinePlot.resize();
	}

	/**
	 * Edit timeline groups
	 */
	public synchronized void editGroups()
	{
		if (m_allGroups == null)
		{
			// The full list is copied once. Groups hidden through a negative show index stay here,
			// while m_groups holds only the shown ones. The "other" group is removed by index.
			m_allGroups = new Vector<TraceTimelinePlot.Group>(m_groups);
			if (m_otherGroupId >= 0)
			{
				m_allGroups.remove(m_otherGroupId);
			}
		}

		EditTimelineGroupsDialog dialog = new EditTimelineGroupsDialog(m_parent.getShell(),
				m_functionModel, m_allGroups);

		dialog.setBlockOnOpen(true);
		int res = dialog.open();
		if (res == Dialog.OK)
		{
			cancelJob();

			// We need to purge old groups to have the new ones well ordered
			m_groups.clear();
			for (TraceTimelinePlot.Group gr : m_allGroups)
			{
				if (gr.getShowIndex() >= 0)
				{
					m_groups.add(gr);
				}
			}
			// From here on, events are grouped by instruction address instead of by function name,
			// for the rest of this editor's life.
			m_customGroups = true;

			// Groups are kept, so the pass below uses the order just chosen by the user.
			clearTimelineData(false);
			
			initLowPowerData();
			
			initTimelineData();
		}
	}
	
	/**
	 * Compute percentages for all the groups
	 */
	private void processPercentages()
	{
		if (m_points.size() <= 0)
		{
			return;
		}
		
		// Sum points by group
		Vector<Float> groupsTotal = new Vector<Float>();
		for (int i = 0; i < m_groups.size(); i++)
		{
			groupsTotal.add(new Float(0));
		}
		for (TraceTimelinePlot.Bar bar : m_points)
		{
			// A bar whose group index is past the end of m_groups stops the computation, and no
			// percentage is set for any group.
			if (bar.y >= m_groups.size())
			{
				LOGGER
						.error("[processPercentages] There are more function bars than functions.");
				return;
			}
			if (bar.y < 0)
			{
				continue;
			}
			
			// Bar extents are inclusive. Example: xStart 0, xEnd 9 gives 10 units.
			groupsTotal.set(bar.y, groupsTotal.get(bar.y) + bar.xEnd + 1 - bar.xStart);
		}

		// Computer totals
		float total = m_points.lastElement().xEnd + 1;
		float percentFactor = (total > 0) ? (100.0f / total) : 0;

		// Compute percentages
		for (int i = 0; i < m_groups.size(); i++)
		{
			float percent = percentFactor * groupsTotal.get(i); 
			m_groups.elementAt(i).setPercent(percent);
		}		
	}
	
	
	
	
	/************
	* METHODS USED BY THE CONFIGURABLE AND REFRESHABLE INTERFACES
	* ************************************************/
	
	/**
	 * Configurable interface implementation
	 */
	@Override
	public String getBaseName()
	{
		return m_baseName;
	}

	/**
	 * Configurable interface implementation
	 */
	@Override
	public String getId()
	{
		return TraceTimelineEditor.ID;
	}

	/**
	 * Configurable interface implementation
	 */
	@Override
	public String getDisplayId()
	{
		return "TimelineDisplay";
	}

	/**
	 * Refreshable interface implementation
	 */
	@Override
	public void refreshDisplay()
	{
		this.refresh();
	}

	/**
	 * Configurable interface implementation
	 */
	@Override
	public void configure(CONFIG_ELEMENT elementType, String value)
	{
		switch (elementType)
		{
		// Time unit changed
		case TIME_UNIT_ELM:
			configureTimeUnit(value);
			break;
		case FREQ_ELM:
			configureFrequency(value);
			break;
		default:
			LOGGER.error("[configure]: unknown CONFIG_ELEMENT: " + elementType);
		}
	}

	/**
	 * Configures time unit
	 * 
	 * @param timeUnit time unit
	 */
	private void configureTimeUnit(String timeUnit)
	{
		String decodedTraceConfigPath = m_analysisResultsPath + '/' + m_baseName + "." //$NON-NLS-1$
				+ "config"; //$NON-NLS-1$
		TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, timeUnit);
		m_traceTimelinePlot.setTimeUnit(timeUnit);
	}

	/**
	 * Configure frequency
	 * 
	 * @param value frequency value as a string
	 */
	private void configureFrequency(String value)
	{
		// An unparseable value leaves -1.0, which is still saved to the config file and applied to
		// the plot.
		double freq = -1.0;
		try
		{
			freq = Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		String decodedTraceConfigPath = m_analysisResultsPath + '/' + m_baseName + "." //$NON-NLS-1$
				+ "config"; //$NON-NLS-1$
		TimeUnitUtils.saveFrequency(decodedTraceConfigPath, freq);
		m_traceTimelinePlot.setFrequency(freq);
	}
	
}
