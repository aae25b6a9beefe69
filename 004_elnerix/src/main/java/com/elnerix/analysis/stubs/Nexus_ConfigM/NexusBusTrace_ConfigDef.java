package com.elnerix.analysis.stubs.Nexus_ConfigM;

/**
 * Every flag here is one bit, made by halving a power of two. EVTO_EXT1 to EVTO_INT2 run 0x80 down
 * to 0x04, and BYTE0 to BYTE3 are 1, 2, 4 and 8. EVTO_EXT1 needs its parentheses: (byte) 256 alone
 * is 0, while (byte) (256 >>> 1) is -128.
 */
public interface NexusBusTrace_ConfigDef extends NexusBusTrace_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{

	/**
	 * The cast binds before >>>: (byte) 4 widens back to int 4, and shifting gives 2.
	 */
	public final static byte DATA = (byte) 4 >>> 1;

	/**
	 * EVTO configuration and control: Assert EVTO pin on external mode 1
	 */
	public final static byte EVTO_EXT1 = (byte) (256 >>> 1);

	/**
	 * EVTO configuration and control: Assert EVTO pin on external mode 2
	 */
	public final static byte EVTO_EXT2 = (byte) (128 >>> 1);

	/**
	 * EVTO configuration and control: Assert EVTO pin on external mode 3
	 */
	public final static byte EVTO_EXT3 = (byte) 64 >>> 1;

	/**
	 * EVTO configuration and control: Assert EVTO pin on external mode 4
	 */
	public final static byte EVTO_EXT4 = (byte) 32 >>> 1;

	/**
	 * EVTO configuration and control: Assert EVTO on internal mode 1
	 */
	public final static byte EVTO_INT1 = (byte) 16 >>> 1;

	/**
	 * EVTO configuration and control: Assert EVTO on internal mode 2
	 */
	public final static byte EVTO_INT2 = (byte) 8 >>> 1;
    
    /**
     * DRT is 1 and DWT below is 2.
     */
    public final static byte DRT = (byte) 2 >>> 1;

    public final static byte DWT = (byte) 4 >>> 1;
    
    /**
     * Bus write op-configmessage write mode select: MDO0-7 only
     */
    public final static byte BYTE0 = 2 >>> 1;
    
    /**
     * Bus write op-configmessage write mode select: MDO8-15 only
     */
    public final static byte BYTE1 = 4 >>> 1;

    /**
     * Bus write op-configmessage write mode select: MDO16-23 only
     */
    public final static byte BYTE2 = 8 >>> 1;    
    
    /**
     * Bus write op-configmessage write mode select: MDO24-31 only
     */
    public final static byte BYTE3 = 16 >>> 1;
    
    
}
