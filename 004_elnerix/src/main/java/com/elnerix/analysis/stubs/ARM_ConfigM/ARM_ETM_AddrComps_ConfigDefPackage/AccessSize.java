/*
 * Models three access sizes as singleton objects coded 0 to 2. from_int maps a code back to its
 * shared instance through a static table, which each constant fills as it is built.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

/** 
 * Access Size.
 */
public class AccessSize implements org.omg.CORBA.portable.IDLEntity
{
   private        int __value;
   private static int __size = 3;
   /**
    * Declared above the constants so the table already exists when their constructors store into
    * it.
    */
   private static AccessSize[] __array = new AccessSize [__size];

   /** 
    *  Byte
    */
   public static final int _BYTE = 0;
   public static final AccessSize BYTE = new AccessSize(_BYTE);

   /** 
    *  HalfWord
    */
   public static final int _HALFWORD = 1;
   public static final AccessSize HALFWORD = new AccessSize(_HALFWORD);

   /** 
    *  Word
    */
   public static final int _WORD = 2;
   public static final AccessSize WORD = new AccessSize(_WORD);

   public int value ()
   {
      return __value;
   }

   public static AccessSize from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   protected AccessSize (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class AccessSize
