/*
 * Receives remote calls for the NTB data source object and routes each one to the matching Java
 * method, which a concrete subclass supplies. A static table, filled once when the class loads,
 * maps each operation name to a case number. _invoke looks up the name, unmarshals any arguments
 * from the request stream in their declared order and calls the method. It then asks the response
 * handler for a normal or exception reply and marshals the result or the declared exception into
 * it. _all_interfaces and the _this methods give the ORB the repository ids and the typed
 * reference for this servant.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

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

public abstract class SC_Nexus_NTB_DataSourceDefPOA
    extends Servant
    implements SC_Nexus_NTB_DataSourceDefOperations,
	       InvokeHandler
{

    /**
     * Shared by all instances and only read once the static block has run. Keys are operation
     * names exactly as they arrive in a request, and values are the case labels used in _invoke.
     */
    private static Hashtable methods = new Hashtable();
    /**
     * Every name here needs a case with the same number in _invoke, and every case needs a name
     * here. The numbers run from 0 to 48 with no gaps, and a misspelled name makes that operation
     * answer BAD_OPERATION.
     */
    static
    {
	methods.put("getCollectionConfig", new java.lang.Integer(0));
	methods.put("getNTBConfig", new java.lang.Integer(1));
	methods.put("setPCPredefinedConfig", new java.lang.Integer(2));
	methods.put("getPCPredefinedConfig", new java.lang.Integer(3));
	methods.put("setOCEPredefinedConfig", new java.lang.Integer(4));
	methods.put("getOCEPredefinedConfig", new java.lang.Integer(5));
	methods.put("setChofPredefinedConfig", new java.lang.Integer(6));
	methods.put("getChofPredefinedConfig", new java.lang.Integer(7));
	methods.put("getSCNexusBusTraceConfig", new java.lang.Integer(8));
	methods.put("getNexusCoreTraceConfig", new java.lang.Integer(9));
	methods.put("setNexusPredefinedConfig", new java.lang.Integer(10));
	methods.put("getNexusPredefinedConfig", new java.lang.Integer(11));
	methods.put("getNexusPortControllerConfig", new java.lang.Integer(12));
	methods.put("getSourceFilePathConfig", new java.lang.Integer(13));
	methods.put("getMapFileConfig", new java.lang.Integer(14));
	methods.put("info", new java.lang.Integer(15));
	methods.put("configModified", new java.lang.Integer(16));
	methods.put("setName", new java.lang.Integer(17));
	methods.put("getName", new java.lang.Integer(18));
	methods.put("getCore", new java.lang.Integer(19));
	methods.put("getGUID", new java.lang.Integer(20));
	methods.put("getUIPlugin", new java.lang.Integer(21));
	methods.put("getTargetConfigPlugin", new java.lang.Integer(22));
	methods.put("getProgressMonitor", new java.lang.Integer(23));
	methods.put("setDataFile", new java.lang.Integer(24));
	methods.put("getDataFile", new java.lang.Integer(25));
	methods.put("configureMeasurement", new java.lang.Integer(26));
	methods.put("applyTargetConfig", new java.lang.Integer(27));
	methods.put("startMeasurement", new java.lang.Integer(28));
	methods.put("stopMeasurement", new java.lang.Integer(29));
	methods.put("collectData", new java.lang.Integer(30));
	methods.put("isCollecting", new java.lang.Integer(31));
	methods.put("isProcessing", new java.lang.Integer(32));
	methods.put("cancelProcessing", new java.lang.Integer(33));
	methods.put("getBaseCollectionConfig", new java.lang.Integer(34));
	methods.put("getConfigFile", new java.lang.Integer(35));
	methods.put("save", new java.lang.Integer(36));
	methods.put("saveAs", new java.lang.Integer(37));
	methods.put("delete", new java.lang.Integer(38));
	methods.put("getCycleCount", new java.lang.Integer(39));
	methods.put("getCycleHistory", new java.lang.Integer(40));
	methods.put("createDatafile", new java.lang.Integer(41));
	methods.put("closeSession", new java.lang.Integer(42));
	methods.put("resetTrace", new java.lang.Integer(43));
	methods.put("setTraceEnabled", new java.lang.Integer(44));
	methods.put("getTraceEnabled", new java.lang.Integer(45));
	methods.put("subscribe", new java.lang.Integer(46));
	methods.put("getTracePointConfig", new java.lang.Integer(47));
	methods.put("getEOnCEConfig", new java.lang.Integer(48));
    }




    /**
     * The ORB calls this with the operation name, the request body positioned at the first
     * argument, and a handler that builds the reply stream. Every case assigns out before it
     * breaks, so the returned stream is set whenever a case completes. Exceptions not listed in a
     * case's catch clauses leave _invoke without a reply and are left to the ORB.
     */
    public OutputStream _invoke(String $method, 
				InputStream in,
				ResponseHandler $rh)
    {
	OutputStream out = null;
	// A null here means the name is not in the table; for example, getNTBconfig with a lowercase c
	// would not match. The cast holds because the static block stores only Integer values.
	java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
	// Minor code 0 with COMPLETED_MAYBE reports an unknown operation. No argument has been read
	// and no method has been called at this point.
	if (__method == null)
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

	// Each case keeps the same order: read the arguments, call the method, then create the reply.
	// Because the reply is created only after the call returns, a declared exception can use
	// createExceptionReply instead.
	switch (__method.intValue ())
	{


        // Worked example: a request named getCollectionConfig maps to 0, so this case reads no
        // arguments, calls getCollectionConfig() and marshals the returned
        // SC_Nexus_Collection_ConfigDef with its helper.
        case 0: 
            {
		SC_Nexus_Collection_ConfigDef $result = null;
	        $result = this.getCollectionConfig();
                // createReply supplies the stream that the result is written to, so it must come
                // before the helper's write.
                out = $rh.createReply();
              SC_Nexus_Collection_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 1: 
            {
		NTB_ConfigDef $result = null;
	        $result = this.getNTBConfig();
                out = $rh.createReply();
              NTB_ConfigDefHelper.write (out, $result);
        	break;
            }


        // Reads one string argument and sends an empty normal reply on success. A DataException or
        // NotStopped from the setter becomes an exception reply, each written by its own helper so
        // the caller can tell them apart.
        case 2: 
	    try
            {
                String pc = in.read_string();
                 this.setPCPredefinedConfig(pc);
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        // Getter counterpart of case 2. It takes no arguments and writes the string result into a
        // normal reply, and the same two exceptions replace that reply with an exception reply.
        case 3: 
	    try
            {
		String $result = null;
	        $result = this.getPCPredefinedConfig();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        // Same shape as case 2 for the OCE string. Cases 6 and 10 repeat it for the Chof and Nexus
        // strings, and cases 5, 7 and 11 mirror case 3.
        case 4: 
	    try
            {
                String pc = in.read_string();
                 this.setOCEPredefinedConfig(pc);
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 5: 
	    try
            {
		String $result = null;
	        $result = this.getOCEPredefinedConfig();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 6: 
	    try
            {
                String pc = in.read_string();
                 this.setChofPredefinedConfig(pc);
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 7: 
	    try
            {
		String $result = null;
	        $result = this.getChofPredefinedConfig();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        // Cases 8, 9, 12, 13 and 14 take no arguments and have no catch clause. An exception from
        // the getter therefore leaves _invoke before any reply is created.
        case 8: 
            {
		NexusBusTrace_ConfigDef $result = null;
	        $result = this.getSCNexusBusTraceConfig();
                out = $rh.createReply();
              NexusBusTrace_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 9: 
            {
		NexusCoreTrace_ConfigDef $result = null;
	        $result = this.getNexusCoreTraceConfig();
                out = $rh.createReply();
              NexusCoreTrace_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 10: 
	    try
            {
                String pc = in.read_string();
                 this.setNexusPredefinedConfig(pc);
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 11: 
	    try
            {
		String $result = null;
	        $result = this.getNexusPredefinedConfig();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 12: 
            {
		NexusPortController_ConfigDef $result = null;
	        $result = this.getNexusPortControllerConfig();
                out = $rh.createReply();
              NexusPortController_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 13: 
            {
		SourceFilePath_ConfigDef $result = null;
	        $result = this.getSourceFilePathConfig();
                out = $rh.createReply();
              SourceFilePath_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 14: 
            {
		MapFile_ConfigDef $result = null;
	        $result = this.getMapFileConfig();
                out = $rh.createReply();
              MapFile_ConfigDefHelper.write (out, $result);
        	break;
            }


        // The info result is a two-dimensional string array marshalled as one StringPropList.
        // Whatever info() returns, including null, is passed to the helper as is.
        case 15: 
            {
		String $result[][]= null;
	        $result = this.info();
                out = $rh.createReply();
              StringPropListHelper.write (out, $result);
        	break;
            }


        // A plain boolean needs no helper and is written directly with write_boolean.
        case 16: 
            {
		boolean $result = false;
	        $result = this.configModified();
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }


        // Reads the new name and replies with an empty body. There is no catch clause, so nothing
        // here turns an exception into a reply.
        case 17: 
            {
                String name = in.read_string();
                 this.setName(name);
		out = $rh.createReply();
		break;
            }


        // Cases 18 to 22 and case 25 each return one string, written with write_string after the
        // reply is created.
        case 18: 
            {
		String $result = null;
	        $result = this.getName();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        case 19: 
            {
		String $result = null;
	        $result = this.getCore();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        case 20: 
            {
		String $result = null;
	        $result = this.getGUID();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        case 21: 
            {
		String $result = null;
	        $result = this.getUIPlugin();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        case 22: 
            {
		String $result = null;
	        $result = this.getTargetConfigPlugin();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        case 23: 
            {
		ProgressMonitorDef $result = null;
	        $result = this.getProgressMonitor();
                out = $rh.createReply();
              ProgressMonitorDefHelper.write (out, $result);
        	break;
            }


        // Reads filename before the call. Only NotStopped becomes an exception reply here; unlike
        // cases 2 to 11, DataException is not listed.
        case 24: 
	    try
            {
                String filename = in.read_string();
                 this.setDataFile(filename);
		out = $rh.createReply();
		break;
            }
	    catch(NotStopped $ex)
	    {
		out = $rh.createExceptionReply();
		NotStoppedHelper.write(out, $ex);
		break;
	    }


        case 25: 
            {
		String $result = null;
	        $result = this.getDataFile();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        // Reads procname as the only argument. Only DataException from configureMeasurement
        // becomes an exception reply.
        case 26: 
	    try
            {
                String procname = in.read_string();
                 this.configureMeasurement(procname);
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }


        // Takes no arguments and returns an empty reply. Cases 28 to 31 add ConnectionFailed to
        // the exceptions that are turned into replies.
        case 27: 
	    try
            {
                 this.applyTargetConfig();
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }


        // startMeasurement and stopMeasurement send empty replies, while collectData and
        // isCollecting in cases 30 and 31 return a value. All four map DataException and
        // ConnectionFailed to exception replies.
        case 28: 
	    try
            {
                 this.startMeasurement();
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(ConnectionFailed $ex)
	    {
		out = $rh.createExceptionReply();
		ConnectionFailedHelper.write(out, $ex);
		break;
	    }


        case 29: 
	    try
            {
                 this.stopMeasurement();
		out = $rh.createReply();
		break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(ConnectionFailed $ex)
	    {
		out = $rh.createExceptionReply();
		ConnectionFailedHelper.write(out, $ex);
		break;
	    }


        // The DataFileDef is marshalled only after collectData returns, so a call that throws puts
        // no partial result in the reply.
        case 30: 
	    try
            {
		DataFileDef $result = null;
	        $result = this.collectData();
                out = $rh.createReply();
              DataFileDefHelper.write (out, $result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(ConnectionFailed $ex)
	    {
		out = $rh.createExceptionReply();
		ConnectionFailedHelper.write(out, $ex);
		break;
	    }


        case 31: 
	    try
            {
		boolean $result = false;
	        $result = this.isCollecting();
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }
	    catch(ConnectionFailed $ex)
	    {
		out = $rh.createExceptionReply();
		ConnectionFailedHelper.write(out, $ex);
		break;
	    }


        case 32: 
            {
		boolean $result = false;
	        $result = this.isProcessing();
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }


        // Cases 33, 38, 41, 42 and 43 have no block and no catch clause. They read no arguments,
        // write no result, and send an empty reply once the call returns.
        case 33: 
                 this.cancelProcessing();
		out = $rh.createReply();
		break;


        case 34: 
            {
		Collection_ConfigDef $result = null;
	        $result = this.getBaseCollectionConfig();
                out = $rh.createReply();
              Collection_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 35: 
            {
		String $result = null;
	        $result = this.getConfigFile();
                out = $rh.createReply();
                out.write_string ($result);
        	break;
            }


        // fileName is read inside the try before save runs, and the boolean that save returns is
        // written as is. A DataException replaces it with an exception reply.
        case 36: 
	    try
            {
		boolean $result = false;
                String fileName = in.read_string();
	        $result = this.save(fileName);
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }


        // Mirrors case 36 for saveAs, with the same single argument and the same DataException
        // handling.
        case 37: 
	    try
            {
		boolean $result = false;
                String fileName = in.read_string();
	        $result = this.saveAs(fileName);
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }
	    catch(DataException $ex)
	    {
		out = $rh.createExceptionReply();
		DataExceptionHelper.write(out, $ex);
		break;
	    }


        case 38: 
                 this.delete();
		out = $rh.createReply();
		break;


        // getCycleCount returns a single CycleHistItem, while case 40 returns an array of them
        // marshalled as a CycleHistList.
        case 39: 
            {
		CycleHistItem $result = null;
	        $result = this.getCycleCount();
                out = $rh.createReply();
              CycleHistItemHelper.write (out, $result);
        	break;
            }


        case 40: 
            {
		CycleHistItem $result[]= null;
	        $result = this.getCycleHistory();
                out = $rh.createReply();
              CycleHistListHelper.write (out, $result);
        	break;
            }


        case 41: 
                 this.createDatafile();
		out = $rh.createReply();
		break;


        case 42: 
                 this.closeSession();
		out = $rh.createReply();
		break;


        case 43: 
                 this.resetTrace();
		out = $rh.createReply();
		break;


        // Reads one boolean with read_boolean and passes it straight to setTraceEnabled.
        case 44: 
            {
                boolean enabled = in.read_boolean();
                 this.setTraceEnabled(enabled);
		out = $rh.createReply();
		break;
            }


        case 45: 
            {
		boolean $result = false;
	        $result = this.getTraceEnabled();
                out = $rh.createReply();
                out.write_boolean ($result);
        	break;
            }


        // Arguments are read in declared order: the callback reference first, then the status bit
        // list as a short array. Reading them in any other order would misparse the request. A
        // BadObserveTypeException from subscribe becomes an exception reply.
        case 46: 
	    try
            {
                CallbackObjDef callback = CallbackObjDefHelper.read (in);
                short obserTypes[] = StatusBitListHelper.read (in);
                 this.subscribe(callback, obserTypes);
		out = $rh.createReply();
		break;
            }
	    catch(BadObserveTypeException $ex)
	    {
		out = $rh.createExceptionReply();
		BadObserveTypeExceptionHelper.write(out, $ex);
		break;
	    }


        case 47: 
            {
		TracePoint_ConfigDef $result = null;
	        $result = this.getTracePointConfig();
                out = $rh.createReply();
              TracePoint_ConfigDefHelper.write (out, $result);
        	break;
            }


        case 48: 
            {
		EOnCE_ConfigDef $result = null;
	        $result = this.getEOnCEConfig();
                out = $rh.createReply();
              EOnCE_ConfigDefHelper.write (out, $result);
        	break;
            }

	// Every number from 0 to 48 has a case above. A name can only land here if the table and the
	// cases stop matching, and it then gets the same BAD_OPERATION as an unknown name.
	default:
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

	}
	// Hands the reply stream for the completed case back to the ORB.
	return out;
    }

    // Type-specific CORBA::Object operations
    private static String [] __ids = {
        "IDL:SC_DataSourceM/SC_Nexus_NTB_DataSourceDef:1.0", "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0", "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0", "IDL:DataSourceM/DataSourceDef:1.0", "IDL:ObserveM/RegisterDef:1.0", "IDL:DataSourceM/TracePointMixInDef:1.0", "IDL:SC_DataSourceM/EOnCEMixInDef:1.0"};

    /**
     * Returns the repository ids this servant answers to, its own id first and then its base and
     * mix-in interfaces. The poa and objectId arguments are not used.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
	// Cloning gives the caller its own array, so changing the returned array cannot alter the
	// shared static list.
	return (String[])__ids.clone ();
    }

    /**
     * Gets the reference for this servant from Servant._this_object() and narrows it to the typed
     * SC_Nexus_NTB_DataSourceDef interface through the helper.
     */
    public SC_Nexus_NTB_DataSourceDef _this()
    {
	return SC_Nexus_NTB_DataSourceDefHelper.narrow(
	super._this_object());
    }

    /**
     * Same as _this() except that it passes the given ORB to _this_object when obtaining the
     * reference.
     */
    public SC_Nexus_NTB_DataSourceDef _this(ORB orb)
    {
	return SC_Nexus_NTB_DataSourceDefHelper.narrow(
	super._this_object(orb));
    }

}
