package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;

import org.eclipse.jface.action.Action;

/**
 * SimTraceTableContextMenuAction provides a named container for the Context menu actions.
 */
public class SimTraceTableContextMenuAction extends Action {

	// Trace Table Viewer object
    private SimTraceTableViewer traceTableViewer = null;
	// Trace Object
    private SimTrace_DataObjDef traceObj = null; 
    // Hex value flag
    private boolean bHexorDecValue = false;
    // Table viewer label provider object that provide labels for the table cells
    private SimTraceTableLabelProvider tracelblProvider;
    // Time unit
    private static String strTimeUnitValue;
    // Delta Cycle column index
    private static final int DELTA_CYCLES_COLUMN_IDX = 23;
    // Cycle column index
    private static final int CYCLES_COLUMN_IDX = 24;
    
    /**
     * Constructor for the Trace table context menu action
     * 
     * @param String text
     * @param SimTraceTableViewer traceTableView - Trace Table view object
     * @param SimTrace_DataObjDef traceObject - Trace Object
     */
    public SimTraceTableContextMenuAction(String text,SimTraceTableViewer traceTableView,SimTrace_DataObjDef traceObject) {
        // Use the caller specified label and the action is a check box type
        super(text, Action.AS_CHECK_BOX);
        
        // Save the text as the name for the action
        setId(text);
        
        // Every action built from the same viewer shares the viewer's single label provider, so a
        // change made by one action affects the whole table.
        this.traceTableViewer = traceTableView;
        this.traceObj = traceObject;
        
        // The cast requires the viewer's label provider to be a SimTraceTableLabelProvider.
        tracelblProvider = (SimTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
    }
    
   
    /**
     * Constructor for the Trace table context menu action
     * 
     * @param boolean timeUnit - selects the radio button form of the action
     * @param String text
     * @param SimTraceTableViewer traceTableView - Trace Table view object
     * @param SimTrace_DataObjDef traceObject - Trace Object
     */
    public SimTraceTableContextMenuAction(boolean timeUnit, String text,SimTraceTableViewer traceTableView
            ,SimTrace_DataObjDef traceObject) {
        // Use the caller specified label and the action is a radio button
        // type
        super(text, Action.AS_RADIO_BUTTON);

        this.traceTableViewer = traceTableView;
        this.traceObj = traceObject;
        this.tracelblProvider = (SimTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
        // The field is static, so it holds the label of the most recently constructed radio action
        // across all instances.
        strTimeUnitValue = text;
        setId(text);
    }
    
    /**
     * run 
     * 
     * Actions for each operation
     *      - the integer values item toggles the event source and event destination
     *      columns between hexadecimal and integer display
     *      - the cycles item and the other time unit items change the time columns
     *      to the selected unit
     */
    public void run() {
        // The id equals the label, so the action is dispatched by comparing it with the bundle
        // labels, ignoring case. Any label other than integer values or cycles is treated as a
        // time unit.
        if (this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.intvalues.label"))) {
            // convertHex reads the flag before it flips. The first run applies false (integer
            // titles), the second applies true (hex titles), and so on alternately.
            if (bHexorDecValue) {
                convertHex();
                bHexorDecValue = false;
            } else {
                convertHex();
                bHexorDecValue = true;
            }

        } else if (this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"))) {
            changeTimeColumn(this.getId(), true);
        } else {
            changeTimeColumn(this.getId(), false);
        }

    }
    
    /**
     * 
     * Switch the label provider between hexadecimal and integer values and
     * update the event source and event destination column titles
     * 
     */
    private void convertHex() {
        // Columns 1 and 2 are assumed to be event source and event destination.
        tracelblProvider.setHexValue(bHexorDecValue);  
        
        if (bHexorDecValue) {
            traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(
                       AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.hex.label"));
            traceTableViewer.getTraceTableViewer().getTable().getColumn(2).setText(
                       AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.hex.label")); 
            
        } else if (!bHexorDecValue) {
            traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.int.label"));
            traceTableViewer.getTraceTableViewer().getTable().getColumn(2).setText(
                    AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.int.label"));            
        }     
        
        
        // The provider is set again and the table refreshed so the cells are redrawn with the new
        // format.
        this.traceTableViewer.getTraceTableViewer().setLabelProvider(tracelblProvider);
        this.traceTableViewer.getTraceTableViewer().refresh();  
        
    }
    
    /**
     * 
     * Show the time columns in the given unit and name both columns after it
     * 
     * @param strIdVal - the time unit, also used as the column title 
     * 
     * @param bCycles - true if the time is shown in cycles 
     *  
     */
    private void changeTimeColumn(String strIdVal, boolean bCycles) {
        // Cycles mode is set only by the cycles item. Every other unit clears it.
        tracelblProvider.setCycles(bCycles);
        tracelblProvider.setTimeUnit(strIdVal);
        
        // Set the column text
        traceTableViewer.getTraceTableViewer().getTable()
          .getColumn(DELTA_CYCLES_COLUMN_IDX).setText(strIdVal);
        // Both time columns, at the fixed indices 23 and 24, are titled with the selected unit
        // label.
        traceTableViewer.getTraceTableViewer().getTable()
          .getColumn(CYCLES_COLUMN_IDX).setText(strIdVal);
        
        this.traceTableViewer.getTraceTableViewer().refresh();  
        // The records are written back to the table after the refresh so the time values appear in
        // the new unit.
        this.traceTableViewer.writeTraceRecsToTable();
    }  
}
