/*
 * Maps incoming CORBA requests onto the operations of a bus trace configuration object that a
 * concrete subclass supplies. A static table turns each operation name into a case number, and
 * _invoke reads that operation's arguments from the request stream in a fixed order, calls the
 * matching method, then writes either the return value or a declared user exception into a reply
 * from the response handler. The table and the repository id list are static and shared by every
 * servant instance. _all_interfaces and the two _this methods let the ORB and the POA see which
 * interfaces the servant supports and get a typed reference to it.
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

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Stays abstract because it leaves every set and get operation, plus getGUID, getOwner, validate
 * and subscribe, to a subclass; this class only decodes requests, calls those methods and encodes
 * the replies.
 */
public abstract class NexusAXIBusTrace_ConfigDefPOA extends Servant
	implements NexusAXIBusTrace_ConfigDefOperations, InvokeHandler
{
	/**
	 * Maps each operation name that a request carries to the case number that _invoke switches on;
	 * it is filled once during class initialization, and after that the code here only reads it.
	 */
	private static Hashtable methods			= new Hashtable();

	static
	{
		// Entries come in set and get pairs sharing a register name, the even number for set and
		// the next odd number for get, so 0 and 1 belong to DTS; a new operation needs both an
		// entry here and a case with the same number in _invoke.
		methods.put("setDTS", new java.lang.Integer(0));
		methods.put("getDTS", new java.lang.Integer(1));
		methods.put("setDTE", new java.lang.Integer(2));
		methods.put("getDTE", new java.lang.Integer(3));
		methods.put("setAXIID", new java.lang.Integer(4));
		methods.put("getAXIID", new java.lang.Integer(5));
		methods.put("setSEN", new java.lang.Integer(6));
		methods.put("getSEN", new java.lang.Integer(7));
		methods.put("setEOC", new java.lang.Integer(8));
		methods.put("getEOC", new java.lang.Integer(9));
		methods.put("setWEN", new java.lang.Integer(10));
		methods.put("getWEN", new java.lang.Integer(11));
		methods.put("setEIC", new java.lang.Integer(12));
		methods.put("getEIC", new java.lang.Integer(13));
		methods.put("setTM", new java.lang.Integer(14));
		methods.put("getTM", new java.lang.Integer(15));
		methods.put("setEWC", new java.lang.Integer(16));
		methods.put("getEWC", new java.lang.Integer(17));
		methods.put("setRWT", new java.lang.Integer(18));
		methods.put("getRWT", new java.lang.Integer(19));
		methods.put("setRC", new java.lang.Integer(20));
		methods.put("getRC", new java.lang.Integer(21));
		methods.put("setDI", new java.lang.Integer(22));
		methods.put("getDI", new java.lang.Integer(23));
		methods.put("setDTSA", new java.lang.Integer(24));
		methods.put("getDTSA", new java.lang.Integer(25));
		methods.put("setDTEA", new java.lang.Integer(26));
		methods.put("getDTEA", new java.lang.Integer(27));
		methods.put("setBWE", new java.lang.Integer(28));
		methods.put("getBWE", new java.lang.Integer(29));
		methods.put("setBRW", new java.lang.Integer(30));
		methods.put("getBRW", new java.lang.Integer(31));
		methods.put("setBWO1", new java.lang.Integer(32));
		methods.put("getBWO1", new java.lang.Integer(33));
		methods.put("setBWO2", new java.lang.Integer(34));
		methods.put("getBWO2", new java.lang.Integer(35));
		methods.put("setBWI", new java.lang.Integer(36));
		methods.put("getBWI", new java.lang.Integer(37));
		methods.put("setBWA", new java.lang.Integer(38));
		methods.put("getBWA", new java.lang.Integer(39));
		methods.put("setBWAM", new java.lang.Integer(40));
		methods.put("getBWAM", new java.lang.Integer(41));
		methods.put("setBWD", new java.lang.Integer(42));
		methods.put("getBWD", new java.lang.Integer(43));
		methods.put("setBWDM", new java.lang.Integer(44));
		methods.put("getBWDM", new java.lang.Integer(45));
		// The last four entries break the set and get pairing: 46 through 48 are read-only or
		// check operations, and 49 registers an observer.
		methods.put("getGUID", new java.lang.Integer(46));
		methods.put("getOwner", new java.lang.Integer(47));
		methods.put("validate", new java.lang.Integer(48));
		methods.put("subscribe", new java.lang.Integer(49));
	}
	
	/**
	 * Lists repository ids with the most derived interface first and then the interfaces it
	 * inherits, so a client asking whether the object supports an inherited interface gets a
	 * match.
	 */
	private static String[] ids							=
		new String[] { "IDL:SC3400_ConfigM/NexusAXIBusTrace_ConfigDef:1.0",
		"IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Dispatches one request by name. For example, a call named getRWT looks up 19, reads a
	 * Channel from in, calls getRWT with it, and returns a normal reply holding one octet.
	 */
	public OutputStream _invoke(String method, InputStream in,
	        ResponseHandler rh)
	{
		// Stays null only until a case assigns a reply stream; each case that completes normally
		// creates either a normal or an exception reply before it breaks.
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) methods.get(method);
		// Rejects a name the table does not know before any argument is read; COMPLETED_MAYBE
		// tells the client that nothing can be said about whether the operation ran.
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			// Each case reads all of its arguments first, then calls the operation, and creates
			// the reply only after the call returns, so a thrown exception never leaves a
			// half-written normal reply.
			case 0:
				try
				{
					// Arguments are read in the order the operation declares them, because the
					// stream holds them back to back with no names; reading them out of order
					// would misread every later value.
					byte dts = WPT1BitsHelper.read(in);
					setDTS(dts);
					// A set operation has no return value, so the normal reply carries no body.
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					// DataException and NotStopped are the user exceptions these register
					// operations may raise, and they reach the client as an exception reply
					// carrying the encoded exception; any other exception escapes _invoke and is
					// left to the ORB.
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 1:
				try
				{
					// The starting value is never sent; it is overwritten by the result of getDTS
					// before the reply is written.
					byte $result = (byte) 0;

					$result = getDTS();
					out = rh.createReply();
					// A Java byte travels as one CORBA octet, so the full bit pattern is kept; a
					// value of -1 in Java is sent as the octet 0xFF.
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 2:
				try
				{
					byte dte = WPT1BitsHelper.read(in);
					setDTE(dte);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 3:
				try
				{
					byte $result = (byte) 0;

					$result = getDTE();
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 4:
				try
				{
					// AXIIDHelper yields a single byte here, and it is passed on unchanged to
					// setAXIID.
					byte id = AXIIDHelper.read(in);
					setAXIID(id);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 5:
				try
				{
					byte $result = (byte) 0;

					$result = getAXIID();
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 6:
				try
				{
					// Plain booleans are read straight from the stream without a helper.
					boolean sen = in.read_boolean();
					setSEN(sen);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 7:
				try
				{
					boolean $result = false;

					$result = getSEN();
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 8:
				try
				{
					// EVTOCtrl is a structured value, so its helper must decode it, and the same
					// helper encodes it on the way back in case 9.
					EVTOCtrl eoc = EVTOCtrlHelper.read(in);
					setEOC(eoc);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 9:
				try
				{
					EVTOCtrl $result = (EVTOCtrl) null;

					$result = getEOC();
					out = rh.createReply();
					// EVTOCtrlHelper writes whatever getEOC returns, so what happens with a null
					// result depends on that helper.
					EVTOCtrlHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 10:
				try
				{
					boolean wen = in.read_boolean();
					setWEN(wen);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 11:
				try
				{
					boolean $result = false;

					$result = getWEN();
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 12:
				try
				{
					EVTICtrl eic = EVTICtrlHelper.read(in);
					setEIC(eic);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 13:
				try
				{
					EVTICtrl $result = (EVTICtrl) null;

					$result = getEIC();
					out = rh.createReply();
					EVTICtrlHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 14:
				try
				{
					byte tm = TraceBitsHelper.read(in);
					setTM(tm);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 15:
				try
				{
					byte $result = (byte) 0;

					$result = getTM();
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 16:
				try
				{
					byte ewc = EVTOBitsHelper.read(in);
					setEWC(ewc);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 17:
				try
				{
					byte $result = (byte) 0;

					$result = getEWC();
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 18:
				try
				{
					// For per-channel registers the Channel is always the first argument and the
					// value follows it, so a client that sends the value first would break the
					// decoding.
					Channel ch = ChannelHelper.read(in);
					byte rwt = RWTBitsHelper.read(in);
					setRWT(ch, rwt);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 19:
				try
				{
					// Even a get operation reads an argument here: the channel selects which
					// register is read back.
					Channel ch = ChannelHelper.read(in);
					byte $result = (byte) 0;

					$result = getRWT(ch);
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 20:
				try
				{
					Channel ch = ChannelHelper.read(in);
					boolean rc = in.read_boolean();
					setRC(ch, rc);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 21:
				try
				{
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;

					$result = getRC(ch);
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 22:
				try
				{
					Channel ch = ChannelHelper.read(in);
					boolean di = in.read_boolean();
					setDI(ch, di);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 23:
				try
				{
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;

					$result = getDI(ch);
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 24:
				try
				{
					Channel ch = ChannelHelper.read(in);
					// Addresses travel as byte arrays through AddressHelper, in both directions,
					// as the get cases 25, 27 and 39 show.
					byte[] dtsa = AddressHelper.read(in);
					setDTSA(ch, dtsa);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 25:
				try
				{
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;

					$result = getDTSA(ch);
					out = rh.createReply();
					// The byte array that getDTSA returns is passed to AddressHelper unchanged,
					// with no length check here.
					AddressHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 26:
				try
				{
					Channel ch = ChannelHelper.read(in);
					byte[] dtea = AddressHelper.read(in);
					setDTEA(ch, dtea);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 27:
				try
				{
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;

					$result = getDTEA(ch);
					out = rh.createReply();
					AddressHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 28:
				try
				{
					// From this case on, many operations take a BW selector first in the same way
					// the channel operations take a Channel, and the value to set follows it.
					BW bw = BWHelper.read(in);
					boolean bwe = in.read_boolean();
					setBWE(bw, bwe);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 29:
				try
				{
					BW bw = BWHelper.read(in);
					boolean $result = false;

					$result = getBWE(bw);
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 30:
				try
				{
					BW bw = BWHelper.read(in);
					// BRWMode is decoded by its helper rather than as a raw number, and getBRW in
					// case 31 returns it through the same helper.
					BRWMode brw = BRWModeHelper.read(in);
					setBRW(bw, brw);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 31:
				try
				{
					BW bw = BWHelper.read(in);
					BRWMode $result = (BRWMode) null;

					$result = getBRW(bw);
					out = rh.createReply();
					BRWModeHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 32:
				try
				{
					// BWO1 and BWO2 are global settings with no BW selector, so only the mode
					// value is read from the stream.
					BWO1Mode bwo1 = BWO1ModeHelper.read(in);
					setBWO1(bwo1);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 33:
				try
				{
					BWO1Mode $result = (BWO1Mode) null;

					$result = getBWO1();
					out = rh.createReply();
					BWO1ModeHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 34:
				try
				{
					BWO2Mode bwo2 = BWO2ModeHelper.read(in);
					setBWO2(bwo2);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 35:
				try
				{
					BWO2Mode $result = (BWO2Mode) null;

					$result = getBWO2();
					out = rh.createReply();
					BWO2ModeHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 36:
				try
				{
					BW bw = BWHelper.read(in);
					boolean bwi = in.read_boolean();
					setBWI(bw, bwi);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 37:
				try
				{
					BW bw = BWHelper.read(in);
					boolean $result = false;

					$result = getBWI(bw);
					out = rh.createReply();
					out.write_boolean($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 38:
				try
				{
					BW bw = BWHelper.read(in);
					byte[] bwa = AddressHelper.read(in);
					setBWA(bw, bwa);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 39:
				try
				{
					BW bw = BWHelper.read(in);
					byte[] $result = null;

					$result = getBWA(bw);
					out = rh.createReply();
					AddressHelper.write(out, $result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 40:
				try
				{
					BW bw = BWHelper.read(in);
					// BWDataHelper yields a Java int, which fits the 32-bit range of a CORBA long.
					int bwam = BWDataHelper.read(in);
					setBWAM(bw, bwam);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 41:
				try
				{
					BW bw = BWHelper.read(in);
					int $result = (int) 0;

					$result = getBWAM(bw);
					out = rh.createReply();
					// write_long writes a 32-bit CORBA long and not a Java long, so an int such as
					// 0x80000000 goes out as the same 32 bits.
					out.write_long($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 42:
				try
				{
					BW bw = BWHelper.read(in);
					int bwd = BWDataHelper.read(in);
					setBWD(bw, bwd);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 43:
				try
				{
					BW bw = BWHelper.read(in);
					int $result = (int) 0;

					$result = getBWD(bw);
					out = rh.createReply();
					out.write_long($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 44:
				try
				{
					BW bw = BWHelper.read(in);
					// Like the other bit-field helpers, BWDMBitsHelper yields a single byte, and
					// case 45 returns it as an octet.
					byte bwdm = BWDMBitsHelper.read(in);
					setBWDM(bw, bwdm);
					out = rh.createReply();
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			case 45:
				try
				{
					BW bw = BWHelper.read(in);
					byte $result = (byte) 0;

					$result = getBWDM(bw);
					out = rh.createReply();
					out.write_octet($result);
					break;

				} catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
					break;

				} catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
					break;

				}

			// Cases 46 to 48 have no try block because this dispatcher catches no user exception
			// from getGUID, getOwner or validate; anything they throw leaves _invoke unhandled.
			case 46:
			{
				String $result = null;

				$result = getGUID();
				out = rh.createReply();
				out.write_string($result);
				break;

			}

			case 47:
			{
				DataSourceDef $result = null;

				$result = getOwner();
				out = rh.createReply();
				// The owner is encoded as an object reference through DataSourceDefHelper, so the
				// client gets a reference to the data source and not a copy of its state.
				DataSourceDefHelper.write(out, $result);
				break;

			}

			case 48:
			{
				// The single boolean argument is passed to validate as its log flag, and the reply
				// carries the boolean it returns.
				boolean log = in.read_boolean();
				boolean $result = false;

				$result = validate(log);
				out = rh.createReply();
				out.write_boolean($result);
				break;

			}

			// subscribe is the only operation here whose declared user exception is
			// BadObserveTypeException and not DataException or NotStopped.
			case 49:
				try
				{
					CallbackObjDef callback = CallbackObjDefHelper.read(in);
					// The callback reference must be read before the status list because it comes
					// first in the stream; the list arrives as a sequence of shorts.
					short[] observerTypes =
					        StatusBitListHelper.read(in);
					// What the subclass does with the callback and the observer types is up to it;
					// this case only decodes them and sends back an empty reply.
					subscribe(callback, observerTypes);
					out = rh.createReply();
					break;

				} catch (BadObserveTypeException ex)
				{
					// BadObserveTypeException is encoded into the exception reply in the same way
					// as the register exceptions above.
					out = rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, ex);
					break;

				}

			// Covers a number that the table holds but no case handles, and throws the same
			// exception as an unknown name, so both problems look alike to the client.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Every case either assigns out and breaks or throws, so when control reaches this line
		// out is a reply the ORB can send.
		return out;
	}

	/**
	 * Ignores both poa and objectId, because every object this servant serves supports the same
	 * interfaces.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Returns a copy so a caller that changes the array cannot change the shared static list
		// seen by every instance.
		return (String[]) ids.clone();
	}

	/**
	 * _this_object with no ORB argument only works once the servant already belongs to an ORB, for
	 * example inside a request; the helper then narrows the generic reference to the typed
	 * interface.
	 */
	public NexusAXIBusTrace_ConfigDef _this()
	{
		return NexusAXIBusTrace_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Passes the given ORB to _this_object, so a reference can be obtained even from a servant
	 * that is not yet tied to an ORB, then narrows it in the same way as the other _this.
	 */
	public NexusAXIBusTrace_ConfigDef _this(ORB orb)
	{
		return NexusAXIBusTrace_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
