package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Discriminated union where only the branch named by discriminator is readable. Reading any branch
 * before one is set, or reading the other branch, throws BAD_OPERATION.
 */
public final class SymbolDefnField implements org.omg.CORBA.portable.IDLEntity
{

    //  Flag to indicate whether a value has been set.  We start with a value of
    //  "true" so that the accessors throw an exception when the
    //  union is uninitialized.
    private boolean uninitialized = true;

    private SymbolDefnFieldSetting discriminator;
    public SymbolDefnFieldSetting discriminator ()
    {
        if (uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        return discriminator;
    }

	private SymbolDefnComparison comparison;
    public SymbolDefnComparison fieldComparison ()
    {
        if (uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        // This checks the stored discriminator, so after fieldUnspecified was set this throws
        // instead of returning an old comparison.
        verifyfieldComparison (discriminator);
        return comparison;
    }

    /**
     * Setting one branch leaves the other field's old value in place; only the discriminator
     * decides which field can be read.
     */
    public void fieldComparison (SymbolDefnComparison value)
    {
        discriminator = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_SPECIFIED_E;
        this.comparison = value;
        uninitialized = false;
    }

    /**
     * The discriminator is checked before any field changes, so a mismatched call throws and
     * leaves the union as it was.
     */
    public void fieldComparison (SymbolDefnFieldSetting discriminator, SymbolDefnComparison value)
    {
        verifyfieldComparison (discriminator);
        this.discriminator = discriminator;
        this.comparison = value;
        uninitialized = false;
    }

    private void verifyfieldComparison (SymbolDefnFieldSetting discriminator)
    {
        //  This is verification code is only useful for discriminator
        //  types that offer more than one value to distinguish a
        //  particular case.  Enums fall into this category.
        if (discriminator != com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_SPECIFIED_E)
            throw new org.omg.CORBA.BAD_OPERATION();
    }

	private boolean unspecified;
    public boolean fieldUnspecified ()
    {
        if (uninitialized)
            throw new org.omg.CORBA.BAD_OPERATION();
        verifyfieldUnspecified (discriminator);
        return unspecified;
    }

    public void fieldUnspecified (boolean value)
    {
        discriminator = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_NONE_E;
        this.unspecified = value;
        uninitialized = false;
    }

    public void fieldUnspecified (SymbolDefnFieldSetting discriminator, boolean value)
    {
        verifyfieldUnspecified (discriminator);
        this.discriminator = discriminator;
        this.unspecified = value;
        uninitialized = false;
    }

    private void verifyfieldUnspecified (SymbolDefnFieldSetting discriminator)
    {
        //  This is verification code is only useful for discriminator
        //  types that offer more than one value to distinguish a
        //  particular case.  Enums fall into this category.
        if (discriminator != com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_NONE_E)
            throw new org.omg.CORBA.BAD_OPERATION();
    }
}
