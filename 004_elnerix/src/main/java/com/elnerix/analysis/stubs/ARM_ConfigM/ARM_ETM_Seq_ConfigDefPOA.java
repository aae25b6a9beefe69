/*
 * Server-side skeleton that turns incoming ARM_ETM_Seq_ConfigDef requests into calls on a
 * subclass's implementation. _invoke maps the operation name to an index through the static table,
 * reads the arguments from the request stream, calls the matching method, and writes either a
 * normal reply with any result or an exception reply carrying a declared user exception. The id
 * list tells the ORB which interfaces this servant supports, and _this narrows the servant's own
 * reference through the helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.TransitionHelper;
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

public abstract class ARM_ETM_Seq_ConfigDefPOA extends Servant implements ARM_ETM_Seq_ConfigDefOperations, InvokeHandler {

  /**
   * Maps operation names to case indexes for _invoke; each name must match the operation string
   * the ORB delivers, and each index needs a case below. It is filled once in the static block and
   * afterwards only read.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("setFCN", new Integer (0));
    _methods.put ("getFCN", new Integer (1));
    _methods.put ("setResourceA", new Integer (2));
    _methods.put ("getResourceA", new Integer (3));
    _methods.put ("setResourceB", new Integer (4));
    _methods.put ("getResourceB", new Integer (5));
    _methods.put ("getGUID", new Integer (6));
    _methods.put ("getOwner", new Integer (7));
    _methods.put ("validate", new Integer (8));
    _methods.put ("subscribe", new Integer (9));
  }

  public OutputStream _invoke (String $method, InputStream in,
                               ResponseHandler $rh)
  {
    OutputStream out = null;
    // An unknown name, such as a misspelled operation, yields null and is rejected with
    // BAD_OPERATION before any argument is read.
    Integer __method = (Integer)_methods.get ($method);
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
    
       // ARM_ETM_Seq_ConfigDef
       
       case 0: // setFCN
       {
         try {
           // Arguments are read in parameter order, Transition then EVTEXPR; reading them in
           // another order would misparse the stream.
           Transition trans = TransitionHelper.read (in);
           EVTEXPR fcn = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read (in);
           this.setFCN (trans, fcn);
           // The reply is created only after the call returns, so a thrown DataException or
           // NotStopped gets an exception reply instead of a normal one.
           out = $rh.createReply ();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // For example, operation getFCN maps to 1: the Transition is read, getFCN runs, and its
       // EVTEXPR is written into the normal reply after createReply.
       case 1: // getFCN
       {
         try {
           Transition trans = TransitionHelper.read (in);
           EVTEXPR $result = null;
           $result = this.getFCN (trans);
           out = $rh.createReply ();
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

       case 2: // setResourceA
       {
         try {
           Transition trans = TransitionHelper.read (in);
           RES resa = RESHelper.read (in);
           this.setResourceA (trans, resa);
           out = $rh.createReply ();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3: // getResourceA
       {
         try {
           Transition trans = TransitionHelper.read (in);
           RES $result = null;
           $result = this.getResourceA (trans);
           out = $rh.createReply ();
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

       case 4: // setResourceB
       {
         try {
           Transition trans = TransitionHelper.read (in);
           RES resb = RESHelper.read (in);
           this.setResourceB (trans, resb);
           out = $rh.createReply ();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5: // getResourceB
       {
         try {
           Transition trans = TransitionHelper.read (in);
           RES $result = null;
           $result = this.getResourceB (trans);
           out = $rh.createReply ();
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

       
       // ConfigDef
   
       case 6: // getGUID
       {
         // getGUID, getOwner and validate declare no user exceptions, so nothing is caught here
         // and any exception they throw leaves _invoke.
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply ();
         out.write_string ($result);
         break;
       }

       case 7: // getOwner
       {
         DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply ();
         DataSourceDefHelper.write (out, $result);
         break;
       }

       case 8: // validate
       {
         // The log flag is the only argument, and the boolean result is written directly with no
         // helper.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply ();
         out.write_boolean ($result);
         break;
       }


// RegisterDef

       case 9: // subscribe
       {
         try {
           // Reads the callback reference and then the status bit list; only
           // BadObserveTypeException becomes an exception reply.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           short[] observerTypes = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply ();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if the table held an index without a case; each of the ten current entries
       // has one.
       default:
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }


  /**
   * Repository ids in the order own, parent, grandparent; the default Servant _is_a checks this
   * list, which lets the helper's narrow accept this servant's references.
   */
  private static String[] __ids = {
    "IDL:ARM_ConfigM/ARM_ETM_Seq_ConfigDef:1.0",     // own interfaces
    "IDL:ConfigM/ConfigDef:1.0",              // parent interfaces
    "IDL:ObserveM/RegisterDef:1.0"              // grandparent interfaces
  };

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot alter the shared static array.
    return (String[])__ids.clone ();
  }

  /**
   * Obtains this servant's object reference and narrows it to the interface type through the
   * helper.
   */
  public ARM_ETM_Seq_ConfigDef _this() 
  {
    return ARM_ETM_Seq_ConfigDefHelper.narrow(super._this_object());
  }

  /**
   * Same as above, but the reference is obtained through the given ORB.
   */
  public ARM_ETM_Seq_ConfigDef _this(ORB orb) 
  {
    return ARM_ETM_Seq_ConfigDefHelper.narrow(super._this_object(orb));
  }

} // End Class
