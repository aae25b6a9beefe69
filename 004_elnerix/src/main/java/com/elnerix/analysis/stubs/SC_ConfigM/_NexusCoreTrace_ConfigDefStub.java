/*
 * Client-side proxy for a remote trace-configuration object. It turns each Java call into a CORBA
 * request and turns the reply back into a Java value or exception. Every operation follows the
 * same steps: open a two-way request named after the operation, write the arguments in their
 * declared order through the matching Helper or primitive writer, invoke, and read the result. The
 * reply stream is released in finally. A user exception arrives as an ApplicationException, and
 * its repository id picks the Helper that rebuilds the typed exception; an unknown id becomes
 * MARSHAL. A RemarshalException makes the method call itself again, and serialization carries the
 * inherited delegate as a stringified reference.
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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.Channel;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.ChannelHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.DIDTypeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTICtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.EVTOCtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrl;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.OVCCtrlHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.RWTBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.TraceBitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT1BitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WPT2BitsHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkMode;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.WorkModeHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Keeps no per-instance fields of its own; every call goes through the delegate inherited from
 * ObjectImpl. The inherited _request, _invoke and _releaseReply forward to that delegate, so
 * nothing here reaches a server until _set_delegate has been called, for example by readObject
 * below.
 */
public class _NexusCoreTrace_ConfigDefStub extends ObjectImpl  implements NexusCoreTrace_ConfigDef
{
	/**
	 * Writes the flag as one CDR boolean, the whole request body. On failure the server can answer
	 * with DataException or NotStopped, and both are rethrown with their declared Java types.
	 */
	public void setSEN (boolean sen) throws DataException, NotStopped
   {
       // Declared outside the try so that finally can hand it to _releaseReply. It stays null when
       // no reply stream was obtained, for instance when _invoke ends in RemarshalException.
       InputStream $in = null;
       
   	try {
       	// The operation name must match the server's operation exactly, and true asks for a
       	// response. That makes _invoke wait for a reply and lets user exceptions come back instead
       	// of being dropped.
       	OutputStream $out = _request("setSEN",true);
       	$out.write_boolean (sen);
       	// On a normal reply, $in is positioned at the start of the reply body. On a user-exception
       	// reply, _invoke throws ApplicationException instead, and the stream comes from that
       	// exception.
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	// Keeping the exception's stream in $in means finally releases it too, even though the
       	// catch leaves by throw. The body is read from this stream by the Helper chosen below.
       	$in = $ex.getInputStream ();
       	// The repository id is compared by exact string equality, so the module path, name and
       	// version suffix must all match. For example, an id ending in :1.1 would not select
       	// DataExceptionHelper and would end as MARSHAL.
       	String _id = $ex.getId ();
       	// The order of tests does not matter because the ids are distinct. Only these two are
       	// mapped for this operation, so an id such as IDL:ExceptionM/BadObserveTypeException:1.0
       	// arriving here ends as MARSHAL with that id as its message.
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	// The ORB asked for the request to be built again. The recursive call opens a new request
       	// and writes the same sen again. The outer frame then falls through to its finally with
       	// $in still null, because _invoke never returned.
       	setSEN (sen);
   } finally {
   		// Runs on every exit path, including the throws inside the catch above, so each attempt
   		// returns the stream it received to the delegate.
   		_releaseReply ($in);
   }	// end try/catch/finally block
   }	// end setSEN

	/**
	 * Reads back the flag the remote object holds. There are no arguments, so the request carries
	 * only the operation name, and the reply body is a single CDR boolean.
	 */
	public boolean getSEN () throws DataException, NotStopped
   {
   	InputStream $in = null;
   try {
       	OutputStream $out = _request ("getSEN", true);
       	$in = _invoke ($out);
       	// The value must be read before finally releases the stream. Reading any other type here
       	// would misread the reply body that getSEN produces.
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	// The retry's value is returned directly. The caller gets one boolean however many
       	// attempts the ORB needed, and each attempt is a separate round trip.
       	return getSEN ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getSEN

	/**
	 * Same round trip as setSEN for the VEN flag. A caller that sets and then reads the flag makes
	 * two independent remote calls, because the stub stores nothing between them.
	 */
	public void setVEN (boolean ven) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setVEN", true);
       	// The boolean is written with the primitive writer rather than a Helper, so its wire form
       	// is the plain CDR boolean that getVEN reads back.
       	$out.write_boolean (ven);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	// The retry repeats the full write. Since the request only assigns a value, sending it
       	// twice carries the same ven both times.
       	setVEN (ven);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setVEN

	/**
	 * Mirror of setVEN. The reply layout is one boolean, read with read_boolean before the stream
	 * is released.
	 */
	public boolean getVEN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getVEN", true);
       	$in = _invoke ($out);
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getVEN ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getVEN

	/**
	 * The EVTOCtrl value is encoded entirely by EVTOCtrlHelper, so its wire layout here is
	 * whatever that Helper writes. Client and server must share the same type definition for the
	 * fields to line up.
	 */
	public void setEOC (EVTOCtrl eoc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setEOC", true);
       	// This is the only argument, so the Helper's output is the whole request body. Any extra
       	// write after it would shift what the server reads.
       	EVTOCtrlHelper.write ($out, eoc);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setEOC (eoc);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setEOC

	/**
	 * Returns a value decoded by EVTOCtrlHelper.read. The stub keeps no local copy, so changing
	 * the returned object has no remote effect until it is passed to setEOC.
	 */
	public EVTOCtrl getEOC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getEOC", true);
       	$in = _invoke ($out);
       	// The reply is decoded before finally runs. Reading with a different Helper than the one
       	// the server used would misalign the stream.
       	EVTOCtrl $result = EVTOCtrlHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getEOC ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getEOC

	/**
	 * Sends the WEN flag as one CDR boolean. The error handling is the same as for the other
	 * setters, with DataException and NotStopped as the only typed failures.
	 */
	public void setWEN (boolean wen) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setWEN", true);
       	$out.write_boolean (wen);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setWEN (wen);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setWEN

	/**
	 * Reads the WEN flag. If the reply carries an exception id other than the two declared ones,
	 * the caller receives MARSHAL rather than a checked exception.
	 */
	public boolean getWEN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getWEN", true);
       	$in = _invoke ($out);
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getWEN ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getWEN

	/**
	 * OVCCtrl is written by OVCCtrlHelper, which owns its encoding. The retry on
	 * RemarshalException passes the same object reference to the nested call.
	 */
	public void setOVC (OVCCtrl ovc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setOVC", true);
       	OVCCtrlHelper.write ($out, ovc);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setOVC (ovc);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setOVC

	/**
	 * Decodes an OVCCtrl from the reply through OVCCtrlHelper.read. The pair with setOVC only
	 * round-trips if both use the same Helper, as they do here.
	 */
	public OVCCtrl getOVC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getOVC", true);
       	$in = _invoke ($out);
       	OVCCtrl $result = OVCCtrlHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getOVC ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getOVC

	/**
	 * EVTICtrl goes out through EVTICtrlHelper. This is the input-side counterpart of setEOC, and
	 * it shares the same exception mapping.
	 */
	public void setEIC (EVTICtrl eic) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setEIC", true);
       	EVTICtrlHelper.write ($out, eic);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setEIC (eic);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setEIC

	/**
	 * Reads an EVTICtrl via EVTICtrlHelper. No argument is sent, so the request body is empty
	 * apart from the operation name.
	 */
	public EVTICtrl getEIC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getEIC", true);
       	$in = _invoke ($out);
       	EVTICtrl $result = EVTICtrlHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getEIC ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getEIC

	/**
	 * The byte is written through TraceBitsHelper rather than write_octet, so the encoding follows
	 * that Helper's type. getTM reads it back with the same Helper.
	 */
	public void setTM (byte tm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setTM", true);
       	TraceBitsHelper.write ($out, tm);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setTM (tm);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setTM

	/**
	 * The result comes through TraceBitsHelper.read, matching setTM, so a value written by setTM
	 * is decoded the same way it was encoded.
	 */
	public byte getTM () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getTM", true);
       	$in = _invoke ($out);
       	byte $result = TraceBitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getTM ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getTM

	/**
	 * The byte is encoded with EVTOBitsHelper, the same Helper family as the output-control
	 * fields. getEWC uses the same Helper to read it back.
	 */
	public void setEWC (byte ewc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setEWC", true);
       	EVTOBitsHelper.write ($out, ewc);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setEWC (ewc);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setEWC

	/**
	 * Reads a byte through EVTOBitsHelper, which is symmetric with setEWC. Only DataException and
	 * NotStopped are mapped to typed exceptions.
	 */
	public byte getEWC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getEWC", true);
       	$in = _invoke ($out);
       	byte $result = EVTOBitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getEWC ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getEWC

	/**
	 * Sends a byte array through AddressHelper, which decides how its length is encoded and
	 * whether a given length is accepted. setDTSA and setDTEA use the same Helper.
	 */
	public void setUBA (byte[] uba) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setUBA", true);
       	// AddressHelper needs no import because it is in this same package. It writes the whole
       	// array as the only argument.
       	AddressHelper.write ($out, uba);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setUBA (uba);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setUBA

	/**
	 * Returns the byte array that AddressHelper.read builds from the reply. It is declared with
	 * the C-style byte $result[] syntax, which is the same type as byte[].
	 */
	public byte[] getUBA () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getUBA", true);
       	$in = _invoke ($out);
       	byte $result[] = AddressHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getUBA ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getUBA

	/**
	 * First of four fields, PTS1, PTE1, DTS1 and DTE1, that all use WPT1BitsHelper. Their values
	 * share one encoding even though the server stores them separately.
	 */
	public void setPTS1 (byte pts1) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setPTS1", true);
       	WPT1BitsHelper.write ($out, pts1);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPTS1 (pts1);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPTS1

	/**
	 * Reads the PTS1 byte with WPT1BitsHelper.read. Using WPT2BitsHelper here would decode with
	 * the wrong type's layout.
	 */
	public byte getPTS1 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getPTS1", true);
       	$in = _invoke ($out);
       	byte $result = WPT1BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPTS1 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPTS1

	/**
	 * Writes PTE1 with WPT1BitsHelper. It is the same request shape as setPTS1 and differs only in
	 * the operation name the server dispatches on.
	 */
	public void setPTE1 (byte pte1) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setPTE1", true);
       	WPT1BitsHelper.write ($out, pte1);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPTE1 (pte1);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPTE1

	/**
	 * Reads PTE1. The operation name in _request is the only thing that tells the server which of
	 * the four WPT1 fields to return.
	 */
	public byte getPTE1 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getPTE1", true);
       	$in = _invoke ($out);
       	byte $result = WPT1BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPTE1 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPTE1

	/**
	 * Writes DTS1 with WPT1BitsHelper. A mistyped name in _request would reach the server as an
	 * unknown operation instead of failing here.
	 */
	public void setDTS1 (byte dts1) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setDTS1", true);
       	WPT1BitsHelper.write ($out, dts1);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTS1 (dts1);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTS1

	/**
	 * Reads DTS1 through WPT1BitsHelper, paired with setDTS1.
	 */
	public byte getDTS1 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("getDTS1", true);
       	$in = _invoke ($out);
       	byte $result = WPT1BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTS1 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTS1

	/**
	 * Writes DTE1, the last of the four WPT1 fields, with the same helper and the same exception
	 * mapping.
	 */
	public void setDTE1 (byte dte1) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setDTE1", true);
       	WPT1BitsHelper.write ($out, dte1);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTE1 (dte1);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTE1

	/**
	 * Reads DTE1. The retry on RemarshalException returns the nested call's value directly.
	 */
	public byte getDTE1 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getDTE1", true);
       	$in = _invoke ($out);
       	byte $result = WPT1BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTE1 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTE1

	/**
	 * First of four fields, PTS2, PTE2, DTS2 and DTE2, that use WPT2BitsHelper instead of
	 * WPT1BitsHelper. Mixing the two sets up would send a value encoded for the other type.
	 */
	public void setPTS2 (byte pts2) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setPTS2", true);
       	WPT2BitsHelper.write ($out, pts2);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPTS2 (pts2);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPTS2

	/**
	 * Reads PTS2 with WPT2BitsHelper.read, matching setPTS2.
	 */
	public byte getPTS2 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getPTS2", true);
       	$in = _invoke ($out);
       	byte $result = WPT2BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPTS2 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPTS2

	/**
	 * Writes PTE2 through WPT2BitsHelper. The request shape matches setPTE1, and only the
	 * operation name and the Helper differ.
	 */
	public void setPTE2 (byte pte2) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setPTE2", true);
       	WPT2BitsHelper.write ($out, pte2);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPTE2 (pte2);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPTE2

	/**
	 * Reads PTE2 with WPT2BitsHelper.
	 */
	public byte getPTE2 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getPTE2", true);
       	$in = _invoke ($out);
       	byte $result = WPT2BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPTE2 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPTE2

	/**
	 * Writes DTS2 through WPT2BitsHelper.
	 */
	public void setDTS2 (byte dts2) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setDTS2", true);
       	WPT2BitsHelper.write ($out, dts2);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTS2 (dts2);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTS2

	/**
	 * Reads DTS2 with WPT2BitsHelper.
	 */
	public byte getDTS2 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getDTS2", true);
       	$in = _invoke ($out);
       	byte $result = WPT2BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTS2 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTS2

	/**
	 * Writes DTE2 through WPT2BitsHelper.
	 */
	public void setDTE2 (byte dte2) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setDTE2", true);
       	WPT2BitsHelper.write ($out, dte2);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTE2 (dte2);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTE2

	/**
	 * Reads DTE2 with WPT2BitsHelper. Like every getter here, it leaves the reply stream to the
	 * finally block once the value is read.
	 */
	public byte getDTE2 () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getDTE2", true);
       	$in = _invoke ($out);
       	byte $result = WPT2BitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTE2 ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTE2

	/**
	 * Sets a per-channel value, so the request carries the channel and then the byte. For example,
	 * setRWT(ch, (byte) 3) writes ch through ChannelHelper and then 3 through RWTBitsHelper, and
	 * swapping the two writes would make the server read the byte as a channel.
	 */
	public void setRWT (Channel ch, byte rwt) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setRWT", true);
       	ChannelHelper.write ($out, ch);
       	// Must follow the channel write, because the server reads arguments in the declared order.
       	RWTBitsHelper.write ($out, rwt);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	// The retry passes both arguments again. The channel is written again into the new
       	// request, because nothing from the first attempt is reused.
       	setRWT (ch, rwt);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setRWT

	/**
	 * Sends the channel as the request argument and reads one RWTBits byte from the reply. This is
	 * how a byte set by setRWT for the same channel is read back.
	 */
	public byte getRWT (Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getRWT", true);
       	ChannelHelper.write ($out, ch);
       	$in = _invoke ($out);
       	byte $result = RWTBitsHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getRWT (ch);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getRWT

	/**
	 * Per-channel flag. The channel goes first through ChannelHelper, then the boolean through
	 * write_boolean.
	 */
	public void setRC (Channel ch, boolean rc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("setRC", true);
       	ChannelHelper.write ($out, ch);
       	$out.write_boolean (rc);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setRC (ch, rc);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setRC

	/**
	 * Sends only the channel and reads back one boolean, the RC value for that channel.
	 */
	public boolean getRC (Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
        InputStream $in = null;
   try {
       	OutputStream $out = _request ("getRC", true);
       	ChannelHelper.write ($out, ch);
       	$in = _invoke ($out);
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getRC (ch);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getRC

	/**
	 * Per-channel address. The channel is written first, then the byte array through
	 * AddressHelper, the same encoding that setUBA uses.
	 */
	public void setDTSA (Channel ch, byte[] dtsa) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
   {
       InputStream $in = null;
   try {
       	OutputStream $out = _request ("setDTSA", true);
       	ChannelHelper.write ($out, ch);
       	// The array follows the channel in the request body, and its length is encoded by
       	// AddressHelper.
       	AddressHelper.write ($out, dtsa);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTSA (ch, dtsa);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTSA

	/**
	 * Writes the channel and reads back an AddressHelper-encoded byte array for it. A separate
	 * remote call is needed for each channel.
	 */
	public byte[] getDTSA (Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getDTSA", true);
       	ChannelHelper.write ($out, ch);
       	$in = _invoke ($out);
       	byte $result[] = AddressHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTSA (ch);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTSA

	/**
	 * Same layout as setDTSA, a channel followed by an AddressHelper array, for the DTEA address
	 * of that channel.
	 */
	public void setDTEA (Channel ch, byte[] dtea) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setDTEA", true);
       	ChannelHelper.write ($out, ch);
       	AddressHelper.write ($out, dtea);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDTEA (ch, dtea);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDTEA

	/**
	 * Reads the DTEA address for the given channel.
	 */
	public byte[] getDTEA (Channel ch) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getDTEA", true);
       	ChannelHelper.write ($out, ch);
       	$in = _invoke ($out);
       	byte $result[] = AddressHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDTEA (ch);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDTEA

	/**
	 * The short is written through PIDTypeHelper. setPMSK uses the same Helper, so both values
	 * share one wire type.
	 */
	public void setPID (short pid) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setPID", true);
       	PIDTypeHelper.write ($out, pid);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPID (pid);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPID

	/**
	 * Reads a short with PIDTypeHelper.read, symmetric with setPID.
	 */
	public short getPID () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getPID", true);
       	$in = _invoke ($out);
       	short $result = PIDTypeHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPID ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPID

	/**
	 * DID uses its own DIDTypeHelper, unlike PMSK, which reuses the PID Helper.
	 */
	public void setDID (short did) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setDID", true);
       	DIDTypeHelper.write ($out, did);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setDID (did);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setDID

	/**
	 * Reads a short through DIDTypeHelper.read.
	 */
	public short getDID () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getDID", true);
       	$in = _invoke ($out);
       	short $result = DIDTypeHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getDID ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getDID

	/**
	 * Written with PIDTypeHelper, not a mask-specific Helper, so a value accepted by setPID has
	 * the same encoding here.
	 */
	public void setPMSK (short pmsk) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setPMSK", true);
       	PIDTypeHelper.write ($out, pmsk);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPMSK (pmsk);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPMSK

	/**
	 * Reads PMSK with PIDTypeHelper.read, matching setPMSK.
	 */
	public short getPMSK () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getPMSK", true);
       	$in = _invoke ($out);
       	short $result = PIDTypeHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPMSK ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPMSK

	/**
	 * Sends the PRIV flag as one CDR boolean.
	 */
	public void setPRIV (boolean priv) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setPRIV", true);
       	$out.write_boolean (priv);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setPRIV (priv);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setPRIV

	/**
	 * Reads the PRIV flag as one boolean.
	 */
	public boolean getPRIV () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getPRIV", true);
       	$in = _invoke ($out);
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getPRIV ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getPRIV

	/**
	 * WorkMode is written by WorkModeHelper, which owns its encoding.
	 */
	public void setWMD (WorkMode wmd) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("setWMD", true);
       	WorkModeHelper.write ($out, wmd);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	setWMD (wmd);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end setWMD

	/**
	 * Decodes a WorkMode via WorkModeHelper.read. The stub keeps no cached mode, so each call asks
	 * the server.
	 */
	public WorkMode getWMD () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getWMD", true);
       	$in = _invoke ($out);
       	WorkMode $result = WorkModeHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
           throw DataExceptionHelper.read ($in);
       	else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
           throw NotStoppedHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getWMD ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getWMD

	/**
	 * Declares no user exceptions, so the catch has no id table. Any application-level error reply
	 * becomes MARSHAL, and the result is read as a CDR string.
	 */
	public java.lang.String getGUID ()
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getGUID", true);
       	$in = _invoke ($out);
       	String $result = $in.read_string ();
       	return $result;
       }
       catch (ApplicationException $ex)
       {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
           // Thrown for every ApplicationException, since getGUID declares no checked exception.
           // The repository id becomes the MARSHAL message so the caller can still tell which
           // error the server sent.
           throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getGUID ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getGUID

	/**
	 * Returns the owning data source decoded by DataSourceDefHelper.read. Like getGUID, it has no
	 * declared user exceptions, so any error reply becomes MARSHAL.
	 */
	public DataSourceDef getOwner ()
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("getOwner", true);
       	$in = _invoke ($out);
       	DataSourceDef $result = DataSourceDefHelper.read ($in);
       	return $result;
       }
       catch (ApplicationException $ex)
       {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
           throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return getOwner ();
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end getOwner

	/**
	 * Sends the log flag and reads back one boolean. The reply's meaning is whatever the server
	 * computes, and no user exception is declared, so any error reply becomes MARSHAL.
	 */
	public boolean validate (boolean log)
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("validate", true);
       	$out.write_boolean (log);
       	$in = _invoke ($out);
       	boolean $result = $in.read_boolean ();
       	return $result;
       }
       catch (ApplicationException $ex)
       {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
           // Every error reply from validate becomes this unchecked MARSHAL carrying the id,
           // because the method signature lists no checked exceptions.
           throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	return validate (log);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end validate

	/**
	 * Registers a callback for the listed observer types. The callback reference is written first
	 * and the short array second, through StatusBitListHelper. BadObserveTypeException is the only
	 * exception mapped to a typed one.
	 */
	public void subscribe (CallbackObjDef callback, short observerTypes[]) throws BadObserveTypeException
    {
       InputStream $in = null;
       try {
       	OutputStream $out = _request ("subscribe", true);
       	CallbackObjDefHelper.write ($out, callback);
       	// Must follow the callback write. Swapping the two Helper calls would make the server read
       	// the short list where it expects the callback reference.
       	StatusBitListHelper.write ($out, observerTypes);
       	$in = _invoke ($out);
       	return;
       }
       catch (ApplicationException $ex) {
       	$in = $ex.getInputStream ();
       	String _id = $ex.getId ();
       	// Only BadObserveTypeException is recognised here. A DataException id, which other
       	// operations map, becomes MARSHAL for subscribe.
       	if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
           throw BadObserveTypeExceptionHelper.read ($in);
       	else
          throw new MARSHAL (_id);
       }
       catch (RemarshalException $rm) {
       	// The retry sends the same callback reference and the same array again.
       	subscribe (callback, observerTypes);
       } finally {
       	_releaseReply ($in);
       }	// end try/catch/finally block
   }	// end subscribe

   /**
    * Repository ids this stub reports as the interfaces it supports. The first entry names this
    * interface and the next two are further ids it reports, which the inherited type checks
    * compare against.
    */
   private static String[] __ids = {
    "IDL:SC_ConfigM/NexusCoreTrace_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

   /**
    * Returns a copy so callers cannot change the shared static array. For example, setting
    * _ids()[0] = null alters only that copy, and the next call again returns all three ids.
    */
   public String[] _ids(){return (String[])__ids.clone();}
   
	// Restores the delegate from the stringified object reference
	private void readObject (ObjectInputStream s) throws IOException
   {
       // Reads the reference string that writeObject wrote with writeUTF, so the two methods must
       // agree on this single UTF field.
       String str = s.readUTF ();
       String[] args = null;
       Properties props = null;
       // Creates an ORB with default settings, because the null args and properties supply no
       // configuration, only to parse the string.
       ORB orb = ORB.init (args, props);
       try {
           org.omg.CORBA.Object obj = orb.string_to_object (str);
           // Only the delegate of the parsed object is kept. Installing it makes this stub address
           // the same remote object the string referred to.
           Delegate delegate = ((ObjectImpl) obj)._get_delegate ();
           _set_delegate (delegate);
       } finally {
           // The temporary ORB is destroyed on both success and failure, so each deserialised stub
           // creates and destroys one ORB.
           orb.destroy() ;
       }
   }	// end readObject

   /**
    * Writes the remote reference as a string instead of serialising the delegate. readObject
    * rebuilds the delegate from that string, so the two must stay in the same field order.
    */
   private void writeObject (ObjectOutputStream s) throws IOException
   {
       String[] args = null;
       Properties props = null;
       ORB orb = ORB.init (args, props);
       try {
           // object_to_string encodes the reference this stub's delegate points at. Without a
           // delegate set, there is no reference to encode.
           String str = orb.object_to_string (this);
           // writeUTF throws UTFDataFormatException if the string's modified UTF-8 form exceeds
           // 65535 bytes, so a very long reference string cannot be stored this way.
           s.writeUTF (str);
       } finally {
           // Destroys the temporary ORB after writing, as readObject does after parsing, on both
           // success and failure.
           orb.destroy() ;
       }
   }	// end writeObject

   // end Stub class
}



//********************stub of NexusCoreTrace_ConfigDef************************
