/*
 * Receives tracepoint lifecycle callbacks and queues each reaction onto the UI thread through the
 * default SWT display. Each install raises a per-tracepoint install count, and each removal lowers
 * it. The analysis point manager is notified only when a tracepoint goes from uninstalled to
 * installed or back, so a tracepoint installed several times reports once each way. Attribute
 * changes copy the enabled flag onto the tracepoint. A shared instance is created lazily by
 * getInstance.
 */
package com.elnerix.analysis.analysispoints.ui;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepointListener;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;

public class TracepointUpdater implements ITracepointListener
{

    /**
     * Default constructor.
     */
    public TracepointUpdater()
    {
        super();
    }

    /**
     * Returns the singleton instance of the tracepoint updater.
     * 
     * @return the singleton instance
     */
    public static TracepointUpdater getInstance()
    {
        // The instance is created on the first call, and later calls return that same object.
        if (fInstance == null)
        {
            fInstance = new TracepointUpdater();
        }
        return fInstance;
    }

    /**
     * @see ITracepointListener#installingTracepoint(ITracepoint)
     */
    @Override
    public boolean installingTracepoint(ITracepoint tracepoint)
    {
        // Returning true accepts every tracepoint for installation without checks.
        return true;
    }

    /**
     * @see ITracepointListener#tracepointInstalled(ITracepoint)
     */
    @Override
    public void tracepointInstalled(ITracepoint tracepoint)
    {
        if (tracepoint instanceof ITracepoint)
        {
            final ITracepoint installed = tracepoint;
            asyncExec(new Runnable() {
                @Override
                public void run()
                {
                    try
                    {
                        // Only the step from 0 to 1 fires a change; for example, a second install
                        // returns 2 and nothing is fired.
                        if (installed.incrementInstallCount() == 1)
                        {
                            AnalysisPlugin.getInstance().getAnalysispointManager()
                                    .fireAnalysispointChanged(installed);
                        }
                    }
                    catch (CoreException e)
                    {
                        AnalysisPlugin.log(e.getStatus());
                    }
                }
            });

        }
    }

    /**
     * @see ITracepointListener#tracepointChanged(ITracepoint, Map) Only
     *      interested in changes to the "enabled" attribute
     */
    @Override
    public void tracepointChanged(final ITracepoint tracepoint, Map attributes)
    {
        asyncExec(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    // A missing enabled attribute yields null, which is treated as disabled.
                    Boolean enabled = (Boolean) attributes.get("com.elnerix.analysis.enabled"); //$NON-NLS-1$
                    tracepoint.setEnabled(enabled == null ? false : enabled.booleanValue());
                }
                catch (CoreException e)
                {
                    AnalysisPlugin.log(e.getStatus());
                }
            }
        });
    }

    @Override
    public void tracepointsRemoved(final ITracepoint[] tracepoints)
    {
        asyncExec(new Runnable() {
            @Override
            public void run()
            {
                for (int i = 0; i < tracepoints.length; i++)
                {
                    try
                    {
                        // Fires only when the count drops to zero, for example from 1 to 0; a
                        // tracepoint still installed elsewhere stays silent.
                        if (tracepoints[i].decrementInstallCount() == 0) 
                        {
                            AnalysisPlugin.getInstance().getAnalysispointManager()
                                    .fireAnalysispointChanged(tracepoints[i]);
                        }
                    }
                    catch (CoreException e)
                    {
                    }
                }
            }
        });
    }

    public void dispose()
    {
    }

    /**
     * The runnable is queued and runs later on the UI thread, not before this method returns; if
     * no display is available it never runs.
     */
    private void asyncExec(Runnable r)
    {
        Display display = Display.getDefault();
        if (display != null)
        {
            display.asyncExec(r);
        }
    }

    /**
     * Holds the shared instance that getInstance creates on first use.
     */
    private static TracepointUpdater fInstance;
}
