/*
 * Client-side CORBA stub that forwards every interface call to a remote object through the
 * delegate inherited from ObjectImpl. Each operation follows one path: open a two-way request
 * naming the operation, marshal the arguments with generated Helper classes in parameter order,
 * invoke, then unmarshal the return value. Remote user exceptions come back as
 * ApplicationException and are matched by repository ID against the declared exception types, and
 * any unmatched ID becomes a MARSHAL system exception. A RemarshalException makes the method call
 * itself again with the same arguments, and the reply stream is handed back in finally however the
 * call ends. Java serialization stores only the stringified object reference, which readObject
 * turns back into a delegate.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTID;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage.CNTIDHelper;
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

public class _ARM_ETM_Counters_ConfigDefStub
    extends ObjectImpl
    implements ARM_ETM_Counters_ConfigDef
{


    /**
     * Sends the counter id and then the short; the server reads the stream in that same order,
     * since the encoded request carries no field names.
     */
    public void setLoadVal (CNTID cnt,short loadval)
        throws DataException, NotStopped
    {
	// Stays null until a reply or exception stream exists, so finally passes null to _releaseReply
	// when _request or _invoke throws a system exception.
	InputStream in = null;
	try {
	    // The true flag marks the request as expecting a response, so _invoke waits for the
	    // server's reply even though this operation returns void.
	    OutputStream out = _request("setLoadVal",true);
	    CNTIDHelper.write(out,cnt);
	    out.write_short(loadval);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    // The repository ID must match the IDL declaration exactly; the Helper then reads the
	    // exception's body from the same reply stream.
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    // An ID outside the throws clause cannot be rethrown as a checked exception, so it
	    // surfaces as MARSHAL carrying that ID as its message.
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    // RemarshalException means the ORB wants the request sent again, for example after a
	    // location forward; the recursive call rebuilds the whole request from the original
	    // arguments.
	    setLoadVal(cnt,loadval);
	    return;
	} finally {
	    // Runs on normal return, on thrown exceptions and after a retry, so each reply stream
	    // obtained here is handed back to the ORB exactly once.
	    _releaseReply(in);
	}
    }

    /**
     * Same request pattern as setLoadVal, but only the counter id is sent and a short is read
     * back.
     */
    public short getLoadVal (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getLoadVal",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    // The result must be read before finally releases the reply stream it comes from.
	    short _result = in.read_short();
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    // The retried call's result is returned directly, so the caller sees only the successful
	    // attempt.
	    return getLoadVal(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Marshals the counter id, then the EVTEXPR through EVTEXPRHelper; exception mapping is the
     * same as in setLoadVal.
     */
    public void setENEvtFCN (CNTID cnt,EVTEXPR expr)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setENEvtFCN",true);
	    CNTIDHelper.write(out,cnt);
	    EVTEXPRHelper.write(out,expr);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setENEvtFCN(cnt,expr);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends the counter id and unmarshals an EVTEXPR from the reply with EVTEXPRHelper.
     */
    public EVTEXPR getENEvtFCN (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getENEvtFCN",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    EVTEXPR _result = EVTEXPRHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getENEvtFCN(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Marshals the counter id, then the RES value through RESHelper, in that order.
     */
    public void setENEvtResourceA (CNTID cnt,RES resa)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setENEvtResourceA",true);
	    CNTIDHelper.write(out,cnt);
	    RESHelper.write(out,resa);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setENEvtResourceA(cnt,resa);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends the counter id and reads one RES from the reply with RESHelper.
     */
    public RES getENEvtResourceA (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getENEvtResourceA",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    RES _result = RESHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getENEvtResourceA(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Same shape as setENEvtResourceA, differing only in the operation name sent to the server.
     */
    public void setENEvtResourceB (CNTID cnt,RES resb)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setENEvtResourceB",true);
	    CNTIDHelper.write(out,cnt);
	    RESHelper.write(out,resb);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setENEvtResourceB(cnt,resb);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Same shape as getENEvtResourceA, differing only in the operation name.
     */
    public RES getENEvtResourceB (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getENEvtResourceB",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    RES _result = RESHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getENEvtResourceB(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Same argument layout as setENEvtFCN: counter id first, then the EVTEXPR.
     */
    public void setRELEvtFCN (CNTID cnt,EVTEXPR expr)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setRELEvtFCN",true);
	    CNTIDHelper.write(out,cnt);
	    EVTEXPRHelper.write(out,expr);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setRELEvtFCN(cnt,expr);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends the counter id and reads back an EVTEXPR, like getENEvtFCN but under its own operation
     * name.
     */
    public EVTEXPR getRELEvtFCN (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getRELEvtFCN",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    EVTEXPR _result = EVTEXPRHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getRELEvtFCN(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Counter id followed by a RES, marshalled the same way as setENEvtResourceA.
     */
    public void setRELEvtResourceA (CNTID cnt,RES resa)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setRELEvtResourceA",true);
	    CNTIDHelper.write(out,cnt);
	    RESHelper.write(out,resa);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setRELEvtResourceA(cnt,resa);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Reads one RES for the given counter, like getENEvtResourceA.
     */
    public RES getRELEvtResourceA (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getRELEvtResourceA",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    RES _result = RESHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getRELEvtResourceA(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Counter id followed by a RES, under the operation name setRELEvtResourceB.
     */
    public void setRELEvtResourceB (CNTID cnt,RES resb)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("setRELEvtResourceB",true);
	    CNTIDHelper.write(out,cnt);
	    RESHelper.write(out,resb);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    setRELEvtResourceB(cnt,resb);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Reads one RES for the given counter under the operation name getRELEvtResourceB.
     */
    public RES getRELEvtResourceB (CNTID cnt)
        throws DataException, NotStopped
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getRELEvtResourceB",true);
	    CNTIDHelper.write(out,cnt);
	    in = _invoke(out);
	    RES _result = RESHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/DataException:1.0"))
		throw (DataException) DataExceptionHelper.read(in);
	    if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
		throw (NotStopped) NotStoppedHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getRELEvtResourceB(cnt);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends no arguments; because no user exceptions are declared, every ApplicationException ends
     * up as MARSHAL.
     */
    public String getGUID ()
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getGUID",true);
	    in = _invoke(out);
	    // read_string reads a string that the server wrote into the reply.
	    String _result = in.read_string();
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getGUID();
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends no arguments and unmarshals the returned reference with DataSourceDefHelper; any
     * ApplicationException is reported as MARSHAL.
     */
    public DataSourceDef getOwner ()
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("getOwner",true);
	    in = _invoke(out);
	    DataSourceDef _result = DataSourceDefHelper.read(in);
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return getOwner();
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Sends the log flag as a boolean and returns the boolean read from the reply; any user
     * exception ID is reported as MARSHAL.
     */
    public boolean validate (boolean log)
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("validate",true);
	    out.write_boolean(log);
	    in = _invoke(out);
	    boolean _result = in.read_boolean();
	    return _result;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    return validate(log);
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Marshals the callback reference first and then the short array through StatusBitListHelper;
     * only BadObserveTypeException is mapped to a checked exception.
     */
    public void subscribe (CallbackObjDef callback,short[] observerTypes)
        throws BadObserveTypeException
    {
	InputStream in = null;
	try {
	    OutputStream out = _request("subscribe",true);
	    CallbackObjDefHelper.write(out,callback);
	    StatusBitListHelper.write(out,observerTypes);
	    in = _invoke(out);
	    return;
	} catch(ApplicationException ex) {
	    in = ex.getInputStream();
	    String _id = ex.getId();
	    if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
		throw (BadObserveTypeException) BadObserveTypeExceptionHelper.read(in);
	    throw new MARSHAL(_id);
	} catch(RemarshalException rm) {
	    subscribe(callback,observerTypes);
	    return;
	} finally {
	    _releaseReply(in);
	}
    }

    /**
     * Repository IDs this stub reports as supported: this interface's own ID followed by two
     * others; ObjectImpl's _is_a checks a requested ID against this list.
     */
    private static String[] ids = {
	"IDL:ARM_ConfigM/ARM_ETM_Counters_ConfigDef:1.0",
	"IDL:ConfigM/ConfigDef:1.0",
	"IDL:ObserveM/RegisterDef:1.0"
    };
    public String[] _ids ()
    {
	// A copy is returned so a caller cannot change the shared static array that every instance
	// reads.
	return (String[])ids.clone();
    }
    /**
     * Reads back the stringified reference written by writeObject, resolves it with a temporary
     * ORB and adopts the resolved object's delegate, so this instance forwards calls to the same
     * remote object.
     */
    private void readObject (ObjectInputStream s) throws IOException {
		String str = s.readUTF();
		String[] args = null;
		Properties props = null;
		// Null arguments and properties start the ORB with its default configuration.
		ORB orb = ORB.init(args,props);
		try {
		    org.omg.CORBA.Object obj = orb.string_to_object(str);
		    // Only the delegate is taken from the resolved object, because Java deserialization
		    // has already created this stub and cannot substitute another object here.
		    Delegate delegate = ((ObjectImpl)obj)._get_delegate();
		    _set_delegate(delegate);
		} finally {
		    orb.destroy();
		}
	    }

	    /**
	     * Serializes the stub as its stringified object reference rather than its fields; writeUTF
	     * throws UTFDataFormatException if the encoded string exceeds 65535 bytes.
	     */
	    private void writeObject (ObjectOutputStream s) throws IOException {
		String[] args = null;
		Properties props = null;
		ORB orb = ORB.init(args,props);
		try {
		    // object_to_string encodes the reference held by this stub's delegate as a string that
		    // string_to_object can resolve again.
		    String str = orb.object_to_string(this);
		    s.writeUTF(str);
		} finally {
		    orb.destroy();
		}
	    }
}
