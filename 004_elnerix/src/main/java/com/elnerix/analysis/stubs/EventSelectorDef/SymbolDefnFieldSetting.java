/*
 * Enum-style class with two instances, SD_FIELD_SPECIFIED_E (0) and SD_FIELD_NONE_E (1), which
 * serve as the discriminator of SymbolDefnField. value() gives the integer, and from_int maps an
 * integer back to its shared instance.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public class SymbolDefnFieldSetting implements org.omg.CORBA.portable.IDLEntity
{
    private int intValue;
    public int value ()
    {
        return intValue;
    }

    static private int size = 2;
    /**
     * Declared before the constants so the array already exists when their constructors store
     * themselves at index 0 and index 1.
     */
    static private SymbolDefnFieldSetting[] array = new SymbolDefnFieldSetting[size];

    public static final int _SD_FIELD_SPECIFIED_E = 0;
    public static final SymbolDefnFieldSetting SD_FIELD_SPECIFIED_E = new SymbolDefnFieldSetting(_SD_FIELD_SPECIFIED_E);
    public static final int _SD_FIELD_NONE_E = 1;
    public static final SymbolDefnFieldSetting SD_FIELD_NONE_E = new SymbolDefnFieldSetting(_SD_FIELD_NONE_E);

    static public SymbolDefnFieldSetting from_int(int i)
    {
        switch (i)
        {
        case 0:  return SD_FIELD_SPECIFIED_E;
        case 1:  return SD_FIELD_NONE_E;
        }
        // Any integer other than 0 or 1 has no instance.
        throw new org.omg.CORBA.BAD_PARAM();
    }

   protected SymbolDefnFieldSetting(int i)
   {
       intValue = i;
       array[intValue] = this;
   }
}
