/*
 * Holds only constants naming a logger component: a contract ID, one class ID in two spellings,
 * and a description.
 */
package com.elnerix.morpho.core.components;

public class CoreLogger {
		
	public static final String CONTRACTID = "@coresdk.elnerix.com/fsl.components.core.logger;1";
	public static final String CID_STR = "{F62A5ABF-835C-4b81-970B-99E8DB7F44EF}";
    /**
     * Spells the same identifier as CID_STR, split into hex fields plus an eight-byte group.
     */
    public static final String CID = "{ " +
    	"0xF62A5ABF, " +
    	"0x835C, " +
    	"0x4b81, " +
    	"{ 0x97, 0x0B, 0x99, 0xE8, 0xDB, 0x7F, 0x44, 0xEF } }";
	public static final String DESCRIPTION = "Core logger component.";

}
