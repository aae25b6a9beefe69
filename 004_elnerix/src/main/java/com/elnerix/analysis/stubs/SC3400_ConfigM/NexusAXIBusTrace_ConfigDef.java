/*
 * Joins the AXI trace operations with the shared NexusBusTrace interface and adds byte constants.
 * There are six WPT1 masks, each on its own bit, so WPT1_EXT1 | WPT1_INT1 gives 0x11. There are
 * also three sequential bus codes which, unlike the masks, overlap as bits.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface NexusAXIBusTrace_ConfigDef 
  extends NexusAXIBusTrace_ConfigDefOperations,
          com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef,
          org.omg.CORBA.portable.IDLEntity
{

	/// WPT1 Masks
	public static final byte WPT1_EXT1	= 0x01; //0000 0001
	public static final byte WPT1_EXT2	= 0x02; //0000 0010
	public static final byte WPT1_EXT3	= 0x04; //0000 0100
	public static final byte WPT1_EXT4	= 0x08; //0000 1000
	public static final byte WPT1_INT1	= 0x10; //0001 0000
	public static final byte WPT1_INT2	= 0x20; //0010 0000
	
	///  AXI Buses	
	public static final byte	AXI_DQ_BUS			= 0x01;	
	public static final byte  AXI_IQ_BUS 		 		= 0x02;	
	public static final byte  AXI_M2A_BUS 	 	= 0x03;	

} // interface NexusAXIBusTrace_ConfigDef
