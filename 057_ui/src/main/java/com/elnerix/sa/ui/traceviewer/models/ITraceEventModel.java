package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.ISASourceBrowser;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFilterSet;
import org.mozilla.interfaces.IsaFilterSupport;
import org.mozilla.interfaces.IsaFindSupport;

/**
 * Event access for a trace viewer, by event index.
 */
public interface ITraceEventModel
{

    /**
     * In AbstractTraceEventModel the expression only takes effect at the next initialize, which
     * builds the filter set from it.
     */
    void setFilterExpression(DataExpression filterExpression);

	IsaFilterSupport getFilterSupport();

    IsaFilterSet getFilterSet();

    IsaFindSupport getFindSupport();

    /**
     * In AbstractTraceEventModel this runs model setup, find/filter support, event counting,
     * visitor and cache creation, in that order.
     */
    void initialize(ISASourceBrowser sourceBrowser, IProgressMonitor monitor, IsaDataProducer dataProducer);

    /**
     * An upper bound on event indices, not the exact number of events.
     */
    long getMaxNumEvents();

    boolean isEventIndexValid(long eventIndex);

    TraceEventData getEventData(long eventIndex);

    /**
     * Returns only what is already cached and never loads data; null means not cached or out of
     * range.
     */
    TraceEventData getEventDataFromCache(long eventIndex);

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

    /**
     * Releases the resources held by the model.
     */
    void dispose();

    /**
     * Useful method when you wish to power the trace model with
     * an arbitrary data accessor
     *
     * @param monitor
     * @param dataAccessorIn
     */
    void initialize(IProgressMonitor monitor, Object dataAccessorIn);

    /**
     * Gives the ability for other object to access the associated source browser,
     * if any such browser is present.
     *
     * @param m_sourceBrowser
     */
    void setSourceBrowser(ISASourceBrowser m_sourceBrowser);

    /**
     * May be null when no browser was given.
     */
    ISASourceBrowser getSourceBrowser();

    /**
     * Return the visitor used for this model.
     *
     * @return AbstractTraceEventVisitor class
     */
    AbstractTraceEventVisitor getVisitor();

    /**
     * Set the visitor used for this model.
     *
     * @param eventVisitor AbstractTraceEventVisitor class
     */
    void setVisitor(AbstractTraceEventVisitor eventVisitor);

    /**
     * Set the event request size that needs to be requested from the
     * backend when doing GetNextEvents or GetPreviousEvents.
     *
     * @param eventRequestSize
     */
    void setEventRequestSize(int eventRequestSize);
}
