/*
 * Receives remote calls for NexusPortController_ConfigDef on the server side and forwards them to
 * the abstract operations a subclass implements. _invoke looks the operation name up in the static
 * _methods table, reads the arguments from the request stream, calls the matching method on this,
 * and writes either a normal reply with the result or an exception reply carrying DataException,
 * NotStopped or BadObserveTypeException. _this narrows the servant's reference through
 * NexusPortController_ConfigDefHelper, and _all_interfaces reports the repository ids in __ids.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef".
 */
public abstract class NexusPortController_ConfigDefPOA extends
    org.omg.PortableServer.Servant implements NexusPortController_ConfigDefOperations,
    org.omg.CORBA.portable.InvokeHandler {
  /**
   * Takes this servant's object reference from the inherited servant machinery and passes it
   * through NexusPortController_ConfigDefHelper.narrow, which throws BAD_PARAM if the reference
   * does not report this interface's id.
   */
  public NexusPortController_ConfigDef _this() {
    return NexusPortController_ConfigDefHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but the reference is obtained for the given ORB.
   */
  public NexusPortController_ConfigDef _this(org.omg.CORBA.ORB orb) {
    return NexusPortController_ConfigDefHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps each operation name a client can send to the case index of the switch in _invoke; filled
   * once by the static block below and only read afterwards. Lookup uses String equality, so
   * "setsen" finds no entry.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  static {
    // Indexes run 0 to 25 with no gaps, one per case in _invoke; a new operation needs both an
    // entry here and a case with the same number, e.g. "setMCKDIV" maps to 16 and case 16 reads an
    // MCKDiv.
    _methods.put("setSEN", new java.lang.Integer(0));
    _methods.put("getSEN", new java.lang.Integer(1));
    _methods.put("setTEN", new java.lang.Integer(2));
    _methods.put("getTEN", new java.lang.Integer(3));
    _methods.put("setTSS", new java.lang.Integer(4));
    _methods.put("getTSS", new java.lang.Integer(5));
    _methods.put("setTSE", new java.lang.Integer(6));
    _methods.put("getTSE", new java.lang.Integer(7));
    _methods.put("setTSM", new java.lang.Integer(8));
    _methods.put("getTSM", new java.lang.Integer(9));
    _methods.put("setTSCE", new java.lang.Integer(10));
    _methods.put("getTSCE", new java.lang.Integer(11));
    _methods.put("setOPC", new java.lang.Integer(12));
    _methods.put("getOPC", new java.lang.Integer(13));
    _methods.put("setMCKEN", new java.lang.Integer(14));
    _methods.put("getMCKEN", new java.lang.Integer(15));
    _methods.put("setMCKDIV", new java.lang.Integer(16));
    _methods.put("getMCKDIV", new java.lang.Integer(17));
    _methods.put("setMSC", new java.lang.Integer(18));
    _methods.put("getMSC", new java.lang.Integer(19));
    _methods.put("setDDREN", new java.lang.Integer(20));
    _methods.put("getDDREN", new java.lang.Integer(21));
    _methods.put("getGUID", new java.lang.Integer(22));
    _methods.put("getOwner", new java.lang.Integer(23));
    _methods.put("validate", new java.lang.Integer(24));
    _methods.put("subscribe", new java.lang.Integer(25));
  }

  /**
   * Repository ids returned by _all_interfaces: this interface's own id first, followed by three
   * further ids the servant also reports.
   */
  private static String[] __ids = { "IDL:SC_ConfigM/NexusPortController_ConfigDef:1.0",
      "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0",
      "IDL:ObserveM/RegisterDef:1.0", };

  /**
   * Called by the ORB once per request with the operation name, a stream positioned at the
   * arguments and a handler for building the reply; the returned stream is the reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName,
      org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler _rh) {
    // Stays null until a case creates a reply; each completing case assigns it through createReply
    // or createExceptionReply.
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer) _methods.get(opName);
    // A name absent from _methods is rejected with BAD_OPERATION (minor code 0, COMPLETED_MAYBE)
    // before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue()) {
    /* begin switching on operation */
    case 0: // setSEN
    {
      // Setter pattern used by cases 0 to 20: read the argument, call the implementation, and only
      // then create an empty normal reply. If the implementation throws DataException or
      // NotStopped, no normal reply exists yet, so the catch builds an exception reply and
      // marshals the exception through its helper.
      try {
        boolean ens = in.read_boolean();
        this.setSEN(ens);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 1: // getSEN
    {
      // Getter pattern: the implementation runs before createReply, so a thrown DataException or
      // NotStopped yields only an exception reply; on success the result follows the reply header.
      // The initial false is either overwritten or discarded.
      try {
        boolean _result = false;
        _result = this.getSEN();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 2: // setTEN
    {
      try {
        boolean ens = in.read_boolean();
        this.setTEN(ens);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 3: // getTEN
    {
      try {
        boolean _result = false;
        _result = this.getTEN();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 4: // setTSS
    {
      try {
        // TrigBitsHelper.read yields a Java byte, which is passed to setTSS unchanged.
        byte tss = TrigBitsHelper.read(in);
        this.setTSS(tss);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 5: // getTSS
    {
      try {
        byte _result = (byte) 0;
        _result = this.getTSS();
        out = _rh.createReply();
        // The byte result is written with write_octet, one octet in the reply.
        out.write_octet(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 6: // setTSE
    {
      try {
        // The local is named tss but carries the argument for setTSE, read through TrigBitsHelper
        // as in case 4.
        byte tss = TrigBitsHelper.read(in);
        this.setTSE(tss);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 7: // getTSE
    {
      try {
        byte _result = (byte) 0;
        _result = this.getTSE();
        out = _rh.createReply();
        out.write_octet(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 8: // setTSM
    {
      try {
        boolean tsm = in.read_boolean();
        this.setTSM(tsm);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 9: // getTSM
    {
      try {
        boolean _result = false;
        _result = this.getTSM();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 10: // setTSCE
    {
      try {
        boolean tsce = in.read_boolean();
        this.setTSCE(tsce);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 11: // getTSCE
    {
      try {
        boolean _result = false;
        _result = this.getTSCE();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 12: // setOPC
    {
      try {
        // The argument is decoded through OPCModeHelper, and getOPC encodes its result through the
        // same helper's write.
        OPCMode opc = OPCModeHelper.read(in);
        this.setOPC(opc);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 13: // getOPC
    {
      try {
        OPCMode _result = null;
        _result = this.getOPC();
        out = _rh.createReply();
        OPCModeHelper.write(out, _result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 14: // setMCKEN
    {
      try {
        boolean mcken = in.read_boolean();
        this.setMCKEN(mcken);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 15: // getMCKEN
    {
      try {
        boolean _result = false;
        _result = this.getMCKEN();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 16: // setMCKDIV
    {
      try {
        // MCKDiv travels through MCKDivHelper in both directions: read here for setMCKDIV, write
        // in case 17 for getMCKDIV.
        MCKDiv mck_div = MCKDivHelper.read(in);
        this.setMCKDIV(mck_div);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 17: // getMCKDIV
    {
      try {
        MCKDiv _result = null;
        _result = this.getMCKDIV();
        out = _rh.createReply();
        MCKDivHelper.write(out, _result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 18: // setMSC
    {
      try {
        boolean msc = in.read_boolean();
        this.setMSC(msc);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 19: // getMSC
    {
      try {
        boolean _result = false;
        _result = this.getMSC();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 20: // setDDREN
    {
      try {
        boolean ddr = in.read_boolean();
        this.setDDREN(ddr);
        out = _rh.createReply();
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 21: // getDDREN
    {
      try {
        boolean _result = false;
        _result = this.getDDREN();
        out = _rh.createReply();
        out.write_boolean(_result);
      } catch (DataException ex) {
        out = _rh.createExceptionReply();
        DataExceptionHelper.write(out, ex);
      } catch (NotStopped ex) {
        out = _rh.createExceptionReply();
        NotStoppedHelper.write(out, ex);
      }
      break;
    }

    case 22: // getGUID
    {
      // Cases 22 to 24 have no try block, since these operations declare no checked user
      // exceptions; anything getGUID, getOwner or validate throws leaves _invoke instead of
      // becoming an exception reply.
      String _result = null;
      _result = this.getGUID();
      out = _rh.createReply();
      out.write_string(_result);
      break;
    }

    case 23: // getOwner
    {
      DataSourceDef _result = null;
      _result = this.getOwner();
      out = _rh.createReply();
      // The owner is marshalled as an object reference through DataSourceDefHelper.write.
      DataSourceDefHelper.write(out, _result);
      break;
    }

    case 24: // validate
    {
      boolean errors = in.read_boolean();
      boolean _result = false;
      _result = this.validate(errors);
      out = _rh.createReply();
      out.write_boolean(_result);
      break;
    }

    case 25: // subscribe
    {
      try {
        // Arguments are read in the order they sit in the request: the callback object reference
        // first, then the short array of status bits; swapping these reads would misparse the
        // request.
        CallbackObjDef observer = CallbackObjDefHelper.read(in);
        short types[] = StatusBitListHelper.read(in);
        this.subscribe(observer, types);
        out = _rh.createReply();
      } catch (BadObserveTypeException ex) {
        out = _rh.createExceptionReply();
        BadObserveTypeExceptionHelper.write(out, ex);
      }
      break;
    }

    default:
      // Every index in _methods has a case above, so this branch is reached only if the table
      // gains an entry without a matching case; it raises the same BAD_OPERATION as an unknown
      // name.
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    } // switch
    /* end switching on operation */
    return out;
  } // _invoke

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id) {
    // Returns a copy, so a caller changing the array cannot alter the shared __ids; poa and obj_id
    // are ignored, so every object served by this class reports the same ids.
    return (String[]) __ids.clone();
  }

}
