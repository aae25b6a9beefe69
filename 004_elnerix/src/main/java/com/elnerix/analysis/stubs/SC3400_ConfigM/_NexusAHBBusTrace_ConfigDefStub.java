/*
 * Acts as the client-side proxy for a remote bus-trace configuration object. Each public method
 * turns one Java call into one remote request named after the method, writes its arguments in
 * declared order with the matching helper, waits for the reply and decodes the result. Each setter
 * and getter pair uses the same helper, so a value sent by setX and a value returned by getX share
 * one encoding. Exceptions raised by the server arrive as ApplicationException and are turned back
 * into typed Java exceptions by comparing repository ids, while a RemarshalException makes the
 * method call itself again with the same arguments. The stub holds no state of its own beyond the
 * delegate inherited from ObjectImpl, which Java serialization stores and restores as a
 * stringified object reference.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.MasterIDHelper;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.SlaveIDHelper;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Every operation depends on the inherited delegate, because _request, _invoke and _releaseReply
 * all go through it. A stub must therefore be bound to a remote reference, either by the ORB or
 * through readObject below, before any method is called.
 */
public class _NexusAHBBusTrace_ConfigDefStub extends ObjectImpl implements NexusAHBBusTrace_ConfigDef {



  /**
   * Sends one WT value under the operation name "setDTS". There is nothing to return, so success
   * just means the reply came back without an ApplicationException.
   */
  public void setDTS(WT DTS)
      throws DataException, NotStopped {

    // Declared outside the try so that finally can release whichever reply stream was obtained:
    // the normal reply or the stream carried by an ApplicationException.
    InputStream $in = null;

    try {
      // Passing true marks the request as expecting a reply. That lets _invoke hand back the
      // server's result or exception, and it is why a reply stream exists that must be released
      // afterwards.
      OutputStream $out = _request("setDTS", true);

      // The argument must be written after _request and before _invoke. The server decodes it with
      // the same WT layout, so changing the helper on one side breaks the pair.
      WTHelper.write($out, DTS);
      // Blocks until the reply arrives. For a void operation the returned stream has no payload to
      // read, but it is kept so that finally can release it.
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      // The exception's stream is positioned at the marshalled user exception, so the helper below
      // reads its fields straight from here.
      $in = $ex.getInputStream();
      // The id is compared as an exact string, version suffix included. An id that differs only in
      // its version falls through to MARSHAL.
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        // Any id this operation does not declare becomes a CORBA MARSHAL system exception with the
        // id as its message, because the stub has no helper to decode that body.
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // The ORB asked for the request to be sent again, so the whole call is repeated with the
      // same argument. This code sets no limit on the number of retries, and each retry adds one
      // stack frame.
      setDTS( DTS );
    } finally {
      // Runs on every path, including thrown exceptions and the retry branch. On the retry path
      // $in is still null, because _invoke threw before assigning it; the nested call releases its
      // own reply.
      _releaseReply($in);
    }

  } // setDTS


  /**
   * Requests a WT value from the remote object. The request carries only the operation name
   * "getDTS" and no arguments.
   */
  public WT getDTS()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getDTS", true);

      $in = _invoke($out);

      // The reply is decoded inside the try, so a malformed reply surfaces as a system exception
      // from the helper while finally still releases the stream.
      WT $result = WTHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // Returns the value from the repeated call directly. The outer finally then releases a null
      // stream, because the first attempt never received a reply.
      return getDTS(    );
    } finally {
      _releaseReply($in);
    }

  } // getDTS


  /**
   * Same exchange as setDTS but under the operation name "setDTE". Both send a WT through
   * WTHelper, so only the operation string tells them apart on the wire.
   */
  public void setDTE(WT DTE)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setDTE", true);

      WTHelper.write($out, DTE);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setDTE( DTE );
    } finally {
      _releaseReply($in);
    }

  } // setDTE


  /**
   * Decodes the reply with WTHelper, as getDTS does. Like every configuration getter here, it can
   * surface either DataException or NotStopped, each rebuilt from the exception stream by its
   * helper.
   */
  public WT getDTE()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getDTE", true);

      $in = _invoke($out);

      WT $result = WTHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getDTE(    );
    } finally {
      _releaseReply($in);
    }

  } // getDTE


  /**
   * Writes the byte through MasterIDHelper rather than a raw stream call, so any encoding that
   * type defines is applied. getMASTERID decodes with the same helper.
   */
  public void setMASTERID(byte _MASTERID)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setMASTERID", true);

      MasterIDHelper.write($out, _MASTERID);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // The retry resends the identical byte. Nothing from the failed attempt is reused, because a
      // fresh request stream is built on re-entry.
      setMASTERID( _MASTERID );
    } finally {
      _releaseReply($in);
    }

  } // setMASTERID


  /**
   * Returns a Java signed byte. A caller that wants the 0 to 255 range must mask it with & 0xFF;
   * for example, 200 is held as -56 and masking gives 200 back.
   */
  public byte getMASTERID()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getMASTERID", true);

      $in = _invoke($out);

      byte $result = MasterIDHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getMASTERID(    );
    } finally {
      _releaseReply($in);
    }

  } // getMASTERID


  /**
   * Sends a single boolean with write_boolean directly, with no helper involved. The void reply
   * carries nothing to decode.
   */
  public void setHMASTER(boolean onoff)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setHMASTER", true);

      $out.write_boolean(onoff);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setHMASTER( onoff );
    } finally {
      _releaseReply($in);
    }

  } // setHMASTER


  /**
   * Reads exactly one boolean from the reply. Reading any other type here would desynchronise the
   * stream from what the server wrote.
   */
  public boolean getHMASTER()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getHMASTER", true);

      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getHMASTER(    );
    } finally {
      _releaseReply($in);
    }

  } // getHMASTER


  /**
   * Same shape as setHMASTER. Only the operation string "setHADDR" decides which server operation
   * receives the boolean.
   */
  public void setHADDR(boolean onoff)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setHADDR", true);

      $out.write_boolean(onoff);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setHADDR( onoff );
    } finally {
      _releaseReply($in);
    }

  } // setHADDR


  /**
   * Boolean counterpart of setHADDR, read with read_boolean just as getHMASTER does.
   */
  public boolean getHADDR()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getHADDR", true);

      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getHADDR(    );
    } finally {
      _releaseReply($in);
    }

  } // getHADDR


  /**
   * The byte parameter is named _MASTERID but is written with SlaveIDHelper under the operation
   * "setSLAVEID". The name has no effect on what is sent.
   */
  public void setSLAVEID(byte _MASTERID)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setSLAVEID", true);

      SlaveIDHelper.write($out, _MASTERID);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // The retry passes the same byte, again under "setSLAVEID".
      setSLAVEID( _MASTERID );
    } finally {
      _releaseReply($in);
    }

  } // setSLAVEID


  /**
   * Decodes the reply with SlaveIDHelper, the helper setSLAVEID writes with. The signed-byte range
   * applies as it does for getMASTERID.
   */
  public byte getSLAVEID()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getSLAVEID", true);

      $in = _invoke($out);

      byte $result = SlaveIDHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getSLAVEID(    );
    } finally {
      _releaseReply($in);
    }

  } // getSLAVEID


  /**
   * Sends the SEN flag as one boolean. The argument order is trivial here, since the body holds
   * nothing else.
   */
  public void setSEN(boolean SEN)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setSEN", true);

      $out.write_boolean(SEN);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setSEN( SEN );
    } finally {
      _releaseReply($in);
    }

  } // setSEN


  /**
   * Returns the boolean the server sends for "getSEN". A NotStopped from the server reaches the
   * caller as the typed exception, not as a false result.
   */
  public boolean getSEN()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getSEN", true);

      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getSEN(    );
    } finally {
      _releaseReply($in);
    }

  } // getSEN


  /**
   * Encodes an EVTOCtrl value with EVTOCtrlHelper, which alone decides its wire layout. getEOC
   * decodes with the same helper.
   */
  public void setEOC(EVTOCtrl EOC)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setEOC", true);

      EVTOCtrlHelper.write($out, EOC);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setEOC( EOC );
    } finally {
      _releaseReply($in);
    }

  } // setEOC


  /**
   * The stub keeps no copy of the value, so every call makes a fresh round trip and reflects
   * whatever the server returns at that moment.
   */
  public EVTOCtrl getEOC()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getEOC", true);

      $in = _invoke($out);

      EVTOCtrl $result = EVTOCtrlHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getEOC(    );
    } finally {
      _releaseReply($in);
    }

  } // getEOC


  /**
   * Sends one boolean under "setWEN". The error handling matches the other setters: DataException
   * and NotStopped are typed, and anything else becomes MARSHAL.
   */
  public void setWEN(boolean WEN)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setWEN", true);

      $out.write_boolean(WEN);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setWEN( WEN );
    } finally {
      _releaseReply($in);
    }

  } // setWEN


  /**
   * Reads the boolean for "getWEN" straight from the reply stream.
   */
  public boolean getWEN()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getWEN", true);

      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getWEN(    );
    } finally {
      _releaseReply($in);
    }

  } // getWEN


  /**
   * Encodes an EVTICtrl with EVTICtrlHelper. It is a different type and helper from the EVTOCtrl
   * used by setEOC, so the two values cannot be swapped.
   */
  public void setEIC(EVTICtrl EIC)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setEIC", true);

      EVTICtrlHelper.write($out, EIC);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setEIC( EIC );
    } finally {
      _releaseReply($in);
    }

  } // setEIC


  /**
   * Decodes an EVTICtrl with EVTICtrlHelper. Like the other getters, it sends no arguments.
   */
  public EVTICtrl getEIC()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getEIC", true);

      $in = _invoke($out);

      EVTICtrl $result = EVTICtrlHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getEIC(    );
    } finally {
      _releaseReply($in);
    }

  } // getEIC


  /**
   * The byte is encoded with TraceBitsHelper from the Nexus_ConfigM package, which is written out
   * by its full name here because it is not imported.
   */
  public void setTM(byte TM)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setTM", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.write($out, TM);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setTM( TM );
    } finally {
      _releaseReply($in);
    }

  } // setTM


  /**
   * Decodes with TraceBitsHelper, matching setTM. Using a different byte helper would misread the
   * reply whenever the two encodings differ.
   */
  public byte getTM()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getTM", true);

      $in = _invoke($out);

      byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getTM(    );
    } finally {
      _releaseReply($in);
    }

  } // getTM


  /**
   * Writes the byte with EVTOBitsHelper. That helper is distinct from the TraceBitsHelper used by
   * setTM, even though both methods take a byte.
   */
  public void setEWC(byte EWC)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setEWC", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper.write($out, EWC);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setEWC( EWC );
    } finally {
      _releaseReply($in);
    }

  } // setEWC


  /**
   * Returns the byte decoded by EVTOBitsHelper for "getEWC".
   */
  public byte getEWC()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getEWC", true);

      $in = _invoke($out);

      byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getEWC(    );
    } finally {
      _releaseReply($in);
    }

  } // getEWC


  /**
   * The first operation keyed by channel. The Channel is written before the byte, in the order the
   * server reads them, so swapping the two writes would misparse the request.
   */
  public void setRWT(Channel ch, byte RWT)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setRWT", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      // RWTBitsHelper encodes the value only after the channel, and getRWT decodes its reply with
      // the same helper.
      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper.write($out, RWT);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // The retry resends both the channel and the value, so the same channel is addressed again.
      setRWT( ch,RWT );
    } finally {
      _releaseReply($in);
    }

  } // setRWT


  /**
   * A getter that takes an argument. The Channel is written into the request, so the body is not
   * empty, unlike getTM, and the reply is decoded with RWTBitsHelper.
   */
  public byte getRWT(Channel ch)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getRWT", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $in = _invoke($out);

      byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getRWT( ch );
    } finally {
      _releaseReply($in);
    }

  } // getRWT


  /**
   * Writes the channel, then the boolean, with write_boolean.
   */
  public void setRC(Channel ch, boolean rc)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setRC", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $out.write_boolean(rc);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setRC( ch,rc );
    } finally {
      _releaseReply($in);
    }

  } // setRC


  /**
   * Sends the channel and reads back one boolean for that channel.
   */
  public boolean getRC(Channel ch)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getRC", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getRC( ch );
    } finally {
      _releaseReply($in);
    }

  } // getRC


  /**
   * Has the same channel-then-boolean layout as setRC, under the operation name "setDI".
   */
  public void setDI(Channel ch, boolean di)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setDI", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $out.write_boolean(di);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setDI( ch,di );
    } finally {
      _releaseReply($in);
    }

  } // setDI


  /**
   * Writes the channel, then reads the boolean answer for "getDI".
   */
  public boolean getDI(Channel ch)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getDI", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getDI( ch );
    } finally {
      _releaseReply($in);
    }

  } // getDI


  /**
   * Sends a Channel followed by a byte array encoded by AddressHelper. How that helper treats the
   * array's length and contents is outside this stub.
   */
  public void setDTSA(Channel ch, byte[] DTSA)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setDTSA", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      // The address goes after the channel. The ordering is fixed by the operation, just as for
      // the single-byte channel setters.
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out, DTSA);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setDTSA( ch,DTSA );
    } finally {
      _releaseReply($in);
    }

  } // setDTSA


  /**
   * Returns the address bytes decoded by AddressHelper for the channel written into the request.
   */
  public byte[] getDTSA(Channel ch)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getDTSA", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $in = _invoke($out);

      byte[] $result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getDTSA( ch );
    } finally {
      _releaseReply($in);
    }

  } // getDTSA


  /**
   * Has the same channel-plus-address layout as setDTSA, under the operation name "setDTEA".
   */
  public void setDTEA(Channel ch, byte[] DTEA)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setDTEA", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out, DTEA);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setDTEA( ch,DTEA );
    } finally {
      _releaseReply($in);
    }

  } // setDTEA


  /**
   * Writes the channel and returns the address bytes that AddressHelper decodes for "getDTEA".
   */
  public byte[] getDTEA(Channel ch)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getDTEA", true);

      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write($out, ch);
      $in = _invoke($out);

      byte[] $result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getDTEA( ch );
    } finally {
      _releaseReply($in);
    }

  } // getDTEA


  /**
   * Keyed by a BW value instead of a Channel. BWHelper writes the selector first and the boolean
   * follows.
   */
  public void setBWE(BW b_w, boolean bwe)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWE", true);

      BWHelper.write($out, b_w);
      $out.write_boolean(bwe);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWE( b_w,bwe );
    } finally {
      _releaseReply($in);
    }

  } // setBWE


  /**
   * Writes the BW selector and returns the single boolean in the reply.
   */
  public boolean getBWE(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWE", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWE( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWE


  /**
   * Sends two helper-encoded values in a fixed order: first the BW selector, then the BRWMode.
   */
  public void setBRW(BW b_w, BRWMode brw)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBRW", true);

      BWHelper.write($out, b_w);
      BRWModeHelper.write($out, brw);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBRW( b_w,brw );
    } finally {
      _releaseReply($in);
    }

  } // setBRW


  /**
   * Writes the BW selector and decodes a BRWMode with BRWModeHelper, the helper setBRW used to
   * encode it.
   */
  public BRWMode getBRW(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBRW", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      BRWMode $result = BRWModeHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBRW( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBRW


  /**
   * Sends one BWO1Mode and no selector. The operation addresses a single value, not one per BW.
   */
  public void setBWO1(BWO1Mode bwo1)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWO1", true);

      BWO1ModeHelper.write($out, bwo1);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWO1( bwo1 );
    } finally {
      _releaseReply($in);
    }

  } // setBWO1


  /**
   * Decodes a BWO1Mode from a reply to a request with no arguments.
   */
  public BWO1Mode getBWO1()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWO1", true);

      $in = _invoke($out);

      BWO1Mode $result = BWO1ModeHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWO1(    );
    } finally {
      _releaseReply($in);
    }

  } // getBWO1


  /**
   * Same shape as setBWO1, but with the BWO2Mode type and helper.
   */
  public void setBWO2(BWO2Mode bwo2)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWO2", true);

      BWO2ModeHelper.write($out, bwo2);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWO2( bwo2 );
    } finally {
      _releaseReply($in);
    }

  } // setBWO2


  /**
   * Decodes a BWO2Mode with BWO2ModeHelper.
   */
  public BWO2Mode getBWO2()
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWO2", true);

      $in = _invoke($out);

      BWO2Mode $result = BWO2ModeHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWO2(    );
    } finally {
      _releaseReply($in);
    }

  } // getBWO2


  /**
   * Writes the BW selector, then a boolean, with the same layout as setBWE under the operation
   * name "setBWI".
   */
  public void setBWI(BW b_w, boolean bwi)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWI", true);

      BWHelper.write($out, b_w);
      $out.write_boolean(bwi);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWI( b_w,bwi );
    } finally {
      _releaseReply($in);
    }

  } // setBWI


  /**
   * Writes the BW selector and reads back one boolean for "getBWI".
   */
  public boolean getBWI(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWI", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWI( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWI


  /**
   * Writes the BW selector followed by AddressHelper's encoding of the byte array, the same
   * address encoding the channel-based setDTSA and setDTEA use.
   */
  public void setBWA(BW b_w, byte[] bwa)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWA", true);

      BWHelper.write($out, b_w);
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out, bwa);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWA( b_w,bwa );
    } finally {
      _releaseReply($in);
    }

  } // setBWA


  /**
   * Returns the address bytes decoded by AddressHelper for the given BW selector.
   */
  public byte[] getBWA(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWA", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      byte[] $result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWA( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWA


  /**
   * The int goes through BWDataHelper, the same helper setBWD uses, so both operations share one
   * int encoding.
   */
  public void setBWAM(BW b_w, int bwam)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWAM", true);

      BWHelper.write($out, b_w);
      // Written after the BW selector. The server reads the selector first to know which entry the
      // int applies to.
      BWDataHelper.write($out, bwam);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWAM( b_w,bwam );
    } finally {
      _releaseReply($in);
    }

  } // setBWAM


  /**
   * Writes the selector and decodes an int with BWDataHelper.
   */
  public int getBWAM(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWAM", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      int $result = BWDataHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWAM( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWAM


  /**
   * Has the same BW-plus-int layout as setBWAM, under the operation name "setBWD".
   */
  public void setBWD(BW b_w, int bwd)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWD", true);

      BWHelper.write($out, b_w);
      BWDataHelper.write($out, bwd);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWD( b_w,bwd );
    } finally {
      _releaseReply($in);
    }

  } // setBWD


  /**
   * Returns the int decoded by BWDataHelper for "getBWD".
   */
  public int getBWD(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWD", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      int $result = BWDataHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWD( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWD


  /**
   * Writes the BW selector, then a byte encoded by BWDMBitsHelper.
   */
  public void setBWDM(BW b_w, byte bwdm)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("setBWDM", true);

      BWHelper.write($out, b_w);
      com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper.write($out, bwdm);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      setBWDM( b_w,bwdm );
    } finally {
      _releaseReply($in);
    }

  } // setBWDM


  /**
   * Writes the selector and decodes the reply byte with BWDMBitsHelper. The signed-byte range
   * applies, as for the other byte getters.
   */
  public byte getBWDM(BW b_w)
      throws DataException, NotStopped {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getBWDM", true);

      BWHelper.write($out, b_w);
      $in = _invoke($out);

      byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
        throw DataExceptionHelper.read($in);
      } else 
      if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
        throw NotStoppedHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      return getBWDM( b_w );
    } finally {
      _releaseReply($in);
    }

  } // getBWDM


  /**
   * Declares no user exceptions, so there are no id comparisons. The result string is read with
   * read_string.
   */
  public String getGUID()
      {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getGUID", true);

      $in = _invoke($out);

      String $result = $in.read_string();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Any ApplicationException is surfaced as MARSHAL with the id as its message, because the
      // operation declares nothing that could be decoded.
      throw new MARSHAL(_id);

    } catch (final RemarshalException $rm) {
      return getGUID(    );
    } finally {
      _releaseReply($in);
    }

  } // getGUID


  /**
   * Decodes a DataSourceDef object reference with DataSourceDefHelper. As with getGUID, every
   * application exception becomes MARSHAL.
   */
  public DataSourceDef getOwner()
      {

    InputStream $in = null;

    try {
      OutputStream $out = _request("getOwner", true);

      $in = _invoke($out);

      DataSourceDef $result = DataSourceDefHelper.read($in);
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);

    } catch (final RemarshalException $rm) {
      return getOwner(    );
    } finally {
      _releaseReply($in);
    }

  } // getOwner


  /**
   * Sends the report flag and returns the server's boolean result. Like the other exception-free
   * operations, it maps every application exception to MARSHAL.
   */
  public boolean validate(boolean report)
      {

    InputStream $in = null;

    try {
      OutputStream $out = _request("validate", true);

      // The flag is the only argument, so the request body is a single boolean.
      $out.write_boolean(report);
      $in = _invoke($out);

      boolean $result = $in.read_boolean();
      return $result;
    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);

    } catch (final RemarshalException $rm) {
      return validate( report );
    } finally {
      _releaseReply($in);
    }

  } // validate


  /**
   * Registers a callback object together with a short array. CallbackObjDefHelper writes the
   * reference first, then StatusBitListHelper writes the list.
   */
  public void subscribe(CallbackObjDef obj, short[] statusBitList)
      throws BadObserveTypeException {

    InputStream $in = null;

    try {
      OutputStream $out = _request("subscribe", true);

      com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write($out, obj);
      com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write($out, statusBitList);
      $in = _invoke($out);

    } catch (final ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // This is the only user exception subscribe decodes. DataException or NotStopped ids are not
      // listed here and would become MARSHAL.
      if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) {
        throw BadObserveTypeExceptionHelper.read($in);
      } else {
        throw new MARSHAL(_id);
      }

    } catch (final RemarshalException $rm) {
      // The retry sends the same callback reference and the same array again.
      subscribe( obj,statusBitList );
    } finally {
      _releaseReply($in);
    }

  } // subscribe


  // Type-specific CORBA::Object operations
  private static String[] ids = {
    "IDL:SC3400_ConfigM/NexusAHBBusTrace_ConfigDef:1.0", 
    "IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a copy of the static ids array, so a caller that changes the result cannot alter the
   * ids every instance reports. The first entry names NexusAHBBusTrace_ConfigDef, followed by four
   * more repository ids.
   */
  public String[] _ids()
  {
    return (String[])ids.clone();
  }

  /**
   * Rebuilds the delegate from the string that writeObject stored. A temporary ORB, started with
   * null args and properties, parses the string, and its delegate is copied into this stub before
   * that ORB is destroyed.
   */
  private void readObject(ObjectInputStream s)
    throws IOException
  {
    // This read must mirror the single writeUTF in writeObject, because that string is the entire
    // serialized form.
    String str = s.readUTF();
    String[] args = null;
    java.util.Properties props = null;
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    try {
      org.omg.CORBA.Object obj = orb.string_to_object(str);
      // The cast requires string_to_object to return an ObjectImpl. Any other type raises
      // ClassCastException, and the ORB is still destroyed in finally.
      org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
      _set_delegate(delegate);
    } finally {
      orb.destroy();
    }
  }

  /**
   * Serializes only the object reference, as a string. object_to_string works from this stub's
   * delegate, so the stub must already be bound when it is serialized.
   */
  private void writeObject(ObjectOutputStream s)
    throws IOException
  {
    String[] args = null;
    java.util.Properties props = null;
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    try {
      String str = orb.object_to_string(this);
      // writeUTF throws UTFDataFormatException if the string's modified UTF-8 form exceeds 65535
      // bytes, so a reference longer than that cannot be stored this way.
      s.writeUTF(str);
    } finally {
      orb.destroy();
    }
  }
}
