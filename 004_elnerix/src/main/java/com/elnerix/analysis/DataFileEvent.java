/*
 * Event object carrying a single data file definition to its listeners.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataFileM.DataFileDef;

public class DataFileEvent
{
   private DataFileDef datafile;

   public DataFileEvent(DataFileDef df)
   {
      datafile = df;
   }

   public DataFileDef getDataFile()
   {
      return datafile;
   }
}
