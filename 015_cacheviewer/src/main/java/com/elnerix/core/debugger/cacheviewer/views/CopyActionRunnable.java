/*
 * Background job that writes the cache table as comma-separated, double-quoted text: one row of
 * header labels, then one row per cache line, with progress and cancellation checked for each
 * line. By default the text is collected in memory and placed on the system clipboard from the UI
 * thread. Subclasses replace the writer, the progress message and the success and cancel hooks, as
 * the export job does to write a file. While the job runs it listens for debug context changes and
 * cancels itself when a new context is activated. A static lock lets only one such job write at a
 * time.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.ICacheViewerConst;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.IElement;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;

/**
 * The job that copy the cache data to clipboard.
 * 
 */
public class CopyActionRunnable
    extends Job
    implements IDebugContextListener
{
    /**
     * Viewer that supplies the header labels, the data model and the display; set by the public
     * constructor, or by a subclass when the protected constructor is used.
     */
    protected CacheTableViewer m_Viewer;
    /**
     * Service the job listens on while running, so that activating another debug context cancels
     * the copy; run dereferences it without a null check, so it must be assigned before the job
     * runs.
     */
    protected IDebugContextService m_debugContextService = null;
    /**
     * Static, so one lock is shared by every instance and subclass: a second copy or export job
     * blocks in run until the first has finished writing.
     */
    private static Object copyLock = new Object();

    public CopyActionRunnable( CacheTableViewer viewer, IDebugContextService debugContextService )
    {
        super( CWMessages.CopyActionRunnable_CopyJob );
        this.m_Viewer = viewer;
        m_debugContextService = debugContextService;
    }

    /**
     * Constructor
     * 
     * @param name
     */
    protected CopyActionRunnable( String name )
    {
        // Leaves the viewer and the context service unset; subclasses such as the export job
        // assign both fields themselves.
        super( name );
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IStatus run( IProgressMonitor monitor )
    {
        Throwable err = null;

        try
        {
            synchronized( copyLock )
            {
                // Registered only after the lock is held, so a job still waiting for the lock is
                // not canceled by context changes; the finally block removes the listener on every
                // exit path.
                m_debugContextService.addPostDebugContextListener( this );

                // Show progress. This operation may take long time
                monitor.beginTask( getBeginTaskMessage(), m_Viewer.getLength() );

                // Comes from the overridable getWriter: an in-memory string here, while a subclass
                // may return a file writer.
                Writer output = getWriter();

                // Export the header
                Iterator<String> labels = m_Viewer.getHeaderLabels().iterator();
                while( labels.hasNext() )
                {
                    String label = labels.next();
                    output.write( '\"' ); //$NON-NLS-1$
                    // Each field is quoted and every embedded double quote is doubled, e.g. the
                    // label a"b is written as "a""b".
                    output.write( label.replaceAll( "\"", "\"\"" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                    output.write( '\"' ); //$NON-NLS-1$
                    // Checked after next(), so commas go only between labels: three labels give
                    // "A","B","C" with no trailing comma.
                    if( labels.hasNext() == true )
                    {
                        output.write( ',' ); //$NON-NLS-1$
                    }
                }
                output.write( "\n" ); //$NON-NLS-1$

                // Export the data
                CacheDataModel model = m_Viewer.getDataModel();
                for( int lineIx = 0; lineIx < model.size(); lineIx++ )
                {
                    // Cancellation is polled once per line, so a cancel from debugContextChanged
                    // takes effect before the next row; the cancel hook runs before the writer is
                    // closed and the job returns CANCEL_STATUS.
                    if( monitor.isCanceled() == true )
                    {
                        afterCancelTask();
                        monitor.done();
                        output.close();
                        return Status.CANCEL_STATUS;
                    }

                    CacheLine line = model.getCacheLine( lineIx );
                    IElement[] elements = line.getElements();
                    for( int colIx = 0; colIx < elements.length; ++colIx )
                    {
                        IElement element = elements[ colIx ];
                        output.write( '\"' ); //$NON-NLS-1$
                        // Cell values get the same quote doubling as the header labels.
                        output.write( element.getValue().replaceAll( "\"", "\"\"" ) ); //$NON-NLS-1$ //$NON-NLS-2$
                        output.write( '\"' ); //$NON-NLS-1$
                        // A comma is written only when another cell follows in the same line.
                        if( ( colIx + 1 ) < elements.length )
                        {
                            output.write( ',' ); //$NON-NLS-1$
                        }
                    }
                    output.write( "\n" ); //$NON-NLS-1$
                    // Advances progress by one unit for each exported line.
                    monitor.worked( 1 );
                }

                // Reached only when every line was written; the hook receives the writer while it
                // is still open, before close.
                afterOkTask( output );

                output.close();
            }
        }
        catch( CacheException ex )
        {
            err = ex;
        }
        catch( IOException ex )
        {
            err = ex;
        }
        finally
        {
            // Runs on normal return, on the cancel return and after a caught exception alike, so
            // the listener never outlives the run.
            m_debugContextService.removePostDebugContextListener( this );
        }

        // Both caught exception types end here: the error is logged and reported as an ERROR
        // status with code 1001 instead of escaping the job.
        if( err != null )
        {
            CWExceptionLogger.log( err );
            return new Status( IStatus.ERROR,
                               ICacheViewerConst.CACHE_VIEWER_PLUGIN_ID,
                               1001,
                               CWMessages.CopyActionRunnable_ErrCopy,
                               err );
        }

        return Status.OK_STATUS;
    }

    /**
     * The method is called by the job when it is canceled in the middle.
     */
    protected void afterCancelTask()
    {
    }

    /**
     * The method is called by the job when it is finished successfully.
     * 
     * @param output The copied data writer
     */
    protected void afterOkTask( final Writer output )
    {
        // Put the exported data in the clipboard
        final TextTransfer textTransfer = TextTransfer.getInstance();
        // syncExec blocks the job thread until the clipboard has been set on the UI thread, where
        // SWT requires clipboard access to happen.
        m_Viewer.getDisplay().syncExec( new Runnable()
        {
            public void run()
            {
                try
                {
                    // The viewer may have been closed while the job ran; then nothing is copied.
                    if( m_Viewer.isDisposed() == true )
                    {
                        return;
                    }
                    // Make a clipboard object
                    Clipboard clipboard = new Clipboard( m_Viewer.getDisplay() );
                    // Put the data in it.
                    clipboard.setContents( new String[]{ output.toString() },
                                           new Transfer[]{ textTransfer } );
                    // Clean up the clipboard
                    clipboard.dispose();
                }
                catch( Throwable err )
                {
                    // Any failure while using the clipboard is only logged; the job still returns
                    // OK.
                    CWExceptionLogger.log( err );
                }
            }
        } );
    }

    /**
     * Get data exporting writer
     * 
     * @return a writer
     * @throws IOException
     */
    protected Writer getWriter() throws IOException
    {
        // The default target is an in-memory buffer whose toString gives the text put on the
        // clipboard.
        return new StringWriter();
    }

    /**
     * The begin task message.
     * 
     * @return message
     */
    protected String getBeginTaskMessage()
    {
        return CWMessages.CopyActionRunnable_ProgressTitle;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.debug.ui.contexts.IDebugContextListener#debugContextChanged(org.eclipse.debug.ui.contexts.DebugContextEvent)
     */
    public void debugContextChanged( DebugContextEvent event )
    {
        // This job will be canceled, if a new debug context is activated
        if( ( event.getFlags() & DebugContextEvent.ACTIVATED ) > 0 )
        {
            // Only events carrying the ACTIVATED bit cancel; cancel() marks the monitor, so the
            // per-line check in run stops the copy.
            cancel();
        }
    }
}
