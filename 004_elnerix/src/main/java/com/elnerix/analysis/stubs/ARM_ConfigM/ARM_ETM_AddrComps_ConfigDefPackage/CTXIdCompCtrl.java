/*
 * Encodes a two-way context ID comparison setting as singleton objects coded 0 and 1. The
 * constructor registers each one in a static table, which from_int indexes, throwing BAD_PARAM for
 * any other code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

/** 
 * CTXIdCompCtrl.
 */
public class CTXIdCompCtrl implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   private static int __size = 2;
   private static CTXIdCompCtrl[] __array = new CTXIdCompCtrl[__size];

   /** 
    * No_CTXIdComp
    */
   public static final int _NO_CTXIDCOMP = 0;
   public static final CTXIdCompCtrl NO_CTXIDCOMP = new CTXIdCompCtrl(_NO_CTXIDCOMP);

   /** 
    *  CTXIdComp
    */
   public static final int _CTXIDCOMP = 1;
   public static final CTXIdCompCtrl CTXIDCOMP = new CTXIdCompCtrl(_CTXIDCOMP);

   public int value ()
   {
      return __value;
   }

   /**
    * For example, from_int(1) returns CTXIDCOMP, and from_int(-1) fails the lower-bound test.
    */
   public static CTXIdCompCtrl from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   protected CTXIdCompCtrl (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class CTXIdCompCtrl
