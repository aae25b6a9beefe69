package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.core.debugger.cacheviewer.CWMessages;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.eclipse.debug.ui.contexts.IDebugContextService;

/**
 * The CacheTableViewer export job class.
 * 
 */
public class ExportActionRunnable
    extends CopyActionRunnable
{
    /**
     * getWriter opens this with append set to false, so an existing file of this name is
     * overwritten.
     */
    private String m_FileName;

    /**
     * Constructor
     * 
     * @param viewer The table viewer
     * @param fileName The exported file name
     * @param debugContextService The debug context service
     */
    public ExportActionRunnable( CacheTableViewer viewer,
                                 String fileName,
                                 IDebugContextService debugContextService )
    {
        // Uses the protected base constructor, so the viewer and the context service are assigned
        // here rather than by the base class.
        super( CWMessages.ExportActionRunnable_JobTitle );
        this.m_Viewer = viewer;
        this.m_FileName = fileName;
        this.m_debugContextService = debugContextService;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.core.debugger.cacheviewer.views.CopyActionRunnable#afterCancelTask()
     */
    @Override
    protected void afterCancelTask()
    {
        // Deleted the invalid exported file
        File file = new File( this.m_FileName );
        // Removes the partly written file on cancel; the base class calls this before it closes
        // the writer.
        file.delete();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.core.debugger.cacheviewer.views.CopyActionRunnable#afterOkTask(java.io.Writer)
     */
    @Override
    protected void afterOkTask( Writer output )
    {
        // Do nothing, because the data have been exported.
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.core.debugger.cacheviewer.views.CopyActionRunnable#getBeginTaskMessage()
     */
    @Override
    protected String getBeginTaskMessage()
    {
        return CWMessages.ExportActionRunnable_ProgressTitle;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.core.debugger.cacheviewer.views.CopyActionRunnable#getWriter()
     */
    @Override
    protected Writer getWriter() throws IOException
    {
        // Create the file writer
        return new FileWriter( this.m_FileName, false );
    }
}
