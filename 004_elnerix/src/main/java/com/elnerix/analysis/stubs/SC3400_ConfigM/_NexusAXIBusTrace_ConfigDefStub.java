/*
 * Relays configuration reads and writes, plus identity, validation and observer-subscription
 * calls, to a remote CORBA object through the delegate inherited from ObjectImpl. Each method
 * sends a request named after itself and marshals its arguments in declaration order with the
 * matching helper or primitive writer. It then invokes the request and decodes a result if one is
 * declared. User exceptions raised by the server arrive as ApplicationException and are mapped by
 * repository ID to the declared Java exceptions, with anything else reported as MARSHAL. The
 * delegate is the only state these methods share; a RemarshalException makes a method call itself
 * again with the same arguments.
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
import com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper;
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
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDefPackage.AXIIDHelper;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDefPackage.WPT1BitsHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for NexusAXIBusTrace_ConfigDef whose only field is the static ID list, so
 * every value it returns is fetched from the remote object on each call and nothing is cached
 * locally between calls.
 */
public class _NexusAXIBusTrace_ConfigDefStub extends ObjectImpl implements NexusAXIBusTrace_ConfigDef
{
    /**
     * Sends the "setDTS" request carrying dts encoded by WPT1BitsHelper, the same helper setDTE
     * and both matching getters use, so all four share one wire encoding for their byte. The
     * server may refuse with DataException or NotStopped, which reach the caller as the checked
     * exceptions this method declares.
     */
    public void setDTS(byte dts) throws DataException, NotStopped 
    {
            // Declared outside the try so the finally block sees whichever reply stream was
            // obtained: the normal reply from _invoke, the exception body from
            // ApplicationException, or still null if the call failed before either existed.
            InputStream in = null;
            try {
                            // The second argument true asks for a reply, so _invoke waits for the
                            // server's answer and can surface user exceptions. The operation name
                            // must match the name the server dispatches on exactly, character for
                            // character.
                            OutputStream out = _request("setDTS", true);
                            // Arguments must be written in the order and encoding the server reads
                            // them; here the body holds only this one byte.
                            WPT1BitsHelper.write(out,dts);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            // The repository ID names the user exception the server raised. It is
                            // compared by exact string equality, so an ID that differs in module,
                            // name or version suffix falls through to the MARSHAL below.
                            String repoId = ex.getId();
                            // Example: a reply carrying "IDL:ExceptionM/DataException:1.0" matches
                            // this first test, DataExceptionHelper.read decodes the exception body
                            // from in, and the decoded exception is thrown; the finally block
                            // still runs afterwards and releases in.
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            // Reached only after the DataException test fails; the two IDs are
                            // distinct strings, so at most one branch can match and their order
                            // does not change which exception is thrown.
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            // Any other ID, for instance the BadObserveTypeException that only
                            // subscribe declares, cannot be thrown here as a checked exception, so
                            // it is reported as the unchecked CORBA MARSHAL with the ID as its
                            // message.
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // RemarshalException means the ORB wants the request sent again. The
                            // recursive call rebuilds a fresh request from the unchanged dts, so a
                            // retry sends exactly the same value and runs in its own frame with
                            // its own reply stream.
                            setDTS(dts);
                    }
            finally {
                            // Runs on every exit, including after a nested retry returns or after
                            // an exception is thrown from a catch block, handing this frame's
                            // reply stream back to the ORB once unmarshalling is done.
                            _releaseReply(in);
                    }
    }
    
    /**
     * Fetches the DTS byte held by the server, decoded with WPT1BitsHelper to mirror setDTS. A
     * read can fail with DataException or NotStopped just as a write can, so callers must handle
     * both here too.
     */
    public byte getDTS() throws DataException, NotStopped 
    {
            // Here it also carries the successful reply from which the result is decoded, not only
            // an exception body.
            InputStream in = null;
            try {
                            // No arguments follow the operation name, so the request body is empty
                            // and the server answers from its own state alone.
                            OutputStream out = _request("getDTS", true);
                            in = _invoke(out);
                            // The byte is decoded before the return and therefore before finally
                            // runs, so the stream is still open while it is read; reading it after
                            // _releaseReply would use a stream already handed back.
                            byte result = (byte)WPT1BitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            // In a getter this branch replaces the result entirely: nothing is
                            // returned, and the caller receives the thrown exception instead of
                            // any default byte.
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // The retried call's value is passed straight back, so the caller
                            // cannot tell whether one request or several were sent.
                            return getDTS();
                    }
            finally {
                            // Runs after the return expression has been evaluated, so the byte
                            // already read is kept even though its stream is released here.
                            _releaseReply(in);
                    }
    }
    
    /**
     * Same request shape as setDTS under the operation name "setDTE"; the byte again goes through
     * WPT1BitsHelper, so an identical value produces an identical body for either operation.
     */
    public void setDTE(byte dte) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            // Only the name's last letter separates this request from setDTS, so
                            // an error in this string would send the value to the other server
                            // operation without any local failure.
                            OutputStream out = _request("setDTE", true);
                            WPT1BitsHelper.write(out,dte);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the original dte; nothing about the first attempt is
                            // carried into the new request.
                            setDTE(dte);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the DTE byte as the server reports it, decoded with the same helper setDTE used to
     * encode it, so a value written and then read back passes through one encoding both ways.
     */
    public byte getDTE() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getDTE", true);
                            in = _invoke(out);
                            // Decoded while the reply is still open, before the finally block
                            // releases it.
                            byte result = (byte)WPT1BitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getDTE();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes axiid with AXIIDHelper, which comes from this interface's own SC3400_ConfigM package
     * rather than Nexus_ConfigM, so its encoding is defined separately from the WPT1Bits values
     * used by setDTS and setDTE.
     */
    public void setAXIID(byte axiid) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setAXIID", true);
                            // The single argument makes up the whole request body; its validity is
                            // judged only on the server, which can answer with DataException.
                            AXIIDHelper.write(out,axiid);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setAXIID(axiid);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Reads the AXIID byte back through AXIIDHelper, the counterpart of the writer in setAXIID.
     */
    public byte getAXIID() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getAXIID", true);
                            in = _invoke(out);
                            // Read before the finally block runs, while in still refers to the
                            // open reply.
                            byte result = (byte)AXIIDHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getAXIID();
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Sends sen as a bare CDR boolean with write_boolean rather than through a helper, so the body
     * is a single octet.
     */
    public void setSEN(boolean sen) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setSEN", true);
                            out.write_boolean(sen);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // The retry resends sen unchanged.
                            setSEN(sen);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the server's SEN flag as a plain boolean decoded with read_boolean.
     */
    public boolean getSEN() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getSEN", true);
                            in = _invoke(out);
                            // The cast does not change the value; read_boolean already yields a
                            // boolean.
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getSEN();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes the EVTOCtrl value with EVTOCtrlHelper, so the object's wire form, and what the
     * helper does with any value passed in, is decided entirely by that helper.
     */
    public void setEOC(EVTOCtrl eoc) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setEOC", true);
                            EVTOCtrlHelper.write(out,eoc);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // The same eoc reference is passed to the retry, so the new request
                            // encodes the object as it stands at that moment.
                            setEOC(eoc);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the EVTOCtrl value decoded by EVTOCtrlHelper from the reply; it is built from the
     * reply data rather than taken from any object held by this proxy.
     */
    public EVTOCtrl getEOC() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getEOC", true);
                            in = _invoke(out);
                            EVTOCtrl result = (EVTOCtrl)EVTOCtrlHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getEOC();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Same single-boolean request as setSEN, under the operation name "setWEN".
     */
    public void setWEN(boolean wen) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setWEN", true);
                            out.write_boolean(wen);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the original wen flag.
                            setWEN(wen);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Reads the WEN flag back as one CDR boolean from the reply.
     */
    public boolean getWEN() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getWEN", true);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getWEN();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes the EVTICtrl value with EVTICtrlHelper; the input-control type has its own helper
     * separate from the EVTOCtrl one used by setEOC.
     */
    public void setEIC(EVTICtrl eic) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setEIC", true);
                            EVTICtrlHelper.write(out,eic);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setEIC(eic);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Decodes an EVTICtrl from the reply with EVTICtrlHelper, the reader matching setEIC.
     */
    public EVTICtrl getEIC() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getEIC", true);
                            in = _invoke(out);
                            EVTICtrl result = (EVTICtrl)EVTICtrlHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getEIC();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Sends tm encoded by TraceBitsHelper; failures come back as DataException or NotStopped like
     * every other setter here.
     */
    public void setTM(byte tm) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setTM", true);
                            TraceBitsHelper.write(out,tm);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setTM(tm);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the TM byte decoded with TraceBitsHelper.
     */
    public byte getTM() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getTM", true);
                            in = _invoke(out);
                            byte result = (byte)TraceBitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getTM();
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Encodes ewc with EVTOBitsHelper, which is a different helper from the EVTOCtrlHelper used by
     * setEOC even though both names start with EVTO.
     */
    public void setEWC(byte ewc) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setEWC", true);
                            EVTOBitsHelper.write(out,ewc);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setEWC(ewc);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Reads the EWC byte back with EVTOBitsHelper.
     */
    public byte getEWC() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getEWC", true);
                            in = _invoke(out);
                            byte result = (byte)EVTOBitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getEWC();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Channel-indexed write: the request body holds the channel selector followed by the RWT byte,
     * so one operation name serves every channel and the server picks the target from the first
     * field.
     */
    public void setRWT(Channel chn,byte rwt) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setRWT", true);
                            // Must be written before rwt, because the server reads the selector
                            // first; swapping the two writes would make it decode the byte as a
                            // channel and the channel as the value.
                            ChannelHelper.write(out,chn);
                            // Encoded with RWTBitsHelper, the same helper getRWT uses to read the
                            // value back.
                            RWTBitsHelper.write(out,rwt);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Both arguments are passed again, so the retry targets the same
                            // channel with the same value.
                            setRWT(chn,rwt);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Sends only the channel selector and returns that channel's RWT byte, so a read of one
     * channel carries no data about the others.
     */
    public byte getRWT(Channel chn) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getRWT", true);
                            // The selector is the entire request body for this read.
                            ChannelHelper.write(out,chn);
                            in = _invoke(out);
                            byte result = (byte)RWTBitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getRWT(chn);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Channel-indexed boolean write: the channel comes first, then rc as a single CDR boolean.
     */
    public void setRC(Channel chn,boolean rc) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setRC", true);
                            ChannelHelper.write(out,chn);
                            out.write_boolean(rc);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the same channel and flag.
                            setRC(chn,rc);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the RC flag of the chosen channel, decoded with read_boolean.
     */
    public boolean getRC(Channel chn) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getRC", true);
                            ChannelHelper.write(out,chn);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getRC(chn);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Same layout as setRC, channel then boolean, under the operation name "setDI".
     */
    public void setDI(Channel chn,boolean di) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setDI", true);
                            ChannelHelper.write(out,chn);
                            out.write_boolean(di);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // The retry resends both the channel and di.
                            setDI(chn,di);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the DI flag of the chosen channel; the request body is only the channel selector.
     */
    public boolean getDI(Channel chn) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getDI", true);
                            ChannelHelper.write(out,chn);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getDI(chn);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes a byte-array address for one channel: the channel selector first, then dtsa encoded
     * by AddressHelper. Any limit on the array's length is enforced by that helper or by the
     * server, not here.
     */
    public void setDTSA(Channel chn,byte[] dtsa) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setDTSA", true);
                            ChannelHelper.write(out,chn);
                            // Uses the same AddressHelper as setDTEA and setBWA, so all three
                            // address-carrying writes share one encoding.
                            AddressHelper.write(out,dtsa);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setDTSA(chn,dtsa);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the DTSA address of the chosen channel as a byte array decoded by AddressHelper.
     */
    public byte[] getDTSA(Channel chn) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getDTSA", true);
                            ChannelHelper.write(out,chn);
                            in = _invoke(out);
                            // The array is built from the reply stream before the stream is
                            // released in finally.
                            byte[] result = (byte[])AddressHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getDTSA(chn);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Channel-indexed address write like setDTSA, under the operation name "setDTEA".
     */
    public void setDTEA(Channel chn,byte[] dtea) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setDTEA", true);
                            ChannelHelper.write(out,chn);
                            AddressHelper.write(out,dtea);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the same channel and the same array reference.
                            setDTEA(chn,dtea);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the DTEA address of the chosen channel, decoded with AddressHelper.
     */
    public byte[] getDTEA(Channel chn) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getDTEA", true);
                            ChannelHelper.write(out,chn);
                            in = _invoke(out);
                            byte[] result = (byte[])AddressHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getDTEA(chn);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * BW-indexed boolean write: the BW selector written by BWHelper comes first, then bwe as a CDR
     * boolean, so one operation covers every BW unit.
     */
    public void setBWE(BW bw,boolean bwe) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWE", true);
                            // Written before the flag because the server reads the selector first.
                            BWHelper.write(out,bw);
                            out.write_boolean(bwe);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWE(bw,bwe);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the BWE flag for the selected BW; only the selector is sent.
     */
    public boolean getBWE(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWE", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWE(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes a BRWMode value for one BW: the selector first, then the mode encoded by
     * BRWModeHelper.
     */
    public void setBRW(BW bw,BRWMode brw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBRW", true);
                            BWHelper.write(out,bw);
                            BRWModeHelper.write(out,brw);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBRW(bw,brw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the BRWMode of the selected BW, decoded with BRWModeHelper.
     */
    public BRWMode getBRW(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBRW", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            BRWMode result = (BRWMode)BRWModeHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBRW(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Unlike the other BW-prefixed writes, this one takes no BW selector; the request body is only
     * the BWO1Mode encoded by BWO1ModeHelper.
     */
    public void setBWO1(BWO1Mode o1m) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWO1", true);
                            BWO1ModeHelper.write(out,o1m);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWO1(o1m);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the single BWO1Mode value the server holds; the request carries no arguments.
     */
    public BWO1Mode getBWO1() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWO1", true);
                            in = _invoke(out);
                            // Compiles without a cast because BWO1ModeHelper.read already returns
                            // a type assignable to BWO1Mode.
                            BWO1Mode result = BWO1ModeHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWO1();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes one BWO2Mode with BWO2ModeHelper and, like setBWO1, has no BW selector.
     */
    public void setBWO2(BWO2Mode o2m) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWO2", true);
                            BWO2ModeHelper.write(out,o2m);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWO2(o2m);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the single BWO2Mode value decoded with BWO2ModeHelper.
     */
    public BWO2Mode getBWO2() throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWO2", true);
                            in = _invoke(out);
                            BWO2Mode result = (BWO2Mode)BWO2ModeHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWO2();
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * BW-indexed boolean write, selector then flag, under the operation name "setBWI".
     */
    public void setBWI(BW bw,boolean bwi) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWI", true);
                            BWHelper.write(out,bw);
                            out.write_boolean(bwi);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWI(bw,bwi);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the BWI flag of the selected BW.
     */
    public boolean getBWI(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWI", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWI(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes an address for the selected BW: the selector with BWHelper, then bwa with
     * AddressHelper.
     */
    public void setBWA(BW bw,byte[] bwa) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWA", true);
                            BWHelper.write(out,bw);
                            AddressHelper.write(out,bwa);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWA(bw,bwa);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the address of the selected BW as a byte array decoded with AddressHelper.
     */
    public byte[] getBWA(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWA", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            byte[] result = (byte[])AddressHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWA(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
   
    /**
     * Sends an int for the selected BW encoded by BWDataHelper, the same helper setBWD uses, so
     * both values share one encoding and differ only in operation name.
     */
    public void setBWAM(BW bw,int bwam) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWAM", true);
                            BWHelper.write(out,bw);
                            BWDataHelper.write(out,bwam);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the same selector and int.
                            setBWAM(bw,bwam);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the BWAM int of the selected BW, decoded with BWDataHelper.
     */
    public int getBWAM(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWAM", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            int result = (int)BWDataHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWAM(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes the BWD int for the selected BW with BWDataHelper; the server dispatches on "setBWD"
     * to tell it apart from setBWAM.
     */
    public void setBWD(BW bw,int bwd) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWD", true);
                            BWHelper.write(out,bw);
                            BWDataHelper.write(out,bwd);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWD(bw,bwd);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the selected BW's BWD int, decoded with the same helper as getBWAM.
     */
    public int getBWD(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWD", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            int result = (int)BWDataHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWD(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Writes a byte for the selected BW encoded by BWDMBitsHelper.
     */
    public void setBWDM(BW bw,byte bwdm) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("setBWDM", true);
                            BWHelper.write(out,bw);
                            BWDMBitsHelper.write(out,bwdm);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            setBWDM(bw,bwdm);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the BWDM byte of the selected BW, decoded with BWDMBitsHelper.
     */
    public byte getBWDM(BW bw) throws DataException, NotStopped 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getBWDM", true);
                            BWHelper.write(out,bw);
                            in = _invoke(out);
                            byte result = (byte)BWDMBitsHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            if(repoId.equals("IDL:ExceptionM/DataException:1.0")) throw DataExceptionHelper.read(in);
                            if(repoId.equals("IDL:ExceptionM/NotStopped:1.0")) throw NotStoppedHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getBWDM(bw);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    /**
     * Returns a string the server supplies for this object. The method declares no user
     * exceptions, so any exception the server raises, whatever its ID, reaches the caller as
     * MARSHAL.
     */
    public String getGUID() 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getGUID", true);
                            in = _invoke(out);
                            // read_string decodes the string from the reply; the cast does not
                            // change the value.
                            String result = (String)in.read_string();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            // With no declared exceptions there is nothing to match, so every
                            // repository ID goes straight to MARSHAL after the exception body has
                            // been made available through in.
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with no arguments, returning whatever the resent request
                            // yields.
                            return getGUID();
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Returns the DataSourceDef decoded by DataSourceDefHelper from the reply. As with getGUID, no
     * user exceptions are declared, so server-side errors surface only as MARSHAL.
     */
    public DataSourceDef getOwner() 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("getOwner", true);
                            in = _invoke(out);
                            // Decoded before finally releases the reply stream.
                            DataSourceDef result = (DataSourceDef)DataSourceDefHelper.read(in);
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            return getOwner();
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Sends the write flag as one CDR boolean and returns the boolean the server answers with.
     * Declares no user exceptions, so any exception the server raises becomes MARSHAL rather than
     * DataException.
     */
    public boolean validate(boolean write) 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("validate", true);
                            out.write_boolean(write);
                            in = _invoke(out);
                            boolean result = (boolean)in.read_boolean();
                            return result;
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the original flag.
                            return validate(write);
                    }
            finally {
                            _releaseReply(in);
                    }
    }
    
    /**
     * Registers a callback object for a list of observer types: the callback first, encoded by
     * CallbackObjDefHelper, then the short array encoded by StatusBitListHelper. Only
     * BadObserveTypeException is declared here, so DataException or NotStopped from the server
     * would reach the caller as MARSHAL.
     */
    public void subscribe(CallbackObjDef obj,short[] observerTypes) throws BadObserveTypeException 
    {
            InputStream in = null;
            try {
                            OutputStream out = _request("subscribe", true);
                            // Written first because the server reads the callback before the type
                            // list.
                            CallbackObjDefHelper.write(out,obj);
                            StatusBitListHelper.write(out,observerTypes);
                            in = _invoke(out);
                    }
            catch(ApplicationException ex) {
                            in = ex.getInputStream();
                            String repoId = ex.getId();
                            // The only recognised ID for this operation; for example,
                            // "IDL:ExceptionM/NotStopped:1.0" fails this test and falls to MARSHAL
                            // below.
                            if(repoId.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) throw BadObserveTypeExceptionHelper.read(in);
                            throw new MARSHAL(repoId);
                    }
            catch(RemarshalException remarshal) {
                            // Retries with the same callback reference and the same array.
                            subscribe(obj,observerTypes);
                    }
            finally {
                            _releaseReply(in);
                    }
    }

    // Type-specific CORBA::Object operations
    private static String[] ids = { "IDL:SC3400_ConfigM/NexusAXIBusTrace_ConfigDef:1.0" , "IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0" , "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0" , "IDL:ConfigM/ConfigDef:1.0" , "IDL:ObserveM/RegisterDef:1.0" };
    
    /**
     * Returns a copy of the repository IDs this proxy reports, starting with
     * NexusAXIBusTrace_ConfigDef and followed by four others. Cloning keeps callers from altering
     * the shared static array that every instance relies on.
     */
    public String[] _ids() { return (String[])ids.clone(); }
    
    /**
     * Rebuilds the proxy during Java deserialisation from the stringified reference written by
     * writeObject. It turns the string into an object with a temporary ORB and adopts that
     * object's delegate, after which every method above forwards through it.
     */
    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException
            {
            // The stream holds only this one string, so it is the first and only thing read.
            String str = stream.readUTF();
            String[] args = null;
            java.util.Properties props = null;
            // Null arguments and properties make ORB.init use its default configuration.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args,props);
            try {
                            org.omg.CORBA.Object obj = orb.string_to_object(str);
                            // The cast throws ClassCastException if the ORB returns an object that
                            // is not an ObjectImpl.
                            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
                            _set_delegate(delegate);
                    } finally {
                            // The temporary ORB is destroyed on every exit, whether or not the
                            // string converted successfully.
                            orb.destroy();
                    }
            }
    
    /**
     * Serialises the proxy as a single stringified object reference instead of its fields, using a
     * temporary default ORB that is destroyed afterwards.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
            {
            String[] args = null;
            java.util.Properties props = null;
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args,props);
            try {
                            // writeUTF throws UTFDataFormatException if the modified-UTF-8 form of
                            // the string exceeds 65535 bytes, so the stringified reference must
                            // fit within that limit.
                            String str = orb.object_to_string(this);
                            stream.writeUTF(str);
                    } finally {
                            orb.destroy();
                    }
    }
}
