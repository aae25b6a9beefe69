package com.elnerix.updater.customactions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The helpers of the install actions: those of the platform's native touchpoint (unzipping,
 * copying, the artifact repositories), logging, and the merging of files.
 */
@SuppressWarnings("restriction")
public class Util extends org.eclipse.equinox.internal.p2.touchpoint.natives.Util {

	private static final String ID = "com.elnerix.updater"; //$NON-NLS-1$

	public static IStatus createErrorMessage(String message) {
		return new Status(IStatus.ERROR, ID, message);
	}

	public static void log(int severity, String message) {
		Platform.getLog(Util.class).log(new Status(severity, ID, message));
	}

	public static void logError(String message) {
		log(IStatus.ERROR, message);
	}

	public static void logWarning(String message) {
		log(IStatus.WARNING, message);
	}

	/**
	 * @return the file's extension without the dot, or "" when it has none
	 */
	public static String getExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1); //$NON-NLS-1$
	}

	public static void copyFile(File source, File destination) throws IOException {
		copyStream(new FileInputStream(source), true, new FileOutputStream(destination), true);
	}

	/**
	 * Writes the input to the output, as {@link #copyStream}.
	 */
	public static int apendStream(InputStream in, boolean closeIn, OutputStream out, boolean closeOut) throws IOException {
		return copyStream(in, closeIn, out, closeOut);
	}

	/**
	 * Adds to the root of the base document those children of the extra document's root that it
	 * doesn't hold yet, and writes the base file.
	 */
	public static void mergeXMLFiles(File base, File extra) {
		try {
			Document baseDoc = parse(base);
			Element baseRoot = baseDoc.getDocumentElement();
			for (Node child = parse(extra).getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child.getNodeType() == Node.ELEMENT_NODE && !contains(baseRoot, child)) {
					baseRoot.appendChild(baseDoc.importNode(child, true));
				}
			}
			write(baseDoc, base);
		} catch (Exception e) {
			logError(base + ": " + e.getMessage()); //$NON-NLS-1$
		}
	}

	private static boolean contains(Element root, Node node) {
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.isEqualNode(node)) {
				return true;
			}
		}
		return false;
	}

	static Document parse(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	static void write(Document doc, File file) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		t.transform(new DOMSource(doc), new StreamResult(file));
	}
}
