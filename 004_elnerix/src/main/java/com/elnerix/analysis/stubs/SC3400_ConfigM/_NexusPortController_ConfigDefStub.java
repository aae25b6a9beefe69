/*
 * Client-side proxy that turns each Java call into a remote request on the object reached through
 * this stub's delegate, then turns the reply back into a return value or an exception. Every
 * operation follows one pattern: open a request named after the operation that expects a reply,
 * marshal the arguments in order, invoke, and unmarshal the result. On a user exception, the
 * repository id selects the helper that reads it from the reply stream. A RemarshalException makes
 * the method call itself again with the same arguments. Apart from the inherited delegate, which
 * must be set before any call, the stub holds no state. It serializes itself as a stringified
 * object reference.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Extends ObjectImpl so that the inherited _request, _invoke and _releaseReply all route through
 * the delegate; the implemented interface fixes the operation signatures that each method below
 * mirrors.
 */
public class _NexusPortController_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef
{
	/**
	 * Sends one boolean under the operation name setSEN and waits for a reply with no result; only
	 * the server's DataException and NotStopped come back as their own Java types.
	 */
	public void setSEN( boolean sen) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		// Starts as null so the finally block releases whatever reply stream was obtained, if any;
		// it stays null when _request or _invoke ends in a system exception or a remarshal.
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			// The true flag asks for a response, so _invoke waits for the server's answer instead
			// of sending the request one-way.
			org.omg.CORBA.portable.OutputStream __out = this._request("setSEN",true);
			// Arguments must be written in the exact order and encoding the server reads them;
			// here that is a single boolean.
			__out.write_boolean(sen);
			// A void operation's reply has an empty body, but the stream is still kept so the
			// finally block can release it.
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			// A user exception arrives as a reply stream positioned at the exception body; storing
			// it in __in lets the finally block release it after the helper has read it.
			__in = __ex.getInputStream();
			// The repository id is matched by exact string comparison, version suffix included, so
			// an id that differs in any character falls through to MARSHAL.
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				// The helper reads the exception's fields from the reply, and the result is thrown
				// as the checked DataException the signature declares.
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				// Same path as above for NotStopped, read by its own helper from the same stream.
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			// An id this stub has no helper for cannot be unmarshalled, so it surfaces as a
			// MARSHAL system exception whose message is that id.
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			// The nested call has its own finally block and releases its own reply, so nothing
			// from it leaks into this frame.
			setSEN(sen);
			// Returns at once, since the nested call has already completed the operation or
			// thrown.
			return;
		} finally {
			// Runs on every exit path, including exceptions thrown by a helper, so the ORB can
			// reclaim the reply; on the remarshal path __in is still null at this point.
			this._releaseReply(__in);
		}
	}
	/**
	 * Read counterpart of setSEN: it sends no arguments and decodes one boolean from the reply.
	 */
	public boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getSEN",true);
			__in = this._invoke(__out);
			// The value must be read here, before returning, because the finally block releases
			// the stream as the method leaves.
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			// The retried call's return value is passed straight back, so the caller cannot tell a
			// retry took place.
			return getSEN();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Same request shape and error mapping as setSEN, under the operation name setTEN.
	 */
	public void setTEN( boolean ten) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setTEN",true);
			__out.write_boolean(ten);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setTEN(ten);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Fetches the boolean stored by setTEN with the same exception mapping.
	 */
	public boolean getTEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getTEN",true);
			__in = this._invoke(__out);
			// A plain CORBA boolean read, matching the write_boolean used by setTEN.
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getTEN();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * The byte is marshalled with TrigBitsHelper from the Nexus_ConfigM package rather than a raw
	 * octet write, so its wire form is whatever that helper defines; getTSS must read it back with
	 * the same helper.
	 */
	public void setTSS( byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setTSS",true);
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write(__out,tss);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setTSS(tss);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Returns the TSS value as a byte decoded by TrigBitsHelper.
	 */
	public byte getTSS() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getTSS",true);
			__in = this._invoke(__out);
			// Uses the same helper as setTSS so that both directions agree on the encoding.
			byte __result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read(__in);
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getTSS();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Marshals its byte argument, named tss here, through TrigBitsHelper just as setTSS does, but
	 * under the operation name setTSE.
	 */
	public void setTSE( byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setTSE",true);
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write(__out,tss);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setTSE(tss);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Reads back the value stored by setTSE, again through TrigBitsHelper.
	 */
	public byte getTSE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getTSE",true);
			__in = this._invoke(__out);
			byte __result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read(__in);
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getTSE();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean setter for TSM, with the same two declared server exceptions as the other setters.
	 */
	public void setTSM( boolean tsm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setTSM",true);
			__out.write_boolean(tsm);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setTSM(tsm);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean getter paired with setTSM.
	 */
	public boolean getTSM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getTSM",true);
			__in = this._invoke(__out);
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			// Retries by recursion like every other getter; the retry result is returned
			// unchanged.
			return getTSM();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean setter for TSCE, marshalled with write_boolean.
	 */
	public void setTSCE( boolean tsce) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setTSCE",true);
			__out.write_boolean(tsce);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setTSCE(tsce);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean getter paired with setTSCE.
	 */
	public boolean getTSCE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getTSCE",true);
			__in = this._invoke(__out);
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getTSCE();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Writes an OPCMode value with OPCModeHelper, so the mode travels in the encoding that helper
	 * defines for the enumerated type.
	 */
	public void setOPC( com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode opc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setOPC",true);
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.write(__out,opc);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setOPC(opc);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Returns the OPCMode held by the server, decoded by OPCModeHelper.
	 */
	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode getOPC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getOPC",true);
			__in = this._invoke(__out);
			// The object decoded here is what the caller receives.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode __result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.read(__in);
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getOPC();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean setter for MCKEN.
	 */
	public void setMCKEN( boolean mcken) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setMCKEN",true);
			__out.write_boolean(mcken);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setMCKEN(mcken);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean getter paired with setMCKEN.
	 */
	public boolean getMCKEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getMCKEN",true);
			__in = this._invoke(__out);
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getMCKEN();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Sends an MCKDiv value written by MCKDivHelper; the parameter is named mck_div, while the
	 * operation name on the wire is setMCKDIV.
	 */
	public void setMCKDIV( com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv mck_div) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setMCKDIV",true);
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.write(__out,mck_div);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setMCKDIV(mck_div);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Returns the server's MCKDiv, decoded by MCKDivHelper from the reply.
	 */
	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv getMCKDIV() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getMCKDIV",true);
			__in = this._invoke(__out);
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv __result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.read(__in);
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getMCKDIV();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean setter for MSC.
	 */
	public void setMSC( boolean msc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setMSC",true);
			__out.write_boolean(msc);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setMSC(msc);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean getter paired with setMSC.
	 */
	public boolean getMSC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getMSC",true);
			__in = this._invoke(__out);
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getMSC();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean setter for the operation setDDREN; its parameter is named ddr.
	 */
	public void setDDREN( boolean ddr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("setDDREN",true);
			__out.write_boolean(ddr);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			setDDREN(ddr);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Boolean getter paired with setDDREN.
	 */
	public boolean getDDREN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getDDREN",true);
			__in = this._invoke(__out);
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			if ( _id.equals("IDL:ExceptionM/DataException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read(__in);
			}
			else if ( _id.equals("IDL:ExceptionM/NotStopped:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getDDREN();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Declares no checked exceptions, so any user exception the server raises, whatever its id,
	 * reaches the caller as MARSHAL.
	 */
	public String getGUID()
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getGUID",true);
			__in = this._invoke(__out);
			// The identifier travels as a CORBA string and is read with read_string.
			String __result = __in.read_string();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			// The stream is kept only so the finally block can release it; its body is never read.
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getGUID();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Reads the owner through DataSourceDefHelper, so the caller receives a remote object
	 * reference to the owning DataSourceDef.
	 */
	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner()
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("getOwner",true);
			__in = this._invoke(__out);
			// Any further calls on the returned reference go back over the network to its own
			// server.
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDef __result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read(__in);
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return getOwner();
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Sends the log flag and returns the server's boolean verdict; like getGUID, it maps every
	 * user exception to MARSHAL.
	 */
	public boolean validate( boolean log)
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("validate",true);
			__out.write_boolean(log);
			__in = this._invoke(__out);
			// The verdict is the only value in the reply body.
			boolean __result = __in.read_boolean();
			return __result;
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			return validate(log);
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * Registers a callback reference on the server for the given observer type codes; only
	 * BadObserveTypeException is declared as a checked failure.
	 */
	public void subscribe( com.elnerix.analysis.stubs.ObserveM.CallbackObjDef cb, short[] observer_types) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
	{
		org.omg.CORBA.portable.InputStream __in = null;
		try {
			org.omg.CORBA.portable.OutputStream __out = this._request("subscribe",true);
			// The callback travels as an object reference, through which the server can later call
			// back into the caller's process.
			com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write(__out,cb);
			// The short array follows as a StatusBitList written by its helper, after the
			// callback, matching the operation's parameter order.
			com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write(__out,observer_types);
			__in = this._invoke(__out);
		} catch(org.omg.CORBA.portable.ApplicationException __ex) {
			__in = __ex.getInputStream();
			String _id = __ex.getId();
			// This is the only user exception id subscribe recognizes; every other id becomes
			// MARSHAL.
			if ( _id.equals("IDL:ExceptionM/BadObserveTypeException:1.0") ) {
				throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read(__in);
			}
			else {
			throw new org.omg.CORBA.MARSHAL(_id);
			}
		} catch(org.omg.CORBA.portable.RemarshalException __rm){
			// A remarshal repeats the registration with the same callback and type array.
			subscribe(cb,observer_types);
			return;
		} finally {
			this._releaseReply(__in);
		}
	}
	/**
	 * The five repository ids this stub reports as supported, with the SC3400_ConfigM id first; a
	 * change to the interface's hierarchy must be reflected here.
	 */
	private static String[] ids = {"IDL:SC3400_ConfigM/NexusPortController_ConfigDef:1.0","IDL:SC_ConfigM/NexusPortController_ConfigDef:1.0","IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0","IDL:ConfigM/ConfigDef:1.0","IDL:ObserveM/RegisterDef:1.0"};
	/**
	 * Returns a copy so callers cannot alter the shared static array that every instance of this
	 * stub reports.
	 */
	public String[] _ids()
	{ return (String[])ids.clone(); }

	/**
	 * Rebuilds the stub's connection from the string that writeObject stored; Java serialization
	 * calls it while reading the object.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
	{
		// Reads exactly one UTF string, the same single item writeObject emits.
		String str = s.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// A temporary ORB built from null arguments and properties is used only to parse the
		// reference string.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args,props);
		try {
			// Parsing yields a fresh object for the same remote target; a malformed string makes
			// string_to_object throw before any delegate is set.
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// Only the delegate is taken over from the parsed object, and the cast relies on
			// string_to_object returning an ObjectImpl.
			org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_set_delegate(del);
		} finally {
			// The temporary ORB is destroyed on every path, including when parsing fails.
			orb.destroy();
		}
	}

	/**
	 * Serializes the stub as its stringified reference instead of its fields; Java serialization
	 * calls it while writing the object.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		String[] args = null;
		java.util.Properties props = null;
		// A separate ORB with default settings performs the conversion and is destroyed afterward.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args,props);
		try {
			// object_to_string converts this stub's reference into the string form that readObject
			// later parses back with string_to_object.
			String str = orb.object_to_string(this);
			// writeUTF throws UTFDataFormatException if the encoded string is longer than 65535
			// bytes.
			s.writeUTF(str);
		} finally {
			orb.destroy();
		}
	}
}
