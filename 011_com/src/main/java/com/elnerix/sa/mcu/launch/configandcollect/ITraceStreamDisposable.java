package com.elnerix.sa.mcu.launch.configandcollect;

/**
 * Interface that defines a new type of dispose. 
 */

public interface ITraceStreamDisposable
{
  /**
   * Releases the stream when its analysis session terminates.
   */
  public abstract void dispose();

}
