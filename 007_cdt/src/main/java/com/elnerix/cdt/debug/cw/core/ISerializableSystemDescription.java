package com.elnerix.cdt.debug.cw.core;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The description an imported system type keeps, written into and read from the XML of the
 * imported system types. Implementations need a constructor without arguments.
 */
public interface ISerializableSystemDescription {

	void saveDescription(Document document, Element element);

	void loadDescription(Element element);
}
