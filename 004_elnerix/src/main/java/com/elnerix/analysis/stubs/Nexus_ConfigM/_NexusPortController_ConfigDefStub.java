/*
 * Acts as the client-side proxy for a remote configuration object, turning each Java call into a
 * CORBA request sent through the delegate that ObjectImpl holds. Every remote method follows the
 * same path: open a request named after the operation, encode the arguments, invoke, then decode
 * the reply or the raised exception. Typed values go through the matching Helper classes, and
 * plain booleans and strings go through the stream primitives. A retry signalled by the ORB
 * re-enters the same method, and the reply stream is released in a finally block on every path.
 * Java serialization carries the remote reference as a stringified object reference.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper;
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
 * Holds no state of its own beyond the delegate inherited from ObjectImpl. Connection, target and
 * transport details all live in that delegate, which readObject installs after deserialization.
 */
public class _NexusPortController_ConfigDefStub
        extends ObjectImpl
        implements NexusPortController_ConfigDef
{
    
    /**
     * Sends the boolean as the only argument, and the void return means the reply carries no body
     * to decode. Two server-side user exceptions are mapped back to their Java types, and any
     * other exception id becomes a MARSHAL system exception.
     */
    public void setSEN(boolean value) throws DataException, NotStopped
    {
        // Starts as null so the finally block can release it safely when _invoke never returned a
        // stream, for example when a RemarshalException was thrown.
        InputStream in = null;
        try {
            // The true flag asks for a response, so _invoke waits for the reply. That reply is how
            // a DataException or NotStopped raised by the server reaches this caller.
            OutputStream out = _request("setSEN", true);
            // Arguments must be written in the order the server reads them. A boolean here is a
            // single CDR octet.
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The repository id picks the Helper that decodes the exception body. For example, a
            // server raising NotStopped yields the id "IDL:ExceptionM/NotStopped:1.0", so the
            // second branch runs and NotStoppedHelper.read(in) rebuilds the exception from the
            // same stream.
            String _id = ex.getId();
            // String.equals is exact, so an id with a different version suffix falls through to
            // MARSHAL.
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            // Restarts the whole operation, building a fresh request, so the arguments are encoded
            // again. Any new exception propagates from the nested call.
            setSEN(value);
        }
        
        finally {
            // Runs after a Helper has already read the exception body in the catch block, so the
            // stream is not released before it is decoded. It also runs on the normal path and
            // after a retry.
            _releaseReply(in);
        }
        
    } // setSEN
    
    /**
     * Sends no arguments and reads one boolean from the reply.
     */
    public boolean getSEN() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getSEN", true);
            in = _invoke(out);
            // The result is decoded before the return, so the finally block releases the stream
            // only after the value has been taken.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            // Returns the retried call's value directly. The outer finally then releases a null
            // stream, because _invoke never assigned one on this path.
            return getSEN();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getSEN
    
    /**
     * Same request shape as setSEN but under the operation name "setTEN". The name string must
     * match the server's operation exactly, or the server cannot dispatch it.
     */
    public void setTEN(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setTEN", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setTEN(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setTEN
    
    /**
     * Reads the value set by setTEN back as one boolean, with the same exception mapping and
     * retry.
     */
    public boolean getTEN() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getTEN", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getTEN();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getTEN
    
    /**
     * The byte argument is encoded with TrigBitsHelper instead of write_octet directly, so the
     * wire form follows that typedef's Helper.
     */
    public void setTSS(byte value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSS", true);
            // Keeps the encoding paired with the TrigBitsHelper.read used in getTSS and getTSE.
            TrigBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setTSS(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setTSS
    
    /**
     * Returns the remote byte decoded through TrigBitsHelper.
     */
    public byte getTSS() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSS", true);
            in = _invoke(out);
            // Because the Java type is byte, any octet the server sends fits without range checks.
            byte __result = TrigBitsHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getTSS();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getTSS
    
    /**
     * Sends a byte through TrigBitsHelper under "setTSE", matching setTSS apart from the operation
     * name.
     */
    public void setTSE(byte value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSE", true);
            TrigBitsHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setTSE(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setTSE
    
    /**
     * Mirrors getTSS for the "getTSE" operation.
     */
    public byte getTSE() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSE", true);
            in = _invoke(out);
            byte __result = TrigBitsHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getTSE();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getTSE
    
    /**
     * Boolean setter for "setTSM". The server may answer with DataException or NotStopped, and
     * both reach the caller as their own types.
     */
    public void setTSM(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSM", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setTSM(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setTSM
    
    /**
     * Boolean getter for "getTSM". A retry recurses and returns the nested result.
     */
    public boolean getTSM() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSM", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getTSM();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getTSM
    
    /**
     * Boolean setter for "setTSCE", with the same request, mapping and release order as the other
     * boolean setters.
     */
    public void setTSCE(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setTSCE", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setTSCE(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setTSCE
    
    /**
     * Boolean getter for "getTSCE".
     */
    public boolean getTSCE() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getTSCE", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getTSCE();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getTSCE
    
    /**
     * Sends an OPCMode value, encoded by OPCModeHelper.
     */
    public void setOPC(OPCMode value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setOPC", true);
            // Whatever form OPCModeHelper gives the value on the wire, OPCModeHelper.read in
            // getOPC must decode it back the same way.
            OPCModeHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setOPC(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setOPC
    
    /**
     * Decodes an OPCMode from the reply with OPCModeHelper.
     */
    public OPCMode getOPC() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getOPC", true);
            in = _invoke(out);
            // The Helper builds the OPCMode instance returned to the caller from the reply stream.
            OPCMode __result = OPCModeHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getOPC();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getOPC
    
    /**
     * Boolean setter for the "setMCKEN" operation.
     */
    public void setMCKEN(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setMCKEN", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setMCKEN(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setMCKEN
    
    /**
     * Boolean getter for the "getMCKEN" operation.
     */
    public boolean getMCKEN() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getMCKEN", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getMCKEN();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getMCKEN
    
    /**
     * Sends an MCKDiv through MCKDivHelper, the same way setOPC handles OPCMode.
     */
    public void setMCKDIV(MCKDiv value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setMCKDIV", true);
            // The encoding here and the decoding in getMCKDIV both go through MCKDivHelper, so
            // they stay symmetric.
            MCKDivHelper.write(out, value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setMCKDIV(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setMCKDIV
    
    /**
     * Returns the MCKDiv decoded from the reply.
     */
    public MCKDiv getMCKDIV() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getMCKDIV", true);
            in = _invoke(out);
            MCKDiv __result = MCKDivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getMCKDIV();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getMCKDIV
    
    /**
     * Boolean setter for "setMSC".
     */
    public void setMSC(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setMSC", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setMSC(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setMSC
    
    /**
     * Boolean getter for "getMSC".
     */
    public boolean getMSC() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getMSC", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getMSC();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getMSC
    
    /**
     * Boolean setter for "setDDREN", the last of the accessor pairs that map DataException and
     * NotStopped.
     */
    public void setDDREN(boolean value) throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("setDDREN", true);
            out.write_boolean(value);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            setDDREN(value);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // setDDREN
    
    /**
     * Boolean getter for "getDDREN".
     */
    public boolean getDDREN() throws DataException, NotStopped
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getDDREN", true);
            in = _invoke(out);
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw DataExceptionHelper.read(in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw NotStoppedHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getDDREN();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getDDREN
    
    /**
     * Declares no checked exceptions, so the catch block has no ids to match.
     */
    public String getGUID()
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getGUID", true);
            in = _invoke(out);
            // Reads a CDR string from the reply and returns it unchanged.
            String __result = in.read_string();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            // With no user exceptions declared, every ApplicationException here is turned into an
            // unchecked MARSHAL carrying the received id.
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getGUID();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getGUID
    
    /**
     * Returns a DataSourceDef decoded by DataSourceDefHelper. Any user exception is reported as
     * MARSHAL, as in getGUID.
     */
    public DataSourceDef getOwner()
    {
        InputStream in = null;
        try {
            OutputStream out = _request("getOwner", true);
            in = _invoke(out);
            // The Helper alone decides how the DataSourceDef is rebuilt from the reply.
            DataSourceDef __result = DataSourceDefHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return getOwner();
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // getOwner
    
    /**
     * Sends one boolean flag and returns the boolean the server replies with. Any user exception
     * becomes MARSHAL, because none is declared.
     */
    public boolean validate(boolean flag)
    {
        InputStream in = null;
        try {
            OutputStream out = _request("validate", true);
            // The argument is written before _invoke, and the result is read only after the reply
            // arrives.
            out.write_boolean(flag);
            in = _invoke(out);
            // The returned value comes from the server.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            return validate(flag);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // validate
    
    /**
     * Registers a callback object together with a list of status bits. The server can reject the
     * request with BadObserveTypeException, the only user exception this operation maps.
     */
    public void subscribe(CallbackObjDef reg_obj, short[] bits) throws BadObserveTypeException
    {
        InputStream in = null;
        try {
            OutputStream out = _request("subscribe", true);
            // The callback reference is written first and the bit list second. Swapping these two
            // writes would make the server misread both arguments.
            CallbackObjDefHelper.write(out, reg_obj);
            // The short array is encoded by StatusBitListHelper.
            StatusBitListHelper.write(out, bits);
            in = _invoke(out);
            return;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String _id = ex.getId();
            // Unlike the accessors, this operation maps only the BadObserveTypeException id, so a
            // DataException id here would surface as MARSHAL.
            if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
                throw BadObserveTypeExceptionHelper.read(in);
            else
                throw new MARSHAL(_id);
        }
        catch (RemarshalException _rx) {
            subscribe(reg_obj, bits);
        }
        
        finally {
            _releaseReply(in);
        }
        
    } // subscribe
    
    /**
     * Lists the interface itself first, followed by the two interfaces it extends.
     */
    private static String[] __ids = { "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
    
    /**
     * Supplies the repository ids that ObjectImpl reports for this reference.
     */
    public String[] _ids()
    {
        // Returns a copy, so a caller who modifies the array cannot change the ids seen by later
        // callers.
        return (String[]) __ids.clone();
    }
    
    /**
     * Rebuilds the stub from the single UTF string written by writeObject. Reading anything else
     * first would desynchronize the stream.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        // Null arguments and properties make ORB.init use its default configuration. This ORB
        // exists only to parse the string.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            // Turns the stringified reference back into a CORBA object. The cast on the next line
            // assumes the ORB returns an ObjectImpl subclass.
            org.omg.CORBA.Object obj = orb.string_to_object(str);
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
                    ._get_delegate();
            // Copies the resolved delegate into this instance, which is what makes the remote
            // methods usable after deserialization.
            _set_delegate(delegate);
        }
        finally {
            // Destroys the temporary ORB even when parsing fails, so no ORB is left behind by a
            // failed read.
            orb.destroy();
        }
    }
    
    /**
     * Serializes the remote reference as the string form produced by object_to_string, not as Java
     * fields.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
        String[] args = null;
        java.util.Properties props = null;
        // Uses a short-lived default ORB, just as readObject does, so the two sides stay
        // symmetric.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            // Requires this stub to already carry a delegate, because the string is produced from
            // that delegate's reference.
            String str = orb.object_to_string(this);
            // writeUTF caps the encoded length at 65535 bytes and throws UTFDataFormatException
            // for a longer reference string.
            s.writeUTF(str);
        }
        finally {
            // Runs whether or not the write succeeded, releasing the ORB created just for this
            // call.
            orb.destroy();
        }
    }
}
