/*
 * Records in a flag when a watched job ends, so a waiting thread can poll isJobDone.
 */
package com.elnerix.flashprogrammer;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/**
 * Used to wait until a job has finished executing.
 */
public class ActionJobListener extends JobChangeAdapter
{
    private Boolean fJobDone = false;
    
    /**
     * Runs when the job finishes with any result, including cancel or error; nothing here resets
     * the flag.
     */
    public void done(IJobChangeEvent event) {
        synchronized (fJobDone) {
            fJobDone = true;
        }
    }
    
    public boolean isJobDone() {
        synchronized (fJobDone) {
            return fJobDone;
        }
    }
}
