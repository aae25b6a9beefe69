/*
 * Adapts a trace event model to a 64-bit KTable grid. One header row comes first, and then each
 * event takes a fixed block of getMaxEventRecordSize() rows: the first row is the event summary
 * and the rest hold its assembly or source lines. Content, renderer, tooltip and height queries
 * map a table row to an event index and a sub-row, then read the event from the wrapped
 * TraceEventTableModel, mostly from its cache. When an event is cached, its sub-rows show only
 * while its index equals row_expanded; other cached sub-rows and "Empty Message" events get height
 * 0, and the row-stepping methods skip over them. initialize must run before row queries and
 * initializeTextRenderers before renderer queries.
 */
package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.disassembly.InstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.ISASourceBrowser;

import de.kupzog.ktable64bit.KTableCellEditor;
import de.kupzog.ktable64bit.KTableCellRenderer;
import de.kupzog.ktable64bit.KTableDefaultModel;
import de.kupzog.ktable64bit.LongPoint;
import de.kupzog.ktable64bit.renderers.FixedCellRenderer;

import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFilterSet;
import org.mozilla.interfaces.IsaFilterSupport;
import org.mozilla.interfaces.IsaFindSupport;

public class KTTraceEventTableModel extends KTableDefaultModel implements ITraceEventTableModel
{

	/**
	 * Count of header rows; every row-to-event mapping subtracts this first, so row 0 is never an
	 * event row.
	 */
	private int m_numFixedHeader = 1;
	/**
	 * Holds an event index, not a table row, because it is compared with event indexes; -1 means
	 * no event is expanded.
	 */
	private long row_expanded = -1;
	/**
	 * Set by initialize to raw entities × events per raw data × record size, so sub-rows are
	 * counted for every possible event; e.g. 10 × 4 × 5 = 200.
	 */
	private long m_totalNumEventRows;
	/**
	 * Event rows plus the header row; the last valid table row is this value minus one, and the
	 * row bounds checks rely on that.
	 */
	private long m_totalNumTableRows;

	/**
	 * Written by doSetContentAt, keyed by row alone, so the column of the write is not kept.
	 */
	private HashMap<Long, Object> m_content = new HashMap<Long, Object>();

	private TraceEventTableTextCellRenderer m_defaultRenderer;
	private FixedCellRenderer m_fixedRenderer;

	private FixedCellRenderer m_indentedRenderer;
	private TraceEventTableTextCellRenderer m_asmTextRenderer;
	private TraceEventTableTextCellRenderer m_srcTextRenderer;

	/**
	 * Keyed by "0" for header and summary rows and by "1" for any sub-row, because setRowHeight
	 * caps sub-row numbers at 1.
	 */
	private HashMap<String, Long> m_RowHeights = new HashMap<String, Long>();

	/**
	 * Base text height; getRowHeight adds 6 for data rows and 8 for the header row.
	 */
	protected long m_defaultRowHeight = 18;

	/**
	 * Column tests compare with ==, so they only match while this field and columnHeaders hold the
	 * same String object; columnHeaders takes the label references at construction, so a later
	 * reassignment of a label field does not reach it.
	 */
	public String COL_LABEL_INDEX = "Index";
	private String COL_LABEL_SOURCE = "Source";
	private String COL_LABEL_TYPE = "Type";
	private String COL_LABEL_FUNC_SRC = "Source => Target";
	private String COL_LABEL_TIMESTAMP = "Timestamp";

	/**
	 * Equals the position of COL_LABEL_DETAILS in columnHeaders; getNRowsUp passes it as the
	 * column so its upward steps follow Detail-column rules.
	 */
	public long m_detailColumnPosition = 4;

	public String COL_LABEL_DETAILS = "Detail";

	/**
	 * The array order fixes the column indexes: 0 Index, 1 Source, 2 Source => Target, 3 Type, 4
	 * Detail, 5 Timestamp.
	 */
	public String[] columnHeaders =
		new String[] {
			COL_LABEL_INDEX,
			COL_LABEL_SOURCE,
			COL_LABEL_FUNC_SRC,
			COL_LABEL_TYPE,
			COL_LABEL_DETAILS,
			COL_LABEL_TIMESTAMP};

	/**
	 * Owns the event data, its cache, the loading flag and the raw-block geometry that the row
	 * arithmetic here reads.
	 */
	private final TraceEventTableModel m_eventModel;

	/**
	 * Both row counts stay 0 until initialize runs, so the table has no rows before then, not even
	 * the header row.
	 */
	public KTTraceEventTableModel()
	{
		m_totalNumEventRows = 0;
		m_eventModel = new TraceEventTableModel();

	}

	/**
	 * Does nothing; the row counts are set only by the overload that takes a data producer.
	 */
	@Override
	public void initialize(IProgressMonitor monitor, Object input)
	{

	}

	@Override
	public void initialize(ISASourceBrowser sourceBrowserIn,IProgressMonitor monitor, IsaDataProducer dataProducer)
	{
		// The wrapped model has to be initialized first, because the row counts below read its
		// geometry.
		m_eventModel.initialize(sourceBrowserIn,monitor,dataProducer);
		m_totalNumEventRows = m_eventModel.getTotalNumRawEntities()*m_eventModel.getMaxEventsPerRawData()*m_eventModel.getMaxEventRecordSize();
		m_totalNumTableRows = m_totalNumEventRows + m_numFixedHeader;

		// The default row height is lowered only when there is at least one event row; an empty
		// trace keeps 18.
		if (m_totalNumEventRows > 0)
		{
			setDefaultRowHeight(16);
		}

	}

	/**
	 * Has to run on the SWT UI thread, because Display.getCurrent() returns null elsewhere and the
	 * setForeground calls would then fail. doGetCellRenderer returns these fields, so call this
	 * first.
	 */
	public void initializeTextRenderers()
	{
		m_fixedRenderer = new FixedCellRenderer(36);

		m_indentedRenderer = new FixedCellRenderer(36);

		m_asmTextRenderer = new TraceEventTableTextCellRenderer(32);
		m_srcTextRenderer = new TraceEventTableTextCellRenderer(32);

		m_defaultRenderer = new TraceEventTableTextCellRenderer(32);

		// table default font
		FontRegistry registry = JFaceResources.getFontRegistry();
		// Stores the fonts in the application-wide JFace registry, so other users of these two
		// keys get the same fonts.
		registry.put("table-text", new FontData[] { new FontData("Arial", 10, SWT.NORMAL) });
		registry.put("code-text", new FontData[] { new FontData("Courier New", 10, SWT.NORMAL) });

		m_asmTextRenderer.setFont(registry.get("code-text"));
		m_srcTextRenderer.setFont(registry.get("code-text"));

		m_defaultRenderer.setFont(registry.get("table-text"));
		m_fixedRenderer.setFont(registry.get("table-text"));
		m_indentedRenderer.setFont(registry.get("table-text"));

		// Bold header font
		int headerFontStyle = m_fixedRenderer.getStyle();
		// Adds bold to the header renderer's existing style; the indented Index-column renderer is
		// a separate object and keeps its normal weight.
		headerFontStyle = headerFontStyle | SWT.BOLD;
		m_fixedRenderer.setStyle(headerFontStyle);

		m_asmTextRenderer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		m_srcTextRenderer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE));
		m_defaultRenderer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));

		m_fixedRenderer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		m_indentedRenderer.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		m_indentedRenderer.setAlignment(20);
	}

	public LongPoint doBelongsToCell(long col, long row)
	{
		return null;
	}

	public KTableCellEditor doGetCellEditor(long col, long row)
	{
		return null;
	}

	@Override
	public int getNumFixedHeaders()
	{
		return m_numFixedHeader;
	}

	/**
	 * With a record size of 5, row 12 gives (12 − 1) / 5 = 2. Header rows also give event 0, so
	 * callers must tell row 0 apart themselves.
	 */
	public long getEventIndexFromRow(long row)
	{
		long eventIndex = 0;
		if (row >= m_numFixedHeader)
		{
			eventIndex = (row - m_numFixedHeader)/m_eventModel.getMaxEventRecordSize();
		}
		return eventIndex;
	}

	


	public long getRawBlockSize()
	{
		return m_eventModel.getRawBlockSize();
	}

	public long getTotalNumRawEntities()
	{
		return m_eventModel.getTotalNumRawEntities();
	}

	public long getEventIndexFromRawData(long rawMsg,long rawEvtIndx)
	{
		return m_eventModel.getEventIndexFromRawData(rawMsg,rawEvtIndx);
	}

	/**
	 * An index counts as valid when its block number is at most the block count (raw entities
	 * divided by block size, rounded down) and it does not pass the last event of that block.
	 */
	public boolean isEventIndexValid(long eventIndex)
	{
		boolean isValid= false;
		long totNumMessageBlocks = m_eventModel.getTotalNumRawEntities()/m_eventModel.getRawBlockSize();
		long msgBlock = getRawBlkForIndex(eventIndex);
		long lastEventIndex = getLastEventForRawBlock(msgBlock);

		if (msgBlock <= totNumMessageBlocks && eventIndex <= lastEventIndex)
		{
			isValid = true;
		}

		return isValid;
	}

	private long getIndexInRawBlock(long eventIndex)
	{
		// Offset within the current raw block. For example, 4 events per raw data × block size 50
		// = 200, so event 450 gives offset 50. The cast makes the product long arithmetic.
		long messageIndex=eventIndex%((long)m_eventModel.getMaxEventsPerRawData()*m_eventModel.getRawBlockSize());
		return messageIndex;
	}

	public long getRawBlkForIndex(long eventIndex)
	{
		return m_eventModel.getRawBlkForIndex(eventIndex);
	}

	private long getEventIndexForNextRawEntity(long currentEventIndex)
	{
		return m_eventModel.getEventIndexForNextRawEntity(currentEventIndex);
	}

	private long getEventIndexForPrevRawEntity(long currentEventIndex)
	{
		return m_eventModel.getEventIndexForPrevRawEntity(currentEventIndex);
	}

	public long getFirstEventForRawBlock(long messageBlk)
	{
		return m_eventModel.getFirstEventForRawBlock(messageBlk);
	}

	public long getLastEventForRawBlock(long messageBlk)
	{
		return m_eventModel.getLastEventForRawBlock(messageBlk);
	}

	/**
	 * Goes from the last table row to its event, then to that event's block, then to the block's
	 * last event, and back to that event's summary row. So the result can lie above the last table
	 * row when the final block is only partly filled.
	 */
	public long getRowForLastEvent()
	{
		long lastRow = m_totalNumTableRows-1;
		long eventIndex = getEventIndexFromRow (lastRow);
		long messageBlk = getRawBlkForIndex(eventIndex);
		long lastEventIndex = getLastEventForRawBlock(messageBlk);
		lastRow = getRowFromEventIndex(lastEventIndex);
		return lastRow;
	}

	public long getRowFromEventIndex(long eventIndex)
	{
		// The inverse of getEventIndexFromRow for summary rows; with a record size of 5, event 2
		// starts at row 1 + 2 × 5 = 11.
		return m_numFixedHeader+ (eventIndex)*m_eventModel.getMaxEventRecordSize();
	}

	private int getRowForExpandedData(long row)
	{
		int eventRow = 0;
		if (row >= m_numFixedHeader)
		{
			// Sub-row within the event block: (12 − 1) % 5 = 1 is the first assembly line, and 0
			// is the summary. Header rows also return 0.
			eventRow = (int)((row - m_numFixedHeader)%m_eventModel.getMaxEventRecordSize());
		}
		return eventRow;
	}

	public KTableCellRenderer doGetCellRenderer(long col, long row)
	{
		//if the current column is the INDEX column then the fixed header color would be overwritten
		//if the current row is the expanded row and the cell holds a valid source or assembly line
		//then use the source or assembly renderer

		if (columnHeaders[(int) col] == COL_LABEL_INDEX)
		{
			if (row >= m_numFixedHeader)
			{
				return m_indentedRenderer;
			}
		}
		else if (columnHeaders[(int) col] == COL_LABEL_DETAILS)
		{
			if (row >= m_numFixedHeader)
			{
				long eventIndex = getEventIndexFromRow(row);
				// Sub-row renderers apply only to the expanded event, and only if it is cached;
				// anything else in the Detail column gets the default renderer.
				if (eventIndex == getRowExpanded())
				{
					TraceEventData eventData = getEventDataFromCache(eventIndex);
					if (eventData != null)
					{
						int eventRow = getRowForExpandedData(row);
						// Sub-row n uses character n−1 of assemblyTypes: 'L' or 'S' picks the
						// source renderer, 'A' the assembly renderer, and any other character
						// falls to the default.
						if (eventRow > 0 && eventRow <= eventData.assemblyCount)
						{
							if (eventData.assemblyTypes.charAt(eventRow-1)  == 'L' || eventData.assemblyTypes.charAt(eventRow-1)  == 'S')
							{
								return m_srcTextRenderer;
							}
							else
							{
								if (eventData.assemblyTypes.charAt(eventRow-1)  == 'A')
									return m_asmTextRenderer;
							}
						}
					}
				}
				return m_defaultRenderer;
			}
		}

		// Reached by header cells and by non-Index, non-Detail columns; the header row of every
		// column gets the bold fixed renderer here.
		if (isFixedCell(col, row))
		{
			return m_fixedRenderer;
		}

		return m_defaultRenderer;
	}

	public long doGetColumnCount()
	{
		return columnHeaders.length;
	}

	public Object doGetContentAt(long col, long row, boolean isDragging)
	{
		// While dragging or loading, only the cache is read, so painting never waits for a fetch.
		// Uncached rows show "........", except the Index summary cell, which shows a block-offset
		// label.
		if (isDragging || m_eventModel.isLoadingData())
		{
			if (row == 0)
			{
				return columnHeaders[(int) col];
			}
			if (row < m_totalNumTableRows)
			{
				String rowContent = "........";
				long eventIndex = getEventIndexFromRow(row);
				TraceEventData eventData = getEventDataFromCache(eventIndex);
				if (eventData != null)
				{
					rowContent=getRowContentFromEventData(col,row,eventData);
				}
				else
				{
					int eventRow = getRowForExpandedData(row);
					if (eventRow == 0)
					{
						//If the first cell in the row is index column
						if(columnHeaders[(int) col] == COL_LABEL_INDEX)
						{
							long msgBlock = getRawBlkForIndex(eventIndex);
							long indexFromMsgBlock = eventIndex%(m_eventModel.getMaxEventsPerRawData()*m_eventModel.getRawBlockSize());
							// Same as getIndexInRawBlock: block 2 with offset 50 gives "2-50".
							rowContent=msgBlock+"-"+ indexFromMsgBlock;
						}
					}
				}

				return rowContent;
			}
		}

		// Otherwise content comes through getEventData, which reads through the wrapped model
		// instead of only its cache.
		return this.doGetContentAt(col, row);
	}

	public Object doGetContentAt(long col, long row)
	{
		String rowContent = "";
		if (row == 0)
		{
			return columnHeaders[(int) col];
		}
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			TraceEventData eventData = m_eventModel.getEventData(eventIndex);
			// The event data is passed on without a null check.
			rowContent=getRowContentFromEventData(col, row, eventData);
		}
		return rowContent;
	}

	/**
	 * Fills every column of summary rows. On sub-rows only the Detail column has text, taken from
	 * assemblyArray[sub-row − 1]; other columns stay empty.
	 */
	private String getRowContentFromEventData(long col, long row, TraceEventData eventData)
	{
		String rowContent = "";
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			int eventRow = getRowForExpandedData(row);

			if (eventRow == 0)
			{
				if(columnHeaders[(int) col] == COL_LABEL_INDEX)
				{
					// A rawMsg of -1 means the label is built from the event index (block number
					// and offset) instead of from the stored raw message and event number.
					if(eventData.rawMsg == -1)
					{
						long msgBlock = getRawBlkForIndex(eventIndex);
						long indexFromMsgBlock = eventIndex%((long)m_eventModel.getMaxEventsPerRawData()*m_eventModel.getRawBlockSize());
						rowContent=msgBlock+"-"+ indexFromMsgBlock;
					}
					else
					{
						rowContent=eventData.rawMsg+"-"+ eventData.rawMsgEventIndex;
					}
					// Only events with assembly lines get a marker: "- " while the event is
					// expanded and "+ " while collapsed.
					if (eventData.assemblyCount > 0)
					{
						if (eventIndex == getRowExpanded())
						{
							rowContent="- "+ rowContent;
						}
						else
							rowContent="+ "+ rowContent;
					}
				}
				else if (columnHeaders[(int) col] == COL_LABEL_DETAILS)
				{
					rowContent=eventData.desc.trim();
				}
				else if (columnHeaders[(int) col] == COL_LABEL_SOURCE)
				{
					rowContent = eventData.source.trim();
				}
				else if (columnHeaders[(int) col] == COL_LABEL_TYPE)
				{
					rowContent = eventData.label.trim();
				}
				else if (columnHeaders[(int) col] == COL_LABEL_FUNC_SRC)
				{
					// For example, "main" and "foo" give "main => foo"; when the names are equal
					// or either is empty, only the source name is shown.
					if (!eventData.srcFuncname.isEmpty() && !eventData.targetFuncname.isEmpty() && !(eventData.srcFuncname.equals(eventData.targetFuncname)))
					{
						rowContent = eventData.srcFuncname.trim() + " => " +eventData.targetFuncname.trim();
					}
					else
						rowContent = eventData.srcFuncname.trim();
				}
				
				else if (columnHeaders[(int) col] == COL_LABEL_TIMESTAMP)
				{
					rowContent = eventData.timestamp.trim();
				}
			}
			//If the row is not zero and column is the detail column
			else if (eventRow > 0 && columnHeaders[(int) col] == COL_LABEL_DETAILS)
			{
				rowContent = eventData.assemblyArray[eventRow - 1];
			}
		}
		return rowContent;
	}

	public long doGetRowCount()
	{
		return m_totalNumTableRows;
	}

	/**
	 * Returns the cached description for Detail-column cells on sub-row 0; in every other case,
	 * including an uncached event, it returns null.
	 */
	public String doGetTooltipAt(long col, long row)
	{
		String rowContent = null;
		int eventRow = getRowForExpandedData(row);

		if (columnHeaders[(int) col] == COL_LABEL_DETAILS)
		{
			if(row < m_totalNumTableRows)
			{
				if(eventRow ==0)
				{
					long eventIndex = getEventIndexFromRow(row);
					TraceEventData eventData = getEventDataFromCache(eventIndex);
					if (eventData != null)
					{
						rowContent = eventData.desc.trim();
					}
				}
			}
		}
		return rowContent;
	}

	public void doSetContentAt(long col, long row, Object value)
	{
		// Keyed only by row, so a later write to another column of the same row replaces this
		// value.
		m_content .put(new Long(row), value);

	}

	public KTableCellEditor getCellEditor(long col, long row)
	{
		return doGetCellEditor(col, row);
	}

	@Override
	public InstructionsOnly[] getDisassemblyInstructionsOnly()
	{
		return m_eventModel.getDisassemblyInstructionsOnly();
	}

	@Override
	public String getFilename(long row, long col)
	{
		String fileName = "";
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			// Reads through getEventData rather than the cache, and the result is used without a
			// null check.
			TraceEventData eventData = getEventData(eventIndex);
			fileName = eventData.assemblyFilename;
		}
		return fileName;
	}

	public long getFixedHeaderColumnCount()
	{
		return 1;
	}

	@Override
	public long getFixedHeaderRowCount()
	{
		return 1;
	}

	public long getFixedSelectableColumnCount()
	{
		return 0;
	}

	public long getFixedSelectableRowCount()
	{
		return 0;
	}

	@Override
	public String getHexFirstAssemblyAddress(long row, long col)
	{
		String addr = "";
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			addr = getEventData(eventIndex).firstAssemblyAddress;
		}
		return addr;
	}

	@Override
	public String getHexFuncAddress(long row, long col)
	{
		String addr = "";
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			addr = getEventData(eventIndex).funcAddress;
		}
		return addr;
	}

	public long getInitialColumnWidth(long col)
	{
		long width = 100;

		// Detail gets 300, Source => Target gets 125, and every other column gets 100.
		if (columnHeaders[(int) col] == COL_LABEL_DETAILS)
		{
			width = 300;
		}
		else if (columnHeaders[(int) col] == COL_LABEL_FUNC_SRC)
		{
			width = 125;
		}
		return width;
	}

	public long getInitialRowHeight(long row)
	{
		return 0;
	}

	@Override
	public int getLineNum(long row, long col)
	{
		int lineNum = -1;
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			// Returns -1 when the line string is empty or is not a whole number; the parse failure
			// is swallowed.
			String lnString = getEventData(eventIndex).assemblyLinenum;
			if (lnString.length() > 0)
			{
				try
				{
					lineNum = Integer.parseInt(lnString);
				}
				catch (NumberFormatException e)
				{

				}
			}
		}
		return lineNum;
	}

	@Override
	public String[] getLineRec(long row, long col)
	{
		// Defaults are an empty file name, line "-1" and an empty third field; they are returned
		// for uncached events or events without assembly lines.
		String[] linerec = { "", "-1", "" };
		if (row < m_totalNumTableRows)
		{
			long eventIndex = getEventIndexFromRow(row);
			TraceEventData eventData = getEventDataFromCache(eventIndex);
			if (eventData != null && eventData.assemblyCount > 0)
			{
				int eventRow = getRowForExpandedData(row);
				// The summary row is treated as the first assembly line.
				if (eventRow == 0)
					eventRow = 1;

				// Each linerec is comma-separated: field 1 is a file id resolved to a full path
				// through the visitor, field 2 goes to slot 1 and field 0 to slot 2. The cast
				// needs the visitor to be a DefaultTraceEventVisitor.
				String[] lr = eventData.linerecs[eventRow - 1].split(",");
				int fileId = Integer.valueOf(lr[1]);
				linerec[0] = ((DefaultTraceEventVisitor) m_eventModel.getVisitor()).getFullFilename(fileId);
				linerec[1] = lr[2];
				linerec[2] = lr[0];
			}
		}
		return linerec;
	}

	@Override
	public MixedInstructions[] getMixedInstructions()
	{
		return m_eventModel.getMixedInstructions();
	}

	@Override
	public long getNextFocusColLeft(long row, long col)
	{
		// No clamping; the caller keeps the column within 0 to column count − 1.
		return col - 1;
	}

	@Override
	public long getnextFocusColRight(long row, long col)
	{
		return col + 1;
	}

	@Override
	public long getNextFocusRowDown(long row, long col)
	{
		long nextRow = row;
		if(row < m_numFixedHeader)
		{
			nextRow = m_numFixedHeader;
		}
		else if (row < m_totalNumTableRows-1)
		{
			// Non-Detail columns scan forward. getRowHeight(row, array) also writes the next row
			// from getNextRow, and the scan stops at the first row with nonzero height and
			// non-empty text, or at the last table row.
			if(!(columnHeaders[(int) col] == COL_LABEL_DETAILS))
			{
				String rowContent = "";
				Long[] nextRowArray = new Long[1];
				for (nextRow = row+1; nextRow<(m_totalNumTableRows-1); nextRow = nextRowArray[0])
				{
					if(getRowHeight(nextRow,nextRowArray) != 0)
					{
						rowContent = (String) doGetContentAt(col,nextRow);
						if(rowContent.length()!= 0)
						{
							break;
						}
					}
				}
			}
			else
			{

				long eventIndex = getEventIndexFromRow(row);
				TraceEventData eventData = getEventDataFromCache(eventIndex);
				long nextEventIndex = getEventIndexForNextRawEntity(eventIndex);
				if (eventData != null)
				{
					int eventRow = getRowForExpandedData(row);
					// In the Detail column this steps into the next sub-row whenever assembly
					// lines remain, even for a collapsed event. Otherwise it moves to eventIndex +
					// 1 inside the event's range, or else to the first event of the next raw
					// entity.
					if ((eventData.assemblyCount > 0) && (eventRow < eventData.assemblyCount))
					{
						nextRow = row + 1;
					}
					else
					{
						if (eventIndex < eventData.lastEventIndex)
							nextEventIndex = eventIndex + 1;

						nextRow = getRowFromEventIndex(nextEventIndex);
						eventData = getEventDataFromCache(nextEventIndex);
						if(eventData!=null && eventData.desc.equals("Empty Message") && nextRow < m_totalNumTableRows-1)
						{
							// "Empty Message" events are skipped by recursing from their row; the
							// recursion stops at the last table row.
							nextRow = getNextFocusRowDown(nextRow, col);
						}
					}
				}
				else
				{
					// With no cached data it jumps straight to the next raw entity.
					nextRow = getRowFromEventIndex(nextEventIndex);
					eventData = getEventDataFromCache(nextEventIndex);
					if (eventData != null && eventData.desc.equals("Empty Message") && nextRow < m_totalNumTableRows-1)
					{
						nextRow = getNextFocusRowDown(nextRow, col);
					}
				}
			}
		}
		return nextRow;		
	}

	@Override
	public long getNextRow(long row)
	{
		boolean isDragging = false;
		return getNextRow(row, isDragging);
	}
	public long getNextRow(long row,boolean isDragging)
	{
		// Rows at or past the last table row are returned unchanged.
		long nextRow = row; //Location we return if we don't have a next row.

		if(row < m_numFixedHeader)
		{
			//The row that is passed is inside the fixed header, so we return m_numFixedHeader
			//which is the first row of actual data in the table.
			nextRow =  m_numFixedHeader;
		}
		else if (row < m_totalNumTableRows-1)
		{
			long eventIndex = getEventIndexFromRow(row);
			TraceEventData eventData = getEventDataFromCache(eventIndex);
			long nextEventIndex = 0;
			if (eventData != null)
			{
				nextRow = getNextRowFromEventData(row,eventData,isDragging);
			}
			else //We don't have event data
			{
				//We select the next event
				nextEventIndex = eventIndex+1;
				//If the current row is at the end of the current raw block, jump to the next raw entity
				long indexInMsgBlock = getIndexInRawBlock(eventIndex);
				
				// For an uncached event, offsets of 100 or more within the raw block are the same
				// ones getRowHeight hides. Stepping from there jumps to the next raw entity
				// instead of eventIndex + 1.
				if (indexInMsgBlock >= 100)
				{
					nextEventIndex = getEventIndexForNextRawEntity(eventIndex);
				}
				//Find the next row from the nextEventIndex
				nextRow = getRowFromEventIndex(nextEventIndex);
				//Ask for the next rows event Data
				eventData = getEventDataFromCache(nextEventIndex);
				//If nextEvent has data, is an empty event and is not the last row, skip it
				if (eventData!= null && eventData.desc.equals("Empty Message") && nextRow < m_totalNumTableRows-1)
				{
					 // Skips over "Empty Message" events; the recursion ends when the next row is
					 // the last table row.
					 nextRow = getNextRow(nextRow,isDragging);
				}
			}
		}
		
		return nextRow;
	}
	
	private long getNextRowFromEventData(long row, TraceEventData eventData, boolean isDragging)
	{
		long nextRow = 0;
		if(eventData != null)
		{
			long eventIndex = getEventIndexFromRow(row);
			long nextEventIndex = getEventIndexForNextRawEntity(eventIndex);
			long eventRow = getRowForExpandedData(row);
			// Unlike getNextFocusRowDown, sub-rows are entered only when this event is the
			// expanded one.
			if ((eventData.assemblyCount > 0) && (eventRow < eventData.assemblyCount) && eventIndex == getRowExpanded())
			{
				nextRow = row + 1;
			}
			else
			{
				if (eventIndex < eventData.lastEventIndex)
					nextEventIndex = eventIndex + 1;

				nextRow = getRowFromEventIndex(nextEventIndex);
				eventData = getEventDataFromCache(nextEventIndex);
				if(eventData!=null && eventData.desc.equals("Empty Message") && nextRow < m_totalNumTableRows-1)
				{
					nextRow = getNextRow(nextRow,isDragging);
				}
			}
		}

		return nextRow;
	}

	@Override
	public long getNextEvent(long row, long col)
	{
		long nextRow = row;
		if(row < m_numFixedHeader)
		{
			nextRow = m_numFixedHeader;
		}
		else if (row < m_totalNumTableRows-1)
		{
			// In the Detail column this always jumps to the next event and never steps into
			// sub-rows. If the current event is not cached, the row stays where it is.
			if(columnHeaders[(int) col] == COL_LABEL_DETAILS)
			{
				long eventIndex = getEventIndexFromRow(row);
				TraceEventData eventData = getEventDataFromCache(eventIndex);
				long nextEventIndex = getEventIndexForNextRawEntity(eventIndex);
				if (eventData != null)
				{
					if (eventIndex < eventData.lastEventIndex)
						nextEventIndex = eventIndex + 1;

					nextRow = getRowFromEventIndex(nextEventIndex);
					eventData = getEventDataFromCache(nextEventIndex);
					if(eventData!=null && eventData.desc.equals("Empty Message") && nextRow < m_totalNumTableRows-1)
					{
						nextRow = getNextEvent(nextRow, col);
					}
				}
			}
			else
			{
				nextRow = getNextFocusRowDown(row,col);
			}
		}
		return nextRow;		
	}
	
	@Override
	public long getNextFocusRowUp(long row, long col)
	{
		long prevRow = row;

		if (row > m_numFixedHeader) 
		{
			if(columnHeaders[(int) col] == COL_LABEL_DETAILS)
			{
				// Passing addOffset=true makes an upward move from a summary row land on the
				// previous event's last assembly line, even when that event is collapsed.
				prevRow = getNextRowup(row,col,true);
			}
			else
			{
				prevRow = getPreviousEventRow(row);
			}
			if (prevRow < m_numFixedHeader)
			{
				prevRow = m_numFixedHeader;
			}
		}
		return prevRow;
	}

	@Override
	public long getNextRowup(long row, long col)
	{
		return getNextRowup(row, col, false);
	}

	private long getNextRowup(long row, long col, boolean addOffset)
	{
		long prevRow = row;
		if (row > m_numFixedHeader)
		{
			long eventIndex = getEventIndexFromRow(row);
			TraceEventData eventData = getEventDataFromCache(eventIndex);
			int eventRow = getRowForExpandedData(row);
			// Inside an event's assembly lines, moving up just goes one row up, reaching the
			// summary at sub-row 0.
			if (eventData != null && eventData.assemblyCount > 0 && eventRow <= eventData.assemblyCount && eventRow > 0)
			{
				prevRow = row - 1;
			}
			else
			{
				//we need to know the eventindex of the event before row
				prevRow  = getPreviousEventRow(row);
				long previousEventIndex = getEventIndexFromRow(prevRow);
				eventData = getEventDataFromCache(previousEventIndex);
				if (eventData!= null && (previousEventIndex == getRowExpanded() || addOffset)  && eventData.assemblyCount > 0)
				{
					// For example, a previous event at row 11 with 3 assembly lines gives row 14,
					// its last line.
					prevRow = prevRow + eventData.assemblyCount;
				}
			}

			if (prevRow < m_numFixedHeader)
			{
				prevRow = m_numFixedHeader;
			}
		}
		return prevRow;
	}
	@Override
	public long getPreviousEventRow(long row)
	{
		long prevRow = row;

		if (row > m_numFixedHeader)
		{
			long eventIndex = getEventIndexFromRow(row);
			long previousEventIndex = getEventIndexForPrevRawEntity(eventIndex);
			//Find out if the current eventData is valid
			TraceEventData eventData = getEventDataFromCache(eventIndex);
			// Steps back by one inside the cached data's event range. Otherwise it uses the
			// previous raw entity, or the block's last event when the index lies past the end of
			// its block.
			if(eventData != null && eventIndex > eventData.firstEventIndex && eventIndex <= eventData.lastEventIndex)
			{
				previousEventIndex = eventIndex -1;
			}
			else
			{
				boolean isValidIndex = isEventIndexValid(eventIndex);
				long currentBlk = getRawBlkForIndex(eventIndex);
				long lastEventIndex = getLastEventForRawBlock(currentBlk); 
				if (isValidIndex==false && eventIndex > lastEventIndex)
				{
					previousEventIndex = lastEventIndex;
				}

			}
			//Get the row for the eventIndex
			prevRow = getRowFromEventIndex(previousEventIndex);

			//If the row = an empty message
			
			eventData = getEventDataFromCache(previousEventIndex);
			// "Empty Message" events are skipped by recursing backward until a row at or above the
			// first data row is reached; the result is then clamped to the first data row.
			if(eventData != null && eventData.desc.equals("Empty Message") && prevRow > m_numFixedHeader)
			{
				prevRow = getPreviousEventRow(prevRow);
			}
			if (prevRow < m_numFixedHeader)
			{
				prevRow = m_numFixedHeader;
			}
		}

		return prevRow;
	}
	@Override
	public long getRecordIndex(long row, long col)
	{
		return getEventIndexFromRow(row);

	}

	@Override
	public long getRecordItemCount()
	{
		long rv = m_eventModel.getMaxEventRecordSize();
		return rv;
	}

	@Override
	public long getRecordItemRowIndex(long row, long col)
	{
		return getRowForExpandedData(row);
	}

	public long getRowHeight(long row)
	{
		boolean isDragging=false;
		return getRowHeight(row,isDragging);
	}

	public long getRowHeight(long row, Long[] nextRow)
	{
		long rowHeight = getRowHeight(row);
		nextRow[0] = getNextRow(row);
		return rowHeight;
	}
	public long getRowHeight(long row,boolean isDragging)
	{
		// The header row is (18 or 16) + 6 + 2, e.g. 24 pixels; data rows drop the 2-pixel
		// padding, so they are 22 pixels.
		long rowHeight = (m_defaultRowHeight+6)+2; //defaultRowHeight+6 is the text height and add 1 pixel for padding top and bottom for the text;
		long eventIndex = 0;
		int eventRow = (int) row;
		TraceEventData eventData;
		if (row >= m_numFixedHeader)
		{
			eventIndex = getEventIndexFromRow(row);
			//we need to know what the 'sub' row is of each event
			eventRow = getRowForExpandedData(row);
			rowHeight = m_defaultRowHeight + 6;
			if(eventIndex>=0 && eventIndex < m_eventModel.getMaxNumEvents())
			{
				eventData =null;
				eventData = getEventDataFromCache(eventIndex);
				if (eventData != null)
				{
					// Hidden rows are sub-rows past the assembly count of the expanded event, any
					// sub-row of a collapsed event, and every row of an "Empty Message" event.
					if (((eventIndex == getRowExpanded()) && (eventRow > eventData.assemblyCount))
							|| ((eventRow > 0) && (eventIndex != getRowExpanded()))
							|| (eventData.desc.equals("Empty Message")))
					{
						rowHeight = 0;
					}
				}
				else
				{
					// Uncached events are hidden when their offset within the raw block is 100 or
					// more, matching the jump in getNextRow.
					long indexFromMsgBlock = eventIndex%((long)m_eventModel.getMaxEventsPerRawData()*m_eventModel.getRawBlockSize());
					if(indexFromMsgBlock >=100)
					{
						rowHeight = 0;
					}
				}
	
			}
		}
		return rowHeight;

	}

	public long getRowHeight(long row, Long[] nextRow, boolean isDragging)
	{
		// Writes the following row into nextRow[0] so that callers can walk visible rows without
		// recomputing the next row.
		nextRow[0] = getNextRow(row,isDragging);
		return getRowHeight(row,isDragging);
	}

	public long getRowHeightMinimum()
	{
		return 0;
	}

	@Override
	public int getVisibleEventRows(long topRow, long bottomRow)
	{
		Long[] nextRow = new Long[1];
		nextRow[0]= (long) 0;

		long height;
		
		int numEventsVisible = 0;
		long currentRow = topRow;
		while (nextRow[0] < bottomRow)
		{
			height = getRowHeight(currentRow, nextRow);
			if (height > 0) {
				numEventsVisible ++;
			}
			currentRow = nextRow[0];
		}
		return numEventsVisible;
	}

	public long getNRowsUp(long topRow, int numRowsUp)
	{
		long eventIndex = 0;
		TraceEventData eventData = null;

		// Takes up to numRowsUp upward steps and stops early after landing on a row whose event is
		// not cached, returning that row.
		for (int i = 0; i < numRowsUp; i++)
		{
			topRow = getNextRowup(topRow, m_detailColumnPosition);
			// get the data at that row
			eventIndex = getEventIndexFromRow(topRow);
			eventData = getEventDataFromCache(eventIndex);
			if (eventData == null)
			{
				break;
			}
			// if that row has no data --- use it as the new location
		}
		return topRow;

	}

	public long getNRowsDown(long topRow, int numRowsDown)
	{
		long eventIndex = 0;
		TraceEventData eventData = null;
		// Takes up to numRowsDown steps with getNextRow and stops early on a row whose event is
		// not cached.
		for (int i = 0; i < numRowsDown; i++)
		{
			topRow = getNextRow(topRow);

			// get the data at that row
			eventIndex = getEventIndexFromRow(topRow);
			eventData = getEventDataFromCache(eventIndex);
			if (eventData == null)
			{
				break;
			}
			// if that row has no data --- use it as the new location
		}
		return topRow;

	}

	@Override
	public long getDetailColumnPosition()
	{
		return m_detailColumnPosition;
	}

	@Override
	public TraceEventData getEventData(long eventIndex)
	{
		return m_eventModel.getEventData(eventIndex);
	}

	@Override
	public TraceEventData getEventDataFromCache(long eventIndex)
	{
		return m_eventModel.getEventDataFromCache(eventIndex);
	}

	@Override
	public boolean isLoadingData()
	{
		return m_eventModel.isLoadingData();
	}

	@Override
	public void setIsLoadingData(boolean isAccessingData)
	{
		m_eventModel.setIsLoadingData(isAccessingData);
	}

	public boolean isColumnResizable(long col)
	{
		return true;
	}

	public boolean isRowResizable(long row)
	{
		return true;
	}

	public void setContentAt(long col, long row, Object value)
	{
		return;
	}

	@Override
	public void setDefaultRowHeight(long rowHeight)
	{
		m_defaultRowHeight = rowHeight;

	}

	public void setRowHeight(long row, long value)
	{
		long eventRow = 0;
		// A header row height below 1 is raised to 1 and stored under key "0". A data row is
		// stored by its sub-row, with every sub-row above 1 sharing key "1".
		if (row < m_numFixedHeader && value < 1)
		{
			value = 1;
		}
		else
		{
			eventRow = getRowForExpandedData(row);
			if (eventRow > 1)
			{
				eventRow = 1;
			}
		}
		m_RowHeights.put((eventRow) + "", new Long(value));
	}

	/**
	 * The request size is ignored.
	 */
	@Override
	public void setEventRequestSize(int eventRequestSize)
	{

	}

	@Override
	public void dispose()
	{
		m_eventModel.dispose();

	}

	@Override
	public void setRowExpanded(long expanded)
	{
		// Takes an event index, not a table row, because renderers, content and heights compare it
		// with event indexes.
		row_expanded = expanded;

	}

	@Override
	public long getRowExpanded()
	{
		return row_expanded;
	}

	@Override
	public IsaFilterSupport getFilterSupport()
	{
		return m_eventModel.getFilterSupport();
	}

	@Override
	public void setFilterExpression(DataExpression in_filterExpression)
	{
		m_eventModel.setFilterExpression(in_filterExpression);
	}

	@Override
	public IsaFilterSet getFilterSet()
	{
		return m_eventModel.getFilterSet();
	}

	@Override
	public IsaFindSupport getFindSupport()
	{
		return  m_eventModel.getFindSupport();
	}

	@Override
	public long getMaxNumEvents()
	{
		return m_eventModel.getMaxNumEvents();
	}

	@Override
	public ISASourceBrowser getSourceBrowser() {

		return m_eventModel.getSourceBrowser();
	}

	@Override
	public AbstractTraceEventVisitor getVisitor()
	{
		return m_eventModel.getVisitor();
	}

	@Override
	public void setSourceBrowser(ISASourceBrowser sourceBrowser) {
		m_eventModel.setSourceBrowser(sourceBrowser);
	}

	/**
	 * The argument is ignored; getVisitor keeps returning the wrapped model's visitor.
	 */
	@Override
	public void setVisitor(AbstractTraceEventVisitor eventVisitor)
	{

	}

}
