package com.elnerix.analysis.stubs.Nexus_ConfigM;

import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode;

/**
 * Operation signatures of NexusPortController_ConfigDef. Every method declares the checked
 * DataException and NotStopped, so callers must handle both. Settings come in setter and getter
 * pairs. OPC and MCKDIV use the imported OPCMode and MCKDiv types, while TSS and TSE take a raw
 * signed byte for which the interface sets no range. The EVT1 to EVT8 flags are bytes, and OR-ing
 * them gives an int that needs a cast back, for example (byte) (EVT1 | EVT8) is -127.
 */
public interface NexusPortController_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
	
	/**
	 * Sets system enable.
	 */
	void setSEN(boolean bSEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets system enable.
	 */
	boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets trace enable.
	 */
	void setTEN(boolean bTEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets trace enable.
	 */
	boolean getTEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets the trace start sync.
	 */
	void setTSS(byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets the trace start sync.
	 */
	byte getTSS() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets the TSE field.
	 */
	void setTSE(byte tse) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets the TSE field.
	 */
	byte getTSE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets the trace stop at sync mode.
	 */
	void setTSM(boolean bTSM) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets trace stop synch mode.
	 */
	boolean getTSM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets the TSCE flag.
	 */
	void setTSCE(boolean bTSCE) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets the TSCE flag.
	 */
	boolean getTSCE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets operand coding mode. Use enum OPCMode.
	 */
	void setOPC(OPCMode opc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets operand coding mode. Use enum OPCMode.
	 */
	OPCMode getOPC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets active state of the trace clock.
	 */
	void setMCKEN(boolean bMCKEN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets active state of the trace clock.
	 */
	boolean getMCKEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets MCKO divider. Use enum MCKDiv. 
	 */
	void setMCKDIV(MCKDiv div) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets MCKO divider. Use enum MCKDiv. 
	 */
	MCKDiv getMCKDIV() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets message start code.
	 */
	void setMSC(boolean bMSC) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets message start code.
	 */
	boolean getMSC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Sets DDREN.
	 */
	void setDDREN(boolean bDDREN) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
	
	/**
	 * Gets DDREN.
	 */
	boolean getDDREN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
	
}
