/*
 * Builds a field-editor block for one configurable from an XML DOM node. The node is unmarshalled
 * with JAXB and validated against BoxBlockPresentation.xsd, which is resolved inside the plugin.
 * When unmarshalling yields a presentation, a GroupFieldContainer titled with the configurable's
 * name collects the child editors that PresentationManager creates inside it. The block declares
 * no preference entries of its own.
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

public class BoxBlockPresentation implements IBlockPresentation {

	public BoxBlockPresentation() {
		
	}

	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception {
		// A new JAXB context is built on every call from the package, which must hold the JAXB
		// factory or index for XmlBoxPresentation.
		JAXBContext jc = JAXBContext.newInstance("com.elnerix.configuration.ui.presentation"); //$NON-NLS-1$
		Unmarshaller um = jc.createUnmarshaller();
		SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
		String xsdPath = Activator.getAbsPath("./schemas/BoxBlockPresentation.xsd", "com.elnerix.configuration"); //$NON-NLS-1$ //$NON-NLS-2$
		Schema schema = sf.newSchema(new File(xsdPath));
		// With the schema set, XML that fails validation makes unmarshal throw, and the exception
		// propagates to the caller.
		um.setSchema(schema);
		@SuppressWarnings("unchecked")
		XmlBoxPresentation xmlPresentation = (XmlBoxPresentation)um.unmarshal((Node)xml);
		if (xmlPresentation != null) {
			// The container has a single column; isShowBox decides whether it is drawn as a framed
			// box.
			GroupFieldContainer groupBox = new GroupFieldContainer(parent, configurable.getName(), 1, 
					xmlPresentation.isShowBox());
			// now add the children
			@SuppressWarnings("unchecked")
			List<FieldEditor> fieldEditors = PresentationManager.getDefault().getFieldEditors(configurable, groupBox.getComposite());
			groupBox.setFields(fieldEditors);
			return groupBox;
		}		
		return null;
	}
	
	public EntryDescription[] getEntryDescriptors(Object xml) {
		return new EntryDescription[] {};
	}
}
