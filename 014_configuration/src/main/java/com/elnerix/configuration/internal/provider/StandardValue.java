package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.model.IValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A value temperate for parsing a value from a runtime configuration XML file.
 *
 *
 */
class StandardValue implements IValue
{

    /** The value from XML */
    private Value xmlValue;

    /**
     * Instantiates a new value.
     *
     * @param xmlValue
     *            the active XML value to be parsed.
     */
    protected StandardValue(Value xmlValue)
    {
        // The Value is held by reference, not copied. Every getter reads it again, so later
        // changes to it show through this wrapper.
        this.xmlValue = xmlValue;
    }

    /**
     * Is a boolean value?
     *
     * @return true, if is boolean value
     */
    @Override
    public boolean isBoolVal()
    {
        // Each isXxx method tests only its own field for null. If the XML set more than one field,
        // several of them can report true at once.
        if (xmlValue.getBoolVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * is a font value
     *
     * @return true, if is font value
     */
    @Override
    public boolean isFontVal()
    {
        if (xmlValue.getFontVal() != null)
            return true;
        return false;
    }

    /**
     * Is an enumerated value?
     *
     * @return true, if is enumerated value
     */
    @Override
    public boolean isChoiceVal()
    {
        if (xmlValue.getEnumVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is a float value
     *
     * @return true, if is float value
     */
    @Override
    public boolean isFloatVal()
    {
        if (xmlValue.getFloatVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is an integer value
     *
     * @return true, if is int value
     */
    @Override
    public boolean isIntVal()
    {
        if (xmlValue.getIntVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is a string value
     *
     * @return true, if is string value
     */
    @Override
    public boolean isStringVal()
    {
        if (xmlValue.getStrVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is a file value
     */
    @Override
    public boolean isFileVal()
    {
        if (xmlValue.getFileVal() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is a float range value?
     *
     * @return true, if is float range value
     */
    @Override
    public boolean isFloatRange()
    {
        if (xmlValue.getFloatRange() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Is an integer range value
     *
     * @return true, if is int range
     */
    @Override
    public boolean isIntRange()
    {
        if (xmlValue.getIntRange() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Gets the boolean value
     */
    @Override
    public BoolVal getBoolVal()
    {
        // Every call builds a fresh BoolVal, so changes to the result never reach the XML value.
        // The other object getters below work the same way.
        if (!isBoolVal())
        {
            return null;
        }
        Bool xmlBool = xmlValue.getBoolVal();
        BoolVal outBool = new BoolVal();
        outBool.trueText = xmlBool.getTrueText();
        outBool.falseText = xmlBool.getFalseText();
        outBool.value = xmlBool.isValue();
        return outBool;
    }

    /**
     * Gets the file value if present
     */
    @Override
    public FileVal getFileVal()
    {
        if (!isFileVal())
        {
            return null;
        }
        File xmlFile = xmlValue.getFileVal();
        FileVal outFile = new FileVal();
        outFile.fileName = xmlFile.getFileName();
        outFile.inputFile = xmlFile.isIsInput();
        outFile.displayMessage = xmlFile.getDisplayMessage();
        outFile.displayPrompt = xmlFile.getDisplayPrompt();
        outFile.displayTitle = xmlFile.getDisplayTitle();
        // Filters are stored as one colon-separated string. For example, "*.c:*.h" becomes {"*.c",
        // "*.h"}. String.split drops trailing empty strings, so "*.c:" gives a single filter.
        String extensions = xmlFile.getExtensionFilters();
        outFile.extensionFilters = extensions.split(":"); 
        outFile.isDirectory = xmlFile.isIsDirectory(); 
        return outFile;
    }
    
    @Override
    public PathListVal getPathListVal()
    {
        if (!this.isPathListVal())
        {
            return null;
        }
        PathList xmlFile = xmlValue.getPathListVal();
        PathListVal outVal = new PathListVal();
        outVal.delimitedPathString = xmlFile.getFileList();
        outVal.chooserDisplayLabel = xmlFile.getChooserLabelText();
        outVal.editorDisplayLabel = xmlFile.getLabelText();
        // This uses the same colon-separated filter format as getFileVal.
        outVal.extensionFilters = xmlFile.getExtensionFilters().split(":");
        outVal.isDirectory = xmlFile.isIsDirectory();
        outVal.doValidate = xmlFile.isDoValidateEntry();
        return outVal;
    }
    
    /**
     * Is this a pathListVal
     * 
     * @return true if a pathListVal
     */
    @Override
    public boolean isPathListVal()
    {
        if (xmlValue.getPathListVal() != null)
        {
            return true;
        }
        return false;
    }
    /**
     * Gets the float value
     *
     * @return the float value
     */
    @Override
    public FloatVal getFloatVal()
    {
        if (!isFloatVal())
        {
            return null;
        }
        FloatNumber xmlFloat = xmlValue.getFloatVal();
        FloatVal outFloat = new FloatVal();
        outFloat.minimumInclusive = xmlFloat.getMinInclusive();
        outFloat.maximumExclusive = xmlFloat.getMaxInclusive();
        // The XML number is unboxed to a primitive double here, so the float element is expected
        // to carry a value.
        outFloat.value = xmlFloat.getValue().doubleValue();
        return outFloat;
    }

    /**
     * Get the value for an integer
     */
    @Override
    public IntVal getIntVal()
    {
        if (!isIntVal())
        {
            return null;
        }
        com.elnerix.configuration.internal.provider.IntNumber xmlInt = xmlValue.getIntVal();
        IntVal outInt = new IntVal();
        outInt.minimumInclusive = xmlInt.getMinInclusive();
        outInt.maximumInclusive = xmlInt.getMaxInclusive();
        outInt.value = xmlInt.getValue();
        return outInt;
    }

    /**
     * Get the font value. Note this will be null if it's not a font value.
     *
     * @return the font value
     */
    @Override
    public String getFontVal()
    {
        if (!isFontVal())
        {
            return null;
        }
        return xmlValue.getFontVal().getValue();
    }

    /**
     * Get the string value. Note this will be null if it's not a string value.
     *
     * @return the string value
     */
    @Override
    public String getStringVal()
    {
        // Unlike the other getters there is no isStringVal() guard, but the result is the same:
        // null when no string was given.
        return xmlValue.getStrVal();
    }

    /**
     * Gets the float range
     *
     * @return the float range
     */
    @Override
    public FloatRange getFloatRange()
    {
        if (!isFloatRange())
        {
            return null;
        }

        com.elnerix.configuration.internal.provider.FloatRange xmlRange = xmlValue.getFloatRange();
        FloatRange outFloatRange = new FloatRange();
        outFloatRange.start = xmlRange.getStartVal();
        outFloatRange.increment = xmlRange.getIncrement();
        outFloatRange.numElements = xmlRange.getNumElements();
        outFloatRange.currentIncrement = xmlRange.getCurrentIncrement();
        return outFloatRange;
    }

    /**
     * Gets the int range
     *
     * @return the int range
     */
    @Override
    public IntRange getIntRange()
    {
        if (!isIntRange())
        {
            return null;
        }
        com.elnerix.configuration.internal.provider.IntRange xmlRange = xmlValue.getIntRange();
        IntRange outIntRange = new IntRange();
        outIntRange.start = xmlRange.getStartVal();
        outIntRange.increment = xmlRange.getIncrement();
        outIntRange.numElements = xmlRange.getNumElements();
        outIntRange.currentIncrement = xmlRange.getCurrentIncrement();
        // The XML enumeration is turned into the int code that IValue uses; see getPresentation.
        outIntRange.presentation = getPresentation(xmlRange.getPresentation());
        return outIntRange;
    }

    /**
     * Convert the xml enumeration to the one from IValue
     *
     * @param presentation
     *            the given presentation
     * @return the presentation
     */
    private int getPresentation(NumPresentation presentation)
    {
        // Code table: HEX_32 maps to 0, HEX_64 to 1, BINARY to 2 and DECIMAL to 3. A null or any
        // other constant reaches the assert. With assertions enabled that throws AssertionError;
        // otherwise -1 is returned.
        if (presentation == NumPresentation.BINARY)
        {
            return 2;
        }
        if (presentation == NumPresentation.DECIMAL)
        {
            return 3;
        }
        if (presentation == NumPresentation.HEX_32)
        {
            return 0;
        }
        if (presentation == NumPresentation.HEX_64)
        {
            return 1;
        }

        assert(false);
        return -1;
    }

    /**
     * Gets the currently set choice
     *
     * @return the choice name
     */
    @Override
    public String getChoiceName()
    {
        if (!isChoiceVal())
        {
            return null;
        }
        Choice c = xmlValue.getEnumVal();
        // chosenVal is an index into the entry list, not a name. It must lie within the list, or
        // List.get throws IndexOutOfBoundsException.
        int choiceIndex = c.getChosenVal();
        List<Choice.ChoiceEntry> choices = c.getChoiceEntry();
        return choices.get(choiceIndex).name;
    }

    /**
     * Get the value of the specified choice index
     *
     * @return the value
     */
    @Override
    public IValue getChoiceValue(int index)
    {
        if (!isChoiceVal())
        {
            return null;
        }
        Choice c = xmlValue.getEnumVal();
        List<Choice.ChoiceEntry> choices = c.getChoiceEntry();
        // An index out of range gives null here rather than an exception, unlike getChoiceName.
        if (index < 0 || index >= choices.size())
        {
            return null;
        }

        // This local shadows the field. The nested value belongs to the entry, and an entry
        // without one gives null.
        Value xmlValue = choices.get(index).getValue();
        if (xmlValue == null)
            return null;

        // The entry's value is wrapped in a new StandardValue, so a choice can itself hold any
        // kind of value.
        return new StandardValue(xmlValue);
    }

    /**
     * Gets the possible choices
     *
     * @return the choices
     */
    @Override
    public String[] getPossibleChoices()
    {
        if (!isChoiceVal())
            return null;

        List<Choice.ChoiceEntry> choices = xmlValue.getEnumVal().getChoiceEntry();
        List<String> choiceNames = new ArrayList<String>();

        for (Choice.ChoiceEntry entry : choices)
        {
            choiceNames.add(entry.getName());
        }
        // Names come back in XML entry order, so position i matches getChoiceValue(i) and the
        // chosenVal index.
        return choiceNames.toArray(new String[choiceNames.size()]);
    }

    /**
     * Tells whether the choices are presented as a list of radio buttons instead of a pulldown.
     *
     * @return the radio button setting of the choice
     */
    @Override
    public int isDisplayChoiceAsRadio()
    {
        // This must only be called on a choice value (isChoiceVal() true), since the enum element
        // is read directly.
        return xmlValue.getEnumVal().getUseRadio();
    }

    @Override
    public boolean isColorVal()
    {
        if (xmlValue.getColor() != null)
        {
            return true;
        }
        return false;
    }

    @Override
    public String getColor()
    {
        // The color is returned as the raw string from XML, such as the declared default
        // "0,0,255". No parsing happens here.
        return xmlValue.getColor();
    }
}
