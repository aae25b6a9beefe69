/*
 * Context menu entries for the HCS08 trace table, each identified by its message text. One
 * constructor makes a check box that toggles source and destination values between hex and
 * decimal. The other makes a radio button for choosing cycles or a time unit. run() picks the
 * behaviour by matching the id against bundle labels, updates the shared label provider and column
 * headers, and then refreshes the table.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;

import org.eclipse.jface.action.Action;

public class HCS08TraceTableContextMenuAction extends Action
{

    private HCS08TraceTableViewer traceTableViewer = null;

    private HCS08Trace_DataObjDef traceObj = null;

    private boolean bHexorDecValue = false;
    
    private HCS08TraceTableLabelProvider tracelblProvider;
    
    /**
     * Static, so every time-unit instance overwrites the same value; after construction it holds
     * the message of the most recently built radio action.
     */
    private static String strTimeUnitValue;
    
    public HCS08TraceTableContextMenuAction(String message, HCS08TraceTableViewer traceTableView,
        HCS08Trace_DataObjDef tracobj) {        
        // Check-box style for the hex/decimal toggle; the message doubles as the id that run()
        // matches against bundle labels.
        super(message, AS_CHECK_BOX);
        setId(message);
        traceTableViewer = traceTableView;
        traceObj = tracobj;
        
        tracelblProvider = (HCS08TraceTableLabelProvider)traceTableViewer.getTraceTableViewer().
        getLabelProvider();

    }
    
    public HCS08TraceTableContextMenuAction(boolean timeUnit, String message, HCS08TraceTableViewer traceTableView,
        HCS08Trace_DataObjDef tracobj) {     
        // Radio style for the exclusive time-unit choices; the timeUnit flag is not read and only
        // selects this overload.
        super(message, AS_RADIO_BUTTON);
        traceTableViewer = traceTableView;
        traceObj = tracobj;
        
        tracelblProvider = (HCS08TraceTableLabelProvider)traceTableViewer.getTraceTableViewer().
        getLabelProvider();

        strTimeUnitValue = message;
        setId(message);
        
        tracelblProvider = (HCS08TraceTableLabelProvider)traceTableViewer.getTraceTableViewer().
        getLabelProvider();
        
    }
    
    public void run()
    {
       // Matching ignores case, so each menu message must equal its bundle entry; any id other
       // than the int-values or cycles label is handled as a time unit with cycles off.
       if (getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.intvalues.label"))) 
       {
           // Both branches call convertHex before flipping the flag. With the flag false, the
           // first click sets the provider to decimal with int headers and then sets the flag
           // true, so the second click switches to hex.
           if (bHexorDecValue)
           {
               convertHex();               
               bHexorDecValue = false;              
           }
           else
           {
               convertHex();               
               bHexorDecValue = true;
           }
       }             
       else if (getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label")))
       {
           changeTimeColumn(getId(), true);
       }
       else
       {
           changeTimeColumn(getId(), false);
       }
    }
    
    private void convertHex() 
    {
        tracelblProvider.setHexValue(bHexorDecValue);
        if (bHexorDecValue)
        {
            //Change texts  
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.hex.label"));
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(2).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.hex.label"));
                      
        }
        else if (!bHexorDecValue)
        {
            //Change texts
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.int.label"));
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(2).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.int.label"));            
        }
        
        traceTableViewer.getTraceTableViewer().
        setLabelProvider(tracelblProvider);
        
        traceTableViewer.getTraceTableViewer().
        refresh();
    }
    
    private void changeTimeColumn(String strIdVal, boolean bCycles)
    {
        // Both settings reach the shared label provider before any header changes, so the later
        // refresh redraws the rows in the new unit.
        tracelblProvider.setCycles(bCycles);
        tracelblProvider.setTimeUnit(strIdVal);
        // Column 5 gets a header matched to the chosen unit; an id matching none of the four keeps
        // its previous header.
        if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label")))
        {
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"));
        }
        else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
        {
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinns.label"));
        }
        else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
        {
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmicrosec.label"));
        }
        else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
        {
            traceTableViewer.getTraceTableViewer().getTable()
            .getColumn(5).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmillisec.label"));
        }
        // Column 6's header is set to the raw menu text whichever branch ran above.
        traceTableViewer.getTraceTableViewer().getTable()
        .getColumn(6).setText(strIdVal);
        // The same provider is set again, and refresh then makes the table fetch every cell's text
        // anew.
        traceTableViewer.getTraceTableViewer().
        setLabelProvider(tracelblProvider);
        traceTableViewer.getTraceTableViewer().
        refresh();
    }

}
