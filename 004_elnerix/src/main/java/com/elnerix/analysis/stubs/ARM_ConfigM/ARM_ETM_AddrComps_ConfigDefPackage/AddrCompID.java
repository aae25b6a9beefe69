/*
 * Defines eight comparator identifiers as singleton objects numbered 0 to 7, and from_int maps a
 * number back to its object. Building the constants fills a static lookup table, so each constant
 * sits at the table index equal to its code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

/** 
 * AddrCompID.
 */
public class AddrCompID implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   /**
    * Sets both the table length and the upper bound that from_int checks; a new constant needs a
    * code below this value, or its constructor writes past the end of the array.
    */
   private static int __size = 8;
   private static AddrCompID[] __array = new AddrCompID[__size];

   /** 
    *  Addr1
    */
   public static final int _ADDR1 = 0;
   public static final AddrCompID ADDR1 = new AddrCompID(_ADDR1);

   /** 
    *  Addr2
    */
   public static final int _ADDR2 = 1;
   public static final AddrCompID ADDR2 = new AddrCompID(_ADDR2);

   /** 
    *  Addr3
    */
   public static final int _ADDR3 = 2;
   public static final AddrCompID ADDR3 = new AddrCompID(_ADDR3);

   /** 
    *  Addr4
    */
   public static final int _ADDR4 = 3;
   public static final AddrCompID ADDR4 = new AddrCompID(_ADDR4);

   /** 
    *  Addr5
    */
   public static final int _ADDR5 = 4;
   public static final AddrCompID ADDR5 = new AddrCompID(_ADDR5);

   /** 
    *  Addr6
    */
   public static final int _ADDR6 = 5;
   public static final AddrCompID ADDR6 = new AddrCompID(_ADDR6);

   /** 
    *  Addr7
    */
   public static final int _ADDR7 = 6;
   public static final AddrCompID ADDR7 = new AddrCompID(_ADDR7);

   /** 
    *  Addr8
    */
   public static final int _ADDR8 = 7;
   public static final AddrCompID ADDR8 = new AddrCompID(_ADDR8);

   public int value ()
   {
      return __value;
   }

   public static AddrCompID from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   /**
    * A second object built with an existing code replaces the earlier one in the table.
    */
   protected AddrCompID (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class AddrCompID
