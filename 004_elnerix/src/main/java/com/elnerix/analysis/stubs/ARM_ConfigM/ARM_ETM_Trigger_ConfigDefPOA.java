/*
 * Server-side dispatch skeleton for the trigger configuration object. The ORB hands _invoke an
 * operation name and an argument stream, and a static table turns the name into a case number. The
 * matching case unmarshals the arguments, calls the abstract operation that a subclass implements,
 * and marshals either the result or a declared exception into the reply. The repository ID list
 * and the _this methods let the POA describe this servant and hand out references to it. The table
 * and the ID list are filled once during static initialisation and shared by all instances.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigTypeHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

public abstract class ARM_ETM_Trigger_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements ARM_ETM_Trigger_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name the ORB may pass to _invoke onto its switch case. For example,
   * "getType" yields 7, which reads no arguments and writes a TrigType. The names and numbers here
   * must stay in step with the cases below.
   */
  private static java.util.Hashtable _methods  = new java.util.Hashtable ();
  static
  {
    _methods.put ("setFCN", new java.lang.Integer (0));
    _methods.put ("getFCN", new java.lang.Integer (1));
    _methods.put ("setResourceA", new java.lang.Integer (2));
    _methods.put ("getResourceA", new java.lang.Integer (3));
    _methods.put ("setResourceB", new java.lang.Integer (4));
    _methods.put ("getResourceB", new java.lang.Integer (5));
    _methods.put ("setType", new java.lang.Integer (6));
    _methods.put ("getType", new java.lang.Integer (7));
    _methods.put ("getGUID", new java.lang.Integer (8));
    _methods.put ("getOwner", new java.lang.Integer (9));
    _methods.put ("validate", new java.lang.Integer (10));
    _methods.put ("subscribe", new java.lang.Integer (11));
  }


  /**
   * Repository IDs this servant answers to, with the most derived first, followed by the inherited
   * ConfigDef and RegisterDef interfaces; the dispatch table covers operations from all three.
   */
  private static String[] __ids = {
    "IDL:ARM_ConfigM/ARM_ETM_Trigger_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from the table, such as an operation of another interface, gives null and is
    // rejected as BAD_OPERATION before any argument is read.
    java.lang.Integer __method = (java.lang.Integer) _methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       case 0:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/setFCN
       {
         // Arguments are read from the stream in declaration order before the call. The reply is
         // created only after the operation returns, so a DataException or NotStopped becomes an
         // exception reply rather than a half-written normal one. Any other exception leaves this
         // method for the ORB to handle, and cases 1 to 7 follow the same pattern.
         try {
           EVTEXPR fcn = EVTEXPRHelper.read (in);
           this.setFCN (fcn);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/getFCN
       {
         try {
          // For getters, the result is written into the reply stream only after createReply.
          EVTEXPR $result = null;
           $result = this.getFCN ();
           out = $rh.createReply();
           EVTEXPRHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/setResourceA
       {
         try {
           RES resa = RESHelper.read (in);
           this.setResourceA (resa);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/getResourceA
       {
         try {
          RES $result = null;
           $result = this.getResourceA ();
           out = $rh.createReply();
           RESHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/setResourceB
       {
         try {
           RES resb = RESHelper.read (in);
           this.setResourceB (resb);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/getResourceB
       {
         try {
          RES $result = null;
           $result = this.getResourceB ();
           out = $rh.createReply();
           RESHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/setType
       {
         try {
           TrigType type = TrigTypeHelper.read (in);
           this.setType (type);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // ARM_ConfigM/ARM_ETM_Trigger_ConfigDef/getType
       {
         try {
          TrigType $result = null;
           $result = this.getType ();
           out = $rh.createReply();
           TrigTypeHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // ConfigM/ConfigDef/getGUID
       {
        // The inherited ConfigDef operations have no catch here, so any exception they throw
        // propagates out of _invoke.
        String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 9:  // ConfigM/ConfigDef/getOwner
       {
        DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 10:  // ConfigM/ConfigDef/validate
       {
         // The single boolean argument is passed to validate, and its boolean result is the only
         // content of the reply.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 11:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback reference is read before the status-bit list, matching the order in
           // which the caller marshals them; only BadObserveTypeException is mapped to an
           // exception reply here.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short[] observerTypes = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out is non-null here, because every case that does not throw assigns a reply stream to it.
    return out;
  } // _invoke

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so that callers cannot alter the shared static ID array.
    return (String[])__ids.clone ();
  }

  public ARM_ETM_Trigger_ConfigDef _this() 
  {
    // Obtains a reference to this servant through its POA and narrows it to the typed interface
    // via the helper.
    return ARM_ETM_Trigger_ConfigDefHelper.narrow(
    super._this_object());
  }

  public ARM_ETM_Trigger_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as above, but uses the given ORB to obtain the reference.
    return ARM_ETM_Trigger_ConfigDefHelper.narrow(
    super._this_object(orb));
  }

} // class ARM_ETM_Trigger_ConfigDefPOA
