/*
 * Dispatches remote CORBA requests for the port controller configuration interface to abstract
 * operations that a subclass implements. The ORB passes `_invoke` the operation name and an input
 * stream. The name is looked up in a static table to get a case index. The matching case then
 * unmarshals the arguments in order, calls the operation and writes either the result or a mapped
 * user exception into a stream from the `ResponseHandler`. `_all_interfaces` reports the
 * repository IDs that the servant answers for, and both `_this` methods narrow the servant's
 * object reference to the typed interface. The only shared state is the static name table and the
 * ID array, both filled once when the class is initialised.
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

/**
 * Abstract because the configuration operations come from
 * `NexusPortController_ConfigDefOperations` and must be supplied by a concrete subclass; this
 * class only adds the request decoding and reply encoding around them.
 */
public abstract class NexusPortController_ConfigDefPOA extends org.omg.PortableServer.Servant
	implements NexusPortController_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Operation name to switch index for `_invoke`; each key must have a case with the same number
	 * below, or the request falls to the `default` branch and fails with `BAD_OPERATION`. Filled
	 * only in the static block and read-only afterwards.
	 */
	private static java.util.Hashtable methods = new java.util.Hashtable();
	static
	{
		// Indices 0 to 21 come in setter/getter pairs, even for set and odd for get; indices 22 to
		// 25 are single operations with no setter. For example "getTSS" maps to 5, which reads no
		// arguments and replies with one octet.
		methods.put("setSEN", new java.lang.Integer(0));
		methods.put("getSEN", new java.lang.Integer(1));
		methods.put("setTEN", new java.lang.Integer(2));
		methods.put("getTEN", new java.lang.Integer(3));
		methods.put("setTSS", new java.lang.Integer(4));
		methods.put("getTSS", new java.lang.Integer(5));
		methods.put("setTSE", new java.lang.Integer(6));
		methods.put("getTSE", new java.lang.Integer(7));
		methods.put("setTSM", new java.lang.Integer(8));
		methods.put("getTSM", new java.lang.Integer(9));
		methods.put("setTSCE", new java.lang.Integer(10));
		methods.put("getTSCE", new java.lang.Integer(11));
		methods.put("setOPC", new java.lang.Integer(12));
		methods.put("getOPC", new java.lang.Integer(13));
		methods.put("setMCKEN", new java.lang.Integer(14));
		methods.put("getMCKEN", new java.lang.Integer(15));
		methods.put("setMCKDIV", new java.lang.Integer(16));
		methods.put("getMCKDIV", new java.lang.Integer(17));
		methods.put("setMSC", new java.lang.Integer(18));
		methods.put("getMSC", new java.lang.Integer(19));
		methods.put("setDDREN", new java.lang.Integer(20));
		methods.put("getDDREN", new java.lang.Integer(21));
		methods.put("getGUID", new java.lang.Integer(22));
		methods.put("getOwner", new java.lang.Integer(23));
		methods.put("validate", new java.lang.Integer(24));
		methods.put("subscribe", new java.lang.Integer(25));
	}

	/**
	 * Repository IDs returned by `_all_interfaces`; the first is this interface's own ID and the
	 * other two are further interfaces that the servant also reports.
	 */
	private static String [] ids = 
	{ 
		"IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", 
		"IDL:ConfigM/ConfigDef:1.0", 
		"IDL:ObserveM/RegisterDef:1.0" 
	};

	/**
	 * Returns the reply stream for one request, or throws a CORBA system exception. Arguments are
	 * read from `_input` in the order the client wrote them, so any change to an operation's
	 * parameters must change both sides together.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		// Every case either assigns `out` or throws, so a `null` is never returned for a known
		// operation.
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)methods.get (method);
		// An unknown operation name is rejected before any input is read; `COMPLETED_MAYBE` leaves
		// it open to the client whether anything ran.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{
		
			// SEN
			
			case 0: // Nexus_ConfigM/NexusPortController_ConfigDef/setSEN
			{
				// In each setter/getter case, `DataException` and `NotStopped` thrown by the
				// operation become user-exception replies. Any other exception, including a
				// failure while reading the argument, is not caught here and propagates out of
				// `_invoke` to the ORB.
				try
				{
					boolean sen = _input.read_boolean();
					setSEN(sen);
					// The normal reply is created only after `setSEN` returns, so a thrown
					// exception skips it and the catch creates an exception reply instead; a void
					// operation's reply carries no body.
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					// The exception reply must be created before the helper writes into it. The
					// helper then marshals the exception's repository ID and fields so the client
					// can rebuild the same exception type.
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 1: // Nexus_ConfigM/NexusPortController_ConfigDef/getSEN
			{
				try
				{
					// The initial `false` is always overwritten by the call, because a throw jumps
					// to the catch before `$result` is used.
					boolean $result = false;
					$result = getSEN();
					out = handler.createReply();
					// The boolean is written only after `createReply`, because a reply stream must
					// exist before any result is marshalled.
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// TEN
			
			case 2: // Nexus_ConfigM/NexusPortController_ConfigDef/setTEN
			{
				try
				{
					boolean ten = _input.read_boolean();
					setTEN(ten);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 3: // Nexus_ConfigM/NexusPortController_ConfigDef/getTEN
			{
				try
				{
					boolean $result = false;
					$result = getTEN();
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// TSS
			
			case 4: // Nexus_ConfigM/NexusPortController_ConfigDef/setTSS
			{
				try
				{
					// `TrigBitsHelper.read` yields a Java `byte`, so a trigger-bits value travels
					// as a single octet. `getTSS` writes it back with `write_octet` to keep the
					// two directions symmetric.
					byte tss = TrigBitsHelper.read(_input);
					setTSS(tss);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 5: // Nexus_ConfigM/NexusPortController_ConfigDef/getTSS
			{
				try
				{
					byte $result = 0;
					$result = getTSS();
					out = handler.createReply();
					// `write_octet` sends the raw byte; the client side must read it with the
					// matching `TrigBits` reader for the value to round-trip.
					out.write_octet($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}	
			
			// TSE
			
			case 6: // Nexus_ConfigM/NexusPortController_ConfigDef/setTSE
			{
				try
				{
					// Decoded exactly as for `setTSS`, with the same single-octet `TrigBits`
					// encoding.
					byte tss = TrigBitsHelper.read(_input);
					setTSE(tss);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 7: // Nexus_ConfigM/NexusPortController_ConfigDef/getTSE
			{
				try
				{
					byte $result = 0;
					$result = getTSE();
					out = handler.createReply();
					// Same octet encoding as `getTSE`'s setter counterpart.
					out.write_octet($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}	
			
				
			// TSM
			
			case 8: // Nexus_ConfigM/NexusPortController_ConfigDef/setTSM
			{
				try
				{
					boolean tsm = _input.read_boolean();
					setTSM(tsm);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 9: // Nexus_ConfigM/NexusPortController_ConfigDef/getTSM
			{
				try
				{
					boolean $result = false;
					$result = getTSM();
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// TSCE
			
			case 10: // Nexus_ConfigM/NexusPortController_ConfigDef/setTSCE
			{
				try
				{
					boolean tsce = _input.read_boolean();
					setTSCE(tsce);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 11: // Nexus_ConfigM/NexusPortController_ConfigDef/getTSCE
			{
				try
				{
					boolean $result = false;
					$result = getTSCE();
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// OPC
			
			case 12: // Nexus_ConfigM/NexusPortController_ConfigDef/setOPC
			{
				try
				{
					// `OPCModeHelper` decodes the enum from the stream; how an out-of-range value
					// is handled is decided by that helper, before `setOPC` is reached.
					OPCMode opc = OPCModeHelper.read(_input);
					setOPC(opc);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 13: // Nexus_ConfigM/NexusPortController_ConfigDef/getOPC
			{
				try
				{
					OPCMode $result = null;
					$result = getOPC();
					out = handler.createReply();
					// The enum result is marshalled by the same helper that decodes it in
					// `setOPC`.
					OPCModeHelper.write(out, $result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// MCKEN
			
			case 14: // Nexus_ConfigM/NexusPortController_ConfigDef/setMCKEN
			{
				try
				{
					boolean mcken = _input.read_boolean();
					setMCKEN(mcken);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 15: // Nexus_ConfigM/NexusPortController_ConfigDef/getMCKEN
			{
				try
				{
					boolean $result = false;
					$result = getMCKEN();
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// MCKDIV
			
			case 16: // Nexus_ConfigM/NexusPortController_ConfigDef/setMCKDIV
			{
				try
				{
					// An `MCKDiv` value is read with its own helper, so its wire format is defined
					// there and not in this switch.
					MCKDiv mck_div = MCKDivHelper.read(_input);
					setMCKDIV(mck_div);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 17: // Nexus_ConfigM/NexusPortController_ConfigDef/getMCKDIV
			{
				try
				{
					MCKDiv $result = null;
					$result = getMCKDIV();
					out = handler.createReply();
					// Writes the divider with the helper that `setMCKDIV` reads with, keeping get
					// and set symmetric.
					MCKDivHelper.write(out, $result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// MSC
			
			case 18: // Nexus_ConfigM/NexusPortController_ConfigDef/setMSC
			{
				try
				{
					boolean msc = _input.read_boolean();
					setMSC(msc);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 19: // Nexus_ConfigM/NexusPortController_ConfigDef/getMSC
			{
				try
				{
					boolean $result = false;
					$result = getMSC();
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// DDREN
			
			case 20: // Nexus_ConfigM/NexusPortController_ConfigDef/setDDREN
			{
				try
				{
					// The boolean argument is read before the call; a truncated stream fails here,
					// outside the catch blocks.
					boolean ddr = _input.read_boolean();
					setDDREN(ddr);
					out = handler.createReply();
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}

			case 21: // Nexus_ConfigM/NexusPortController_ConfigDef/getDDREN
			{
				try
				{
					boolean $result = false;
					$result = getDDREN();
					
					out = handler.createReply();
					out.write_boolean($result);
				} 
				catch (DataException _exDataException)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out, _exDataException);
				}
				catch (NotStopped _exNotStopped)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out, _exNotStopped);
				}
				break;
			}
			
			// Unlike the setter/getter cases, `getGUID`, `getOwner` and `validate` catch no user
			// exceptions, so anything they throw propagates out of `_invoke` to the ORB.
			case 22: // Nexus_ConfigM/NexusPortController_ConfigDef/getGUID
			{
				String $result = null;
				$result = getGUID();
				out = handler.createReply();
				// The GUID is sent as a CORBA string with `write_string`.
				out.write_string($result);
				break;
			}

			case 23: // Nexus_ConfigM/NexusPortController_ConfigDef/getOwner
			{
				DataSourceDef $result = null;
				$result = getOwner();
				out = handler.createReply();
				// `DataSourceDefHelper.write` marshals the owner as an object reference, so the
				// client receives a proxy rather than a copy of the data source.
				DataSourceDefHelper.write(out, $result);
				break;
			}

			case 24: // Nexus_ConfigM/NexusPortController_ConfigDef/validate
			{
				// The single boolean flag is the only argument and is read before the call; the
				// boolean result is sent back in a normal reply.
				boolean log = _input.read_boolean();
				boolean $result = false;
				$result = validate(log);
				out = handler.createReply();
				out.write_boolean($result);
				break;
			}

			case 25: // Nexus_ConfigM/NexusPortController_ConfigDef/subscribe
			{
				try
				{
					// Two arguments are read in sequence, first the callback object reference and
					// then the `StatusBitList` of shorts; swapping these reads would misparse the
					// request.
					CallbackObjDef callback = CallbackObjDefHelper.read(_input);
					short observerTypes[] = StatusBitListHelper.read(_input);
					// Only `BadObserveTypeException` is turned into a user-exception reply here;
					// `subscribe` has no `DataException` or `NotStopped` handling, unlike the
					// setter/getter cases.
					subscribe(callback, observerTypes);
					out = handler.createReply();
				} 
				catch (BadObserveTypeException _exBadObserveType)
				{
					out = handler.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, _exBadObserveType);
				}
				break;
			}
			
			// Reached only if the table holds an index with no matching case; every index 0 to 25
			// currently has one.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}
	
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// Returns a copy, so a caller that edits the array cannot change the IDs that later calls
		// report.
		return (String []) ids.clone ();
	}
	
	public NexusPortController_ConfigDef _this()
	{
		// Narrows the reference from `_this_object()` to the typed interface; which ORB and POA
		// supply that reference is left to `Servant._this_object`.
		return NexusPortController_ConfigDefHelper.narrow(super._this_object());
	}
	
	public NexusPortController_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		// Same narrowing as above, but the reference is obtained through the given ORB.
		return NexusPortController_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
