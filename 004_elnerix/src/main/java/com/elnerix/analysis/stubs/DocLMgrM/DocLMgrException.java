/*
 * CORBA user exception raised by DocLMgrDef operations and carrying an msg string. The
 * two-argument form adds two spaces and the reason after the repository id.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

final public class DocLMgrException
	extends org.omg.CORBA.UserException
{
  public String msg = null;
  public DocLMgrException() { 
    super(DocLMgrExceptionHelper.id());
  }
  public DocLMgrException(String _msg) { 
    super(DocLMgrExceptionHelper.id());
    msg = _msg;
  }
  public DocLMgrException(String reason, String _msg) { 
    super(DocLMgrExceptionHelper.id()+"  "+reason);
    msg = _msg;
  }
}
