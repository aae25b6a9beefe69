/*
 * Declares three getter and setter pairs for the AXI bus trace, DTS, DTE and AXIID, all passed as
 * single bytes, on top of the inherited NexusBusTrace operations; every method may throw
 * DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface NexusAXIBusTrace_ConfigDefOperations 
  extends com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefOperations
{
	
	void	setDTS(byte dts) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException,  
			  com.elnerix.analysis.stubs.ExceptionM.NotStopped;				  
	byte getDTS()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 		  
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				 
	
	void	setDTE(byte dte) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 				 
			com.elnerix.analysis.stubs.ExceptionM.NotStopped;				
	byte getDTE()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 	
			com.elnerix.analysis.stubs.ExceptionM.NotStopped;				
	
	
	/**
	 * The id is a plain Java byte, which is signed, so values above 0x7F arrive as negative
	 * numbers.
	 */
	void	setAXIID(byte axiId) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 				 
			com.elnerix.analysis.stubs.ExceptionM.NotStopped;		
	byte getAXIID()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 	
			com.elnerix.analysis.stubs.ExceptionM.NotStopped;				

  // interface NexusAXIBusTrace_ConfigDefOperations
}
