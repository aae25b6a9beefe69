/*
 * Client-side proxy that forwards trace-configuration reads and writes, plus the configuration and
 * subscription calls, to a remote object through CORBA. Each remote operation opens a request
 * named after the operation, writes its arguments in parameter order through helper classes or
 * primitive writes, sends it with _invoke, and decodes the reply value. User exceptions in the
 * reply are matched by repository id and rethrown as typed Java exceptions, any unmatched id
 * becomes MARSHAL, and a RemarshalException sends the same call again. The only state is the
 * delegate inherited from ObjectImpl, which the Java serialization hooks at the end rebuild from a
 * stringified object reference.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_3_ConfigDefPackage.MUX3Helper;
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Every remote method uses one shape: build the request, marshal the arguments, invoke, decode the
 * reply, map exceptions, release the reply in finally. A new operation should copy that shape, so
 * that the reply buffer is released on every path.
 */
public class _NexusAHBBusTrace_3_ConfigDefStub extends ObjectImpl implements NexusAHBBusTrace_3_ConfigDef
{

  /**
   * Writes the byte through MUX3Helper and returns once the server has answered. A DataException
   * or NotStopped raised by the server reaches the stub as an ApplicationException and is rethrown
   * as the matching typed exception.
   */
  public void setMux (byte mux) throws DataException, NotStopped
  {
             // Stays null until a reply stream exists, so the finally block only releases a stream
             // that was actually received, either the normal reply or the exception body.
             InputStream $in = null;
             try {
               // The true flag asks for a response, which is what makes _invoke wait for the reply
               // and report user exceptions instead of returning at once.
               OutputStream $out = _request ("setMux", true);
               // Arguments must go onto the stream in the order the server reads them; this
               // operation has only one.
               MUX3Helper.write ($out, mux);
               // For a void operation the reply carries nothing to decode, but the stream is still
               // kept in $in so that finally can release it.
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               // The exception body is decoded from this stream, so it replaces $in and the
               // finally block releases it after the helper has read it.
               $in = $ex.getInputStream ();
               // The repository id decides which helper can decode the body. The test is exact
               // string equality, so an id with a different prefix or version suffix is not
               // matched and ends in MARSHAL.
               String _id = $ex.getId ();
               // Example: a reply whose id is "IDL:ExceptionM/NotStopped:1.0" fails this first
               // test and matches the second, so NotStoppedHelper.read builds the NotStopped that
               // the caller receives; any other id becomes a MARSHAL with that id as its message.
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // RemarshalException means the ORB wants the request sent again, for example
                  // after a location forward. The setter repeats itself with the same argument
                  // and, having no value to return, falls through to finally and ends.
                  setMux (mux            );
             } finally {
               // Runs on the normal return, on every rethrow branch and after a retry, so the
               // reply buffer goes back to the ORB whichever path was taken.
               _releaseReply ($in);
             }
  } // setMux

  /**
   * Sends a request with no arguments and returns the byte that MUX3Helper decodes from the reply.
   * It reads with the same helper setMux writes with, so a value set can be read back.
   */
  public byte getMux () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getMux", true);
               // When the server raises a user exception, _invoke throws instead of returning, so
               // the line below that decodes the result is skipped.
               $in = _invoke ($out);
               // The decode sits inside the try, so a failure while reading still passes through
               // the finally release.
               byte $result = MUX3Helper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               // A getter passes the result of the repeated call back to its caller; the setters
               // only repeat the call.
               return getMux ();
             } finally {
               _releaseReply ($in);
             }
  } // getMux

  /**
   * Writes one WT value through WTHelper. getDTS reads with the same helper, so what is set here
   * comes back in the same form.
   */
  public void setDTS (WT dts) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               // The operation name is sent as a plain string and the compiler does not check it,
               // so it has to match the server's operation name exactly.
               OutputStream $out = _request ("setDTS", true);
               WTHelper.write ($out, dts);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeats with the same WT argument; the value is marshalled again from scratch
                  // on the new request.
                  setDTS (dts         );
             } finally {
               _releaseReply ($in);
             }
  } // setDTS

  /**
   * Requests the current WT value and decodes it with WTHelper. It throws the same two user
   * exceptions as its setter.
   */
  public WT getDTS () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getDTS", true);
               $in = _invoke ($out);
               // The decoded WT object is returned directly to the caller.
               WT $result = WTHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               // A retry builds a new request; nothing from the abandoned attempt is reused.
               return getDTS ();
             } finally {
               _releaseReply ($in);
             }
  } // getDTS

  /**
   * Same wire shape and exception mapping as setDTS, a single WT argument. Only the operation name
   * differs, so the server tells the two apart by that name alone.
   */
  public void setDTE (WT dte) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setDTE", true);
               // WTHelper is the encoder for this argument too, so a change to the WT type affects
               // setDTS, setDTE and both getters together.
               WTHelper.write ($out, dte);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same argument when the ORB asks for a remarshal.
                  setDTE (dte         );
             } finally {
               _releaseReply ($in);
             }
  } // setDTE

  /**
   * Counterpart of setDTE. It decodes a WT from the reply exactly as getDTS does.
   */
  public WT getDTE () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getDTE", true);
               $in = _invoke ($out);
               // The value is decoded before the method returns; the finally block then releases
               // the reply stream.
               WT $result = WTHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               // The repeated call's result is returned unchanged.
               return getDTE ();
             } finally {
               _releaseReply ($in);
             }
  } // getDTE

  /**
   * A Java boolean needs no helper: it is written with write_boolean, and getSEN reads it with
   * read_boolean.
   */
  public void setSEN (boolean sen) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setSEN", true);
               // The only argument of the request.
               $out.write_boolean (sen);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeats with the same flag after a remarshal request from the ORB.
                  setSEN (sen         );
             } finally {
               _releaseReply ($in);
             }
  } // setSEN

  /**
   * Returns the flag the server reports. No arguments are written, so the request holds only the
   * operation name.
   */
  public boolean getSEN () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getSEN", true);
               $in = _invoke ($out);
               // read_boolean consumes exactly the value the server put in its reply.
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getSEN ();
             } finally {
               _releaseReply ($in);
             }
  } // getSEN

  /**
   * Writes an EVTOCtrl through EVTOCtrlHelper; getEOC reads it back with the same helper.
   */
  public void setEOC (EVTOCtrl eoc) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setEOC", true);
               // If EVTOCtrlHelper fails while writing, the exception leaves before _invoke, $in
               // is still null and no request is sent.
               EVTOCtrlHelper.write ($out, eoc);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same EVTOCtrl object; it is encoded again onto the new
                  // request.
                  setEOC (eoc         );
             } finally {
               _releaseReply ($in);
             }
  } // setEOC

  /**
   * Decodes the current EVTOCtrl from the reply using the helper setEOC writes with.
   */
  public EVTOCtrl getEOC () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getEOC", true);
               $in = _invoke ($out);
               // The helper builds a fresh EVTOCtrl from the reply bytes.
               EVTOCtrl $result = EVTOCtrlHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getEOC ();
             } finally {
               _releaseReply ($in);
             }
  } // getEOC

  /**
   * Boolean setter with the same wire shape as setSEN, one write_boolean and no helper.
   */
  public void setWEN (boolean wen) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setWEN", true);
               // The flag is the whole request body after the operation name.
               $out.write_boolean (wen);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeated unchanged after a remarshal request.
                  setWEN (wen         );
             } finally {
               _releaseReply ($in);
             }
  } // setWEN

  /**
   * Boolean getter paired with setWEN; it sends nothing and reads one boolean.
   */
  public boolean getWEN () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getWEN", true);
               $in = _invoke ($out);
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getWEN ();
             } finally {
               _releaseReply ($in);
             }
  } // getWEN

  /**
   * Writes an EVTICtrl through EVTICtrlHelper, the input-side counterpart of the EVTOCtrl used by
   * setEOC.
   */
  public void setEIC (EVTICtrl eic) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setEIC", true);
               // The argument is encoded by EVTICtrlHelper, not EVTOCtrlHelper; the two types are
               // not interchangeable on the wire.
               EVTICtrlHelper.write ($out, eic);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same EVTICtrl argument.
                  setEIC (eic         );
             } finally {
               _releaseReply ($in);
             }
  } // setEIC

  /**
   * Returns the EVTICtrl decoded by EVTICtrlHelper from the reply.
   */
  public EVTICtrl getEIC () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getEIC", true);
               $in = _invoke ($out);
               EVTICtrl $result = EVTICtrlHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getEIC ();
             } finally {
               _releaseReply ($in);
             }
  } // getEIC

  /**
   * The Java type is a byte, like setMux, but it is encoded by TraceBitsHelper. Each byte
   * parameter keeps the helper that getTM uses to read it back.
   */
  public void setTM (byte tm) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setTM", true);
               // Writing with a different helper than getTM reads with could make the two disagree
               // on the encoding, so they have to change together.
               TraceBitsHelper.write ($out, tm);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeated with the same byte after a remarshal request.
                  setTM (tm         );
             } finally {
               _releaseReply ($in);
             }
  } // setTM

  /**
   * Reads one byte through TraceBitsHelper. It has no parameters, so it reports a single setting
   * with no channel selector.
   */
  public byte getTM () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getTM", true);
               $in = _invoke ($out);
               // The decoded byte is returned as is; this stub does no range checking, so any
               // check lives with the server or the helper.
               byte $result = TraceBitsHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getTM ();
             } finally {
               _releaseReply ($in);
             }
  } // getTM

  /**
   * Byte setter encoded by EVTOBitsHelper. It throws the same DataException and NotStopped as
   * every other configuration setter here.
   */
  public void setEWC (byte ewc) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setEWC", true);
               // One byte through EVTOBitsHelper; getEWC decodes with the same helper.
               EVTOBitsHelper.write ($out, ewc);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeats the call with the same byte.
                  setEWC (ewc         );
             } finally {
               _releaseReply ($in);
             }
  } // setEWC

  /**
   * Reads back the byte that setEWC writes, through EVTOBitsHelper.
   */
  public byte getEWC () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getEWC", true);
               $in = _invoke ($out);
               byte $result = EVTOBitsHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getEWC ();
             } finally {
               _releaseReply ($in);
             }
  } // getEWC

  /**
   * First operation that takes a channel selector. The channel is written first and the byte value
   * second, and the server must read them in that same order.
   */
  public void setRWT (Channel ch, byte rwt) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setRWT", true);
               // Example: setRWT(ch, 5) puts ch's ChannelHelper encoding on the stream first and
               // then the byte 5 through RWTBitsHelper; swapping these two lines would send the
               // value where the channel is expected.
               ChannelHelper.write ($out, ch);
               // The value is encoded by RWTBitsHelper; getRWT reads with the same helper.
               RWTBitsHelper.write ($out, rwt);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // The retry passes both arguments in their original order.
                  setRWT (ch, rwt         );
             } finally {
               _releaseReply ($in);
             }
  } // setRWT

  /**
   * Sends only the channel and receives that channel's byte, so each channel is read separately.
   */
  public byte getRWT (Channel ch) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getRWT", true);
               // The channel is the whole request body, and the reply holds one
               // RWTBitsHelper-encoded byte.
               ChannelHelper.write ($out, ch);
               $in = _invoke ($out);
               byte $result = RWTBitsHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               // Repeated with the same channel.
               return getRWT (ch);
             } finally {
               _releaseReply ($in);
             }
  } // getRWT

  /**
   * Per-channel boolean setter: the channel goes through ChannelHelper, then the flag through
   * write_boolean.
   */
  public void setRC (Channel ch, boolean rc) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setRC", true);
               ChannelHelper.write ($out, ch);
               // The flag follows the channel, which is the order getRC's counterpart on the
               // server expects.
               $out.write_boolean (rc);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same channel and flag.
                  setRC (ch, rc         );
             } finally {
               _releaseReply ($in);
             }
  } // setRC

  /**
   * Reads the flag for one channel; the channel is the only argument written.
   */
  public boolean getRC (Channel ch) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getRC", true);
               ChannelHelper.write ($out, ch);
               $in = _invoke ($out);
               // One boolean for the requested channel, not a list for all channels.
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getRC (ch);
             } finally {
               _releaseReply ($in);
             }
  } // getRC

  /**
   * Same wire shape as setRC: channel first, then a boolean.
   */
  public void setDI (Channel ch, boolean di) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setDI", true);
               ChannelHelper.write ($out, ch);
               // Written after the channel, like every per-channel value in this class.
               $out.write_boolean (di);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with both arguments unchanged.
                  setDI (ch, di         );
             } finally {
               _releaseReply ($in);
             }
  } // setDI

  /**
   * Per-channel boolean read that mirrors getRC.
   */
  public boolean getDI (Channel ch) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getDI", true);
               ChannelHelper.write ($out, ch);
               $in = _invoke ($out);
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getDI (ch);
             } finally {
               _releaseReply ($in);
             }
  } // getDI

  /**
   * Writes an address as a byte array for one channel. The encoder is the AddressHelper of the
   * Nexus_ConfigM package, named in full because it is not imported.
   */
  public void setDTSA (Channel ch, byte[] dtsa) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setDTSA", true);
               ChannelHelper.write ($out, ch);
               // AddressHelper decides how the array and its length go on the wire; this stub
               // passes the caller's array straight to it and checks nothing itself.
               com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, dtsa);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // The retry encodes the same array again.
                  setDTSA (ch, dtsa         );
             } finally {
               _releaseReply ($in);
             }
  } // setDTSA

  /**
   * Sends the channel and returns the byte array that AddressHelper reads from the reply.
   */
  public byte[] getDTSA (Channel ch) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getDTSA", true);
               ChannelHelper.write ($out, ch);
               $in = _invoke ($out);
               // The array returned is whatever AddressHelper decodes; its length is not checked
               // here.
               byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getDTSA (ch);
             } finally {
               _releaseReply ($in);
             }
  } // getDTSA

  /**
   * Same shape as setDTSA, a channel followed by an address array, under a different operation
   * name.
   */
  public void setDTEA (Channel ch, byte[] dtea) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setDTEA", true);
               ChannelHelper.write ($out, ch);
               // The array is encoded by the same AddressHelper as setDTSA and getDTEA.
               com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, dtea);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same channel and array.
                  setDTEA (ch, dtea         );
             } finally {
               _releaseReply ($in);
             }
  } // setDTEA

  /**
   * Returns the address array for one channel, decoded by AddressHelper.
   */
  public byte[] getDTEA (Channel ch) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getDTEA", true);
               ChannelHelper.write ($out, ch);
               $in = _invoke ($out);
               byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getDTEA (ch);
             } finally {
               _releaseReply ($in);
             }
  } // getDTEA

  /**
   * First of the operations selected by a BW value: BWHelper writes the selector, then the boolean
   * follows.
   */
  public void setBWE (BW b_w, boolean bwe) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWE", true);
               // The BW selector must come before the value, matching the order every BW operation
               // below uses.
               BWHelper.write ($out, b_w);
               $out.write_boolean (bwe);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same selector and flag.
                  setBWE (b_w, bwe         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWE

  /**
   * Reads the boolean for the BW unit chosen by b_w.
   */
  public boolean getBWE (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWE", true);
               // The selector is the whole request body.
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWE (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWE

  /**
   * Writes the selector and then a BRWMode through BRWModeHelper; getBRW reads the mode back for
   * one selector.
   */
  public void setBRW (BW b_w, BRWMode brw) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBRW", true);
               BWHelper.write ($out, b_w);
               // The mode follows the selector on the stream.
               BRWModeHelper.write ($out, brw);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Repeats with both arguments.
                  setBRW (b_w, brw         );
             } finally {
               _releaseReply ($in);
             }
  } // setBRW

  /**
   * Decodes the BRWMode reported for the given BW selector.
   */
  public BRWMode getBRW (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBRW", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               // BRWModeHelper builds the returned mode from the reply.
               BRWMode $result = BRWModeHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBRW (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBRW

  /**
   * Unlike the surrounding BW operations, it takes no selector: a single BWO1Mode written through
   * BWO1ModeHelper.
   */
  public void setBWO1 (BWO1Mode bwo1) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWO1", true);
               // The mode is the whole argument list.
               BWO1ModeHelper.write ($out, bwo1);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWO1 (bwo1         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWO1

  /**
   * Returns the BWO1Mode from the reply; no arguments are sent.
   */
  public BWO1Mode getBWO1 () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWO1", true);
               $in = _invoke ($out);
               BWO1Mode $result = BWO1ModeHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWO1 ();
             } finally {
               _releaseReply ($in);
             }
  } // getBWO1

  /**
   * Same shape as setBWO1, but with a BWO2Mode and its helper.
   */
  public void setBWO2 (BWO2Mode bwo2) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWO2", true);
               // BWO2ModeHelper encodes the value that getBWO2 decodes.
               BWO2ModeHelper.write ($out, bwo2);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWO2 (bwo2         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWO2

  /**
   * Returns the BWO2Mode decoded from the reply.
   */
  public BWO2Mode getBWO2 () throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWO2", true);
               $in = _invoke ($out);
               BWO2Mode $result = BWO2ModeHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWO2 ();
             } finally {
               _releaseReply ($in);
             }
  } // getBWO2

  /**
   * Selector then boolean, the same layout as setBWE under another operation name.
   */
  public void setBWI (BW b_w, boolean bwi) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWI", true);
               BWHelper.write ($out, b_w);
               // The flag comes after the BWHelper-encoded selector.
               $out.write_boolean (bwi);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWI (b_w, bwi         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWI

  /**
   * Reads the boolean for one BW selector, mirroring getBWE.
   */
  public boolean getBWI (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWI", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWI (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWI

  /**
   * Selector then address array: BWHelper first, then the Nexus_ConfigM AddressHelper.
   */
  public void setBWA (BW b_w, byte[] bwa) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWA", true);
               BWHelper.write ($out, b_w);
               // The same address encoding as setDTSA and setDTEA, here keyed by a BW selector
               // instead of a channel.
               com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, bwa);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWA (b_w, bwa         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWA

  /**
   * Returns the address array for one BW selector.
   */
  public byte[] getBWA (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWA", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               // The array is decoded by AddressHelper and handed back without any check.
               byte $result[] = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWA (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWA

  /**
   * Writes an int for one BW selector through BWDataHelper, the same helper setBWD uses.
   */
  public void setBWAM (BW b_w, int bwam) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWAM", true);
               BWHelper.write ($out, b_w);
               // BWDataHelper carries the int; getBWAM reads with it.
               BWDataHelper.write ($out, bwam);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same selector and int.
                  setBWAM (b_w, bwam         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWAM

  /**
   * Returns the int decoded by BWDataHelper for the given selector.
   */
  public int getBWAM (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWAM", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               // The same decoding as getBWD; only the operation name tells the two values apart.
               int $result = BWDataHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWAM (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWAM

  /**
   * Same wire shape as setBWAM, a selector and an int through BWDataHelper, under its own
   * operation name.
   */
  public void setBWD (BW b_w, int bwd) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWD", true);
               BWHelper.write ($out, b_w);
               // The int follows the selector on the stream.
               BWDataHelper.write ($out, bwd);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWD (b_w, bwd         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWD

  /**
   * Reads the int for one BW selector with BWDataHelper.
   */
  public int getBWD (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWD", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               int $result = BWDataHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWD (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWD

  /**
   * Selector then a byte through BWDMBitsHelper; getBWDM decodes with the same helper.
   */
  public void setBWDM (BW b_w, byte bwdm) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("setBWDM", true);
               BWHelper.write ($out, b_w);
               // This byte uses BWDMBitsHelper, not one of the other byte helpers in this class.
               BWDMBitsHelper.write ($out, bwdm);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  setBWDM (b_w, bwdm         );
             } finally {
               _releaseReply ($in);
             }
  } // setBWDM

  /**
   * Returns the BWDMBitsHelper-decoded byte for one selector.
   */
  public byte getBWDM (BW b_w) throws DataException, NotStopped
  {
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getBWDM", true);
               BWHelper.write ($out, b_w);
               $in = _invoke ($out);
               byte $result = BWDMBitsHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                 throw DataExceptionHelper.read ($in);
               else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                 throw NotStoppedHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getBWDM (b_w);
             } finally {
               _releaseReply ($in);
             }
  } // getBWDM

  // Methods from ConfigM::ConfigDef
  public String getGUID ()
  {
             // getGUID declares no user exceptions, so its ApplicationException branch has no
             // helper to try and turns every id into MARSHAL.
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getGUID", true);
               $in = _invoke ($out);
               // The reply holds a single string, read with read_string.
               String $result = $in.read_string ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               // With no typed exceptions to match, the id is only kept as the MARSHAL message.
               throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getGUID ();
             } finally {
               _releaseReply ($in);
             }
  } // getGUID

  public DataSourceDef getOwner ()
  {
             // Returns the owning DataSourceDef, which DataSourceDefHelper decodes from the reply
             // as an object reference.
             InputStream $in = null;
             try {
               OutputStream $out = _request ("getOwner", true);
               $in = _invoke ($out);
               // The helper yields the reference the server returned; calls on it go to the object
               // it names.
               DataSourceDef $result = DataSourceDefHelper.read ($in);
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               // As in getGUID, no user exception is declared, so any application exception
               // becomes MARSHAL.
               throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               return getOwner ();
             } finally {
               _releaseReply ($in);
             }
  } // getOwner

  public boolean validate (boolean log)
  {
             // validate sends the log flag and returns the boolean the server replies with; like
             // the other configuration-interface calls it declares no user exceptions.
             InputStream $in = null;
             try {
               OutputStream $out = _request ("validate", true);
               // The log flag is the only argument.
               $out.write_boolean (log);
               $in = _invoke ($out);
               // The server's answer, read as one boolean.
               boolean $result = $in.read_boolean ();
               return $result;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               // Any server-side application exception reaches the caller as MARSHAL.
               throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
               // The retry passes the same log flag.
               return validate (log);
             } finally {
               _releaseReply ($in);
             }
  } // validate

  // Methods from ObserveM::RegisterDef
  public void subscribe (CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
  {
             // subscribe registers a callback object for a list of observer types. Only
             // BadObserveTypeException is recognized here; the DataException and NotStopped
             // mappings of the configuration methods do not apply.
             InputStream $in = null;
             try {
               OutputStream $out = _request ("subscribe", true);
               // The callback reference is written first and the short array second, the order the
               // server reads them.
               CallbackObjDefHelper.write ($out, callback);
               // StatusBitListHelper encodes the whole short array, including its length.
               StatusBitListHelper.write ($out, observerTypes);
               $in = _invoke ($out);
               return;
             } catch (ApplicationException $ex) {
               $in = $ex.getInputStream ();
               String _id = $ex.getId ();
               // Any id other than BadObserveTypeException's becomes MARSHAL, including ids the
               // configuration methods would recognize.
               if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
                 throw BadObserveTypeExceptionHelper.read ($in);
               else
                 throw new MARSHAL (_id);
             } catch (RemarshalException $rm) {
                  // Retried with the same callback and array after a remarshal request.
                  subscribe (callback, observerTypes         );
             } finally {
               _releaseReply ($in);
             }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_3_ConfigDef:1.0", 
    "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the repository ids this stub claims, from the most specific interface to the base
   * interfaces. The copy keeps callers from changing the static array that all instances share.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization hook: rebuilds the stub's delegate from the string that writeObject
   * stored, since the delegate itself is not written to the stream.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     // Must read exactly what writeObject wrote, one UTF string, or deserialization fails.
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties give a default ORB created only for this conversion.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast requires string_to_object to return an ObjectImpl; its delegate is moved onto this
     // stub so later _request calls go through it.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed on every path, including when string_to_object or the cast
     // throws.
     orb.destroy() ;
   }
  }

  /**
   * Java serialization hook: writes the object reference as one UTF string instead of the
   * delegate, so readObject can rebuild it.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     // A separate default ORB is created just to turn the reference into a string.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string needs this stub to carry a delegate, so a stub without one cannot be
     // serialized.
     String str = orb.object_to_string (this);
     // writeUTF throws UTFDataFormatException if the encoded string is longer than 65535 bytes,
     // and the ORB is still destroyed in finally.
     s.writeUTF (str);
   } finally {
     // Destroyed whether or not the write succeeded, so each serialization call leaves no ORB
     // behind.
     orb.destroy() ;
   }
  }
} // class _NexusAHBBusTrace_3_ConfigDefStub
