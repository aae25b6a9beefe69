/*
 * Server-side dispatch base for MapFile_ConfigDef. The ORB hands _invoke an operation name and an
 * argument stream, and _methods turns the name into one of fourteen cases. Ten cases cover the
 * RTOS, ISR, memory, memory-error and user tag file setters and getters, and four cover the
 * inherited getGUID, getOwner, validate and subscribe. Each case decodes its arguments, calls the
 * subclass method and writes the result or a declared user exception into a reply from the
 * response handler. __ids and _this expose the servant as a typed reference.
 */
package com.elnerix.analysis.stubs.ConfigM;

public abstract class MapFile_ConfigDefPOA extends org.omg.PortableServer.Servant
  implements com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Indices 0 to 9 are this interface's accessors and 10 to 13 the inherited operations; every
   * number must equal a case label in _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setRtosMapfile", new java.lang.Integer (0));
    _methods.put ("getRtosMapfile", new java.lang.Integer (1));
    _methods.put ("setISRMapfile", new java.lang.Integer (2));
    _methods.put ("getISRMapfile", new java.lang.Integer (3));
    _methods.put ("setMemoryMapfile", new java.lang.Integer (4));
    _methods.put ("getMemoryMapfile", new java.lang.Integer (5));
    _methods.put ("setMemoryErrMapfile", new java.lang.Integer (6));
    _methods.put ("getMemoryErrMapfile", new java.lang.Integer (7));
    _methods.put ("setUserTagfile", new java.lang.Integer (8));
    _methods.put ("getUserTagfile", new java.lang.Integer (9));
    _methods.put ("getGUID", new java.lang.Integer (10));
    _methods.put ("getOwner", new java.lang.Integer (11));
    _methods.put ("validate", new java.lang.Integer (12));
    _methods.put ("subscribe", new java.lang.Integer (13));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
				org.omg.CORBA.portable.InputStream in, 
				org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Lookup is by exact operation name; a missing name throws BAD_OPERATION before the switch,
    // and a mapped number with no case throws it at the default branch.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // ConfigM/MapFile_ConfigDef/setRtosMapfile
       {
         // The reply is created only after the setter returns, so a DataException from the setter
         // is turned into an exception reply instead of a normal one.
         try {
           String mapFilename = in.read_string ();
           this.setRtosMapfile (mapFilename);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           // createExceptionReply starts a reply marked as a user exception, and
           // DataExceptionHelper writes the exception body into it.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // ConfigM/MapFile_ConfigDef/getRtosMapfile
       {
         // Getters read no arguments; the reply body is just the returned string.
         String $result = null;
         $result = this.getRtosMapfile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 2:  // ConfigM/MapFile_ConfigDef/setISRMapfile
       {
         try {
           String mapFilename = in.read_string ();
           this.setISRMapfile (mapFilename);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // ConfigM/MapFile_ConfigDef/getISRMapfile
       {
         String $result = null;
         $result = this.getISRMapfile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 4:  // ConfigM/MapFile_ConfigDef/setMemoryMapfile
       {
         try {
           // Same pattern as the other setters: one string argument and no return value, and a
           // DataException becomes an exception reply.
           String mapFilename = in.read_string ();
           this.setMemoryMapfile (mapFilename);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // ConfigM/MapFile_ConfigDef/getMemoryMapfile
       {
         String $result = null;
         $result = this.getMemoryMapfile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 6:  // ConfigM/MapFile_ConfigDef/setMemoryErrMapfile
       {
         try {
           String mapFilename = in.read_string ();
           this.setMemoryErrMapfile (mapFilename);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // ConfigM/MapFile_ConfigDef/getMemoryErrMapfile
       {
         String $result = null;
         $result = this.getMemoryErrMapfile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 8:  // ConfigM/MapFile_ConfigDef/setUserTagfile
       {
         try {
           // setUserTagfile follows the setter pattern: it takes one string, and a DataException
           // produces an exception reply.
           String tagfile = in.read_string ();
           this.setUserTagfile (tagfile);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // ConfigM/MapFile_ConfigDef/getUserTagfile
       {
         String $result = null;
         $result = this.getUserTagfile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 10:  // ConfigM/ConfigDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 11:  // ConfigM/ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         // getOwner's result is marshalled as an object reference through DataSourceDefHelper
         // rather than as a string.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 12:  // ConfigM/ConfigDef/validate
       {
         // Reads one boolean argument; for example, validate(false) returns a boolean that goes
         // into the reply as its only value.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 13:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // callback is decoded before observerTypes to match the order the caller marshals them;
           // only BadObserveTypeException is answered with an exception reply.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Every case that breaks out of the switch has assigned out a normal or exception reply before
    // reaching here.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = { 
    "IDL:ConfigM/MapFile_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A copy is returned, so the static id list cannot be changed through the result.
    return (String[])__ids.clone ();
  }

  public MapFile_ConfigDef _this() 
  {
    // Narrows the reference that the Servant base returns for this servant into the typed
    // interface.
    return MapFile_ConfigDefHelper.narrow(
    super._this_object());
  }

  public MapFile_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this, but the reference comes from the given ORB.
    return MapFile_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


}
