/*
 * Represents seven access kinds as fixed singleton objects coded 0 to 6, and from_int turns a code
 * back into its instance. Each constant's constructor stores the new object in a static array at
 * its own code, so a lookup is a plain index read.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

/** 
 * Access Type.
 */
public class AccessType implements org.omg.CORBA.portable.IDLEntity
{
   private          int __value;
   private static   int __size  = 7;
   /**
    * Must stay above the constants: static fields initialize in text order, and a constructor run
    * before this line would write into a null array.
    */
   private static AccessType[] __array = new AccessType[__size];

   /** 
    * InstrFetch.
    */
   public static final int _INSTR_FETCH = 0;
   public static final AccessType INSTR_FETCH = new AccessType(_INSTR_FETCH);

   /** 
    *  InstrExec.
    */
   public static final int _INSTR_EXEC = 1;
   public static final AccessType INSTR_EXEC = new AccessType(_INSTR_EXEC);

   /**
    *  InstrExecPass.
    */
   public static final int _INSTR_EXEC_PASS = 2;
   public static final AccessType INSTR_EXEC_PASS = new AccessType(_INSTR_EXEC_PASS);

   /** 
    *  InstrExecFail.
    */
   public static final int _INSTR_EXEC_FAIL = 3;
   public static final AccessType INSTR_EXEC_FAIL = new AccessType(_INSTR_EXEC_FAIL);

   /** 
    *  DataLoadStore.
    */
   public static final int _DATA_LOAD_STORE = 4;
   public static final AccessType DATA_LOAD_STORE = new AccessType(_DATA_LOAD_STORE);

   /** 
    *  DataLoad.
    */
   public static final int _DATA_LOAD = 5;
   public static final AccessType DATA_LOAD = new AccessType(_DATA_LOAD);

   /** 
    *  DataStore.
    */
   public static final int _DATA_STORE = 6;
   public static final AccessType DATA_STORE = new AccessType(_DATA_STORE);

   public int value ()
   {
      return __value;
   }

   /**
    * Codes outside 0 to 6 raise BAD_PARAM, so from_int(7) throws while from_int(4) returns
    * DATA_LOAD_STORE.
    */
   public static AccessType from_int (int value)
   {
      if (value >= 0 && value < __size)
         return __array[value];
      else
         throw new org.omg.CORBA.BAD_PARAM ();
   }

   protected AccessType (int value)
   {
      __value = value;
      __array[__value] = this;
   }
} // class AccessType
