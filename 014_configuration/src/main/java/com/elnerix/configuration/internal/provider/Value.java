package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A value temperate for parsing a value from a runtime configuration XML file.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Value", propOrder = { "boolVal", "intVal", "floatVal", "strVal", "fileVal", "enumVal", "fontVal", "intRange", "floatRange", "color", "pathListVal" })
public class Value
{
    // With field access, each field binds to the XML element of the same name, and propOrder must
    // list every field. Renaming a field breaks reading existing files.
    protected Bool boolVal;
    protected IntNumber intVal;
    protected FloatNumber floatVal;
    protected String strVal;
    protected File fileVal;
    protected Choice enumVal;
    protected Font fontVal;
    protected IntRange intRange;
    protected FloatRange floatRange;
    // "0,0,255" is declared to the XML binding as this element's default. StandardValue.getColor()
    // passes the string through unchanged.
    @XmlElement(defaultValue = "0,0,255")
    protected String color;
    // This field is last in propOrder, so it is written after color in the XML.
    protected PathList pathListVal;

    /**
     * Gets the value of the boolVal property.
     * 
     * @return possible object is {@link Bool }
     * 
     */
    public synchronized Bool getBoolVal()
    {
        // All accessors synchronize on this object, so a getter never overlaps a setter on the
        // same Value. A sequence of calls is still not atomic as a whole.
        return boolVal;
    }

    /**
     * Sets the value of the boolVal property.
     * 
     * @param value
     *            allowed object is {@link Bool }
     * 
     */
    public synchronized void setBoolVal(Bool value)
    {
        this.boolVal = value;
    }

    /**
     * Gets the value of the intVal property.
     * 
     * @return possible object is {@link IntNumber }
     * 
     */
    public synchronized IntNumber getIntVal()
    {
        return intVal;
    }

    /**
     * Sets the value of the intVal property.
     * 
     * @param value
     *            allowed object is {@link IntNumber }
     * 
     */
    public synchronized void setIntVal(IntNumber value)
    {
        this.intVal = value;
    }

    /**
     * Gets the value of the floatVal property.
     * 
     * @return possible object is {@link FloatNumber }
     * 
     */
    public synchronized FloatNumber getFloatVal()
    {
        return floatVal;
    }

    /**
     * Sets the value of the floatVal property.
     * 
     * @param value
     *            allowed object is {@link FloatNumber }
     * 
     */
    public synchronized void setFloatVal(FloatNumber value)
    {
        this.floatVal = value;
    }

    /**
     * Gets the value of the strVal property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public synchronized String getStrVal()
    {
        return strVal;
    }

    /**
     * Sets the value of the strVal property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public synchronized void setStrVal(String value)
    {
        this.strVal = value;
    }

    /**
     * Gets the value of the fileVal property.
     * 
     * @return possible object is {@link File }
     * 
     */
    public synchronized File getFileVal()
    {
        return fileVal;
    }

    /**
     * Sets the value of the fileVal property.
     * 
     * @param value
     *            allowed object is {@link File }
     * 
     */
    public synchronized void setFileVal(File value)
    {
        this.fileVal = value;
    }

    /**
     * Gets the value of the enumVal property.
     * 
     * @return possible object is {@link Choice }
     * 
     */
    public synchronized Choice getEnumVal()
    {
        return enumVal;
    }

    /**
     * Sets the value of the enumVal property.
     * 
     * @param value
     *            allowed object is {@link Choice }
     * 
     */
    public synchronized void setEnumVal(Choice value)
    {
        this.enumVal = value;
    }

    /**
     * Gets the value of the fontVal property.
     * 
     * @return possible object is {@link Font }
     * 
     */
    public synchronized Font getFontVal()
    {
        return fontVal;
    }

    /**
     * Sets the value of the fontVal property.
     * 
     * @param value
     *            allowed object is {@link Font }
     * 
     */
    public synchronized void setFontVal(Font value)
    {
        this.fontVal = value;
    }

    /**
     * Gets the value of the intRange property.
     * 
     * @return possible object is {@link IntRange }
     * 
     */
    public synchronized IntRange getIntRange()
    {
        return intRange;
    }

    /**
     * Sets the value of the intRange property.
     * 
     * @param value
     *            allowed object is {@link IntRange }
     * 
     */
    public synchronized void setIntRange(IntRange value)
    {
        this.intRange = value;
    }

    /**
     * Gets the value of the floatRange property.
     * 
     * @return possible object is {@link FloatRange }
     * 
     */
    public synchronized FloatRange getFloatRange()
    {
        return floatRange;
    }

    /**
     * Sets the value of the floatRange property.
     * 
     * @param value
     *            allowed object is {@link FloatRange }
     * 
     */
    public synchronized void setFloatRange(FloatRange value)
    {
        this.floatRange = value;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public synchronized String getColor()
    {
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public synchronized void setColor(String value)
    {
        this.color = value;
    }

    /**
     * Gets the value of the pathListVal property.
     * 
     *
     * @return possible object is {@link PathList }
     */
    public synchronized PathList getPathListVal()
    {
        return pathListVal;
    }

    /**
     * Sets the value of the pathListVal property.
     * 
     *
     * @param value allowed object is {@link PathList }
     */
    public synchronized void setPathListVal(PathList value)
    {
        this.pathListVal = value;
    }

}
