/*
 * Client-side proxy that carries each NexusCoreTrace_ConfigDef call to a remote CORBA object and
 * hands back the value or exception in the reply. Every operation uses the same steps: open a
 * request named after the operation with a reply expected, write the arguments in parameter order
 * through the matching helper, invoke, then read the result from the reply stream. A user
 * exception in the reply is matched by its repository id and rethrown as the declared Java
 * exception, and any other id becomes a MARSHAL. A RemarshalException makes the method call itself
 * again with the same arguments. The only per-instance state is the delegate inherited from
 * ObjectImpl, which readObject rebuilds after Java deserialization and writeObject saves as a
 * stringified reference.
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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.DIDTypeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.TraceBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper;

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
 * Extends ObjectImpl, whose _request, _invoke and _releaseReply all forward to the delegate it
 * holds; a stub that has no delegate set fails on its first remote call with BAD_OPERATION.
 * Implementing NexusCoreTrace_ConfigDef lets callers work with the remote configuration object
 * through the plain Java interface.
 */
public class _NexusCoreTrace_ConfigDefStub
extends ObjectImpl
implements NexusCoreTrace_ConfigDef {
    
    /**
     * Sends one boolean under the operation name "setSEN" and waits for the server to acknowledge
     * it. Returns normally only when the server replies without an exception, so on return the
     * server has accepted the value.
     */
    public void setSEN(boolean sen)
    throws DataException, NotStopped {
        // Starts as null so the finally block can release it on every path; it later holds either
        // the normal reply or the exception reply stream.
        InputStream $in = null;
        try {
            // The true flag marks the call as expecting a reply, so _invoke below blocks until the
            // server answers. The string must match the server's operation name exactly, because
            // the server dispatches on it.
            OutputStream $out = _request("setSEN",true);
            // Arguments go on the stream in parameter order. A CDR boolean is one octet, so
            // setSEN(true) sends a body of a single byte holding 1.
            $out.write_boolean(sen);
            // Sends the request and returns the reply stream; a void operation reads nothing more
            // from it.
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            // The exception's members are read from this stream, and storing it in $in lets the
            // finally block release it as well.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // Repository ids are compared as exact strings, version suffix included, so an id with
            // any other version falls through to MARSHAL.
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                // The helper builds the exception object from the reply body, and throwing it
                // gives the caller the checked DataException declared on the method.
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            // A user exception that this operation does not declare cannot be unmarshalled here,
            // so it reaches the caller as an unchecked MARSHAL whose message is the unknown id.
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // The ORB asks for the request to be sent again; the recursive call builds a fresh
            // request from the same argument, and each retry adds one stack frame.
            setSEN(sen);
        } finally {
            // Runs after success, after each exception path and after a retry returns, handing the
            // reply stream back to the ORB; if the failure came before any reply arrived, $in is
            // still null here.
            _releaseReply($in);
        }
    }
    
    /**
     * Fetches the remote boolean with an empty request body, since the operation takes no
     * arguments.
     */
    public boolean getSEN()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getSEN",true);
            $in = _invoke($out);
            // The value is read inside the try, so the reply is fully unmarshalled before the
            // finally block releases the stream; the return value is fixed before finally runs.
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // On a retry the fresh call's result is returned directly, so the caller still sees
            // one answer.
            return getSEN();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Same pattern as setSEN with the operation name "setVEN"; the two differ only in that name,
     * so sending the wrong string would change a different remote setting without any type error.
     */
    public void setVEN(boolean ven)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setVEN",true);
            $out.write_boolean(ven);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setVEN(ven);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads one boolean that the server returns for "getVEN"; DataException and NotStopped can
     * come back from a getter as well as from a setter.
     */
    public boolean getVEN()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getVEN",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getVEN();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshals the whole EVTOCtrl structure through EVTOCtrlHelper before any traffic, so a value
     * the helper cannot write fails on the client with $in still null and nothing sent.
     */
    public void setEOC(EVTOCtrl eoc)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setEOC",true);
            EVTOCtrlHelper.write($out,eoc);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setEOC(eoc);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * EVTOCtrlHelper.read builds a new EVTOCtrl from the reply, so the caller holds an
     * unmarshalled copy; changing it has no effect on the remote object until it is passed back
     * through setEOC.
     */
    public EVTOCtrl getEOC()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getEOC",true);
            $in = _invoke($out);
            EVTOCtrl $result = EVTOCtrlHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getEOC();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sends one boolean for "setWEN"; the server's answer carries no value, only success or one of
     * the two declared exceptions.
     */
    public void setWEN(boolean wen)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setWEN",true);
            $out.write_boolean(wen);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setWEN(wen);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns the boolean the server sends for "getWEN"; the reply body holds exactly that one
     * value.
     */
    public boolean getWEN()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getWEN",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getWEN();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the OVCCtrl value with OVCCtrlHelper; getOVC reads it back with the same helper, so
     * both directions share one wire layout.
     */
    public void setOVC(OVCCtrl ovc)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setOVC",true);
            OVCCtrlHelper.write($out,ovc);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setOVC(ovc);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns a freshly unmarshalled OVCCtrl built from the reply by OVCCtrlHelper.
     */
    public OVCCtrl getOVC()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getOVC",true);
            $in = _invoke($out);
            OVCCtrl $result = OVCCtrlHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getOVC();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the EVTICtrl value with EVTICtrlHelper; the request body contains only this one
     * structure.
     */
    public void setEIC(EVTICtrl eic)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setEIC",true);
            EVTICtrlHelper.write($out,eic);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setEIC(eic);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Builds a new EVTICtrl from the reply with EVTICtrlHelper and returns it.
     */
    public EVTICtrl getEIC()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getEIC",true);
            $in = _invoke($out);
            EVTICtrl $result = EVTICtrlHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getEIC();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * The byte is written by TraceBitsHelper rather than by write_octet directly, so its wire form
     * is whatever that helper defines; getTM reads back through the same helper.
     */
    public void setTM(byte tm)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setTM",true);
            TraceBitsHelper.write($out,tm);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setTM(tm);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns the byte TraceBitsHelper reads from the reply; Java bytes are signed, so a value
     * with the top bit set comes back negative.
     */
    public byte getTM()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getTM",true);
            $in = _invoke($out);
            byte $result = TraceBitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getTM();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Uses EVTOBitsHelper for the byte, a different helper from the EVTOCtrlHelper used by setEOC,
     * so the two operations carry different wire types.
     */
    public void setEWC(byte ewc)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setEWC",true);
            EVTOBitsHelper.write($out,ewc);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setEWC(ewc);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply byte with EVTOBitsHelper, matching the helper setEWC writes with.
     */
    public byte getEWC()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getEWC",true);
            $in = _invoke($out);
            byte $result = EVTOBitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getEWC();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the byte array with AddressHelper; the caller's array is only read while marshalling,
     * so changing it after the call returns changes nothing remote.
     */
    public void setUBA(byte[] uba)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setUBA",true);
            AddressHelper.write($out,uba);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setUBA(uba);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns a new array read from the reply by AddressHelper, not one shared with any earlier
     * call.
     */
    public byte[] getUBA()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getUBA",true);
            $in = _invoke($out);
            byte[] $result = AddressHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getUBA();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Written with WPT1BitsHelper, the same helper as setPTE1, setDTS1 and setDTE1; those four
     * differ only in the operation name sent.
     */
    public void setPTS1(byte pts1)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPTS1",true);
            WPT1BitsHelper.write($out,pts1);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPTS1(pts1);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT1BitsHelper, the helper setPTS1 writes with.
     */
    public byte getPTS1()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPTS1",true);
            $in = _invoke($out);
            byte $result = WPT1BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPTS1();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Same wire form as setPTS1; only the operation name "setPTE1" tells the server which value to
     * set.
     */
    public void setPTE1(byte pte1)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPTE1",true);
            WPT1BitsHelper.write($out,pte1);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPTE1(pte1);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT1BitsHelper under the operation name "getPTE1".
     */
    public byte getPTE1()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPTE1",true);
            $in = _invoke($out);
            byte $result = WPT1BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPTE1();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Also marshalled with WPT1BitsHelper; the name "setDTS1" chooses the remote value.
     */
    public void setDTS1(byte dts1)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTS1",true);
            WPT1BitsHelper.write($out,dts1);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTS1(dts1);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT1BitsHelper under the operation name "getDTS1".
     */
    public byte getDTS1()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTS1",true);
            $in = _invoke($out);
            byte $result = WPT1BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTS1();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshalled with WPT1BitsHelper; the name "setDTE1" chooses the remote value.
     */
    public void setDTE1(byte dte1)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTE1",true);
            WPT1BitsHelper.write($out,dte1);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTE1(dte1);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT1BitsHelper under the operation name "getDTE1".
     */
    public byte getDTE1()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTE1",true);
            $in = _invoke($out);
            byte $result = WPT1BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTE1();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Uses WPT2BitsHelper rather than WPT1BitsHelper, so the second group of PTS, PTE, DTS and DTE
     * values has its own wire type.
     */
    public void setPTS2(byte pts2)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPTS2",true);
            WPT2BitsHelper.write($out,pts2);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPTS2(pts2);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT2BitsHelper, matching setPTS2.
     */
    public byte getPTS2()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPTS2",true);
            $in = _invoke($out);
            byte $result = WPT2BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPTS2();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshalled with WPT2BitsHelper, like the other three operations ending in 2.
     */
    public void setPTE2(byte pte2)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPTE2",true);
            WPT2BitsHelper.write($out,pte2);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPTE2(pte2);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT2BitsHelper under the operation name "getPTE2".
     */
    public byte getPTE2()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPTE2",true);
            $in = _invoke($out);
            byte $result = WPT2BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPTE2();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshalled with WPT2BitsHelper; only the name "setDTS2" separates it from setPTS2.
     */
    public void setDTS2(byte dts2)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTS2",true);
            WPT2BitsHelper.write($out,dts2);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTS2(dts2);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT2BitsHelper under the operation name "getDTS2".
     */
    public byte getDTS2()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTS2",true);
            $in = _invoke($out);
            byte $result = WPT2BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTS2();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshalled with WPT2BitsHelper; the name "setDTE2" chooses the remote value.
     */
    public void setDTE2(byte dte2)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTE2",true);
            WPT2BitsHelper.write($out,dte2);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTE2(dte2);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with WPT2BitsHelper under the operation name "getDTE2".
     */
    public byte getDTE2()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTE2",true);
            $in = _invoke($out);
            byte $result = WPT2BitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTE2();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sets a per-channel value, so the request carries two items.
     */
    public void setRWT(Channel ch, byte rwt)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setRWT",true);
            // The channel must be written before the value because the server reads arguments in
            // declaration order; swapping these two lines would make it decode the wrong bytes.
            ChannelHelper.write($out,ch);
            RWTBitsHelper.write($out,rwt);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setRWT(ch, rwt);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * The channel is sent as the only argument, and the reply holds just the RWT byte for that
     * channel.
     */
    public byte getRWT(Channel ch)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getRWT",true);
            ChannelHelper.write($out,ch);
            $in = _invoke($out);
            byte $result = RWTBitsHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getRWT(ch);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sends a channel followed by one boolean octet, so setRC(ch, false) puts the channel's
     * encoding and then a single 0 byte on the wire.
     */
    public void setRC(Channel ch, boolean rc)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setRC",true);
            ChannelHelper.write($out,ch);
            $out.write_boolean(rc);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setRC(ch, rc);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Asks for the boolean belonging to one channel; the channel is written before _invoke because
     * arguments are part of the request body.
     */
    public boolean getRC(Channel ch)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getRC",true);
            ChannelHelper.write($out,ch);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getRC(ch);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the channel and then the address bytes, in that order, with AddressHelper handling
     * the array's encoding.
     */
    public void setDTSA(Channel ch, byte[] dtsa)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTSA",true);
            ChannelHelper.write($out,ch);
            AddressHelper.write($out,dtsa);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTSA(ch, dtsa);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sends only the channel and reads a new address array for it from the reply.
     */
    public byte[] getDTSA(Channel ch)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTSA",true);
            ChannelHelper.write($out,ch);
            $in = _invoke($out);
            byte[] $result = AddressHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTSA(ch);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Same layout as setDTSA, a channel then an address, under the operation name "setDTEA".
     */
    public void setDTEA(Channel ch, byte[] dtea)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDTEA",true);
            ChannelHelper.write($out,ch);
            AddressHelper.write($out,dtea);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDTEA(ch, dtea);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sends the channel and returns the address array AddressHelper reads from the reply.
     */
    public byte[] getDTEA(Channel ch)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDTEA",true);
            ChannelHelper.write($out,ch);
            $in = _invoke($out);
            byte[] $result = AddressHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDTEA(ch);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the short through PIDTypeHelper; getPID reads through the same helper.
     */
    public void setPID(short pid)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPID",true);
            PIDTypeHelper.write($out,pid);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPID(pid);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns the short PIDTypeHelper reads from the reply.
     */
    public short getPID()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPID",true);
            $in = _invoke($out);
            short $result = PIDTypeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPID();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the short through DIDTypeHelper, a different helper from the one setPID uses.
     */
    public void setDID(short did)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDID",true);
            DIDTypeHelper.write($out,did);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDID(did);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns the short DIDTypeHelper reads from the reply.
     */
    public short getDID()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDID",true);
            $in = _invoke($out);
            short $result = DIDTypeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDID();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Marshalled with PIDTypeHelper, the same helper as setPID, so this value and the PID share
     * one wire type.
     */
    public void setPMSK(short pmsk)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPMSK",true);
            PIDTypeHelper.write($out,pmsk);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPMSK(pmsk);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads the reply with PIDTypeHelper, matching setPMSK.
     */
    public short getPMSK()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPMSK",true);
            $in = _invoke($out);
            short $result = PIDTypeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPMSK();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Sends one boolean octet under "setPRIV"; nothing is read back on success.
     */
    public void setPRIV(boolean priv)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPRIV",true);
            $out.write_boolean(priv);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPRIV(priv);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Returns the boolean the server sends for "getPRIV".
     */
    public boolean getPRIV()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPRIV",true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPRIV();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Writes the WorkMode value with WorkModeHelper as the whole request body.
     */
    public void setWMD(WorkMode wmd)
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setWMD",true);
            WorkModeHelper.write($out,wmd);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setWMD(wmd);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Builds the WorkMode value from the reply with WorkModeHelper.
     */
    public WorkMode getWMD()
    throws DataException, NotStopped {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getWMD",true);
            $in = _invoke($out);
            WorkMode $result = WorkModeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read($in);
            }
            if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getWMD();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Declares no user exceptions, so any ApplicationException, whatever its id, is turned into
     * MARSHAL.
     */
    public String getGUID() {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getGUID",true);
            $in = _invoke($out);
            // The reply holds one CDR string, which read_string turns into a Java String.
            String $result = $in.read_string();
            return $result;
        } catch (ApplicationException $ex) {
            // The stream is kept only so that finally can release it; nothing is read from it
            // before MARSHAL is thrown.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getGUID();
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Reads an object reference of type DataSourceDef from the reply through DataSourceDefHelper;
     * like getGUID it maps every user exception to MARSHAL.
     */
    public DataSourceDef getOwner() {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getOwner",true);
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
    }
    
    /**
     * Sends the log flag and returns the boolean the server computes; no user exception is
     * declared, so a failed validation has to come back as false or as a MARSHAL.
     */
    public boolean validate(boolean log) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("validate",true);
            $out.write_boolean(log);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return validate(log);
        } finally {
            _releaseReply($in);
        }
    }
    
    /**
     * Registers a callback reference together with a list of short status codes; only
     * BadObserveTypeException is declared here.
     */
    public void subscribe(CallbackObjDef callback, short[] statusTypes)
    throws BadObserveTypeException {
        InputStream $in = null;
        try {
            OutputStream $out = _request("subscribe",true);
            // The callback goes first and the status list second, matching parameter order;
            // CallbackObjDefHelper writes an object reference, so the server can call back into
            // it.
            CallbackObjDefHelper.write($out,callback);
            StatusBitListHelper.write($out,statusTypes);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // This operation checks for one id only, so DataException or NotStopped coming back
            // from subscribe would surface as MARSHAL.
            if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) {
                throw BadObserveTypeExceptionHelper.read($in);
            }
            throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // A retry resends both the same callback and the same array.
            subscribe(callback, statusTypes);
        } finally {
            _releaseReply($in);
        }
    }
    
    
    /**
     * Repository ids of this interface and the interfaces it extends, most specific first; one
     * static array is shared by every stub instance.
     */
    private static String[] ids = {
        "IDL:SC3400_ConfigM/NexusCoreTrace_ConfigDef:1.0",
        "IDL:SC_ConfigM/NexusCoreTrace_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};
    
    /**
     * Returns a copy so that no caller can overwrite entries of the shared static array; the
     * strings are shared, but Java strings cannot be changed.
     */
    public String[] _ids() {
        return (String[])ids.clone();
    }
    
    /**
     * Rebuilds the delegate during Java deserialization from the stringified reference that
     * writeObject stored.
     */
    private void readObject(ObjectInputStream s)
    throws IOException {
        // Reads the reference string written by writeUTF in writeObject; the two methods must read
        // and write exactly one UTF string in the same order.
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        // A temporary ORB with null arguments and properties is created only to parse the string,
        // so its settings come from the defaults the ORB implementation finds.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            org.omg.CORBA.Object obj = orb.string_to_object(str);
            // Takes the delegate from the parsed object and installs it in this stub, so later
            // calls go through it; the cast requires the parsed object to extend ObjectImpl,
            // otherwise a ClassCastException ends deserialization.
            org.omg.CORBA.portable.Delegate delegate =
                ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _set_delegate(delegate);
        } finally {
            // Destroyed in finally so the temporary ORB is shut down even when parsing or the cast
            // throws.
            orb.destroy();
        }
    }
    
    /**
     * Saves the remote reference as a string during Java serialization instead of writing the
     * delegate object itself.
     */
    private void writeObject(ObjectOutputStream s)
    throws IOException {
        String[] args = null;
        java.util.Properties props = null;
        // A short-lived ORB with default settings is created to turn this stub into a string.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            // object_to_string produces the stringified form of the reference, which readObject
            // turns back into a delegate with string_to_object.
            String str = orb.object_to_string(this);
            // writeUTF rejects strings whose encoded form exceeds 65535 bytes with
            // UTFDataFormatException, which limits how long a reference string can be saved this
            // way.
            s.writeUTF(str);
        } finally {
            // The ORB is destroyed whether or not writing succeeded, so it exists only for this
            // one conversion.
            orb.destroy();
        }
    }
}
