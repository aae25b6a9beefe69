/*
 * Server-side dispatch skeleton that turns incoming CORBA requests for the
 * NexusAHBBusTrace_1_ConfigDef interface into calls on abstract operations that a concrete
 * subclass must implement. The ORB calls _invoke with an operation name and an argument stream.
 * The static _methods table turns that name into a case number, and the matching branch unmarshals
 * the arguments in declaration order, calls the operation, and marshals either the result or a
 * declared user exception into a reply stream. Most operations are set/get accessor pairs, some
 * keyed by a Channel or a BW selector; getGUID, getOwner, validate and subscribe follow their own
 * exception handling. _all_interfaces and the two _this overloads supply the repository ids and
 * typed object references the POA machinery needs.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 *	Generated from IDL interface "NexusAHBBusTrace_1_ConfigDef"
 */

public abstract class NexusAHBBusTrace_1_ConfigDefPOA
	extends Servant
	implements InvokeHandler, NexusAHBBusTrace_1_ConfigDefOperations
{
	/**
	 * Maps each operation name the ORB may pass to _invoke onto the case number of its switch
	 * branch. Keys are the exact, case-sensitive IDL operation names, and values run from 0 to 49
	 * without gaps. Each value must equal the label of the case that unmarshals that operation's
	 * arguments, so adding an operation needs both a new entry here and a matching case below.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	/**
	 * Runs once when the class is loaded, so the table is complete before any request can reach
	 * _invoke; afterwards it is only read.
	 */
	static
	{
		// Accessors are registered as pairs, with the setter on an even number and its getter on
		// the next odd one; for example, setRWT is 18 and getRWT is 19. Dispatch depends only on
		// each number matching its case label, not on this pairing.
		_methods.put("setMux", new java.lang.Integer(0));
		_methods.put("getMux", new java.lang.Integer(1));
		_methods.put("setDTS", new java.lang.Integer(2));
		_methods.put("getDTS", new java.lang.Integer(3));
		_methods.put("setDTE", new java.lang.Integer(4));
		_methods.put("getDTE", new java.lang.Integer(5));
		_methods.put("setSEN", new java.lang.Integer(6));
		_methods.put("getSEN", new java.lang.Integer(7));
		_methods.put("setEOC", new java.lang.Integer(8));
		_methods.put("getEOC", new java.lang.Integer(9));
		_methods.put("setWEN", new java.lang.Integer(10));
		_methods.put("getWEN", new java.lang.Integer(11));
		_methods.put("setEIC", new java.lang.Integer(12));
		_methods.put("getEIC", new java.lang.Integer(13));
		_methods.put("setTM", new java.lang.Integer(14));
		_methods.put("getTM", new java.lang.Integer(15));
		_methods.put("setEWC", new java.lang.Integer(16));
		_methods.put("getEWC", new java.lang.Integer(17));
		_methods.put("setRWT", new java.lang.Integer(18));
		_methods.put("getRWT", new java.lang.Integer(19));
		_methods.put("setRC", new java.lang.Integer(20));
		_methods.put("getRC", new java.lang.Integer(21));
		_methods.put("setDI", new java.lang.Integer(22));
		_methods.put("getDI", new java.lang.Integer(23));
		_methods.put("setDTSA", new java.lang.Integer(24));
		_methods.put("getDTSA", new java.lang.Integer(25));
		_methods.put("setDTEA", new java.lang.Integer(26));
		_methods.put("getDTEA", new java.lang.Integer(27));
		_methods.put("setBWE", new java.lang.Integer(28));
		_methods.put("getBWE", new java.lang.Integer(29));
		_methods.put("setBRW", new java.lang.Integer(30));
		_methods.put("getBRW", new java.lang.Integer(31));
		_methods.put("setBWO1", new java.lang.Integer(32));
		_methods.put("getBWO1", new java.lang.Integer(33));
		_methods.put("setBWO2", new java.lang.Integer(34));
		_methods.put("getBWO2", new java.lang.Integer(35));
		_methods.put("setBWI", new java.lang.Integer(36));
		_methods.put("getBWI", new java.lang.Integer(37));
		_methods.put("setBWA", new java.lang.Integer(38));
		_methods.put("getBWA", new java.lang.Integer(39));
		_methods.put("setBWAM", new java.lang.Integer(40));
		_methods.put("getBWAM", new java.lang.Integer(41));
		_methods.put("setBWD", new java.lang.Integer(42));
		_methods.put("getBWD", new java.lang.Integer(43));
		_methods.put("setBWDM", new java.lang.Integer(44));
		_methods.put("getBWDM", new java.lang.Integer(45));
		// Entries 46 to 49 belong to branches that do not follow the accessor pattern of catching
		// DataException and NotStopped.
		_methods.put("getGUID", new java.lang.Integer(46));
		_methods.put("getOwner", new java.lang.Integer(47));
		_methods.put("validate", new java.lang.Integer(48));
		_methods.put("subscribe", new java.lang.Integer(49));
	}

	/**
	 * Entry point the ORB calls for every request on this servant: $method is the operation name,
	 * in holds the marshalled arguments, and $rh creates the reply stream. The returned stream
	 * carries either a normal reply or a user-exception reply. BAD_OPERATION, and any exception a
	 * branch does not catch, leave this method instead of producing a stream.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
	{
		// Stays null until a branch creates a reply. Every branch either assigns it or leaves by
		// an exception, so a branch that completes always returns a reply stream.
		OutputStream out = null;
		// Example: a request named "getRWT" yields Integer 19 and selects case 19. A name not in
		// the table, including a wrong-case spelling such as "getrwt", yields null.
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		// Unknown names are rejected before any argument is read, with minor code 0 and
		// COMPLETED_MAYBE as the completion status.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each branch must read its arguments in exactly the order and encoding the client stub
		// wrote them. Reading with the wrong Helper, or reading one value too few, would misplace
		// every later read from the stream.
		switch (__method.intValue())
		{

			// operation setMux
	case 0:
	{
		// Accessor branches 0 to 45 all catch the same two declared exceptions, DataException and
		// NotStopped, and turn each into an exception reply. Other exceptions thrown by the
		// implementation are not caught here.
		try
				 {
							// The argument is unmarshalled through its IDL typedef Helper, which
							// yields a plain Java byte.
							byte mux = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefPackage.MUX1Helper.read(in);
							// Implemented by the concrete subclass through
							// NexusAHBBusTrace_1_ConfigDefOperations; this class holds no
							// configuration values of its own.
							setMux(mux);
			// The normal reply is created only after the call returns. If the operation throws, no
			// normal reply has been started, so the catch can create an exception reply instead. A
			// setter's normal reply carries no body.
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			// Builds an exception reply and marshals the caught exception with its Helper, so the
			// client stub can raise the same typed exception on its side.
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			// NotStopped is reported the same way with its own Helper, so the client can tell
			// which of the two declared exceptions occurred.
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setMux

	// operation getMux
	case 1:
	{
		try
				 {
				// Getter branches preset $result and then call the operation before creating the
				// reply, for the same reason given for the setters.
				byte $result = (byte)0;

					// If getMux throws, control jumps to a catch block and the preset value is
					// never written.
					$result = getMux();
			out = $rh.createReply();
			// An IDL octet carries all eight bits of the Java byte unchanged.
			out.write_octet($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getMux

	// operation setDTS
	case 2:
	{
		try
				 {
							// WT values are read and written only through WTHelper, in both the
							// setDTS/getDTS and setDTE/getDTE pairs, so all four operations share
							// one wire format for WT.
							WT dts = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.read(in);
							setDTS(dts);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setDTS

	// operation getDTS
	case 3:
	{
		try
				 {
				// The result is marshalled only after createReply, into the body of the normal
				// reply.
				WT $result = null;

					$result = getDTS();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getDTS

	// operation setDTE
	case 4:
	{
		try
				 {
							WT dte = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.read(in);
							setDTE(dte);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setDTE

	// operation getDTE
	case 5:
	{
		try
				 {
				WT $result = null;

					$result = getDTE();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getDTE

	// operation setSEN
	case 6:
	{
		try
				 {
				// Booleans are read directly as primitive IDL booleans, without a Helper.
				boolean sen = in.read_boolean();
					setSEN(sen);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setSEN

	// operation getSEN
	case 7:
	{
		try
				 {
		// Same order as the other getters: call the operation, then create the reply, then write
		// the value.
		boolean $result = false;

			$result = getSEN();
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getSEN

	// operation setEOC
	case 8:
	{
		try
				 {
							EVTOCtrl eoc = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper.read(in);
							setEOC(eoc);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setEOC

	// operation getEOC
	case 9:
	{
		try
				 {
				EVTOCtrl $result = null;

					$result = getEOC();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getEOC

	// operation setWEN
	case 10:
	{
		try
				 {
				boolean wen = in.read_boolean();
					setWEN(wen);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setWEN

	// operation getWEN
	case 11:
	{
		try
				 {
		boolean $result = false;

			$result = getWEN();
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getWEN

	// operation setEIC
	case 12:
	{
		try
				 {
							EVTICtrl eic = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper.read(in);
							setEIC(eic);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setEIC

	// operation getEIC
	case 13:
	{
		try
				 {
				EVTICtrl $result = null;

					$result = getEIC();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getEIC

	// operation setTM
	case 14:
	{
		try
				 {
							// setTM and setEWC both take a byte, but through different typedef
							// Helpers (TraceBits and EVTOBits), so their IDL types differ even
							// though both map to byte.
							byte tm = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.read(in);
							setTM(tm);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setTM

	// operation getTM
	case 15:
	{
		try
				 {
				byte $result = (byte)0;

					$result = getTM();
			out = $rh.createReply();
			out.write_octet($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getTM

	// operation setEWC
	case 16:
	{
		try
				 {
							// getEWC writes its result with a bare write_octet, so the pair stays
							// symmetric on the wire only while the EVTOBits typedef remains an
							// octet.
							byte ewc = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper.read(in);
							setEWC(ewc);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setEWC

	// operation getEWC
	case 17:
	{
		try
				 {
				byte $result = (byte)0;

					$result = getEWC();
			out = $rh.createReply();
			out.write_octet($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getEWC

	// operation setRWT
	case 18:
	{
		try
				 {
							// Per-channel operations read the Channel selector first and the value
							// second, matching the parameter order of setRWT(ch, rwt).
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
							byte rwt = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper.read(in);
							setRWT(ch, rwt);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setRWT

	// operation getRWT
	case 19:
	{
		try
				 {
							// Per-channel getters read only the selector; the value comes back as
							// the operation's result.
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
				byte $result = (byte)0;

					// The same Channel value a client used with setRWT selects the entry read back
					// here.
					$result = getRWT(ch);
			out = $rh.createReply();
			out.write_octet($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getRWT

	// operation setRC
	case 20:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
				boolean rc = in.read_boolean();
					setRC(ch, rc);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setRC

	// operation getRC
	case 21:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
		boolean $result = false;

			$result = getRC(ch);
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getRC

	// operation setDI
	case 22:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
				boolean di = in.read_boolean();
					setDI(ch, di);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setDI

	// operation getDI
	case 23:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
		boolean $result = false;

			$result = getDI(ch);
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getDI

	// operation setDTSA
	case 24:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
							// Address values are byte arrays marshalled through AddressHelper in
							// both directions; this branch does no length check of its own.
							byte[] dtsa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
							setDTSA(ch, dtsa);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setDTSA

	// operation getDTSA
	case 25:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
				byte[] $result = null;

					$result = getDTSA(ch);
			out = $rh.createReply();
			// getDTSA and getDTEA write their byte-array results with the same AddressHelper the
			// setters read with, so an address read back has the same encoding it was set with.
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getDTSA

	// operation setDTEA
	case 26:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
							byte[] dtea = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
							setDTEA(ch, dtea);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setDTEA

	// operation getDTEA
	case 27:
	{
		try
				 {
							Channel ch = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.read(in);
				byte[] $result = null;

					$result = getDTEA(ch);
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getDTEA

	// operation setBWE
	case 28:
	{
		try
				 {
							// BW-keyed operations read the BW selector first and then the value,
							// the same order used by the Channel-keyed branches.
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				boolean bwe = in.read_boolean();
					setBWE(b_w, bwe);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWE

	// operation getBWE
	case 29:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
		boolean $result = false;

			$result = getBWE(b_w);
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWE

	// operation setBRW
	case 30:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
							// The mode is a Helper-marshalled type, and getBRW returns it through
							// the matching BRWModeHelper.write.
							BRWMode brw = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper.read(in);
							setBRW(b_w, brw);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBRW

	// operation getBRW
	case 31:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				BRWMode $result = null;

					$result = getBRW(b_w);
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBRW

	// operation setBWO1
	case 32:
	{
		try
				 {
							// Unlike the other BW-related setters, setBWO1 and setBWO2 take no
							// selector, so exactly one value is read.
							BWO1Mode bwo1 = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper.read(in);
							setBWO1(bwo1);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWO1

	// operation getBWO1
	case 33:
	{
		try
				 {
				BWO1Mode $result = null;

					$result = getBWO1();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWO1

	// operation setBWO2
	case 34:
	{
		try
				 {
							BWO2Mode bwo2 = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper.read(in);
							setBWO2(bwo2);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWO2

	// operation getBWO2
	case 35:
	{
		try
				 {
				BWO2Mode $result = null;

					$result = getBWO2();
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWO2

	// operation setBWI
	case 36:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				boolean bwi = in.read_boolean();
					setBWI(b_w, bwi);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWI

	// operation getBWI
	case 37:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
		boolean $result = false;

			$result = getBWI(b_w);
			out = $rh.createReply();
			out.write_boolean($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWI

	// operation setBWA
	case 38:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
							byte[] bwa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
							setBWA(b_w, bwa);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWA

	// operation getBWA
	case 39:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				byte[] $result = null;

					$result = getBWA(b_w);
			out = $rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out, $result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWA

	// operation setBWAM
	case 40:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
							// setBWAM and setBWD share the BWData typedef Helper, which yields a
							// Java int.
							int bwam = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.read(in);
							setBWAM(b_w, bwam);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWAM

	// operation getBWAM
	case 41:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				int $result = 0;

					$result = getBWAM(b_w);
			out = $rh.createReply();
			// An IDL long is 32 bits, so write_long carries the full Java int; for example, -1 is
			// sent as 0xFFFFFFFF.
			out.write_long($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWAM

	// operation setBWD
	case 42:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
							int bwd = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.read(in);
							setBWD(b_w, bwd);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWD

	// operation getBWD
	case 43:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				int $result = 0;

					$result = getBWD(b_w);
			out = $rh.createReply();
			out.write_long($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWD

	// operation setBWDM
	case 44:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
							// Unlike setBWAM and setBWD, setBWDM takes a byte through the BWDMBits
							// typedef Helper, so its value is limited to the range of an octet.
							byte bwdm = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper.read(in);
							setBWDM(b_w, bwdm);
			out = $rh.createReply();		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation setBWDM

	// operation getBWDM
	case 45:
	{
		try
				 {
							BW b_w = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.read(in);
				byte $result = (byte)0;

					$result = getBWDM(b_w);
			out = $rh.createReply();
			// Written with write_octet while the setter reads through BWDMBitsHelper. This follows
			// the same octet-sized pairing as getTM/setTM and getEWC/setEWC.
			out.write_octet($result);
		} catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, $ex);
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, $ex);
		}	break;
	} // operation getBWDM

		// get a GUID of the 'resource'_
	case 46:
	{
		// Cases 46 to 48 have no try block. Any exception thrown by getGUID, getOwner or validate
		// leaves _invoke and reaches the ORB instead of being turned into a user-exception reply
		// here.
		String	$result = null;
		// Takes no arguments, so nothing is read from the input stream before the call.
		$result = getGUID();
		out = $rh.createReply();
		out.write_string($result);
		break;
	}

		// get the owning data source of the 'resource'_
	case 47:
	{
		DataSourceDef	$result = null;
		$result = getOwner();
		out = $rh.createReply();
		// The owner is marshalled through DataSourceDefHelper, the counterpart of the Helper a
		// client stub uses to read it back.
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out, $result);
		break;
	}

		// ask, if value matches specification of the 'resource'_
	case 48:
	{
		// validate takes one boolean argument, read before the call; its boolean result is written
		// into the reply.
		boolean log = in.read_boolean();

		boolean	$result = false;
		$result = validate(log);
		out = $rh.createReply();
		out.write_boolean($result);
		break;
	}

		// subscribe a 'callback' for observing of changes of state specified in the observerType_
	case 49:
	{
		// Only BadObserveTypeException is caught and sent back as a declared exception; the
		// accessor exceptions DataException and NotStopped are not handled in this branch.
		try {
		CallbackObjDef callback = CallbackObjDefHelper.read(in);
		// The observer types arrive as a short array through StatusBitListHelper. An empty list is
		// passed on as an empty array with no special handling here.
		short observerTypes[] = StatusBitListHelper.read(in);

		// Registration happens in the implementation. The normal reply carries no body, only the
		// fact that subscribe returned.
		subscribe(callback, observerTypes);
		out = $rh.createReply();
		} catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
			out = $rh.createExceptionReply();
			com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, $ex);
		}
		// Reached after either a normal reply or an exception reply has been created.
		break;
	}

			// With the current table, every successful lookup selects one of cases 0 to 49. This
			// branch is reached only if _methods holds a number that has no matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Hands the reply stream back to the ORB, which sends it to the client.
		return out;
	}

	/**
	 * Repository ids reported for this servant, with this interface's own id first. The Servant
	 * base class uses _all_interfaces for its default _is_a check, so a servant of this class also
	 * answers to each of the later ids listed.
	 */
	private static String [] __ids = {
		"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_1_ConfigDef:1.0",
		"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0",
		"IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Returns the same id list for every POA and object id; both parameters are ignored.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// A clone is returned, so a caller that modifies the array cannot change the shared static
		// list.
		return (String[])__ids.clone();
	}

	/**
	 * Produces a typed reference for this servant. _this_object obtains the reference from the POA
	 * context, activating the servant implicitly where the POA policies allow, and the Helper's
	 * narrow converts it to NexusAHBBusTrace_1_ConfigDef.
	 */
	public NexusAHBBusTrace_1_ConfigDef _this()
	{
		return NexusAHBBusTrace_1_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Variant that first associates the servant with the given ORB, for when it has not yet been
	 * connected to one; otherwise it behaves like _this().
	 */
	public NexusAHBBusTrace_1_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		return NexusAHBBusTrace_1_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
