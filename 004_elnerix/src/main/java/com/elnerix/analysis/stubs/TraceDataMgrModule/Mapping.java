/*
 * Mutable CORBA struct pairing a descriptive string with a short handle. The no-argument
 * constructor leaves mapDesc null and mapHandle zero.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.portable.IDLEntity;

public final class Mapping implements IDLEntity
{

  // Trace source information
  public String mapDesc = null;
  public short mapHandle = (short)0;

  public Mapping ()
  {
  } // ctor

  public Mapping (String _mapDesc, short _mapHandle)
  {
    mapDesc = _mapDesc;
    mapHandle = _mapHandle;
  } // ctor

} // class Mapping
