/*
 * Forwards each remote operation of the NexusAHBBusTrace_ConfigDef interface to a CORBA object
 * through the delegate held by the ObjectImpl base. Each operation opens a request named after
 * itself with a reply expected, writes its arguments in declared order with the matching helper or
 * primitive writer, invokes, and decodes the result from the reply stream. A failed reply arrives
 * as ApplicationException; its repository id is matched against the operation's declared user
 * exceptions, and any other id becomes a MARSHAL system exception. A RemarshalException restarts
 * the whole call, with the method calling itself on the same arguments. The reply stream is
 * released in a finally block on every path, and the two serialization hooks at the end rebuild
 * the delegate from a stringified object reference.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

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
 * Keeps no per-instance fields of its own; every operation below reaches the remote object only
 * through the delegate installed on the ObjectImpl base, either by the ORB or by readObject.
 */
public class _NexusAHBBusTrace_ConfigDefStub extends ObjectImpl implements NexusAHBBusTrace_ConfigDef
{
	/**
	 * Sends the WT value as the only request parameter and expects an empty reply, so success
	 * means _invoke returned without throwing.
	 */
	public void setDTS(WT dts) throws DataException , NotStopped {
// Declared outside the try so the finally block can release whichever reply stream was obtained,
// whether from a normal reply or from an ApplicationException.
InputStream _input = null;
try {
// Passing true requests a reply, which is what lets server-side exceptions and results come back
// to this caller.
OutputStream _output = this._request("setDTS", true);
// The server reads parameters in declaration order, so each value must be written in exactly that
// order; here there is just one.
WTHelper.write(_output, dts);
try {
// _invoke either returns the reply stream, throws ApplicationException for a user exception raised
// remotely, or throws RemarshalException when the request has to be sent again.
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    // The exception's stream is positioned at the marshalled exception body, so the matching
    // helper decodes from here; storing it in _input also lets finally release it.
    _input = ae.getInputStream();
    String id = ae.getId();
    // The ids are tested in turn. For the id IDL:ExceptionM/NotStopped:1.0 the first test fails
    // and the second matches, so a NotStopped decoded from the stream is thrown.
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    // An id this operation does not declare cannot be decoded here, so it is raised as a MARSHAL
    // system exception whose message is the id.
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
// Retries with the original argument on a brand-new request; the abandoned output stream is not
// touched again. A further RemarshalException recurses once more.
this.setDTS(dts);
  return;
}
finally {
// Runs on every exit, including returns and throws from the inner block. On the remarshal path
// _input is still null in this frame, because _invoke threw before the assignment could happen.
this._releaseReply(_input);
}

}

	/**
	 * Writes no parameters; the whole payload is the reply, decoded by WTHelper.
	 */
	public WT getDTS() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getDTS", true);
try {
_input = this._invoke(_output);
// The value has to be decoded before the return completes, because the finally block then releases
// the reply stream it is read from.
WT __result = WTHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
// Returns the retried call's value directly. This frame's finally still runs afterwards, with
// _input null.
return this.getDTS();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same request shape as setDTS but under the operation name setDTE. The server dispatches on
	 * this exact string, so a typo here only shows up at run time.
	 */
	public void setDTE(WT dte) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setDTE", true);
WTHelper.write(_output, dte);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setDTE(dte);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Counterpart of setDTE: sends no arguments and decodes one WT from the reply.
	 */
	public WT getDTE() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getDTE", true);
try {
_input = this._invoke(_output);
WT __result = WTHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getDTE();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The flag goes out through write_boolean with no helper, because it is a primitive IDL
	 * boolean.
	 */
	public void setSEN(boolean sen) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setSEN", true);
_output.write_boolean(sen);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setSEN(sen);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Reads a raw boolean from the reply; the same exception mapping as the setter applies.
	 */
	public boolean getSEN() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getSEN", true);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getSEN();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The EVTOCtrl argument is encoded by EVTOCtrlHelper, which defines its wire layout. The
	 * getter must decode with the same helper.
	 */
	public void setEOC(EVTOCtrl eoc) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setEOC", true);
EVTOCtrlHelper.write(_output, eoc);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setEOC(eoc);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes the EVTOCtrl value with EVTOCtrlHelper.read, which is symmetric with the write used
	 * in setEOC.
	 */
	public EVTOCtrl getEOC() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getEOC", true);
try {
_input = this._invoke(_output);
EVTOCtrl __result = EVTOCtrlHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getEOC();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same primitive-boolean pattern as setSEN, under the operation name setWEN.
	 */
	public void setWEN(boolean wen) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setWEN", true);
_output.write_boolean(wen);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setWEN(wen);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Reads back the single boolean written by the server for getWEN.
	 */
	public boolean getWEN() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getWEN", true);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getWEN();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The EVTICtrl argument is marshalled by EVTICtrlHelper; the request carries only this one
	 * value.
	 */
	public void setEIC(EVTICtrl eic) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setEIC", true);
EVTICtrlHelper.write(_output, eic);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setEIC(eic);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes one EVTICtrl from the reply.
	 */
	public EVTICtrl getEIC() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getEIC", true);
try {
_input = this._invoke(_output);
EVTICtrl __result = EVTICtrlHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getEIC();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The byte goes through TraceBitsHelper rather than a raw octet write. That helper fixes the
	 * encoding, so setTM and getTM must keep using the same one.
	 */
	public void setTM(byte tm) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setTM", true);
TraceBitsHelper.write(_output, tm);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setTM(tm);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes the byte with TraceBitsHelper, matching setTM.
	 */
	public byte getTM() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getTM", true);
try {
_input = this._invoke(_output);
byte __result = TraceBitsHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getTM();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Uses EVTOBitsHelper for the byte, which is a different helper from the EVTOCtrlHelper used
	 * by setEOC and getEOC.
	 */
	public void setEWC(byte ewc) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setEWC", true);
EVTOBitsHelper.write(_output, ewc);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setEWC(ewc);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Reads the byte back with EVTOBitsHelper.
	 */
	public byte getEWC() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getEWC", true);
try {
_input = this._invoke(_output);
byte __result = EVTOBitsHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getEWC();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * This is the first operation keyed by Channel. The channel is written before the value, and
	 * swapping the two writes would make the server decode each one as the other type.
	 */
	public void setRWT(Channel ch, byte rwt) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setRWT", true);
ChannelHelper.write(_output, ch);
RWTBitsHelper.write(_output, rwt);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setRWT(ch, rwt);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Even the getter carries an argument. The channel is marshalled into the request before
	 * _invoke, and only the RWTBitsHelper-encoded byte comes back.
	 */
	public byte getRWT(Channel ch) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getRWT", true);
ChannelHelper.write(_output, ch);
try {
_input = this._invoke(_output);
byte __result = RWTBitsHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getRWT(ch);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Channel first, then the boolean written raw. The order matches the parameter list.
	 */
	public void setRC(Channel ch, boolean rc) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setRC", true);
ChannelHelper.write(_output, ch);
_output.write_boolean(rc);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setRC(ch, rc);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the channel and reads a single boolean reply.
	 */
	public boolean getRC(Channel ch) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getRC", true);
ChannelHelper.write(_output, ch);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getRC(ch);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same channel-then-boolean layout as setRC, under the operation name setDI.
	 */
	public void setDI(Channel ch, boolean di) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setDI", true);
ChannelHelper.write(_output, ch);
_output.write_boolean(di);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setDI(ch, di);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the channel and decodes a boolean.
	 */
	public boolean getDI(Channel ch) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getDI", true);
ChannelHelper.write(_output, ch);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getDI(ch);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The byte array is written by the fully qualified AddressHelper after the channel. No length
	 * check is made here, so the array is handed to the helper as passed.
	 */
	public void setDTSA(Channel ch, byte[] dtsa) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setDTSA", true);
ChannelHelper.write(_output, ch);
com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, dtsa);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setDTSA(ch, dtsa);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The array is built by AddressHelper from the reply, so its length is whatever the reply
	 * encodes.
	 */
	public byte[] getDTSA(Channel ch) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getDTSA", true);
ChannelHelper.write(_output, ch);
try {
_input = this._invoke(_output);
byte[] __result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getDTSA(ch);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same channel-plus-address layout as setDTSA, under the operation name setDTEA.
	 */
	public void setDTEA(Channel ch, byte[] dtea) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setDTEA", true);
ChannelHelper.write(_output, ch);
com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, dtea);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setDTEA(ch, dtea);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes an address array for the given channel with AddressHelper.read.
	 */
	public byte[] getDTEA(Channel ch) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getDTEA", true);
ChannelHelper.write(_output, ch);
try {
_input = this._invoke(_output);
byte[] __result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getDTEA(ch);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Starts the group keyed by BW. BWHelper writes the selector first, then the boolean follows
	 * raw.
	 */
	public void setBWE(BW b_w, boolean bwe) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWE", true);
BWHelper.write(_output, b_w);
_output.write_boolean(bwe);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWE(b_w, bwe);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the BW selector and reads one boolean back.
	 */
	public boolean getBWE(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWE", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWE(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Both arguments are helper-encoded: BW first, then the BRWMode from BRWModeHelper.
	 */
	public void setBRW(BW b_w, BRWMode brw) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBRW", true);
BWHelper.write(_output, b_w);
BRWModeHelper.write(_output, brw);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBRW(b_w, brw);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the BW selector and decodes a BRWMode with BRWModeHelper.
	 */
	public BRWMode getBRW(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBRW", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
BRWMode __result = BRWModeHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBRW(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Takes no BW selector, unlike its neighbours; only the BWO1Mode value is sent.
	 */
	public void setBWO1(BWO1Mode bwo1) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWO1", true);
BWO1ModeHelper.write(_output, bwo1);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWO1(bwo1);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends nothing and decodes one BWO1Mode.
	 */
	public BWO1Mode getBWO1() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWO1", true);
try {
_input = this._invoke(_output);
BWO1Mode __result = BWO1ModeHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWO1();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same single-argument shape as setBWO1, with BWO2ModeHelper doing the encoding.
	 */
	public void setBWO2(BWO2Mode bwo2) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWO2", true);
BWO2ModeHelper.write(_output, bwo2);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWO2(bwo2);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends nothing and decodes one BWO2Mode.
	 */
	public BWO2Mode getBWO2() throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWO2", true);
try {
_input = this._invoke(_output);
BWO2Mode __result = BWO2ModeHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWO2();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * BW selector, then a raw boolean, in that order.
	 */
	public void setBWI(BW b_w, boolean bwi) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWI", true);
BWHelper.write(_output, b_w);
_output.write_boolean(bwi);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWI(b_w, bwi);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the BW selector and reads a boolean.
	 */
	public boolean getBWI(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWI", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWI(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The address array shares AddressHelper with the channel address operations, so all of them
	 * use one encoding.
	 */
	public void setBWA(BW b_w, byte[] bwa) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWA", true);
BWHelper.write(_output, b_w);
com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(_output, bwa);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWA(b_w, bwa);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes an address array for the given BW selector.
	 */
	public byte[] getBWA(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWA", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
byte[] __result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWA(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The int goes through BWDataHelper, the same helper setBWD uses, so both values share one
	 * wire type.
	 */
	public void setBWAM(BW b_w, int bwam) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWAM", true);
BWHelper.write(_output, b_w);
BWDataHelper.write(_output, bwam);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWAM(b_w, bwam);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Reads the int back with BWDataHelper after sending the selector.
	 */
	public int getBWAM(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWAM", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
int __result = BWDataHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWAM(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Same BW-then-int layout as setBWAM, under a different operation name.
	 */
	public void setBWD(BW b_w, int bwd) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWD", true);
BWHelper.write(_output, b_w);
BWDataHelper.write(_output, bwd);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWD(b_w, bwd);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Sends the selector and decodes an int with BWDataHelper.
	 */
	public int getBWD(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWD", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
int __result = BWDataHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWD(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The byte is encoded by BWDMBitsHelper after the BW selector.
	 */
	public void setBWDM(BW b_w, byte bwdm) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("setBWDM", true);
BWHelper.write(_output, b_w);
BWDMBitsHelper.write(_output, bwdm);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.setBWDM(b_w, bwdm);
  return;
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes the byte with BWDMBitsHelper, matching setBWDM.
	 */
	public byte getBWDM(BW b_w) throws DataException , NotStopped {
InputStream _input = null;
try {
OutputStream _output = this._request("getBWDM", true);
BWHelper.write(_output, b_w);
try {
_input = this._invoke(_output);
byte __result = BWDMBitsHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    if (id.equals("IDL:ExceptionM/DataException:1.0"))
 throw DataExceptionHelper.read(_input); 
    if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
 throw NotStoppedHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getBWDM(b_w);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Declares no user exceptions, so any ApplicationException, whatever its id, ends up as
	 * MARSHAL.
	 */
	public String getGUID() {
InputStream _input = null;
try {
OutputStream _output = this._request("getGUID", true);
try {
_input = this._invoke(_output);
// The null start value is overwritten at once by read_string, so only a successful read reaches
// the return.
String __result = null;
__result = _input.read_string();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getGUID();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Decodes an object reference of type DataSourceDef from the reply with DataSourceDefHelper.
	 * It declares no user exceptions, so every ApplicationException is turned into MARSHAL.
	 */
	public DataSourceDef getOwner() {
InputStream _input = null;
try {
OutputStream _output = this._request("getOwner", true);
try {
_input = this._invoke(_output);
DataSourceDef __result = DataSourceDefHelper.read(_input);
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.getOwner();
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * The log flag is the only request parameter, and the boolean reply is returned unchanged. Any
	 * ApplicationException becomes MARSHAL.
	 */
	public boolean validate(boolean log) {
InputStream _input = null;
try {
OutputStream _output = this._request("validate", true);
_output.write_boolean(log);
try {
_input = this._invoke(_output);
boolean __result = _input.read_boolean();
 return __result; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
return this.validate(log);
}
finally {
this._releaseReply(_input);
}

}

	/**
	 * Writes the callback reference first, then the short array through StatusBitListHelper; the
	 * server expects this order.
	 */
	public void subscribe(CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException {
InputStream _input = null;
try {
OutputStream _output = this._request("subscribe", true);
CallbackObjDefHelper.write(_output, callback);
StatusBitListHelper.write(_output, observerTypes);
try {
_input = this._invoke(_output);
 return; 
} catch(ApplicationException ae) {
    _input = ae.getInputStream();
    String id = ae.getId();
    // BadObserveTypeException is the only user exception mapped here; every other id becomes
    // MARSHAL.
    if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
 throw BadObserveTypeExceptionHelper.read(_input); 
    throw new MARSHAL(id);
}
}  catch(RemarshalException _exception) {
this.subscribe(callback, observerTypes);
  return;
}
finally {
this._releaseReply(_input);
}

}

    /**
     * Repository ids this reference claims to support, with the most-derived interface first
     * followed by the interfaces it inherits.
     */
    private static String[] ids = {
    	"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0",
        "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
        "IDL:ConfigM/ConfigDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0"};
    /**
     * Returns a copy so that callers cannot change the shared static array that every instance
     * reports.
     */
    public String[] _ids(){ return (String[])ids.clone();}
    /**
     * Java deserialization hook that restores a working reference from the string written by
     * writeObject.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
    	// This must be read with readUTF because writeObject wrote it with writeUTF.
    	String str = s.readUTF();
    	String[] args = null;
    	java.util.Properties props = null;
    	// Null args and properties make ORB.init use its defaults. A separate ORB is created for
    	// each call just to resolve the string.
    	org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    	try {
    		// Converts the stringified reference back into an object. The cast that follows
    		// assumes the result is an ObjectImpl and throws ClassCastException otherwise.
    		org.omg.CORBA.Object obj = orb.string_to_object(str);
    		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
    		// Adopting the resolved object's delegate makes every later request from this instance
    		// go to the same remote object.
    		_set_delegate(delegate);
    	} finally {
    		// Destroys the temporary ORB even when resolution or the cast fails.
    		orb.destroy() ;
    	}
    }
    /**
     * Java serialization hook that stores only a stringified reference to this object, not any
     * local state.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
    	String[] args = null;
    	java.util.Properties props = null;
    	// Again a short-lived ORB with default settings, created only to produce the string.
    	org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    	try {
    		// writeUTF raises UTFDataFormatException if the encoded string exceeds 65535 bytes.
    		String str = orb.object_to_string(this);
    		s.writeUTF(str);
    	} finally {
    		// The temporary ORB is destroyed whether or not the write succeeded.
    		orb.destroy() ;
    	}
    }
}
