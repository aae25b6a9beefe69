/*
 * Models two counter identifiers as singleton objects coded 0 and 1; from_int returns the shared
 * instance for a code and throws BAD_PARAM for anything else.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage;

/** 
 * CNT ID.
 */
public class CNTID implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   private static int __size = 2;
   private static CNTID[] __array = new CNTID[__size];

   /** 
    *  CNT1
    */
   public static final int _CNT1 = 0;
   public static final CNTID CNT1 = new CNTID(_CNT1);

   /** 
    *  CNT2    
    */
   public static final int _CNT2 = 1;
   public static final CNTID CNT2 = new CNTID(_CNT2);

   public int value ()
   {
      return __value;
   }

   public static CNTID from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   /**
    * Each call overwrites the table slot for its code, so from_int returns the last object built
    * with that code.
    */
   protected CNTID (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class CNTID
