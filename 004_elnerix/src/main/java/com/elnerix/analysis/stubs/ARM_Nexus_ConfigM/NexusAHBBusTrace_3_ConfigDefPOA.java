/*
 * Receives remote CORBA calls for a bus-trace configuration interface and hands each one to an
 * abstract operation that a concrete subclass of this servant supplies. _invoke looks up the
 * operation name in the static _methods table and reads the arguments from the request stream with
 * helper classes, in the order they are declared. It then calls the operation and either opens a
 * normal reply and writes any result, or opens an exception reply and writes the caught user
 * exception. _all_interfaces reports the repository IDs held in ids, and the two _this methods
 * turn the servant into a typed object reference through the interface helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_3_ConfigDefPackage.MUX3Helper;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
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

import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
*	Generated from IDL interface "NexusAHBBusTrace_3_ConfigDef"
*/

abstract public class NexusAHBBusTrace_3_ConfigDefPOA
	 extends Servant
	 implements NexusAHBBusTrace_3_ConfigDefOperations, InvokeHandler
{
	// Operation name -> dispatch index used by _invoke
	private static Hashtable _methods = new Hashtable();
	/**
	 * Each name maps to the case label with the same number in _invoke's switch, so a new
	 * operation needs both an entry here and a matching case there. For example, "getDTS" maps to
	 * 3, and case 3 calls getDTS and writes its WT result. Lookups are exact and case-sensitive,
	 * so "getdts" finds nothing and the call fails with BAD_OPERATION. Setters take even numbers
	 * and their getters the next odd number, up to getBWDM at 45. The last four entries have no
	 * setter partner.
	 */
	static
	{
		_methods.put( "setMux", new java.lang.Integer(0));
		_methods.put( "getMux", new java.lang.Integer(1));
		_methods.put( "setDTS", new java.lang.Integer(2));
		_methods.put( "getDTS", new java.lang.Integer(3));
		_methods.put( "setDTE", new java.lang.Integer(4));
		_methods.put( "getDTE", new java.lang.Integer(5));
		_methods.put( "setSEN", new java.lang.Integer(6));
		_methods.put( "getSEN", new java.lang.Integer(7));
		_methods.put( "setEOC", new java.lang.Integer(8));
		_methods.put( "getEOC", new java.lang.Integer(9));
		_methods.put( "setWEN", new java.lang.Integer(10));
		_methods.put( "getWEN", new java.lang.Integer(11));
		_methods.put( "setEIC", new java.lang.Integer(12));
		_methods.put( "getEIC", new java.lang.Integer(13));
		_methods.put( "setTM", new java.lang.Integer(14));
		_methods.put( "getTM", new java.lang.Integer(15));
		_methods.put( "setEWC", new java.lang.Integer(16));
		_methods.put( "getEWC", new java.lang.Integer(17));
		_methods.put( "setRWT", new java.lang.Integer(18));
		_methods.put( "getRWT", new java.lang.Integer(19));
		_methods.put( "setRC", new java.lang.Integer(20));
		_methods.put( "getRC", new java.lang.Integer(21));
		_methods.put( "setDI", new java.lang.Integer(22));
		_methods.put( "getDI", new java.lang.Integer(23));
		_methods.put( "setDTSA", new java.lang.Integer(24));
		_methods.put( "getDTSA", new java.lang.Integer(25));
		_methods.put( "setDTEA", new java.lang.Integer(26));
		_methods.put( "getDTEA", new java.lang.Integer(27));
		_methods.put( "setBWE", new java.lang.Integer(28));
		_methods.put( "getBWE", new java.lang.Integer(29));
		_methods.put( "setBRW", new java.lang.Integer(30));
		_methods.put( "getBRW", new java.lang.Integer(31));
		_methods.put( "setBWO1", new java.lang.Integer(32));
		_methods.put( "getBWO1", new java.lang.Integer(33));
		_methods.put( "setBWO2", new java.lang.Integer(34));
		_methods.put( "getBWO2", new java.lang.Integer(35));
		_methods.put( "setBWI", new java.lang.Integer(36));
		_methods.put( "getBWI", new java.lang.Integer(37));
		_methods.put( "setBWA", new java.lang.Integer(38));
		_methods.put( "getBWA", new java.lang.Integer(39));
		_methods.put( "setBWAM", new java.lang.Integer(40));
		_methods.put( "getBWAM", new java.lang.Integer(41));
		_methods.put( "setBWD", new java.lang.Integer(42));
		_methods.put( "getBWD", new java.lang.Integer(43));
		_methods.put( "setBWDM", new java.lang.Integer(44));
		_methods.put( "getBWDM", new java.lang.Integer(45));
		_methods.put( "getGUID", new java.lang.Integer(46));
		_methods.put( "getOwner", new java.lang.Integer(47));
		_methods.put( "validate", new java.lang.Integer(48));
		_methods.put( "subscribe", new java.lang.Integer(49));
	}

	/**
	 * Holds this interface's repository ID first, followed by the other interface IDs this servant
	 * reports as supported. The array is static and shared, which is why _all_interfaces hands out
	 * a copy rather than the array itself.
	 */
	private static String[] ids =
	{
		"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_3_ConfigDef:1.0",
		"IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0",
		"IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
	"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Dispatches one request: opName selects the case, in supplies the arguments, and rh creates
	 * the reply stream that is returned. Each case reads all of its arguments before calling the
	 * operation. The reads must follow the order in which the caller marshalled the values,
	 * because reading them in another order would interpret one argument's bytes as another's.
	 */
	public OutputStream _invoke( String opName, InputStream in, ResponseHandler rh)
	{
		// Stays null only until a case creates a reply. Every case that finishes normally assigns
		// it through rh before its break.
		OutputStream out = null;
		// Hashtable is untyped here, hence the cast. get returns null for any name the static
		// block did not put into _methods.
		java.lang.Integer __method = (java.lang.Integer)_methods.get (opName);
		// An unknown operation name is rejected before any argument is read, with minor code 0 and
		// COMPLETED_MAYBE status.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		
		// intValue unboxes the table entry. The case labels below match the _methods values one
		// for one, from 0 to 49.
		switch (__method.intValue ())
		{
			// setMux reads one octet through MUX3Helper and passes it on. On success the caller
			// receives an empty normal reply.
			case 0:
			{
				// Only DataException and NotStopped become exception replies. Any other exception,
				// whether thrown while reading the argument or by setMux, propagates out of
				// _invoke.
				try
				{
					// Input Args
					byte mux = MUX3Helper.read( in);

					setMux( mux);

					// The normal reply is created only after setMux returns. If setMux throws, no
					// normal reply has been started, and a catch block opens an exception reply
					// instead.
					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					// createExceptionReply starts a reply that carries a user exception, and
					// DataExceptionHelper then marshals the exception into it so the caller can
					// rebuild it on its side.
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					// NotStopped is marshalled the same way as DataException, through its own
					// helper, into a fresh exception reply.
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				// break leaves the switch with out set. Falling through would run the next case
				// and try to read arguments that are not in the stream.
				break;
			}
			// getMux takes no arguments, so nothing is read from in before the call.
			case 1:
			{
				try
				{
					byte result = 0;
					// The initial 0 is always overwritten here. If getMux throws, the catch blocks
					// take over and result is never written.
					result = getMux();
					// The reply is opened first and the octet written after it, because results
					// can only be marshalled into the stream that createReply returns.
					out = rh.createReply();
					// Return args
					out.write_octet( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setDTS reads one WT value through WTHelper. Case 4 reads the same type for setDTE.
			case 2:
			{
				try
				{
					// Input Args
					WT dts = WTHelper.read( in);

					setDTS( dts);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 3:
			{
				try
				{
					WT result = null;
					result = getDTS();
					// Only after getDTS has returned is the reply created, and WTHelper then
					// marshals the WT value into it.
					out = rh.createReply();
					// Return args
					WTHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// Follows the same read, call and reply sequence as case 2, with DTE in place of DTS.
			case 4:
			{
				try
				{
					// Input Args
					WT dte = WTHelper.read( in);

					setDTE( dte);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// Follows the same sequence as case 3, returning the DTE value through WTHelper.
			case 5:
			{
				try
				{
					WT result = null;
					result = getDTE();
					out = rh.createReply();
					// Return args
					WTHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// The SEN flag is a plain boolean, so it is read directly with read_boolean and no
			// helper is needed.
			case 6:
			{
				try
				{
					// Input Args
					boolean sen = in.read_boolean();

					setSEN( sen);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 7:
			{
				try
				{
					boolean result = false;
					// The false initial value is overwritten by getSEN before anything is written.
					result = getSEN();
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setEOC takes an EVTOCtrl that EVTOCtrlHelper unmarshals from the stream.
			case 8:
			{
				try
				{
					// Input Args
					EVTOCtrl eoc = EVTOCtrlHelper.read( in);

					setEOC( eoc);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 9:
			{
				try
				{
					// The EVTOCtrl result is marshalled back with the same helper type that case 8
					// uses to read it.
					EVTOCtrl result = null;
					result = getEOC();
					out = rh.createReply();
					// Return args
					EVTOCtrlHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// WEN has the same boolean shape as SEN in cases 6 and 7.
			case 10:
			{
				try
				{
					// Input Args
					boolean wen = in.read_boolean();

					setWEN( wen);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 11:
			{
				try
				{
					boolean result = false;
					result = getWEN();
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setEIC takes an EVTICtrl read by its own helper. Case 8 uses the separate EVTOCtrl
			// type and helper.
			case 12:
			{
				try
				{
					// Input Args
					EVTICtrl eic = EVTICtrlHelper.read( in);

					setEIC( eic);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 13:
			{
				try
				{
					EVTICtrl result = null;
					result = getEIC();
					out = rh.createReply();
					// Return args
					EVTICtrlHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// The TM argument is unmarshalled by TraceBitsHelper into a byte, while getTM in case
			// 15 writes its result back as a raw octet without that helper.
			case 14:
			{
				try
				{
					// Input Args
					byte tm = TraceBitsHelper.read( in);

					setTM( tm);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 15:
			{
				try
				{
					byte result = 0;
					result = getTM();
					out = rh.createReply();
					// Return args
					out.write_octet( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// The EWC argument is read through EVTOBitsHelper, and case 17 returns it as a raw
			// octet.
			case 16:
			{
				try
				{
					// Input Args
					byte ewc = EVTOBitsHelper.read( in);

					setEWC( ewc);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 17:
			{
				try
				{
					byte result = 0;
					result = getEWC();
					out = rh.createReply();
					// Return args
					out.write_octet( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// The first operation with two arguments: the channel selector comes first, then the
			// RWT bits.
			case 18:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);
					// Read after the channel because the caller marshals ch before rwt. Swapping
					// these reads would misinterpret both values.
					byte rwt = RWTBitsHelper.read( in);

					setRWT( ch, rwt);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// getRWT needs a channel, so unlike the earlier getters it reads an argument before
			// calling the operation.
			case 19:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);

					byte result = 0;
					result = getRWT( ch);
					out = rh.createReply();
					// Return args
					out.write_octet( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 20:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);
					// The RC flag follows the channel in the stream and is read as a plain
					// boolean.
					boolean rc = in.read_boolean();

					setRC( ch, rc);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 21:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);

					boolean result = false;
					// getRC reports the flag for the channel read just above, and the flag is sent
					// back as a boolean.
					result = getRC( ch);
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setDI has the same channel-then-boolean layout as setRC in case 20.
			case 22:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);
					boolean di = in.read_boolean();

					setDI( ch, di);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 23:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);

					boolean result = false;
					result = getDI( ch);
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setDTSA pairs a channel with an address.
			case 24:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);
					// The address arrives as a byte array through the Nexus_ConfigM AddressHelper.
					// The same helper handles DTEA and BWA.
					byte[] dtsa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read( in);

					setDTSA( ch, dtsa);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 25:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);

					byte[] result = null;
					result = getDTSA( ch);
					// The byte-array result goes back through AddressHelper, mirroring how case 24
					// reads it.
					out = rh.createReply();
					// Return args
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// DTEA mirrors DTSA in case 24: a channel followed by an address.
			case 26:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);
					byte[] dtea = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read( in);

					setDTEA( ch, dtea);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 27:
			{
				try
				{
					// Input Args
					Channel ch = ChannelHelper.read( in);

					byte[] result = null;
					result = getDTEA( ch);
					// Once getDTEA returns, its address result is marshalled with AddressHelper.
					out = rh.createReply();
					// Return args
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// Cases 28 to 45, apart from the BWO1 and BWO2 pairs, key their value by a BW selector
			// rather than a Channel. The BW is always read first.
			case 28:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					// The BWE flag is read after the BW selector that chooses which entry it
					// applies to.
					boolean bwe = in.read_boolean();

					setBWE( bw, bwe);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 29:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					boolean result = false;
					result = getBWE( bw);
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setBRW reads a BRWMode for the chosen BW through BRWModeHelper.
			case 30:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					BRWMode brw = BRWModeHelper.read( in);

					setBRW( bw, brw);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 31:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					BRWMode result = null;
					result = getBRW( bw);
					out = rh.createReply();
					// Return args
					BRWModeHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// BWO1 is a single setting with no BW or Channel key, like BWO2 in cases 34 and 35.
			case 32:
			{
				try
				{
					// Input Args
					BWO1Mode bwo1 = BWO1ModeHelper.read( in);

					setBWO1( bwo1);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 33:
			{
				try
				{
					BWO1Mode result = null;
					result = getBWO1();
					out = rh.createReply();
					// Return args
					BWO1ModeHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setBWO2 reads a BWO2Mode, which has its own helper separate from BWO1Mode.
			case 34:
			{
				try
				{
					// Input Args
					BWO2Mode bwo2 = BWO2ModeHelper.read( in);

					setBWO2( bwo2);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 35:
			{
				try
				{
					BWO2Mode result = null;
					result = getBWO2();
					out = rh.createReply();
					// Return args
					BWO2ModeHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// BWI is a per-BW boolean, laid out like BWE in case 28.
			case 36:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					boolean bwi = in.read_boolean();

					setBWI( bw, bwi);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 37:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					boolean result = false;
					result = getBWI( bw);
					out = rh.createReply();
					// Return args
					out.write_boolean( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setBWA stores an address for the chosen BW, read through AddressHelper as in the
			// channel-keyed cases.
			case 38:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					byte[] bwa = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read( in);

					setBWA( bw, bwa);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 39:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					byte[] result = null;
					result = getBWA( bw);
					out = rh.createReply();
					// Return args
					com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write( out, result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// BWAM and BWD (case 42) both read an int through BWDataHelper after the BW selector.
			case 40:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					int bwam = BWDataHelper.read( in);

					setBWAM( bw, bwam);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 41:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					int result = 0;
					result = getBWAM( bw);
					// The int result is sent with write_long, which in CORBA marshals a 32-bit
					// value and so matches a Java int.
					out = rh.createReply();
					// Return args
					out.write_long( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setBWD shares case 40's argument layout, a BW followed by a BWDataHelper int.
			case 42:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					int bwd = BWDataHelper.read( in);

					setBWD( bw, bwd);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 43:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					// The getBWD result is overwritten here and then sent back with write_long, as
					// in case 41.
					int result = 0;
					result = getBWD( bw);
					out = rh.createReply();
					// Return args
					out.write_long( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// setBWDM reads a byte through BWDMBitsHelper, and getBWDM in case 45 returns it as a
			// raw octet.
			case 44:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);
					byte bwdm = BWDMBitsHelper.read( in);

					setBWDM( bw, bwdm);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			case 45:
			{
				try
				{
					// Input Args
					BW bw = BWHelper.read( in);

					byte result = 0;
					result = getBWDM( bw);
					out = rh.createReply();
					// Return args
					out.write_octet( result);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write( out, ex);
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write( out, ex);
				}
				break;
			}
			// This case and the next two have no try block. Any exception thrown by getGUID,
			// getOwner or validate therefore leaves _invoke instead of being written as an
			// exception reply.
			case 46:
			{
				String result = null;
				result = getGUID();
				// A reply is created after getGUID returns, and write_string then marshals the
				// returned string into it.
				out = rh.createReply();
				// Return args
				out.write_string( result);
				break;
			}
			case 47:
			{
				// getOwner returns a DataSourceDef, which DataSourceDefHelper writes into the
				// reply.
				DataSourceDef result = null;
				result = getOwner();
				out = rh.createReply();
				// Return args
				DataSourceDefHelper.write( out, result);
				break;
			}
			// validate reads one boolean log flag and sends back the boolean it returns.
			case 48:
			{
				// Input Args
				boolean log = in.read_boolean();

				boolean result = false;
				result = validate( log);
				out = rh.createReply();
				// Return args
				out.write_boolean( result);
				break;
			}
			// subscribe catches only BadObserveTypeException, and DataException and NotStopped are
			// not handled in this case.
			case 49:
			{
				try
				{
					// Input Args
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read( in);
					// The observer type list is read as a short array after the callback
					// reference. subscribe receives both in that order.
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read( in);

					subscribe( callback, observerTypes);

					out = rh.createReply();
				}
				catch( com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write( out, ex);
				}
				break;
			}
			// Reached only if _methods holds a value with no case here, for example an entry added
			// to the static table without a matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Returns the normal or exception reply stream that rh created in the case that ran.
		return out;
	}	// _invoke

	/**
	 * The poa and objectID arguments are not consulted, so every object this servant serves
	 * reports the same IDs. The clone gives each caller its own array, so changing the returned
	 * array cannot alter the shared ids.
	 */
	public String[] _all_interfaces( org.omg.PortableServer.POA poa, byte[] objectID)
	{
		return (String[])ids.clone();
	}

	/**
	 * _this_object obtains the object reference for this servant from its current POA context, and
	 * narrow converts it to the typed interface.
	 */
	public NexusAHBBusTrace_3_ConfigDef _this()
	{
		return NexusAHBBusTrace_3_ConfigDefHelper.narrow( super._this_object());
	}

	/**
	 * Does the same as the no-argument _this, but resolves the reference against the ORB passed
	 * in.
	 */
	public NexusAHBBusTrace_3_ConfigDef _this( org.omg.CORBA.ORB orb)
	{
		return NexusAHBBusTrace_3_ConfigDefHelper.narrow( super._this_object( orb));
	}

}	// class
