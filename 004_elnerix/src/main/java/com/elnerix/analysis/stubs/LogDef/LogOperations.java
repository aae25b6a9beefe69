/*
 * Declares the operations of the IDL interface Log on top of RegisterDefOperations. They cover the
 * destination list and file, logging at four levels that each return a UMesgLevelRec, paging
 * through stored messages, a level filter, a file kind and a message count limit.
 */
package com.elnerix.analysis.stubs.LogDef;


/**
 * Operations of the IDL interface Log.
 */
public interface LogOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  void setDestinationList (com.elnerix.analysis.stubs.LogDef.DestType[] destinations);
  com.elnerix.analysis.stubs.LogDef.DestType[] getDestinationList ();
  /**
   * This method, saveToFilename and saveMessageList are the only operations here that declare
   * IOErrorException.
   */
  void setDestinationFilename (String path) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
  String getDestinationFilename ();
  int getDestinationFileSize ();
  com.elnerix.analysis.stubs.LogDef.UMesgLevelRec error (String format, byte[][] argList);
  com.elnerix.analysis.stubs.LogDef.UMesgLevelRec info (String format, byte[][] argList);
  com.elnerix.analysis.stubs.LogDef.UMesgLevelRec warn (String format, byte[][] argList);
  com.elnerix.analysis.stubs.LogDef.UMesgLevelRec debug (String format, byte[][] argList);
  int numMessageInLog ();
  /**
   * Takes a start offset and a maximum count, the same pair that saveMessageList takes after its
   * path.
   */
  com.elnerix.analysis.stubs.LogDef.UMesgLevelRec[] getMessageList (int firstMesgOffset, int maxNumMesg);
  void deleteContents ();
  void setFileKind (com.elnerix.analysis.stubs.LogDef.FileKind kind);
  com.elnerix.analysis.stubs.LogDef.FileKind getFileKind ();
  void saveToFilename (String path) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
  void setLevelFilterList (short[] excludeList);
  short[] getLevelFilterList ();
  void setNumMessageLimit (int num);
  int getNumMessageLimit ();
  void saveMessageList (String messageFilePath, int firstMesgOffset, int maxNumMesg) throws com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
} // interface LogOperations
