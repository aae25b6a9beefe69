/*
 * Dispatches incoming CORBA requests for the EOnCE configuration interface to the abstract
 * operations that a concrete servant implements. A static table maps each operation name to a case
 * number. _invoke looks the name up, reads the arguments from the request stream in declaration
 * order and calls the matching operation on this object. It then writes either the return value or
 * a declared user exception into a reply stream created by the ORB's response handler. Most
 * operations are setter/getter pairs that catch DataException and NotStopped; getGUID, getOwner
 * and validate catch nothing here, and subscribe catches only BadObserveTypeException. The
 * repository id list and the two _this methods let the POA and clients treat the servant as an
 * EOnCE_ConfigDef reference.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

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
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConfHelper;

import java.util.Hashtable;

/**
 * Skeleton base class. A subclass supplies the EOnCE_ConfigDefOperations methods, and _invoke
 * turns each request into a plain Java call on them, so the subclass never handles streams or
 * reply handlers itself.
 */
public abstract class EOnCE_ConfigDefPOA
extends org.omg.PortableServer.Servant
implements EOnCE_ConfigDefOperations,
           org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Name-to-case table shared by every instance of this class. It is filled once during class
     * initialization and only read afterwards, so _invoke needs no setup before its first lookup.
     * A name missing from this table is rejected before any argument is read.
     */
    private static Hashtable _methods = new java.util.Hashtable();
    /**
     * Each number here must match a case label in _invoke. Adding an operation means adding both
     * an entry and a case, and reusing a number would send two names to the same handler.
     */
    static
    {
        // Setter/getter pairs take consecutive numbers: an even number for set and the next odd
        // one for get, from 0 and 1 up to the pair 32 and 33.
        _methods.put("setOCEEnable", new java.lang.Integer(0));
        _methods.put("getOCEEnable", new java.lang.Integer(1));
        _methods.put("setOCETraceEnable", new java.lang.Integer(2));
        _methods.put("getOCETraceEnable", new java.lang.Integer(3));
        _methods.put("setOCETraceConf", new java.lang.Integer(4));
        _methods.put("getOCETraceConf", new java.lang.Integer(5));
        _methods.put("setOCETraceChangeOfFlow", new java.lang.Integer(6));
        _methods.put("getOCETraceChangeOfFlow", new java.lang.Integer(7));
        _methods.put("setOCETraceExceptionReturns", new java.lang.Integer(8));
        _methods.put("getOCETraceExceptionReturns", new java.lang.Integer(9));
        _methods.put("setOCETraceSubroutineCallReturn", new java.lang.Integer(10));
        _methods.put("getOCETraceSubroutineCallReturn", new java.lang.Integer(11));
        _methods.put("setOCETraceHwLoops", new java.lang.Integer(12));
        _methods.put("getOCETraceHwLoops", new java.lang.Integer(13));
        _methods.put("setOCETraceInterrupts", new java.lang.Integer(14));
        _methods.put("getOCETraceInterrupts", new java.lang.Integer(15));
        _methods.put("setOCETraceAppendCounter", new java.lang.Integer(16));
        _methods.put("getOCETraceAppendCounter", new java.lang.Integer(17));
        _methods.put("setOCETraceAppendExtendedCounter", new java.lang.Integer(18));
        _methods.put("getOCETraceAppendExtendedCounter", new java.lang.Integer(19));
        _methods.put("setOCETraceProfilerAssist", new java.lang.Integer(20));
        _methods.put("getOCETraceProfilerAssist", new java.lang.Integer(21));
        _methods.put("setOCEEventSelectorORANDEventEnable", new java.lang.Integer(22));
        _methods.put("getOCEEventSelectorORANDEventEnable", new java.lang.Integer(23));
        _methods.put("setOCEEventSelectorORANDEventDisable", new java.lang.Integer(24));
        _methods.put("getOCEEventSelectorORANDEventDisable", new java.lang.Integer(25));
        _methods.put("setOCEEventSelectorMaskEnableTrace", new java.lang.Integer(26));
        _methods.put("getOCEEventSelectorMaskEnableTrace", new java.lang.Integer(27));
        _methods.put("setOCEEventSelectorMaskDisableTrace", new java.lang.Integer(28));
        _methods.put("getOCEEventSelectorMaskDisableTrace", new java.lang.Integer(29));
        _methods.put("setOCEEDCARefValA", new java.lang.Integer(30));
        _methods.put("getOCEEDCARefValA", new java.lang.Integer(31));
        _methods.put("setOCEEDCARefValB", new java.lang.Integer(32));
        _methods.put("getOCEEDCARefValB", new java.lang.Integer(33));
        // Numbers 34 to 37 break the set/get pairing. Each is a single operation with its own
        // argument and exception pattern, handled in the last cases of the switch.
        _methods.put("getGUID", new java.lang.Integer(34));
        _methods.put("getOwner", new java.lang.Integer(35));
        _methods.put("validate", new java.lang.Integer(36));
        _methods.put("subscribe", new java.lang.Integer(37));
    }

    /**
     * Reads one request, runs the named operation and returns the reply stream. Each case reads
     * exactly the arguments its operation declares, in order. On success, out holds a normal
     * reply. On a caught declared exception, out holds an exception reply with the exception
     * written by its helper. Any other exception propagates out of this method unchanged.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {

        org.omg.CORBA.portable.OutputStream out = null;
        // Lookup is by the exact operation name the client sent, so any difference in case or
        // spelling gives null here.
        java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
        // An unknown name fails with BAD_OPERATION and COMPLETED_MAYBE before any argument is read
        // or any servant method is called.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue()) {
        // Setter pattern, repeated for every even number up to 32: read the new value, apply it,
        // then create an empty reply. The reply is created only after the setter returns. If the
        // setter throws, out stays unset and the catch block builds an exception reply instead of
        // a normal one.
        case 0:
          try {
            boolean oe = in.read_boolean();
            this.setOCEEnable(oe);
            out = handler.createReply();
          }
          catch (DataException ex) {
            // createExceptionReply replaces the normal reply. The helper then writes the exception
            // so the client side can read it back as the same type.
            out = handler.createExceptionReply();
            DataExceptionHelper.write(out,ex);
          }
          catch (NotStopped ex) {
            out = handler.createExceptionReply();
            NotStoppedHelper.write(out,ex);
          }
          break;
        // Getter pattern, repeated for every odd number up to 33: call the getter, then create the
        // reply and write the result. The initial false is overwritten whenever the getter
        // returns, and if the getter throws, no normal reply is created.
        case 1:
            try {
                boolean result = false;
                result = this.getOCEEnable();
                // The reply must be created before the result is written, because out is still
                // null until createReply returns.
                out = handler.createReply();
                out.write_boolean(result);
            }
            catch (DataException ex) {
              out = handler.createExceptionReply();
              DataExceptionHelper.write(out,ex);
            }
            catch (NotStopped ex) {
              out = handler.createExceptionReply();
              NotStoppedHelper.write(out,ex);
            }
            break;
        

        case 2:
          try {
            boolean oe = in.read_boolean();
            this.setOCETraceEnable(oe);
            out = handler.createReply();
          }
          catch (DataException ex) {
            out = handler.createExceptionReply();
            DataExceptionHelper.write(out,ex);
          }
          catch (NotStopped ex) {
            out = handler.createExceptionReply();
            NotStoppedHelper.write(out,ex);
          }
          break;
        case 3:
            try {
                boolean result = false;
                result = this.getOCETraceEnable();
                out = handler.createReply();
                out.write_boolean(result);
            }
            catch (DataException ex) {
              out = handler.createExceptionReply();
              DataExceptionHelper.write(out,ex);
            }
            catch (NotStopped ex) {
              out = handler.createExceptionReply();
              NotStoppedHelper.write(out,ex);
            }
            break;


        // Struct arguments are read by their generated helper, which reads the fields in the same
        // order the client side wrote them.
        case 4:
          try {
            OCETraceConf oc = OCETraceConfHelper.read(in);
            this.setOCETraceConf(oc);
            out = handler.createReply();
          }
          catch (DataException ex) {
            out = handler.createExceptionReply();
            DataExceptionHelper.write(out,ex);
          }
          catch (NotStopped ex) {
            out = handler.createExceptionReply();
            NotStoppedHelper.write(out,ex);
          }
          break;
        case 5:
              try {
                  OCETraceConf result = null;
                  // Returns the configuration struct by writing it with the same helper that case
                  // 4 uses to read it, so both directions share one field layout.
                  result = this.getOCETraceConf();
                  out = handler.createReply();
                  OCETraceConfHelper.write(out, result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


          // Cases 6 through 21 are boolean setter/getter pairs with the same shape as cases 0 and
          // 1; only the servant method called differs.
          case 6:
            try {
              boolean cof = in.read_boolean();
              this.setOCETraceChangeOfFlow(cof);
              out = handler.createReply();
            }
            catch (DataException ex) {
              out = handler.createExceptionReply();
              DataExceptionHelper.write(out,ex);
            }
            catch (NotStopped ex) {
              out = handler.createExceptionReply();
              NotStoppedHelper.write(out,ex);
            }
            break;
          case 7:
            try {
              boolean result = false;
              result = this.getOCETraceChangeOfFlow();
              out = handler.createReply();
              out.write_boolean(result);
            }
            catch (DataException ex) {
              out = handler.createExceptionReply();
              DataExceptionHelper.write(out,ex);
            }
            catch (NotStopped ex) {
              out = handler.createExceptionReply();
              NotStoppedHelper.write(out,ex);
            }
            break;


            case 8:
              try {
                boolean er = in.read_boolean();
                this.setOCETraceExceptionReturns(er);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 9:
              try {
                boolean result = false;
                result = this.getOCETraceExceptionReturns();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            case 10:
              try {
                boolean scr = in.read_boolean();
                this.setOCETraceSubroutineCallReturn(scr);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 11:
              try {
                boolean result = false;
                result = this.getOCETraceSubroutineCallReturn();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            case 12:
              try {
                boolean hl = in.read_boolean();
                this.setOCETraceHwLoops(hl);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 13:
              try {
                boolean result = false;
                result = this.getOCETraceHwLoops();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            case 14:
              try {
                boolean ti = in.read_boolean();
                this.setOCETraceInterrupts(ti);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 15:
              try {
                boolean result = false;
                result = this.getOCETraceInterrupts();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            case 16:
              try {
                boolean ac = in.read_boolean();
                this.setOCETraceAppendCounter(ac);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 17:
              try {
                boolean result = false;
                result = this.getOCETraceAppendCounter();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;



            case 18:
              try {
                boolean aec = in.read_boolean();
                this.setOCETraceAppendExtendedCounter(aec);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 19:
              try {
                boolean result = false;
                result = this.getOCETraceAppendExtendedCounter();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            case 20:
              try {
                boolean pa = in.read_boolean();
                this.setOCETraceProfilerAssist(pa);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            case 21:
              try {
                boolean result = false;
                result = this.getOCETraceProfilerAssist();
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;


            // Cases 22 to 25 first read an EventSelectorORAND value from the stream to choose
            // which selector the operation applies to.
            case 22:
              try {
                EventSelectorORAND es = EventSelectorORANDHelper.read(in);
                this.setOCEEventSelectorORANDEventEnable(es);
                out = handler.createReply();
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;
            // Unlike cases 1 to 21, this getter reads an argument first: the selector whose flag
            // is queried. The boolean result is then written as the only reply value.
            case 23:
              try {
                EventSelectorORAND es = EventSelectorORANDHelper.read(in);
                boolean result = false;
                result = this.getOCEEventSelectorORANDEventEnable(es);
                out = handler.createReply();
                out.write_boolean(result);
              }
              catch (DataException ex) {
                out = handler.createExceptionReply();
                DataExceptionHelper.write(out,ex);
              }
              catch (NotStopped ex) {
                out = handler.createExceptionReply();
                NotStoppedHelper.write(out,ex);
              }
              break;

              case 24:
                try {
                  EventSelectorORAND es = EventSelectorORANDHelper.read(in);
                  this.setOCEEventSelectorORANDEventDisable(es);
                  out = handler.createReply();
                }
                catch (DataException ex) {
                  out = handler.createExceptionReply();
                  DataExceptionHelper.write(out,ex);
                }
                catch (NotStopped ex) {
                  out = handler.createExceptionReply();
                  NotStoppedHelper.write(out,ex);
                }
                break;
              case 25:
                try {
                  EventSelectorORAND es = EventSelectorORANDHelper.read(in);
                  boolean result = false;
                  result = this.getOCEEventSelectorORANDEventDisable(es);
                  out = handler.createReply();
                  out.write_boolean(result);
                }
                catch (DataException ex) {
                  out = handler.createExceptionReply();
                  DataExceptionHelper.write(out,ex);
                }
                catch (NotStopped ex) {
                  out = handler.createExceptionReply();
                  NotStoppedHelper.write(out,ex);
                }
                break;

              // Two arguments are read in order, the selector mask and then the flag. Swapping
              // these reads would misread the bytes the client sent, since the stream carries
              // values in sequence with no field names.
              case 26:
                try {
                  EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                  boolean value = in.read_boolean();
                  this.setOCEEventSelectorMaskEnableTrace(esm,value);
                  out = handler.createReply();
                }
                catch (DataException ex) {
                  out = handler.createExceptionReply();
                  DataExceptionHelper.write(out,ex);
                }
                catch (NotStopped ex) {
                  out = handler.createExceptionReply();
                  NotStoppedHelper.write(out,ex);
                }
                break;
              // Reads only the mask. The flag comes back as the return value, so this getter takes
              // one argument fewer than its setter.
              case 27:
                try {
                  EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                  boolean result = false;
                  result = this.getOCEEventSelectorMaskEnableTrace(esm);
                  out = handler.createReply();
                  out.write_boolean(result);
                }
                catch (DataException ex) {
                  out = handler.createExceptionReply();
                  DataExceptionHelper.write(out,ex);
                }
                catch (NotStopped ex) {
                  out = handler.createExceptionReply();
                  NotStoppedHelper.write(out,ex);
                }
                break;

                case 28:
                  try {
                    // Mirrors case 26 for the disable-trace flag, with the same argument order:
                    // mask first, then the value.
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    boolean value = in.read_boolean();
                    this.setOCEEventSelectorMaskDisableTrace(esm,value);
                    out = handler.createReply();
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;
                case 29:
                  try {
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    boolean result = false;
                    result = this.getOCEEventSelectorMaskDisableTrace(esm);
                    out = handler.createReply();
                    out.write_boolean(result);
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;


                // read_longlong reads a 64-bit IDL long long into a Java long, so the full signed
                // range of a Java long can be sent; an IDL long would carry only 32 bits.
                case 30:
                  try {
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    long value = in.read_longlong();
                    this.setOCEEDCARefValA(esm,value);
                    out = handler.createReply();
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;
                case 31:
                  try {
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    // Uses the mask as the key, like case 30. The value goes back through
                    // write_longlong, so its width matches what the setter accepts.
                    long result = 0;
                    result = this.getOCEEDCARefValA(esm);
                    out = handler.createReply();
                    out.write_longlong(result);
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;

                // Cases 32 and 33 repeat cases 30 and 31 for the B reference value, with the same
                // argument order and types.
                case 32:
                  try {
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    long value = in.read_longlong();
                    this.setOCEEDCARefValB(esm,value);
                    out = handler.createReply();
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;
                case 33:
                  try {
                    EventSelectorMask esm = EventSelectorMaskHelper.read(in);
                    long result = 0;
                    result = this.getOCEEDCARefValB(esm);
                    out = handler.createReply();
                    out.write_longlong(result);
                  }
                  catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out,ex);
                  }
                  catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out,ex);
                  }
                  break;

              // No try block. getGUID declares no user exceptions in this dispatch, so anything it
              // throws reaches the caller of _invoke instead of becoming an exception reply.
              case 34:
                {
                    String result = null;
                    result = this.getGUID();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            // Takes no arguments and, like case 34, catches nothing. The owner is written to the
            // reply through DataSourceDefHelper.
            case 35:
                {
                    DataSourceDef result = null;
                    result = this.getOwner();
                    out = handler.createReply();
                    DataSourceDefHelper.write(out, result);
                }
                break;


            // The only operation here that both reads an argument and returns a value without
            // catching any exception. The log flag is read first, then the boolean result is
            // written.
            case 36:
                {
                    boolean log = in.read_boolean();
                    boolean result = false;
                    result = this.validate(log);
                    out = handler.createReply();
                    // The reply carries only the boolean; the log flag is not echoed back.
                    out.write_boolean(result);
                }
                break;


            // Reads a callback object and then the observer type list. Only
            // BadObserveTypeException becomes an exception reply here, so the catch list differs
            // from that of the configuration cases.
            case 37:
                try {
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    // StatusBitListHelper reads the observer types as a sequence of IDL shorts
                    // into a Java short array.
                    short[] observerTypes = StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = handler.createReply();
                }
                catch (BadObserveTypeException ex) {
                  out = handler.createExceptionReply();
                  BadObserveTypeExceptionHelper.write(out,ex);
                }
                break;


        // Runs only if the table maps a name to a number that has no case. Every number from 0 to
        // 37 in the static block has one, so a new table entry without a matching case would end
        // up here.
        default:
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Every path that reaches this line has assigned out, either a normal reply or an
        // exception reply, because each case creates one before breaking.
        return out;
    } // _invoke



    /**
     * Repository ids this servant supports. The first entry is the one used as the object's type
     * id, so it must stay the most specific interface, with the interfaces it builds on after it.
     */
    private static String[] __ids = {
            "IDL:SC3400_ConfigM/EOnCE_ConfigDef:1.0",
            "IDL:SC_ConfigM/EOnCE_ConfigDef:1.0",
            "IDL:ConfigM/ConfigDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0" };

    /**
     * Returns a clone, so a caller that changes the returned array cannot alter the static list
     * shared by every servant. The POA and object id arguments are not used.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return (String[]) __ids.clone();
    }

    /**
     * Gets an object reference for this servant through _this_object and narrows it to
     * EOnCE_ConfigDef, so callers receive the typed interface instead of a plain
     * org.omg.CORBA.Object.
     */
    public EOnCE_ConfigDef _this() {
        return EOnCE_ConfigDefHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but passes an explicit ORB to _this_object, for use when the
     * servant has not yet been tied to an ORB.
     */
    public EOnCE_ConfigDef _this(org.omg.CORBA.ORB orb) {
        return EOnCE_ConfigDefHelper.narrow(super._this_object(orb));
    }



} // class EOnCE_ConfigDefPOA
