/*
 * Base class for a servant that implements the VTB_ConfigDef operations and receives requests
 * through the ORB. _invoke looks up the request's operation name in a static table to get a case
 * number. The matching case reads the arguments from the request stream, calls the abstract
 * operation, and writes either the result or a declared user exception into the reply stream. The
 * table and the switch must use the same numbers. _all_interfaces reports the repository ids this
 * servant supports, and _this narrows the servant's reference through VTB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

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
import com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSize;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelect;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOp;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteMode;
import com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
 * SC3400_ConfigM.VTB_ConfigDef interface definition.
 */

public abstract class VTB_ConfigDefPOA extends Servant
    implements VTB_ConfigDefOperations, InvokeHandler
{
    /**
     * Maps each operation name to the case number that _invoke switches on; the static block fills
     * it once, and after that it is only read.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    /**
     * Ids 0 to 21 cover setter/getter pairs, with each setter on an even number and its getter on
     * the next odd one, followed by getGUID, getOwner, validate and subscribe at 22 to 25. For
     * example, "getVTBGlobalOp" maps to 9, so that request runs case 9.
     */
    static
    {
	_methods.put( "setVTBEnable", new java.lang.Integer( 0 ) );
	_methods.put( "getVTBEnable", new java.lang.Integer( 1 ) );
	_methods.put( "setTargetProc", new java.lang.Integer( 2 ) );
	_methods.put( "getTargetProc", new java.lang.Integer( 3 ) );
	_methods.put( "setVTBStartAddress", new java.lang.Integer( 4 ) );
	_methods.put( "getVTBStartAddress", new java.lang.Integer( 5 ) );
	_methods.put( "setVTBEndAddress", new java.lang.Integer( 6 ) );
	_methods.put( "getVTBEndAddress", new java.lang.Integer( 7 ) );
	_methods.put( "setVTBGlobalOp", new java.lang.Integer( 8 ) );
	_methods.put( "getVTBGlobalOp", new java.lang.Integer( 9 ) );
	_methods.put( "setVTBBurstSize", new java.lang.Integer( 10 ) );
	_methods.put( "getVTBBurstSize", new java.lang.Integer( 11 ) );
	_methods.put( "setWriteMode", new java.lang.Integer( 12 ) );
	_methods.put( "getWriteMode", new java.lang.Integer( 13 ) );
	_methods.put( "setVTBTraceEventRequestAddress", new java.lang.Integer( 14 ) );
	_methods.put( "getVTBTraceEventRequestAddress", new java.lang.Integer( 15 ) );
	_methods.put( "setVTBPrivilegeMode", new java.lang.Integer( 16 ) );
	_methods.put( "getVTBPrivilegeMode", new java.lang.Integer( 17 ) );
	_methods.put( "setVTBChipSelect", new java.lang.Integer( 18 ) );
	_methods.put( "getVTBChipSelect", new java.lang.Integer( 19 ) );
	_methods.put( "setVTBShare", new java.lang.Integer( 20 ) );
	_methods.put( "getVTBShare", new java.lang.Integer( 21 ) );
	_methods.put( "getGUID", new java.lang.Integer( 22 ) );
	_methods.put( "getOwner", new java.lang.Integer( 23 ) );
	_methods.put( "validate", new java.lang.Integer( 24 ) );
	_methods.put( "subscribe", new java.lang.Integer( 25 ) );
    }

    /**
     * Handles one incoming request and returns the stream holding either the normal reply or the
     * exception reply; the ORB sends whichever stream is returned.
     */
    public OutputStream _invoke(String method, final InputStream in, ResponseHandler responseHandler)
    {
	// The lookup needs an exact, case-sensitive match on the operation name.
	final Integer methodId = (Integer)_methods.get( method );
	// An unknown name is rejected with minor code 0 and COMPLETED_MAYBE before any argument is
	// read.
	if ( methodId == null ) {
	    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
	}
	// Every case that completes assigns out to either a normal reply or an exception reply; other
	// runtime exceptions leave _invoke without a reply.
	OutputStream out = null;
	switch ( methodId.intValue() ) {
	// Setter pattern: the argument is unmarshalled and the operation is called before createReply.
	// So if DataException or NotStopped is thrown, only an exception reply is created, holding the
	// exception written by its helper, and no half-filled normal reply is left behind.
	case 0:
	    {
		try {
		    boolean vtben;
		    vtben = in.read_boolean();
		    setVTBEnable( vtben );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// Getter pattern: the result is written only after the operation returns. For example, if
	// getVTBEnable returns true, the reply body is a single boolean true.
	case 1:
	    {
		try {
		    boolean result = false;
		    result = getVTBEnable( );
		    out = responseHandler.createReply();
		    out.write_boolean( result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// The target processor name travels as a string argument, and the getter in case 3 writes a
	// string back.
	case 2:
	    {
		try {
		    String targetProc;
		    targetProc = in.read_string();
		    setTargetProc( targetProc );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 3:
	    {
		try {
		    String result = null;
		    result = getTargetProc( );
		    out = responseHandler.createReply();
		    out.write_string( result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// Addresses travel as byte arrays through AddressHelper, in both directions. The same helper
	// handles the start address (cases 4 and 5), the end address (6 and 7) and the trace event
	// request address (14 and 15).
	case 4:
	    {
		try {
		    byte[] addr;
		    addr = AddressHelper.read( in );
		    setVTBStartAddress( addr );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 5:
	    {
		try {
		    byte[] result = null;
		    result = getVTBStartAddress( );
		    out = responseHandler.createReply();
		    AddressHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 6:
	    {
		try {
		    byte[] addr;
		    addr = AddressHelper.read( in );
		    setVTBEndAddress( addr );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 7:
	    {
		try {
		    byte[] result = null;
		    result = getVTBEndAddress( );
		    out = responseHandler.createReply();
		    AddressHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// GlobalOp values, and likewise BurstSize, WriteMode and ChipSelect in cases 10 to 13, 18 and
	// 19, are read and written only through their own helpers.
	case 8:
	    {
		try {
		    GlobalOp gop;
		    gop = GlobalOpHelper.read( in );
		    setVTBGlobalOp( gop );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 9:
	    {
		try {
		    GlobalOp result = null;
		    result = getVTBGlobalOp( );
		    out = responseHandler.createReply();
		    GlobalOpHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 10:
	    {
		try {
		    BurstSize bs;
		    bs = BurstSizeHelper.read( in );
		    setVTBBurstSize( bs );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 11:
	    {
		try {
		    BurstSize result = null;
		    result = getVTBBurstSize( );
		    out = responseHandler.createReply();
		    BurstSizeHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 12:
	    {
		try {
		    WriteMode wm;
		    wm = WriteModeHelper.read( in );
		    setWriteMode( wm );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 13:
	    {
		try {
		    WriteMode result = null;
		    result = getWriteMode( );
		    out = responseHandler.createReply();
		    WriteModeHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 14:
	    {
		try {
		    byte[] addr;
		    addr = AddressHelper.read( in );
		    setVTBTraceEventRequestAddress( addr );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 15:
	    {
		try {
		    byte[] result = null;
		    result = getVTBTraceEventRequestAddress( );
		    out = responseHandler.createReply();
		    AddressHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// Privilege mode and share (cases 16 to 21) follow the same boolean pattern as the enable flag
	// in cases 0 and 1.
	case 16:
	    {
		try {
		    boolean pm;
		    pm = in.read_boolean();
		    setVTBPrivilegeMode( pm );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 17:
	    {
		try {
		    boolean result = false;
		    result = getVTBPrivilegeMode( );
		    out = responseHandler.createReply();
		    out.write_boolean( result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 18:
	    {
		try {
		    ChipSelect cs;
		    cs = ChipSelectHelper.read( in );
		    setVTBChipSelect( cs );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 19:
	    {
		try {
		    ChipSelect result = null;
		    result = getVTBChipSelect( );
		    out = responseHandler.createReply();
		    ChipSelectHelper.write( out, result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 20:
	    {
		try {
		    boolean sh;
		    sh = in.read_boolean();
		    setVTBShare( sh );
		    out = responseHandler.createReply();
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	case 21:
	    {
		try {
		    boolean result = false;
		    result = getVTBShare( );
		    out = responseHandler.createReply();
		    out.write_boolean( result );
		} catch ( DataException ex ) {
		    out = responseHandler.createExceptionReply();
		    DataExceptionHelper.write( out, ex );
		} catch ( NotStopped ex ) {
		    out = responseHandler.createExceptionReply();
		    NotStoppedHelper.write( out, ex );
		}
	
		break;
	    }
	// Cases 22 to 24 have no catch clauses, because these operations can throw no checked
	// exception here. Any exception they raise leaves _invoke instead of becoming an exception
	// reply.
	case 22:
	    {
		    String result = null;
		    result = getGUID( );
		    out = responseHandler.createReply();
		    out.write_string( result );
	

		break;
	    }
	case 23:
	    {
		    // The owner is returned as a DataSourceDef object reference, marshalled with
		    // DataSourceDefHelper.
		    DataSourceDef result = null;
		    result = getOwner( );
		    out = responseHandler.createReply();
		    DataSourceDefHelper.write( out, result );
	

		break;
	    }
	case 24:
	    {
		    // The log flag must be read before validate is called; the boolean result is then
		    // written as the reply body.
		    boolean log;
		    log = in.read_boolean();
		    boolean result = false;
		    result = validate( log );
		    out = responseHandler.createReply();
		    out.write_boolean( result );
	

		break;
	    }
	case 25:
	    {
		// Arguments are read in declaration order, the callback reference first and then the
		// status bit list as a short array. The client must write them in the same order. Only
		// BadObserveTypeException becomes an exception reply in this case.
		try {
		    CallbackObjDef callback;
		    callback = CallbackObjDefHelper.read( in );
		    short[] observerTypes;
		    observerTypes = StatusBitListHelper.read( in );
		    subscribe( callback, observerTypes );
		    out = responseHandler.createReply();
		} catch ( BadObserveTypeException ex ) {
		    out = responseHandler.createExceptionReply();
		    BadObserveTypeExceptionHelper.write( out, ex );
		}
	
		break;
	    }
	// Reached only if the table holds a number that has no case, for instance a name added to
	// _methods without a matching branch.
	default:
	    throw new BAD_OPERATION(0,CompletionStatus.COMPLETED_MAYBE);
	}
		
	// Returns the reply stream for this request.
	return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
	"IDL:SC3400_ConfigM/VTB_ConfigDef:1.0",
	"IDL:SC_ConfigM/VTB_ConfigDef:1.0",
	"IDL:ConfigM/ConfigDef:1.0",
	"IDL:ObserveM/RegisterDef:1.0", };

    /**
     * Returns a copy, so callers cannot change the shared static array. The ids are listed from
     * this interface through the interfaces it extends, and the poa and objectId arguments are not
     * used.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
	return (String[])__ids.clone();
    }

    public VTB_ConfigDef _this() 
    {
	// Gets the reference for this servant and narrows it. Because narrow returns the object
	// unchanged if it already implements VTB_ConfigDef, a stub is created only when needed.
	return VTB_ConfigDefHelper.narrow(super._this_object());
    }

    public VTB_ConfigDef _this(org.omg.CORBA.ORB orb) 
    {
	// Same as the no-argument form, but the reference is obtained through the given ORB.
	return VTB_ConfigDefHelper.narrow(super._this_object(orb));
    }

} // class VTB_ConfigDefPOA
