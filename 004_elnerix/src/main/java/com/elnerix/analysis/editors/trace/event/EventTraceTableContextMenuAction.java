package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDef;

import org.eclipse.jface.action.Action;

/**
 * Context menu entry for the event trace table. There is one instance per menu item, and getId()
 * selects what run() does.
 */
public class EventTraceTableContextMenuAction extends Action{
	
	private EventTraceTableViewer 		traceTableViewer = null;
	
	//Flag to be used to check if context ID and core ID should be displayed in Hex or decimal
	private boolean bHexorDecValue = false;
		
	//label provider instance
	private EventTraceTableLabelProvider tracelblProvider ;
	
		
	/**
	 * Constructor to be used for context menu 'intvalues' event i.e. known as Hex and Integer values
	 * EventTraceTableContextMenuAction
	 * @param id
	 * @param traceTableView
	 * @param tracobj
	 */
	public EventTraceTableContextMenuAction(String id, EventTraceTableViewer traceTableView, EventTrace_DataObjDef tracobj){
		// The id doubles as the menu text. run() compares it, ignoring case, with localized bundle
		// labels, so it must be one of those labels.
		super(id, AS_CHECK_BOX);
		setId(id);
		traceTableViewer = traceTableView;
		// The viewer's label provider must be an EventTraceTableLabelProvider, or this cast throws
		// ClassCastException.
		tracelblProvider = (EventTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
	}
	
	/**
	 * Constructor to be used for other context menu events i.e. time related events
	 * EventTraceTableContextMenuAction
	 * @param timeUnit
	 * @param id
	 * @param traceTableView
	 * @param tracobj
	 */
	public EventTraceTableContextMenuAction(boolean timeUnit, String id, EventTraceTableViewer traceTableView, EventTrace_DataObjDef tracobj){
		// Radio style, because the time unit entries are mutually exclusive choices.
		super(id, AS_RADIO_BUTTON);
		traceTableViewer = traceTableView;
		tracelblProvider = (EventTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
		setId(id);
		tracelblProvider = (EventTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();		
	} 
	
	public void run() {
		
		// Each click passes the current flag to the label provider and then inverts it. The first
		// click therefore applies false, away from the provider's default of true.
		if(getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.intvalues.label"))){
			if(bHexorDecValue){
				convertHex();
				bHexorDecValue = false;
			}else if(!bHexorDecValue){
				convertHex();
				bHexorDecValue = true;
			}
		}else if(getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"))){
			changeTimeColumn(getId(), true);
		}else{
			// Every other id is taken as a time unit label, so time is shown converted rather than
			// as raw cycles.
			changeTimeColumn(getId(), false);
		}
		
	}
	
	private void convertHex(){
			
		//Identify hex or decimal value
		tracelblProvider.setHexValue(bHexorDecValue);
		// The header choice follows the same flag value just passed to the provider.
		if(bHexorDecValue){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.nexuseventsource.int.label"));
		}else if (!bHexorDecValue){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.nexuseventsource.hex.label"));
		}
		// Setting the same provider again and refreshing makes the viewer re-query every cell with
		// the new settings.
		traceTableViewer.getTraceTableViewer().setLabelProvider(tracelblProvider);
		traceTableViewer.getTraceTableViewer().refresh();;
	}
	
	private void changeTimeColumn(String strIdVal, boolean bCycles){
		tracelblProvider.setCycles(bCycles);
		tracelblProvider.setTimeUnit(strIdVal);
		// Column 5's (delta time) header gets the delta-time label for the chosen unit. An id
		// matching none of these leaves it unchanged.
		if(strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"))){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"));			
		}else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinns.label"));					
		}else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmicrosec.label"));			
		}else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))) {
			traceTableViewer.getTraceTableViewer().getTable().getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmillisec.label"));								
		}else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinsec.label"))){
			traceTableViewer.getTraceTableViewer().getTable().getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinsec.label"));			
		}
		
		// Column 6's (time) header shows the selected menu label itself.
		traceTableViewer.getTraceTableViewer().getTable().getColumn(6).setText(strIdVal);						
		
		//Set the label provider of the viewer
		traceTableViewer.getTraceTableViewer().setLabelProvider(tracelblProvider);
		traceTableViewer.getTraceTableViewer().refresh();;

	}
}
