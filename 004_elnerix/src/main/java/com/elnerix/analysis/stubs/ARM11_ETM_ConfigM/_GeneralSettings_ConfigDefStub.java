/*
 * Acts as a client-side CORBA proxy for a remote general-settings configuration object. Each
 * public method turns a Java call into a two-way request on the delegate inherited from
 * ObjectImpl, writes its arguments into the request stream, sends it and reads the reply. Paired
 * set and get operations carry port size, data-only, CPRT, port mode, context ID size, cycle, SEL,
 * stall, data access and SYNC values, and each declares DataException and NotStopped as the remote
 * failures it can surface. getGUID, getOwner and validate declare no user exceptions, and
 * subscribe registers a callback for a list of observer types. Every operation runs the same
 * sequence of request, marshal, invoke, unmarshal and release, and a RemarshalException makes the
 * method call itself again with the same arguments.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSizeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortModeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSizeHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no state of its own apart from the delegate that ObjectImpl manages. All wire work goes
 * through _request, _invoke and _releaseReply on that delegate, so a stub without a delegate
 * cannot make any call.
 */
public class _GeneralSettings_ConfigDefStub extends ObjectImpl implements GeneralSettings_ConfigDef 
{
	// Methods accessing properties
	
	public  void setPortSize(PortSize psize)
        
        throws DataException,NotStopped
    {
        // $in starts as null so the finally block always has a value to hand to _releaseReply,
        // even when _request or _invoke throws before any reply stream exists.
        InputStream $in = null;
        try {
            // The second argument true marks the request as two-way, so _invoke waits for the
            // server's answer and any exception it raises instead of returning at once.
            OutputStream $out = _request("setPortSize", true);
            // PortSizeHelper writes the value in the IDL encoding of PortSize. Arguments must be
            // written in exactly the order the server reads them, and this operation has only the
            // one.
            PortSizeHelper.write($out,psize);
            // For a void operation the reply stream holds no result; it is kept in $in only so the
            // finally block can release it.
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            // When the server raises a user exception, ApplicationException carries the
            // exception's repository ID and a stream positioned on its body. Storing that stream
            // in $in lets the finally block release it as well.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // The ID is compared as an exact string. Only the two declared exceptions are read and
            // rethrown as typed Java exceptions, and every other ID becomes a MARSHAL system
            // exception whose message is that ID.
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // RemarshalException means the ORB wants the same request sent again, for example
            // after a location forward. The method repeats itself with the same argument, and this
            // attempt's finally block still runs first.
            setPortSize(psize
                    );
        } finally {
            // Runs after success, after a thrown exception and after a retry, handing back
            // whichever reply stream this attempt obtained.
            _releaseReply($in);
        }
    } // setPortSize
    
    /**
     * Sends an empty request body; the reply body is just one PortSize value, read by its helper.
     */
    public  PortSize getPortSize()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPortSize", true);
            $in = _invoke($out);
            // The result has to be read inside the try, because the finally block releases the
            // reply stream as soon as the method leaves.
            PortSize $result = PortSizeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // Unlike the void setters, the getter returns the retry's value, so the caller gets
            // the answer to the repeated request.
            return getPortSize(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getPortSize
    
    /**
     * Writes the flag as an IDL boolean, which CDR encodes as a single octet, 1 for true and 0 for
     * false.
     */
    public  void setDataOnly(boolean dataonly)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDataOnly", true);
            $out.write_boolean(dataonly);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDataOnly(dataonly
                    );
        } finally {
            _releaseReply($in);
        }
    } // setDataOnly
    
    /**
     * Reads back the remote data-only flag as one IDL boolean from the reply.
     */
    public  boolean getDataOnly()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDataOnly", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDataOnly(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getDataOnly
    
    /**
     * Writes the CPRTTrace argument through its helper. The stub itself does no checking, so an
     * unacceptable value can only be reported by the server.
     */
    public  void setCPRT(CPRTTrace cprt)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setCPRT", true);
            CPRTTraceHelper.write($out,cprt);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setCPRT(cprt
                    );
        } finally {
            _releaseReply($in);
        }
    } // setCPRT
    
    /**
     * Mirrors setCPRT: no arguments go out, and one CPRTTrace value comes back.
     */
    public  CPRTTrace getCPRT()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getCPRT", true);
            $in = _invoke($out);
            CPRTTrace $result = CPRTTraceHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getCPRT(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getCPRT
    
    /**
     * Sends the port mode through PortModeHelper and expects a reply with no result.
     */
    public  void setPortMode(PortMode pmode)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setPortMode", true);
            PortModeHelper.write($out,pmode);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setPortMode(pmode
                    );
        } finally {
            _releaseReply($in);
        }
    } // setPortMode
    
    /**
     * Returns the port mode that PortModeHelper reads from the reply body.
     */
    public  PortMode getPortMode()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getPortMode", true);
            $in = _invoke($out);
            PortMode $result = PortModeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getPortMode(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getPortMode
    
    /**
     * Sends the context ID size through CTXIdSizeHelper. Like every setter here it waits for the
     * reply, so a rejected value surfaces as DataException or NotStopped thrown from this call.
     */
    public  void setCTXIdSize(CTXIdSize csize)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setCTXIdSize", true);
            CTXIdSizeHelper.write($out,csize);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setCTXIdSize(csize
                    );
        } finally {
            _releaseReply($in);
        }
    } // setCTXIdSize
    
    /**
     * Returns the context ID size that CTXIdSizeHelper reads from the reply.
     */
    public  CTXIdSize getCTXIdSize()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getCTXIdSize", true);
            $in = _invoke($out);
            CTXIdSize $result = CTXIdSizeHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getCTXIdSize(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getCTXIdSize
    
    /**
     * Sends the cycle flag as a single IDL boolean.
     */
    public  void setCycle(boolean cycle)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setCycle", true);
            $out.write_boolean(cycle);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setCycle(cycle
                    );
        } finally {
            _releaseReply($in);
        }
    } // setCycle
    
    /**
     * Reads the cycle flag back as a single IDL boolean.
     */
    public  boolean getCycle()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getCycle", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getCycle(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getCycle
    
    /**
     * Sends the SEL flag as a single IDL boolean; the operation name on the wire is exactly
     * "setSEL".
     */
    public  void setSEL(boolean sel)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setSEL", true);
            $out.write_boolean(sel);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setSEL(sel
                    );
        } finally {
            _releaseReply($in);
        }
    } // setSEL
    
    /**
     * Reads the SEL flag back as a single IDL boolean.
     */
    public  boolean getSEL()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getSEL", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getSEL(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getSEL
    
    /**
     * Sends the stall flag as a single IDL boolean.
     */
    public  void setStall(boolean stall)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setStall", true);
            $out.write_boolean(stall);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setStall(stall
                    );
        } finally {
            _releaseReply($in);
        }
    } // setStall
    
    /**
     * Reads the stall flag back as a single IDL boolean.
     */
    public  boolean getStall()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getStall", true);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getStall(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getStall
    
    /**
     * Sends the DataAccess value through its helper.
     */
    public  void setDataAccess(DataAccess data)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setDataAccess", true);
            DataAccessHelper.write($out,data);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setDataAccess(data
                    );
        } finally {
            _releaseReply($in);
        }
    } // setDataAccess
    
    /**
     * Returns the DataAccess value that DataAccessHelper reads from the reply.
     */
    public  DataAccess getDataAccess()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getDataAccess", true);
            $in = _invoke($out);
            DataAccess $result = DataAccessHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getDataAccess(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getDataAccess
    
    public  void setSYNC(int frequency)
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("setSYNC", true);
            // IDL long is 32 bits and maps to Java int, so every int value, negatives such as -1
            // included, is sent unchanged. This stub applies no range check.
            $out.write_long(frequency);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            setSYNC(frequency
                    );
        } finally {
            _releaseReply($in);
        }
    } // setSYNC
    
    public  int getSYNC()
        
        throws DataException,NotStopped
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getSYNC", true);
            $in = _invoke($out);
            // Reads a 32-bit IDL long straight into an int, so no widening or truncation takes
            // place.
            int $result = $in.read_long();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:ExceptionM/DataException:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
            else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
                throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getSYNC(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getSYNC
    
    /**
     * Declares no user exceptions, so any ApplicationException from the server ends in MARSHAL
     * rather than a typed exception.
     */
    public  String getGUID()
        
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getGUID", true);
            $in = _invoke($out);
            // The reply carries one IDL string, read as a Java String.
            String $result = $in.read_string();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
                // With no declared exceptions to match, the repository ID goes straight into
                // MARSHAL. $in was still assigned first, so the finally block releases the
                // exception stream.
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getGUID(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getGUID
    
    /**
     * Returns a reference to another remote object, read from the reply by DataSourceDefHelper.
     * Calls on the returned reference are further remote requests.
     */
    public DataSourceDef getOwner()
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("getOwner", true);
            $in = _invoke($out);
            DataSourceDef $result = DataSourceDefHelper.read($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
                // As in getGUID, every user exception from the server is reported as MARSHAL
                // carrying its repository ID.
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            return getOwner(
                    );
        } finally {
            _releaseReply($in);
        }
    } // getOwner
    
    /**
     * Sends the log flag and reads back one boolean result. No user exceptions are declared, so
     * any server-side exception reaches the caller as MARSHAL.
     */
    public boolean validate(boolean log)
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("validate", true);
            $out.write_boolean(log);
            $in = _invoke($out);
            boolean $result = $in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // The retry passes the same log flag and returns the retried request's boolean.
            return validate(
                    log    );
        } finally {
            _releaseReply($in);
        }
    } // validate
    
    /**
     * Writes two arguments in order, the callback reference first and then the observer-type array
     * through StatusBitListHelper. The server reads them in that same order.
     */
    public void subscribe(CallbackObjDef callback, short[] observerTypes)
        
        throws BadObserveTypeException
    {
        InputStream $in = null;
        try {
            OutputStream $out = _request("subscribe", true);
            CallbackObjDefHelper.write($out,callback);
            StatusBitListHelper.write($out,observerTypes);
            $in = _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // Only BadObserveTypeException is recognised here; DataException and NotStopped are
            // not declared for this operation and would arrive as MARSHAL.
            if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
                throw BadObserveTypeExceptionHelper.read($in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException $rm) {
            // The retry sends the same callback and the same array again.
            subscribe(callback,observerTypes
                    );
        } finally {
            _releaseReply($in);
        }
    } // subscribe
    
    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:ARM11_ETM_ConfigM/GeneralSettings_ConfigDef:1.0", "IDL:ARM_ConfigM/ARM_ETM_GeneralSettings_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * The repository IDs run from this interface through ARM_ETM_GeneralSettings_ConfigDef and
     * ConfigDef to RegisterDef, which lets the ORB answer type queries such as _is_a for any of
     * them.
     */
    public String[] _ids()
    { 
      // Returns a copy, so a caller that changes the returned array cannot alter the shared static
      // list.
      return (String[])__ids.clone();
    }

    /**
     * Custom Java deserialization: the stream holds a stringified object reference, and it is
     * turned back into a delegate for this stub.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
    {
       // Reads the string that writeObject stored with writeUTF; the two methods must use the same
       // format.
       String str = s.readUTF();
       String[] args = null;
       java.util.Properties props = null;
       // Starts a default ORB with no arguments and no properties, only to convert the string back
       // into an object reference.
       ORB orb = ORB.init(args, props);
       try {
         org.omg.CORBA.Object obj = orb.string_to_object(str);
         // The object that string_to_object returns is cast to ObjectImpl so that its delegate can
         // be taken out and given to this stub.
         Delegate delegate = ((ObjectImpl)obj)._get_delegate();
         _set_delegate(delegate);
       } finally {
         // Runs in finally, so the temporary ORB is destroyed even when string_to_object or the
         // cast throws.
         orb.destroy();
       }
    }

    /**
     * Custom Java serialization: instead of writing fields, it stores this reference as a string
     * produced by a temporary ORB.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
       String[] args = null;
       java.util.Properties props = null;
       ORB orb = ORB.init(args, props);
       try {
         // object_to_string uses this stub's delegate, so the stub must already be bound to a
         // remote object when it is serialized.
         String str = orb.object_to_string(this);
         s.writeUTF(str);
       } finally {
         // Destroys the temporary ORB whether or not the write succeeded.
         orb.destroy();
       }
    }
} // class _GeneralSettings_ConfigDefStub
