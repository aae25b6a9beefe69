/*
 * Radio-style context menu action that switches the ETM trace table between raw cycle counts and
 * converted time units. The menu text doubles as the action id; run compares it with the localized
 * cycles label to choose cycle or time mode. changeTimeColumn then updates the shared label
 * provider, renames the headers of columns 3 and 4, and refreshes the viewer so every visible row
 * is rendered again.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDef;

import org.eclipse.jface.action.Action;

/**
 * This class extends action class and defines actions associated to MenuManager and used in Trace broweser.
 */

public class ETMTraceTableContextMenuAction extends Action
{
    
  private ETMTraceTableViewer traceTableViewer = null;
  private ETMTrace_DataObjDef traceObj = null;
  private ETMTraceTableLabelProvider tracelblProvider;  
  
  /**
   * Constructor
   * @param isChecked have isChecked flag.
   * @param strTxt Menu Item text
   * @param traceTableView ETMTraceTableViewer 
   * @param traceObj ETMTrace_DataObjDef object    
   *
   */
  public ETMTraceTableContextMenuAction(boolean isChecked,String strTxt, ETMTraceTableViewer traceTableView, ETMTrace_DataObjDef traceObj) {
    super(strTxt, AS_RADIO_BUTTON);
    this.traceTableViewer = traceTableView;
    this.traceObj = traceObj;
    // The viewer's label provider must already be an ETMTraceTableLabelProvider when this action
    // is built, otherwise the cast throws ClassCastException.
    tracelblProvider = (ETMTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
            // The id is the menu text itself, so run and changeTimeColumn can compare it against
            // resource bundle labels.
            setId(strTxt);
            tracelblProvider = (ETMTraceTableLabelProvider)traceTableViewer.getTraceTableViewer().getLabelProvider();
    }
  
  /**
   *  Associated method to run() method of Action Class. 
   *   
   */
    public void run() {
      // The comparison ignores case, and any text other than the cycles label selects time mode.
      if (getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"))) 
      {
        changeTimeColumn(getId(), true);
      } 
      else 
      {
          changeTimeColumn(getId(), false);
      }
    }
  
    /**
   *  Switches the time columns of the trace table to the selected time unit.
   *  @param strIdVal relative information.
   *  @param bCycles true/false.     
   *  
   */
     private void changeTimeColumn(String strIdVal, boolean bCycles)
     {
          // Both the mode and the unit string must be set before the refresh below, since
          // getColumnText reads them for columns 3 and 4.
          tracelblProvider.setCycles(bCycles);
      tracelblProvider.setTimeUnit(strIdVal);
      
      // If the id matches none of the four labels, the column 3 header keeps its previous text.
      if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label")))
      {
        traceTableViewer.getTraceTableViewer().getTable().getColumn(3).setText(
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeincycles.label"));
                                  }
      else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
      {
        traceTableViewer.getTraceTableViewer().getTable().getColumn(3).setText(
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinns.label"));
                  }
      else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
      {
        traceTableViewer.getTraceTableViewer().getTable().getColumn(3).setText(
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmicrosec.label"));
                  } 
      else if (strIdVal.equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
      {
        traceTableViewer.getTraceTableViewer().getTable().getColumn(3).setText(
            AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltatime.timeinmillisec.label"));
      }
      
                // Column 4's header shows the menu text itself, for example the nanoseconds label,
                // while column 3 gets the matching delta-time label.
                traceTableViewer.getTraceTableViewer().getTable().getColumn(4).setText(strIdVal);
                traceTableViewer.getTraceTableViewer().setLabelProvider(tracelblProvider);
                    // refresh asks the label provider again for every visible row, so the new unit
                    // takes effect at once.
                    traceTableViewer.getTraceTableViewer().refresh();
              
      }  
  }
