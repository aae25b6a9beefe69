package com.elnerix.analysis.stubs.ConfigM;

/**
 * Each setter declares NotStopped as well as DataException, unlike the map file setters. The
 * getters declare none.
 */
public interface Probe_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /**
   * Set router image file
   */
  void setRouterImageFile (String imageFile) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Return Attribute Name RouterImageFile
   */
  String getRouterImageFile ();

  /**
   * Set LCA image file
   */
  void setLCAImageFile (String imageFile) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Return Attribute Name LCAImageFile
   */
  String getLCAImageFile ();

  /**
   * Set TIP data
   */
  void setTIPData (String data) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Return Attribute Name TIP Data
   */
  String getTIPData ();
} // interface Probe_ConfigDefOperations
