/*
 * A NatTable whose painting alternates between two kinds of pass. In the first, it paints with the
 * trace tree collecting which lines are requested, then starts a background job that populates
 * those lines. That job auto-resizes, on the UI thread, the rows not seen before, then re-enables
 * redraw. The paintTable flag, guarded by the table's monitor, tells the next paintControl that
 * lines are ready, so it paints normally without starting another job. A startLocation fraction
 * between 0 and 1 selects a starting row on the first paints.
 */
package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.TraceTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.sourceforge.nattable.NatTable;
import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.stack.ColumnGroupBodyLayerStack;
import net.sourceforge.nattable.resize.command.AutoResizeRowsCommand;
import net.sourceforge.nattable.resize.command.InitializeAutoResizeRowsCommand;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * The trace viewer nat table functionality.
 */
public class TraceNatTable extends NatTable {

    /**
     * Logging
     */
    private static Logger LOGGER = Logger.getLogger(TraceNatTable.class);

    /**
     * Trace tree associated with the table
     */
    private TraceTree traceTree;

    /**
     * Body layer of the table
     */
    private ColumnGroupBodyLayerStack bodyLayer;

    /**
     * Table has been initialized
     */
    private boolean initialized = false;

    /**
     * Starting location of the table browsing.
     */
    private double startLocation;

    /**
     * Table switch focus between acquiring lines and painting.
     */
    private boolean paintTable;

    /**
     * Background job painting control.
     */
    private Job paintJob;

    /**
     * Row positions already auto-resized, so each row is resized only once until setExpand clears
     * the set.
     */
    protected Set<Integer> m_rowPositions = new TreeSet<Integer>();

    /**
     * Construct the table.
     * 
     * @param parent
     * @param underlyingLayer
     * @param autoconfigure
     * @param traceTree
     *            model
     * @param bodyLayer
     * @param startLocation
     *            starting point of browsing
     */
    public TraceNatTable(Composite parent, ILayer underlyingLayer, boolean autoconfigure, TraceTree traceTree,
            ColumnGroupBodyLayerStack bodyLayer, double startLocation) {
        super(parent, underlyingLayer, autoconfigure);
        this.traceTree = traceTree;
        this.bodyLayer = bodyLayer;
        this.startLocation = startLocation;
        // Only fractions from 0.0 to 1.0 are allowed; 0.0 needs no starting selection, so the
        // table counts as initialized at once.
        if ((startLocation < 0.0) || (startLocation > 1.0)) {
            throw new IllegalArgumentException();
        }
        if (startLocation == 0.0) {
            initialized = true;
        }
    }

    /**
     * Paint control overriden. Handles the printing into a separate background thread.
     */
    @Override
    public void paintControl(PaintEvent event) {
        // for the first time paint the starting trace portion
        if (!initialized) {
            selectStartingLocation();
            // For fractions of 0.9 or more, initialized stays false, so the background job does
            // its two-pass start.
            if (startLocation < 0.9) {
                initialized = true;
            }
        }

        // A running populate job is asked to cancel and is waited for before a new pass begins;
        // the cancel flag is cleared again below.
        if (paintJob != null) {
            try {
                traceTree.setCancelRequests(true);
                paintJob.join();
            } catch (InterruptedException e) {
                LOGGER.error(UIMessages.RawNatTableDecode_Error, e);
            }
        }

        // diverse the switching focus
        synchronized (this) {
            // A set paintTable means paintControl0 has populated lines. This paint draws them with
            // request collection off, clears the flag and returns without starting a job.
            if (paintTable) {
                traceTree.setCollectRequestInfo(false);
                traceTree.setCancelRequests(false);
                super.paintControl(event);
                paintTable = false;
                return;
            }
            paintTable = false;
        }

        // Otherwise this paint runs with request collection on, so the trace tree records the
        // lines the table asks for.
        traceTree.setCollectRequestInfo(true);
        traceTree.setCancelRequests(false);

        synchronized (this) {
            super.paintControl(event);
            paintTable = false;
        }

        // populate the requested lines in background
        paintJob = new Job(UIMessages.RawPopulatingTrace) {
            @Override
            protected IStatus run(IProgressMonitor monitor) {
                monitor.beginTask(UIMessages.RawPopulatingTrace, 0);
                try {
                    // Initial two-pass start: populate, queue the starting row selection, then
                    // populate again, returning early if the first pass fails.
                    if (!initialized) {
                        initialized = true;
                        // First pass fills the initial lines. After the start row selection is
                        // queued on the UI thread, a second pass populates the lines.
                        IStatus status = paintControl0();
                        // The error bit of the severity is tested, so an error status ends the job
                        // without the second pass.
                        if ((status.getSeverity() & Status.ERROR) > 0) // failed
                        {
                            return status;
                        }

                        Display.getDefault().asyncExec(new Runnable() {
                            public void run() {
                                selectStartingLocation();
                            }
                        });
                    }
                    return paintControl0();
                } finally {
                    monitor.done();
                }
            }

            // Cancelling sets the trace tree's cancel flag and waits for the job.
            @Override
            protected void canceling() {
                try {
                    traceTree.setCancelRequests(true);
                    paintJob.join();
                } catch (InterruptedException e) {
                    LOGGER.error(UIMessages.RawNatTablePaint_Interrupted, e);
                }
            }
        };
        paintJob.schedule();
    }

    /**
     * Select the initial starting location
     */
    private void selectStartingLocation() {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                // The fraction is scaled to the last row, e.g. 0.5 with 101 lines gives row 50;
                // row 0 is never selected explicitly.
                int rowPosition = (int) (startLocation * (traceTree.getTotalLineCount() - 1));
                if (rowPosition > 0) {

                    bodyLayer.getSelectionLayer().selectRow(0, rowPosition, false, false);
                }
            }
        });
    }

    /**
     * Internal paint routine that runs in background
     * 
     * @return status
     */
    private IStatus paintControl0() {

        // Populates requested lines under the monitor and returns CANCEL_STATUS if the tree was
        // cancelled. It keeps only rows not yet in m_rowPositions and sets paintTable so that the
        // next paint draws.
        int[] rowPositions;
        synchronized (this) {
            paintTable = false;
            Set<Integer> lines = traceTree.populateRequestedLines();
            if (traceTree.isCancelled()) { // cancelled?
                // returns cancel
                return Status.CANCEL_STATUS;
            }

            List<Integer> newRows = new ArrayList<Integer>();
            for (Integer line : lines) {
                if (!m_rowPositions.contains(line)) {
                    newRows.add(line);
                    m_rowPositions.add(line);
                }
            }
            rowPositions = new int[newRows.size()];
            int n = newRows.size();
            for (int i = 0; i < n; i++) {
                rowPositions[i] = newRows.get(i);
            }

            paintTable = true;
        }

        // Both here and inside the UI job, a disposed table ends the work with an OK status.
        if (this.isDisposed()) {
            return Status.OK_STATUS;
        }

        // schedule for further processing on ui thread
        UIJob uijob = new UIJob(UIMessages.TraceNatTable_UpdateTraceDisplayJobName) {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                if (TraceNatTable.this.isDisposed()) {
                    return Status.OK_STATUS;
                }
                if (rowPositions.length > 0) {
                    // Update all new nodes
                    GC gc = new GC(TraceNatTable.this);
                    try {
                        InitializeAutoResizeRowsCommand initCommand = new InitializeAutoResizeRowsCommand(
                                TraceNatTable.this, 0, TraceNatTable.this.getConfigRegistry(), gc);
                        initCommand.setSelectedRowPositions(rowPositions);
                        ILayerCommand command = new AutoResizeRowsCommand(initCommand);
                        TraceNatTable.this.doCommand(command);
                    } finally {
                        gc.dispose();
                    }
                }
                TraceNatTable.this.setRedraw(true);
                TraceNatTable.this.updateResize();
                return Status.OK_STATUS;
            }
        };
        uijob.schedule();

        return Status.OK_STATUS;
    }

    /**
     * The argument is ignored; clearing the set makes every row eligible for auto-resizing again.
     */
    public void setExpand(int expand) {
        m_rowPositions.clear();
    }
}
