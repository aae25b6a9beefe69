/*
 * Client-side proxy that forwards every get and set of a bus-trace configuration object to a
 * remote CORBA server object, keeping no configuration values locally. Each method follows the
 * same path. It opens a request named after the operation, writes the arguments in a fixed order
 * through helper classes, and calls _invoke to send it and wait. It then reads the result from the
 * reply stream. When the server raises a user exception, the reply arrives as an
 * ApplicationException; its repository ID picks the typed exception to rebuild, and any unknown ID
 * becomes MARSHAL. The only connection state is the delegate inherited from ObjectImpl, which
 * readObject sets when a serialized stub is restored.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_2_ConfigDefPackage.MUX2Helper;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;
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
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Implements the remote interface by marshaling calls over the ORB delegate held by ObjectImpl;
 * selector arguments such as Channel or BW always go on the wire before the value they qualify,
 * and that order must match the order the server reads them.
 */
public class _NexusAHBBusTrace_2_ConfigDefStub extends ObjectImpl implements NexusAHBBusTrace_2_ConfigDef
{

  /**
   * Marshals the byte through MUX2Helper, the same helper getMux reads with, so both directions
   * agree on the wire form of this value.
   */
  public void setMux(byte mux) throws DataException, NotStopped
  {
    // Starts as null so the finally block has a value to pass back even when _request or _invoke
    // throws before any reply stream exists.
    InputStream $in = null;
    try {
      // Passing true marks the request as expecting a reply; without a reply the server's
      // DataException or NotStopped could not travel back to the caller.
      org.omg.CORBA.portable.OutputStream $out = _request("setMux",true);
      // Arguments must be written after _request and before _invoke; anything written after
      // _invoke would never reach the server.
      MUX2Helper.write($out,mux);
      // Blocks until the server answers; for this void operation the reply body is not read, and a
      // normal return means the server accepted the value.
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      // On a user exception the reply stream holds the marshaled exception body; it is stored in
      // $in so the finally block releases this stream rather than null.
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Matches repository IDs exactly. For example, a server NotStopped arrives as
      // "IDL:ExceptionM/NotStopped:1.0", fails the first test, matches the second, and is rebuilt
      // by NotStoppedHelper. An ID outside both tests is wrapped in MARSHAL, an unchecked system
      // exception that callers do not have to declare.
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      // RemarshalException tells the stub that the ORB wants the request sent again; the method
      // calls itself with the same argument, so the retry builds and marshals a completely fresh
      // request.
      setMux(mux        );
    } finally {
      // Runs on every exit, including after a retry has returned, so each attempt hands back its
      // own reply stream; on the retry path this attempt's $in is still null.
      _releaseReply($in);
    }
  } // setMux


  /**
   * Takes no arguments, so the request body is empty and only the operation name identifies what
   * is asked for.
   */
  public byte getMux() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getMux",true);
      $in = _invoke($out);
      // The result is read only after _invoke returns normally; when the server raised an
      // exception this line is skipped and the catch reads the exception body from the reply
      // stream instead.
      byte $result = MUX2Helper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      // The retry's return value is passed straight back, so the caller sees no difference between
      // a first-time answer and a re-sent one.
      return getMux();
    } finally {
      _releaseReply($in);
    }
  } // getMux


  /**
   * Writes a WT value using WTHelper from the NexusAHBBusTrace_ConfigDef package, which is shared
   * with the base interface this one extends.
   */
  public void setDTS(WT dts) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setDTS",true);
      // The whole WT value is marshaled into the request here; later changes the caller makes to
      // dts do not affect what the server receives.
      WTHelper.write($out,dts);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      // A re-send writes dts again from the caller's reference, so any change made to it between
      // attempts is what the server sees.
      setDTS(dts        );
    } finally {
      _releaseReply($in);
    }
  } // setDTS


  /**
   * Reads the WT value with WTHelper, the same helper setDTS writes with, so a value set and then
   * read travels through one encoding in both directions.
   */
  public WT getDTS() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getDTS",true);
      $in = _invoke($out);
      WT $result = WTHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getDTS();
    } finally {
      _releaseReply($in);
    }
  } // getDTS


  /**
   * Same wire shape as setDTS under the operation name "setDTE"; the server tells the two apart
   * only by that name string, so a typo in it would reach a different or unknown operation.
   */
  public void setDTE(WT dte) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setDTE",true);
      WTHelper.write($out,dte);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setDTE(dte        );
    } finally {
      _releaseReply($in);
    }
  } // setDTE


  /**
   * Mirror of getDTS for the "getDTE" operation; the returned WT is a new object built from the
   * reply stream.
   */
  public WT getDTE() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getDTE",true);
      $in = _invoke($out);
      WT $result = WTHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getDTE();
    } finally {
      _releaseReply($in);
    }
  } // getDTE


  /**
   * The flag is written with the ORB's primitive write_boolean, so no helper class is involved.
   */
  public void setSEN(boolean sen) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setSEN",true);
      // A CORBA boolean is a single octet on the wire; true and false map directly with no
      // conversion step.
      $out.write_boolean(sen);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setSEN(sen        );
    } finally {
      _releaseReply($in);
    }
  } // setSEN


  /**
   * Reads the flag back with read_boolean, matching the primitive encoding that setSEN writes.
   */
  public boolean getSEN() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getSEN",true);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getSEN();
    } finally {
      _releaseReply($in);
    }
  } // getSEN


  /**
   * Marshals an EVTOCtrl value through EVTOCtrlHelper; this is a different type from the byte sent
   * by setEWC, even though both names refer to event output.
   */
  public void setEOC(EVTOCtrl eoc) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setEOC",true);
      EVTOCtrlHelper.write($out,eoc);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setEOC(eoc        );
    } finally {
      _releaseReply($in);
    }
  } // setEOC


  /**
   * Rebuilds EVTOCtrl from the reply with EVTOCtrlHelper; a MARSHAL can also come from this read
   * if the reply bytes do not fit the type.
   */
  public EVTOCtrl getEOC() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getEOC",true);
      $in = _invoke($out);
      EVTOCtrl $result = EVTOCtrlHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getEOC();
    } finally {
      _releaseReply($in);
    }
  } // getEOC


  /**
   * A boolean setter marshaled the same way as setSEN but dispatched as "setWEN".
   */
  public void setWEN(boolean wen) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setWEN",true);
      $out.write_boolean(wen);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setWEN(wen        );
    } finally {
      _releaseReply($in);
    }
  } // setWEN


  /**
   * Reads the value stored by setWEN; the server decides whether reading is allowed, and a
   * NotStopped or DataException from it surfaces here as the typed exception.
   */
  public boolean getWEN() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getWEN",true);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getWEN();
    } finally {
      _releaseReply($in);
    }
  } // getWEN


  /**
   * Sends an EVTICtrl through EVTICtrlHelper, the input-side counterpart to setEOC's EVTOCtrl.
   */
  public void setEIC(EVTICtrl eic) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setEIC",true);
      EVTICtrlHelper.write($out,eic);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setEIC(eic        );
    } finally {
      _releaseReply($in);
    }
  } // setEIC


  /**
   * Returns the EVTICtrl read from the reply, encoded the same way setEIC wrote it.
   */
  public EVTICtrl getEIC() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getEIC",true);
      $in = _invoke($out);
      EVTICtrl $result = EVTICtrlHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getEIC();
    } finally {
      _releaseReply($in);
    }
  } // getEIC


  /**
   * The byte is written with TraceBitsHelper rather than write_octet directly; getTM reads with
   * the same helper, so the encoding stays symmetric.
   */
  public void setTM(byte tm) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setTM",true);
      TraceBitsHelper.write($out,tm);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setTM(tm        );
    } finally {
      _releaseReply($in);
    }
  } // setTM


  /**
   * Returns the raw byte from TraceBitsHelper; this stub does not interpret individual bits in it.
   */
  public byte getTM() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getTM",true);
      $in = _invoke($out);
      byte $result = TraceBitsHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getTM();
    } finally {
      _releaseReply($in);
    }
  } // getTM


  /**
   * A byte value written through EVTOBitsHelper, so it is a separate operation and encoding from
   * the EVTOCtrl that setEOC sends.
   */
  public void setEWC(byte ewc) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setEWC",true);
      EVTOBitsHelper.write($out,ewc);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setEWC(ewc        );
    } finally {
      _releaseReply($in);
    }
  } // setEWC


  /**
   * Reads the byte with EVTOBitsHelper, matching setEWC.
   */
  public byte getEWC() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getEWC",true);
      $in = _invoke($out);
      byte $result = EVTOBitsHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getEWC();
    } finally {
      _releaseReply($in);
    }
  } // getEWC


  /**
   * Channel-indexed setter: the Channel selector is written first and the RWT bits second, which
   * is the order the server reads them.
   */
  public void setRWT(Channel ch, byte rwt) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setRWT",true);
      // Swapping this line with the next would send the byte where the server expects a Channel
      // and corrupt the request.
      ChannelHelper.write($out,ch);
      RWTBitsHelper.write($out,rwt);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setRWT(ch, rwt        );
    } finally {
      _releaseReply($in);
    }
  } // setRWT


  /**
   * Only the Channel goes out; the server answers with the RWT bits stored for that channel, read
   * with RWTBitsHelper.
   */
  public byte getRWT(Channel ch) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getRWT",true);
      ChannelHelper.write($out,ch);
      $in = _invoke($out);
      byte $result = RWTBitsHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      // A retry re-sends the same Channel, so it targets the same channel as the first attempt.
      return getRWT(ch        );
    } finally {
      _releaseReply($in);
    }
  } // getRWT


  /**
   * Per-channel boolean: the Channel selector comes first, then the flag as a primitive boolean.
   */
  public void setRC(Channel ch, boolean rc) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setRC",true);
      ChannelHelper.write($out,ch);
      $out.write_boolean(rc);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setRC(ch, rc        );
    } finally {
      _releaseReply($in);
    }
  } // setRC


  /**
   * Sends the Channel alone and reads back that channel's flag with read_boolean.
   */
  public boolean getRC(Channel ch) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getRC",true);
      ChannelHelper.write($out,ch);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getRC(ch        );
    } finally {
      _releaseReply($in);
    }
  } // getRC


  /**
   * Same layout as setRC, a Channel followed by a boolean, but dispatched as "setDI".
   */
  public void setDI(Channel ch, boolean di) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setDI",true);
      ChannelHelper.write($out,ch);
      $out.write_boolean(di);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setDI(ch, di        );
    } finally {
      _releaseReply($in);
    }
  } // setDI


  /**
   * Returns the per-channel flag set by setDI for the given Channel.
   */
  public boolean getDI(Channel ch) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getDI",true);
      ChannelHelper.write($out,ch);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getDI(ch        );
    } finally {
      _releaseReply($in);
    }
  } // getDI


  /**
   * Sends an address as a byte array after the Channel selector; AddressHelper is named in full
   * because it lives in the Nexus_ConfigM package and is not imported.
   */
  public void setDTSA(Channel ch, byte[] dtsa) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setDTSA",true);
      ChannelHelper.write($out,ch);
      // The length of the address array is whatever AddressHelper writes and accepts; this stub
      // does not check it.
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out,dtsa);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setDTSA(ch, dtsa        );
    } finally {
      _releaseReply($in);
    }
  } // setDTSA


  /**
   * The returned array is newly built by AddressHelper from the reply stream, so changing it does
   * not change the server's stored address.
   */
  public byte[] getDTSA(Channel ch) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getDTSA",true);
      ChannelHelper.write($out,ch);
      $in = _invoke($out);
      byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getDTSA(ch        );
    } finally {
      _releaseReply($in);
    }
  } // getDTSA


  /**
   * Counterpart of setDTSA for the "setDTEA" operation: a Channel, then an address array through
   * AddressHelper.
   */
  public void setDTEA(Channel ch, byte[] dtea) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setDTEA",true);
      ChannelHelper.write($out,ch);
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out,dtea);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setDTEA(ch, dtea        );
    } finally {
      _releaseReply($in);
    }
  } // setDTEA


  /**
   * Reads the address stored by setDTEA for one channel as a fresh byte array.
   */
  public byte[] getDTEA(Channel ch) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getDTEA",true);
      ChannelHelper.write($out,ch);
      $in = _invoke($out);
      byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getDTEA(ch        );
    } finally {
      _releaseReply($in);
    }
  } // getDTEA


  /**
   * BW-indexed setter: the BW selector is written through BWHelper first, then the boolean value.
   */
  public void setBWE(BW b_w, boolean bwe) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWE",true);
      BWHelper.write($out,b_w);
      $out.write_boolean(bwe);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWE(b_w, bwe        );
    } finally {
      _releaseReply($in);
    }
  } // setBWE


  /**
   * Sends only the BW selector; the reply holds the boolean stored for that selector.
   */
  public boolean getBWE(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWE",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWE(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWE


  /**
   * Writes the BW selector first, then a BRWMode value through BRWModeHelper.
   */
  public void setBRW(BW b_w, BRWMode brw) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBRW",true);
      BWHelper.write($out,b_w);
      BRWModeHelper.write($out,brw);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBRW(b_w, brw        );
    } finally {
      _releaseReply($in);
    }
  } // setBRW


  /**
   * Returns the BRWMode stored for the given BW, decoded with BRWModeHelper.
   */
  public BRWMode getBRW(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBRW",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      BRWMode $result = BRWModeHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBRW(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBRW


  /**
   * Not indexed by BW even though the name is similar; only the BWO1Mode value goes on the wire.
   */
  public void setBWO1(BWO1Mode bwo1) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWO1",true);
      BWO1ModeHelper.write($out,bwo1);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWO1(bwo1        );
    } finally {
      _releaseReply($in);
    }
  } // setBWO1


  /**
   * Reads a BWO1Mode with an empty request body, mirroring setBWO1.
   */
  public BWO1Mode getBWO1() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWO1",true);
      $in = _invoke($out);
      BWO1Mode $result = BWO1ModeHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWO1();
    } finally {
      _releaseReply($in);
    }
  } // getBWO1


  /**
   * A single BWO2Mode argument, with no selector, written through BWO2ModeHelper.
   */
  public void setBWO2(BWO2Mode bwo2) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWO2",true);
      BWO2ModeHelper.write($out,bwo2);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWO2(bwo2        );
    } finally {
      _releaseReply($in);
    }
  } // setBWO2


  /**
   * Returns the BWO2Mode value stored by setBWO2.
   */
  public BWO2Mode getBWO2() throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWO2",true);
      $in = _invoke($out);
      BWO2Mode $result = BWO2ModeHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWO2();
    } finally {
      _releaseReply($in);
    }
  } // getBWO2


  /**
   * Takes a BW selector and a primitive boolean, laid out the same way as setBWE but dispatched as
   * "setBWI".
   */
  public void setBWI(BW b_w, boolean bwi) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWI",true);
      BWHelper.write($out,b_w);
      $out.write_boolean(bwi);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWI(b_w, bwi        );
    } finally {
      _releaseReply($in);
    }
  } // setBWI


  /**
   * Reads the boolean stored by setBWI for the given BW.
   */
  public boolean getBWI(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWI",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWI(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWI


  /**
   * Sends the BW selector, then an address byte array through the fully qualified AddressHelper
   * used for the channel addresses.
   */
  public void setBWA(BW b_w, byte[] bwa) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWA",true);
      BWHelper.write($out,b_w);
      com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write($out,bwa);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWA(b_w, bwa        );
    } finally {
      _releaseReply($in);
    }
  } // setBWA


  /**
   * Returns the address stored for one BW as a byte array newly built from the reply.
   */
  public byte[] getBWA(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWA",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWA(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWA


  /**
   * The int is written through BWDataHelper, the same helper setBWD uses, so both values share one
   * wire encoding.
   */
  public void setBWAM(BW b_w, int bwam) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWAM",true);
      BWHelper.write($out,b_w);
      BWDataHelper.write($out,bwam);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWAM(b_w, bwam        );
    } finally {
      _releaseReply($in);
    }
  } // setBWAM


  /**
   * Reads the int for the given BW with BWDataHelper.
   */
  public int getBWAM(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWAM",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      int $result = BWDataHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWAM(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWAM


  /**
   * Shares its argument layout with setBWAM, a BW and then an int through BWDataHelper; only the
   * operation name "setBWD" separates the two at the server.
   */
  public void setBWD(BW b_w, int bwd) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWD",true);
      BWHelper.write($out,b_w);
      BWDataHelper.write($out,bwd);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWD(b_w, bwd        );
    } finally {
      _releaseReply($in);
    }
  } // setBWD


  /**
   * Returns the int stored by setBWD for the given BW.
   */
  public int getBWD(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWD",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      int $result = BWDataHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWD(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWD


  /**
   * Writes the BW selector, then a byte through BWDMBitsHelper.
   */
  public void setBWDM(BW b_w, byte bwdm) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("setBWDM",true);
      BWHelper.write($out,b_w);
      BWDMBitsHelper.write($out,bwdm);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      setBWDM(b_w, bwdm        );
    } finally {
      _releaseReply($in);
    }
  } // setBWDM


  /**
   * Reads the byte for the given BW with BWDMBitsHelper, matching setBWDM.
   */
  public byte getBWDM(BW b_w) throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getBWDM",true);
      BWHelper.write($out,b_w);
      $in = _invoke($out);
      byte $result = BWDMBitsHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw DataExceptionHelper.read($in);
      else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw NotStoppedHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getBWDM(b_w        );
    } finally {
      _releaseReply($in);
    }
  } // getBWDM


  /**
   * Declares no checked exceptions, so the catch has no IDs to test and every ApplicationException
   * becomes MARSHAL.
   */
  public String getGUID()
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getGUID",true);
      $in = _invoke($out);
      // The string is decoded by the ORB's read_string; the stub passes it on unchanged.
      String $result = $in.read_string();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      // The retry passes no arguments, so re-sending only repeats the operation name.
      return getGUID(        );
    } finally {
      _releaseReply($in);
    }
  } // getGUID


  /**
   * The reply carries an object reference, and DataSourceDefHelper turns it into a DataSourceDef
   * proxy, so calls on the result also go over the wire.
   */
  public DataSourceDef getOwner()
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("getOwner",true);
      $in = _invoke($out);
      DataSourceDef $result = DataSourceDefHelper.read($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return getOwner();
    } finally {
      _releaseReply($in);
    }
  } // getOwner


  /**
   * The log flag is sent as a primitive boolean and the verdict comes back as a boolean; since no
   * user exceptions are declared, any server-side exception arrives as MARSHAL.
   */
  public boolean validate(boolean log)
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("validate",true);
      $out.write_boolean(log);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      return validate(log        );
    } finally {
      _releaseReply($in);
    }
  } // validate


  /**
   * Sends a callback object reference followed by a short array listing observer types; the server
   * can call back through that reference later.
   */
  public void subscribe(CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
  {
    InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("subscribe",true);
      CallbackObjDefHelper.write($out,callback);
      // StatusBitListHelper marshals the whole array, including its length, so an empty array is
      // sent as a list of zero elements.
      StatusBitListHelper.write($out,observerTypes);
      $in = _invoke($out);
      return;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Only BadObserveTypeException is recognized here; DataException and NotStopped are not
      // declared for this operation, so their IDs would fall through to MARSHAL.
      if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw BadObserveTypeExceptionHelper.read($in);
      else
          throw new MARSHAL(_id);
    } catch (RemarshalException $rm) {
      subscribe(callback, observerTypes        );
    } finally {
      _releaseReply($in);
    }
  } // subscribe


  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_2_ConfigDef:1.0", 
    "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository IDs this stub answers to, most specific interface first, followed by the
   * interfaces it inherits.
   */
  public String[] _ids()
  {
    // Returns a copy, so a caller who overwrites an element of the result does not change what the
    // next call returns.
    return (String[])__ids.clone();
  }

  /**
   * Restores a serialized stub by reading the stringified object reference written by writeObject
   * and attaching a delegate for it.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
  {
     // The string must be read before any ORB work, because it is the first and only item
     // writeObject puts in the stream.
     String str = s.readUTF();
     String[] args = null;
     java.util.Properties props = null;
     // A null argument array and null properties start an ORB with its default settings.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // string_to_object yields an ObjectImpl, and only its delegate is copied, so this stub takes
     // over the connection details without keeping the temporary object.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
     _set_delegate(delegate);
   } finally {
     // Runs even when string_to_object throws, so the ORB started for this read is destroyed on
     // every path.
     orb.destroy();
   } 
  }

  /**
   * Serializes the stub as a single UTF string holding its stringified object reference, which
   * readObject later turns back into a delegate.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
   try {
     // object_to_string converts this stub's reference to text; the stub needs a delegate set
     // before this call for it to work.
     String str = orb.object_to_string(this);
     s.writeUTF(str);
   } finally {
     // Destroys the ORB created for this write, whether or not writing the string succeeded.
     orb.destroy();
   } 
  }

}
