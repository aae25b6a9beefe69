/*
 * Declares the contract for a trace stream bound to a debug launch and a configuration profile. It
 * receives processor resume, stop and terminate notifications, runs configure, collect, upload and
 * save steps, reports progress through State and boolean checks, and notifies registered
 * listeners.
 */
package com.elnerix.sa.trace.configandcollect.model;

import com.elnerix.configuration.model.IProfile;

import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScsHolder;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunch;

public interface ITraceStream {
    void isResuming(final ProcessorInfoScsHolder bean, final ProcessScs process);
    void isStopping(final ProcessorInfoScsHolder bean);
    void isTerminating(final ProcessorInfoScsHolder bean);
    boolean causedStopEvent(final ProcessorInfoScsHolder bean);
    void processStopEvent(final ProcessorInfoScsHolder bean);
    void setAboutToTerminate(final boolean isTerminating);
    State getState();
    boolean isInUploadMode();
    void enableUploadMode(final boolean enable);
    boolean isConfigured();
    boolean isCollected();
    boolean isSaved();
    void addListener(ITraceStreamListener listener);
    void removeListener(ITraceStreamListener listener);
    /**
     * Declares a checked Exception, so every caller must catch or propagate a failure to apply the
     * profile.
     */
    void setProfile(IProfile profile) throws Exception;
    IProfile getProfile();
    void configure();
    /**
     * Only this step returns an IStatus for its outcome.
     */
    IStatus startCollecting();
    void stopCollecting();
    void saveData();
    IFile getDataProducerArchiveFile();
    ILaunch getLaunch();
    void terminate();

    /**
     * Phases the stream reports through getState.
     */
    public enum State {
        UNINITIALIZED, IDLE, CONFIGURING, COLLECTING, UPLOADING, SAVING_DATA_FILE, TERMINATED
    }
}
