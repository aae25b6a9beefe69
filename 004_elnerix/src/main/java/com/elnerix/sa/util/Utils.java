package com.elnerix.sa.util;

import com.elnerix.sa.nls.Messages;

/**
 * Common utility functions
 * TODO: group these functions
 */
public class Utils {

	/**
	 * This function verifies a known width, 0x.. field
	 * @param hexString  - string representation of the field value 
	 * @param fieldSize - size of the field (bit)
	 * @return - empty string, if the field value is valid. Error description otherwise
	 */
	public static String verifyHexField(String hexString, int fieldSize){
		// Returns "" when the value fits in fieldSize bits, otherwise a message. The "0x" prefix
		// is required, in either letter case.
		long longVal = 0;
		if(!hexString.toLowerCase().startsWith("0x")){
			return Messages.invalid_hex_field_0x;
		}
		try{
			// "0x" alone, non-hex digits, or more than 63 bits of value all fail here and return
			// invalid_hex_field.
			longVal = Long.parseLong(hexString.substring(2), 16);
		}catch(Exception e){
			return Messages.invalid_hex_field;
		}
		// With fieldSize 8, "0xFF" (255) passes and "0x100" (256) gets the 8-bit size message.
		if(longVal >= Math.pow(2, fieldSize)){
			switch(fieldSize){
				case 4:
					return Messages.invalid_hex_field_invalid_size_4;
				case 8:
					return Messages.invalid_hex_field_invalid_size_8;
				case 11:
					return Messages.invalid_hex_field_invalid_size_11;
				case 16:
					return Messages.invalid_hex_field_invalid_size_16;
				case 32:
					return Messages.invalid_hex_field_invalid_size_32;
				default:
					return Messages.invalid_hex_field_invalid_size;
			}
		}
		return "";
	}
	
	/**
	 * This function verifies a decimal (up to 64 bits) field
	 * @param decString - string representation of the field value 
	 * @param minVal, maxVal - minimal / max value for the field
	 * @return - empty string, if the field value is valid and within its range. Error description otherwise
	 */
	public static String verifyDecField(String decString, int minVal, int maxVal){
		// Parsed as long, so values outside int range still get an overflow or underflow message.
		// For example "3000000000" with maxVal 100 returns the overflow text followed by " 100".
		long longVal = 0;
		try{
			longVal = Long.parseLong(decString, 10);
		}catch(Exception e){
			return Messages.invalid_dec_field;
		}
		if(longVal > maxVal){
			return (Messages.invalid_dec_field_overflow + " " + maxVal);
		}
		if(longVal < minVal){
			return (Messages.invalid_dec_field_underflow + " " + minVal);
		}
		return "";
	}
}
