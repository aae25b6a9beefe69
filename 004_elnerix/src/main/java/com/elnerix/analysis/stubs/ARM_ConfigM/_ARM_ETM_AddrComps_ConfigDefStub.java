/*
 * Client-side CORBA proxy that forwards configuration calls for an ETM address comparator to a
 * remote object through the ORB delegate held by ObjectImpl. Each remote method opens a request
 * named after the operation, marshals the comparator id and any value in a fixed order, and
 * invokes it while waiting for a reply. It then unmarshals the result, or turns an application
 * exception into a typed Java exception by its repository id. If the ORB asks for a resend it
 * calls itself again, and it releases the reply stream in a finally block. Java serialization
 * stores the stub as a stringified object reference and rebuilds the delegate from it.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper;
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

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The only per-instance state is the delegate inherited from ObjectImpl; without one set, every
 * remote method below has no target to send to.
 */
public class _ARM_ETM_AddrComps_ConfigDefStub extends ObjectImpl implements ARM_ETM_AddrComps_ConfigDef {

	/**
	 * Writes the comparator id and then the address bytes, and the server must read them in that
	 * order. A void operation reads nothing from the reply.
	 */
	@Override
	public void setAddress(AddrCompID comp, byte[] addr) throws DataException,
			NotStopped {
		// Starts null so the finally block has a value to pass even when _request or _invoke
		// throws before a reply stream exists.
		InputStream $in = null;
		try {
			// Passing true marks a reply as expected, so _invoke blocks until the server answers
			// or raises an exception.
			OutputStream $out = _request("setAddress", true);
			AddrCompIDHelper.write($out, comp);
			// AddressHelper is not imported, so it resolves within this package.
			AddressHelper.write($out, addr);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			// The exception's input stream is kept in $in so that finally releases it after the
			// exception body has been read.
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// Repository ids map declared exceptions to their helpers; any other id becomes a
			// MARSHAL system exception carrying that id.
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			// RemarshalException asks for the request to be sent again, so the call repeats with
			// the same arguments; nothing limits the number of retries.
			setAddress(comp, addr);
		} finally {
			// Runs on success, on a thrown exception and after a retry returns, releasing
			// whichever reply stream was last assigned to $in.
			_releaseReply($in);
		}
	}

	/**
	 * Reads the address bytes from the reply before finally releases the stream, so the array is
	 * complete when returned.
	 */
	@Override
	public byte[] getAddress(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getAddress", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			byte $result[] = AddressHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getAddress(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the comparator id followed by the context id comparator control, using the same
	 * exception mapping as setAddress.
	 */
	@Override
	public void setCTX(AddrCompID comp, CTXIdCompCtrl ctx) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setCTX", true);
			AddrCompIDHelper.write($out, comp);
			CTXIdCompCtrlHelper.write($out, ctx);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			// Resends with the original arguments; the recursive call takes its own request and
			// reply streams.
			setCTX(comp, ctx);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Unmarshals the context id control for the given comparator from the reply body.
	 */
	@Override
	public CTXIdCompCtrl getCTX(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getCTX", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			CTXIdCompCtrl $result = CTXIdCompCtrlHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getCTX(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sets whether the comparator match is exact; the flag is written as a single CDR boolean
	 * after the id.
	 */
	@Override
	public void setExact(AddrCompID comp, boolean exact) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setExact", true);
			AddrCompIDHelper.write($out, comp);
			$out.write_boolean(exact);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			setExact(comp, exact);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the exact-match flag back as a CDR boolean, so the server must reply with a boolean in
	 * that position.
	 */
	@Override
	public boolean getExact(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getExact", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getExact(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the data comparator control for the comparator; DataException and NotStopped are the
	 * only typed failures.
	 */
	@Override
	public void setData(AddrCompID comp, DCompCtrl dctrl)
			throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setData", true);
			AddrCompIDHelper.write($out, comp);
			DCompCtrlHelper.write($out, dctrl);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			setData(comp, dctrl);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the data comparator control unmarshalled by DCompCtrlHelper.
	 */
	@Override
	public DCompCtrl getData(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getData", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			DCompCtrl $result = DCompCtrlHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getData(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the access size for the comparator, encoded by AccessSizeHelper.
	 */
	@Override
	public void setSize(AddrCompID comp, AccessSize size)
			throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setSize", true);
			AddrCompIDHelper.write($out, comp);
			AccessSizeHelper.write($out, size);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			setSize(comp, size);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the comparator's access size from the reply.
	 */
	@Override
	public AccessSize getSize(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getSize", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			AccessSize $result = AccessSizeHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getSize(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the access type for the comparator, encoded by AccessTypeHelper.
	 */
	@Override
	public void setType(AddrCompID comp, AccessType type) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setType", true);
			AddrCompIDHelper.write($out, comp);
			AccessTypeHelper.write($out, type);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			setType(comp, type);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the comparator's access type from the reply.
	 */
	@Override
	public AccessType getType(AddrCompID comp) throws DataException,
			NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getType", true);
			AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			AccessType $result = AccessTypeHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getType(comp);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Takes no arguments and declares no user exceptions, so every application exception is
	 * rethrown as MARSHAL with its repository id.
	 */
	@Override
	public String getGUID() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getGUID", true);
			$in = _invoke($out);
			// The result is read as a CDR string, which is the reply's only field.
			String $result = $in.read_string();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			// A resend returns the result of the repeated call directly.
			return getGUID();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the owning data source as a remote reference unmarshalled through
	 * DataSourceDefHelper.
	 */
	@Override
	public DataSourceDef getOwner() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getOwner", true);
			$in = _invoke($out);
			DataSourceDef $result = DataSourceDefHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return getOwner();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the log flag and returns the server's boolean validation result; failures surface only
	 * as system exceptions.
	 */
	@Override
	public boolean validate(boolean log) {
		InputStream $in = null;
		try {
			OutputStream $out = _request("validate", true);
			$out.write_boolean(log);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			return validate(log);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the callback reference and then the list of observer types as shorts; only
	 * BadObserveTypeException is mapped to a typed exception.
	 */
	@Override
	public void subscribe(CallbackObjDef callback, short[] observerTypes)
			throws BadObserveTypeException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("subscribe", true);
			CallbackObjDefHelper.write($out, callback);
			// The short array is encoded by StatusBitListHelper, so its wire layout follows that
			// helper.
			StatusBitListHelper.write($out, observerTypes);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
				throw BadObserveTypeExceptionHelper.read($in);
			else
				throw new MARSHAL($id);
		} catch (RemarshalException $rm) {
			// The retry passes the same callback and type array again.
			subscribe(callback, observerTypes);
		} finally {
			_releaseReply($in);
		}
	}

	// Type-specific CORBA::Object operations
	private static String[] ids = { "IDL:ARM_ConfigM/ARM_ETM_AddrComps_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * Returns a clone so callers cannot change the shared static array. The first id names this
	 * interface, and the other two name interfaces it inherits.
	 */
	public String[] _ids() {
		return (String[]) ids.clone();
	}

	/**
	 * Reverses writeObject by reading one UTF string, the stringified reference, and rebuilding a
	 * stub from it in a temporary ORB created with null args and properties. The new stub's
	 * delegate is adopted by this one.
	 */
	private void readObject(ObjectInputStream s) throws IOException {
		String str = s.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		ORB orb = ORB.init(args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The cast assumes string_to_object returns an ObjectImpl; any other object type would
			// throw ClassCastException here.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
					._get_delegate();
			_set_delegate(delegate);
		} finally {
			// The temporary ORB is destroyed even if the conversion or the cast throws.
			orb.destroy();
		}
	}

	/**
	 * Serializes only the stringified form of this reference. writeUTF throws
	 * UTFDataFormatException if the encoded string exceeds 65535 bytes.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		String[] args = null;
		java.util.Properties props = null;
		ORB orb = ORB.init(args, props);
		try {
			String str = orb.object_to_string(this);
			s.writeUTF(str);
		} finally {
			// Destroys the temporary ORB whether or not writing succeeded.
			orb.destroy();
		}
	}
}
