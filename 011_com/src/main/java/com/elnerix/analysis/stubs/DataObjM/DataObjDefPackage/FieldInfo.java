/*
 * Holds exactly one of five field-description structs, chosen by a FieldType discriminator, in the
 * manner of an IDL union. Each one-argument setter stores its value, sets the matching
 * discriminator and clears the uninitialized flag. Each getter first requires that some setter has
 * run and then that the stored discriminator names its own branch, throwing BAD_OPERATION
 * otherwise. Setting one branch does not null the others, so their private fields keep old
 * references that no getter can reach.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FieldInfo
    implements IDLEntity
{
    private IntInfoS ___intInfo;
    private FloatInfoS ___floatInfo;
    private StrInfoS ___strInfo;
    private EnumInfoS ___enumInfo;
    private BitMaskEnumInfoS ___bitMaskEnumInfo;
    private FieldType __discriminator;
    /**
     * Starts true and only a setter clears it, so on a fresh instance discriminator() and every
     * branch getter throw BAD_OPERATION.
     */
    private boolean __uninitialized = true;

    public FieldType discriminator()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        return __discriminator;
    }

    /**
     * Returns a value only when the last setter chose the int branch; after floatInfo(x), for
     * example, this throws because the discriminator is FieldFloat.
     */
    public IntInfoS intInfo()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifyintInfo(__discriminator);
        return ___intInfo;
    }

    /**
     * Switches the union to the int branch whatever branch was set before.
     */
    public void intInfo(IntInfoS value)
    {
        __discriminator = FieldType.FieldInt;
        ___intInfo = value;
        __uninitialized = false;
    }

    public void intInfo(FieldType discriminator, IntInfoS value)
    {
        // The check runs before any assignment, so a mismatching discriminator throws and leaves
        // the previous branch and flag unchanged.
        verifyintInfo(discriminator); // throws on error
        __discriminator = discriminator;
        ___intInfo = value;
        __uninitialized = false;
    }
    /**
     * Shared by the getter and the two-argument setter; the comparison is by reference against the
     * FieldInt constant.
     */
    private void verifyintInfo(FieldType discriminator)
    {
        if (discriminator != FieldType.FieldInt)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Same guard pattern: throws unless a setter ran and the discriminator is FieldFloat.
     */
    public FloatInfoS floatInfo()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifyfloatInfo(__discriminator);
        return ___floatInfo;
    }

    public void floatInfo(FloatInfoS value)
    {
        __discriminator = FieldType.FieldFloat;
        ___floatInfo = value;
        __uninitialized = false;
    }

    public void floatInfo(FieldType discriminator, FloatInfoS value)
    {
        verifyfloatInfo(discriminator); // throws on error
        __discriminator = discriminator;
        ___floatInfo = value;
        __uninitialized = false;
    }
    private void verifyfloatInfo(FieldType discriminator)
    {
        if (discriminator != FieldType.FieldFloat)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Throws unless a setter ran and the discriminator is FieldStr.
     */
    public StrInfoS strInfo()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifystrInfo(__discriminator);
        return ___strInfo;
    }

    public void strInfo(StrInfoS value)
    {
        __discriminator = FieldType.FieldStr;
        ___strInfo = value;
        __uninitialized = false;
    }

    public void strInfo(FieldType discriminator, StrInfoS value)
    {
        verifystrInfo(discriminator); // throws on error
        __discriminator = discriminator;
        ___strInfo = value;
        __uninitialized = false;
    }
    private void verifystrInfo(FieldType discriminator)
    {
        if (discriminator != FieldType.FieldStr)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Throws unless a setter ran and the discriminator is FieldEnum.
     */
    public EnumInfoS enumInfo()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifyenumInfo(__discriminator);
        return ___enumInfo;
    }

    public void enumInfo(EnumInfoS value)
    {
        __discriminator = FieldType.FieldEnum;
        ___enumInfo = value;
        __uninitialized = false;
    }

    public void enumInfo(FieldType discriminator, EnumInfoS value)
    {
        verifyenumInfo(discriminator); // throws on error
        __discriminator = discriminator;
        ___enumInfo = value;
        __uninitialized = false;
    }
    private void verifyenumInfo(FieldType discriminator)
    {
        if (discriminator != FieldType.FieldEnum)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Throws unless a setter ran and the discriminator is FieldBitMaskEnum.
     */
    public BitMaskEnumInfoS bitMaskEnumInfo()
    {
        if (__uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifybitMaskEnumInfo(__discriminator);
        return ___bitMaskEnumInfo;
    }

    public void bitMaskEnumInfo(BitMaskEnumInfoS value)
    {
        __discriminator = FieldType.FieldBitMaskEnum;
        ___bitMaskEnumInfo = value;
        __uninitialized = false;
    }

    public void bitMaskEnumInfo(FieldType discriminator, BitMaskEnumInfoS value)
    {
        verifybitMaskEnumInfo(discriminator); // throws on error
        __discriminator = discriminator;
        ___bitMaskEnumInfo = value;
        __uninitialized = false;
    }
    private void verifybitMaskEnumInfo(FieldType discriminator)
    {
        if (discriminator != FieldType.FieldBitMaskEnum)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

} // class FieldInfo
