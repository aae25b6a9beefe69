/* Stand-in for Eclipse RSE (org.eclipse.rse.services): only the members this project calls. */
package org.eclipse.rse.services.clientserver.messages;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The messages of an XML message file:
 * <pre>
 * &lt;MessageFile&gt;
 *   &lt;Message ID="ABC1001"&gt;&lt;LevelOne&gt;%1 is not set.&lt;/LevelOne&gt;&lt;/Message&gt;
 * &lt;/MessageFile&gt;
 * </pre>
 */
public class SystemMessageFile {

	private final Map<String, String> messages = new HashMap<String, String>();

	public SystemMessageFile(InputStream in) throws Exception {
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("Message");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			NodeList text = e.getElementsByTagName("LevelOne");
			messages.put(e.getAttribute("ID"), text.getLength() == 0 ? "" : text.item(0).getTextContent().trim());
		}
	}

	/** A new message with this id, to be filled by makeSubstitution; null if the file has none. */
	public SystemMessage getMessage(String id) {
		String text = messages.get(id);
		return text == null ? null : new SystemMessage(id, text);
	}
}
