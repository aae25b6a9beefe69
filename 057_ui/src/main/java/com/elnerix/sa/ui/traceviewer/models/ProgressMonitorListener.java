package com.elnerix.sa.ui.traceviewer.models;

import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IXPCOMThreadsafe;

/**
 * Every progress callback is a no-op, so progress, cancel and completion reports are ignored.
 */
public class ProgressMonitorListener implements IsaProgressListener, IXPCOMThreadsafe
{
    /**
     * Returns this object for the supported interface ids, otherwise null.
     */
    public nsISupports queryInterface(String iid)
    {
        // Returns this object for exactly these two ids.
        if (iid.equals("{3945f056-843c-4715-a58e-1272f172d87f}") ||
           (iid.equals("{00000000-0000-0000-c000-000000000046}")))
        {
            return this;
        }

        // Any other id gets null.
        return null;
    }

    /**
     * Reports that a certain stage in a long running operation has just started.
     *
     * @param taskDescription readable description of the task which has been started
     */
    public void onTaskChange(String taskDescription)
    {
    }

    /**
     * Reports current progress of a long running operation.
     *
     * @param percentage a value indicating how much of the operation is completed
     */
    public void onPercentChange(float percentage)
    {
    }

    /**
     * Reports that the long running operation has been canceled.
     */
    public void onCanceled()
    {
    }

    /**
     * Reports that the long running operation has been completed.
     */
    public void onDone()
    {
    }
}
