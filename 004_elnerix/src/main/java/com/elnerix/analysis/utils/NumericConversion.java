package com.elnerix.analysis.utils;

import org.eclipse.swt.widgets.Button;

public class NumericConversion {
	

	/**	
	 * Returns byte value built from the selection state of the buttons	 
	 *
	 * 	@param	buttons		- checkboxes representing the event type 
	 *	@param	bArr		- boolean array whose entries are reset to false
	**/
	public static byte booleanToByte(Button[] buttons, boolean[] bArr) {
		
		int btnIndex = 0, trigVal;
		String strTriggerValue = "";
		byte trigByteVal;

		// The first button becomes the most significant bit: {true,false,true} gives "101", i.e.
		// 5. bArr must be at least as long as buttons.
		for (btnIndex = 0; btnIndex < buttons.length; btnIndex++) {

			if (bArr[btnIndex] != false) {

				bArr[btnIndex] = false;
			}

			if (buttons[btnIndex].getSelection() == true) {
				strTriggerValue = strTriggerValue + "1";
			} else {
				strTriggerValue = strTriggerValue + "0";
			}
		}

		// An empty buttons array gives "", which throws NumberFormatException.
		trigVal = Integer.parseInt(strTriggerValue, 2);

		// Only the low 8 bits are kept, so a leading 1 among 8 buttons gives a negative byte.
		trigByteVal = Integer.valueOf(trigVal).byteValue();

		return trigByteVal;

	}
	
	/**	
	 * Converts the byte to a boolean array.Is used for populating GUI elements If the byte.size is smaller than 8, 0 will be added at back	 
	 *
	 *  @param aByteValue		 - byte that needs to be converted to boolean
	 *  @return	boolean[]		 - boolean array. The value is converted from Most Significant bit to Least signficant bit
	 *  
	**/
	public static boolean [] byteToBoolean(byte aByteValue) {

		boolean bArr[] = {false,false,false,false,false,false,false,false};
		int iArrVal;
		String str;
			
	    /* Return array with all elements as false */
	    if (aByteValue == 0) {
	        return bArr;
	    }
	    
        try {
            // Negative bytes are sign-extended to 32 bits; reversing and cutting to 8 keeps the
            // low 8 bits.
            str = Integer.toBinaryString(aByteValue);
            /* Reverse the bit string so that the least significant bit comes first */
            StringBuffer buf = new StringBuffer();
            for (int iStrIndex = str.length() - 1; iStrIndex >= 0; iStrIndex--) {
                buf.append(str.charAt(iStrIndex));
            }

            if (str.length() >= bArr.length) {
                str = buf.substring(0, bArr.length);
            } else {
                str = buf.toString();
            }

            iArrVal = bArr.length - str.length();
            // Writes the kept bits most significant first, right-aligned after leading zeros: 5
            // gives {false,false,false,false,false,true,false,true}.
            for (int index = (str.length() - 1); index >= 0; index--) {
                char val = str.charAt(index);

                if (val == '1') {
                    bArr[iArrVal] = true;
                } else {
                    bArr[iArrVal] = false;
                }
                iArrVal++;

            }
        } catch (NumberFormatException nme) {
            return new boolean[] { false, false, false, false, false, false,
                                  false, false };

        }
        return bArr;
    }
    

	/**	
	 * Converts the byte to a boolean array.Is used for populating GUI elements If the byte.size is smaller than 8, 0 will be added at back	 
	 *
	 *  @param aByteValue		 - byte that needs to be converted to boolean
	 *  @param bArr				 - boolean array to be set
	 *  @return	boolean[]		 - boolean array. The value is converted from Most Significant bit to Least signficant bit
	 *  
	**/
	public static boolean [] byteToBoolean(byte aByteValue, boolean[] bArr) {
		
		/* Convert byte to unsigned int */
		String str = Integer.toBinaryString(aByteValue & 255);
		StringBuffer buf = new StringBuffer(str);
		
		if (str.length() >= bArr.length) {
			str = buf.substring(0, bArr.length);
		} else {
			char[] temp = new char[bArr.length];
			boolean bFilled = false;
			
			while (bFilled == false) {
				for (int i = 0; i < temp.length - str.length(); i++)
					temp[i] = 0;

				int strVal = 0;
				// Right-aligns the bits: with 8 entries, 5 gives
				// {false,false,false,false,false,true,false,true}.
				for (int i = temp.length - str.length(); i < bArr.length; i++)
					temp[i] = str.charAt(strVal++);

				bFilled = true;
			}

			 str = new String(temp);
		}
		for (int index = (str.length() - 1); index >= 0; index--) {
			char val = str.charAt(index);
			if (val == '1') {
				bArr[index] = true;
			} else {
				bArr[index] = false;
			}
		}
		
		return bArr;
	}
	
	/*
	 	Convert short to two hexadecimal strings, one per byte
	 */
	public static String[] shortToHexString(short shortValue){
	    String [] strValues = {"",""};
	    
	    // Masked to 16 unsigned bits and zero-padded, so the first 8 characters are the high byte.
	    String strPIDValue = Integer.toBinaryString(shortValue & 0xffff);
	    String strValue = "";
	    /* Append PID value to 16 characters */
	    if (strPIDValue.length() < 16) {
	        int iPIDVal = 16 - strPIDValue.length();
	        
	        for (int iPIDIndex = 0 ; iPIDIndex < iPIDVal; iPIDIndex++) {
	            strValue = strValue.concat("0");
	        }
	        strValue = strValue.concat(strPIDValue);
	    } else {
	    	strValue = strPIDValue;
	    }
	    
	    /* Convert the PID binary to Hex value */
	    strValues[0] = Integer.toHexString(Integer.parseInt(strValue.substring(0, 8), 2));
	    // Hex is lowercase without leading zeros: 0x0A05 gives {"a","5"}.
	    strValues[1] = Integer.toHexString(Integer.parseInt(strValue.substring(8), 2));
	    return strValues;
	}

}
