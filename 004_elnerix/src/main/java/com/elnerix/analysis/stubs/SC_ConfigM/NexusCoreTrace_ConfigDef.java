/*
 * CORBA interface type for NexusCoreTrace_ConfigDef, carrying its operations plus several separate
 * groups of byte bit-mask constants.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface NexusCoreTrace_ConfigDef
    extends com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{

  byte PROGRAM = (byte)4;

  byte DATA = (byte)2;

  byte OWNERSHIP = (byte)1;

  /**
   * Java bytes are signed, so (byte)128 stores -128. Test these masks with, for example, (b &
   * EVTO_EDCA0) != 0, not by sign or magnitude.
   */
  byte EVTO_EDCA0 = (byte)128;

  byte EVTO_EDCA1 = (byte)64;

  byte EVTO_EDCA2 = (byte)32;

  byte EVTO_EDCA3 = (byte)16;

  byte EVTO_EDCA4 = (byte)8;

  byte EVTO_EDCA5 = (byte)4;

  byte EVTO_EDCD = (byte)2;

  byte EVTO_EXTWP = (byte)1;

  byte WPT1_EDCA0 = (byte)1;

  byte WPT1_EDCA1 = (byte)2;

  byte WPT1_EDCA2 = (byte)4;

  byte WPT1_EDCA3 = (byte)8;

  byte WPT1_EDCA4 = (byte)16;

  byte WPT1_EDCA5 = (byte)32;

  byte WPT1_EDCD = (byte)64;

  /**
   * The values jump from 8 to 32 in this group; no constant here uses bit value 16.
   */
  byte WPT2_EXT1 = (byte)1;

  byte WPT2_EXT2 = (byte)2;

  byte WPT2_EXT3 = (byte)4;

  byte WPT2_EXT4 = (byte)8;

  byte WPT2_PID = (byte)32;

  byte WPT2_NPID = (byte)64;

  byte DRT = (byte)1;

  byte DWT = (byte)2;

} // interface NexusCoreTrace_ConfigDef
