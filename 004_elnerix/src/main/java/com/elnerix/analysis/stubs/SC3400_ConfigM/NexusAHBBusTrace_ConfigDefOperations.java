/*
 * Declares six getter and setter pairs for the AHB bus trace on top of the inherited NexusBusTrace
 * operations: DTS and DTE as WT values, the master and slave ids as bytes, and HMASTER and HADDR
 * as booleans. Each of the twelve methods may throw DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;

public interface NexusAHBBusTrace_ConfigDefOperations 
  extends com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefOperations
{
	/**
	 * DTS and DTE use the nested WT type here, while the AXI interface declares methods with the
	 * same names that take a plain byte.
	 */
	void	setDTS(WT dts) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			   
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				   
	WT getDTS()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			  
			   com.elnerix.analysis.stubs.ExceptionM.NotStopped;			   
	
	void setDTE(WT dte) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException,  
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				  
	WT getDTE()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			 
			   com.elnerix.analysis.stubs.ExceptionM.NotStopped;			  
	
	/**
	 * The id arrives as a raw byte, and its type sets no range limit; whether it must match one of
	 * the interface's constants is left to the implementation.
	 */
	void	setMASTERID(byte masterId) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			   
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				   
	byte getMASTERID()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			  
			   com.elnerix.analysis.stubs.ExceptionM.NotStopped;			   
	
	void	setHMASTER(boolean hmaster) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			   
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				   
	boolean getHMASTER()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			  
			   com.elnerix.analysis.stubs.ExceptionM.NotStopped;			   
	
	void	setHADDR(boolean haddr) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			   
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				   
	boolean getHADDR()
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			  
			   com.elnerix.analysis.stubs.ExceptionM.NotStopped;			   
	
	void	setSLAVEID(byte slaveId) 
	throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			   
			 com.elnerix.analysis.stubs.ExceptionM.NotStopped;				   
	byte getSLAVEID()
			throws com.elnerix.analysis.stubs.ExceptionM.DataException, 			  
					   com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  // interface NexusAHBBusTrace_ConfigDefOperations
}
