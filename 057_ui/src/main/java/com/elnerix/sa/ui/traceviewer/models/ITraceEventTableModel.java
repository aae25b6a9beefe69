package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.disassembly.IDisassemblyInstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.IMixedInstructions;
import com.elnerix.sa.ui.traceviewer.disassembly.InstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions;

import de.kupzog.ktable64bit.KTableModel;

/**
 * This interface represents a callback interface filling a KTable with trace data.
 */
public interface ITraceEventTableModel extends KTableModel,
                                               IMixedInstructions,
                                               IDisassemblyInstructionsOnly,
                                               ITraceEventModel,
                                               IRawTraceEventModel
{
    /**
     * Redeclared from ITraceEventModel with the same contract.
     */
    void setFilterExpression(DataExpression filterExpression);

    /**
     * Call this function to initialize all fixed text renderers.
     */
    public void initializeTextRenderers();

    /**
     * Returns the number of fixed headers.
     *
     * @return The number of fixed headers shown at the top of the table.
     */
    public int getNumFixedHeaders();

    /**
     * Converts a row in the table into an event index.
     *
     * @param row
     * @return long value representing the event index
     */
    public long getEventIndexFromRow(long row);

    /**
     * These raw-block methods redeclare IRawTraceEventModel. The block arithmetic in
     * AbstractRawTraceEventModel applies to them.
     */
    public long getRawBlockSize();

    public long getTotalNumRawEntities();

    /**
     * Also declared by ITraceEventModel.
     */
    public boolean isEventIndexValid(long eventIndex);

    public long getRawBlkForIndex(long eventIndex);

    public long getFirstEventForRawBlock(long rawBlock);

    public long getLastEventForRawBlock(long rawBlock);

    long getRowForLastEvent();

    long getRowFromEventIndex(long eventIndex);

    /**
     * Also declared by IDisassemblyInstructionsOnly. The abstract model returns null when there is
     * nothing to show.
     */
    InstructionsOnly[] getDisassemblyInstructionsOnly();

    String getFilename(long row, long col);

    String getHexFirstAssemblyAddress(long row, long col);

    String getHexFuncAddress(long row, long col);

    int getLineNum(long row, long col);

    String[] getLineRec(long row, long col);

    /**
     * Also declared by IMixedInstructions. The abstract model returns an empty array when there is
     * nothing to show.
     */
    MixedInstructions[] getMixedInstructions();

    long getNextFocusColLeft(long rowsel, long colsel);

    long getnextFocusColRight(long rowsel, long colsel);

    long getNextEvent(long row, long col);

    long getPreviousEventRow(long row);

    /**
     * Returns the number of visible event rows for a specific cell.
     * @param row
     * @param col
     * @return
     */
    int getVisibleEventRows(long row, long col);

    /**
     * Returns the nth row above the row passed.
     *
     * @param row
     * @param p_rowoffset
     * @return
     */
    public long getNRowsUp(long row, int p_rowoffset);

    /**
     * Returns the nth row below the row passed.
     * @param row
     * @param p_rowoffset
     * @return
     */
    public long getNRowsDown(long row, int p_rowoffset);

    /**
     * These redeclare ITraceEventModel. getEventDataFromCache never loads data.
     */
    public TraceEventData getEventData(long eventIndex);

    public TraceEventData getEventDataFromCache(long eventIndex);

    /**
     * This flag is used to prevent trying to get event data for this model
     * from different threads simultaneously.
     *
     * @return boolean indicating whether model is being used by a thread
     */
    boolean isLoadingData();

    /**
     * Sets the flag to indicate whether the model is used by a thread.
     *
     * @param isAccessingData boolean indicating whether model is being used.
     */
    void setIsLoadingData(boolean isAccessingData);

    void setDefaultRowHeight(long rowActiveHeight);

    /**
     * Stores the current expanded row
     * @param rowExpanded
     */
    void setRowExpanded(long rowExpanded);

    long getRowExpanded();

    /**
     * Returns the position of the detail column.
     *
     * @return index of the detail panel used to display current event.
     */
    long getDetailColumnPosition();

    long getEventIndexFromRawData(long currentRawBlock, long i);

    /**
     * Also declared by ITraceEventModel, releasing the resources held by the model.
     */
    void dispose();

    long getRecordItemRowIndex(long row, long col);

    long getRecordItemCount();

    /**
     * Return the next row below which contains a record.
     *
     * @param row long value
     * @param col long value
     * @return long value indicating the row below the row selected
     */
    long getNextFocusRowDown(long row, long col);

    /**
     * Return the next row above which contains a record.
     *
     * @param row long value
     * @param col long value
     * @return long value indicating the row above the row selected
     */
    long getNextFocusRowUp(long row, long col);

    /**
     * Returns the next row up.
     *
     * @param row long value
     * @param col long value
     * @return a row number
     */
    long getNextRowup(long row, long col);

    /**
     * Returns the record index for the given cell.
     */
    long getRecordIndex(long row, long col);

}
