/*
 * Builds a CheckedGroupContainer whose own checkbox is stored under the id given in the XML, with
 * the configurable's child editors placed inside the group. The XML is unmarshalled with JAXB and
 * validated against CheckedBlockPresentation.xsd. Unlike the box and check-group blocks,
 * getEntryDescriptors reports one entry for that id, carrying the XML default value. Because of
 * this, the group's on/off state is described alongside the other entries.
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

public class CheckedBlockPresentation implements IBlockPresentation {

	public CheckedBlockPresentation() {
		
	}

	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception {
		XmlCheckedBlockPresentation xmlPresentation = getXMLPresentation(xml);
		if (xmlPresentation != null) {
			// The XML id becomes the container's preference name and the XML label its label text.
			CheckedGroupContainer container = new CheckedGroupContainer(parent, 
					xmlPresentation.getId(),
					xmlPresentation.getLabel(), 1); // single column for children
			@SuppressWarnings("unchecked")
			List<FieldEditor> editors = PresentationManager.getDefault().getFieldEditors(configurable, container.getComposite());
			container.setFields(editors);
			return container;
		} 
		return null;
	}

	public XmlCheckedBlockPresentation getXMLPresentation(Object xml) throws Exception {
        JAXBContext jc = JAXBContext.newInstance("com.elnerix.configuration.ui.presentation"); //$NON-NLS-1$
        Unmarshaller um = jc.createUnmarshaller();
        SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
        String xsdPath = Activator.getAbsPath("./schemas/CheckedBlockPresentation.xsd", "com.elnerix.configuration"); //$NON-NLS-1$ //$NON-NLS-2$
        // Without a resolvable schema path, the method returns null and both callers treat the
        // block as absent.
        if (xsdPath == null) {
        	return null;
        }
        Schema schema = sf.newSchema(new File(xsdPath));
        um.setSchema(schema);
        @SuppressWarnings("unchecked")
		XmlCheckedBlockPresentation xmlPresentation = (XmlCheckedBlockPresentation)um.unmarshal((Node)xml);
        return xmlPresentation;
	}
	
	public EntryDescription[] getEntryDescriptors(Object xml) {
		// The node is unmarshalled again here; any failure is logged and yields an empty array, so
		// callers never see the exception.
		try {
			XmlCheckedBlockPresentation xmlPresentation = getXMLPresentation(xml);
			if (xmlPresentation != null) {				
				EntryDescription description = new EntryDescription();
				description.entryId = xmlPresentation.getId();
				description.defaultValue = xmlPresentation.isDefaultValue();
				description.entryType = 3;
				EntryDescription []out = { description };
				return out;
			}
		} catch (Exception e) {
			Activator.logError(Messages.getString("CheckedBlockPresentation.2")); //$NON-NLS-1$
		}
		return new EntryDescription[] {};
	}
}
