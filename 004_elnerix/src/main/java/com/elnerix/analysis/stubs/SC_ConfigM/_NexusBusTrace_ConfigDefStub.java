/*
 * Client-side CORBA proxy that forwards trace-configuration calls to a remote
 * NexusBusTrace_ConfigDef object and returns the reply as Java values. The remote operations share
 * one pattern. Each opens a request named after the operation, writes its arguments in declaration
 * order through the matching Helper classes, invokes it through the delegate inherited from
 * ObjectImpl, and reads any result from the reply. Declared user exceptions are matched by
 * repository id, and any other id becomes MARSHAL. A RemarshalException makes the method call
 * itself again with the same arguments. Serialization stores the object reference as a string, and
 * deserialization restores the delegate from that string.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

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
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The stub keeps no fields of its own apart from the static id list; all connection state lives in
 * the delegate held by ObjectImpl, so the delegate must be set (by narrowing through the ORB or by
 * readObject) before any remote method is called, otherwise ObjectImpl raises BAD_OPERATION.
 */
public class _NexusBusTrace_ConfigDefStub extends ObjectImpl implements NexusBusTrace_ConfigDef
{

    // NexusBusTrace_ConfigDefOperations interface
    public void     setSEN (boolean SEN)
        throws DataException, NotStopped
    {
        // Starts as null so the finally block can pass it to _releaseReply even when the request
        // fails before any reply stream exists.
        InputStream $in = null;
        try {
            // The second argument true marks the call as expecting a response, so _invoke blocks
            // for the server's reply instead of sending a oneway message.
            OutputStream $out = _request ("setSEN", true);
            // Arguments must be written in exactly the order the remote operation declares them;
            // here the single boolean is the whole request body.
            $out.write_boolean (SEN);
            // _invoke returns the normal reply stream, throws ApplicationException when the server
            // raised a user exception, and throws RemarshalException when the request has to be
            // sent again, for example after a location forward.
            $in = _invoke ($out);
        } catch (ApplicationException $ex) {
            // The exception body travels in the reply stream, so $in is reassigned here; that
            // keeps the finally block releasing the stream that was actually received.
            $in = $ex.getInputStream ();
            String _id = $ex.getId ();
            // Repository ids are compared as exact strings; a server raising, say, an id with a
            // different version suffix would not match either branch and would reach the caller as
            // MARSHAL carrying that id as its message.
            if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read ($in);
            else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read ($in);
            else
                throw new MARSHAL (_id);
        } catch (RemarshalException $rm) {
            // The retry builds a brand-new request rather than reusing $out, because the written
            // stream belongs to the attempt that was rejected; the finally block still releases
            // whatever reply this attempt produced.
            setSEN (SEN);
        } finally {
            // Runs on success, on mapped exceptions and after a retry returns, so each attempt
            // hands its own reply stream back to the ORB exactly once.
            _releaseReply ($in);
        }
    } // setSEN

    /**
     * Getter counterpart of setSEN: it sends no arguments, only the operation name, and decodes
     * one boolean from the reply.
     */
    public boolean  getSEN ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            // With no arguments, the request carries only the operation name, so the output stream
            // goes straight to _invoke.
            OutputStream $out = _request ("getSEN", true);
            $in = _invoke ($out);
            // The value is read before the return, and the finally block releases the reply only
            // after this read has finished, so the stream is never released while still being
            // decoded.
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
            // The retry returns the recursive call's result directly, so the caller sees the value
            // from whichever attempt finally succeeded.
            return getSEN ();
        } finally {
            _releaseReply ($in);
        }
    } // getSEN

    /**
     * Sends a structured EVTOCtrl value; any encoding rules for it live in EVTOCtrlHelper, and
     * getEOC decodes with the same helper so the two stay symmetric.
     */
    public void     setEOC (EVTOCtrl EOC)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setEOC", true);
            // If EVTOCtrlHelper.write throws, no reply exists yet and $in is still null when the
            // finally block runs.
            EVTOCtrlHelper.write ($out, EOC);
            $in = _invoke ($out);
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
            setEOC (EOC);
        } finally {
            _releaseReply ($in);
        }
    } // setEOC

    public EVTOCtrl     getEOC ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getEOC", true);
            $in = _invoke ($out);
            // The returned object is a new instance built from the reply; changing it changes
            // nothing on the remote side until it is passed back through setEOC.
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

    public void     setWEN (boolean WEN)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setWEN", true);
            // Same wire shape as setSEN: operation name followed by one boolean, only the
            // operation string differs.
            $out.write_boolean (WEN);
            $in = _invoke ($out);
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
            // Retry passes the original WEN value unchanged, so a repeated attempt cannot send a
            // different setting than the caller asked for.
            setWEN (WEN);
        } finally {
            _releaseReply ($in);
        }
    } // setWEN

    public boolean  getWEN ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getWEN", true);
            $in = _invoke ($out);
            // Decoded as a plain CDR boolean, matching the write_boolean used by setWEN.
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

    public void     setEIC (EVTICtrl EIC)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setEIC", true);
            // EVTICtrlHelper writes the whole EVTICtrl value; if its layout changes, getEIC must
            // change in step because it reads with the same helper.
            EVTICtrlHelper.write ($out, EIC);
            $in = _invoke ($out);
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
            setEIC (EIC);
        } finally {
            _releaseReply ($in);
        }
    } // setEIC

    public EVTICtrl     getEIC ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getEIC", true);
            $in = _invoke ($out);
            // A failure while decoding here propagates as whatever the helper throws; only
            // ApplicationException and RemarshalException are caught by this method.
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
            // As with the other getters, the retry is a full recursive call, so a second
            // RemarshalException starts yet another fresh request.
            return getEIC ();
        } finally {
            _releaseReply ($in);
        }
    } // getEIC

    public void     setTM (byte TM)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setTM", true);
            // The Java type is byte, but the wire form is chosen by TraceBitsHelper, which getTM
            // mirrors when reading the value back.
            TraceBitsHelper.write ($out, TM);
            $in = _invoke ($out);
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
            setTM (TM);
        } finally {
            _releaseReply ($in);
        }
    } // setTM

    public byte     getTM ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getTM", true);
            $in = _invoke ($out);
            // The result is read through TraceBitsHelper rather than read_octet, so any
            // alias-specific handling stays in one place shared with setTM.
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

    public void     setEWC (byte EWC)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setEWC", true);
            // EVTOBitsHelper fixes the encoding of the byte; setEWC and getEWC both depend on it
            // so the round trip returns the same value.
            EVTOBitsHelper.write ($out, EWC);
            $in = _invoke ($out);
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
            setEWC (EWC);
        } finally {
            _releaseReply ($in);
        }
    } // setEWC

    public byte     getEWC ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getEWC", true);
            $in = _invoke ($out);
            // Reads the byte back with the same helper used for writing, keeping the get and set
            // forms of this setting symmetric.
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
     * First of the per-channel setters: the Channel selects which channel's setting is changed,
     * and the byte carries the new value.
     */
    public void     setRWT (Channel id, byte RWT)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setRWT", true);
            // The channel index is written before the value; swapping these two writes would make
            // the server read the bytes in the wrong order.
            ChannelHelper.write ($out, id);
            // Example: setRWT(ch, (byte) 3) sends the operation name "setRWT", then the Channel
            // encoding of ch, then 3 encoded by RWTBitsHelper.
            RWTBitsHelper.write ($out, RWT);
            $in = _invoke ($out);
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
            setRWT (id, RWT);
        } finally {
            _releaseReply ($in);
        }
    } // setRWT

    public byte     getRWT (Channel id)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getRWT", true);
            // Only the channel is sent; the server picks which stored value to return from it, so
            // the same channel passed to setRWT reads that value back.
            ChannelHelper.write ($out, id);
            $in = _invoke ($out);
            // The decoded byte comes from RWTBitsHelper, the same helper setRWT writes with.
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
            return getRWT (id);
        } finally {
            _releaseReply ($in);
        }
    } // getRWT

    public void     setRC (Channel id, boolean RC)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setRC", true);
            ChannelHelper.write ($out, id);
            // Channel first, then the boolean; the order matches getRC, which sends only the
            // channel part.
            $out.write_boolean (RC);
            $in = _invoke ($out);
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
            setRC (id, RC);
        } finally {
            _releaseReply ($in);
        }
    } // setRC

    public boolean  getRC (Channel id)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getRC", true);
            // The Channel argument is the entire request body for this getter.
            ChannelHelper.write ($out, id);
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
            return getRC (id);
        } finally {
            _releaseReply ($in);
        }
    } // getRC

    public void     setDI (Channel id, boolean DI)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setDI", true);
            // Same layout as setRC: Channel encoding followed by one boolean, under the operation
            // name "setDI".
            ChannelHelper.write ($out, id);
            $out.write_boolean (DI);
            $in = _invoke ($out);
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
            setDI (id, DI);
        } finally {
            _releaseReply ($in);
        }
    } // setDI

    public boolean  getDI (Channel id)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getDI", true);
            ChannelHelper.write ($out, id);
            $in = _invoke ($out);
            // Decoded with read_boolean, the counterpart of write_boolean in setDI.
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
            return getDI (id);
        } finally {
            _releaseReply ($in);
        }
    } // getDI

    public void     setDTSA (Channel id, byte[] DTSA)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setDTSA", true);
            ChannelHelper.write ($out, id);
            // The byte array is encoded by AddressHelper from the Nexus_ConfigM package,
            // referenced by full name because it is not imported; its rules for array length apply
            // to DTSA.
            com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, DTSA);
            $in = _invoke ($out);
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
            setDTSA (id, DTSA);
        } finally {
            _releaseReply ($in);
        }
    } // setDTSA

    public byte[]   getDTSA (Channel id)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getDTSA", true);
            ChannelHelper.write ($out, id);
            $in = _invoke ($out);
            // The returned array is a fresh array decoded from the reply, with whatever length
            // AddressHelper reads from the stream.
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
            return getDTSA (id);
        } finally {
            _releaseReply ($in);
        }
    } // getDTSA

    public void     setDTEA (Channel id, byte[] DTEA)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setDTEA", true);
            ChannelHelper.write ($out, id);
            // Uses the same Channel-then-Address layout as setDTSA, differing only in the
            // operation name.
            com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, DTEA);
            $in = _invoke ($out);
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
            setDTEA (id, DTEA);
        } finally {
            _releaseReply ($in);
        }
    } // setDTEA

    public byte[]   getDTEA (Channel id)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getDTEA", true);
            ChannelHelper.write ($out, id);
            $in = _invoke ($out);
            // Decoded with the same AddressHelper as setDTEA, so an address written there reads
            // back here with the same bytes.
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
            return getDTEA (id);
        } finally {
            _releaseReply ($in);
        }
    } // getDTEA

    public void     setBWE (BW bw, boolean BWE)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWE", true);
            // BW selects the entry being configured and is written before the boolean, the same
            // shape the Channel-indexed setters use.
            BWHelper.write ($out, bw);
            $out.write_boolean (BWE);
            $in = _invoke ($out);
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
            setBWE (bw, BWE);
        } finally {
            _releaseReply ($in);
        }
    } // setBWE

    public boolean  getBWE (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWE", true);
            // The BW selector alone forms the request body; the reply holds one boolean.
            BWHelper.write ($out, bw);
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
            return getBWE (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWE

    public void     setBRW (BW bw, BRWMode BRW)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBRW", true);
            BWHelper.write ($out, bw);
            // Writes the BW selector first and then the BRWMode value through BRWModeHelper.
            BRWModeHelper.write ($out, BRW);
            $in = _invoke ($out);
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
            setBRW (bw, BRW);
        } finally {
            _releaseReply ($in);
        }
    } // setBRW

    public BRWMode  getBRW (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBRW", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // BRWModeHelper.read turns the reply back into a BRWMode value, the counterpart of the
            // write in setBRW.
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
            return getBRW (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBRW

    public void     setBWO1 (BWO1Mode BWO1)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWO1", true);
            // This setter takes no BW selector: the request body is only the BWO1Mode value.
            BWO1ModeHelper.write ($out, BWO1);
            $in = _invoke ($out);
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
            setBWO1 (BWO1);
        } finally {
            _releaseReply ($in);
        }
    } // setBWO1

    public BWO1Mode getBWO1 ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            // No arguments are written; the reply carries the BWO1Mode value decoded on the next
            // lines.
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

    public void     setBWO2 (BWO2Mode BWO2)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWO2", true);
            // Like setBWO1, only the mode value is sent, here through BWO2ModeHelper.
            BWO2ModeHelper.write ($out, BWO2);
            $in = _invoke ($out);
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
            setBWO2 (BWO2);
        } finally {
            _releaseReply ($in);
        }
    } // setBWO2

    public BWO2Mode getBWO2 ()
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWO2", true);
            $in = _invoke ($out);
            // Decoded with BWO2ModeHelper, the counterpart of the write in setBWO2.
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

    public void     setBWI (BW bw, boolean BWI)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWI", true);
            BWHelper.write ($out, bw);
            // BW selector followed by one boolean, under the operation name "setBWI".
            $out.write_boolean (BWI);
            $in = _invoke ($out);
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
            setBWI (bw, BWI);
        } finally {
            _releaseReply ($in);
        }
    } // setBWI

    public boolean  getBWI (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWI", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // Reads one boolean; the finally block releases the reply after the read completes.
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
            return getBWI (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWI

    public void     setBWA (BW bw, byte[] BWA)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWA", true);
            BWHelper.write ($out, bw);
            // The BW selector is followed by an address encoded through AddressHelper, the same
            // encoding the DTSA and DTEA operations use.
            com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write ($out, BWA);
            $in = _invoke ($out);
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
            setBWA (bw, BWA);
        } finally {
            _releaseReply ($in);
        }
    } // setBWA

    public byte[]   getBWA (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWA", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // The array decoded here is the one getBWA returns; its length comes from the reply,
            // not from any local value.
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
            return getBWA (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWA

    public void     setBWAM (BW bw, int BWAM)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWAM", true);
            BWHelper.write ($out, bw);
            // The int is written through BWDataHelper, which setBWD also uses, so both values
            // share one wire encoding.
            BWDataHelper.write ($out, BWAM);
            $in = _invoke ($out);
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
            setBWAM (bw, BWAM);
        } finally {
            _releaseReply ($in);
        }
    } // setBWAM

    public int      getBWAM (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWAM", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // Reads the int back through BWDataHelper; for example a value 0x0F written by setBWAM
            // for a given BW returns as 15 here if the server kept it.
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
            return getBWAM (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWAM

    public void     setBWD (BW bw, int BWD)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWD", true);
            BWHelper.write ($out, bw);
            // Same BW-then-BWData layout as setBWAM, differing only in the operation name.
            BWDataHelper.write ($out, BWD);
            $in = _invoke ($out);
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
            setBWD (bw, BWD);
        } finally {
            _releaseReply ($in);
        }
    } // setBWD

    public int      getBWD (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWD", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // Decoded through BWDataHelper, matching the write in setBWD.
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
            return getBWD (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWD

    public void     setBWDM (BW bw, byte BWDM)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("setBWDM", true);
            BWHelper.write ($out, bw);
            // The byte is encoded by BWDMBitsHelper after the BW selector.
            BWDMBitsHelper.write ($out, BWDM);
            $in = _invoke ($out);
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
            setBWDM (bw, BWDM);
        } finally {
            _releaseReply ($in);
        }
    } // setBWDM

    public byte     getBWDM (BW bw)
        throws DataException, NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getBWDM", true);
            BWHelper.write ($out, bw);
            $in = _invoke ($out);
            // BWDMBitsHelper.read mirrors the write in setBWDM, so the byte round-trips through
            // the same helper.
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
            return getBWDM (bw);
        } finally {
            _releaseReply ($in);
        }
    } // getBWDM


    // end of NexusBusTrace_ConfigDefOperations interface
 // --- end NexusBusTrace_ConfigDef
    
    // ConfigDefOperations interface
    public String   getGUID ()
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getGUID", true);
            $in = _invoke ($out);
            // The GUID arrives as a CDR string and is returned as is.
            String $result = $in.read_string ();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream ();
            String _id = $ex.getId ();
            // This operation declares no user exceptions, so any ApplicationException, whatever
            // its id, surfaces to the caller as MARSHAL.
            throw new MARSHAL (_id);
        } catch (RemarshalException $rm) {
            return getGUID ();
        } finally {
            _releaseReply ($in);
        }
    } // getGUID

    public DataSourceDef getOwner ()
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("getOwner", true);
            $in = _invoke ($out);
            // DataSourceDefHelper.read decodes an object reference from the reply, so the caller
            // receives a DataSourceDef it can call through in turn.
            DataSourceDef $result = DataSourceDefHelper.read ($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream ();
            String _id = $ex.getId ();
            throw new MARSHAL (_id);
        } catch (RemarshalException $rm) {
            // Same recursive retry as the configuration operations; no exception mapping is needed
            // because none is declared.
            return getOwner ();
        } finally {
            _releaseReply ($in);
        }
    } // getOwner

    public boolean  validate (boolean log)
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("validate", true);
            // The log flag is the only argument; what the server does with it is decided on the
            // remote side.
            $out.write_boolean (log);
            $in = _invoke ($out);
            // The boolean returned is the server's answer to the validation request.
            boolean $result = $in.read_boolean ();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream ();
            String _id = $ex.getId ();
            throw new MARSHAL (_id);
        } catch (RemarshalException $rm) {
            return validate (log);
        } finally {
            _releaseReply ($in);
        }
    } // validate


    // end of ConfigDefOperations interface
 // --- end ConfigDef
    
    // RegisterDefOperations interface
    public void     subscribe (CallbackObjDef obj, short[] observeTypes)
        throws BadObserveTypeException
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request ("subscribe", true);
            // The callback object is written as an object reference, so the server can call back
            // into it on its own side.
            CallbackObjDefHelper.write ($out, obj);
            // The observe types go out as a short sequence through StatusBitListHelper; an empty
            // array is still written, as a sequence of length zero.
            StatusBitListHelper.write ($out, observeTypes);
            $in = _invoke ($out);
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream ();
            String _id = $ex.getId ();
            // Only BadObserveTypeException is mapped for subscribe; the DataException and
            // NotStopped ids used by the configuration operations would reach the caller here as
            // MARSHAL.
            if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
                throw BadObserveTypeExceptionHelper.read ($in);
            else
                throw new MARSHAL (_id);
        } catch (RemarshalException $rm) {
            // Resubscribes with the same callback object and the same observeTypes array.
            subscribe (obj, observeTypes);
        } finally {
            _releaseReply ($in);
        }
    } // subscribe


    // end of RegisterDefOperations interface
 // --- end RegisterDef
    private static String[] __ids = {
        "IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0", 
        "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
        "IDL:ConfigM/ConfigDef:1.0", 
        "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Reports every repository id this reference supports, most derived first; the ORB and is_a
     * checks can use this list to decide which interfaces the stub can stand for.
     */
    public String[] _ids ()
    {
        // A clone is returned so a caller changing the array cannot alter the shared static list
        // seen by every stub instance.
        return (String[])__ids.clone ();
    }

    private void readObject (java.io.ObjectInputStream stream) throws java.io.IOException
    {
        // The serialized form is a single UTF string holding the stringified object reference
        // written by writeObject.
        String str = stream.readUTF ();
        String args[] = null;
        java.util.Properties props = null;
        // A temporary ORB is created with null arguments and properties, so it takes its settings
        // from system properties and defaults.
        ORB orb = ORB.init (args, props);
        try {
            org.omg.CORBA.Object obj = orb.string_to_object (str);
            // Only the delegate is taken from the converted object; installing it on this stub
            // restores the connection state that the remote methods rely on.
            org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate ();
            _set_delegate (delegate);
        } finally {
            // The temporary ORB is destroyed in finally so it is shut down even when
            // string_to_object or the cast throws.
            orb.destroy() ;
        }
    }

    private void writeObject (java.io.ObjectOutputStream stream) throws java.io.IOException
    {
        String args[] = null;
        java.util.Properties props = null;
        ORB orb = ORB.init (args, props);
        try {
            // object_to_string needs this stub's delegate to be set; a stub that was never
            // connected cannot be turned into a string here.
            String str = orb.object_to_string (this);
            stream.writeUTF (str);
        } finally {
            // As in readObject, the ORB exists only for this conversion and is destroyed whether
            // or not writing the string succeeds.
            orb.destroy() ;
        }
    }
}
