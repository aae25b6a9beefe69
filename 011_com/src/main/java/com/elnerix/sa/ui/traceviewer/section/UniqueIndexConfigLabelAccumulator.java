/*
 * Gives each NatTable cell a config label chosen from the trace tree line shown in its row; the
 * column is not consulted. The line's contents type selects an event, location, source, asm or raw
 * FIFO label. Event lines are further labelled as error, even or odd for alternating styles.
 */
package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.sa.ui.traceviewer.models.TraceEventType;
import com.elnerix.sa.ui.traceviewer.models.impl.RawTraceTreeImpl;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceTreeImpl;

import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.LabelStack;
import net.sourceforge.nattable.layer.cell.IConfigLabelAccumulator;

public class UniqueIndexConfigLabelAccumulator implements IConfigLabelAccumulator {

    private ILayer m_Layer = null;
	
	private TraceTreeImpl m_traceTree;

    /**
     * Label for rows whose line has no contents.
     */
    public static final String TRACE_EVENT_CONFIG_TYPE_NONE = "";
    public static final String TRACE_EVENT_ODD_CONFIG_TYPE = "EVENT_ODD";
    public static final String TRACE_EVENT_EVEN_CONFIG_TYPE = "EVENT_EVEN";
    public static final String TRACE_EVENT_ERROR_CONFIG_TYPE = "ERROR_EVENT";
    public static final String LOCATION_CONFIG_TYPE = "LOCATION";
    public static final String SOURCE_ROW_CONFIG_TYPE = "SOURCE";
    public static final String ASM_ROW_CONFIG_TYPE = "ASM";

    public static final String RAW_FIFO_TYPE = "RAW_FIFO";
    
    public UniqueIndexConfigLabelAccumulator(ILayer layer, TraceTreeImpl traceTree) {
    	m_Layer = layer;
    	m_traceTree = traceTree;
    }

	@Override
	public void accumulateConfigLabels(LabelStack configLabels, int columnPosition, int rowPosition) {
        // The layer converts the row position into the row index that the trace tree uses.
        int rowIndex = m_Layer.getRowIndexByPosition(rowPosition);
        TraceTreeImpl.LineContents lContents = (TraceTreeImpl.LineContents)m_traceTree.getTraceLine(rowIndex).getContents();
        if (lContents == null) {
        	configLabels.addLabel(TRACE_EVENT_CONFIG_TYPE_NONE);
        } else {
        	int type = lContents.type;
        	// Type codes 0 to 4 each map to one label; any other type adds none.
        	if (type == 0) { // event line
        		// Error events take the error label regardless of parity.
        		if (lContents.eventType == TraceEventType.Type_IsaErrorEvent) {
        			configLabels.addLabel(TRACE_EVENT_ERROR_CONFIG_TYPE);
        		} else if (lContents instanceof RawTraceTreeImpl.RawLineContents) {
        			// Raw lines use the parity of their own index (index 3 is odd), while other
        			// event lines use the trace event index.
        			if ((((RawTraceTreeImpl.RawLineContents)lContents).index & 1) == 0) {
        				configLabels.addLabel(TRACE_EVENT_EVEN_CONFIG_TYPE);
        			} else {
        				configLabels.addLabel(TRACE_EVENT_ODD_CONFIG_TYPE);
        			}
        		} else {
        			if ((m_traceTree.getTraceLine(rowIndex).getTraceEventIndex() & 1) == 0) {
        				configLabels.addLabel(TRACE_EVENT_EVEN_CONFIG_TYPE);
        			} else {
        				configLabels.addLabel(TRACE_EVENT_ODD_CONFIG_TYPE);
        			}
        		}
        	} else if (type == 1) {
        		configLabels.addLabel(LOCATION_CONFIG_TYPE);
        	} else if (type == 2) {
        		configLabels.addLabel(SOURCE_ROW_CONFIG_TYPE);
        	} else if (type == 3) {
        		configLabels.addLabel(ASM_ROW_CONFIG_TYPE);
        	} else if (type == 4) {
        		configLabels.addLabel(RAW_FIFO_TYPE);
        	}
        }
	}

}
