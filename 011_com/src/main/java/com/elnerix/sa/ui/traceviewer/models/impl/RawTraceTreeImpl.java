/*
 * Builds the raw trace tree, with one parent line per block of 50 raw entities. getExpandedLines
 * fetches a block through RawTraceEventModelImpl.getMessageData and turns each event into a
 * RawLineContents array. The first element of that array is the event's own line; in fully
 * expanded mode, source and assembly rows follow it. RawLineContents carries the public fields
 * that RawTraceDataProviderImpl reads for each column.
 */
package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.sa.ui.traceviewer.models.AbstractRawTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.IRawTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;

import java.util.Vector;

// Raw Trace Tree with eventData per row
public class RawTraceTreeImpl extends TraceTreeImpl {
	RawTraceEventModelImpl m_rawModel = null;
	
	public RawTraceTreeImpl(AbstractRawTraceEventModel m) {
		// one parent line per block of 50 raw entities
		super((int)(m.getTotalNumRawEntities() + 50 - 1)/50,
			50);
		m_model = m;
		// The model must be a RawTraceEventModelImpl; any other subclass fails this cast.
		m_rawModel = (RawTraceEventModelImpl)m;
		m_expand = 0; // not expanded
	}
	
	public Vector<Object[]> getExpandedLines(long parentLine) {
		expandedLines = true;
		if(m_expand == 1) { // fully expanded
			m_model.setEventRequestSize(10);
		} else {
			m_model.setEventRequestSize(50);
		}
		
		// parentLine is used directly as the message block number. A block past the end yields
		// null, so the result is an empty vector.
		Vector<TraceEventData> eventDataVector = m_rawModel.getMessageData(parentLine);
 
		Vector<Object[]> contentData = new Vector<Object[]>();
		
		if (eventDataVector != null)	{
			for (int i = 0; i < eventDataVector.size(); i++) {
				contentData.add(getEventExpandedLines(eventDataVector.get(i)));
			}
			return contentData;
		}
		
		return contentData;
	}
	
	private RawLineContents[] getEventExpandedLines(TraceEventData event) {
		String[] assemblyMixedLines = (String[]) null;
		RawLineContents[] contents = (RawLineContents[]) null;
		int numAsmLines = 0;
		
		if (m_expand == 1) {
			event.initializeExpandedInfo();
			assemblyMixedLines = event.getAssemblyArray();
			if (assemblyMixedLines != null) {
				numAsmLines = assemblyMixedLines.length;
				// Drops the last line for Linear events or when it is blank. With 4 lines ending
				// in "", numAsmLines becomes 3 and the array holds the parent line plus 3 rows.
				if("Linear".equals(event.getLabel()) || assemblyMixedLines[assemblyMixedLines.length-1].equals("")) {
					// ignore last line if it is blank; also ignore it for linear events
					numAsmLines--;
				}
				contents = new RawLineContents[numAsmLines + 1];
			} else {
				contents = new RawLineContents[1];
			}
		} else {
			contents = new RawLineContents[1];
		}
			
		// First line always prints the TraceEventData (type 0: parent line)
		int innerIdx = 0;
		contents[innerIdx] = new RawLineContents(0, event, innerIdx);
		
		if (m_expand == 1) { // Expanded view, display expansion lines
		
			// line types: 1 normal, 2 source, 3 assembly
			for (int i = 0; i < numAsmLines; i++) {
				// When the type string is null or shorter than the line list, the line falls back
				// to type 1.
				if ( event.getAssemblyTypes() != null && event.getAssemblyTypes().length() > i ) {
					if ( event.getAssemblyTypes().charAt(i) == 'S') {
						contents[i + 1] = new RawLineContents(2, assemblyMixedLines[i],
							event, innerIdx);
					} else if ( event.getAssemblyTypes().charAt(i) == 'A') {
						contents[i + 1] = new RawLineContents(3, assemblyMixedLines[i],
							event, innerIdx);
						// innerIdx counts the assembly lines seen so far. For types "SAA" the
						// lines get 0, 0, 1, so a source line shares the index of the assembly
						// line that follows it.
						innerIdx++;	// Next one can be an asm to source link
					} else {
						contents[i + 1] = new RawLineContents(1, assemblyMixedLines[i],
							event, innerIdx);
					}	
				}
				else {
					contents[i + 1] = new RawLineContents(1, assemblyMixedLines[i],
						event, innerIdx);
				}
			}
		}

		return contents;
	}
	
	public class RawLineContents extends LineContents {
		public String source = "";
		public String sourceFuncName = "";
		public String targetFuncName = "";
		public String label = "";
		public String timestamp = "";
		public long groupIndex = 0;
		public long index = 0;
		
		/**
		 * Expansion lines keep the empty strings and zeros that the fields above start with.
		 */
		public RawLineContents(int type, String description, TraceEventData event, int innerIdx) {
			super(type, description, event, innerIdx);
		}
		
		public RawLineContents(int type, TraceEventData event, int innerIdx) {
			super(type, event.getDesc(), event, innerIdx);
			
			source = event.getSource();
			sourceFuncName = event.getSrcFuncname();
			targetFuncName = event.getTargetFuncname();
			label = event.getLabel();
			timestamp = event.getTimestamp();
			// 1-based group of 5000 events and 1-based position within it
			groupIndex = event.getIndex() / 5000L + 1;
			index = event.getIndex() % 5000L + 1;
		}
	}
}
