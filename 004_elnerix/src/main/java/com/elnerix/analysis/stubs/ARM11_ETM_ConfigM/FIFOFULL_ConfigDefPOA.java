/*
 * Server-side skeleton that turns incoming CORBA requests for a FIFOFULL config object into calls
 * on the abstract operations a subclass implements. _invoke looks up the operation name in the
 * static _methods table and reads the arguments from the request stream. It then calls the
 * matching method and writes either a normal reply carrying the result or an exception reply. The
 * ids array lists the repository ids this servant answers for, and _this narrows the activated
 * object reference back to FIFOFULL_ConfigDef. The table and ids are filled once at class load and
 * only read afterwards.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDefPackage.ARCBitsHelper;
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

public abstract class FIFOFULL_ConfigDefPOA extends Servant
 implements FIFOFULL_ConfigDefOperations, InvokeHandler
{

  /**
   * Maps each operation name to the case number in _invoke's switch, so names and numbers must
   * stay in step with the cases. For example, "getLevel" maps to 5, and case 5 returns an int with
   * write_long.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("setEXC", new java.lang.Integer (0));
    _methods.put ("getEXC", new java.lang.Integer (1));
    _methods.put ("setRanges", new java.lang.Integer (2));
    _methods.put ("getRanges", new java.lang.Integer (3));
    _methods.put ("setLevel", new java.lang.Integer (4));
    _methods.put ("getLevel", new java.lang.Integer (5));
    _methods.put ("getGUID", new java.lang.Integer (6));
    _methods.put ("getOwner", new java.lang.Integer (7));
    _methods.put ("validate", new java.lang.Integer (8));
    _methods.put ("subscribe", new java.lang.Integer (9));
  }

  /**
   * Repository ids returned by _all_interfaces. The first is this interface and the rest are the
   * inherited interfaces whose operations the switch also serves.
   */
  private static String[] ids = {"IDL:ARM11_ETM_ConfigM/FIFOFULL_ConfigDef:1.0", "IDL:ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
  public OutputStream _invoke (String $method,
                                InputStream in,
                                ResponseHandler $rh)
  {
    OutputStream out = null;
    // An unknown name yields null here and is rejected with BAD_OPERATION before anything is read
    // from in.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    // Each case reads its arguments in parameter order, because the stream carries no field names;
    // reading them in any other order would misparse the request.
    switch (__method.intValue ())
    {
       case 0: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/setEXC
       {
         // DataException and NotStopped from the implementation become exception replies instead
         // of propagating; any other exception escapes _invoke.
         try {
           boolean exc = in.read_boolean ();
           this.setEXC (exc);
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

       case 1: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/getEXC
       {
         try {
           boolean $result = false;
           $result = this.getEXC ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 2: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/setRanges
       {
         try {
           // The range bits arrive as one octet decoded by ARCBitsHelper, and getRanges sends them
           // back the same way with write_octet.
           byte ranges = ARCBitsHelper.read (in);
           this.setRanges (ranges);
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

       case 3: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/getRanges
       {
         try {
           byte $result = (byte)0;
           $result = this.getRanges ();
           out = $rh.createReply();
           out.write_octet ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 4: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/setLevel
       {
         try {
           // IDL long is 32 bits, so it maps to a Java int both here and in getLevel's write_long.
           int level = in.read_long ();
           this.setLevel (level);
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

       case 5: // ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef/getLevel
       {
         try {
           int $result = (int)0;
           $result = this.getLevel ();
           out = $rh.createReply();
           out.write_long ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 6: // ConfigM/ConfigDef/getGUID
       {
         // getGUID, getOwner and validate declare no user exceptions, so their cases have no try
         // block and the reply is created right after the call.
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 7: // ConfigM/ConfigDef/getOwner
       {
         DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 8: // ConfigM/ConfigDef/validate
       {
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 9: // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback reference is read before the list of observer type codes, matching
           // subscribe's parameter order. Only BadObserveTypeException is turned into an exception
           // reply.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short observerTypes[] = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    // When control reaches this point out is always set, since every case either assigns it or
    // throws.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a copy, so callers cannot alter the shared static ids array.
    return (String[])ids.clone ();
  }

  /**
   * Gets the object reference for this servant from the inherited _this_object and narrows it to
   * FIFOFULL_ConfigDef with the helper's checked narrow.
   */
  public FIFOFULL_ConfigDef _this() 
  {
    return FIFOFULL_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this(), but passes the ORB to _this_object, for use when the servant is not yet
   * attached to an ORB.
   */
  public FIFOFULL_ConfigDef _this(ORB orb) 
  {
    return FIFOFULL_ConfigDefHelper.narrow(
    super._this_object(orb));
  }

} // class FIFOFULL_ConfigDefPOA
