package com.elnerix.sa.trace.configandcollect;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. Besides the shared instance and the logging and dialog helpers, it tracks
 * jobs that must finish before the bundle stops.
 */
public class Activator extends Plugin {

    public static final String PLUGIN_ID = "com.elnerix.sa.trace.configandcollect"; //$NON-NLS-1$

    /* Associated instances */
    private static Activator plugin;

    /**
     * Set in start. While it is null, logErrorStatus falls back to CWExceptionLogger.
     */
    private static ILog log;

    //Jobs that are cancelled and waited for when the plug-in stops
    private List<Job> xpcomJobs = Collections
            .synchronizedList(new ArrayList<Job>());

    @Override
    public void start(BundleContext context) throws Exception {
        //Obtain the log from this plugin
        log = getLog();
        super.start(context);
        plugin = this;

        TraceStreamManager.init();

    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;

        // The list is copied under its lock and the copy is cancelled outside it. A job finishing
        // during cancel calls removeJob, which takes the same lock and edits the list.
        List<Job> copy;
        synchronized (xpcomJobs) {
            copy = new ArrayList<Job>(xpcomJobs);
        }
        for (Job job : copy) {
            job.cancel();
        }

        //Wait until all cancelled jobs have finished
        synchronized (xpcomJobs) {
            // wait() releases the lock so removeJob can remove a job and call notifyAll, and the
            // loop rechecks after each wakeup. If a job never reaches done, stop blocks
            // indefinitely.
            while (!xpcomJobs.isEmpty()) {
                xpcomJobs.wait();
            }
        }

        super.stop(context);
    }

    /**
     * Get the shared plug-in instance
     * 
     * @return the shared plug-in instance
     */
    public static Activator getDefault() {
        return plugin;
    }

    /**
     * The done listener removes the job again, which is what lets the wait loop in stop end. A job
     * added while stop is waiting is waited for but not cancelled.
     */
    public void addJob(Job job) {
        xpcomJobs.add(job);
        job.addJobChangeListener(new JobChangeAdapter() {
            public void done(IJobChangeEvent event) {
                removeJob(event.getJob());
            }
        });
    }

    public void removeJob(Job job) {
        synchronized (xpcomJobs) {
            xpcomJobs.remove(job);
            xpcomJobs.notifyAll();
        }
    }

    /**
     * This method allows to log entries. If parameter 's' is not null, it represents the status causing the error
     * @param msg message description to use
     * @param e exception to log
     * @param s status containing the error
     */
    public static void logErrorStatus(String msg, Throwable e, IStatus s) {
        // Before start has set the log, entries go to CWExceptionLogger as warnings, with the
        // exception and the status logged separately.
        if (log != null) {
            IStatus status;
            // A given status becomes the only child of a MultiStatus that carries msg and e. The
            // code argument is IStatus.OK in both branches.
            if (s != null)
                status = new MultiStatus(PLUGIN_ID, IStatus.OK,
                        new IStatus[] { s }, msg, e);
            else
                status = new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, msg,
                        e);
            log.log(status);
        } else {
            CWExceptionLogger.logWarning(msg);
            if (e != null)
                CWExceptionLogger.log(e);
            if (s != null)
                CWExceptionLogger.logWarning(s.toString());
        }
    }

    /**
     * This method allows to log the exception using Eclipse Log facility.
     * @param msg message description to use
     * @param e to be logged
     */
    public static void logErrorException(String msg, Throwable e) {
        logErrorStatus(msg, e, null);
    }

    /**
     * This method allows to log entries.
     * @param msg to be inserted
     */
    public static void logError(String msg) {
        logErrorException(msg, null);
    }

    /**
     * This method allows to create an error dialog in an asynchronous manner
     * @param message to be displayed
     * @param status to be displayed
     */
    public static void showErrorDialog(final String message,
            final IStatus status) {
        showErrorDialog(message, status, false);
    }

    /**
     * This method allows to create an error dialog
     * @param message to be displayed
     * @param status to be displayed
     * @param synchronous if this param is true, it will show the dialog in a synchronous manner,
     *        otherwise it will be executed in an asynchronous manner
     */
    public static void showErrorDialog(final String message,
            final IStatus status, boolean synchronous) {

        // In automated test mode no dialog opens. The message and status are logged instead, and
        // nothing is run on the display thread.
        if (ErrorDialog.AUTOMATED_MODE) {
            logErrorStatus("Modal dialog not shown due to automated test mode.  Message: " + message, null, status); //$NON-NLS-1$
            return;
        }

        Runnable runnable = new Runnable() {
            public void run() {

                IStatus showStatus;
                // status must not be null. A status with exactly one child shows that child
                // directly, in place of the wrapper.
                if (status.getChildren().length == 1)
                    showStatus = status.getChildren()[0];
                else
                    showStatus = status;

                // This runs on the display thread through syncExec or asyncExec, so
                // Display.getCurrent() is non-null here.
                ErrorDialog.openError(Display.getCurrent().getActiveShell(),
                        null, message, showStatus);
            }
        };

        if (synchronous) {
            Display.getDefault().syncExec(runnable);
        } else {
            Display.getDefault().asyncExec(runnable);
        }
    }

}
