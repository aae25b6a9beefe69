package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.sa.ui.editor.trace.TraceTree;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.TraceEventType;

import java.util.Vector;

/**
 * An implementation class for TraceTree.
 */
public class TraceTreeImpl extends TraceTree {

	public static final int TRACE_EVENT_GENERAL_TYPE = 0;
	public static final int SOURCE_LOCATION_TYPE = 1;
	public static final int SOURCE_TYPE = 2;
	public static final int ASM_TYPE = 3;
	public static final int RAW_FIFO_TYPE = 4;

	/** The TraceEventModel of the TraceTree */
	protected ITraceEventModel m_model;

	public static final int EXPAND_NONE = 0;
	public static final int EXPAND_ALL = 1;
	protected int m_expand;
	
	protected boolean m_rawFifo = true;
	
	/**
	 * Sets the expand mode of the trace tree
	 * 
	 * @param expand
	 *            The expand mode
	 */
	public void setExpand(int expand) {
		// initRoot is called only when the mode actually changes, so setting the current mode
		// again does not rebuild the tree.
		if (expand != m_expand) {
			m_expand = expand;
			initRoot();
		}
	}

	/**
	 * Sets whether the raw fifo is shown
	 * 
	 * @param rawFifo
	 *            <code>true</code> to show the raw fifo, and <code>false</code> otherwise
	 */
	public void setRawFifo(boolean rawFifo){
		// Changing this does not rebuild the tree; it takes effect the next time getExpandedLines
		// builds a row.
		if(rawFifo != m_rawFifo){
			m_rawFifo = rawFifo;
		}
	}
	
	/**
	 * Returns whether the raw fifo will be shown
	 * 
	 * @return <code>true</code> if showing the raw fifo, and <code>false</code> otherwise
	 */
	public boolean getRawFifoShown(){
		return m_rawFifo;
	}
	
	/**
	 * Returns whether the lines in the trace table are expanded
	 * 
	 * @return <code>true</code> if the lines are expanded, and <code>false</code> otherwise
	 */
	public boolean isExpanded() {
		if (m_expand != EXPAND_NONE)
			return true;
		else
			return false;
	}

	/**
	 * Returns the TraceEventModel of this TraceTree.
	 * 
	 * @return The TraceEventModel of this TraceTree
	 */
	public ITraceEventModel getModel() {
		return m_model;
	}

	/**
	 * A LineContents is an Object containing the data in a single column.
	 *
	 */
	public class LineContents {
		/** The type of line this is. Can be TRACE_EVENT_GENERAL_TYPE, SOURCE_LOCATION_TYPE, SOURCE_TYPE, ASM_TYPE or RAW_FIFO_TYPE */
		public int type;
		/** The name of the file that this LineContents originated from. */
		public String fileName;
		/** The line number (in the file) that this LineContents originated from. */
		public long lineNo;
		/** The TraceEventType from which the contents where generated */
		public TraceEventType eventType;
		/** The data in the column */
		public String description;
		
		/**
		 * Constructs a LineContents with the specified parameters.
		 * 
		 * @param type The type of line that this is. Can be TRACE_EVENT_GENERAL_TYPE, SOURCE_LOCATION_TYPE, SOURCE_TYPE, ASM_TYPE or RAW_FIFO_TYPE
		 * @param description The data in this column
		 * @param eventData The TraceEventData which these contents where generated from
		 * @param index The index of the assembly line in the trace event
		 */
		public LineContents(int type, String description, TraceEventData eventData, int index){
			this.type = type;
			this.description = description;
			this.fileName = "";
			this.lineNo = 0;
			this.eventType = null;
			// The file name and line number come from the assembly line at index. An empty line
			// number leaves lineNo at 0; non-numeric text makes parseLong throw.
			this.fileName = eventData.getAssemblyFilename(index);
			String _lineNo =  eventData.getAssemblyLinenum(index);
			if(!_lineNo.isEmpty())
				this.lineNo = Long.parseLong(_lineNo);
			this.eventType = eventData.getEventType();
		}
	}

	/**
	 * A Constructor for a TraceTree.
	 * 
	 * @param model The TraceEventModel of this class
	 */
	public TraceTreeImpl(ITraceEventModel model) {
		// The long event count is narrowed to int, so counts above Integer.MAX_VALUE do not
		// survive the cast. The tree starts in EXPAND_NONE.
		super((int)model.getMaxNumEvents());
		m_model = model;
		m_expand = 0;
	}

	/**
	 * A Constructor for a TraceTree.
	 * 
	 * @param countTraceEvents The number of trace events.
	 * @param messagesPerTraceLine The number of messages per trace line.
	 */
	public TraceTreeImpl(int countTraceEvents, int messagesPerTraceLine) {
		// m_model is not set here, so getModel returns null for a tree built this way.
		super(countTraceEvents, messagesPerTraceLine);
	}

	/**
	 * Returns the various lines contained in the specified trace event.
	 * 
	 * @param eventID The ID of the trace event
	 * @return The lines contained within that trace event
	 */
	@Override
	public Vector<Object[]> getExpandedLines(long eventID) {
		
		expandedLines = true;
		
		// Request fewer events at a time when the lines are expanded
		if(m_expand == EXPAND_ALL) {
			m_model.setEventRequestSize(10);
		} else {
			m_model.setEventRequestSize(50);
		}

		TraceEventData eventData = m_model.getEventData(eventID);

		String[] mixedCode = null;
		String[] rawFifo = null;
		LineContents[] contents = null;
		int stopIndex = 0;

		if (m_expand == EXPAND_ALL) {
			eventData.initializeExpandedInfo();

			if (eventData.getAssemblyArray() != null
					&& eventData.getAssemblyArray().length > 0) {
				mixedCode = eventData.getAssemblyArray();
			} else {
				// If there is no assembly array, the assembly text is split into one row per line.
				mixedCode = eventData.getAssembly().toString().split("\n");
			}

			if (mixedCode != null) {
				stopIndex = mixedCode.length;
				
				// The last line is dropped for "Linear" events or when it is an empty string.
				// split("\n") already drops trailing empty strings, so the empty check matters for
				// the array path.
				if("Linear".equals(eventData.getLabel()) || mixedCode[mixedCode.length - 1].equals(""))
					stopIndex--;
			}

			if(m_rawFifo){
				rawFifo = new String[0]; // the built trace event model reads no raw FIFO text
			} else {
				rawFifo = new String[0];
			}

			// Layout: one summary row, then the raw FIFO rows, then stopIndex code rows. With 2
			// FIFO strings and 5 code lines this gives 8 entries, and code line i sits at i + 3.
			contents = new LineContents[1 + rawFifo.length + stopIndex];
		} else {
			contents = new LineContents[1];
		}

		int index = 0;

		// index counts the 'A' lines seen so far. Every row is built with the file and line of the
		// assembly line at that count; the summary and FIFO rows use 0.
		contents[0] = new LineContents(TRACE_EVENT_GENERAL_TYPE, eventData.getDesc(), eventData, index);

		if (m_expand == EXPAND_ALL) {
			for (int i = 0; i < rawFifo.length; i++) {
				contents[i + 1] = new LineContents(RAW_FIFO_TYPE, rawFifo[i], eventData, index);
			}
			
			for (int i = 0; i < stopIndex; i++) {

				// There is one type character per code line: 'S' is source, 'A' is assembly, and
				// anything else, or a missing character, is a location line.
				if (eventData.getAssemblyTypes() == null || eventData.getAssemblyTypes().length() <= i) {
                    contents[i + 1 + rawFifo.length] = new LineContents(SOURCE_LOCATION_TYPE, mixedCode[i], eventData, index); // Line Location
				} else if (eventData.getAssemblyTypes().charAt(i) == 'S') {
					contents[i + 1 + rawFifo.length] = new LineContents(SOURCE_TYPE, mixedCode[i], eventData, index); // Source
				} else if (eventData.getAssemblyTypes().charAt(i) == 'A') {
					contents[i + 1 + rawFifo.length] = new LineContents(ASM_TYPE, mixedCode[i], eventData, index); // Asm
                    index++;
				} else {
					contents[i + 1 + rawFifo.length] = new LineContents(SOURCE_LOCATION_TYPE, mixedCode[i], eventData, index); // Line Location
                }
			}
		}

		// The whole expanded event is returned as a single element holding the contents array.
		Vector<Object[]> ret = new Vector<Object[]>();
		ret.add(contents);
		return ret;
	}
}
