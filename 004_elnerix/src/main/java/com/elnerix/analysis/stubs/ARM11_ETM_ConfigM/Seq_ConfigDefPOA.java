/*
 * Server-side dispatch skeleton for the sequencer configuration interface. The ORB hands each
 * incoming request to _invoke by operation name. _invoke looks the name up in a static table and
 * reads the arguments from the request stream. It then calls the matching abstract operation,
 * which a concrete subclass supplies, and writes the return value or a declared user exception
 * into the reply. The repository id list and the _this methods tie a servant instance to its typed
 * object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class Seq_ConfigDefPOA extends Servant implements Seq_ConfigDefOperations,org.omg.CORBA.portable.InvokeHandler 
{

	/**
	 * Maps each operation name the ORB passes to _invoke onto a case of the switch below; for
	 * example "validate" selects case 8. It is filled once in the static block and only read
	 * afterwards, so every name here must match its case index exactly.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	static 
	{
		_methods.put("setFCN", new java.lang.Integer(0));
		_methods.put("getFCN", new java.lang.Integer(1));
		_methods.put("setResourceA", new java.lang.Integer(2));
		_methods.put("getResourceA", new java.lang.Integer(3));
		_methods.put("setResourceB", new java.lang.Integer(4));
		_methods.put("getResourceB", new java.lang.Integer(5));
		_methods.put("getGUID", new java.lang.Integer(6));
		_methods.put("getOwner", new java.lang.Integer(7));
		_methods.put("validate", new java.lang.Integer(8));
		_methods.put("subscribe", new java.lang.Integer(9));
	}
	/**
	 * Returns the reply stream for the request, or throws BAD_OPERATION for a name absent from the
	 * table. Only the user exceptions each case declares are caught; any other exception from an
	 * operation propagates out to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler) 
	{
		org.omg.CORBA.portable.OutputStream result = null;
		java.lang.Integer method_index = (java.lang.Integer)_methods.get(method);
		// An operation name that is not in the table is rejected before any argument is read from
		// the input.
		if (method_index == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (method_index.intValue()) 
		{
				case 0: // ARM11_ETM_ConfigM/Seq_ConfigDef/setFCN
				{       
					try
					{
						// Arguments are read in the order the caller wrote them, the transition
						// first and then the event expression; swapping the two reads would
						// misparse the request.
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR e = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read(input);
						setFCN(st, e);
						// The reply is created only after setFCN returns normally, and for this
						// void operation it carries no body.
						result = handler.createReply();
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						// A declared DataException becomes a user exception reply, so the client
						// receives it as that typed exception rather than a system error;
						// NotStopped is handled the same way just below.
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}
    				break;
				}
				
				case 1: // ARM11_ETM_ConfigM/Seq_ConfigDef/getFCN
				{       
					try
					{				
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR $result = null;
						$result = getFCN(st);
						// createReply must come before writing the result, because the result is
						// marshalled into the stream that createReply returns.
						result = handler.createReply();
						com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write(result, $result);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}
    				break;
				}
				
				case 2: //  ARM11_ETM_ConfigM/Seq_ConfigDef/setResourceA
				{       
					try
					{
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						// The resource value follows the transition in the request, matching the
						// parameter order of setResourceA.
						com.elnerix.analysis.stubs.ARM_ConfigM.RES res = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(input);
						setResourceA(st, res);
						result = handler.createReply();
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}
    				break;
				}
				
				case 3: // ARM11_ETM_ConfigM/Seq_ConfigDef/getResourceA
				{       
					try
					{
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
						$result = getResourceA(st);
						result = handler.createReply();
						// Written only after getResourceA returns; if it throws, the exception
						// reply below replaces this normal reply.
						com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(result, $result);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}
    				break;
				}
					
				case 4: // ARM11_ETM_ConfigM/Seq_ConfigDef/setResourceB
				{       
					try
					{
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						com.elnerix.analysis.stubs.ARM_ConfigM.RES res = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read(input);
						setResourceB(st, res);
						result = handler.createReply();
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}
    				break;
				}
				
				case 5: // ARM11_ETM_ConfigM/Seq_ConfigDef/getResourceB
				{       
					try
					{
						com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition st = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper.read(input);
						com.elnerix.analysis.stubs.ARM_ConfigM.RES $result = null;
						$result = getResourceB(st);
						result = handler.createReply();
						com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write(result, $result);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.DataException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(result,err0);
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped errNS)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(result,errNS);
					}					
    				break;
				}
				
				// getGUID, getOwner and validate declare no user exceptions, so whatever they
				// throw escapes _invoke uncaught.
				case 6: // ARM11_ETM_ConfigM/Seq_ConfigDef/getGUID
				{       
					java.lang.String $result = null;
					$result = getGUID();
					result = handler.createReply();
					result.write_string($result);
					break;
				}
				
				case 7: // ARM11_ETM_ConfigM/Seq_ConfigDef/getOwner		
				{       
					com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
					$result = getOwner();
					result = handler.createReply();
					com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(result, $result);
    				break;
				}
				
				case 8: // ARM11_ETM_ConfigM/Seq_ConfigDef/validate
				{       
					// The single boolean argument is passed straight to validate, and its boolean
					// result is written back unchanged.
					boolean log = input.read_boolean();
					boolean $result = false;
					$result = validate(log);
					result = handler.createReply();
					result.write_boolean($result);
					break;
				}

				case 9: // ARM11_ETM_ConfigM/Seq_ConfigDef/subscribe
				{       
					try
					{
						com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callbackObj = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(input);
						// The status bit list is read as a short array after the callback
						// reference, matching the parameter order of subscribe.
						short[] btm = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(input);
						subscribe(callbackObj, btm);
						result = handler.createReply();
					}
					catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException err0)
					{
						result = handler.createExceptionReply();
						com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(result,err0);
					}
    				break;
				}					
				default:
					// Reached only if the table holds an index that has no case, so adding an
					// operation needs both a table entry and a matching case.
					throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return result;
	}

	/**
	 * Repository ids of this interface and of the interfaces it derives from, most derived first;
	 * the ORB uses them for type checks such as _is_a on references to this servant.
	 */
	private static String[] __ids = { 
			"IDL:ARM11_ETM_ConfigM/Seq_ConfigDef:1.0"
			,"IDL:ARM_ConfigM/ARM_ETM_Seq_ConfigDef:1.0"
			,"IDL:ConfigM/ConfigDef:1.0"
			,"IDL:ObserveM/RegisterDef:1.0" 
	};

	public String[] _all_interfaces(POA poa, byte[] objectId) 
	{
		// Returns a clone so a caller cannot alter the shared static array. The poa and objectId
		// arguments are ignored, so every object served by this class reports the same ids.
		return (String[])__ids.clone();
	}

	public Seq_ConfigDef _this() 
	{
		// Converts the object reference for this servant into the typed interface through the
		// helper's narrow.
		return Seq_ConfigDefHelper.narrow(super._this_object());
	}

	public Seq_ConfigDef _this(org.omg.CORBA.ORB orb) 
	{
		// Same as _this(), but obtains the reference through the given ORB.
		return Seq_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
