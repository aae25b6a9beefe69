/*
 * Server-side skeleton base for HCS08_ConfigDef: a subclass supplies the operations and the ORB
 * routes each incoming request through _invoke. _invoke maps the operation name to an index
 * through the static _methods table, decodes the in arguments from the request stream, calls the
 * matching abstract method, and encodes either the result or a declared user exception into a
 * reply stream taken from the ResponseHandler. The table and switch also cover operations
 * inherited from ConfigDef and RegisterDef, and __ids lists all three repository ids for
 * _all_interfaces.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public abstract class HCS08_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements HCS08_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Name-to-index table shared by all instances and filled once at class load; each index must
   * match a case label in _invoke, and a name missing here is rejected with BAD_OPERATION before
   * any argument is read.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setTraceEnabled", new java.lang.Integer (0));
    _methods.put ("getTraceEnabled", new java.lang.Integer (1));
    _methods.put ("getGUID", new java.lang.Integer (2));
    _methods.put ("getOwner", new java.lang.Integer (3));
    _methods.put ("validate", new java.lang.Integer (4));
    _methods.put ("subscribe", new java.lang.Integer (5));
  }


  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       // void MCU_ConfigM/HCS08_ConfigDef::setTraceEnabled(in boolean traceEn)
       case 0:
       {
         try {
           boolean traceEn = in.read_boolean ();
           this.setTraceEnabled (traceEn);
           // The reply is created only after the call returns, so a thrown DataException or
           // NotStopped gets an exception reply instead and no normal reply is started.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
				  	out = $rh.createExceptionReply ();
				  	com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
				  	out = $rh.createExceptionReply ();
				  	com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
          }
         break;
       }

       // boolean MCU_ConfigM/HCS08_ConfigDef::getTraceEnabled()
       case 1:
       {
         try {
           boolean $result = false;
           $result = this.getTraceEnabled ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
				  	out = $rh.createExceptionReply ();
				  	com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
				  	out = $rh.createExceptionReply ();
				  	com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
          }
         break;
       }

       // string ConfigM/ConfigDef::getGUID()
       case 2:
       {
         // getGUID, getOwner and validate declare no user exceptions, so nothing is caught in
         // these cases and any exception they throw propagates out of _invoke.
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       // DataSourceM/DataSourceDef ConfigM/ConfigDef::getOwner()
       case 3:
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       // boolean ConfigM/ConfigDef::validate(in boolean log)
       case 4:
       {
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // void ObserveM/RegisterDef::subscribe(in ObserveM/CallbackObjDef observer, in ObserveM/StatusBitList observerTypes)
       case 5:
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef observer = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           // Arguments are read in declared order, observer then observerTypes, because the
           // request stream is sequential; only BadObserveTypeException becomes an exception
           // reply.
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (observer, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
				  	out = $rh.createExceptionReply ();
				  	com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
          }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:MCU_ConfigM/HCS08_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot alter the shared static id array.
    return (String[])__ids.clone ();
  }

  public HCS08_ConfigDef _this() 
  {
    // Obtains a reference for this servant from the Servant base class and narrows it, so narrow
    // throws BAD_PARAM if the reference does not report this interface's id.
    return HCS08_ConfigDefHelper.narrow(
    super._this_object());
  }

  public HCS08_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this() but obtains the reference through the given ORB.
    return HCS08_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class HCS08_ConfigDefPOA
