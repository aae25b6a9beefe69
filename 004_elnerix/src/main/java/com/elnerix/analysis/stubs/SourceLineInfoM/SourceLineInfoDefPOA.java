/*
 * Server-side base for SourceLineInfoDef objects: a subclass supplies the four operations, and the
 * ORB calls _invoke with an operation name and an argument stream. _invoke looks the name up in a
 * static table to get a case number and calls the matching abstract method. It then writes either
 * the result array through its list helper or a DataException through its exception helper, into a
 * reply stream taken from the response handler. _all_interfaces reports the single repository id,
 * and _this turns the servant into a typed client reference.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoListHelper;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoListHelper;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoListHelper;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoListHelper;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS;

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

public abstract class SourceLineInfoDefPOA extends Servant
        implements SourceLineInfoDefOperations, InvokeHandler
{

    /**
     * Maps each operation name the ORB may send to the case number used in _invoke. The table is
     * filled once in the static block and only read afterwards, so names and case numbers must be
     * kept in step with the switch.
     */
    private static Hashtable _methods = new Hashtable ();
    static
    {
        _methods.put ("getFunctionsInfo", new Integer (0));
        _methods.put ("getSourceFilesInfo", new Integer (1));
        _methods.put ("getSourceLinesInfo", new Integer (2));
        _methods.put ("getStatisticsDescription", new Integer (3));
    }

    @Override
    public OutputStream _invoke (String $method,
                                 InputStream in,
                                 ResponseHandler $rh)
    {
        OutputStream out = null;
        // An unknown name gives null here and is rejected with BAD_OPERATION and status
        // COMPLETED_MAYBE before any operation runs.
        Integer __method = (Integer)_methods.get ($method);
        if (__method == null)
            throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

                case 0:
                {
                    try
                    {
                        FuncInfoS $result[] = null;
                        // The reply stream is created only after the call returns, so if
                        // getFunctionsInfo throws DataException no normal reply has been started
                        // and the catch can open an exception reply instead.
                        $result = this.getFunctionsInfo ();
                        out = $rh.createReply ();
                        FuncInfoListHelper.write (out, $result);
                    }
                    catch (DataException $ex)
                    {
                        // The exception is marshalled into the exception reply so the client
                        // receives a DataException. Other runtime exceptions are not caught here
                        // and propagate out of _invoke.
                        out = $rh.createExceptionReply ();
                        DataExceptionHelper.write (out, $ex);
                    }
                    break;
                }

                case 1:
                {
                    try
                    {
                        SourceFileInfoS $result[] = null;
                        // Same pattern for per-file records, marshalled with
                        // SourceFileInfoListHelper.
                        $result = this.getSourceFilesInfo ();
                        out = $rh.createReply ();
                        SourceFileInfoListHelper.write (out, $result);
                    }
                    catch (DataException $ex)
                    {
                        out = $rh.createExceptionReply ();
                        DataExceptionHelper.write (out, $ex);
                    }
                    break;
                }

                case 2:
                {
                    try
                    {
                        SourceLineInfoS $result[] = null;
                        // Per-line records follow the same pattern through
                        // SourceLineInfoListHelper.
                        $result = this.getSourceLinesInfo ();
                        out = $rh.createReply ();
                        SourceLineInfoListHelper.write (out, $result);
                    }
                    catch (DataException $ex)
                    {
                        out = $rh.createExceptionReply ();
                        DataExceptionHelper.write (out, $ex);
                    }
                    break;
                }

                case 3:
                {
                    try
                    {
                        StatisticsInfoS $result[] = null;
                        // Statistics descriptions follow the same pattern through
                        // StatisticsInfoListHelper.
                        $result = this.getStatisticsDescription ();
                        out = $rh.createReply ();
                        StatisticsInfoListHelper.write (out, $result);
                    }
                    catch (DataException $ex)
                    {
                        out = $rh.createExceptionReply ();
                        DataExceptionHelper.write (out, $ex);
                    }
                    break;
                }

                default:
                    // The table holds only the values 0 to 3, so this branch is reached only if an
                    // entry is added without a matching case.
                    throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
            }

        // Every path that reaches this point has set out from the response handler, either as a
        // normal reply or as an exception reply.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {"IDL:SourceLineInfoM/SourceLineInfoDef:1.0"};

    @Override
    public String[] _all_interfaces (POA poa, byte[] objectId)
    {
        // Returns a copy, so a caller that alters the array cannot change the ids reported on
        // later calls.
        return __ids.clone ();
    }

    public SourceLineInfoDef _this ()
    {
        // Turns this servant's object reference into a typed SourceLineInfoDef through the
        // helper's checked narrow.
        return SourceLineInfoDefHelper.narrow (super._this_object ());
    }

    public SourceLineInfoDef _this (ORB orb)
    {
        // Same conversion, but the reference is obtained using the given ORB.
        return SourceLineInfoDefHelper.narrow (super._this_object (orb));
    }

} // class SourceLineInfoDefPOA
