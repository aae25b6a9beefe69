/*
 * Converts int, float and string values between decimal, hexadecimal, binary and character forms
 * through static helpers. Most conversions pass through an int: hex text goes through HextoDec,
 * binary digits through BinarytoDec or bin2dec, and output comes from DectoHexadecimal or
 * DectoBinary. Float inputs are truncated to an int first. DectoUnsigned renders through
 * toUnsignedString and the digits table. The constructor, bin2dec and ChartoBin also print to
 * standard output.
 */
package com.elnerix.debug.dddRegisterDetailsDataProvider;

import java.math.BigInteger;

public class FormatConversionUtils {
	/**
	 * toUnsignedString indexes this with a value masked below the radix, so radix 4 uses only the
	 * first four entries.
	 */
	final static char[] digits = {'0' , '1' , '2' , '3' , '4' ,'5' ,'6' ,'7' ,'8' ,'9' ,'a' ,'b' ,'c' ,'d' ,'e' ,'f' ,'g' ,'h' ,'i' ,'j' ,'k' ,'l' ,'m' ,'n' ,'o' ,'p' ,'q' ,'r' ,'s' ,'t' ,'u' ,'v' ,'w' ,'x' ,'y' ,'z' };
	 
	 public FormatConversionUtils() {
     	System.out.println("FormatConversionUtils..Called");
		 }
	
	 /*
    conversion from decimal to hex
  */  
    public static String DectoHexadecimal(int w)
    {
    	// Digits are collected least significant first; the loop stops once the remainder is below
    	// 16 and the block after it adds that last digit, so 255 gives "FF" and 5 gives "05".
    	String output = "";
    	String backwards = "";
      do
      { 
        int rem = w % 16;
        String digit = DtoHex(rem);
        w = w/16; 
        output = output + digit;  
      } while( (w/16) != 0);
      {
      int rem = w % 16;
      String digit = DtoHex(rem);
      output = output + digit; 
      }
      //digits were collected least significant first, so reverse them
      for(int i=output.length()-1;i>=0;i--)
          backwards +=output.charAt(i);
	    return backwards;
    }
    
    // int to hex conversion
	  public static String DtoHex(int rem)
	  {
	    // Only 10 to 15 become uppercase letters; any other value comes back as its decimal text.
	    String digit = String.valueOf(rem);
	    if( ("10").equals(digit) )
	    {
	      digit = "A";
	    }
	    else if ( ("11").equals(digit) )
	    {
	      digit = "B";
	    }
	    else if( ("12").equals(digit) )
	    {
	      digit = "C";
	    }
	    else if( ("13").equals(digit) )
	    {
	      digit = "D";
	    }
	    else if( ("14").equals(digit) )
	    {
	      digit = "E";
	    }
	    else if( ("15").equals(digit) )
	    {
	     digit = "F";
	    }
	     
	    return digit;
	  }
	  
	  //Hex to Dec conversion
	  public static int HextoDec(String hexNum){	  
	    int dec = 0;
	            
	    // parseInt throws NumberFormatException for invalid text or values beyond the int range,
	    // so "80000000" throws while "-1" gives -1.
	    dec = Integer.parseInt(hexNum, 16);
	    return dec;
	  }

	  //Dec to Binary Converation	  
    public static String DectoBinary(int dec) {
  		 String result = "";
  		 do {
  			 	 // Odd values drop their 1 before halving and each digit is prepended: 5 gives
  			 	 // "1", then "01", then "101". Input 0 still yields "0" because the do-while runs
  			 	 // once.
  			 	 if ( dec % 2 == 0) 
  			 		result = "0" + result;
  			 	 else 
  			 		 { 	result = "1" + result;
  			 		 	dec =dec-1;
  			 		 }
  			 	dec /= 2;
   		 }while(dec > 0);
  		 
  		 return result;
   	}

    
    public static int bin2dec(String binNum){
	    // Each digit's weight 2^(len-k) is built by doubling, so "110" gives 4+2+0=6; any other
	    // character prints an error and returns 0.
	    char[] bin = binNum.toCharArray();
	    int n,b,sum=0;
	    int len=bin.length - 1;
	    for(int k=0; k<=len;k++){
	     n = bin[k]-'0';  
         if((n>1)||(n<0)){
           System.out.println("\n\n ERROR! BINARY has only 1 and 0!\n");
           return(0);
         }
         b = 1;
	     for(int m=len;m>k;m--){  b *= 2;}
	     sum += n * b;
        }
	    return(sum);
    }

    
    //Binary to Dec Conversion -----reverse to above program
    
    public static int BinarytoDec(int binNum) {
    	 int decNum = 0;
    	 int powerNum = 0;	
    	 // The decimal digits of binNum are read as bits, so 101 gives 5.
    	 while (binNum != 0) {
    	  decNum = decNum + (binNum % 10) * (1 << powerNum); 
    	  binNum = binNum / 10;
    	  powerNum++;
    	 }
    	 return decNum;
    }
    
    //Conversion of binary digits to Hex value
    
    public static String BintoHex(int binNum) { 
    	String hexNum = null;
    	// For example 1010 gives 10, then "0A".
    	int dec = BinarytoDec(binNum);
    	
    	hexNum=DectoHexadecimal(dec);
    	return hexNum;
    }
    	
    
   //Conversion of Hex to Binary value
   public static String HextoBin(String hexNum){
   	String binNum = null;
   	// For example "1F" gives 31, then "11111".
   	binNum=DectoBinary(HextoDec(hexNum));
   	return binNum;
   	
   }


  //binary to Char
   public static char BintoChar(int bin){
  	 char ch=(char)bin;
  	 return ch;
   }
   
  //char to String to binary string
   public static String ChartoBin(String s) {
  	char[] c =s.toCharArray();
         // Bytes use the platform default charset, and each byte's binary text is appended without
         // padding, so "AB" gives "1000001" + "1000010".
         byte[] b =s.getBytes();
         String  bin="";
         for(int i=0;i<s.length();i++) {
        	 System.out.print("char="+c[i]+"\tbyte="+b[i]);
             System.out.print("\tbinary="+Integer.toBinaryString(b[i])+"\n");		    
             bin = bin + Integer.toBinaryString(b[i]);
    	 }
         return bin;
    }

   public static float BintoFloat(String binNum) {
		  String dec;
		  float f;
		  // binNum is parsed in base 2 and re-expressed in decimal, so "10" becomes "2" and
		  // then 2.0.
		  dec= Integer.toString(Integer.parseInt(binNum, 2));
		  f= DectoFloat(Integer.parseInt(dec));
		  return f;
   }

   
   public static String FloattoBin(float floatNum) {
		String str =Float.toString(floatNum);
        // The cast truncates toward zero: 3.7 becomes 3, then "11".
        int dec=(int) floatNum;
        String binNum =Integer.toBinaryString(dec);
      return binNum;
   }
   
   public static float DectoFloat(int Dec){
	    String dec=Integer.toString(Dec);
	    float f=Float.valueOf(dec);
   	    return f;
   }

   public static int FloattoDec(float floatNum){
	    String str =Float.toString(floatNum);
	    int dec=(int) floatNum;
	    return dec;
   }
   
   
   public static float ASCIItoFloat(String ascii){
		  String binNum,dec;
		  float f;
		  binNum =ChartoBin(ascii);
		  // For example "A" gives "1000001", then 65.0.
		  f= new BigInteger(binNum, 2).floatValue();
		  return f;
	  }
   
 //Float to ASCII value
   public static String FloattoASCII(float floatNum){
	     // For example 65.9 truncates to 65, goes to "1000001" and back to 65, and becomes "A".
	     int dec = FloattoDec(floatNum);
	     String binNum=Integer.toBinaryString(dec);
	     int decNum = bin2dec(binNum);
  	     String asciiString=new Character((char)decNum).toString();
   	  
     return asciiString;
   }

   public static float HextoFloat(String hexNum){
	   // For example "ff" gives 255, then 255.0.
	   int dec=HextoDec(hexNum);
	   float f=DectoFloat(dec);
	   return f;
   }
   
   public static String FloattoHex(float f){
	     String hexNum;
	     int dec=FloattoDec(f);
	     // For example 10.5 truncates to 10, then "0A".
	     hexNum=DectoHexadecimal(dec);
         return hexNum;
   }
   

   //converts to an unsigned string in radix 1 << 2
   public static String DectoUnsigned(final int binNum ){
   	String	unsignedNum = null;
    // The shift treats the input as unsigned: -1 gives sixteen '3' digits, and 6 gives "12".
    unsignedNum = toUnsignedString(binNum, 2);
   	return unsignedNum;
   }
   // digits in radix 1 << shift, treating i as unsigned
   private static String toUnsignedString(int i, int shift) {
       // A buffer of 32 chars holds the longest possible result, which comes with a shift of 1.
       char[] buf = new char[32];
       int charPos = 32;
       int radix = 1 << shift;
       int mask = radix - 1;
       do {
           // Digits fill the buffer from its end, so the most significant digit ends up first.
           buf[--charPos] = digits[i & mask];
           // The unsigned shift brings in zeros, so negative input also reaches 0 and ends the
           // loop.
           i >>>= shift;
       } while (i != 0);

       return new String(buf, charPos, (32 - charPos));
   }
  
   	  
   }
