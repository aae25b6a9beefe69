/*
 * Runs a search over the cache table's data model as a background job and reports the outcome on
 * the UI thread. The address search asks the model for the first matching row. The text search
 * asks for a row and column pair, either as a new search from the first cell or as a continuation
 * of the model's previous search. A hit is highlighted in the viewer through a synchronous UI
 * call. A miss triggers a single beep and an asynchronous error dialog naming the term, and model
 * failures are logged and returned as an ERROR status.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.CacheViewerPlugin;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Search action job class
 * 
 */
public class SearchActionRunnable extends Job
{

    /**
     * Chooses in run between the address search and the text search over all columns.
     */
    private boolean             m_IsAddressSearch;

    /**
     * Consulted only for the text search: true continues the model's previous search instead of
     * starting at row 0, column 0.
     */
    private boolean             m_IsSearchAgain;

    /**
     * Search term, never null, stored in upper case.
     */
    private String              m_Term;

    private CacheTableViewer    m_TableViewer;

    /**
     * Guards execSearchBeep so that one instance beeps at most once, even if it reports not-found
     * again.
     */
    private boolean             m_HasBeeped = false;

    /**
     * Constructor
     * 
     * @param viewer
     * @param term
     * @param isAddressSearch
     * @param isSearchAgain
     */
    public SearchActionRunnable( CacheTableViewer viewer,
                                 String term,
                                 boolean isAddressSearch,
                                 boolean isSearchAgain )
    {
        super( CWMessages.SearchActionRunnable_Job );
        m_TableViewer = viewer;
        // A null term becomes empty so that the model and MessageFormat always get a string;
        // otherwise a term such as ff00 is kept as FF00.
        if( term == null )
        {
            m_Term = ""; //$NON-NLS-1$
        }
        else
        {
            m_Term = term.toUpperCase();
        }
        m_IsSearchAgain = isSearchAgain;
        m_IsAddressSearch = isAddressSearch;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.
     * IProgressMonitor)
     */
    public IStatus run( IProgressMonitor monitor )
    {
        try
        {
            CacheDataModel model = m_TableViewer.getDataModel();
            // Show progress. The operation may take long time
            int[] foundElementIndexes = null;
            // Both branches start the monitor with the model's row count as the total work and
            // hand the monitor to the model's search call.
            if( m_IsAddressSearch == true )
            {
                monitor.beginTask( CWMessages.SearchActionRunnable_Progress,
                                   model.size() );

                // Address search in address column only
                int lineNo = model.searchOnceInAddress( m_Term,
                                                        true,
                                                        monitor );
                // -1 means no matching row; otherwise the cell at column index 2 of that row is
                // highlighted.
                if( lineNo != -1 )
                {
                    // Highlight the found cell
                    execHighlight( lineNo, 2 );
                    monitor.done();
                    return Status.OK_STATUS;
                }
            }
            else
            {
                // The repeat search passes no term, so it relies on state the model kept from the
                // earlier search; in that case m_Term is used only in the not-found message.
                monitor.beginTask( CWMessages.SearchActionRunnable_Progress,
                                   model.size() );

                // Text search in all columns
                if( m_IsSearchAgain == true )
                {
                    // Continue previous search
                    foundElementIndexes = model.searchAgain( monitor );
                }
                else
                {
                    // New search
                    foundElementIndexes = model.searchOnceInAllElements( m_Term,
                                                                         0,
                                                                         0,
                                                                         monitor );
                }
                // A non-null result is read as row then column, e.g. {12, 3} highlights row 12,
                // column 3.
                if( foundElementIndexes != null )
                {
                    // Highlight the found cell
                    execHighlight( foundElementIndexes[ 0 ],
                                   foundElementIndexes[ 1 ] );
                    monitor.done();
                    return Status.OK_STATUS;
                }
            }
            // Reached when either branch found nothing; the monitor is finished before the beep
            // and the dialog are queued.
            monitor.done();
            // Beep, nothing was found
            execSearchBeep();
            // The given address or string is not found
            String errMsg;
            // The message pattern depends on the kind of search, and the upper-cased term is
            // formatted into it.
            if( m_IsAddressSearch == true )
            {
                errMsg = MessageFormat.format( CWMessages.SearchActionRunnable_MsgAddresNotFound,
                                               m_Term );
            }
            else
            {
                errMsg = MessageFormat.format( CWMessages.SearchActionRunnable_MsgStringNotFound,
                                               m_Term );
            }
            // Not-found is reported through the dialog rather than the job status, so the job
            // still returns OK.
            execOpenError( errMsg );
            return Status.OK_STATUS;
        }
        catch( CacheException ex )
        {
            // Log the exception
            CWExceptionLogger.log( ex );
            monitor.done();
            // The message comes from the model's helper for the exception, and the exception
            // itself is attached to the status.
            return new Status( IStatus.ERROR,
                               CacheViewerPlugin.getPluginId(),
                               CacheDataModel.getCacheMessage( ex ),
                               ex );
        }
    }

    /**
     * Open message dialog to tell user the result of the search
     * 
     * @param message the error message to show
     */
    private void execOpenError( final String message )
    {
        // asyncExec lets the job finish without waiting for the user to close the error dialog.
        Display.getDefault().asyncExec( new Runnable()
        {
            public void run()
            {
                // The viewer may be closed before the queued runnable runs; then no dialog is
                // shown.
                if( m_TableViewer.isDisposed() == true )
                {
                    return;
                }
                MessageDialog.openError( m_TableViewer.getShell(),
                                         CWMessages.SearchActionRunnable_ErrDlgTitle,
                                         message );
            }
        } );
    }

    /**
     * Highlight the cell of table viewer
     * 
     * @param lineIndex point to the row
     * @param elementIndex point to the column
     */
    private void execHighlight( final int lineIndex, final int elementIndex )
    {
        // syncExec makes the job wait until the cell is highlighted, so the highlight is done
        // before monitor.done and the OK status are returned.
        Display.getDefault().syncExec( new Runnable()
        {
            public void run()
            {
                // If the viewer has been disposed, do noting.
                if( m_TableViewer.isDisposed() == true )
                {
                    return;
                }
                m_TableViewer.highlightCacheLine( lineIndex, elementIndex );
            }
        } );
    }

    /**
     * Give the beep sound
     * 
     */
    private void execSearchBeep()
    {
        // A second call on the same instance returns here without queuing another beep.
        if( m_HasBeeped == true )
        {
            return;
        }
        m_HasBeeped = true;
        Display.getDefault().asyncExec( new Runnable()
        {
            public void run()
            {
                // The display is looked up again on the UI thread, and the null check skips the
                // beep if none is returned.
                Display display = Display.getDefault();
                if( display == null )
                {
                    return;
                }
                display.beep();
            }
        } );
    }
}
