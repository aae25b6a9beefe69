/*
 * Dispatches remote CORBA calls on a bus trace configuration object to a concrete subclass. For
 * each request, the object adapter passes the operation name to _invoke. _invoke maps the name to
 * an index through a static table, reads the arguments from the request stream in wire order and
 * calls the matching operation declared by NexusBusTrace_ConfigDefOperations. It then writes
 * either the result or a declared user exception into the reply built by the response handler.
 * Most operations come as setter/getter pairs sharing one error-handling pattern, and the
 * remaining methods report the supported repository IDs and hand out a typed reference to the
 * servant.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract servant. It extends the POA Servant base so an object adapter can host it, and it
 * implements InvokeHandler so the ORB routes each request through _invoke; subclasses supply every
 * operation body.
 */
public abstract class NexusBusTrace_ConfigDefPOA extends Servant
 implements NexusBusTrace_ConfigDefOperations, InvokeHandler
{

	// Operation name -> dispatch index used by _invoke
	static private java.util.Hashtable _methods = new java.util.Hashtable();
	/**
	 * Fills the table once when the class loads, and nothing in this class changes it afterwards,
	 * so concurrent dispatches only read it. Each key must match the operation name exactly as the
	 * client sends it, and each number must match a case label in _invoke. Adding an operation
	 * therefore means adding both a put here and a case with the same index.
	 */
	static
	{
		// Indexes run from 0 to 43 without gaps. Up to 39, each setter takes an even number and
		// its getter the next odd one, so setSEN is 0 and getSEN is 1.
		_methods.put("setSEN", new java.lang.Integer(0));
		_methods.put("getSEN", new java.lang.Integer(1));
		_methods.put("setEOC", new java.lang.Integer(2));
		_methods.put("getEOC", new java.lang.Integer(3));
		_methods.put("setWEN", new java.lang.Integer(4));
		_methods.put("getWEN", new java.lang.Integer(5));
		_methods.put("setEIC", new java.lang.Integer(6));
		_methods.put("getEIC", new java.lang.Integer(7));
		_methods.put("setTM", new java.lang.Integer(8));
		_methods.put("getTM", new java.lang.Integer(9));
		_methods.put("setEWC", new java.lang.Integer(10));
		_methods.put("getEWC", new java.lang.Integer(11));
		_methods.put("setRWT", new java.lang.Integer(12));
		_methods.put("getRWT", new java.lang.Integer(13));
		_methods.put("setRC", new java.lang.Integer(14));
		_methods.put("getRC", new java.lang.Integer(15));
		_methods.put("setDI", new java.lang.Integer(16));
		_methods.put("getDI", new java.lang.Integer(17));
		_methods.put("setDTSA", new java.lang.Integer(18));
		_methods.put("getDTSA", new java.lang.Integer(19));
		_methods.put("setDTEA", new java.lang.Integer(20));
		_methods.put("getDTEA", new java.lang.Integer(21));
		_methods.put("setBWE", new java.lang.Integer(22));
		_methods.put("getBWE", new java.lang.Integer(23));
		_methods.put("setBRW", new java.lang.Integer(24));
		_methods.put("getBRW", new java.lang.Integer(25));
		_methods.put("setBWO1", new java.lang.Integer(26));
		_methods.put("getBWO1", new java.lang.Integer(27));
		_methods.put("setBWO2", new java.lang.Integer(28));
		_methods.put("getBWO2", new java.lang.Integer(29));
		_methods.put("setBWI", new java.lang.Integer(30));
		_methods.put("getBWI", new java.lang.Integer(31));
		_methods.put("setBWA", new java.lang.Integer(32));
		_methods.put("getBWA", new java.lang.Integer(33));
		_methods.put("setBWAM", new java.lang.Integer(34));
		_methods.put("getBWAM", new java.lang.Integer(35));
		_methods.put("setBWD", new java.lang.Integer(36));
		_methods.put("getBWD", new java.lang.Integer(37));
		_methods.put("setBWDM", new java.lang.Integer(38));
		_methods.put("getBWDM", new java.lang.Integer(39));
		// From 40 on the entries are single operations with no setter/getter partner.
		_methods.put("getGUID", new java.lang.Integer(40));
		_methods.put("getOwner", new java.lang.Integer(41));
		_methods.put("validate", new java.lang.Integer(42));
		_methods.put("subscribe", new java.lang.Integer(43));
	}
	/**
	 * Entry point the ORB calls for every request on this servant: method is the operation name,
	 * in holds the marshalled arguments and rh builds the reply. Returns the stream holding the
	 * encoded normal or exception reply. BAD_OPERATION and any unchecked exception from an
	 * operation are not caught here and pass back to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Looks up the dispatch index; a name that is not in the table, including one that differs
		// only in letter case, yields null.
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// Unknown operations are rejected with BAD_OPERATION and status COMPLETED_MAYBE before any
		// argument is read from the stream.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case reads its own arguments, so the cases share no state besides out.
		switch (__method.intValue())
		{
			case 0:
			{
				// Pattern shared by cases 0 to 39: read the arguments, invoke the operation, and
				// only then create the normal reply. If the operation throws DataException or
				// NotStopped, no normal reply has been started, and the catch builds an exception
				// reply instead.
				try
				{
					// Arguments must be read in the same order and with the same types the client
					// wrote them; here it is a single CORBA boolean.
					boolean sen = in.read_boolean();
					this.setSEN(sen);
					// Reached only when setSEN returns normally; a setter's reply carries no body.
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					// createExceptionReply starts a user-exception reply, and the helper then
					// writes the exception's repository ID and fields so the client stub can
					// rebuild the same exception type.
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 1:
			{
				try
				{
					// The initial false is only a placeholder; getSEN's return value replaces it
					// before anything is written.
					boolean _result = false;
					_result = this.getSEN();
					out = rh.createReply();
					// The result is written after the reply header, so the client reads it as the
					// operation's return value.
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 2:
			{
				try
				{
					// Structured arguments are unmarshalled by their helper classes rather than by
					// primitive reads on the stream.
					EVTOCtrl eoc = EVTOCtrlHelper.read(in);
					this.setEOC(eoc);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 3:
			{
				try
				{
					EVTOCtrl _result = null;
					_result = this.getEOC();
					out = rh.createReply();
					// The result is written with the same helper the client uses to read it, which
					// keeps both ends' encodings in step.
					EVTOCtrlHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 4:
			{
				try
				{
					boolean wen = in.read_boolean();
					// Same boolean setter shape as case 0; a failing setWEN yields an exception
					// reply and no normal reply.
					this.setWEN(wen);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 5:
			{
				try
				{
					boolean _result = false;
					_result = this.getWEN();
					out = rh.createReply();
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 6:
			{
				try
				{
					// EVTICtrl is read through its helper just as EVTOCtrl is in case 2.
					EVTICtrl eic = EVTICtrlHelper.read(in);
					this.setEIC(eic);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 7:
			{
				try
				{
					EVTICtrl _result = null;
					_result = this.getEIC();
					out = rh.createReply();
					EVTICtrlHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 8:
			{
				try
				{
					// The trace-mode argument arrives as an octet that TraceBitsHelper decodes
					// into a Java byte. Java bytes are signed, so octet 200 appears as -56 in Java
					// but goes back out unchanged.
					byte tm = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.read(in);
					this.setTM(tm);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 9:
			{
				try
				{
					byte _result = (byte)0;
					_result = this.getTM();
					out = rh.createReply();
					// write_octet sends the byte's 8 bits as they are; for example, (byte)-1 goes
					// out as octet 255.
					out.write_octet(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 10:
			{
				try
				{
					// EWC is also exchanged as a single octet, read here through EVTOBitsHelper
					// and written back with write_octet in case 11.
					byte ewc = EVTOBitsHelper.read(in);
					this.setEWC(ewc);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 11:
			{
				try
				{
					byte _result = (byte)0;
					_result = this.getEWC();
					out = rh.createReply();
					out.write_octet(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 12:
			{
				try
				{
					// Per-channel cases 12 to 21 read the Channel selector first and the new value
					// second. Swapping these reads would decode the stream's bytes into the wrong
					// arguments.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					byte rwt = RWTBitsHelper.read(in);
					this.setRWT(ch,rwt);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 13:
			{
				try
				{
					// A per-channel getter reads only the channel selector and returns that
					// channel's value.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					byte _result = (byte)0;
					_result = this.getRWT(ch);
					out = rh.createReply();
					out.write_octet(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 14:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					boolean rc = in.read_boolean();
					// The boolean follows the channel in the stream, as in case 12.
					this.setRC(ch,rc);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 15:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					boolean _result = false;
					_result = this.getRC(ch);
					out = rh.createReply();
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 16:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					boolean di = in.read_boolean();
					// Same channel-then-boolean order as setRC, passed on to setDI.
					this.setDI(ch,di);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 17:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					boolean _result = false;
					_result = this.getDI(ch);
					out = rh.createReply();
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 18:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					// The address travels as a byte array read through AddressHelper, and this
					// case passes it to setDTSA exactly as read.
					byte[] dtsa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
					this.setDTSA(ch,dtsa);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 19:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					byte[] _result = null;
					_result = this.getDTSA(ch);
					out = rh.createReply();
					// The address array is marshalled back with AddressHelper, mirroring how
					// setDTSA received it.
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 20:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					byte[] dtea = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
					// The end address follows the same channel-then-address order as the start
					// address in case 18.
					this.setDTEA(ch,dtea);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 21:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch = ChannelHelper.read(in);
					byte[] _result = null;
					_result = this.getDTEA(ch);
					out = rh.createReply();
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 22:
			{
				try
				{
					// Cases 22 to 25 and 30 to 39 read a BW selector before the value being set,
					// and the getters among them read only the BW selector.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					boolean bwe = in.read_boolean();
					this.setBWE(b_w,bwe);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 23:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					boolean _result = false;
					_result = this.getBWE(b_w);
					out = rh.createReply();
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 24:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// The BRWMode value comes after the BW selector and is decoded by its helper.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode brw = BRWModeHelper.read(in);
					this.setBRW(b_w,brw);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 25:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode _result = null;
					_result = this.getBRW(b_w);
					out = rh.createReply();
					// BRWModeHelper writes the mode so that the client's matching read reproduces
					// it.
					BRWModeHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 26:
			{
				try
				{
					// BWO1 and BWO2 take no BW selector, so only the mode is read.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode bwo1 = BWO1ModeHelper.read(in);
					this.setBWO1(bwo1);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 27:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode _result = null;
					_result = this.getBWO1();
					out = rh.createReply();
					BWO1ModeHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 28:
			{
				try
				{
					// BWO2 mirrors BWO1: one mode argument and no selector.
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode bwo2 = BWO2ModeHelper.read(in);
					this.setBWO2(bwo2);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 29:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode _result = null;
					_result = this.getBWO2();
					out = rh.createReply();
					BWO2ModeHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 30:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// The boolean comes after the BW selector, as in setBWE.
					boolean bwi = in.read_boolean();
					this.setBWI(b_w,bwi);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 31:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					boolean _result = false;
					_result = this.getBWI(b_w);
					out = rh.createReply();
					out.write_boolean(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 32:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// Same BW-then-address order as the per-channel address setters, read through
					// AddressHelper.
					byte[] bwa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
					this.setBWA(b_w,bwa);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 33:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					byte[] _result = null;
					_result = this.getBWA(b_w);
					out = rh.createReply();
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 34:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// The BWAM value is read through BWDataHelper as a Java int.
					int bwam = BWDataHelper.read(in);
					this.setBWAM(b_w,bwam);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 35:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					int _result = (int)0;
					_result = this.getBWAM(b_w);
					out = rh.createReply();
					// write_long writes a CORBA long, which is 32 bits and matches the Java int
					// returned by getBWAM.
					out.write_long(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 36:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// BWD uses the same int encoding as BWAM, so both setters read through
					// BWDataHelper.
					int bwd = BWDataHelper.read(in);
					this.setBWD(b_w,bwd);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 37:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					int _result = (int)0;
					_result = this.getBWD(b_w);
					out = rh.createReply();
					out.write_long(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 38:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					// BWDM travels as one octet read through BWDMBitsHelper, and getBWDM returns
					// it with write_octet.
					byte bwdm = BWDMBitsHelper.read(in);
					this.setBWDM(b_w,bwdm);
					out = rh.createReply();
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 39:
			{
				try
				{
					com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w = BWHelper.read(in);
					byte _result = (byte)0;
					_result = this.getBWDM(b_w);
					out = rh.createReply();
					out.write_octet(_result);
				}
				catch (DataException ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch (NotStopped ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}

			case 40:
			{
				// Cases 40 to 42 have no try block, so anything getGUID, getOwner or validate
				// throws leaves _invoke uncaught and goes to the ORB rather than into an exception
				// reply.
				String _result = null;
				_result = this.getGUID();
				out = rh.createReply();
				// The GUID is sent as a CORBA string.
				out.write_string(_result);
				break;
			}

			case 41:
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef _result = null;
				_result = this.getOwner();
				out = rh.createReply();
				// The owner is marshalled with DataSourceDefHelper, matching the client stub's
				// read of the same type.
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out,_result);
				break;
			}

			case 42:
			{
				// The boolean log flag is the only argument; validate's boolean result becomes the
				// reply body.
				boolean log = in.read_boolean();
				boolean _result = false;
				_result = this.validate(log);
				out = rh.createReply();
				out.write_boolean(_result);
				break;
			}

			case 43:
			{
				try
				{
					// The callback is read first, then the list of observer types as short values,
					// matching the client's write order.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = CallbackObjDefHelper.read(in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
					this.subscribe(callback,observerTypes);
					// The normal reply has no body; BadObserveTypeException is the only user
					// exception turned into an exception reply for this operation.
					out = rh.createReply();
				}
				catch (BadObserveTypeException ex)
				{
					out = rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out,ex);
				}
				break;
			}

			default:
				// Covers any table index without a case, reported the same way as an unknown name.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Every case either assigns out through createReply or createExceptionReply, or throws, so
		// a returned stream is never null.
		return out;
	}

	// Type-specific CORBA::Object operations
	static private String[] __ids = {
		"IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Returns the repository IDs of this interface and the interfaces it is declared to support,
	 * with this servant's own interface first. The result is the same whatever poa and objectId
	 * are passed, and the clone keeps callers from altering the shared static array.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return (String[])__ids.clone();
	}

	public NexusBusTrace_ConfigDef _this()
	{
		// Obtains this servant's object reference from the Servant base and narrows it to the
		// typed interface through the helper, so callers get a reference they can invoke directly.
		return NexusBusTrace_ConfigDefHelper.narrow(super._this_object());
	}

	public NexusBusTrace_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		// Same as the no-argument form, except the base call receives the given ORB.
		return NexusBusTrace_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
