package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.traceviewer.models.ITraceEventTableModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;

import de.kupzog.ktable64bit.KTable;
import de.kupzog.ktable64bit.KTableModel;
import de.kupzog.ktable64bit.LongRectangle;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * KTable whose scroll and focus moves go through ITraceEventTableModel, where one event can span
 * several detail rows. Event data is loaded lazily by a background job started from onPaint.
 */
public class TraceEventTable extends KTable {

	public TraceEventTable(Composite parent, int style) {
		super(parent, style);
		addListeners();
		redraw();
	}

	protected void addListeners() {
		addMouseWheelListener(new MouseWheelListener() {
			public void mouseScrolled(MouseEvent e) {
				if (e.getSource() instanceof TraceEventTable) {
					long oldTopRow = m_TopRow;
					// A negative wheel count scrolls down. The row step comes from the model, and
					// the table repaints only if the top row really moved.
					int numRowsScrolled = Math.abs(e.count);
					if (e.count < 0)
						m_TopRow = ((TraceEventTable)e.getSource()).mouseWheelDown(m_TopRow,numRowsScrolled);
					else
						m_TopRow = ((TraceEventTable)e.getSource()).mouseWheelUp(m_TopRow,numRowsScrolled);
					if (oldTopRow != m_TopRow) {
						redraw();
					}
				}
			}
		});
	}

	/**
	 * Returns null for any other model, but the navigation methods below call it without a check,
	 * so they need an ITraceEventTableModel.
	 */
	public ITraceEventTableModel getTraceEventModel() {
		KTableModel model = getModel();
		if (model instanceof ITraceEventTableModel)
			return (ITraceEventTableModel)model;
		else
			return null;
	}

	public long focusEndColumn(long newFocusCol, long fixedHeaderColumnCount) {
		return newFocusCol;
	}
	/**
	 * Ignores the requested row, moves focus to the last event's row and expands that event.
	 */
	public long focusEndRow(long newFocusRow, long fixedHeaderRowCount) {
		// return last row
		long retNewFocusRow=getTraceEventModel().getRowForLastEvent();
		long event_id = getTraceEventModel().getRecordIndex(retNewFocusRow, getTraceEventModel().getDetailColumnPosition());
	    getTraceEventModel().setRowExpanded(event_id);
	    redraw();
		return retNewFocusRow;
	}
	public long focusHomeColumn(long newFocusCol, long fixedHeaderColumnCount) {
		return newFocusCol;
	}
	public long focusHomeRow(long newFocusRow, long fixedHeaderRowCount) {
		// return first row
		long event_id = getTraceEventModel().getRecordIndex(newFocusRow, getTraceEventModel().getDetailColumnPosition());
		getTraceEventModel().setRowExpanded(event_id);
		// Focus always lands on the first row below the fixed header rows.
		return fixedHeaderRowCount;
	}
	public long focusRowArrowDown(long newFocusRow, long newFocusCol) {
		newFocusRow = getTraceEventModel().getNextFocusRowDown(newFocusRow,newFocusCol);
		long event_id = getTraceEventModel().getRecordIndex(newFocusRow, newFocusCol);
		getTraceEventModel().setRowExpanded(event_id);
		redraw();
		return newFocusRow;
	}

	public long focusRowArrowUp(long newFocusRow, long newFocusCol) {
		newFocusRow = getTraceEventModel().getNextFocusRowUp(newFocusRow,newFocusCol);
		long event_id = getTraceEventModel().getRecordIndex(newFocusRow, newFocusCol);
		getTraceEventModel().setRowExpanded(event_id);
		redraw();
		return newFocusRow;
	}

	public long focusRowPageDown(long newFocusRow, long newFocusCol, long numberOfRowsFullyVisible) {
		newFocusRow = getTraceEventModel().getNextEvent(newFocusRow,newFocusCol);	
		long event_id = getTraceEventModel().getRecordIndex(newFocusRow, newFocusCol);
		getTraceEventModel().setRowExpanded(event_id);
		redraw();
		return newFocusRow;	
	}
	
	public long focusRowPageUp(long newFocusRow, long newFocusCol, long numberOfRowsFullyVisible) {
		newFocusRow = getTraceEventModel().getPreviousEventRow(newFocusRow);	
		long event_id = getTraceEventModel().getRecordIndex(newFocusRow, newFocusCol);
		getTraceEventModel().setRowExpanded(event_id);
		redraw();
		return newFocusRow;
	}

	public long scrollArrowDown(long newTopRow) {
		// skip past any rows that are expanded details of the top row
		newTopRow = getTraceEventModel().getNextRow(newTopRow);
		return newTopRow;
	}

	public long scrollArrowUp(long newTopRow) {
		// back up until we find the top row of the current event
		newTopRow = getTraceEventModel().getNextRowup(newTopRow,(getTraceEventModel()).getDetailColumnPosition());
		return newTopRow;
	}

	public long scrollPageDown(long newTopRow, long numberOfFullyVisibleRows) {
		// add the number of visible rows to the current top row
		newTopRow = newTopRow + numberOfFullyVisibleRows;
		return newTopRow;
	}
	public long scrollPageUp(long newTopRow, long numberOfFullyVisibleRows) {
		// find the number of rows up we take to view how many events before the current top row
		// get the end row of the current top row
		long endRow = newTopRow + numberOfFullyVisibleRows;
		// find the number of events visible between the top and end rows
		int numVisEvents = getTraceEventModel().getVisibleEventRows(newTopRow,endRow);
		// get the puported top row of the trace in page up
		newTopRow = getTraceEventModel().getNRowsUp(newTopRow,numVisEvents);
		return newTopRow;
	}
	public long scrollThumbAdjust(long newTopRow) {
		// A top row equal to the header count snaps to row 0. Otherwise the top row backs up by
		// its offset inside its event: row 15 at offset 2 becomes row 13.
		if (newTopRow == getModel().getFixedHeaderRowCount()) {
			newTopRow = 0;
		} else {
			// back up until we find the row that matches the header
			long itemRowIndex=getTraceEventModel().getRecordItemRowIndex(newTopRow,(getTraceEventModel()).getDetailColumnPosition());
			newTopRow = newTopRow - itemRowIndex;
		}
		return newTopRow;
	}
	public long mouseWheelDown(long newTopRow, int numWheelMoves) {
		newTopRow=getTraceEventModel().getNRowsDown(newTopRow, numWheelMoves);
		return newTopRow;
	}
	public long mouseWheelUp(long newTopRow, int numWheelMoves){
		newTopRow=getTraceEventModel().getNRowsUp(newTopRow, numWheelMoves);
		return newTopRow;
	}
	protected void onPaint(PaintEvent event) {
		// While the scrollbar thumb is being dragged no data is loaded, so that
		// dragging is not slowed down by loading event data.
		
		// See if we are supposed to be loading trace data
		 boolean bIsLoading = getTraceEventModel().isLoadingData(); 
		 // See if the top event is cached
		 long event_index_loc = getTraceEventModel().getEventIndexFromRow(m_TopRow);
		 TraceEventData d = getTraceEventModel().getEventDataFromCache(event_index_loc);
		 boolean isEventIndexValid = getTraceEventModel().isEventIndexValid(event_index_loc);
		 // Loads only when no drag or load is running and the top event is valid but not cached.
		 // Painting stops, and the loader's done listener redraws when the data arrives.
		 if (!m_isDragging && !bIsLoading && ((d == null) && isEventIndexValid)) {
			// if top row not cached, load new data
			 loadTraceData(event_index_loc, 100);
			 return;
		 } else// if the top event is past the last event and no data retrieval is running, move it back 1 event
		 	if (!isEventIndexValid && !bIsLoading)
				m_TopRow = getTraceEventModel().getNextRowup(m_TopRow, getTraceEventModel().getDetailColumnPosition());
		
			// Keeps page-down and wheel moves from scrolling past the last event.
			if (m_TopRow > getTraceEventModel().getRowForLastEvent())
					m_TopRow = getTraceEventModel().getRowForLastEvent();			

			Rectangle rect = getClientArea();
			GC gc = event.gc;
		
		doCalculations();
		
		// See if the bottom row is cached
		
		if (!m_isDragging && !bIsLoading) {
			// Uses m_TopRow after the clamping above, so the bottom check matches what will be
			// drawn.
			event_index_loc = getTraceEventModel().getEventIndexFromRow(m_TopRow+m_RowsVisible);
			d = getTraceEventModel().getEventDataFromCache(event_index_loc);
			// if the bottom row is not cached, start loading from bottom row
		
			if ((d == null) && getTraceEventModel().isEventIndexValid(event_index_loc)) {
				loadTraceData(event_index_loc, 100);
				return;
			}
		}
		
		if (m_Model != null) {
			// get the current clipping
			LongRectangle oldClipping = setContentAreaClipping(gc);
			// draw the non-fixed, non-header area
			drawCells(gc,oldClipping,m_LeftColumn,m_Model.getColumnCount(), m_TopRow, m_TopRow+m_RowsVisible);
			// draw the top header area
			setTopAreaClipping(gc,oldClipping);
			drawCells(gc,new LongRectangle(gc.getClipping()),0,getFixedColumnCount(), m_TopRow, m_TopRow+m_RowsVisible);
			// draw the left header area
			setLeftAreaClipping(gc,oldClipping);
			drawCells(gc,new LongRectangle(gc.getClipping()),m_LeftColumn,m_Model.getColumnCount(),0,getFixedRowCount());
			// draw the top left corner
			gc.setClipping(oldClipping.toRectangle());
			drawCells(gc,new LongRectangle(gc.getClipping()),0,getFixedColumnCount(),0,getFixedRowCount());
			drawBottomSpace(gc);
		}
		// whole area is not managed by the table model
		else gc.fillRectangle(rect);
	} // onPaint
	
    private void loadTraceData(long eventIndex, int numEventsToRead){
        // The loading flag and the disabled table stop onPaint from starting a second job. The
        // done listener resets both for any result, and redraws only for an OK result.
        getTraceEventModel().setIsLoadingData(true);
		setEnabled(false);
		// start a job to load the data around the given event index
    	Job traceDataLoaderJob = new TraceDataLoader(eventIndex, numEventsToRead);
		traceDataLoaderJob.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				final boolean isOK = event.getResult().isOK();
				{
					getTraceEventModel().setIsLoadingData(false);
					if (!TraceEventTable.this.isDisposed())
					{							
						// done() does not run on the UI thread, so widget calls go through
						// asyncExec.
						getDisplay().asyncExec(new Runnable() {
							public void run () {
								setEnabled(true);
								if (isOK)
									redraw();
							}
						});
					}
				}
			}
		});
		traceDataLoaderJob.setUser(true);
		traceDataLoaderJob.schedule();
	}
	
	/**
	 * This job loads trace event data around a given event index so that
	 * loading is done without interfering with the UI.
	 */

	class TraceDataLoader extends Job {
		private final long eventIndex;
		private final int numEventsToRead;
		private final long messageBlockSize;
		private final long totalNumMessages;
		private long totNumEvents;

		public TraceDataLoader(long eventIndex, int numEventsToRead){
			super("Getting Trace Data");
			this.messageBlockSize = getTraceEventModel().getRawBlockSize();
			this.totalNumMessages = getTraceEventModel().getTotalNumRawEntities();
			this.totNumEvents = 0;
			this.eventIndex = eventIndex;
			this.numEventsToRead = numEventsToRead;
		}

		protected IStatus run(IProgressMonitor monitor) {
			try{
				if (isDisposed())
					return Status.OK_STATUS;
				getDisplay().asyncExec(new Runnable() {
					public void run () {
						redraw();
					}
				});
				
				// Work total is twice the request, for up to numEventsToRead events backward and
				// the same forward. A request of 100 gives 200 units.
				monitor.beginTask("Accessing Trace Data", numEventsToRead*2);
				// Acquire event data from load point backward
				IStatus stat = getData(monitor, false);
				if (stat != null)
					return stat; // if it was cancelled return
				// Now acquire event data from load point forward
				stat = getData(monitor, true);
				if (stat != null)
					return stat; // if it was cancelled return
				
				//  check to see if entire workload was called, if not, mark it as
				//  done work so progress bar goes to 100%
				
				if ((int) totNumEvents < numEventsToRead*2){
					// Tops the bar up to 100%: 150 events loaded out of 200 adds 50.
					int workRemaining = (numEventsToRead*2) - (int)totNumEvents;
					monitor.worked(workRemaining);
				}	
				// sleep briefly before finishing the job
				Thread.sleep(500);
				monitor.done();
			} catch (Exception e){
				// Errors are only printed, and the job still returns OK, so the loading flag is
				// cleared.
				e.printStackTrace(System.err);
			}
			return Status.OK_STATUS;
		}
		
	    /**
	     * Returns null when a direction finishes normally. Any non-null status ends the whole job
	     * in run().
	     */
	    private IStatus getData(IProgressMonitor monitor, boolean readForward){
			// Acquire event data from load point either backward or forward depending on function flag	
			
			long currentEventIndex = eventIndex;
			long msgBlock = 0;
			long subtotalEvents = 0;
			if (getTraceEventModel() != null){
				msgBlock = getTraceEventModel().getRawBlkForIndex(eventIndex);			

				// reading backward starts with the block before the load point
				if(!readForward){
					// Block 0 gives -1 here, so the backward loop exits at once.
					msgBlock--;
					currentEventIndex = getTraceEventModel().getFirstEventForRawBlock(msgBlock);
				}
				
				// loop until we have collected the first number of events requested or we have run out of data
				// subtotalEvents is incremented once for each block of raw data requested.
				while(subtotalEvents <= numEventsToRead){
					// This test must be here since event data is obtained during each iteration.
					if ((msgBlock*messageBlockSize >= totalNumMessages)|| (msgBlock <= -1))
						break;
					
					monitor.subTask("Getting trace data for message block " + msgBlock + "..." );

		    		TraceEventData eventData = null;
					// check to see if trace event model is being reset
					if (getTraceEventModel() == null)
						return Status.OK_STATUS;
					try{
						eventData = getTraceEventModel().getEventData(currentEventIndex);
					} catch (Exception e){
						// A failed read ends both directions with OK status, so no error is shown.
						return Status.OK_STATUS;
					}

					if (isDisposed())
						return Status.OK_STATUS;
					
					getDisplay().asyncExec(new Runnable() {
						public void run () {
							redraw();
						}
					});
					
					// Blocks described as "Empty Message" add no events and report no work.
					if ((eventData != null)&&(!eventData.desc.equals("Empty Message"))){
						// The index range is inclusive: 200 to 249 gives 50 events.
						long numEventsLoaded = (eventData.lastEventIndex - eventData.firstEventIndex) + 1; 
						// do not report more work than was requested
						if (subtotalEvents + numEventsLoaded <= numEventsToRead)
							monitor.worked((int)numEventsLoaded);
						else
							monitor.worked(numEventsToRead - ((int)subtotalEvents));
						
						subtotalEvents = subtotalEvents + numEventsLoaded;
					}
    				
	    			if (monitor.isCanceled() || isDisposed())
						return Status.CANCEL_STATUS;
	    			
					// reset the block and event index to get next raw block of events and process them
	    			// first, get the next raw block number depending on direction
	    			if (readForward)
	    				msgBlock++;
	    			else
	    				msgBlock--;
	    			
					// check to see if trace event model is being reset
					if (getTraceEventModel() == null)
						return Status.OK_STATUS;
	    			currentEventIndex = getTraceEventModel().getFirstEventForRawBlock(msgBlock);
				}
		 
				// we may have exceeded our request above so adjust final count
				// if not, just take the subTotal
				if (subtotalEvents > numEventsToRead)
					totNumEvents = totNumEvents + numEventsToRead;
				else
					totNumEvents = totNumEvents + subtotalEvents;
			}
			else{
				return Status.OK_STATUS;
			}
			return null;

		}


	}
}
