/*
 * Represents three data comparison control modes as singleton objects coded 0 to 2. The
 * constructor stores each new object at its code in a static array, and from_int reads that array
 * after checking the range.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

 /** 
 * DCompCtrl.
 */
public class DCompCtrl implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   private static int __size = 3;
   private static DCompCtrl[] __array = new DCompCtrl [__size];

   /** 
    * No_DComp
    */
   public static final int _NO_DCOMP = 0;
   public static final DCompCtrl NO_DCOMP = new DCompCtrl(_NO_DCOMP);

   /** 
    *  OnDVMatch
    */
   public static final int _ON_DV_MATCH = 1;
   public static final DCompCtrl ON_DV_MATCH = new DCompCtrl(_ON_DV_MATCH);

   /** 
    * OnDVNoMatch
    */
   public static final int _ON_DV_NO_MATCH = 2;
   public static final DCompCtrl ON_DV_NO_MATCH = new DCompCtrl(_ON_DV_NO_MATCH);

   public int value ()
   {
      return __value;
   }

   public static DCompCtrl from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   /**
    * This store runs while the static constants are built, so the size and array fields above them
    * must initialize first.
    */
   protected DCompCtrl (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class DCompCtrl
