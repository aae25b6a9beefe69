/*
 * Client-side proxy that forwards every configuration call to a remote CORBA object and holds no
 * configuration data of its own. Each method follows the same steps: it opens a request named
 * after the operation, writes its arguments to the output stream, invokes and waits for the reply,
 * then reads the result. A user exception is picked by its repository id, a RemarshalException
 * re-sends the whole call, and the reply stream is released in finally. Java serialization keeps
 * only the stringified object reference, which is turned back into a delegate through a temporary
 * ORB.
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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, so every request goes through the delegate set on this instance, either by
 * the ORB or by readObject below. Because no value is cached locally, each getter reports the
 * remote state at the moment of the call, and consecutive get calls can return different values if
 * the remote side changes in between.
 */
public class _VTB_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements VTB_ConfigDef {

    /**
     * Sends one boolean and returns only after the server replies; DataException or NotStopped
     * raised remotely is rethrown here as the matching local exception.
     */
    public void setVTBEnable(boolean vtben) throws DataException, NotStopped {
        InputStream in = null;
        try {
            // Passing true marks the request as expecting a response, so _invoke blocks for the
            // reply; even a void operation needs this for a remote DataException or NotStopped to
            // travel back.
            OutputStream out = this._request("setVTBEnable", true);
            // Arguments are carried positionally with no names, so their types and order must
            // match what the remote operation reads.
            out.write_boolean(vtben);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The id tells which user exception the server raised, and its body is read from the
            // same reply stream; in is assigned first so the finally block releases that stream
            // after the exception is built.
            String id = ex.getId();
            // Ids are compared by exact string equality, so an id with any other spelling or
            // version suffix falls through to the MARSHAL branch with the id as its message.
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // The ORB asks for the request to be sent again, for example after it was forwarded
            // elsewhere; calling the method anew builds a fresh request, and the return stops this
            // frame, whose in is still null, from doing more.
            setVTBEnable(vtben);
            return;
        } finally {
            // Runs on every exit, whether by return, thrown exception or retry; in is null
            // whenever no reply stream was obtained in this frame.
            this._releaseReply(in);
        }
    }

    /**
     * Reads a single boolean from the reply; the exception mapping matches the setter, so both
     * calls can fail in the same two ways.
     */
    public boolean getVTBEnable() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBEnable", true);
            in = this._invoke(out);
            // The value is read before the finally block releases the stream, since Java evaluates
            // the return value first and only then runs finally.
            boolean result = in.read_boolean();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // The retried call's value is returned unchanged; each RemarshalException adds one
            // stack frame, and the recursion ends when a call completes or throws.
            return getVTBEnable();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Marshals the processor name as a CORBA string with write_string, the only argument written.
     */
    public void setTargetProc(String targetProc) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setTargetProc", true);
            out.write_string(targetProc);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setTargetProc(targetProc);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads the processor name back as a CORBA string from the reply.
     */
    public String getTargetProc() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getTargetProc", true);
            in = this._invoke(out);
            String result = in.read_string();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // A remarshal request repeats the whole get, so the value may come from the server the
            // ORB was redirected to.
            return getTargetProc();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The byte layout of addr is decided by AddressHelper.write, not here; this method only places
     * the encoded value in the request.
     */
    public void setVTBStartAddress(byte[] addr) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBStartAddress", true);
            AddressHelper.write(out, addr);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // The retry sends the same array reference again, so changing addr between calls
            // affects what the retry sends.
            setVTBStartAddress(addr);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns the array that AddressHelper.read decodes from the reply, so its length follows that
     * encoding.
     */
    public byte[] getVTBStartAddress() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBStartAddress", true);
            in = this._invoke(out);
            byte[] result = AddressHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBStartAddress();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Uses the same AddressHelper encoding as the start address; nothing here compares the end
     * address with the start address.
     */
    public void setVTBEndAddress(byte[] addr) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBEndAddress", true);
            AddressHelper.write(out, addr);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBEndAddress(addr);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads the end address with AddressHelper, the same way getVTBStartAddress reads the start
     * address.
     */
    public byte[] getVTBEndAddress() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBEndAddress", true);
            in = this._invoke(out);
            byte[] result = AddressHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBEndAddress();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * GlobalOpHelper writes gop, so the allowed values and their wire form come from that helper.
     */
    public void setVTBGlobalOp(GlobalOp gop) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBGlobalOp", true);
            GlobalOpHelper.write(out, gop);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBGlobalOp(gop);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The GlobalOp returned is whatever GlobalOpHelper.read builds from the reply.
     */
    public GlobalOp getVTBGlobalOp() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBGlobalOp", true);
            in = this._invoke(out);
            GlobalOp result = GlobalOpHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBGlobalOp();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * BurstSizeHelper handles the encoding of bs; apart from that the steps match the other
     * setters.
     */
    public void setVTBBurstSize(BurstSize bs) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBBurstSize", true);
            BurstSizeHelper.write(out, bs);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBBurstSize(bs);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Decodes the reply with BurstSizeHelper, the same helper the setter uses to write, so a set
     * then get uses one format.
     */
    public BurstSize getVTBBurstSize() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBBurstSize", true);
            in = this._invoke(out);
            BurstSize result = BurstSizeHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBBurstSize();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Writes wm through WriteModeHelper before invoking; it raises the same DataException and
     * NotStopped as the other setters.
     */
    public void setWriteMode(WriteMode wm) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setWriteMode", true);
            WriteModeHelper.write(out, wm);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setWriteMode(wm);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The reply is decoded by WriteModeHelper, the counterpart of the writer used in setWriteMode.
     */
    public WriteMode getWriteMode() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getWriteMode", true);
            in = this._invoke(out);
            WriteMode result = WriteModeHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getWriteMode();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * A third address property that shares the AddressHelper format with the start and end
     * addresses.
     */
    public void setVTBTraceEventRequestAddress(byte[] addr) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBTraceEventRequestAddress", true);
            AddressHelper.write(out, addr);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBTraceEventRequestAddress(addr);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads the trace-event request address with the same AddressHelper decoding used for the
     * other two addresses.
     */
    public byte[] getVTBTraceEventRequestAddress() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBTraceEventRequestAddress", true);
            in = this._invoke(out);
            byte[] result = AddressHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBTraceEventRequestAddress();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends the privilege flag as one boolean, marshalled like the enable and share flags.
     */
    public void setVTBPrivilegeMode(boolean pm) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBPrivilegeMode", true);
            out.write_boolean(pm);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBPrivilegeMode(pm);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads the privilege flag as one boolean from the reply.
     */
    public boolean getVTBPrivilegeMode() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBPrivilegeMode", true);
            in = this._invoke(out);
            boolean result = in.read_boolean();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBPrivilegeMode();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * ChipSelectHelper writes cs into the request before it is invoked.
     */
    public void setVTBChipSelect(ChipSelect cs) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBChipSelect", true);
            ChipSelectHelper.write(out, cs);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBChipSelect(cs);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Builds the ChipSelect result from the reply with ChipSelectHelper.read.
     */
    public ChipSelect getVTBChipSelect() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBChipSelect", true);
            in = this._invoke(out);
            ChipSelect result = ChipSelectHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBChipSelect();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends the share flag as one boolean; it throws the same two exceptions as the other setters.
     */
    public void setVTBShare(boolean sh) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("setVTBShare", true);
            out.write_boolean(sh);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setVTBShare(sh);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads the share flag as one boolean; a RemarshalException repeats the get from the start.
     */
    public boolean getVTBShare() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = this._request("getVTBShare", true);
            in = this._invoke(out);
            boolean result = in.read_boolean();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getVTBShare();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Declares no user exceptions, so any ApplicationException reply carries an exception this
     * signature cannot throw and is reported as MARSHAL with its id.
     */
    public String getGUID() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getGUID", true);
            in = this._invoke(out);
            String result = in.read_string();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // The reply body is not read here, so the exception details stay in the stream and
            // only the id reaches the caller.
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getGUID();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Decodes the owning data source from the reply with DataSourceDefHelper; every
     * ApplicationException becomes MARSHAL, as in getGUID.
     */
    public DataSourceDef getOwner() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getOwner", true);
            in = this._invoke(out);
            DataSourceDef result = DataSourceDefHelper.read(in);
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getOwner();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The log flag is the only argument and the boolean result is worked out remotely; like
     * getGUID, every ApplicationException becomes MARSHAL.
     */
    public boolean validate(boolean log) {
        InputStream in = null;
        try {
            OutputStream out = this._request("validate", true);
            out.write_boolean(log);
            in = this._invoke(out);
            boolean result = in.read_boolean();
            return result;

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return validate(log);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Registers a callback for a list of observer types, and only BadObserveTypeException is
     * mapped to a user exception.
     */
    public void subscribe(CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException {
        InputStream in = null;
        try {
            OutputStream out = this._request("subscribe", true);
            // The callback reference is written before the type list, and this order must match
            // the operation's parameters on the server.
            CallbackObjDefHelper.write(out, callback);
            StatusBitListHelper.write(out, observerTypes);
            in = this._invoke(out);

        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Only this one id is recognised; DataException and NotStopped are not checked for
            // here, so they would come back as MARSHAL.
            if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
                throw BadObserveTypeExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // The retry sends the same callback reference and the same array, so changes made to
            // observerTypes in the meantime are sent too.
            subscribe(callback, observerTypes);
            return;
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Repository ids for this interface and the interfaces it inherits, with the most specific
     * first; the array is static and shared by every instance.
     */
    private static String[] __ids = { "IDL:SC_ConfigM/VTB_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0" };

    public String[] _ids() {
        // Returns a copy so that a caller who changes the result cannot alter the shared array.
        return (String[]) __ids.clone();
    }

    /**
     * Java deserialization hook: it reads back the string that writeObject wrote and adopts the
     * delegate of the object rebuilt from it, so after this method calls go to the same remote
     * target.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        // ORB.init with an args array creates a new ORB each time, here with default
        // configuration, since both args and properties are null.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            org.omg.CORBA.Object obj = orb.string_to_object(str);
            // The cast requires string_to_object to return an ObjectImpl; any other type throws
            // ClassCastException before the delegate is set.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _set_delegate(delegate);
        } finally {
            // The temporary ORB is destroyed even when conversion fails.
            orb.destroy();
        }
    }

    /**
     * Serializes only the stringified reference through writeUTF; no default field data is
     * written, so readObject must read exactly this single UTF string.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            // object_to_string works through this stub's delegate, so the stub must already be
            // connected to an ORB; writeUTF fails with UTFDataFormatException if the encoded
            // string is longer than 65535 bytes.
            String str = orb.object_to_string(this);
            s.writeUTF(str);
        } finally {
            orb.destroy();
        }
    }
}
