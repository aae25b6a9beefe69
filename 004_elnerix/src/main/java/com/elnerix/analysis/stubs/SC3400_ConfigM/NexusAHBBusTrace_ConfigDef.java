/*
 * Combines the AHB trace operations with the shared NexusBusTrace interface and adds byte codes
 * for bus masters and bus slaves.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface NexusAHBBusTrace_ConfigDef 
  extends NexusAHBBusTrace_ConfigDefOperations,
    com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef, 
		 
		 org.omg.CORBA.portable.IDLEntity
{
    
  // ///Bus Masters
	
	public static final byte M_M2EI	= 0x08; //0b00001000
	public static final byte M_GEMK	= 0x09; //0b00001001
	public static final byte M_GESP	= 0x0A; //0b00001010
	public static final byte M_USP	= 0x0B; //0b00001011
	public static final byte M_BDMA	= 0x0C; //0b00001100
	public static final byte M_DMA_RTIC	= 0x0D; //0b00001101
	/**
	 * M_SDMA_SEC has the same value, 0x02, as S_DSP_PERIPH_B, so a bare byte does not show which
	 * group it came from.
	 */
	public static final byte M_SDMA_SEC		= 0x02; //0b00000010
	
	
  // ///Bus Slaves
	public static final byte 	S_EXTMEM	=0x01; //0b00000001
	public static final byte	S_DSP_PERIPH_B	=0x02; //0b00000010
	public static final byte	S_HARQRAM	=0x03; //0b00000011
	public static final byte	S_USPRAM	=0x04; //0b00000100
	
} // interface NexusAHBBusTrace_ConfigDef
