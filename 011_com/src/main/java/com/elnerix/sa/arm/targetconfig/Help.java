package com.elnerix.sa.arm.targetconfig;

/** 
 * <b><u>Description:</u></b><br>
 * <code>Help</code> is the class that contains the keys for the help.
 */
public class Help 
{
	// constants ---------------------------------------------------------------
	
	/** the plug-in key */
	public static final String KEY = "com.elnerix.sa.arm.targetconfig";
	
	/** The ETM preferences page key */
	public static final String arm_etm_prefpage = KEY + "." + "arm_etm_prefpage_contexthelp";
	
	/** The DWT preferences page key */
	public static final String arm_dwt_prefpage= KEY + "." + "arm_dwt_prefpage_contexthelp";

	/** The ETB preferences page key */
	public static final String arm_etb_prefpage= KEY + "." + "arm_etb_prefpage_contexthelp";
	
	/** The ITM preferences page key */
	public static final String arm_itm_prefpage= KEY + "." + "arm_itm_prefpage_contexthelp";
	
}
