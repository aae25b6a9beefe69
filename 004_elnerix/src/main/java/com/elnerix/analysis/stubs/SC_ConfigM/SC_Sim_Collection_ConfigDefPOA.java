/*
 * Serves remote calls for the simulator collection configuration by turning each incoming CORBA
 * request into a call on the abstract operations that a subclass implements. The static methods
 * table maps each operation name to an index, and _invoke switches on that index. Each case reads
 * the arguments from the request stream in declaration order, calls the operation, then writes a
 * normal reply with any result. If the operation throws one of the user exceptions that case
 * handles, it writes an exception reply instead. The ids array and the _this helpers let the ORB
 * and callers get the interface identity and a typed reference to this servant.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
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

public abstract class SC_Sim_Collection_ConfigDefPOA extends Servant
   implements SC_Sim_Collection_ConfigDefOperations, InvokeHandler {

   // Maps operation names to their dispatch index in _invoke
   private static Hashtable methods = new Hashtable();
   static {
      // Each index must equal a case label in _invoke, and names are matched exactly as they
      // arrive in the request, so "getGUID" selects case 28. The table is filled once when the
      // class loads and is only read after that, so every concurrent _invoke call shares it.
      methods.put("setProfilerEnabled",    new Integer(0));
      methods.put("getProfilerEnabled",    new Integer(1));
      methods.put("setSeparateInterrupts",    new Integer(2));
      methods.put("getSeparateInterrupts",    new Integer(3));
      methods.put("setDisableInternalLibs",    new Integer(4));
      methods.put("getDisableInternalLibs",    new Integer(5));
      methods.put("setAutoAcquireImage",    new Integer(6));
      methods.put("getAutoAcquireImage",    new Integer(7));
      methods.put("setBackupEld",    new Integer(8));
      methods.put("getBackupEld",    new Integer(9));
      methods.put("setUpdatePolicy",    new Integer(10));
      methods.put("getUpdatePolicy",    new Integer(11));
      methods.put("setUpdateMethod",    new Integer(12));
      methods.put("getUpdateMethod",    new Integer(13));
      methods.put("setAutoUpdateInterval",    new Integer(14));
      methods.put("getAutoUpdateInterval",    new Integer(15));
      methods.put("setAutoUploadMeasurement",    new Integer(16));
      methods.put("getAutoUploadMeasurement",    new Integer(17));
      methods.put("setTargetImages",    new Integer(18));
      methods.put("getTargetImages",    new Integer(19));
      methods.put("validateTargetImages",    new Integer(20));
      methods.put("setTgtConfigureOnRun",    new Integer(21));
      methods.put("setStartMeasurementOnRun",    new Integer(22));
      methods.put("setConfigClockRate",    new Integer(23));
      methods.put("getConfigClockRate",    new Integer(24));
      methods.put("setExeFile",    new Integer(25));
      methods.put("setAutoCollect",    new Integer(26));
      methods.put("getAutoCollect",    new Integer(27));
// From ConfigDef
      methods.put("getGUID",    new Integer(28));
      methods.put("getOwner",    new Integer(29));
      methods.put("validate",    new Integer(30));
// From Register Def
      methods.put("subscribe",    new Integer(31));
   }
   /**
    * The first entry is the servant's own interface and the rest name the interfaces it inherits,
    * which match the operation groups registered above.
    */
   private static String[] ids = new String[] {
      "IDL:SC_ConfigM/SC_Sim_Collection_ConfigDef:1.0",
      "IDL:ConfigM/Collection_ConfigDef:1.0", 
      "IDL:ConfigM/ConfigDef:1.0", //ConfigDef
      "IDL:ObserveM/RegisterDef:1.0" // RegisterDef
   };
   
   

   // Methods public to org.omg.CORBA

   public OutputStream _invoke( String opName, 
                                InputStream ins,
                                ResponseHandler rh ) {
      // Every case either assigns a reply stream here or throws, so the value returned at the end
      // is never null for a handled operation.
      OutputStream os = null;
      // A name missing from the table, such as a misspelled operation, gives null here and is
      // rejected before any argument is read.
      Integer opcase = (Integer)methods.get(opName);
      if (opcase == null) {
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }
      
      // The order of the cases in the switch does not matter, because only the index taken from
      // the table picks the branch.
      switch (opcase.intValue()) {
         
         case 0 :
            try {
               // The argument has to be read before the call, because the operation receives it as
               // a plain value and the stream is positional.
               boolean onOff = ins.read_boolean();
            
               // Operates on the boolean value
               setProfilerEnabled(onOff);
               
               // The reply is created only after the operation returns, so if the operation
               // throws, no normal reply exists and the catch below builds an exception reply
               // instead.
               os = rh.createReply();
            } catch (DataException ex) {
                // The exception reply must be created first, because the helper writes the
                // exception's fields into that stream.
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 1 :
            try {
               boolean result=false;
               // For getters the result is fetched before createReply and written after it,
               // because the reply stream does not exist until createReply returns.
               result = getProfilerEnabled();
            // Creates a response and passes it the ORB
               os = rh.createReply();
            // Responds with the result
               os.write_boolean(result); 
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
           break;

         case 2 :
            try {
               boolean onOff = ins.read_boolean();
            
            // Operates on the boolean value
               setSeparateInterrupts(onOff);

               os =rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 3 :
            try {
               boolean result=false;
               result = getSeparateInterrupts();
            // Creates a response and passes it the ORB
               os = rh.createReply();
            // Responds with the result
               os.write_boolean(result); 
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;
            
         case 4 :
            try{
               boolean onOff = ins.read_boolean();
            
               setDisableInternalLibs(onOff);

               os =rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 5 :
            try {
               boolean result=false;
               result = getDisableInternalLibs();
            // Creates a response and passes it the ORB
               os = rh.createReply();
            // Responds with the result
               os.write_boolean(result); 
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 6 : 
            try {
               boolean onOff = ins.read_boolean();
               setAutoAcquireImage(onOff);
               os =rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 7 : 
            try {
               boolean result=false;
               result = getAutoAcquireImage();
            // Creates a response and passes it the ORB
               os = rh.createReply();
            // Responds with the result
               os.write_boolean(result); 
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         // Only NotStopped is turned into an exception reply for this setter, while its getter in
         // case 17 handles only DataException.
         case 16 :
            try {
               boolean onoff = ins.read_boolean();
               setAutoUploadMeasurement(onoff);
               os = rh.createReply();
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            } 
            break;

         case 17 :
            try {
               boolean result = false;
               result = getAutoUploadMeasurement();
               os = rh.createReply();
               os.write_boolean(result);
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;

         case 27 :
            // This getter runs without a try block, so no user exception is marshalled for it and
            // the boolean result is written straight to the reply.
            boolean result2=false;
            result2 = getAutoCollect();
         // Creates a response and passes it the ORB
            os = rh.createReply();
         // Responds with the result
            os.write_boolean(result2); 
            break;
 
         case 26 :
            try {
               boolean collect = ins.read_boolean();
               setAutoCollect(collect);
               os = rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;
         case 25 : //	setExeFile (in String f);
            try {
               // The file name arrives as a string, and a DataException raised by setExeFile
               // becomes the exception reply.
               String exefile = ins.read_string();
               setExeFile(exefile);
               // Creates a response and passes it the ORB
               os =rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break; 
            
         case 24 ://  unsigned long	getConfigClockRate ();
            // The IDL unsigned long is carried as a Java int, so a rate above 2147483647 shows up
            // negative; for example, 3000000000 is seen here as -1294967296, but write_long still
            // sends the same four bytes.
            int result3=0;
            result3 = getConfigClockRate();
            os  = rh.createReply();
            os.write_long(result3);
            break;
            
         case 23 : // setConfigClockRate (in unsigned long freq);
           try {
              // read_long returns the unsigned value in a signed int with the same wrap as in case
              // 24, so setConfigClockRate must read the bits as unsigned to get rates above
              // 2147483647.
              int freq = ins.read_long();
              setConfigClockRate(freq);
           // Creates a response and passes it the ORB
              os = rh.createReply();
           } catch (DataException ex) {
               os = rh.createExceptionReply();
               DataExceptionHelper.write(os, ex);
           }
           break;
           
         case 22://  setStartMeasurementOnRun (in boolean startMeasurement, in boolean firstRunOnly);
            try {
               // The two booleans are told apart only by position, so startMeasurement has to be
               // read before firstRunOnly; swapping the reads would silently swap the two values.
               boolean startMeasurement = ins.read_boolean();
               boolean firstRunOnly = ins.read_boolean();
               setStartMeasurementOnRun(startMeasurement, firstRunOnly);
               os = rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;
            
         case 21 : //	setTgtConfigureOnRun (in boolean applyTgtConfig, in boolean firstRunOnly);
            try {
               // As in case 22, applyTgtConfig is read first and firstRunOnly second, matching the
               // order of the parameters.
               boolean applyTgtConfig = ins.read_boolean();
               boolean firstRunOnly = ins.read_boolean();
               setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
               os =rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;
            
         case 20 : //	validateTargetImages (in Strings filenames);
           try {
              // The whole file-name list is read into an array before validateTargetImages runs,
              // and a DataException from it becomes the exception reply.
              String[] filenames = StringListHelper.read(ins);
              validateTargetImages(filenames);
              os =rh.createReply();
           } catch (DataException ex) {
               os = rh.createExceptionReply();
               DataExceptionHelper.write(os, ex);
           }
           break;
           
         case 19 : //	getTargetImages ();
           try {
              String[] result4 = null;
              result4 = getTargetImages();
              os = rh.createReply();
              // The returned array is written as a string list after the normal reply header.
              StringListHelper.write(os, result4);
           } catch (DataException ex) {
               os = rh.createExceptionReply();
               DataExceptionHelper.write(os, ex);
           }
           break;
           
         case 18 : //	setTargetImages (in Strings filenames);
            try {
               // It reads the same list shape as validateTargetImages, but here only NotStopped is
               // mapped to an exception reply.
               String[] filenames = StringListHelper.read(ins);
               setTargetImages(filenames);
               os =rh.createReply();
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;
            
         case 8 :
            try {
               // The backup flag pair handles both DataException and NotStopped, like the first
               // group of flag operations.
               boolean backup = ins.read_boolean();
               setBackupEld(backup);        
               os = rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;

         case 9  : 
            try {
               boolean result5=false;
               result5 = getBackupEld();
               os = rh.createReply();
               os.write_boolean(result5);
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            } catch (NotStopped ex) {
                os = rh.createExceptionReply();
                NotStoppedHelper.write(os, ex);
            }
            break;
            
         case 10 : //	setUpdatePolicy (in UpdatePolicy policy);
            // The policy is read through its helper, and no user exception is caught for setting
            // or getting the update policy.
            UpdatePolicy policy = UpdatePolicyHelper.read(ins);
            setUpdatePolicy(policy);
            os = rh.createReply();
            break;
         case 11 : //	getUpdatePolicy ();
            UpdatePolicy upResult = null;
            upResult = getUpdatePolicy();
            os = rh.createReply();
            UpdatePolicyHelper.write(os, upResult);
            break;
         case 12 : //	setUpdateMethod (in UpdateMethod updMethod);
            try {
               // Unlike setUpdatePolicy, this setter turns a DataException into an exception
               // reply.
               UpdateMethod updMethod = UpdateMethodHelper.read(ins);
               setUpdateMethod(updMethod);
               os = rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;
         case 13 : // getUpdateMethod ();
            UpdateMethod uResult = null;
            uResult = getUpdateMethod();
            os = rh.createReply();
            UpdateMethodHelper.write(os, uResult);
            break;
         case 14 : // setAutoUpdateInterval (in long interval);
            try {
               // The interval is an IDL long read as a signed Java int, so negative values reach
               // setAutoUpdateInterval unchanged.
               int interval = ins.read_long();
               setAutoUpdateInterval(interval);
               os = rh.createReply();
            } catch (DataException ex) {
                os = rh.createExceptionReply();
                DataExceptionHelper.write(os, ex);
            }
            break;
         case 15 : //	getAutoUpdateInterval ();
            int result6 = 0;
            result6 = getAutoUpdateInterval();
            os = rh.createReply();
            os.write_long(result6);
            break;

         case 30 :// boolean validate (in boolean log);
            // The log flag is read first, and validate's boolean answer is the only value written
            // to the reply.
            boolean log = ins.read_boolean();
            boolean result7 = false;
            result7 = validate(log);
            os = rh.createReply();
            os.write_boolean(result7);
            break;
            
         case 29 :// DataSourceDef getOwner (    ); 
            DataSourceDef result8 = null;
            result8 = getOwner();
            os = rh.createReply();
            // The owner is sent as an object reference through its helper, not as a copy of its
            // state.
            DataSourceDefHelper.write(os, result8);
            break;
            
         case 28 :// string getGUID (   );
            String result9 = null;
            result9 = getGUID();
            os = rh.createReply();
            os.write_string(result9);  
            break;
            
         case 31: //	void subscribe (in ObserveM::CallbackObjDef callback, in ObserveM::StatusBitList observerTypes);
            try {
               // The callback reference is read before the status-bit list, matching the parameter
               // order, and the list arrives as a short array.
               CallbackObjDef callback = CallbackObjDefHelper.read(ins);
               short[] observerTypes = StatusBitListHelper.read(ins);
               subscribe(callback, observerTypes);
               os = rh.createReply();
            } catch (BadObserveTypeException ex) {
                os = rh.createExceptionReply();
                BadObserveTypeExceptionHelper.write(os, ex);
            }
            break;
            
         default:
            // This branch is reached only if an index added to the table has no matching case
            // label above.
            throw new BAD_OPERATION(0,
                                    CompletionStatus.COMPLETED_MAYBE);
      
      }
      return os;
   }

   public String[] _all_interfaces(POA poa,
                                   byte[] objectId) {
      // Both parameters are ignored, and a copy is returned, so a caller that changes the array
      // does not change the shared static ids.
      return (String[])ids.clone();
   }
   
     
   public SC_Sim_Collection_ConfigDef _this() {
      // Narrowing the object reference for this servant gives a typed reference that remote
      // callers can use.
      return SC_Sim_Collection_ConfigDefHelper.narrow(super._this_object());
   }
   
   public SC_Sim_Collection_ConfigDef _this(ORB orb) {
      // This variant binds the servant to the given ORB before the reference is narrowed.
      return SC_Sim_Collection_ConfigDefHelper.narrow(super._this_object(orb));
   }
}
