/*
 * Implements the server-side dispatch for the FIFOFULL configuration object. It covers six of its
 * own operations and the four it shares with ConfigDef and RegisterDef. _invoke maps the operation
 * name to a case through _methods and reads the arguments from the request. It then calls the
 * abstract method that a subclass implements and marshals either the result or a declared
 * DataException, NotStopped or BadObserveTypeException. Other exceptions pass out to the ORB.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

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

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;

public abstract class ARM_ETM_FIFOFULL_ConfigDefPOA extends org.omg.PortableServer.Servant implements ARM_ETM_FIFOFULL_ConfigDefOperations, InvokeHandler {

	// Operation name to dispatch index
	private static Hashtable _methods = new Hashtable();
	static {
		// These indices must match the case labels in _invoke, and numbers 6 to 9 are the
		// operations shared with the base interfaces.
		_methods.put("setEXC", new Integer(0));
		_methods.put("getEXC", new Integer(1));
		_methods.put("setRanges", new Integer(2));
		_methods.put("getRanges", new Integer(3));
		_methods.put("setLevel", new Integer(4));
		_methods.put("getLevel", new Integer(5));
		_methods.put("getGUID", new Integer(6));
		_methods.put("getOwner", new Integer(7));
		_methods.put("validate", new Integer(8));
		_methods.put("subscribe", new Integer(9));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler $rh) {
		org.omg.CORBA.portable.OutputStream out = null;
		Integer __method = (Integer) _methods.get($method);
		// An operation name missing from the table fails at once with BAD_OPERATION, before any
		// argument is read.
		if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue()) {

			// 0. void setEXC(in boolean exc) raises(DataException, NotStopped);
			case 0: {
				try {
					// The flag is read before setEXC is called, so a failure while reading happens
					// before the servant's state can change.
					boolean exc = input.read_boolean();

					setEXC(exc);

					out = $rh.createReply();
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 1. boolean getEXC() raises(DataException, NotStopped);
			case 1: {
				try {
					// The result is written only after createReply. If getEXC throws, nothing is
					// written to a normal reply.
					boolean $result = false;

					$result = getEXC();

					out = $rh.createReply();
					out.write_boolean($result);
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 2. void setRanges(in ARCBits ranges) raises(DataException, NotStopped);
			case 2: {
				try {
					// The ARCBits argument is read as a single byte through ARCBitsHelper. The
					// getRanges case writes the same width back directly with write_octet.
					byte ranges = ARCBitsHelper.read(input);

					setRanges(ranges);

					out = $rh.createReply();
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 3. ARCBits getRanges() raises(DataException, NotStopped);
			case 3: {
				try {
					byte $result = 0;

					$result = getRanges();

					out = $rh.createReply();
					out.write_octet($result);
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 4. void setLevel(in long level) raises(DataException, NotStopped);
			case 4: {
				try {
					// The argument is read with read_long, which gives a 32-bit Java int.
					int level = input.read_long();

					setLevel(level);

					out = $rh.createReply();
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 5. long getLevel() raises(DataException, NotStopped);
			case 5: {
				try {
					int $result = 0;

					$result = getLevel();

					out = $rh.createReply();
					// The level goes back as a 32-bit value, the same width setLevel reads.
					out.write_long($result);
				} catch (DataException ex) {
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				} catch (NotStopped ex) {
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}

				break;
			}

			// 6. string getGUID();
			case 6: {
				String $result = null;

				$result = getGUID();

				out = $rh.createReply();
				out.write_string($result);

				break;
			}

			// 7. DataSourceDef getOwner();
			case 7: {
				DataSourceDef $result = null;

				$result = getOwner();

				out = $rh.createReply();
				DataSourceDefHelper.write(out, $result);

				break;
			}

			// 8. boolean validate(in boolean log);
			case 8: {
				// This case has no try block because validate declares no user exceptions.
				boolean log = input.read_boolean();
				boolean $result = false;

				$result = validate(log);

				out = $rh.createReply();
				out.write_boolean($result);

				break;
			}

			// 9. void subscribe(in CallbackObjDef callback, in StatusBitList observerTypes) raises(BadObserveTypeException);
			case 9: {
				try {
					CallbackObjDef callback = CallbackObjDefHelper.read(input);
					// The callback reference is read before the observer type list, following the
					// order of the operation's parameters.
					short[] observerTypes = StatusBitListHelper.read(input);
					subscribe(callback, observerTypes);

					out = $rh.createReply();
				} catch (BadObserveTypeException ex) {
					// An invalid observer type is returned to the caller as
					// BadObserveTypeException, and no normal reply is sent.
					out = $rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, ex);
				}

				break;
			}

			default:
				// This branch is reached only by a table index that has no case.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		}

		return out;

	}

	/**
	 * The repository ids run from this interface to its two bases, and _all_interfaces reports
	 * them in that order.
	 */
	private static String[] __ids = { "IDL:ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		// A copy is returned, so the shared static array stays unchanged.
		return (String[]) __ids.clone();
	}

	public ARM_ETM_FIFOFULL_ConfigDef _this() {
		// Both _this variants narrow the servant's reference through the Helper, so the result has
		// the typed interface.
		return ARM_ETM_FIFOFULL_ConfigDefHelper.narrow(super._this_object());
	}

	public ARM_ETM_FIFOFULL_ConfigDef _this(ORB orb) {
		return ARM_ETM_FIFOFULL_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
