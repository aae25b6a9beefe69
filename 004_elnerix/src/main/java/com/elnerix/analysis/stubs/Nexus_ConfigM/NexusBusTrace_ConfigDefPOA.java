/*
 * Server-side CORBA skeleton for the NexusBusTrace_ConfigDef interface. An incoming request names
 * an operation, and the static name table turns that name into an index. The switch in _invoke
 * uses the index to read the arguments from the request stream with helper classes. It then calls
 * the matching abstract operation, which a subclass must supply, and writes either the result or a
 * declared user exception into a reply stream from the ResponseHandler. Each table entry and its
 * case label must stay in step. _all_interfaces and the two _this methods give the ORB this
 * servant's type identity and a typed reference to it.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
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

/**
 * Abstract because it declares none of the NexusBusTrace_ConfigDefOperations methods itself, so a
 * concrete subclass must implement every operation before it can be activated on a POA and receive
 * calls through _invoke.
 */
public abstract class NexusBusTrace_ConfigDefPOA extends Servant implements
		NexusBusTrace_ConfigDefOperations, InvokeHandler {

	/**
	 * Table of methods names and their respective index.
	 */
	private static Hashtable _methods = new Hashtable();
	
	/**
	 * List of repository IDs.
	 */
	private static String[] __ids = { "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
	
	static {
		// Indices 0 to 43 must equal the case labels in _invoke. A new operation needs both a new
		// entry here and a new case there. A name the table lacks is rejected with BAD_OPERATION.
		// An index without a case falls to the default branch. Names must match the requested
		// operation names exactly, since lookup is a plain case-sensitive key match. Putting the
		// same name twice would silently keep only the later index.
		_methods.put("setSEN", new Integer(0));
		_methods.put("getSEN", new Integer(1));
		_methods.put("setEOC", new Integer(2));
		_methods.put("getEOC", new Integer(3));
		_methods.put("setWEN", new Integer(4));
		_methods.put("getWEN", new Integer(5));
		_methods.put("setEIC", new Integer(6));
		_methods.put("getEIC", new Integer(7));
		_methods.put("setTM", new Integer(8));
		_methods.put("getTM", new Integer(9));
		_methods.put("setEWC", new Integer(10));
		_methods.put("getEWC", new Integer(11));
		_methods.put("setRWT", new Integer(12));
		_methods.put("getRWT", new Integer(13));
		_methods.put("setRC", new Integer(14));
		_methods.put("getRC", new Integer(15));
		_methods.put("setDI", new Integer(16));
		_methods.put("getDI", new Integer(17));
		_methods.put("setDTSA", new Integer(18));
		_methods.put("getDTSA", new Integer(19));
		_methods.put("setDTEA", new Integer(20));
		_methods.put("getDTEA", new Integer(21));
		_methods.put("setBWE", new Integer(22));
		_methods.put("getBWE", new Integer(23));
		_methods.put("setBRW", new Integer(24));
		_methods.put("getBRW", new Integer(25));
		_methods.put("setBWO1", new Integer(26));
		_methods.put("getBWO1", new Integer(27));
		_methods.put("setBWO2", new Integer(28));
		_methods.put("getBWO2", new Integer(29));
		_methods.put("setBWI", new Integer(30));
		_methods.put("getBWI", new Integer(31));
		_methods.put("setBWA", new Integer(32));
		_methods.put("getBWA", new Integer(33));
		_methods.put("setBWAM", new Integer(34));
		_methods.put("getBWAM", new Integer(35));
		_methods.put("setBWD", new Integer(36));
		_methods.put("getBWD", new Integer(37));
		_methods.put("setBWDM", new Integer(38));
		_methods.put("getBWDM", new Integer(39));
		_methods.put("getGUID", new Integer(40));
		_methods.put("getOwner", new Integer(41));
		_methods.put("validate", new Integer(42));
		_methods.put("subscribe", new Integer(43));
	}
	
	/**
	 * Dispatch a request to a CORBA operation by querying the table
	 * of methods and their respective index.
	 */
	public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh) {
		// Every case below either assigns a reply stream to out before its break or throws, so the
		// variable is not left at its initial value on a normal return.
		OutputStream out = null;
		// Hashtable.get returns null for an operation name that was never registered. That case is
		// turned into a BAD_OPERATION system exception, minor code 0, status COMPLETED_MAYBE,
		// which propagates to the ORB rather than producing a reply stream here.
		Integer __method = (Integer) _methods.get($method);
		if (__method == null)
			throw new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE );

		// Each case reads the arguments in the same order the client wrote them, then calls the
		// operation, then creates the reply and writes the result. Reordering the reads would make
		// later arguments decode from the wrong bytes.
		switch (__method.intValue()) {
			case 0 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setSEN
				// The normal reply is only created after the operation returns. If it throws
				// DataException or NotStopped instead, control jumps to a catch, and an exception
				// reply carrying that exception is built in its place. Unchecked exceptions are
				// not caught here and reach the ORB.
				try {
					boolean sen = in.read_boolean();
					// setSEN receives the decoded boolean. For example, a request carrying true
					// calls setSEN(true) and then sends an empty reply.
					this.setSEN(sen);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 1 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getSEN
				try {
					// The initial false is never sent. If getSEN throws, the catch builds an
					// exception reply and the write below is skipped.
					boolean $result = false;
					$result = this.getSEN();
					out = $rh.createReply();
					// The result is written after createReply, so it lands in the reply body that
					// follows the reply header.
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 2 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setEOC
				try {
					// EVTOCtrlHelper both decodes this argument here and encodes the same type for
					// getEOC, keeping the read and write formats symmetric.
					EVTOCtrl eoc = EVTOCtrlHelper.read(in);
					this.setEOC(eoc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 3 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getEOC
				try {
					EVTOCtrl $result = null;
					// A null result here would be handed to EVTOCtrlHelper.write as is; this
					// method adds no check of its own.
					$result = this.getEOC();
					out = $rh.createReply();
					EVTOCtrlHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 4 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setWEN
				try {
					boolean wen = in.read_boolean();
					this.setWEN(wen);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 5 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getWEN
				try {
					boolean $result = false;
					$result = this.getWEN();
					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 6 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setEIC
				try {
					EVTICtrl eic = EVTICtrlHelper.read(in);
					this.setEIC(eic);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 7 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getEIC
				try {
					EVTICtrl $result = null;
					$result = this.getEIC();
					out = $rh.createReply();
					EVTICtrlHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 8 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setTM
				try {
					// TraceBitsHelper yields a Java byte, so the trace mode travels as one octet.
					// getTM sends its result back with write_octet.
					byte tm = TraceBitsHelper.read(in);
					this.setTM(tm);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 9 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getTM
				try {
					// As with the other getters, the zero default only exists so the variable is
					// initialised; the sent value is always the one getTM returned.
					byte $result = (byte) 0;
					$result = this.getTM();
					out = $rh.createReply();
					out.write_octet($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 10 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setEWC
				try {
					// The EWC value is decoded with EVTOBitsHelper, the same helper family as the
					// event-out bits, and is returned by getEWC as a single octet.
					byte ewc = EVTOBitsHelper.read(in);
					this.setEWC(ewc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 11 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getEWC
				try {
					byte $result = (byte) 0;
					$result = this.getEWC();
					out = $rh.createReply();
					out.write_octet($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 12 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setRWT
				try {
					// The Channel argument comes first and the bit value second. setRWT receives
					// them in that order, so a client must marshal channel before value.
					Channel ch = ChannelHelper.read(in);
					byte rwt = RWTBitsHelper.read(in);
					this.setRWT(ch, rwt);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 13 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getRWT
				try {
					// The per-channel getters read only the Channel argument and return that
					// channel's value. Each Channel-keyed setter has a getter of this shape.
					Channel ch = ChannelHelper.read(in);
					byte $result = (byte) 0;
					$result = this.getRWT(ch);
					out = $rh.createReply();
					out.write_octet($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 14 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setRC
				try {
					Channel ch = ChannelHelper.read(in);
					// setRC, setDI and later per-channel setters share the pattern Channel then
					// boolean. Only the operation called differs.
					boolean rc = in.read_boolean();
					this.setRC(ch, rc);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 15 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getRC
				try {
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;
					$result = this.getRC(ch);
					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 16 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setDI
				try {
					Channel ch = ChannelHelper.read(in);
					boolean di = in.read_boolean();
					this.setDI(ch, di);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 17 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getDI
				try {
					Channel ch = ChannelHelper.read(in);
					boolean $result = false;
					$result = this.getDI(ch);
					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 18 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setDTSA
				try {
					Channel ch = ChannelHelper.read(in);
					// AddressHelper is used without an import, so it sits in this same package. It
					// decodes the address into a byte array whose length is set by whatever the
					// stream holds.
					byte[] dtsa = AddressHelper.read(in);
					this.setDTSA(ch, dtsa);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 19 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getDTSA
				try {
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;
					$result = this.getDTSA(ch);
					out = $rh.createReply();
					// The byte array from getDTSA is written back through AddressHelper, so a
					// client can decode it with the same helper that encoded setDTSA's argument.
					AddressHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 20 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setDTEA
				try {
					Channel ch = ChannelHelper.read(in);
					// The end address is decoded and passed exactly like the start address in
					// setDTSA, keyed by the same Channel type.
					byte[] dtea = AddressHelper.read(in);
					this.setDTEA(ch, dtea);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 21 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getDTEA
				try {
					Channel ch = ChannelHelper.read(in);
					byte[] $result = null;
					$result = this.getDTEA(ch);
					out = $rh.createReply();
					AddressHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 22 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWE
				try {
					// The BW value b_w selects which entry the operation applies to. Every
					// BW-keyed operation reads it first, before any value argument.
					BW b_w = BWHelper.read(in);
					boolean bwe = in.read_boolean();
					this.setBWE(b_w, bwe);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 23 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWE
				try {
					BW b_w = BWHelper.read(in);
					boolean $result = false;
					$result = this.getBWE(b_w);
					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 24 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBRW
				try {
					BW b_w = BWHelper.read(in);
					// BRWModeHelper decodes the mode value, and getBRW writes it back through the
					// same helper.
					BRWMode brw = BRWModeHelper.read(in);
					this.setBRW(b_w, brw);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 25 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBRW
				try {
					BW b_w = BWHelper.read(in);
					BRWMode $result = null;
					$result = this.getBRW(b_w);
					out = $rh.createReply();
					BRWModeHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 26 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWO1
				try {
					// setBWO1 and setBWO2 take a single mode argument and no BW selector, unlike
					// the other BW operations.
					BWO1Mode bwo1 = BWO1ModeHelper.read(in);
					this.setBWO1(bwo1);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 27 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWO1
				try {
					BWO1Mode $result = null;
					$result = this.getBWO1();
					out = $rh.createReply();
					BWO1ModeHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 28 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWO2
				try {
					BWO2Mode bwo2 = BWO2ModeHelper.read(in);
					this.setBWO2(bwo2);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 29 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWO2
				try {
					BWO2Mode $result = null;
					$result = this.getBWO2();
					out = $rh.createReply();
					BWO2ModeHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 30 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWI
				try {
					BW b_w = BWHelper.read(in);
					// Reads the BW selector then a boolean, matching setBWE's argument layout.
					boolean bwi = in.read_boolean();
					this.setBWI(b_w, bwi);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 31 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWI
				try {
					BW b_w = BWHelper.read(in);
					boolean $result = false;
					$result = this.getBWI(b_w);
					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 32 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWA
				try {
					BW b_w = BWHelper.read(in);
					// The BW address is decoded with AddressHelper, the same encoding used for the
					// channel start and end addresses.
					byte[] bwa = AddressHelper.read(in);
					this.setBWA(b_w, bwa);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 33 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWA
				try {
					BW b_w = BWHelper.read(in);
					byte[] $result = null;
					$result = this.getBWA(b_w);
					out = $rh.createReply();
					AddressHelper.write(out, $result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 34 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWAM
				try {
					BW b_w = BWHelper.read(in);
					// BWDataHelper yields a Java int. Under the IDL Java mapping a 32-bit CORBA
					// long maps to int, so getBWAM writes its result with write_long.
					int bwam = BWDataHelper.read(in);
					this.setBWAM(b_w, bwam);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 35 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWAM
				try {
					BW b_w = BWHelper.read(in);
					int $result = 0;
					$result = this.getBWAM(b_w);
					out = $rh.createReply();
					// write_long emits a 32-bit value, matching the int that getBWAM returns.
					out.write_long($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 36 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWD
				try {
					BW b_w = BWHelper.read(in);
					// The data value uses the same BWDataHelper decoding as the address mask in
					// setBWAM.
					int bwd = BWDataHelper.read(in);
					this.setBWD(b_w, bwd);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 37 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWD
				try {
					BW b_w = BWHelper.read(in);
					int $result = 0;
					$result = this.getBWD(b_w);
					out = $rh.createReply();
					out.write_long($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 38 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/setBWDM
				try {
					BW b_w = BWHelper.read(in);
					// The data mask is a single byte decoded by BWDMBitsHelper, and getBWDM
					// returns it with write_octet.
					byte bwdm = BWDMBitsHelper.read(in);
					this.setBWDM(b_w, bwdm);
					out = $rh.createReply();
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 39 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getBWDM
				try {
					BW b_w = BWHelper.read(in);
					byte $result = (byte) 0;
					$result = this.getBWDM(b_w);
					out = $rh.createReply();
					out.write_octet($result);
				} catch (DataException $ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, $ex);
				} catch (NotStopped $ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, $ex);
				}
				break;
			case 40 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getGUID
				{
					String $result = null;
					$result = this.getGUID();
					out = $rh.createReply();
					out.write_string($result);
				}
				break;
			case 41 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/getOwner
				{
					DataSourceDef $result = null;
					// getOwner's DataSourceDef result is encoded by DataSourceDefHelper, which
					// writes it as an object reference in the reply.
					$result = this.getOwner();
					out = $rh.createReply();
					DataSourceDefHelper.write(out, $result);
				}
				break;
			case 42 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/validate
				{
					// validate takes one boolean argument and returns a boolean result, both sent
					// as single CORBA booleans.
					boolean log = in.read_boolean();
					boolean $result = false;
					$result = this.validate(log);
					out = $rh.createReply();
					out.write_boolean($result);
				}
				break;
			case 43 : // Nexus_ConfigM/NexusBusTrace_ConfigDef/subscribe
				try {
					// The callback object reference is read before the list of short observer
					// types, matching the parameter order of subscribe.
					CallbackObjDef callback = CallbackObjDefHelper.read(in);
					short[] observerTypes = StatusBitListHelper.read(in);
					this.subscribe(callback, observerTypes);
					out = $rh.createReply();
				} catch (BadObserveTypeException $ex) {
					out = $rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, $ex);
				}
				break;
			// Reached only if the table holds an index that has no case here. It reports the
			// request the same way as an unknown name.
			default :
				throw new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE );
		}

		// The ORB sends this stream back to the client as either the normal reply or the exception
		// reply.
		return out;
	}

    /**
     * Returns a copy of the repository IDs, starting with the most derived interface, then
     * ConfigDef and RegisterDef. The list is the same for every object. Cloning keeps callers from
     * altering the shared static array.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return (String[])__ids.clone();
    }
    
	/**
	 * Obtains this servant's object reference from the POA layer, then uses the helper's narrow to
	 * return it as the typed NexusBusTrace_ConfigDef interface.
	 */
	public NexusBusTrace_ConfigDef _this() {
		return NexusBusTrace_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), but first associates the servant with the given ORB so the reference can be
	 * produced through that ORB.
	 */
	public NexusBusTrace_ConfigDef _this(ORB orb) {
		return NexusBusTrace_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
