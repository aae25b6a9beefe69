/*
 * Turns an XML DOM node into a CheckboxFieldContainer for one configurable, with the column count
 * and box flag read from the schema-validated XML. Child editors come from PresentationManager,
 * created inside the container's composite. When getXMLPresentation returns null, createEditors
 * logs an error and returns null. The block contributes no entry descriptions.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.ui.IBlockPresentation;

import java.io.File;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public class CheckGroupBlockPresentation implements IBlockPresentation {

	public CheckGroupBlockPresentation() {
		
	}

	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception {
		XmlCheckGroupPresentation xmlPresentation  = getXMLPresentation(xml);
		if (xmlPresentation != null) {
			// The label is the configurable's name. numColumns sets the checkbox grid's width; for
			// example, 3 lays the children out in rows of three.
			CheckboxFieldContainer checkGroup = new CheckboxFieldContainer(configurable.getName(), 
					xmlPresentation.getNumColumns(), parent, 
					xmlPresentation.isShowBox());
			@SuppressWarnings("unchecked")
			List<FieldEditor> fieldEditors = PresentationManager.getDefault().getFieldEditors(configurable, checkGroup.getComposite());		
			checkGroup.setFields(fieldEditors);
			return checkGroup;
		} else {
			Activator.logError(Messages.getString("CheckGroupBlockPresentation.0")); //$NON-NLS-1$
		}
		return null;
	}
	
	public EntryDescription[] getEntryDescriptors(Object xml) {
		return new EntryDescription[] {};
	}

	/**
	 * Unmarshals the node with JAXB against CheckGroupBlockPresentation.xsd, and returns null when
	 * the schema path cannot be resolved.
	 */
	public XmlCheckGroupPresentation getXMLPresentation(Object xml) throws Exception {
        JAXBContext jc = JAXBContext.newInstance("com.elnerix.configuration.ui.presentation"); //$NON-NLS-1$
        Unmarshaller um = jc.createUnmarshaller();
        SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
        String xsdPath = Activator.getAbsPath("./schemas/CheckGroupBlockPresentation.xsd", "com.elnerix.configuration"); //$NON-NLS-1$ //$NON-NLS-2$
        // Without a schema path nothing is unmarshalled; the caller then logs and builds no block.
        if (xsdPath == null) {
        	return null;
        }
        Schema schema = sf.newSchema(new File(xsdPath));
        um.setSchema(schema);
        @SuppressWarnings("unchecked")
		XmlCheckGroupPresentation xmlPresentation = (XmlCheckGroupPresentation)um.unmarshal((Node)xml);
        return xmlPresentation;
	}
}
