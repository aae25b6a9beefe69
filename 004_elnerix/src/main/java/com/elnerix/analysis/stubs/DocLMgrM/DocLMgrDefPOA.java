/*
 * Server-side base class that turns incoming DocLMgrDef requests into calls on a subclass's
 * DocLMgrDefOperations methods. _invoke looks up the operation name in the static _methods table
 * and reads any string argument from the request. It then calls the method and writes either the
 * result or a DocLMgrException into a reply obtained from the ResponseHandler. _this narrows the
 * servant's own object reference through DocLMgrDefHelper.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

public abstract class DocLMgrDefPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, DocLMgrDefOperations
{
  /**
   * Maps each operation name to a case number in the _invoke switch; these numbers must stay in
   * step with the case labels.
   */
  static private java.util.Hashtable _methods = new java.util.Hashtable();
  static
  {
    _methods.put ("getDefaultFile", new java.lang.Integer(0));
    _methods.put ("getLMFile", new java.lang.Integer(1));
    _methods.put ("getList", new java.lang.Integer(2));
    _methods.put ("getL", new java.lang.Integer(3));
    _methods.put ("returnL", new java.lang.Integer(4));
  }
  
  private static final String[] __ids = {
	  "IDL:DocLMgrM/DocLMgrDef:1.0"
  };
	  
	  public org.omg.CORBA.portable.OutputStream _invoke (String method,
			  org.omg.CORBA.portable.InputStream _input,
			  org.omg.CORBA.portable.ResponseHandler handler)
	  {
		  org.omg.CORBA.portable.OutputStream _out = null;
		  java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
		  // An unknown operation name is rejected before any argument is read from the input
		  // stream.
		  if (__method == null) 
			  throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		  
		  switch (__method.intValue ())
		  {
		  
		  case 0: // DocLMgrM/DocLMgrDef/getDefaultFile
		  {
			  String __result = null;
			  __result = this.getDefaultFile ();
			  // The reply is created only after the servant method returns, so an unchecked
			  // exception thrown by it leaves _invoke before any reply is started.
			  _out = handler.createReply();
			  _out.write_string (__result);
			  break;
		  }

		  case 1: // DocLMgrM/DocLMgrDef/getLMFile
		  {
			  String __result = null;
			  __result = this.getLMFile ();
			  _out = handler.createReply();
			  _out.write_string (__result);
			  break;
		  }

		  case 2: // DocLMgrM/DocLMgrDef/getList
		  {
			  try {
				  DocLRec[] __result = null;
				  __result = this.getList ();
				  _out = handler.createReply();
				  DocLListHelper.write (_out, __result);
			  } catch (com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException exc) {
				  // A DocLMgrException turns into an exception reply carrying the marshalled
				  // exception instead of a normal result.
				  _out = handler.createExceptionReply();
				  DocLMgrExceptionHelper.write (_out, exc);
			  }
			  break;
		  }

		  case 3: // DocLMgrM/DocLMgrDef/getL
		  {
			  try {
				  String lstr = null;
				  lstr = _input.read_string();
				  this.getL (lstr);
				  // getL returns nothing, so a successful call sends a reply with an empty body.
				  _out = handler.createReply();
			  } catch (com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException exc) {
				  _out = handler.createExceptionReply();
				  DocLMgrExceptionHelper.write (_out, exc);
			  }
			  break;
		  }
		  
		  case 4: // DocLMgrM/DocLMgrDef/returnL
		  {
			  try {
				  String lstr = null;
				  lstr = _input.read_string();
				  this.returnL (lstr);
				  _out = handler.createReply();
			  } catch (com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException exc) {
				  _out = handler.createExceptionReply();
				  DocLMgrExceptionHelper.write (_out, exc);
			  }
			  break;
		  }
		  
		  default:
			  throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		  }
		  
		  // Every case path either assigns _out or throws, so a reply stream is returned for each
		  // operation that was dispatched.
		  return _out;
	  }

	  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	  {
		  // Returns a copy, so callers cannot change the shared id array.
		  return (String[])__ids.clone ();
	  }

	  public DocLMgrDef _this() 
	  {
		  return DocLMgrDefHelper.narrow(_this_object());
	  }

	  public DocLMgrDef _this(org.omg.CORBA.ORB orb) 
	  {
		  return DocLMgrDefHelper.narrow(_this_object(orb));
	  }

}
