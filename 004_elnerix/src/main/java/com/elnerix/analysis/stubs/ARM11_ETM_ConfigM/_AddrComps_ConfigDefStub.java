/*
 * A client-side CORBA stub that turns each call on an address-comparator configuration interface
 * into a remote request. Each operation opens a request through the inherited delegate, writes its
 * arguments in a fixed order, invokes it, and reads the reply or a user exception from the
 * returned stream. The repository ID of a user exception decides which typed exception is
 * rethrown, and any unlisted ID becomes MARSHAL. A RemarshalException from the ORB makes the
 * operation reissue itself with the same arguments, and the finally block hands the reply stream
 * back in every case. For Java serialization the stub is stored as a stringified object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Holds no state of its own. Every call goes through the delegate that ObjectImpl keeps, so the
 * stub must be connected to an ORB, either by narrowing or by readObject, before any operation is
 * used.
 */
public class _AddrComps_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef {
	/**
	 * Sets the address stored in one comparator. The comparator ID is marshalled before the
	 * address bytes, and the server reads the arguments back in that same order.
	 */
	public void setAddress(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		// Declared outside the try so that the finally block can release whichever reply stream
		// was obtained, whether from a normal reply or from an exception.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			// The second argument, true, marks the request as two-way, so _invoke waits for and
			// returns a reply even though this operation has no result.
			org.omg.CORBA.portable.OutputStream $out = _request("setAddress", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.write($out, addr);
			// _invoke sends the marshalled request and blocks until the reply arrives. It surfaces
			// a user exception as ApplicationException and a request to resend as
			// RemarshalException, both handled below.
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			// The exception's stream is positioned at the marshalled user exception. It is stored
			// in $in so that finally releases it too.
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// Dispatches on the repository ID: a typed Helper reads each declared exception from
			// the stream, and any other ID is reported as a MARSHAL error because the signature
			// cannot express it.
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			// The ORB asked for the request to be rebuilt, for example after a forwarded location,
			// so the whole operation runs again with the original arguments.
			setAddress(comp, addr		);
			return;
		} finally {
			// Runs on success, on every exception and after a retry returns. When the reply stream
			// is still null, because the request failed before a reply was read, null is passed
			// through.
			_releaseReply($in);
		}
	} // setAddress
	/**
	 * Reads one comparator's address. The bytes are unmarshalled from the reply only after _invoke
	 * returns normally, so an exception path never yields a partial array.
	 */
	public byte[] getAddress(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getAddress", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			byte[] $result = com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			// On a retry the recursive call's result is returned directly. That call's own finally
			// releases its reply, and this frame releases its own $in, which is null.
			return getAddress(comp		);
		} finally {
			_releaseReply($in);
		}
	} // getAddress
	/**
	 * Writes the context-ID control for a comparator. The control value is marshalled by its
	 * Helper after the comparator ID, and both exceptions are mapped as in setAddress.
	 */
	public void setCTX(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl ctx) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("setCTX", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.write($out, ctx);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			setCTX(comp, ctx		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // setCTX
	/**
	 * Returns the context-ID control read by its Helper from the reply. A DataException or
	 * NotStopped raised by the server reaches the caller as the typed Java exception.
	 */
	public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl getCTX(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getCTX", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl $result = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrlHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getCTX(comp		);
		} finally {
			_releaseReply($in);
		}
	} // getCTX
	/**
	 * Sets the exact-match flag of a comparator. The flag is written as a single CORBA boolean
	 * after the comparator ID.
	 */
	public void setExact(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, boolean exact) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("setExact", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$out.write_boolean(exact);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			setExact(comp, exact		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // setExact
	/**
	 * Reads the exact-match flag straight from the reply stream with read_boolean, with no Helper
	 * involved.
	 */
	public boolean getExact(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getExact", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getExact(comp		);
		} finally {
			_releaseReply($in);
		}
	} // getExact
	/**
	 * Writes the data-comparator control for the given comparator. Its Helper marshals it after
	 * the ID, so swapping the two writes would break the server's decoding.
	 */
	public void setData(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl dctrl) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("setData", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.write($out, dctrl);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			setData(comp, dctrl		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // setData
	/**
	 * Fetches the data-comparator control for a comparator, unmarshalled by DCompCtrlHelper from
	 * the reply.
	 */
	public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl getData(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getData", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl $result = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrlHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getData(comp		);
		} finally {
			_releaseReply($in);
		}
	} // getData
	/**
	 * Sets the access size for a comparator. The size enum is written by its Helper as the second
	 * argument.
	 */
	public void setSize(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize size) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("setSize", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.write($out, size);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			setSize(comp, size		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // setSize
	/**
	 * Returns the access size that AccessSizeHelper decodes from the reply for the given
	 * comparator.
	 */
	public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize getSize(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getSize", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, comp);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize $result = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSizeHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getSize(comp		);
		} finally {
			_releaseReply($in);
		}
	} // getSize
	/**
	 * Sets the access type for the comparator named by compID. The exception handling and the
	 * retry follow the same pattern as the other setters.
	 */
	public void setType(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID compID, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType access) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("setType", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, compID);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.write($out, access);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			setType(compID, access		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // setType
	/**
	 * Reads the comparator's access type through AccessTypeHelper once the two-way call completes.
	 */
	public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType getType(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID compID) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getType", true);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompIDHelper.write($out, compID);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType $result = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessTypeHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getType(compID		);
		} finally {
			_releaseReply($in);
		}
	} // getType
	/**
	 * Takes no arguments and declares no user exceptions, so the request carries only the
	 * operation name and the reply is one CORBA string.
	 */
	public String getGUID() {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getGUID", true);
			$in = _invoke($out);
			String $result = $in.read_string();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// With no declared user exceptions, any user exception the server sends is reported as
			// MARSHAL carrying its repository ID.
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getGUID(		);
		} finally {
			_releaseReply($in);
		}
	} // getGUID
	/**
	 * Returns the owning data source as an object reference that DataSourceDefHelper reads from
	 * the reply and narrows to its stub type.
	 */
	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner() {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("getOwner", true);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return getOwner(		);
		} finally {
			_releaseReply($in);
		}
	} // getOwner
	/**
	 * Sends the log flag as a boolean and returns the server's boolean verdict. Like getGUID, it
	 * turns every user exception into MARSHAL.
	 */
	public boolean validate(boolean log) {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("validate", true);
			$out.write_boolean(log);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			return validate(log		);
		} finally {
			_releaseReply($in);
		}
	} // validate
	/**
	 * Registers a callback object together with a list of status bits. The callback reference is
	 * marshalled first, then the short array through StatusBitListHelper.
	 */
	public void subscribe(com.elnerix.analysis.stubs.ObserveM.CallbackObjDef obj, short[] bitMask) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("subscribe", true);
			com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write($out, obj);
			com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write($out, bitMask);
			$in = _invoke($out);
			return;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// BadObserveTypeException is the only user exception this operation declares. Every
			// other ID becomes MARSHAL.
			if ($id.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read($in);
			else throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm) {
			subscribe(obj, bitMask		);
			return;
		} finally {
			_releaseReply($in);
		}
	} // subscribe
	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:ARM11_ETM_ConfigM/AddrComps_ConfigDef:1.0", 
		"IDL:ARM_ConfigM/ARM_ETM_AddrComps_ConfigDef:1.0", 
		"IDL:ConfigM/ConfigDef:1.0", 
		"IDL:ObserveM/RegisterDef:1.0"};
	/**
	 * Repository IDs of this interface and its base interfaces, most derived first. A clone is
	 * returned, so a caller that changes the array cannot alter the static list used for type
	 * checks.
	 */
	public String[] _ids() { return (String[])__ids.clone(); }
	/**
	 * Rebuilds the stub during deserialization from the stringified reference that writeObject
	 * stored, by converting it back to an object and adopting that object's delegate.
	 */
	private void readObject (java.io.ObjectInputStream s) throws java.io.IOException {
		 String str = s.readUTF();
		 String[] args = null;
		 java.util.Properties props = null;
		 // Null arguments and properties start an ORB with default settings. It serves only to
		 // parse the string and is destroyed in finally.
		 org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		 try {
			 org.omg.CORBA.Object obj = orb.string_to_object(str);
			 // The string-to-object result is assumed to be an ObjectImpl. Only its delegate is
			 // taken, so this stub then routes calls to the same remote object.
			 org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			 _set_delegate(delegate);
		 } finally {
			 orb.destroy();
		 }
	}
	/**
	 * Serializes the stub as its stringified object reference, written with writeUTF so that
	 * readObject can read it back with readUTF.
	 */
	private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException {
		 String[] args = null;
		 java.util.Properties props = null;
		 org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		 try {
			 // object_to_string needs this stub's delegate, so serializing a stub that is not
			 // connected to an ORB fails here.
			 String str = orb.object_to_string(this);
			 s.writeUTF(str);
		 } finally {
			 orb.destroy();
		 }
 	}
}
