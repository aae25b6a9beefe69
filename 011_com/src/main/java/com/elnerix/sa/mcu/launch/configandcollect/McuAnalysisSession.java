package com.elnerix.sa.mcu.launch.configandcollect;

import com.elnerix.sa.model.IAnalysisSession;

import org.eclipse.core.runtime.CoreException;

/**
 * Representation of an analysis session.
 */
public class McuAnalysisSession implements IAnalysisSession
{
  /** The active trace stream used to retrieve data */
  private ITraceStreamDisposable mTraceStream;
  
  /**
   * Constructor taking the trace stream that is disposed on termination.
   * 
   * @param traceStream
   */
  McuAnalysisSession (ITraceStreamDisposable traceStream)
  {
    super();
    mTraceStream = traceStream;
  }

  /**
   * Disposes the stream given to the constructor. If that stream was null, this throws
   * NullPointerException.
   */
  public void terminate() throws CoreException {
    //Dispose the trace stream
    mTraceStream.dispose();
  }

}
