package com.elnerix.sa.ui.editor.trace;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.flatdata.FlatDataPlugin;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.internal.TimelineContributor;
import com.elnerix.sa.ui.internal.TraceDataContributor;
import com.elnerix.sa.ui.traceviewer.models.ILowPowerModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TimelineTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfiguration;

/**
 * This class will be the implementation of the timeline viewer for the trace data
 */
public class TraceTimelineEditor extends EditorPart {

    // The unique ID for this extension point.
    public static final String ID = "com.elnerix.sa.ui.traceTimelineEditor"; //$NON-NLS-1$

    /** contributes the trace data model provider, trace viewer and label provider */
    private TraceDataContributor m_traceContributor = null;

    /** trace model provider, initialized in TraceDataContributor */
    private ITraceEventModel m_traceModel = null;

    /** contributes the timeline data model provider, timeline viewer and label provider */
    private TimelineContributor m_timelineContributor = null;

    /** low power states model provider, set in TimelineContributor */
    private ILowPowerModel m_lowPowerModel = null;
    
    /** timeline plot */
    private TraceTimelinePlot m_traceTimelinePlot = null;
    
    /** low power color for label in the timeline */
    private static final int LOW_POWER_LABEL_COLOR = SWT.COLOR_BLACK;
    
    /** bar color for low power in the timeline */
    private static final int LOW_POWER_BAR_COLOR = SWT.COLOR_GRAY;
    
    /** name for the low power group */
    private static final String LOW_POWER_GROUP_NAME = SAUIPlugin.getUIResourceBundle().getString("timeline.lowpower.group.name"); //$NON-NLS-1$
    
    /** data (functions and bars) to be plotted in the timeline */
    private Vector<TraceTimelinePlot.Bar> m_points = new Vector<TraceTimelinePlot.Bar>();

    /** groups (functions) corresponding to the data (bars) plotted in the timeline */
    private Vector<TraceTimelinePlot.Group> m_groups = new Vector<TraceTimelinePlot.Group>();

    /** useful for counting the number of timestamps compared to the number of instructions */
    private int m_totalNumAssembly = 0;
    
    /** previous timestamp */
    private long m_prevTimestamp = 0;
    
    /** boolean used to signal that the next timestamp should be ignored */
    private boolean m_ignoreNextTimestamp = true;

    /** the value of the bar */
    private long m_barLength = 0;
    
    /** the position (relative start time) of the previous bar */
    private long m_prevLength = 0;
    
    /** the timestamp value for the low power entry event */
    long m_lowPowerEntryTs = -1;
    
    /** total number of events to be requested from trace model */
    private static final int NUM_REQUESTED_EVENTS = 5000;

    private static Logger LOGGER = Logger.getLogger(TraceTimelineEditor.class);

    @Override
	public void doSave(IProgressMonitor monitor) {
		
	}

	@Override
	public void doSaveAs() {
		
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
        // Checked before setSite and setInput, so a rejected input leaves the part unchanged.
        if (!(input instanceof ITraceEditorInput)) {
			throw new PartInitException(UIMessages.Editor_PartInit_Error);
		}
		setSite(site);
		setInput(input);
		
		// File input gets no timeline contributor, so m_lowPowerModel stays null and no low power
		// group or low power events are handled.
		if (input instanceof ITraceFileEditorInput)
		{
			//---------------------
			// Trace File Input
			//---------------------
			ITraceFileEditorInput myInput = (ITraceFileEditorInput) input;
			m_traceContributor = TraceDataContributor.getTraceDataContributorForArch(myInput.getArchId());
		}
		else if (input instanceof IStorageEditorInput)
		{

			//---------------------
			// Storage Input
			//---------------------
				
			// get the architecture of the storage input
			String archId = getArchId((IStorageEditorInput) input);
				
			// Only this architecture gets contributors. Any other id, including the "ANY"
			// fallback, leaves both contributors null and only logs a warning.
			if (archId.equals("ARM Generic")) { //$NON-NLS-1$
				m_traceContributor = TraceDataContributor.getTraceDataContributorForArch("ARM Generic"); //$NON-NLS-1$
				m_timelineContributor = TimelineContributor.getTimelineContributorForArch(archId);
				if (m_timelineContributor != null) {
					m_lowPowerModel = m_timelineContributor.getLowPowerModelProvider();					
				}
			} else {
				LOGGER.warn("Unknown archId: " + archId);
			}
		}
	}
	
	/**
	 * Gets the name of the architecture for the storage
	 * @param input
	 * @return the architecture name, or "ANY" if it cannot be read
	 */
	private String getArchId(IStorageEditorInput input) {
		
		String archId = null;
		// Configuration information
		IsaConfiguration storageConfiguration = null;
		IsaArchivePlugin archivePlugin = null;
		String storageDir = null;
		String storageConfigFileName = null;
		IcwRegistrar registrar = null;
		
		storageDir = input.getStorageDirectory();
		storageConfigFileName = 
			input.getBaseFileName() + "." + //$NON-NLS-1$
			FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension"); //$NON-NLS-1$

		//--------------------------------------------------
		// Getting target type from storage configuration
		//--------------------------------------------------
		try {
			registrar = Morpho.getInstance().getRegistrar();
			archivePlugin = (IsaArchivePlugin) registrar.createInstanceByContractID(
					"@elnerix.com/fsl.components.sa.archiveplugin;1", //$NON-NLS-1$
					null /* aOuter */, 
					"{9901f73a-6380-4832-9d9a-c74ac8934df9}"); //$NON-NLS-1$
			storageConfiguration = 
				archivePlugin.loadConfig(
						storageDir + File.separatorChar + storageConfigFileName);
			
			archId = 
				ConfigurationUtils.getEnumAttrValue(storageConfiguration, "General Config:Target Name");
				
		} catch(Exception e) {
			e.printStackTrace();
			LOGGER.error("Couldn't get target type from the storage configuration; a default will be used",e);
			// Any exception, from the component lookup, the configuration load or the attribute
			// read, becomes this fallback instead of failing init.
			archId = "ANY"; //$NON-NLS-1$
		}
		return archId;
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void createPartControl(Composite parent) {

		long numEvents = 0;
		TraceEventData eventData = null;
		TraceEventData prevEventData = null;
		ITraceEditorInput theInput = null;
		String prevFuncName = null;
		String funcName = null;
		long eventIdx = 0;
		long l = 0;
		
		//--------------------------------------------------
		// Getting the events from model
		//--------------------------------------------------
		theInput = (ITraceEditorInput) getEditorInput();
	    // Must run before the first use of m_traceModel, which is only assigned inside the
	    // runnable in startModel.
	    startModel(theInput);
	    if (m_traceModel == null) {
	    	return;
	    }

	    m_traceTimelinePlot = new TraceTimelinePlot(parent);
	    numEvents = m_traceModel.getMaxNumEvents();
	    
	    // The first timestamp only anchors m_prevTimestamp, so the gap from 0 to it is not counted
	    // as bar length.
	    m_ignoreNextTimestamp = true;

	    // Runs before the low power group is added, so that group always lands at index 0.
	    clearTimelineData();
	    
		//--------------------------------------------
	    // Adding the low power group at the beginning if the model is available 
	    //--------------------------------------------
	    if (m_lowPowerModel != null) {
	    	// Being first, low power bars get y = 0 and function groups follow from 1.
	    	m_groups.add(new TraceTimelinePlot.Group(LOW_POWER_GROUP_NAME, LOW_POWER_LABEL_COLOR, LOW_POWER_BAR_COLOR));
	    }
	    
		//--------------------------------------------------
		// Iterate through all events and get the data
		//--------------------------------------------------
	    for (l = 0; l < numEvents; l++) {
	    	eventData = m_traceModel.getEventData(l);
	    	
	    	// a new chunk of trace data starts here
			if (eventData.label.equals("Info") &&
				eventData.desc.equals("Trace buffer read finished.")) {
				// Marks a chunk boundary. Timestamps of separately read buffers are unrelated, so
				// the next timestamp only re-anchors m_prevTimestamp instead of adding its gap to
				// a bar.
				m_ignoreNextTimestamp = true;
			}

			//------------------------------------------------------------------------------------
			// Check if this is a low power entry event
			//------------------------------------------------------------------------------------
	    	if ((m_lowPowerModel != null) && (eventData.isLowPowerEntry())) {
				// this is a low power entry event; compute the data associated to it and then process
				// the low power entry
				
				LOGGER.debug("[createPartControl]: event " + l + " is a low power entry");
				
				// compute the corresponding stats
	    		processLowPowerEntry(eventData, prevEventData, prevFuncName);
	    		
	    		//--------------------------------------------
				// Get the low power exit event (looking at most 10 events ahead)
	    		//--------------------------------------------
	    		eventIdx = l + 1;
	    		long bypassedCycles = 0;
	    		// Scans at most nine events past the entry (eventIdx - l < 10) for the exit: the
	    		// first event with a function name and a timestamp later than the entry. The
	    		// instruction counts of the skipped events are summed as bypassedCycles.
	    		while ((eventIdx < numEvents) &&
	    				(m_traceModel.getEventData(eventIdx).getFuncname() == null ||
	    				m_traceModel.getEventData(eventIdx).getFuncname().isEmpty() ||
	    				(getTimestampLong(m_traceModel.getEventData(eventIdx).timestamp) <= m_lowPowerEntryTs)) &&
	    				(eventIdx-l < 10)) {

	    			bypassedCycles += m_traceModel.getEventData(eventIdx).getNumAssembly();
	    			
	    			eventIdx++;
	    		}
	    		// When the scan runs off the end, a null exit is passed on and processLowPowerExit
	    		// uses 0 as its timestamp.
	    		if (eventIdx < numEvents) {
	    			eventData = m_traceModel.getEventData(eventIdx);
	    		} else {
	    			eventData = null;
	    		}
	    		
	    		//--------------------------------------------
	    		// Process the low power exit
	    		//--------------------------------------------
	    		processLowPowerExit(eventData, bypassedCycles);
	    		
	    		// l is not advanced past the scanned events, so the outer loop still visits them.
	    		// Clearing prevFuncName keeps the first function after the low power bar from
	    		// being compared with the one before it.
	    		prevFuncName = null;
			} else {
				//------------------------------------------------------------------------------------
				// Check if this is a new function
				//------------------------------------------------------------------------------------
				if (l < numEvents) {
					funcName =  eventData.srcFuncname;
					// Unnamed events are skipped entirely. prevEventData and prevFuncName stay on
					// the last named event, so the instruction counts of unnamed events are never
					// added.
					if ((funcName == null) || (funcName.length() == 0)) {
						// no function specified, pass to the next event
						continue;
					}
					if (prevFuncName == null) {
						// The first named event starts a bar instead of being compared against
						// null.
						prevFuncName = funcName;
					}
					
					// if this is a new function
					if (!(prevFuncName.equals(funcName)) && (m_barLength > 0)) {
						// update the timeline graphics
						// add the new group and the last measured value to the timeline
						updateTimelineGraphic(prevFuncName, m_prevLength, m_barLength);
		
						// compute the next previous length
						m_prevLength += m_barLength;
						m_barLength = 0;
					}				
					// Called after the bar is closed, so the cycles credited now (the previous
					// event's numAssembly or the timestamp gap) go into the new function's bar.
					updateTimelineData(eventData, prevEventData);
				}
				// update previous funcName
				prevFuncName = funcName;
				prevEventData = eventData;
			}
	    	
	    }
	        
	    // Closes the bar still open for the last function seen.
	    if (m_barLength > 0) {
	    		// add the new group and the last measured value to the timeline
				updateTimelineGraphic(prevFuncName, m_prevLength, m_barLength);
	
				// compute the next previous length
				m_prevLength += m_barLength;
				
				m_barLength = 0;
	    }

	    // Bar y values are indexes into m_groups in the order built above.
	    m_traceTimelinePlot.setGroups(m_groups);
	    m_traceTimelinePlot.addPoints(m_points);
		
	}

	/**
	 * Updates the graphic data for the timeline report
	 * @param funcName
	 * @param horisontalPos
	 * @param barLength
	 * @return the group ID corresponding to the function for which the timeline graphic data is updated
	 */
	private int updateTimelineGraphic(String funcName, long horisontalPos, long barLength) {
		
		int y = -1;
		
		//------------------------------------------------------------------------------------
		// Get the corresponding group ID (find it or create a new one if does not exist)
		//------------------------------------------------------------------------------------
		for (y = 0; y < m_groups.size(); y++) {
			if(m_groups.elementAt(y).getName().equals(funcName)) {
				break;
			}
		}
		
		// not found anything => create a new group entry
		if (y == m_groups.size()) {
			m_groups.add(new TraceTimelinePlot.Group(funcName));
		}


		//------------------------------------------------------------------------------------
		// Update the graphic data for the new bar
		//------------------------------------------------------------------------------------

		// add the new group and the last measured value to the timeline
		m_points.add(new TraceTimelinePlot.Bar(horisontalPos, y, barLength));
		
		LOGGER.debug("[createPartControl]: added m_points for '" + funcName + "' [" + y + "]:" + 
					" x = " + horisontalPos + "; y = " + y + "; length = " + barLength);

		return y;

	}
	
	/**
	 * Updates the timeline data (for computing the movement in the timeline)
	 * @param eventData
	 * @param prevEventData
	 */
	private void updateTimelineData(TraceEventData eventData, TraceEventData prevEventData)
	{
		int numAssembly = 0;
		long crtTimestamp = -1;
		
		if (prevEventData != null) {
			// Cycles accounted at this event are the previous event's instructions. With no
			// previous event, none are added.
			numAssembly = prevEventData.getNumAssembly();
		}
		crtTimestamp = getTimestampLong(eventData.timestamp);
		// Only a timestamp that moved forward closes an interval. Equal, earlier or unparsable (0)
		// timestamps go to the else branch.
		if (crtTimestamp - m_prevTimestamp > 0) {
			// if timestamp is already changed, then we have at least one instruction with 1 cycle
			if (m_ignoreNextTimestamp) {
				// this is the first timestamp for this chunk (because the trace data is saved in chunk and there is no
				// connection between the chunks
				m_barLength += numAssembly;
				// For the first timestamp of a chunk, only the instruction count is added. The gap
				// to the older timestamp is dropped.
				m_totalNumAssembly = 0;
				
				// just update the m_prevTimestamp (for computing the length
				m_prevTimestamp = crtTimestamp;
				
				m_ignoreNextTimestamp = false;
				
			} else {
				// we continue the same chunk here; check now if the timestamp difference is equal to the total 
				// assembly size (since last timestamp was encountered) or not.
				// If it is different than we need to update using the difference, otherwise... we just close the
				// previous timestamp
				
				// process the length for the previous timestamp
				if (m_totalNumAssembly < crtTimestamp - m_prevTimestamp) {
					// update the new measured value
					m_barLength += (crtTimestamp - m_prevTimestamp) - m_totalNumAssembly;
					
					// just update the m_prevTimestamp (for computing the length
					m_prevTimestamp = crtTimestamp;
				} else {
					// no problem here; the number of instruction contains instructions and timestamps
					m_barLength += numAssembly;
				}
				// When the assembly counted since the last timestamp change falls short of the
				// gap, the bar gets the remainder, so the interval totals the gap: prev 100, 3
				// counted, now 110 adds 7. Otherwise only numAssembly is added and m_prevTimestamp
				// keeps its older value.
				m_totalNumAssembly = 0;

			}
		} else {
			// the previous timestamp is the same as the current one => all is assembly (timestamp and instructions)
			m_barLength += numAssembly;
			
			// add up the numAssembly here 
			m_totalNumAssembly += numAssembly;
		}
		
	}

	/**
	 * Handles the low power entry event
	 * @param eventData
	 * @param prevEventData
	 * @param funcName
	 */
	private void processLowPowerEntry(TraceEventData eventData, TraceEventData prevEventData, String funcName)
	{
		// The entry timestamp bounds the exit search and is the start of the low power bar.
		m_lowPowerEntryTs = getTimestampLong(eventData.timestamp);
		// The entry event's own cycles go into the current function's bar before it is closed.
		// m_barLength is not zeroed here; processLowPowerExit does that after placing the low
		// power bar.
		updateTimelineData(eventData, prevEventData);
		//add the current graphic data to the timeline plot data
		if (funcName != null) {
			updateTimelineGraphic(funcName, m_prevLength, m_barLength);
		}
		//sum the current reported bar length
		m_prevLength += m_barLength;
	}

	/**
	 * Compute the stats for the low power mode (considering the measured cycles and the exit event)
	 * 
	 * @param eventData
	 * @param bypassedInstructions
	 */
	private void processLowPowerExit(TraceEventData eventData, long bypassedInstructions) {
		
		long timestamp = 0;
		
		// With no exit event, timestamp stays 0, the difference goes negative and the bar falls
		// back to one cycle. Example: entry 1000, exit 1250 and 30 bypassed give 220.
		if (eventData != null) {
			timestamp = getTimestampLong(eventData.timestamp);
		}
		
		// length of the low power state, at least one cycle
		long lowPowerLength = Math.max((timestamp - m_lowPowerEntryTs - bypassedInstructions), 1);

		// the bypassed instructions are not counted as low power time
		updateTimelineGraphic(LOW_POWER_GROUP_NAME, m_prevLength, lowPowerLength);
		// m_prevTimestamp is moved back by the bypassed cycles (1250 - 30 = 1220), so those cycles
		// are measured into the following function's bar rather than the low power bar.
		m_prevLength += lowPowerLength;
		//reset the bar length data
		m_barLength = 0;
		// the next function will not be counted here
		m_prevTimestamp = timestamp - bypassedInstructions;
	}
	
	/**
	 * Sets the focus on the plot
	 */
	public void setFocus() {
		if(m_traceTimelinePlot != null) {
			m_traceTimelinePlot.setFocus();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * Start the model using a progress monitor
	 */
	private void startModel(final ITraceEditorInput theInput) {
		
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench
				.getActiveWorkbenchWindow();
		String errMsg = null;

		// Initialize the model
		ProgressMonitorDialog initDataPMDialog = new ProgressMonitorDialog(
				wbWindow.getShell());
		try {
			// fork and cancelable are both true, so the runnable runs outside the UI thread.
			// m_traceModel is only usable after run returns normally.
			initDataPMDialog.run(true, true,
					new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {
							m_traceModel = m_traceContributor.getModelProvider();
							// The visitor created below captures m_lowPowerModel at this point, so
							// init must have set it first.
							m_traceModel.initialize(monitor, theInput);
							
							// NOTE: the visitor provides low power
							// states information to the trace model
							m_traceModel.setVisitor(new TimelineTraceEventVisitor(m_traceModel, m_lowPowerModel));
							m_traceModel.setEventRequestSize(NUM_REQUESTED_EVENTS);
						}
					});
		} catch (InvocationTargetException e) {
			errMsg = "Unable to initialize trace data: " + e.toString(); //$NON-NLS-1$
			e.printStackTrace();
		} catch (InterruptedException e) {
			errMsg = "Unable to initialize trace data: " + e.toString(); //$NON-NLS-1$
			e.printStackTrace();
		}

		// Errors are only reported in a dialog; no exception reaches the caller.
		if (errMsg != null) {
			Status status = new Status(IStatus.ERROR, "Trace Timeline Viewer",
					0, errMsg, null);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					"Unable to View Trace Timeline Data", null, status);
			m_traceModel = null;
		}

		IProgressMonitor progressMonitor = initDataPMDialog
				.getProgressMonitor();
		if (progressMonitor.isCanceled()) {
			m_traceModel = null;
			return;
		}

	}

	/**
	 * Computes the long value representation of a timestamp 
	 * @param timestamp
	 * @return the long integer value or 0 if no number
	 */
	private long getTimestampLong(String timestamp) {
		try {
			// A null, empty or non-numeric timestamp yields 0, which never counts as later than a
			// non-negative m_prevTimestamp.
			return Long.parseLong(timestamp);
		}  catch(Exception e)
		{
			LOGGER.warn("[getTimestampLong] Timestamp is empty or non-numerical");
			return 0;
		}
	}

	/**
	 * Cleans the timeline data
	 */
	private void clearTimelineData()
	{
	    m_points.clear();
	    m_groups.clear();

	    m_totalNumAssembly = 0;
	    m_prevTimestamp = 0;
	    m_barLength = 0;
	    m_prevLength = 0;
	    m_lowPowerEntryTs = -1;	    
	}
	
}
