package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Configuration entry representing a file.
 * 		
 * 
 * <p>Java class for File complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="File">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extensionFilters" type="{http://www.w3.org/2001/XMLSchema}string" default="*.*" />
 *       &lt;attribute name="displayTitle" type="{http://www.w3.org/2001/XMLSchema}string" default="File Selection" />
 *       &lt;attribute name="displayMessage" type="{http://www.w3.org/2001/XMLSchema}string" default="Select a file" />
 *       &lt;attribute name="displayPrompt" type="{http://www.w3.org/2001/XMLSchema}string" default="File" />
 *       &lt;attribute name="isInput" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isDirectory" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File")
public class File {
    /**
     * JAXB binds these fields directly, bypassing the synchronized setters. A null field means the
     * attribute was absent from the XML, and the getters substitute the schema default.
     */
    @XmlAttribute
    protected String fileName;
    @XmlAttribute
    protected String extensionFilters;
    @XmlAttribute
    protected String displayTitle;
    @XmlAttribute
    protected String displayMessage;
    @XmlAttribute
    protected String displayPrompt;
    @XmlAttribute
    protected Boolean isInput;
    @XmlAttribute
    protected Boolean isDirectory;

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getFileName() {
        // fileName has no schema default, so this can return null.
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the extensionFilters property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getExtensionFilters() {
        // The default "*.*" is returned, not stored. The field stays null, so marshalling this
        // object leaves the attribute out.
        if (extensionFilters == null) {
            return "*.*";
        } else {
            return extensionFilters;
        }
    }

    /**
     * Sets the value of the extensionFilters property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setExtensionFilters(String value) {
        this.extensionFilters = value;
    }

    /**
     * Gets the value of the displayTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getDisplayTitle() {
        // Returns the schema default "File Selection" while the attribute is unset or has been set
        // to null.
        if (displayTitle == null) {
            return "File Selection";
        } else {
            return displayTitle;
        }
    }

    /**
     * Sets the value of the displayTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setDisplayTitle(String value) {
        this.displayTitle = value;
    }

    /**
     * Gets the value of the displayMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getDisplayMessage() {
        // Returns the schema default "Select a file" while unset.
        if (displayMessage == null) {
            return "Select a file";
        } else {
            return displayMessage;
        }
    }

    /**
     * Sets the value of the displayMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setDisplayMessage(String value) {
        this.displayMessage = value;
    }

    /**
     * Gets the value of the displayPrompt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getDisplayPrompt() {
        // Returns the schema default "File" while unset.
        if (displayPrompt == null) {
            return "File";
        } else {
            return displayPrompt;
        }
    }

    /**
     * Sets the value of the displayPrompt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setDisplayPrompt(String value) {
        this.displayPrompt = value;
    }

    /**
     * Gets the value of the isInput property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public synchronized boolean isIsInput() {
        // The Boolean wrapper keeps "absent" apart from an explicit false. Null unboxes to the
        // schema default false here, and passing null to the setter restores that default.
        if (isInput == null) {
            return false;
        } else {
            return isInput;
        }
    }

    /**
     * Sets the value of the isInput property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public synchronized void setIsInput(Boolean value) {
        this.isInput = value;
    }

    /**
     * Gets the value of the isDirectory property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public synchronized boolean isIsDirectory() {
        // Same as isInput: null reads as the schema default false.
        if (isDirectory == null) {
            return false;
        } else {
            return isDirectory;
        }
    }

    /**
     * Sets the value of the isDirectory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public synchronized void setIsDirectory(Boolean value) {
        this.isDirectory = value;
    }

}
