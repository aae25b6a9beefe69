package com.elnerix.configuration.internal.provider;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Configuration entry representing a file used within a given target system.
 * 		
 * 
 * <p>Java class for PathList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PathList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="fileList" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extensionFilters" type="{http://www.w3.org/2001/XMLSchema}string" default="*.*" />
 *       &lt;attribute name="labelText" type="{http://www.w3.org/2001/XMLSchema}string" default="File Selection" />
 *       &lt;attribute name="chooserLabelText" type="{http://www.w3.org/2001/XMLSchema}string" default="Select a file" />
 *       &lt;attribute name="isDirectory" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="doValidateEntry" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathList")
public class PathList {
    /**
     * Fields are bound directly by JAXB. A null field means the attribute was absent, and the
     * getters then return the schema default.
     */
    @XmlAttribute
    protected String fileList;
    @XmlAttribute
    protected String extensionFilters;
    @XmlAttribute
    protected String labelText;
    @XmlAttribute
    protected String chooserLabelText;
    @XmlAttribute
    protected Boolean isDirectory;
    /**
     * Unlike the other Boolean attributes here, doValidateEntry defaults to true.
     */
    @XmlAttribute
    protected Boolean doValidateEntry;

    /**
     * Gets the value of the fileList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getFileList() {
        // fileList has no default and can be null. It is kept as one string and not split or
        // checked here.
        return fileList;
    }

    /**
     * Sets the value of the fileList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setFileList(String value) {
        this.fileList = value;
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
        // Returns the schema default "*.*" without storing it, so marshalling still omits the
        // attribute.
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
     * Gets the value of the labelText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getLabelText() {
        // Schema default "File Selection" while unset.
        if (labelText == null) {
            return "File Selection";
        } else {
            return labelText;
        }
    }

    /**
     * Sets the value of the labelText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setLabelText(String value) {
        this.labelText = value;
    }

    /**
     * Gets the value of the chooserLabelText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public synchronized String getChooserLabelText() {
        // Schema default "Select a file" while unset.
        if (chooserLabelText == null) {
            return "Select a file";
        } else {
            return chooserLabelText;
        }
    }

    /**
     * Sets the value of the chooserLabelText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public synchronized void setChooserLabelText(String value) {
        this.chooserLabelText = value;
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
        // Null reads as the schema default false.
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

    /**
     * Gets the value of the doValidateEntry property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public synchronized boolean isDoValidateEntry() {
        // Null reads as true, so validation stays on unless the XML or a caller sets it to false
        // explicitly.
        if (doValidateEntry == null) {
            return true;
        } else {
            return doValidateEntry;
        }
    }

    /**
     * Sets the value of the doValidateEntry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public synchronized void setDoValidateEntry(Boolean value) {
        this.doValidateEntry = value;
    }

}
