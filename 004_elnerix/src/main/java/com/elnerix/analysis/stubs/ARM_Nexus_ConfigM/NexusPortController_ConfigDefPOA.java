package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper;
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
 * Skeleton for NexusPortController_ConfigDef. A concrete subclass supplies the operations. The ORB
 * hands each request to _invoke, which decodes the arguments, calls the operation and encodes the
 * reply or the exception.
 */
public abstract class NexusPortController_ConfigDefPOA extends Servant implements NexusPortController_ConfigDefOperations, InvokeHandler
{

  /**
   * Maps each operation name the ORB receives to the case number used in the switch in _invoke.
   * Every key must equal the IDL operation name exactly, and every value must have a matching case
   * label. A name with no entry is rejected as BAD_OPERATION before any argument is read from the
   * stream.
   */
  private static Hashtable _methods = new Hashtable();
  /**
   * Filled once when the class is loaded and only read after that, so all servant instances share
   * this one table.
   */
  static
  {
    // Each setter takes an even number and its getter the next odd number, up to setDDREN/getDDREN
    // at 20 and 21. Renumbering any entry means renumbering its case label in _invoke too.
    _methods.put ("setSEN", new Integer (0));
    _methods.put ("getSEN", new Integer (1));
    _methods.put ("setTEN", new Integer (2));
    _methods.put ("getTEN", new Integer (3));
    _methods.put ("setTSS", new Integer (4));
    _methods.put ("getTSS", new Integer (5));
    _methods.put ("setTSE", new Integer (6));
    _methods.put ("getTSE", new Integer (7));
    _methods.put ("setTSM", new Integer (8));
    _methods.put ("getTSM", new Integer (9));
    _methods.put ("setTSCE", new Integer (10));
    _methods.put ("getTSCE", new Integer (11));
    _methods.put ("setOPC", new Integer (12));
    _methods.put ("getOPC", new Integer (13));
    _methods.put ("setMCKEN", new Integer (14));
    _methods.put ("getMCKEN", new Integer (15));
    _methods.put ("setMCKDIV", new Integer (16));
    _methods.put ("getMCKDIV", new Integer (17));
    _methods.put ("setMSC", new Integer (18));
    _methods.put ("getMSC", new Integer (19));
    _methods.put ("setDDREN", new Integer (20));
    _methods.put ("getDDREN", new Integer (21));
    _methods.put ("getGUID", new Integer (22));
    _methods.put ("getOwner", new Integer (23));
    _methods.put ("validate", new Integer (24));
    // subscribe comes from ObserveM/RegisterDef, one of the inherited interfaces listed in __ids,
    // but it is dispatched through this same table.
    _methods.put ("subscribe", new Integer (25));
  }

  /**
   * Repository ids this servant answers to, with the most derived interface first and then the
   * interfaces it inherits. A client narrowing to ConfigDef or RegisterDef therefore accepts this
   * same object. Adding an inherited interface means adding its id here.
   */
  private static String[] __ids = {
    "IDL:ARM_Nexus_ConfigM/NexusPortController_ConfigDef:1.0", 
    "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};


  // Methods

  public OutputStream _invoke (String method, InputStream _input,
                               ResponseHandler handler)
  {
    OutputStream _output = null;

    // Check whether this method is part of this interface.
    Integer _method = (Integer) _methods.get (method);
    // An unknown operation name gets a system exception. COMPLETED_MAYBE tells the client not to
    // assume the request had no effect.
    if (_method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    // Case labels follow the values in _methods. Setters are the even cases from 0 to 20, and each
    // getter is the odd case right after its setter.
    switch (_method.intValue())
    {

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 0:  // setSEN
      {
        // Arguments must be read in the order and with the types the client wrote them, or every
        // later read is shifted. The reply is created only after the operation returns. A
        // DataException or NotStopped from the implementation therefore produces an exception
        // reply, never a half-written normal one. Any other exception is not caught here and
        // leaves _invoke.
        try
        {
          
  //gets the input parameters from the stream
  boolean sen = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setSEN(sen);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 1:  // getSEN
      {
        try
        {

  // The value is fetched before createReply. If getSEN throws, no normal reply has been started
  // and the catch can build an exception reply instead. Every getter below follows the same order.
  boolean _arg_result=false;
  _arg_result = this.getSEN();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 2:  // setTEN
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean ten = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setTEN(ten);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 3:  // getTEN
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getTEN();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking TrigBits argument.
      // -------------------------------------------------------------------------
      case 4:  // setTSS
      {
        // TrigBitsHelper.read yields a byte, so the trigger bits travel as one octet. getTSS and
        // getTSE send the value back as a plain octet with write_octet.
        try
        {
          
  //gets the input parameters from the stream
  byte tss = TrigBitsHelper.read(_input);
  
  //invokes the implementation of this method
  this.setTSS(tss);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning octet, taking void argument.
      // -------------------------------------------------------------------------
      case 5:  // getTSS
      {
        try
        {

  // The reply carries a single octet. A Java byte holds all 8 bits as sent, so a value that reads
  // as negative in Java still matches the setter's input bit for bit.
  byte _arg_result=0;
  _arg_result = this.getTSS();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_octet(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking TrigBits argument.
      // -------------------------------------------------------------------------
      case 6:  // setTSE
      {
        try
        {
          
  //gets the input parameters from the stream
  byte tss = TrigBitsHelper.read(_input);
  
  //invokes the implementation of this method
  this.setTSE(tss);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning octet, taking void argument.
      // -------------------------------------------------------------------------
      case 7:  // getTSE
      {
        try
        {

  byte _arg_result=0;
  _arg_result = this.getTSE();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_octet(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 8:  // setTSM
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean tsm = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setTSM(tsm);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 9:  // getTSM
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getTSM();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 10:  // setTSCE
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean tsce = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setTSCE(tsce);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 11:  // getTSCE
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getTSCE();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking OPCMode argument.
      // -------------------------------------------------------------------------
      case 12:  // setOPC
      {
        // OPCMode is decoded by its helper rather than read as a primitive. The helper must read
        // exactly the form that OPCModeHelper.write produces in getOPC.
        try
        {
          
  //gets the input parameters from the stream
  OPCMode opc = OPCModeHelper.read(_input);
  
  //invokes the implementation of this method
  this.setOPC(opc);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning OPCMode, taking void argument.
      // -------------------------------------------------------------------------
      case 13:  // getOPC
      {
        try
        {

  OPCMode _arg_result=null;
  _arg_result = this.getOPC();
  _output = handler.createReply();

  //insert return value into reply message
  OPCModeHelper.write(_output, _arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 14:  // setMCKEN
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean mcken = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setMCKEN(mcken);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 15:  // getMCKEN
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getMCKEN();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking MCKDiv argument.
      // -------------------------------------------------------------------------
      case 16:  // setMCKDIV
      {
        // MCKDiv is decoded by its helper here and encoded by the same helper in getMCKDIV, so the
        // two cases stay symmetric on the wire.
        try
        {
          
  //gets the input parameters from the stream
  MCKDiv mck_div = MCKDivHelper.read(_input);
  
  //invokes the implementation of this method
  this.setMCKDIV(mck_div);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning MCKDiv, taking void argument.
      // -------------------------------------------------------------------------
      case 17:  // getMCKDIV
      {
        try
        {

  MCKDiv _arg_result=null;
  _arg_result = this.getMCKDIV();
  _output = handler.createReply();

  //insert return value into reply message
  MCKDivHelper.write(_output, _arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 18:  // setMSC
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean msc = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setMSC(msc);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 19:  // getMSC
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getMSC();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking boolean argument.
      // -------------------------------------------------------------------------
      case 20:  // setDDREN
      {
        try
        {
          
  //gets the input parameters from the stream
  boolean ddr = _input.read_boolean();
  
  //invokes the implementation of this method
  this.setDDREN(ddr);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking void argument.
      // -------------------------------------------------------------------------
      case 21:  // getDDREN
      {
        try
        {

  boolean _arg_result=false;
  _arg_result = this.getDDREN();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        } 
        catch (DataException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          DataExceptionHelper.write(_output, ex);
        }
        catch (NotStopped ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          NotStoppedHelper.write(_output, ex);
        }
        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning string, taking void argument.
      // -------------------------------------------------------------------------
      case 22:  // getGUID
      {

  // getGUID, getOwner and validate have no try block. No user exception is turned into an
  // exception reply for them, so anything they throw leaves _invoke before createReply runs.
  String _arg_result=null;
  _arg_result = this.getGUID();
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_string(_arg_result);

        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning DataSourceDef, taking void argument.
      // -------------------------------------------------------------------------
      case 23:  // getOwner
      {

  DataSourceDef _arg_result=null;
  _arg_result = this.getOwner();
  _output = handler.createReply();

  //insert return value into reply message
  DataSourceDefHelper.write(_output, _arg_result);

        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning boolean, taking boolean argument.
      // -------------------------------------------------------------------------
      case 24:  // validate
      {

  //gets the input parameters from the stream
  boolean log = _input.read_boolean();
  // validate is the only operation here that both takes and returns a value. The boolean read from
  // the stream is passed through unchanged, and the boolean result is the whole reply.
  boolean _arg_result = false;
  _arg_result = this.validate(log);
  _output = handler.createReply();

  //insert return value into reply message
  _output.write_boolean(_arg_result);

        break;

      } // case

      // -------------------------------------------------------------------------
      // implementation of function returning void, taking CallbackObjDef and StatusBitList arguments.
      // -------------------------------------------------------------------------
      case 25:  // ObserveM/RegisterDef/subscribe
      {
        // For subscribe only BadObserveTypeException becomes an exception reply. DataException and
        // NotStopped are not mapped for this operation.
        try
        {
          
  //gets the input parameters from the stream
  CallbackObjDef callback = CallbackObjDefHelper.read(_input);
  // The callback is read before the status bit list because that is the order in which they arrive
  // on the stream. Swapping the two reads breaks decoding. The list may arrive with no elements,
  // and it is passed to subscribe exactly as read.
  short[] observer_types = StatusBitListHelper.read(_input);
  
  //invokes the implementation of this method
  this.subscribe(callback, observer_types);
  
  //prepares the reply output stream
  _output = handler.createReply();
  
        } 
        catch (BadObserveTypeException ex)
        {
          //prepares the reply output stream which will return an exception
          _output = handler.createExceptionReply();
          
          //inserts the exception into the output stream
          BadObserveTypeExceptionHelper.write(_output, ex);
        }
        break;

      } // case


      // Reached only if _methods holds a number with no case below. Adding an operation therefore
      // needs both a table entry and a case.
      default:
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    } // switch

    // Every case that completes has set _output through createReply or createExceptionReply. A
    // path that throws returns nothing.
    return _output;

  } // _invoke


  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a copy so a caller that changes the array cannot alter what later calls see. The POA
    // and object id are not consulted, so every object served by this class reports the same
    // interfaces.
    return (String[])__ids.clone ();
  }

  /**
   * Gives a typed reference to the object this servant incarnates, as far as _this_object can
   * resolve one in the current context. Narrowing checks that reference against
   * NexusPortController_ConfigDef.
   */
  public NexusPortController_ConfigDef _this()
  {
    return NexusPortController_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * This form first ties the servant to the given ORB, so a servant not yet associated with an ORB
   * can still obtain its reference.
   */
  public NexusPortController_ConfigDef _this(ORB orb)
  {
    return NexusPortController_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class NexusPortController_ConfigDefPOA
