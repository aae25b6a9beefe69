/*
 * Implements the trace table's context-menu entries. A check-box entry switches the source and
 * destination columns between hex and integer display, and radio entries choose the unit of the
 * time columns. run picks the behaviour by comparing the action id, which each constructor sets to
 * the entry's name, with resource-bundle labels. Either path updates the shared label provider's
 * settings and the column headers, reinstalls the provider and refreshes the table, so every row
 * is redrawn.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;

import org.eclipse.jface.action.Action;

public class VTBTraceTableContextMenuAction extends Action {

    private VTBTraceTableViewer traceTableViewer = null;
    private VTBTrace_DataObjDef traceObj = null;
    /**
     * Inverted on each run of the integer-values entry; convertHex reads it before the inversion.
     */
    private boolean bHexorDecValue = false;
    /**
     * Taken from the viewer's table in the constructor, so a VTBTraceTableLabelProvider must
     * already be installed there.
     */
    private VTBTraceTableLabelProvider tracelblProvider;

    /**
     * Static, so it holds the name of the most recently constructed time-unit action across all
     * instances.
     */
    private static String strTimeUnitValue;


    /**
     * Check-box form, used for the integer/hex entry.
     */
    public VTBTraceTableContextMenuAction(String name, VTBTraceTableViewer traceTableView,VTBTrace_DataObjDef tracobj) {
        super(name, Action.AS_CHECK_BOX);
        this.setId(name);
        this.traceTableViewer = traceTableView;
        this.traceObj = tracobj;
        this.tracelblProvider = (VTBTraceTableLabelProvider)this.traceTableViewer.getTraceTableViewer().getLabelProvider();
    }

    /**
     * Radio form, used for the time-unit entries. The boolean only selects this constructor; its
     * value is never read.
     */
    public VTBTraceTableContextMenuAction(boolean timeUnit, String name, VTBTraceTableViewer traceTableView,VTBTrace_DataObjDef tracobj) {
        super(name, Action.AS_RADIO_BUTTON);
        this.traceTableViewer = traceTableView;
        this.traceObj = tracobj;
        this.tracelblProvider = (VTBTraceTableLabelProvider)this.traceTableViewer.getTraceTableViewer().getLabelProvider();
        strTimeUnitValue = name;
        this.setId(name);
        this.tracelblProvider = (VTBTraceTableLabelProvider)this.traceTableViewer.getTraceTableViewer().getLabelProvider();
    }

    /**
     * The comparisons ignore case. Any id that matches neither the integer-values label nor the
     * cycles label is handled as a time unit.
     */
    public void run() {
        if (this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.intvalues.label"))){
            // Both branches call convertHex with the current flag and then invert it. On the first
            // run the flag is false, so the integer headers are applied and the flag becomes true;
            // the next run applies the hex headers.
            if(this.bHexorDecValue){
                convertHex();
                this.bHexorDecValue = false;
            }else{
                convertHex();
                this.bHexorDecValue = true;
            }

        }else if(this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label")))
        {
            changeTimeColumn( this.getId() , true);
        }else{
            changeTimeColumn( this.getId() , false );
        }

    }

    private void convertHex(){
        this.tracelblProvider.setHexValue( this.bHexorDecValue );
        if(this.bHexorDecValue){
            // Columns 1 and 2 are the source and destination columns, whose headers name the base
            // in use.
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.hex.label"));
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(2).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.hex.label"));
        }else if(!this.bHexorDecValue){
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(1).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventsource.int.label"));
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(2).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdestination.int.label"));
        }

        // Setting the provider again and refreshing makes the viewer redraw existing rows in the
        // new format.
        this.traceTableViewer.getTraceTableViewer().setLabelProvider( this.tracelblProvider );
        this.traceTableViewer.getTraceTableViewer().refresh();
    }

    /**
     * The column 15 (delta time) header follows the chosen unit, and an id that matches no unit
     * label leaves it unchanged. Column 16 (time) always receives the id text itself.
     */
    private void changeTimeColumn(String strIdVal, boolean bCycles ){

        // Cycles is set only for the cycles label, and the id itself is passed on as the time
        // unit.
        this.tracelblProvider.setCycles( bCycles );
        this.tracelblProvider.setTimeUnit( strIdVal );

        if(strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"))){
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(15).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"));
        }else if(strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))){
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(15).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinns.label"));
        }else if(strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))){
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(15).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmicrosec.label"));
        }else if(strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))){
            this.traceTableViewer.getTraceTableViewer().getTable().getColumn(15).setText(AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmillisec.label"));
        }
        this.traceTableViewer.getTraceTableViewer().getTable().getColumn(16).setText(strIdVal);

        this.traceTableViewer.getTraceTableViewer().setLabelProvider( this.tracelblProvider );
        this.traceTableViewer.getTraceTableViewer().refresh();
    }
}
