/*
 * Wraps a flat binary file name together with an attribute set and offers a check for the "bFLT"
 * signature at the start of a byte buffer. The attribute values come from the Attribute
 * constructor defaults.
 */
package com.elnerix.cdt.debug.cw.coldfire;

public class ColdFireLinuxBinaryFlatFile {
       
    public static class Attribute
    {
        String cpu;
        int type;
        boolean bDebug;
        boolean isle;
        
        /**
         * Starts with cpu "m68k", big-endian byte order and no debug information.
         */
        public Attribute() 
        {
            cpu = "m68k";
            type = 2;
            bDebug = false;
            isle = false;
        }
        
        public String getCPU() {
            return cpu;
        }
        
        public int getType() {
            return type;
        }
        
        public boolean hasDebug() {
            return bDebug;
        }
        
        public boolean isLittleEndian() {
            return isle;
        }
    }

    Attribute attribute = new ColdFireLinuxBinaryFlatFile.Attribute();
    String filename;
    
    public ColdFireLinuxBinaryFlatFile.Attribute getAttributes()
    {
        return attribute;
    }
        
    public ColdFireLinuxBinaryFlatFile(String filename) {
        this.filename = filename;
    }

    // Checks for the "bFLT" magic at the start of the data
    public static boolean isBFLTHeader(byte hints[])
    {        
        String sign = "bFLT";
        
        // Compares each of the first four bytes with one character of the signature. hints must
        // hold at least four bytes, or indexing throws ArrayIndexOutOfBoundsException.
        if (sign.charAt(0) == hints[0] &&
            sign.charAt(1) == hints[1] &&
            sign.charAt(2) == hints[2] &&
            sign.charAt(3) == hints[3])
            return true;
        return false;
    }    
}
