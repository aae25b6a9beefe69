/*
 * Acts as the client-side proxy for a remote bus-trace configuration object, forwarding each
 * getter and setter over CORBA. Each method follows the same path: open a request named after the
 * operation, marshal the arguments in declaration order with the matching helper, invoke, then
 * decode the reply with the same helper the setter uses. Remote user exceptions arrive as
 * ApplicationException, and their repository id selects the exception to rethrow; any id the
 * operation does not declare becomes MARSHAL. A RemarshalException makes the method call itself
 * again with the same arguments. Custom serialization stores the object reference as a string and
 * later rebuilds the delegate from it.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefPackage.MUX1Helper;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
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

public class _NexusAHBBusTrace_1_ConfigDefStub extends ObjectImpl implements NexusAHBBusTrace_1_ConfigDef {

	/**
	 * Sends operation "setMux" with the byte encoded by MUX1Helper. The operation returns nothing,
	 * so the method completes normally once _invoke returns without an ApplicationException. The
	 * operation name string must match the remote interface exactly, because a CORBA server
	 * dispatches on that name.
	 */
	public void setMux(byte newMux) throws DataException, NotStopped {
		// in stays null if _request or the argument write throws before any reply exists, so the
		// finally block passes null to _releaseReply in that case.
		InputStream in = null;
		try {
			// The second argument true marks the request as expecting a response, so _invoke waits
			// for the server's reply or its exception instead of sending one-way.
			OutputStream out = _request("setMux", true);
			MUX1Helper.write(out, newMux);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			// A user exception is identified only by its repository id. The matching helper then
			// reads the exception's fields from the same reply stream, which is why in was rebound
			// to ex.getInputStream() just above.
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			// NotStopped is the second user exception this operation declares. The check order
			// does not matter, because the ids are distinct strings.
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			// An id that is not declared for this operation has no helper here to decode it, so it
			// surfaces as the unchecked CORBA MARSHAL system exception carrying that id.
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			// RemarshalException means the request must be sent again, for example after the ORB
			// follows a location forward. The method restarts from _request with the same
			// argument, and every retry is a new stack frame with its own finally block.
			setMux(newMux);
		} finally {
			// Runs on success, on a thrown user exception and on a retry, so this attempt's reply
			// stream is released even when the rethrown exception was read from it.
			_releaseReply(in);
		}
	} // setMux

	/**
	 * Sends an empty request and decodes the reply with MUX1Helper, the same helper setMux writes
	 * with, so both directions share one wire encoding for this value.
	 */
	public byte getMux() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getMux", true);
			in = _invoke(out);
			byte $result = (byte) 0;
			// The reply body is read only after _invoke has returned normally. On the exception
			// path the stream holds the exception's fields instead of a result.
			$result = MUX1Helper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			// The retried call's result becomes this call's result. This frame's finally still
			// runs afterwards, for the in it holds, which is null unless a reply had been
			// obtained.
			return getMux();
		} finally {
			_releaseReply(in);
		}
	} // getMux

	/**
	 * Marshals a WT value through WTHelper. getDTS decodes the same type, so setDTS and getDTS
	 * must keep using the same helper for the value to round-trip.
	 */
	public void setDTS(WT newDTS) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setDTS", true);
			WTHelper.write(out, newDTS);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setDTS(newDTS);
		} finally {
			_releaseReply(in);
		}
	} // setDTS

	/**
	 * Returns whatever WTHelper.read decodes from the reply. The null initial value is overwritten
	 * before the return, so null reaches the caller only if the helper itself yields it.
	 */
	public WT getDTS() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getDTS", true);
			in = _invoke(out);
			WT $result = null;
			$result = WTHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getDTS();
		} finally {
			_releaseReply(in);
		}
	} // getDTS

	/**
	 * Has the same shape as setDTS and differs only in the operation string. Swapping "setDTS" and
	 * "setDTE" would compile cleanly yet write the other remote field.
	 */
	public void setDTE(WT newDTE) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setDTE", true);
			WTHelper.write(out, newDTE);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setDTE(newDTE);
		} finally {
			_releaseReply(in);
		}
	} // setDTE

	/**
	 * Paired with setDTE. It uses WTHelper for decoding, like getDTS, so a value of either field
	 * has the same wire form.
	 */
	public WT getDTE() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getDTE", true);
			in = _invoke(out);
			WT $result = null;
			$result = WTHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getDTE();
		} finally {
			_releaseReply(in);
		}
	} // getDTE

	/**
	 * A boolean needs no helper and goes straight through write_boolean, which CDR encodes as a
	 * single octet.
	 */
	public void setSEN(boolean newSEN) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setSEN", true);
			out.write_boolean(newSEN);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setSEN(newSEN);
		} finally {
			_releaseReply(in);
		}
	} // setSEN

	/**
	 * Reads the single boolean the server returns. The declared DataException and NotStopped can
	 * still arrive instead of a value, through the ApplicationException branch.
	 */
	public boolean getSEN() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getSEN", true);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getSEN();
		} finally {
			_releaseReply(in);
		}
	} // getSEN

	/**
	 * The EVTOCtrl argument is written by EVTOCtrlHelper, and getEOC decodes it with
	 * EVTOCtrlHelper.read, so changing one helper requires changing the other.
	 */
	public void setEOC(EVTOCtrl newEOC) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setEOC", true);
			EVTOCtrlHelper.write(out, newEOC);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setEOC(newEOC);
		} finally {
			_releaseReply(in);
		}
	} // setEOC

	/**
	 * Decodes an EVTOCtrl from the reply. The local null default is never returned on the success
	 * path, because the helper's result replaces it first.
	 */
	public EVTOCtrl getEOC() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getEOC", true);
			in = _invoke(out);
			EVTOCtrl $result = null;
			$result = EVTOCtrlHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getEOC();
		} finally {
			_releaseReply(in);
		}
	} // getEOC

	/**
	 * Sends the boolean directly, like setSEN. The two methods differ only in the operation name,
	 * so each name string must stay attached to its own method.
	 */
	public void setWEN(boolean newWEN) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setWEN", true);
			out.write_boolean(newWEN);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setWEN(newWEN);
		} finally {
			_releaseReply(in);
		}
	} // setWEN

	/**
	 * Counterpart of setWEN that reads one boolean from the reply.
	 */
	public boolean getWEN() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getWEN", true);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getWEN();
		} finally {
			_releaseReply(in);
		}
	} // getWEN

	/**
	 * The EVTICtrl value is marshaled by EVTICtrlHelper, the same helper getEIC reads with.
	 */
	public void setEIC(EVTICtrl newEIC) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setEIC", true);
			EVTICtrlHelper.write(out, newEIC);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setEIC(newEIC);
		} finally {
			_releaseReply(in);
		}
	} // setEIC

	/**
	 * Decodes the EVTICtrl the server returns. Like every getter here, it sends no arguments
	 * beyond the operation name.
	 */
	public EVTICtrl getEIC() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getEIC", true);
			in = _invoke(out);
			EVTICtrl $result = null;
			$result = EVTICtrlHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getEIC();
		} finally {
			_releaseReply(in);
		}
	} // getEIC

	/**
	 * The Java parameter is a plain byte, but it is written through TraceBitsHelper, so the wire
	 * encoding is whatever that helper defines rather than a raw write_octet here.
	 */
	public void setTM(byte newTM) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setTM", true);
			TraceBitsHelper.write(out, newTM);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setTM(newTM);
		} finally {
			_releaseReply(in);
		}
	} // setTM

	/**
	 * Reads back with TraceBitsHelper, matching setTM, and starts from a zero byte that the
	 * decoded value replaces.
	 */
	public byte getTM() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getTM", true);
			in = _invoke(out);
			byte $result = (byte) 0;
			$result = TraceBitsHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getTM();
		} finally {
			_releaseReply(in);
		}
	} // getTM

	/**
	 * Writes a byte through EVTOBitsHelper. setEOC uses a different helper for EVTOCtrl, so the
	 * two operations are not interchangeable even though their names look alike.
	 */
	public void setEWC(byte newEWC) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setEWC", true);
			EVTOBitsHelper.write(out, newEWC);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setEWC(newEWC);
		} finally {
			_releaseReply(in);
		}
	} // setEWC

	/**
	 * Returns the byte decoded by EVTOBitsHelper, which is the same helper setEWC writes with.
	 */
	public byte getEWC() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getEWC", true);
			in = _invoke(out);
			byte $result = (byte) 0;
			$result = EVTOBitsHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getEWC();
		} finally {
			_releaseReply(in);
		}
	} // getEWC

	/**
	 * This is the first operation indexed by a Channel. The channel is marshaled first and the
	 * value second, because the server reads parameters in the order the operation declares them.
	 */
	public void setRWT(Channel ch, byte newRWT) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setRWT", true);
			// The channel must be written before the value. Reversing these two writes would make
			// the server decode each parameter with the wrong type.
			ChannelHelper.write(out, ch);
			RWTBitsHelper.write(out, newRWT);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setRWT(ch, newRWT);
		} finally {
			_releaseReply(in);
		}
	} // setRWT

	/**
	 * The channel is the only argument in the request. The reply holds just the byte decoded by
	 * RWTBitsHelper for that channel.
	 */
	public byte getRWT(Channel ch) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getRWT", true);
			ChannelHelper.write(out, ch);
			in = _invoke(out);
			byte $result = (byte) 0;
			$result = RWTBitsHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getRWT(ch);
		} finally {
			_releaseReply(in);
		}
	} // getRWT

	/**
	 * Writes the channel through ChannelHelper, then the flag as a raw boolean, for the
	 * channel-scoped operation "setRC".
	 */
	public void setRC(Channel ch, boolean newRC) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setRC", true);
			ChannelHelper.write(out, ch);
			out.write_boolean(newRC);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setRC(ch, newRC);
		} finally {
			_releaseReply(in);
		}
	} // setRC

	/**
	 * Sends the channel and reads one boolean back. Passing a different Channel selects a
	 * different remote value under the same operation name.
	 */
	public boolean getRC(Channel ch) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getRC", true);
			ChannelHelper.write(out, ch);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getRC(ch);
		} finally {
			_releaseReply(in);
		}
	} // getRC

	/**
	 * Same layout as setRC, with channel then boolean, under the operation name "setDI".
	 */
	public void setDI(Channel ch, boolean newDI) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setDI", true);
			ChannelHelper.write(out, ch);
			out.write_boolean(newDI);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setDI(ch, newDI);
		} finally {
			_releaseReply(in);
		}
	} // setDI

	/**
	 * Counterpart of setDI that sends the channel and decodes a single boolean.
	 */
	public boolean getDI(Channel ch) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getDI", true);
			ChannelHelper.write(out, ch);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getDI(ch);
		} finally {
			_releaseReply(in);
		}
	} // getDI

	/**
	 * The byte array is marshaled by AddressHelper from the Nexus_ConfigM package. The helper is
	 * named in full because it is not imported. Any rule about array length is up to that helper
	 * and the server.
	 */
	public void setDTSA(Channel ch, byte[] newDTSA) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setDTSA", true);
			ChannelHelper.write(out, ch);
			// Written after the channel. AddressHelper's own encoding decides how the array's
			// length appears on the wire.
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, newDTSA);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setDTSA(ch, newDTSA);
		} finally {
			_releaseReply(in);
		}
	} // setDTSA

	/**
	 * Returns the array that AddressHelper.read builds from the reply, for the given channel.
	 */
	public byte[] getDTSA(Channel ch) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getDTSA", true);
			ChannelHelper.write(out, ch);
			in = _invoke(out);
			byte[] $result = null;
			$result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getDTSA(ch);
		} finally {
			_releaseReply(in);
		}
	} // getDTSA

	/**
	 * Follows the same pattern as setDTSA with the operation name "setDTEA": first the channel,
	 * then an address array through the fully qualified AddressHelper.
	 */
	public void setDTEA(Channel ch, byte[] newDTEA) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setDTEA", true);
			ChannelHelper.write(out, ch);
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, newDTEA);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setDTEA(ch, newDTEA);
		} finally {
			_releaseReply(in);
		}
	} // setDTEA

	/**
	 * Reads the address array for the channel with the same AddressHelper used by setDTEA.
	 */
	public byte[] getDTEA(Channel ch) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getDTEA", true);
			ChannelHelper.write(out, ch);
			in = _invoke(out);
			byte[] $result = null;
			$result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getDTEA(ch);
		} finally {
			_releaseReply(in);
		}
	} // getDTEA

	/**
	 * The following operations are indexed by a BW value instead of a Channel. BWHelper writes it
	 * as the first parameter, then the flag follows as a raw boolean.
	 */
	public void setBWE(BW bw, boolean newBWE) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWE", true);
			BWHelper.write(out, bw);
			out.write_boolean(newBWE);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWE(bw, newBWE);
		} finally {
			_releaseReply(in);
		}
	} // setBWE

	/**
	 * Sends only the BW selector and returns the boolean the server reports for it.
	 */
	public boolean getBWE(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWE", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWE(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWE

	/**
	 * Marshals two helper-encoded values, the BW selector and then the BRWMode. getBRW decodes
	 * with BRWModeHelper, so both directions share one encoding.
	 */
	public void setBRW(BW bw, BRWMode newBRW) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBRW", true);
			BWHelper.write(out, bw);
			BRWModeHelper.write(out, newBRW);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBRW(bw, newBRW);
		} finally {
			_releaseReply(in);
		}
	} // setBRW

	/**
	 * Writes the BW selector and decodes a BRWMode from the reply. The null default is replaced by
	 * the helper's result before it is returned.
	 */
	public BRWMode getBRW(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBRW", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			BRWMode $result = null;
			$result = BRWModeHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBRW(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBRW

	/**
	 * Unlike most other BW-related operations, this one takes no BW selector. Only the BWO1Mode
	 * value is written, so it acts on a single remote setting.
	 */
	public void setBWO1(BWO1Mode newBWO1) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWO1", true);
			BWO1ModeHelper.write(out, newBWO1);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWO1(newBWO1);
		} finally {
			_releaseReply(in);
		}
	} // setBWO1

	/**
	 * Sends the bare operation name and decodes a BWO1Mode with BWO1ModeHelper.
	 */
	public BWO1Mode getBWO1() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWO1", true);
			in = _invoke(out);
			BWO1Mode $result = null;
			$result = BWO1ModeHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWO1();
		} finally {
			_releaseReply(in);
		}
	} // getBWO1

	/**
	 * Same shape as setBWO1, but it uses BWO2ModeHelper and the operation name "setBWO2".
	 */
	public void setBWO2(BWO2Mode newBWO2) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWO2", true);
			BWO2ModeHelper.write(out, newBWO2);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWO2(newBWO2);
		} finally {
			_releaseReply(in);
		}
	} // setBWO2

	/**
	 * Decodes a BWO2Mode from a request that carries no arguments.
	 */
	public BWO2Mode getBWO2() throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWO2", true);
			in = _invoke(out);
			BWO2Mode $result = null;
			$result = BWO2ModeHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWO2();
		} finally {
			_releaseReply(in);
		}
	} // getBWO2

	/**
	 * Writes the BW selector, then the boolean, for the operation "setBWI". The order matches
	 * every other BW-indexed setter.
	 */
	public void setBWI(BW bw, boolean newBWI) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWI", true);
			BWHelper.write(out, bw);
			out.write_boolean(newBWI);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWI(bw, newBWI);
		} finally {
			_releaseReply(in);
		}
	} // setBWI

	/**
	 * Returns the boolean decoded for the given BW selector.
	 */
	public boolean getBWI(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWI", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWI(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWI

	/**
	 * Sends the BW selector followed by an address array, using the same AddressHelper as the
	 * channel-indexed address operations.
	 */
	public void setBWA(BW bw, byte[] newBWA) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWA", true);
			BWHelper.write(out, bw);
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, newBWA);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWA(bw, newBWA);
		} finally {
			_releaseReply(in);
		}
	} // setBWA

	/**
	 * Decodes an address array for the BW selector with the fully qualified AddressHelper.
	 */
	public byte[] getBWA(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWA", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			byte[] $result = null;
			$result = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWA(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWA

	/**
	 * The int is marshaled by BWDataHelper, the same helper setBWD uses. The two operations share
	 * a wire format and differ only in the operation name.
	 */
	public void setBWAM(BW bw, int newBWAM) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWAM", true);
			BWHelper.write(out, bw);
			BWDataHelper.write(out, newBWAM);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWAM(bw, newBWAM);
		} finally {
			_releaseReply(in);
		}
	} // setBWAM

	/**
	 * Reads an int with BWDataHelper for the BW selector, starting from a zero default that the
	 * decoded value replaces.
	 */
	public int getBWAM(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWAM", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			int $result = (int) 0;
			$result = BWDataHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWAM(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWAM

	/**
	 * Writes the BW selector, then the int through BWDataHelper, under the operation name
	 * "setBWD".
	 */
	public void setBWD(BW bw, int newBWD) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWD", true);
			BWHelper.write(out, bw);
			BWDataHelper.write(out, newBWD);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWD(bw, newBWD);
		} finally {
			_releaseReply(in);
		}
	} // setBWD

	/**
	 * Counterpart of setBWD that decodes the int with BWDataHelper.
	 */
	public int getBWD(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWD", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			int $result = (int) 0;
			$result = BWDataHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWD(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWD

	/**
	 * Here the value is a byte written by BWDMBitsHelper, not the int helper used by setBWD and
	 * setBWAM.
	 */
	public void setBWDM(BW bw, byte newBWDM) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("setBWDM", true);
			BWHelper.write(out, bw);
			BWDMBitsHelper.write(out, newBWDM);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			setBWDM(bw, newBWDM);
		} finally {
			_releaseReply(in);
		}
	} // setBWDM

	/**
	 * Decodes the byte with BWDMBitsHelper for the BW selector.
	 */
	public byte getBWDM(BW bw) throws DataException, NotStopped {
		InputStream in = null;
		try {
			OutputStream out = _request("getBWDM", true);
			BWHelper.write(out, bw);
			in = _invoke(out);
			byte $result = (byte) 0;
			$result = BWDMBitsHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read(in);
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getBWDM(bw);
		} finally {
			_releaseReply(in);
		}
	} // getBWDM

	/**
	 * Declares no user exceptions, so every ApplicationException, whatever its id, is rethrown as
	 * MARSHAL.
	 */
	public String getGUID() {
		InputStream in = null;
		try {
			OutputStream out = _request("getGUID", true);
			in = _invoke(out);
			String $result = null;
			$result = (String) in.read_string();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			// No id comparison is made here, because this operation has no declared user exception
			// to decode.
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getGUID();
		} finally {
			_releaseReply(in);
		}
	} // getGUID

	/**
	 * Decodes the reply with DataSourceDefHelper and returns the result. Like getGUID, it maps any
	 * user exception to MARSHAL.
	 */
	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner() {
		InputStream in = null;
		try {
			OutputStream out = _request("getOwner", true);
			in = _invoke(out);
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
			$result = DataSourceDefHelper.read(in);
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return getOwner();
		} finally {
			_releaseReply(in);
		}
	} // getOwner

	/**
	 * Sends the logRequired flag and returns the server's boolean answer. Because no user
	 * exceptions are declared, an ApplicationException becomes MARSHAL.
	 */
	public boolean validate(boolean logRequired) {
		InputStream in = null;
		try {
			OutputStream out = _request("validate", true);
			out.write_boolean(logRequired);
			in = _invoke(out);
			boolean $result = (boolean) false;
			$result = (boolean) in.read_boolean();
			return $result;
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			return validate(logRequired);
		} finally {
			_releaseReply(in);
		}
	} // validate

	/**
	 * Marshals the callback reference first and the short array second. Only
	 * BadObserveTypeException is decoded here, so a DataException or NotStopped id would surface
	 * as MARSHAL.
	 */
	public void subscribe(CallbackObjDef callBackObj, short[] observerType)
			throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException {
		InputStream in = null;
		try {
			OutputStream out = _request("subscribe", true);
			CallbackObjDefHelper.write(out, callBackObj);
			// StatusBitListHelper encodes the short array as a sequence, so the array's length
			// travels with it.
			StatusBitListHelper.write(out, observerType);
			in = _invoke(out);
		} catch (ApplicationException ex) {
			in = ex.getInputStream();
			String _id = ex.getId();
			// This is the only user exception this operation declares. Any other id falls through
			// to MARSHAL below.
			if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
				throw BadObserveTypeExceptionHelper.read(in);
			throw new MARSHAL(_id);
		} catch (RemarshalException rm) {
			subscribe(callBackObj, observerType);
		} finally {
			_releaseReply(in);
		}
	} // subscribe

	// Type-specific CORBA::Object operations
	private static String[] ids = { "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_1_ConfigDef:1.0",
			"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0",
			"IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0",
			"IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * Returns a copy of the static ids array, so a caller cannot alter the shared list of
	 * repository ids. The list puts this interface's id first, followed by the ids of the
	 * interfaces it extends.
	 */
	public String[] _ids() {
		return (String[]) ids.clone();
	}

	/**
	 * Java serialization hook paired with writeObject. It reads the stringified object reference
	 * back and makes this stub use the same remote target.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
		String str = s.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// Null args and properties make ORB.init use its default configuration. A separate ORB is
		// created for each deserialization.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The cast assumes string_to_object returned an ObjectImpl. Taking its delegate is
			// what connects this stub to the remote object, since a deserialized stub has no
			// delegate otherwise.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_set_delegate(delegate);
		} finally {
			// The temporary ORB is destroyed whether or not the reference string was resolved,
			// because this sits in a finally block.
			orb.destroy();
		}
	}

	/**
	 * Serializes the stub as the string form of its object reference rather than as its fields.
	 * object_to_string needs the stub to already have a delegate.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
		String[] args = null;
		java.util.Properties props = null;
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			String str = orb.object_to_string(this);
			// writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException
			// if the reference string is longer.
			s.writeUTF(str);
		} finally {
			// Releases the ORB made only to stringify the reference, whether or not the write
			// succeeded.
			orb.destroy();
		}
	}
} // class _NexusAHBBusTrace_1_ConfigDefStub
