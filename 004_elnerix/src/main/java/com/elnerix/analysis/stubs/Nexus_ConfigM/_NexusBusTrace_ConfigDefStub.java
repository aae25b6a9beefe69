/*
 * Acts as the client-side proxy for a remote bus-trace configuration object. Each interface method
 * packs its operation name and arguments into a CORBA request through the inherited delegate,
 * sends it, and unpacks the reply. Every method has the same shape: _request opens an output
 * stream that expects a reply, arguments are written in parameter order, _invoke returns the reply
 * stream, and a finally block hands that stream back with _releaseReply. User exceptions arrive as
 * ApplicationException, are matched by repository id and rebuilt by their helpers; any other id
 * becomes MARSHAL, and a RemarshalException makes the method call itself again. The stub's only
 * state is the delegate it inherits and a static list of repository ids; Java serialization stores
 * the delegate's reference as a string and restores it from that string.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

/**
 * Holds no fields for the remote object itself; every call goes through the delegate kept by
 * ObjectImpl, so no method here can do anything until a delegate has been set, and readObject
 * below is one place that sets it.
 */
public class _NexusBusTrace_ConfigDefStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef
{
	
		/**
		 * Sends one boolean under the operation name setSEN and waits for an empty reply. Example:
		 * setSEN(true) writes the operation header and a single CDR boolean, blocks in _invoke
		 * until the server answers, and then returns. A DataException or NotStopped raised on the
		 * server reaches the caller as the matching Java exception, not as a CORBA system
		 * exception.
		 */
		@Override
	public void setSEN(boolean sen) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			// Declared before the try so the finally block can release whichever reply stream this
			// attempt obtained, from _invoke or from an ApplicationException. It is still null if
			// _request or _invoke threw before any reply arrived.
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		// The true flag asks for a reply. Without it the call would be oneway, and neither
	    		// the acknowledgement nor the declared exceptions could come back to this method.
	    		org.omg.CORBA.portable.OutputStream out = _request("setSEN",true);
            // CDR carries no parameter names, so arguments must be written in exactly the order
            // and types the remote operation declares. Here the boolean is the only thing that
            // follows the request header.
            out.write_boolean(sen);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		// The repository id names the user exception the server raised. The stream taken
	    		// from ex is already positioned at the exception body, so the helper below must
	    		// read from that same stream and not from a new one.
	    		String id = ex.getId();
	    		// The check is an exact string comparison that includes the version suffix. An id
	    		// that differs only in its version does not match and falls through to MARSHAL.
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		// Any id not declared for this operation becomes a MARSHAL system exception whose
	    		// message is the id. For example, a BadObserveTypeException id arriving here is
	    		// reported as MARSHAL rather than decoded.
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		// RemarshalException tells the stub to send the request again, for example after
	    		// the ORB has been redirected to another location. The method calls itself with
	    		// the same argument, which builds a completely new request; in is still null here
	    		// because _invoke threw before assigning it.
	    		setSEN (sen	);
	    } finally {
	      	// Runs on normal return, on a rethrown user exception and on the retry path. On the
	      	// retry path it runs only after the nested call has finished, so each attempt releases
	      	// only its own stream.
	      	_releaseReply(in);
	    }
	} // setSEN

	/**
	 * Reads a boolean back from an operation that takes no arguments, so the request carries only
	 * the operation name. The same two user exceptions as in setSEN can come back.
	 */
	@Override
public boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getSEN",true);
	      	in = _invoke(out);
	      	// The reply is read only after _invoke has returned normally. On a primitive the cast
	      	// changes nothing.
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		// The result of the repeated call is returned directly. The finally block of this
	    		// frame then releases this attempt's stream, which is still null.
	    		return getSEN	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getSEN

  /**
   * Marshals an EVTOCtrl value through its helper instead of writing a primitive, so the wire
   * layout is whatever EVTOCtrlHelper defines. getEOC reads the value with the same helper, which
   * is what lets a value written here be decoded there.
   */
  @Override
public void setEOC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl eoc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setEOC",true);
	      	// The stub passes eoc to the helper without checking it, so any validation of the
	      	// value happens in the helper or on the server.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper.write(out,eoc);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setEOC (eoc	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setEOC

  /**
   * Mirrors setEOC. The reply body is decoded by EVTOCtrlHelper, and the cast only restates the
   * declared return type.
   */
  @Override
public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl getEOC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getEOC",true);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl result = (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrl)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOCtrlHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		// On a remarshal request the whole operation, including the request header, is
	    		// rebuilt and sent again.
	    		return getEOC	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getEOC

  /**
   * Has the same shape as setSEN but a different operation name. The name string must match the
   * server's operation name exactly, because the server picks the operation by that string.
   */
  @Override
public void setWEN(boolean wen) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setWEN",true);
            out.write_boolean(wen);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setWEN (wen	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setWEN

	/**
	 * Boolean counterpart of setWEN, with an empty request body and a single boolean in the reply.
	 */
	@Override
public boolean getWEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getWEN",true);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getWEN	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getWEN

  /**
   * Writes an EVTICtrl through EVTICtrlHelper. EVTICtrl is a separate type from EVTOCtrl, so the
   * two helpers are not interchangeable even though setEOC and this method have the same shape.
   */
  @Override
public void setEIC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl eic) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setEIC",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper.write(out,eic);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setEIC (eic	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setEIC

  /**
   * Decodes the reply with EVTICtrlHelper, the helper setEIC writes with, and returns the result
   * without changing it.
   */
  @Override
public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl getEIC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getEIC",true);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl result = (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrl)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTICtrlHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getEIC	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getEIC

  /**
   * Passes a Java byte through TraceBitsHelper rather than writing it directly, so the encoding
   * follows the type declared for this parameter. The stub does not check the byte's range.
   */
  @Override
public void setTM(byte tm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
			{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    	org.omg.CORBA.portable.OutputStream out = _request("setTM",true);
	    	// Because the value goes through the helper, changing TraceBits on the interface
	    	// changes the encoding here without any edit to this line.
	    	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.write(out,tm);
	    	in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    	in = ex.getInputStream();
	    	String id = ex.getId();
	    	if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    	if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    	throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    	setTM(tm);
	    } finally {
	    	_releaseReply(in);
	    }
			} // setTM

  /**
   * Returns a Java byte, which is signed. A value with the high bit set therefore comes back
   * negative; masking with 0xFF gives the 0 to 255 form, so a returned -16 becomes 240.
   */
  @Override
public byte getTM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getTM",true);
	      	in = _invoke(out);
	      	byte result = (byte)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.TraceBitsHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getTM	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getTM

  /**
   * Same pattern as setTM, but the byte goes through EVTOBitsHelper. A byte meant for one of these
   * two setters should not be passed to the other, since each names its own operation on the
   * server.
   */
  @Override
public void setEWC(byte ewc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
			{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    	org.omg.CORBA.portable.OutputStream out = _request("setEWC",true);
	    	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper.write(out,ewc);
	    	in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    	in = ex.getInputStream();
	    	String id = ex.getId();
	    	if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    	if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    	throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    	setEWC(ewc);
	    } finally {
	    	_releaseReply(in);
	    }
			} // setEWC

  /**
   * Reads the value back with EVTOBitsHelper. As with getTM, a value whose top bit is set shows up
   * as a negative byte in Java.
   */
  @Override
public byte getEWC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
			{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    	org.omg.CORBA.portable.OutputStream out = _request("getEWC",true);
	    	in = _invoke(out);
	    	byte result = (byte)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.EVTOBitsHelper.read(in);
	    	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    	in = ex.getInputStream();
	    	String id = ex.getId();
	    	if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    	if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    		throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    	throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    	return getEWC	(	);
	    } finally {
	    	_releaseReply(in);
	    }
			} // getEWC

  /**
   * Sends two arguments, the channel selector first and then the value. Reversing the two writes
   * would make the server try to decode the byte as a Channel, and the request would fail or be
   * misread.
   */
  @Override
public void setRWT(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch, byte rwt) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setRWT",true);
	      	// The selector is written first so the server decodes the channel before it decodes
	      	// the value.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	// RWTBitsHelper writes the byte using the type declared for this parameter, not as a
	      	// raw octet chosen by the stub.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper.write(out,rwt);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setRWT (ch,rwt	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setRWT

  /**
   * Sends only the channel, encoded exactly as in setRWT, and reads a byte back with
   * RWTBitsHelper.
   */
  @Override
public byte getRWT(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getRWT",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	in = _invoke(out);
	      	byte result = (byte)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.RWTBitsHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getRWT	(ch	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getRWT

  /**
   * Writes the channel, then the boolean. The stub applies the same selector-then-value order to
   * every per-channel setter.
   */
  @Override
public void setRC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch, boolean rc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setRC",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	// This boolean is written directly, with no helper, because the parameter is a plain
	      	// boolean in the interface.
	      	out.write_boolean(rc);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setRC (ch,rc	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setRC

	/**
	 * Sends a channel and reads one boolean back. The request body holds the Channel encoding and
	 * nothing else.
	 */
	@Override
public boolean getRC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getRC",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getRC	(ch	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getRC

  /**
   * Same layout as setRC (channel, then boolean) under the operation name setDI. Only the
   * operation name tells the server which of the two it is.
   */
  @Override
public void setDI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch, boolean di) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setDI",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	out.write_boolean(di);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setDI (ch,di	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setDI

  /**
   * Counterpart of setDI: the channel goes out and a single boolean comes back.
   */
  @Override
public boolean getDI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getDI",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getDI	(ch	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getDI

  /**
   * Sends a channel and a byte array. The array goes through AddressHelper, and the stub does not
   * check its length or content, so any rule on address size is enforced by the helper or by the
   * server.
   */
  @Override
public void setDTSA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch, byte[] dtsa) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setDTSA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	// The same AddressHelper is used by setDTEA and the BW address methods, so all of them
	      	// share one wire form for addresses.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,dtsa);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setDTSA (ch,dtsa	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setDTSA

  /**
   * Sends the channel and decodes the reply with AddressHelper into the byte array that is
   * returned. The stub never inspects the array.
   */
  @Override
public byte[] getDTSA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getDTSA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	in = _invoke(out);
	      	byte[] result = (byte[])com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getDTSA	(ch	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getDTSA

  /**
   * Identical in layout to setDTSA, namely channel then address, under the operation name setDTEA.
   */
  @Override
public void setDTEA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch, byte[] dtea) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setDTEA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,dtea);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setDTEA (ch,dtea	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setDTEA

  /**
   * Counterpart of setDTEA: the channel goes out and an address, decoded by AddressHelper, comes
   * back.
   */
  @Override
public byte[] getDTEA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getDTEA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.ChannelHelper.write(out,ch);
	      	in = _invoke(out);
	      	byte[] result = (byte[])com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getDTEA	(ch	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getDTEA

  /**
   * The BW argument selects the target and is written before the boolean, the same ordering the
   * channel-based setters use. Both arguments must be sent for the server to decode the request.
   */
  @Override
public void setBWE(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, boolean bwe) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWE",true);
	      	// BWHelper encodes the selector. Every method that takes b_w uses this helper, so each
	      	// of them encodes BW the same way.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	out.write_boolean(bwe);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		// The retry sends both arguments again, unchanged, in a new request.
	    		setBWE (b_w,bwe	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBWE

	/**
	 * Sends only the BW selector and returns the boolean from the reply.
	 */
	@Override
public boolean getBWE(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWE",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWE	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWE

  /**
   * Both arguments go through their own helpers, b_w first and then the BRWMode value. The server
   * decodes them in that order.
   */
  @Override
public void setBRW(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode brw) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBRW",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper.write(out,brw);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBRW (b_w,brw	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBRW

  /**
   * Sends the BW selector and decodes a BRWMode with BRWModeHelper, the helper setBRW writes with.
   */
  @Override
public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode getBRW(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBRW",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode result = (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWMode)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BRWModeHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBRW	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBRW

  /**
   * Takes no selector, so the request carries only the BWO1Mode value, encoded by its helper.
   */
  @Override
public void setBWO1(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode bwo1) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWO1",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper.write(out,bwo1);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWO1 (bwo1	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBWO1

  /**
   * Empty request body. The reply is decoded by BWO1ModeHelper.
   */
  @Override
public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode getBWO1() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWO1",true);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode result = (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1Mode)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO1ModeHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWO1	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWO1

  /**
   * Same as setBWO1 but with a separate type, BWO2Mode, and its own helper. A BWO1Mode cannot be
   * passed here.
   */
  @Override
public void setBWO2(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode bwo2) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWO2",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper.write(out,bwo2);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWO2 (bwo2	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBWO2

  /**
   * Reads a BWO2Mode with the helper setBWO2 writes with.
   */
  @Override
public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode getBWO2() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWO2",true);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode result = (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2Mode)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWO2ModeHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWO2	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWO2

  /**
   * Writes BW then boolean under setBWI. The layout matches setBWE, and only the operation name
   * separates the two on the wire.
   */
  @Override
public void setBWI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, boolean bwi) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWI",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	out.write_boolean(bwi);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWI (b_w,bwi	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBWI

	/**
	 * Sends the BW selector and reads back one boolean.
	 */
	@Override
public boolean getBWI(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWI",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWI	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWI

  /**
   * Writes BW then an address through AddressHelper. The array is sent as given, with no length
   * check in the stub.
   */
  @Override
public void setBWA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, byte[] bwa) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(out,bwa);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWA (b_w,bwa	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setBWA

  /**
   * Sends the BW selector and returns the byte array decoded by AddressHelper.
   */
  @Override
public byte[] getBWA(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWA",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	byte[] result = (byte[])com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWA	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWA

  /**
   * The int goes through BWDataHelper, the same helper setBWD uses, so both values share one wire
   * type. Java ints are signed, so a pattern such as 0xFFFFFFFF is passed as -1 and keeps the same
   * bits.
   */
  @Override
public void setBWAM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, int bwam) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWAM",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	// Using the helper rather than a direct int write keeps this parameter tied to its
	      	// declared type.
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.write(out,bwam);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWAM (b_w,bwam	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setBWAM

  /**
   * Decodes the int with BWDataHelper. A value written by setBWAM comes back with the same bits,
   * and any value with the top bit set reads as negative in Java.
   */
  @Override
public int getBWAM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWAM",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	int result = (int)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWAM	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWAM

  /**
   * Same layout as setBWAM, namely BW then a BWDataHelper int, under the operation name setBWD.
   */
  @Override
public void setBWD(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, int bwd) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWD",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.write(out,bwd);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWD (b_w,bwd	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // setBWD

  /**
   * Sends BW and returns the int decoded by BWDataHelper.
   */
  @Override
public int getBWD(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWD",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	int result = (int)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDataHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWD	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWD

  /**
   * Writes BW then a byte through BWDMBitsHelper. The byte is signed in Java, so 0x80 is passed as
   * -128.
   */
  @Override
public void setBWDM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w, byte bwdm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("setBWDM",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper.write(out,bwdm);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		setBWDM (b_w,bwdm	);
	    } finally {
	      	_releaseReply(in);
	    }
	} // setBWDM

  /**
   * Reads the byte with BWDMBitsHelper. To treat it as an unsigned value, mask it with 0xFF.
   */
  @Override
public byte getBWDM(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BW b_w) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getBWDM",true);
	      	com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWHelper.write(out,b_w);
	      	in = _invoke(out);
	      	byte result = (byte)com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage.BWDMBitsHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/DataException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(in);
	    		if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getBWDM	(b_w	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getBWDM

  /**
   * Declares no user exceptions, so any ApplicationException, whatever its id, is turned into
   * MARSHAL. There is no id check because there is nothing to match.
   */
  @Override
public String getGUID()
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getGUID",true);
	      	in = _invoke(out);
	      	// read_string decodes a CDR string from the reply, and the stub returns it without
	      	// changing it.
	      	String result = (String)in.read_string();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getGUID	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getGUID

  /**
   * Returns another remote reference, decoded by DataSourceDefHelper. Calls on the returned object
   * go to that object, not through this stub.
   */
  @Override
public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner()
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("getOwner",true);
	      	in = _invoke(out);
	      	com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = (com.elnerix.analysis.stubs.DataSourceM.DataSourceDef)com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read(in);
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		// The id is used only as the MARSHAL message; the exception body is never read.
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return getOwner	(	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // getOwner

  /**
   * Sends the log flag and returns the server's boolean answer. Like getGUID, it has no declared
   * user exceptions, so a user exception from the server becomes MARSHAL.
   */
  @Override
public boolean validate(boolean log)
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("validate",true);
	      	out.write_boolean(log);
	      	in = _invoke(out);
	      	boolean result = (boolean)in.read_boolean();
	      	return result;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		return validate	(log	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // validate

  /**
   * Sends a callback object reference followed by an array of shorts, each through its own helper.
   * BadObserveTypeException is the only declared exception, so a DataException or NotStopped id
   * arriving here would be reported as MARSHAL.
   */
  @Override
public void subscribe(com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] observerTypes) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
			org.omg.CORBA.portable.InputStream in = null;
	    try {
	    		org.omg.CORBA.portable.OutputStream out = _request("subscribe",true);
	      	// The callback is written as an object reference through CallbackObjDefHelper, which
	      	// is what gives the server something it can invoke later.
	      	com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write(out,callback);
	      	// StatusBitListHelper encodes the short array, including how its length is represented
	      	// on the wire.
	      	com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write(out,observerTypes);
	    		in = _invoke(out);
	      	return;
	    } catch (org.omg.CORBA.portable.ApplicationException ex) {
	    		in = ex.getInputStream();
	    		String id = ex.getId();
	    		if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
	    			throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read(in);
	    		throw new org.omg.CORBA.MARSHAL(id);
	    } catch (org.omg.CORBA.portable.RemarshalException rm) {
	    		// The retry sends the same callback and array again in a fresh request.
	    		subscribe (callback,observerTypes	);
	    } finally {
	      	_releaseReply(in);
	    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] ids = {
    "IDL:Nexus_ConfigM/NexusBusTrace_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Reports the three repository ids listed in the static array, this interface's id first.
   * Returning a clone protects the shared static array; for example, assigning _ids()[0] = null
   * changes only the copy, and the next call returns all three ids intact.
   */
  @Override
public String[] _ids()
  {
    return (String[])ids.clone();
  }

  /**
   * Rebuilds the stub from the string writeObject stored. A newly initialised ORB parses the
   * string into an object reference, and that reference's delegate becomes this stub's delegate.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
     {
     // Reads the stringified reference. This must mirror writeUTF in writeObject, because the
     // stream holds nothing else for this object.
     String str = s.readUTF();
     String[] args = null;
     java.util.Properties props = null;
     // Passing null arguments and null properties makes ORB.init use its default configuration.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
  try {
    // If the string is not a valid reference, the ORB throws a CORBA system exception here. It
    // leaves readObject as an unchecked exception after the finally block has run.
    org.omg.CORBA.Object obj = orb.string_to_object(str);
    org.omg.CORBA.portable.Delegate delegate =
        ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
      // Only the delegate is taken over; the object obtained from the ORB is not kept.
      _set_delegate(delegate);
     } finally {
      orb.destroy() ;
      }
     }

  /**
   * Serialises the stub as nothing but its stringified object reference, because the delegate is
   * the stub's only per-instance state.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
     {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
          // Converting this stub into a string requires a delegate to be set, so the stub must
          // already be connected to a remote object when it is serialised.
          String str = orb.object_to_string(this);
          // writeUTF accepts at most 65535 encoded bytes, so the stringified reference has to fit
          // within that limit to be written.
          s.writeUTF(str);
          } finally {
          orb.destroy() ;
          }
     }

} // class _NexusBusTrace_ConfigDefStub
