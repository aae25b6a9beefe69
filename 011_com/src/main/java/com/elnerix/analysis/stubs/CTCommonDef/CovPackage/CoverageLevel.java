/*
 * Models six coverage levels as a fixed set of shared instances, following the standard
 * IDL-to-Java enum mapping: each constant pairs an int code with one object, and from_int maps a
 * code back to that same object.
 */
package com.elnerix.analysis.stubs.CTCommonDef.CovPackage;

import org.omg.CORBA.portable.IDLEntity;

public class CoverageLevel implements IDLEntity
{
private        int __value;
private static int __size = 6;
/**
 * This must be initialized before the constants below, because each constructor stores itself
 * here; declared after them, it would still be null while they are built.
 */
private static CoverageLevel[] __array = new CoverageLevel [__size];

public static final int _NO_COVERAGE        = 0;
public static final CoverageLevel   NO_COVERAGE = new CoverageLevel(_NO_COVERAGE);
public static final int _SC_STATEMENT_COVERAGE        = 1;
public static final CoverageLevel   SC_STATEMENT_COVERAGE = new CoverageLevel(_SC_STATEMENT_COVERAGE);
public static final int _SC_BLOCK_COVERAGE        = 2;
public static final CoverageLevel   SC_BLOCK_COVERAGE = new CoverageLevel(_SC_BLOCK_COVERAGE);
public static final int _DC_COVERAGE        = 3;
public static final CoverageLevel   DC_COVERAGE = new CoverageLevel(_DC_COVERAGE);
public static final int _MCDC_COVERAGE        = 4;
public static final CoverageLevel   MCDC_COVERAGE = new CoverageLevel(_MCDC_COVERAGE);
public static final int _MCDC_MASK_COVERAGE        = 5;
public static final CoverageLevel   MCDC_MASK_COVERAGE = new CoverageLevel(_MCDC_MASK_COVERAGE);


public int value () {
    return __value;
}

public static CoverageLevel from_int (int value) {
    // Only 0 to 5 pass; for example from_int(4) returns MCDC_COVERAGE, while 6 or -1 raises
    // BAD_PARAM.
    if (value >= 0 && value < __size)
        return __array[value];
    else
        throw new org.omg.CORBA.BAD_PARAM ();
}

protected CoverageLevel (int value) {
    __value = value;
    __array[__value] = this;
}

} // class CoverageLevel
