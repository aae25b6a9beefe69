/*
 * Turns simulator trace records into the text and colours of a JFace table, with each column index
 * picking one field of the record and formatting it. Four settings, held in fields and changed
 * through the setters, shape the text: hex or unsigned-decimal addresses, raw cycles or time, and
 * the time unit. The clock rate fixed at construction converts cycles to time. Stall,
 * branch-target and ALU/AGU columns stay blank unless the record's matching valid field is
 * positive. The background colour depends on the owning trace viewer, which reports whether
 * program-trace highlighting is on and which address range to mark.
 */
package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec;
import com.elnerix.analysis.utils.Address;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class SimTraceTableLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider
{
    /**
     * Grouped whole-number pattern, for example 1234567 prints as 1,234,567.
     */
    protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
    /**
     * Grouped pattern with one to six decimals, used for times: 6250.0 prints as 6,250.0 and
     * 0.00625 as 0.00625.
     */
    protected static DecimalFormat format = new DecimalFormat(",##0.0#####");
    /** The SimTrace table viewer */
    private SimTraceTableViewer traceViewer;
    /** Flag that contains if the time values is in cycles or Ns */
    private boolean bCycles = true;
    /** The values of the time unit */
    private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString(
            "trace.contextmenu.timeinns.label");
    /** Flag to get the address values in hex or long */
    private boolean bHexValue = true;
    /** board clock rate */
    private double clockRate;

    /**
     * Constructor for SimTraceTableLabelProvider.
     */
    public SimTraceTableLabelProvider(SimTraceTableViewer traceViewer,
        double clockRate)
    {
        super();
        this.traceViewer = traceViewer;
        // getColumnText multiplies cycle counts by clockRate and shows the product directly in the
        // nanosecond unit, so the value acts as nanoseconds per cycle.
        this.clockRate = clockRate;
    }

    /**
     * Returns an empty string for a null element, an unknown column index, or a coded value with
     * no matching label; any non-null element is cast to SimTraceRec.
     */
    public String getColumnText(Object element, int columnIndex)
    {
        String result = "";

        if (element == null)
        {
            return result;
        }

        SimTraceRec traceRec = (SimTraceRec) element;

        switch (columnIndex)
        {
        case 0:
            // Event index of the record, shown as plain decimal with no grouping.
            result = (new Integer(traceRec.evtIdx)).toString();

            break;

        case 1:
            result = traceRec.disassembly;

            break;
            
        case 2:
            // Descriptions starting with 'V' get ten leading spaces so they appear indented under
            // the others; an empty description gives an empty cell.
            if(traceRec.codeDesc.length() > 0) {
                if(traceRec.codeDesc.charAt(0) == 'V') {
                    result = "          " + traceRec.codeDesc;
                } else {
                    result = traceRec.codeDesc;
                }
            } else {
                result = "";
            }
            break;            

        case 3:
            // The program counter is wrapped in Address so it can be shown either as hex or as an
            // unsigned long, chosen by bHexValue.
            Address srcAddr = new Address(traceRec.pc);

            if (bHexValue)
                result = srcAddr.toHexString();
            else
                result = srcAddr.toULongString();

            break;

        case 4:

            // Columns 4 to 13 are stall counters, and each stays blank when stallsValid is zero or
            // negative, so an invalid record shows empty cells rather than zeros.
            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.noPCUBubble)).toString();

            break;

        case 5:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.pipeFlush)).toString();

            break;

        case 6:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.COForException)).toString();

            break;

        case 7:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.progMemStarv)).toString();

            break;

        case 8:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.nineWordStarv)).toString();

            break;

        case 9:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.unalignStarv)).toString();

            break;

        case 10:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.interlockBubble)).toString();

            break;

        case 11:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.dataMemBHRBubble))
                                                                 .toString();

            break;

        case 12:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.dataMemNBHRBubble))
                                                                  .toString();

            break;

        case 13:

            if (traceRec.stallsValid > 0)
                result = (new Integer(traceRec.twoCyclesInstr)).toString();

            break;

        case 14:

            // Branch-target event codes 0 to 7 map to labels; any other code, or a btbValid that
            // is not positive, leaves the cell empty.
            if (traceRec.btbValid > 0)
            {
                if (traceRec.btbEvt == 0)
                    result = "NO_BTB_INFO";
                else if (traceRec.btbEvt == 1)
                    result = "NOT_BTB_COF_TAKEN";
                else if (traceRec.btbEvt == 2)
                    result = "BTB_HWLOOP_HIT";
                else if (traceRec.btbEvt == 3)
                    result = "BTB_HWLOOP_MISS";
                else if (traceRec.btbEvt == 5)
                    result = "BTB_COF_HIT_NOT_TAKEN";
                else if (traceRec.btbEvt == 4)
                    result = "BTB_COF_HIT_TAKEN";
                else if (traceRec.btbEvt == 7)
                    result = "SEQ_EXEC_OR_NOT_BTB_COF_NOT_TAKEN";
                else if (traceRec.btbEvt == 6)
                    result = "BTB_COF_MISS_TAKEN";
            }

            break;

        case 15:

            // Stack pointer, formatted the same way as the program counter in column 3.
            Address spAddr = new Address(traceRec.sp);

            if (bHexValue)
                result = spAddr.toHexString();
            else
                result = spAddr.toULongString();

            break;

        case 16:
            result = (new Integer(traceRec.nop)).toString();

            break;

        case 17:

            // Each code packs both unit indexes as agu + 3 * alu: 7 = 1 + 3*2 gives AGU_1_ALU_2
            // and 12 = 0 + 3*4 gives AGU_0_ALU_4. Codes outside 0 to 14 leave the cell blank.
            if (traceRec.aluaguValid > 0)
            {
                if (traceRec.aluagu == 0)
                    result = "AGU_0_ALU_0";
                else if (traceRec.aluagu == 3)
                    result = "AGU_0_ALU_1";
                else if (traceRec.aluagu == 6)
                    result = "AGU_0_ALU_2";
                else if (traceRec.aluagu == 9)
                    result = "AGU_0_ALU_3";
                else if (traceRec.aluagu == 12)
                    result = "AGU_0_ALU_4";
                else if (traceRec.aluagu == 1)
                    result = "AGU_1_ALU_0";
                else if (traceRec.aluagu == 4)
                    result = "AGU_1_ALU_1";
                else if (traceRec.aluagu == 7)
                    result = "AGU_1_ALU_2";
                else if (traceRec.aluagu == 10)
                    result = "AGU_1_ALU_3";
                else if (traceRec.aluagu == 13)
                    result = "AGU_1_ALU_4";
                else if (traceRec.aluagu == 2)
                    result = "AGU_2_ALU_0";
                else if (traceRec.aluagu == 5)
                    result = "AGU_2_ALU_1";
                else if (traceRec.aluagu == 8)
                    result = "AGU_2_ALU_2";
                else if (traceRec.aluagu == 11)
                    result = "AGU_2_ALU_3";
                else if (traceRec.aluagu == 14)
                    result = "AGU_2_ALU_4";
            }

            break;

        case 18:

            // macmpy is guarded by the same aluaguValid flag as column 17.
            if (traceRec.aluaguValid > 0)
                result = (new Integer(traceRec.macmpy)).toString();

            break;

        case 19:

            // Work mode codes 0 to 2 get labels; other values give an empty cell.
            if (traceRec.work_mode == 0)
                result = "USER_MODE";
            else if (traceRec.work_mode == 1)
                result = "NORMAL_MODE";
            else if (traceRec.work_mode == 2)
                result = "EXCEPTION_MODE";

            break;

        case 20:

            // Privilege codes 0 and 1 are labelled; code 1 uses the same USER_MODE text as work
            // mode 0.
            if (traceRec.priv_mode == 0)
                result = "SUPERVISOR_MODE";
            else if (traceRec.priv_mode == 1)
                result = "USER_MODE";

            break;

        case 21:
            result = (new Integer(traceRec.exp_bit)).toString();

            break;

        case 22:
            result = (new Integer(traceRec.t_bit)).toString();

            break;

        case 23:
            // The raw cycle delta is the default text. It stays when bCycles is true, and also
            // when strTimeUnit matches none of the three unit labels.
            result = Long.toString(traceRec.deltaCycles);
            
            if (!bCycles)
            {
                // For example, 2500 cycles with clockRate 2.5 gives 6250, shown as 6,250.0 in
                // nanoseconds, 6.25 in microseconds and 0.00625 in milliseconds.
                double resultNumb = (traceRec.deltaCycles * clockRate) ;
                
                // The unit is found by comparing the trimmed setting, ignoring case, with the
                // localised menu labels read from the resource bundle on every call, so
                // setTimeUnit must be given one of those label strings.
                if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinns.label")))
                {
                    result = format.format(resultNumb);
                }
                else if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinmicrosec.label")))
                {
                    result = format.format(resultNumb/1000.0);
                }
                else if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinmillisec.label")))
                {
                    result = format.format(resultNumb/1E06);
                }
            }

            break;

        case 24:
            // Same conversion as column 23, applied to the record's cycles value instead of the
            // delta.
            result = Long.toString(traceRec.cycles);

            if (!bCycles)
            {
                double resultCntNumb = (traceRec.cycles * clockRate);
                
                if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinns.label")))
                {
                    result = format.format(resultCntNumb);
                }
                else if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinmicrosec.label")))
                {
                    result = format.format(resultCntNumb/1000.0);
                }
                else if (strTimeUnit.trim().equalsIgnoreCase(
                		AnalysisPlugin.getUIResourceBundle().getString(
                        "trace.contextmenu.timeinmillisec.label")))
                {
                    result = format.format(resultCntNumb/1E06);
                }
            }

            break;

        default:
            break;
        }

        return result;
    }

    /**
     * No column shows an icon.
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        return null;
    }

    /**
     * Gets the bCycles flag.
     * @return Returns a boolean
     */
    public boolean isCycles()
    {
        return bCycles;
    }

    /**
     * Sets the bCycles flag.
     * @param cycles The bCycles flag to set
     */
    public void setCycles(boolean cycles)
    {
        // Only read inside getColumnText, so cells already drawn keep their old text until the
        // table asks for labels again.
        bCycles = cycles;
    }

    /**
     * Gets the bHexValue flag.
     * @return Returns a boolean and true is hex else long
     */
    public boolean isHexValue()
    {
        return bHexValue;
    }

    /**
     * Sets the bHexValue flag.
     * @param hexValue The bHexValue flag to set
     */
    public void setHexValue(boolean hexValue)
    {
        // Affects only columns 3 and 15.
        bHexValue = hexValue;
    }

    /**
     * Gets the strTimeUnit.
     * @return String the strTimeUnit.
     */
    public String getTimeUnit()
    {
        return strTimeUnit;
    }

    /**
     * Sets the strTimeUnit.
     * @param strTimeUnit The time in ns, ms or us.
     */
    public void setTimeUnit(String strTimeUnit)
    {
        // The value must match one of the three time-unit labels from the UI resource bundle;
        // otherwise the time columns keep the raw cycle counts.
        this.strTimeUnit = strTimeUnit;
    }

    public org.eclipse.swt.graphics.Color getForeground(Object element, int columnIndex)
    {
        // Every cell is drawn black. Display.getCurrent() is non-null only on the UI thread, so
        // this is expected to run there.
        return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
    }

    /**
     * Highlights the rows whose PC lies inside the program trace range.
     */
    public org.eclipse.swt.graphics.Color getBackground(Object element, int columnIndex)
    {
        // Returning before the cast means elements are not inspected at all while highlighting is
        // off, and null keeps the table's default background.
        if(!this.traceViewer.getPrgTraceHighlight())
            return null;
        
        SimTraceRec traceRec = (SimTraceRec) element;
        
        if (this.traceViewer.getPrgTraceHighlight())
        {
            Address pcStartAddr = this.traceViewer.getPrgTraceStartAddr();
            Address pcEndAddr = this.traceViewer.getPrgTraceEndAddr();
            Address vlesAddr = new Address(traceRec.pc);

            // Both ends of the range are inclusive: with start 0x100 and end 0x1FF, pc 0x1FF is
            // highlighted and 0x200 is not.
            if( vlesAddr.compareTo(pcStartAddr) >= 0 &&
                    vlesAddr.compareTo(pcEndAddr)   <= 0)
                return Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
        }

        return null;
    }
}
