/*
 * Client-side CORBA proxy that turns each get/set call on the trace-enable configuration into a
 * remote request to the object it refers to. Every operation follows the same path: open a two-way
 * request named after the operation, marshal any arguments with the matching helper, invoke it,
 * then decode either the result or a user exception from the reply. The reply stream is released
 * in a finally block on every path. A RemarshalException makes the method call itself again, which
 * builds a new request. Java serialization stores the reference as stringified text and restores
 * it by adopting a fresh delegate.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.SACBitsHelper;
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extending ObjectImpl means every _request, _invoke and _releaseReply call goes through the
 * delegate attached to this stub, either by the ORB or by readObject below.
 */
public class _ARM_ETM_TraceEnable_ConfigDefStub extends ObjectImpl implements ARM_ETM_TraceEnable_ConfigDef {

    /**
     * Sends one SACBitsHelper-encoded byte and expects an empty reply. The try, the two catch
     * blocks and the finally form the template that every method below repeats.
     */
    @Override
    public void setTSSStart(byte value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            // The true flag asks for a two-way call, so _invoke waits for a reply or an exception.
            // The operation string must exactly match the name the servant dispatches on.
            OutputStream out = _request("setTSSStart", true);
            // Encoded with the same helper getTSSStart uses to decode, so a value written here
            // reads back in the same wire form.
            SACBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The exception's own stream is stored in in so that the finally block releases it.
            // The helper reads the exception body from that stream, positioned after the id.
            String id = ex.getId();
            // Repository ids are compared as whole strings, including the ":1.0" suffix. A server
            // that raises the same exception under any other version string falls through to
            // MARSHAL.
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            // MARSHAL is an unchecked system exception carrying the unrecognised id as its
            // message, so callers see it even though the method declares only DataException and
            // NotStopped.
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            // The ORB raises RemarshalException when the request has to be sent again, for example
            // after a location forward. Calling the method again builds a new request through the
            // delegate's current target.
            setTSSStart( value);
            return;
        }
        finally {
            // Runs after both success and failure. in is still null if _request or _invoke threw
            // before any reply stream existed, and that null is what gets passed on.
            _releaseReply(in);
        }
    }
    /**
     * Sends no arguments and decodes one byte from the reply with SACBitsHelper. The read must
     * mirror what the servant writes, or every later read from the stream shifts.
     */
    @Override
    public byte getTSSStart() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSSStart", true);
            in = _invoke(out);
            // The result is read only after _invoke returns normally; on the exception path this
            // line is never reached.
            byte value = SACBitsHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            // The repeated call's result is returned directly, so a retry is invisible to the
            // caller.
            return getTSSStart();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Same shape as setTSSStart, with only the operation name changed; both use SACBitsHelper for
     * the byte.
     */
    @Override
    public void setTSSStop(byte value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSSStop", true);
            SACBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setTSSStop( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Mirror of setTSSStop, decoding the reply byte with SACBitsHelper.
     */
    @Override
    public byte getTSSStop() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSSStop", true);
            in = _invoke(out);
            byte value = SACBitsHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getTSSStop();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * The boolean is written with the stream's own write_boolean rather than a helper; in CDR it
     * occupies one octet.
     */
    @Override
    public void setTSSEN(boolean value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSSEN", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setTSSEN( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    @Override
    public boolean getTSSEN() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSSEN", true);
            in = _invoke(out);
            // Must stay a read_boolean to match the one-octet encoding the servant writes for this
            // result.
            boolean value = in.read_boolean();
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getTSSEN();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Same encoding as setTSSEN: a single boolean argument and an empty reply.
     */
    @Override
    public void setEXC(boolean value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setEXC", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setEXC( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Decodes a single boolean result; any ApplicationException id other than the two listed
     * becomes MARSHAL.
     */
    @Override
    public boolean getEXC() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getEXC", true);
            in = _invoke(out);
            boolean value = in.read_boolean();
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getEXC();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Uses ARCBitsHelper instead of SACBitsHelper. Changing one without the other breaks the round
     * trip with getRanges.
     */
    @Override
    public void setRanges(byte value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setRanges", true);
            ARCBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setRanges( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    @Override
    public byte getRanges() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getRanges", true);
            in = _invoke(out);
            // Decoded with ARCBitsHelper, the same helper setRanges writes with.
            byte value = ARCBitsHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getRanges();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Encodes the byte with SACBitsHelper, like the TSS start and stop setters, not with
     * ARCBitsHelper like setRanges.
     */
    @Override
    public void setCOMP(byte value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setCOMP", true);
            SACBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setCOMP( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Decodes with SACBitsHelper, matching setCOMP.
     */
    @Override
    public byte getCOMP() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getCOMP", true);
            in = _invoke(out);
            byte value = SACBitsHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getCOMP();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * The whole EVTEXPR value is marshalled by EVTEXPRHelper in one call; the stub adds no checks
     * of its own.
     */
    @Override
    public void setFCN(EVTEXPR value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setFCN", true);
            EVTEXPRHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setFCN( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    @Override
    public EVTEXPR getFCN() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getFCN", true);
            in = _invoke(out);
            // EVTEXPRHelper.read must consume exactly what the servant wrote for this result.
            EVTEXPR value = EVTEXPRHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getFCN();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * setResourceA and setResourceB send the same RESHelper encoding and differ only in the
     * operation name, which is all that tells the servant which resource to change.
     */
    @Override
    public void setResourceA(RES value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setResourceA", true);
            RESHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setResourceA( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Reads a RES through RESHelper; getResourceB differs only in the operation name sent.
     */
    @Override
    public RES getResourceA() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getResourceA", true);
            in = _invoke(out);
            RES value = RESHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getResourceA();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Same as setResourceA except for the operation name.
     */
    @Override
    public void setResourceB(RES value) throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("setResourceB", true);
            RESHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            setResourceB( value);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * Counterpart of setResourceB, decoding the reply with RESHelper.
     */
    @Override
    public RES getResourceB() throws DataException, NotStopped {
        InputStream in = null;
        try {
            OutputStream out = _request("getResourceB", true);
            in = _invoke(out);
            RES value = RESHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:ExceptionM/DataException:1.0")) {
                throw DataExceptionHelper.read(in);
            }
            else if (id.equals("IDL:ExceptionM/NotStopped:1.0")) {
                throw NotStoppedHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getResourceB();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Declares no user exceptions, so any ApplicationException, whatever its id, is turned into
     * MARSHAL.
     */
    @Override
    public String getGUID() {
        InputStream in = null;
        try {
            OutputStream out = _request("getGUID", true);
            in = _invoke(out);
            // The result is read as a plain CDR string with no helper.
            String value = in.read_string();
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getGUID();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * The reply is decoded by DataSourceDefHelper into a DataSourceDef; like getGUID, this
     * operation maps no user exceptions.
     */
    @Override
    public DataSourceDef getOwner() {
        InputStream in = null;
        try {
            OutputStream out = _request("getOwner", true);
            in = _invoke(out);
            DataSourceDef value = DataSourceDefHelper.read(in);
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            return getOwner();
        }
        finally {
            _releaseReply(in);
        }
    }
    /**
     * The only operation here that both sends an argument and reads a result. The log flag is
     * written before _invoke, and the boolean verdict is read after it.
     */
    @Override
    public boolean validate(boolean log) {
        InputStream in = null;
        try {
            OutputStream out = _request("validate", true);
            out.write_boolean(log);
            in = _invoke(out);
            boolean value = in.read_boolean();
            return value;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            // A retry sends the same log flag again.
            return validate(log);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * callback_object is written before sb, and the servant reads them in that order. Swapping the
     * two writes would misalign decoding on the other side.
     */
    @Override
    public void subscribe(CallbackObjDef callback_object, short[] sb) throws BadObserveTypeException {
        InputStream in = null;
        try {
            OutputStream out = _request("subscribe", true);
            CallbackObjDefHelper.write(out, callback_object);
            StatusBitListHelper.write(out, sb);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // BadObserveTypeException is the only user exception mapped here; a DataException or
            // NotStopped reply from the servant would surface as MARSHAL.
            if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) {
                throw BadObserveTypeExceptionHelper.read(in);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException rm) {
            // A retry marshals both arguments again into the new request.
            subscribe(callback_object, sb);
            return;
        }
        finally {
            _releaseReply(in);
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef:1.0", 
        "IDL:ConfigM/ConfigDef:1.0", 
        "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns the repository ids this stub reports, its own interface first and then the ConfigM
     * and ObserveM ids.
     */
    @Override
    public String[] _ids() {
        // The array is cloned so that callers cannot change the static list shared by all
        // instances.
        return (String[]) __ids.clone();
    }

    /**
     * Java serialization hook: reads the stringified reference written by writeObject and points
     * this stub at the same remote object by taking over the delegate of the object parsed from
     * it.
     */
    private void readObject(ObjectInputStream is) throws IOException {
        // Must read exactly one UTF string, matching the single writeUTF in writeObject.
        String str = is.readUTF();
        String[] args = null;
        Properties props = null;
        // With null args and properties, ORB.init falls back to its default configuration. A new
        // ORB is created for every call.
        ORB orb = ORB.init(args, props);
        try {
            org.omg.CORBA.Object obj = orb.string_to_object(str);
            // Relies on string_to_object returning an ObjectImpl; any other type would raise
            // ClassCastException here.
            Delegate delegate = ((ObjectImpl) obj)._get_delegate();
            _set_delegate(delegate);
        } finally {
            // The temporary ORB is destroyed in finally so that a parse failure does not leave it
            // running.
            orb.destroy();
        }
    }
    /**
     * Java serialization hook: stores the object reference as a single UTF string instead of the
     * stub's fields.
     */
    private void writeObject(ObjectOutputStream os) throws IOException {
        String[] args = null;
        Properties props = null;
        ORB orb = ORB.init(args, props);
        try {
            // object_to_string produces the stringified reference text that string_to_object in
            // readObject accepts.
            String str = orb.object_to_string(this);
            // writeUTF caps the encoded string at 65535 bytes and throws UTFDataFormatException on
            // longer text, so a very long reference cannot be serialised this way.
            os.writeUTF(str);
        } finally {
            orb.destroy();
        }
    }
}
