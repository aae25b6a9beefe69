/*
 * Receives remote requests for the NexusAHBBusTrace_ConfigDef operations and turns each one into a
 * call on the abstract operation methods that a concrete subclass supplies. The ORB hands _invoke
 * an operation name, an input stream holding the marshalled arguments and a response handler.
 * _invoke looks the name up in the static _methods table, reads the arguments in their declared
 * order, calls the operation, and then writes either a normal reply with any result or an
 * exception reply carrying a declared user exception. The repository ID list tells the POA which
 * interfaces this servant supports, and the two _this variants turn the servant into a typed
 * object reference. The name table is filled once when the class loads and is only read after
 * that.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the configuration behaviour itself comes from a subclass that implements the
 * NexusAHBBusTrace_ConfigDefOperations methods. This class only decodes requests, dispatches them
 * and encodes replies, and it plugs into the ORB as an InvokeHandler through _invoke.
 */
public abstract class NexusAHBBusTrace_ConfigDefPOA extends Servant
	implements NexusAHBBusTrace_ConfigDefOperations, InvokeHandler
{

  // Operation name to dispatch index
  private static Hashtable _methods = new Hashtable ();
  /**
   * Each index must equal a case label in _invoke. For 0 through 51, each setter takes an even
   * number and its getter the next odd number, so setBWAM is 46 and getBWAM is 47. A new operation
   * needs both an entry here and a matching case. Without the entry the name fails lookup and the
   * caller gets BAD_OPERATION. Without the case it falls into the default branch.
   */
  static
  {
    _methods.put ("setDTS", new Integer (0));
    _methods.put ("getDTS", new Integer (1));
    _methods.put ("setDTE", new Integer (2));
    _methods.put ("getDTE", new Integer (3));
    _methods.put ("setMASTERID", new Integer (4));
    _methods.put ("getMASTERID", new Integer (5));
    _methods.put ("setHMASTER", new Integer (6));
    _methods.put ("getHMASTER", new Integer (7));
    _methods.put ("setHADDR", new Integer (8));
    _methods.put ("getHADDR", new Integer (9));
    _methods.put ("setSLAVEID", new Integer (10));
    _methods.put ("getSLAVEID", new Integer (11));
    _methods.put ("setSEN", new Integer (12));
    _methods.put ("getSEN", new Integer (13));
    _methods.put ("setEOC", new Integer (14));
    _methods.put ("getEOC", new Integer (15));
    _methods.put ("setWEN", new Integer (16));
    _methods.put ("getWEN", new Integer (17));
    _methods.put ("setEIC", new Integer (18));
    _methods.put ("getEIC", new Integer (19));
    _methods.put ("setTM", new Integer (20));
    _methods.put ("getTM", new Integer (21));
    _methods.put ("setEWC", new Integer (22));
    _methods.put ("getEWC", new Integer (23));
    _methods.put ("setRWT", new Integer (24));
    _methods.put ("getRWT", new Integer (25));
    _methods.put ("setRC", new Integer (26));
    _methods.put ("getRC", new Integer (27));
    _methods.put ("setDI", new Integer (28));
    _methods.put ("getDI", new Integer (29));
    _methods.put ("setDTSA", new Integer (30));
    _methods.put ("getDTSA", new Integer (31));
    _methods.put ("setDTEA", new Integer (32));
    _methods.put ("getDTEA", new Integer (33));
    _methods.put ("setBWE", new Integer (34));
    _methods.put ("getBWE", new Integer (35));
    _methods.put ("setBRW", new Integer (36));
    _methods.put ("getBRW", new Integer (37));
    _methods.put ("setBWO1", new Integer (38));
    _methods.put ("getBWO1", new Integer (39));
    _methods.put ("setBWO2", new Integer (40));
    _methods.put ("getBWO2", new Integer (41));
    _methods.put ("setBWI", new Integer (42));
    _methods.put ("getBWI", new Integer (43));
    _methods.put ("setBWA", new Integer (44));
    _methods.put ("getBWA", new Integer (45));
    _methods.put ("setBWAM", new Integer (46));
    _methods.put ("getBWAM", new Integer (47));
    _methods.put ("setBWD", new Integer (48));
    _methods.put ("getBWD", new Integer (49));
    _methods.put ("setBWDM", new Integer (50));
    _methods.put ("getBWDM", new Integer (51));
    // From 52 on, the entries are single operations rather than set/get pairs, and their cases
    // below differ in which exceptions they catch.
    _methods.put ("getGUID", new Integer (52));
    _methods.put ("getOwner", new Integer (53));
    _methods.put ("validate", new Integer (54));
    _methods.put ("subscribe", new Integer (55));
  }

  /**
   * Called by the ORB once for each incoming request on this servant. It returns the stream the
   * ORB sends back, which is a normal reply or, when the operation raised one of the user
   * exceptions caught in that case, an exception reply. Any other exception, from the operation or
   * from unmarshalling, leaves this method uncaught.
   */
  @Override
  public OutputStream _invoke (String $method,
                               InputStream in,
                               ResponseHandler $rh)
  {
    // Every case that finishes assigns this from the response handler before its break, so it is
    // still null only on paths that throw.
    OutputStream out = null;
    // Keys are exact, case-sensitive operation names. An unknown name such as "setFoo", or
    // "setdts" in the wrong case, gets null here.
    Integer __method = (Integer)_methods.get ($method);
    // An unrecognised name is reported as the standard BAD_OPERATION system exception with minor
    // code 0 and status COMPLETED_MAYBE, before any argument is read from in.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    // Every case has the same shape: read the arguments from in in the order the client wrote
    // them, call the operation, then create the reply. The order of these steps decides whether a
    // normal reply or an exception reply is produced.
    switch (__method.intValue ())
    {

       case 0:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setDTS
       {
				try {
					// WTHelper.read takes the WT argument off the request stream. It must run
					// before the call, because setDTS receives the decoded value rather than the
					// stream.
					com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT dts = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.read(in);
					this.setDTS(dts);
					// The reply is created only after setDTS returns. If the call throws
					// DataException or NotStopped, this line is skipped and the catch block starts
					// an exception reply instead. A setter's normal reply carries no body.
					out = $rh.createReply();
				} catch (DataException $ex) {
					// createExceptionReply starts a user-exception reply, and
					// DataExceptionHelper.write then writes the exception after it so the client
					// can rebuild the same DataException.
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					// Every case from 0 through 51 catches exactly these two user exceptions,
					// DataException and NotStopped, and handles both the same way.
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 1:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getDTS
       {
				try {
					// The null start value is always replaced by what getDTS returns. If getDTS
					// throws, nothing is written to a normal reply.
					com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT $result = null;
					$result = this.getDTS();
					out = $rh.createReply();
					// For getters the result is written into the stream only after the reply has
					// been started, so the client reads the reply and then the WT value. The same
					// WT helper pair is used for DTS and DTE.
					WTHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 2:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setDTE
       {
				try {
					// setDTE reads its argument through the same WTHelper as setDTS, so both
					// travel in one WT layout.
					com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT dte = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WTHelper.read(in);
					this.setDTE(dte);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 3:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getDTE
       {
				try {
					com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT $result = null;
					$result = this.getDTE();
					out = $rh.createReply();
					WTHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 4:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setMASTERID
       {
				try {
					// The MASTERID argument arrives as the MasterID type and MasterIDHelper
					// decodes it into a Java byte.
					byte master = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.MasterIDHelper.read(in);
					this.setMASTERID(master);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 5:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getMASTERID
       {
				try {
					byte $result = (byte)0;
					$result = this.getMASTERID();
					out = $rh.createReply();
					// write_octet sends the Java byte as an unsigned octet, so a byte of -1 goes
					// out as octet 255.
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 6:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setHMASTER
       {
				try {
					// setHMASTER, like setHADDR, setSEN and setWEN, takes a plain boolean read
					// with read_boolean and no helper type. Its getter answers with write_boolean.
					boolean onoff = in.read_boolean();
					this.setHMASTER(onoff);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 7:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getHMASTER
       {
				try {
					boolean $result = false;
					$result = this.getHMASTER();
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 8:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setHADDR
       {
				try {
					boolean onoff = in.read_boolean();
					this.setHADDR(onoff);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 9:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getHADDR
       {
				try {
					boolean $result = false;
					$result = this.getHADDR();
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 10:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setSLAVEID
       {
				try {
					// The SLAVEID value is decoded by SlaveIDHelper into a byte, and getSLAVEID
					// returns it with write_octet, the same as the MASTERID pair.
					byte master = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.SlaveIDHelper.read(in);
					this.setSLAVEID(master);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 11:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getSLAVEID
       {
				try {
					byte $result = (byte)0;
					$result = this.getSLAVEID();
					out = $rh.createReply();
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 12:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setSEN
       {
				try {
					boolean sen = in.read_boolean();
					this.setSEN(sen);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 13:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getSEN
       {
				try {
					boolean $result = false;
					$result = this.getSEN();
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 14:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setEOC
       {
				try {
					// The whole EVTOCtrl argument is read by its helper, and setEOC receives the
					// decoded object.
					EVTOCtrl eoc = EVTOCtrlHelper.read(in);
					this.setEOC(eoc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 15:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getEOC
       {
				try {
					EVTOCtrl $result = null;
					$result = this.getEOC();
					out = $rh.createReply();
					// The reply uses the same EVTOCtrlHelper, so the client reads getEOC's result
					// in the same layout it used to send setEOC.
					EVTOCtrlHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 16:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setWEN
       {
				try {
					boolean wen = in.read_boolean();
					this.setWEN(wen);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 17:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getWEN
       {
				try {
					boolean $result = false;
					$result = this.getWEN();
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 18:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setEIC
       {
				try {
					// setEIC and getEIC use EVTICtrlHelper in the same way that the EOC pair uses
					// EVTOCtrlHelper.
					EVTICtrl eic = EVTICtrlHelper.read(in);
					this.setEIC(eic);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 19:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getEIC
       {
				try {
					EVTICtrl $result = null;
					$result = this.getEIC();
					out = $rh.createReply();
					EVTICtrlHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 20:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setTM
       {
				try {
					// TraceBitsHelper decodes the TM argument into a byte, and getTM sends its
					// result back as a single octet.
					byte tm = TraceBitsHelper.read(in);
					this.setTM(tm);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 21:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getTM
       {
				try {
					byte $result = (byte)0;
					$result = this.getTM();
					out = $rh.createReply();
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 22:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setEWC
       {
				try {
					// The EWC argument is read as the EVTOBits type into a byte, and getEWC sends
					// it back with write_octet.
					byte ewc = EVTOBitsHelper.read(in);
					this.setEWC(ewc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 23:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getEWC
       {
				try {
					byte $result = (byte)0;
					$result = this.getEWC();
					out = $rh.createReply();
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 24:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setRWT
       {
				try {
					// This case takes two arguments, the Channel selector first and the RWT bits
					// second. The client writes them in this order, so swapping these two reads
					// would decode each value from the wrong bytes.
					Channel ch = ChannelHelper.read(in);
					byte rwt = RWTBitsHelper.read(in);
					this.setRWT(ch,rwt);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 25:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getRWT
       {
				try {
					// Getters that take a Channel decode it from the request before the call, so
					// their requests carry a body. The getters without arguments, such as getDTS,
					// read nothing from in.
					Channel ch = ChannelHelper.read(in);
					byte $result = (byte)0;
					$result = this.getRWT(ch);
					out = $rh.createReply();
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 26:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setRC
       {
				try {
					Channel ch = ChannelHelper.read(in);
					// Channel comes first, then a boolean read directly, following the same order
					// rule as setRWT. setDI below uses the same pair of arguments.
					boolean rc = in.read_boolean();
					this.setRC(ch,rc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 27:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getRC
       {
				try {
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;
					$result = this.getRC(ch);
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 28:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setDI
       {
				try {
					Channel ch = ChannelHelper.read(in);
					boolean di = in.read_boolean();
					this.setDI(ch,di);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 29:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getDI
       {
				try {
					// getDI answers with a single boolean for the Channel given. Like every getter
					// here, it creates its reply only after the call succeeds.
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;
					$result = this.getDI(ch);
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 30:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setDTSA
       {
				try {
					Channel ch = ChannelHelper.read(in);
					// AddressHelper reads the address as a byte array. setDTSA, setDTEA and setBWA
					// all use this Address type after their selector argument.
					byte[] dtsa = AddressHelper.read(in);
					this.setDTSA(ch,dtsa);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 31:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getDTSA
       {
				try {
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;
					$result = this.getDTSA(ch);
					out = $rh.createReply();
					// AddressHelper.write sends the returned array back in the same Address layout
					// that setDTSA reads.
					AddressHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 32:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setDTEA
       {
				try {
					Channel ch = ChannelHelper.read(in);
					// setDTEA mirrors setDTSA: Channel first, then the Address bytes.
					byte[] dtea = AddressHelper.read(in);
					this.setDTEA(ch,dtea);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 33:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getDTEA
       {
				try {
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;
					$result = this.getDTEA(ch);
					out = $rh.createReply();
					AddressHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 34:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWE
       {
				try {
					// Operations 34 through 51, except the BWO1 and BWO2 cases from 38 to 41,
					// start by reading a BW selector with BWHelper before any value argument.
					BW b_w = BWHelper.read(in);
					boolean bwe = in.read_boolean();
					this.setBWE(b_w,bwe);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 35:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWE
       {
				try {
					BW b_w = BWHelper.read(in);
					boolean $result = false;
					$result = this.getBWE(b_w);
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 36:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBRW
       {
				try {
					BW b_w = BWHelper.read(in);
					// The BRWMode value is read after the BW selector, and getBRW sends its result
					// back with the same BRWModeHelper.
					BRWMode brw = BRWModeHelper.read(in);
					this.setBRW(b_w,brw);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 37:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBRW
       {
				try {
					BW b_w = BWHelper.read(in);
					BRWMode $result = null;
					$result = this.getBRW(b_w);
					out = $rh.createReply();
					BRWModeHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 38:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWO1
       {
				try {
					// setBWO1 and setBWO2 take no BW selector, so their mode value is the only
					// argument. Their getters read nothing from in.
					BWO1Mode bwo1 = BWO1ModeHelper.read(in);
					this.setBWO1(bwo1);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 39:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWO1
       {
				try {
					BWO1Mode $result = null;
					$result = this.getBWO1();
					out = $rh.createReply();
					BWO1ModeHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 40:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWO2
       {
				try {
					BWO2Mode bwo2 = BWO2ModeHelper.read(in);
					this.setBWO2(bwo2);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 41:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWO2
       {
				try {
					BWO2Mode $result = null;
					$result = this.getBWO2();
					out = $rh.createReply();
					BWO2ModeHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 42:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWI
       {
				try {
					BW b_w = BWHelper.read(in);
					boolean bwi = in.read_boolean();
					// BWI follows the BWE pattern: a BW selector, then a boolean. The getter
					// returns a boolean for the BW given.
					this.setBWI(b_w,bwi);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 43:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWI
       {
				try {
					BW b_w = BWHelper.read(in);
					boolean $result = false;
					$result = this.getBWI(b_w);
					out = $rh.createReply();
					out.write_boolean ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 44:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWA
       {
				try {
					BW b_w = BWHelper.read(in);
					// setBWA reads the BW selector, then an Address byte array, the same Address
					// type used by DTSA and DTEA.
					byte[] bwa = AddressHelper.read(in);
					this.setBWA(b_w,bwa);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 45:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWA
       {
				try {
					BW b_w = BWHelper.read(in);
					byte[] $result = null;
					$result = this.getBWA(b_w);
					out = $rh.createReply();
					AddressHelper.write (out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 46:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWAM
       {
				try {
					BW b_w = BWHelper.read(in);
					// BWAM and BWD both arrive as the BWData type and are decoded into a Java int.
					// Their getters send the int back with write_long.
					int bwam = BWDataHelper.read(in);
					this.setBWAM(b_w,bwam);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 47:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWAM
       {
				try {
					BW b_w = BWHelper.read(in);
					int $result = (int)0;
					$result = this.getBWAM(b_w);
					out = $rh.createReply();
					// write_long sends the int as a 4-byte IDL long, so a value such as 0x1234 or
					// -1 goes out unchanged.
					out.write_long ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 48:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWD
       {
				try {
					BW b_w = BWHelper.read(in);
					// setBWD uses the same BW selector followed by a BWData int as setBWAM.
					int bwd = BWDataHelper.read(in);
					this.setBWD(b_w,bwd);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 49:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWD
       {
				try {
					BW b_w = BWHelper.read(in);
					int $result = (int)0;
					$result = this.getBWD(b_w);
					out = $rh.createReply();
					out.write_long ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 50:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/setBWDM
       {
				try {
					BW b_w = BWHelper.read(in);
					// The BWDM argument is read as the BWDMBits type into a byte, and getBWDM
					// sends it back as one octet.
					byte bwdm = BWDMBitsHelper.read(in);
					this.setBWDM(b_w,bwdm);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       case 51:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getBWDM
       {
				try {
					BW b_w = BWHelper.read(in);
					byte $result = (byte)0;
					$result = this.getBWDM(b_w);
					out = $rh.createReply();
					out.write_octet ($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write (out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write (out, $ex);
				}
				break;
       }

       // getGUID, getOwner and validate have no try block because they catch no user exceptions.
       // Anything they throw leaves _invoke without an exception reply being written here.
       case 52:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getGUID
       {
					String $result = null;
					$result = this.getGUID();
					out = $rh.createReply();
					// The GUID is written directly with write_string, with no helper type.
					out.write_string ($result);
				break;
       }

       case 53:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/getOwner
       {
					com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
					$result = this.getOwner();
					out = $rh.createReply();
					// The owner goes back through DataSourceDefHelper, so the client receives it
					// as a DataSourceDef.
					DataSourceDefHelper.write (out, $result);
				break;
       }

       case 54:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/validate
       {
					// validate reads one boolean argument before the call and replies with a
					// boolean result written with write_boolean.
					boolean log = in.read_boolean();
					boolean $result = false;
					$result = this.validate(log);
					out = $rh.createReply();
					out.write_boolean ($result);
				break;
       }

       case 55:  // SC3400_ConfigM/NexusAHBBusTrace_ConfigDef/subscribe
       {
				try {
					// The callback is decoded first and the observer type list, a short array read
					// by StatusBitListHelper, second. The client must send them in that order.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
					short[] observerTypes = StatusBitListHelper.read(in);
					this.subscribe(callback,observerTypes);
					out = $rh.createReply();
				} catch (BadObserveTypeException $ex) {
					out = $rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write (out, $ex);
				}
				break;
       }

       default:
         // Reached only when _methods maps a name to an index that has no case. The caller then
         // gets the same BAD_OPERATION as for an unknown name.
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    // out holds whichever reply the selected case created, and the ORB sends it back to the
    // caller.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC3400_ConfigM/NexusAHBBusTrace_ConfigDef:1.0", 
    "IDL:SC_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the repository IDs in __ids, with this interface listed first, so the ORB can match
   * this servant against any of the five listed interfaces when it answers type checks. The poa
   * and objectId arguments are not consulted. A clone is returned so callers cannot change the
   * shared static array.
   */
  @Override
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Gets a generic reference for the object this servant incarnates from Servant._this_object, and
   * the helper's narrow converts it to the typed NexusAHBBusTrace_ConfigDef interface.
   */
  public NexusAHBBusTrace_ConfigDef _this() 
  {
    return NexusAHBBusTrace_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * Works the same as the version without arguments, but passes orb to _this_object so the
   * reference is obtained through that ORB.
   */
  public NexusAHBBusTrace_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return NexusAHBBusTrace_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class NexusAHBBusTrace_ConfigDefPOA
