/*
 * Client-side CORBA stub that forwards every ViewData_ConfigDef operation to a remote object and
 * turns the reply back into Java values or exceptions. Each method follows the same path: open a
 * two-way request by operation name, marshal the arguments, call _invoke, then unmarshal the
 * result. Server errors arrive as ApplicationException, whose repository id picks the typed
 * exception to rethrow. A RemarshalException makes the method call itself again, and the finally
 * block hands the reply stream back to the ORB. Java serialization stores only a stringified
 * object reference and rebuilds the delegate from it on reading.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.SACBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.RES;
import com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The only state is the delegate inherited from ObjectImpl, which _request and _invoke go through,
 * so a stub needs one before any call. Within this class only readObject sets it.
 */
public class _ViewData_ConfigDefStub extends ObjectImpl implements ViewData_ConfigDef
{

  // methods
  // ViewData_ConfigDef.setFCN implementation
  public
    void setFCN(EVTEXPR expr)
    throws DataException, NotStopped
  {
    // Starts as null so that the finally block can pass it to _releaseReply even when the request
    // failed before any reply stream existed.
    InputStream $in = null;
    try {
      // Passing true asks for a response, so _invoke blocks until the server replies or raises an
      // exception.
      OutputStream $out = _request("setFCN",true);
      // Arguments must be written in the order and encoding the server's skeleton reads them. Here
      // the single EVTEXPR goes through its helper.
      EVTEXPRHelper.write($out,expr);
      // A user exception raised by the server comes back from _invoke as ApplicationException. A
      // request the ORB wants resent comes back as RemarshalException.
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      // The exception body is read from this stream, and storing it in $in lets the finally block
      // release it once the exception has been built.
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Ids are compared as exact strings, version suffix included. An id matching neither
      // declared exception becomes MARSHAL, an unchecked system exception, so callers see it
      // without declaring it.
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      // The retry builds a brand-new request with the same argument, and the outer call completes
      // only when that retry completes or throws.
      setFCN(expr);
    }
    finally{
      // Runs on success, on a thrown exception and after a retry, so each reply stream is returned
      // to the ORB exactly once per attempt.
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getFCN implementation
  public
    EVTEXPR getFCN()
    throws DataException, NotStopped
  {
    // Same request pattern as setFCN, with no arguments and a reply that carries the value.
    InputStream $in = null;
    try {
      OutputStream $out = _request("getFCN",true);
      $in = _invoke($out);
      // The result is unmarshalled before the method returns, because the finally block releases
      // the stream right after.
      EVTEXPR $result = EVTEXPRHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      // The retried call's value becomes this call's value, so a caller cannot tell that a resend
      // happened.
      return getFCN();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setResourceA implementation
  public
    void setResourceA(RES _resourceA)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setResourceA",true);
      // Uses the same RESHelper encoding that getResourceA reads, so a value set here reads back
      // in the same form.
      RESHelper.write($out,_resourceA);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setResourceA(_resourceA);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getResourceA implementation
  public
    RES getResourceA()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      // Apart from the operation name, identical to getResourceA's twin getResourceB, and both
      // decode the reply with RESHelper.
      OutputStream $out = _request("getResourceA",true);
      $in = _invoke($out);
      RES $result = RESHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getResourceA();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setResourceB implementation
  public
    void setResourceB(RES _resourceB)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setResourceB",true);
      // Resource B travels exactly like resource A, with only the operation name telling the
      // server which one to set.
      RESHelper.write($out,_resourceB);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setResourceB(_resourceB);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getResourceB implementation
  public
    RES getResourceB()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getResourceB",true);
      $in = _invoke($out);
      RES $result = RESHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getResourceB();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setEXCADDRS implementation
  public
    void setEXCADDRS(byte _excaddrs)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setEXCADDRS",true);
      // The byte is written through SACBitsHelper, the helper that getEXCADDRS reads with, rather
      // than as a raw octet call.
      SACBitsHelper.write($out,_excaddrs);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setEXCADDRS(_excaddrs);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getEXCADDRS implementation
  public
    byte getEXCADDRS()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getEXCADDRS",true);
      // The server reply holds a single value encoded by SACBitsHelper, which becomes the returned
      // byte.
      $in = _invoke($out);
      byte $result = SACBitsHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getEXCADDRS();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setINCADDRS implementation
  public
    void setINCADDRS(byte _inaddrs)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setINCADDRS",true);
      // The included-addresses operation uses the same SACBitsHelper encoding as the excluded one.
      // Only the operation name differs.
      SACBitsHelper.write($out,_inaddrs);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setINCADDRS(_inaddrs);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getINCADDRS implementation
  public
    byte getINCADDRS()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getINCADDRS",true);
      // Mirrors getEXCADDRS, with the reply decoded by SACBitsHelper.
      $in = _invoke($out);
      byte $result = SACBitsHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getINCADDRS();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setEXC implementation
  public
    void setEXC(boolean _vdexc)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setEXC",true);
      // A plain IDL boolean needs no helper, so the stream's own write_boolean marshals it.
      $out.write_boolean(_vdexc);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setEXC(_vdexc);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getEXC implementation
  public
    boolean getEXC()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getEXC",true);
      $in = _invoke($out);
      // Read straight from the stream as the matching IDL boolean.
      boolean $result = $in.read_boolean();
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getEXC();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setEXCRanges implementation
  public
    void setEXCRanges(byte _excranges)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setEXCRanges",true);
      // The range settings use ARCBitsHelper, whereas the address settings use SACBitsHelper, so
      // the two kinds of byte must not be swapped between helpers.
      ARCBitsHelper.write($out,_excranges);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setEXCRanges(_excranges);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getEXCRanges implementation
  public
    byte getEXCRanges()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getEXCRanges",true);
      $in = _invoke($out);
      // Decoded with ARCBitsHelper, matching setEXCRanges.
      byte $result = ARCBitsHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getEXCRanges();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.setINCRanges implementation
  public
    void setINCRanges(byte _inranges)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("setINCRanges",true);
      // The included ranges share ARCBitsHelper with the excluded ranges.
      ARCBitsHelper.write($out,_inranges);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      setINCRanges(_inranges);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ViewData_ConfigDef.getINCRanges implementation
  public
    byte getINCRanges()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getINCRanges",true);
      $in = _invoke($out);
      // Mirrors getEXCRanges, differing only in the operation name.
      byte $result = ARCBitsHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if(_id.equals("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read($in);
      else if(_id.equals("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getINCRanges();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ConfigM/ConfigDef.getGUID implementation
  public
    String getGUID()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getGUID",true);
      $in = _invoke($out);
      // The reply carries a single IDL string, which is returned as is.
      String $result = $in.read_string();
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // getGUID declares no user exceptions, so any ApplicationException id at all is reported as
      // MARSHAL.
      throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getGUID();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ConfigM/ConfigDef.getOwner implementation
  public
    DataSourceDef getOwner()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getOwner",true);
      $in = _invoke($out);
      // DataSourceDefHelper turns the marshalled object reference into a typed DataSourceDef, so
      // the caller can invoke it directly.
      DataSourceDef $result = DataSourceDefHelper.read($in);
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // As with getGUID, no declared exception exists, so every server-side user exception becomes
      // MARSHAL.
      throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return getOwner();
    }
    finally{
      _releaseReply($in);
    }
  }

  // ConfigM/ConfigDef.validate implementation
  public
    boolean validate(boolean log)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("validate",true);
      // The log flag is the only argument, and the server answers with a boolean that is returned
      // unchanged.
      $out.write_boolean(log);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      return validate(log);
    }
    finally{
      _releaseReply($in);
    }
  }

  // ObserveM/RegisterDef.subscribe implementation
  public
    void subscribe(CallbackObjDef callbackObj, short[] observerTypes)
    throws BadObserveTypeException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request("subscribe",true);
      // The callback reference is written before the observer type list. The server reads them in
      // that order, so swapping these two lines would corrupt the request.
      CallbackObjDefHelper.write($out,callbackObj);
      // The short array goes out through StatusBitListHelper as an IDL sequence.
      StatusBitListHelper.write($out,observerTypes);
      $in = _invoke($out);
    }
    catch(ApplicationException $ex){
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // BadObserveTypeException is the only user exception this operation maps. Any other id
      // becomes MARSHAL.
      if(_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
        throw BadObserveTypeExceptionHelper.read($in);
      else
        throw new MARSHAL(_id);
    }
    catch(RemarshalException $rm){
      // Resends both arguments unchanged on the retry.
      subscribe(callbackObj,observerTypes);
    }
    finally{
      _releaseReply($in);
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] ids = {
    "IDL:ARM11_ETM_ConfigM/ViewData_ConfigDef:1.0",
    "IDL:ARM_ConfigM/ARM_ETM_ViewData_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy, so callers cannot alter the shared static array. The ids run from the most
   * derived interface down to its bases.
   */
  public String[] _ids()
    { return (String[])ids.clone(); }

  /**
   * Restores a reference written by writeObject. A temporary ORB with default settings turns the
   * string back into an object, whose delegate this stub adopts.
   */
  private void readObject(java.io.ObjectInputStream s)
       throws java.io.IOException
  {
     // The stringified reference must be the first item in the stream, matching what writeObject
     // puts there.
     String str = s.readUTF();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties give an ORB with default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // Only the delegate is kept, and the temporary object from string_to_object is dropped.
     org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
     _set_delegate(del);
   } finally {
     // Runs even if parsing the string throws, so the temporary ORB is always shut down.
     orb.destroy();
   }
  }

  /**
   * Serializes only the stringified reference of this stub, never any remote state.
   */
  private void writeObject(java.io.ObjectOutputStream s)
       throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     // object_to_string goes through this stub's delegate to produce the reference text.
     String str = orb.object_to_string(this);
     // writeUTF throws UTFDataFormatException if the encoded string exceeds 65535 bytes.
     s.writeUTF(str);
   } finally {
     orb.destroy();
   }
  }
}
