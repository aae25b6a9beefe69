/*
 * Stand-in for the native archive of data producers (@elnerix.com/fsl.components.sa.archiveconfig;1):
 * open(path, 2) then write(...) and close() saves the producers with the configurations of all their
 * plug-ins; open(path, 1) then read() gives them back. The file holds <archive> with <producer>
 * elements as the *.saplugins files declare them.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchivableVector;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.ComponentManager;
import org.mozilla.xpcom.standin.XPCOMErrors;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ArchiveConfig extends Component implements IsaArchiveConfig {

	static final short READ = 1, WRITE = 2;

	static class ArchivableList extends ItemList<IsaArchivable> implements IsaArchivableVector {
		ArchivableList(List<DataProducer> items) {
			super(items);
		}

		public IsaArchivable get(long index) {
			return item(index);
		}
	}

	private final SaRuntime mRuntime;
	private File mFile;
	private short mMode;
	private final List<DataProducer> mWritten = new ArrayList<DataProducer>();

	public ArchiveConfig(ComponentManager manager) {
		mRuntime = new SaRuntime(manager);
	}

	public synchronized void open(String path, short mode) {
		if (mode != READ && mode != WRITE)
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No archive mode " + mode, this);
		mFile = new File(path);
		mMode = mode;
		mWritten.clear();
	}

	public synchronized IsaArchivableVector read() {
		opened(READ);
		List<DataProducer> list = new ArrayList<DataProducer>();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mFile).getDocumentElement();
			for (Element e : SaRuntime.children(root, "producer"))
				list.add(mRuntime.producer(e));
		} catch (XPCOMException e) {
			throw e;
		} catch (Exception e) {
			throw XPCOMErrors.failure("Cannot read the archive " + mFile + ": " + e, this);
		}
		return new ArchivableList(list);
	}

	public synchronized void write(IsaArchivable archivable) {
		opened(WRITE);
		mWritten.add((DataProducer) archivable);
	}

	public synchronized void close() {
		if (mFile != null && mMode == WRITE) {
			try {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				Element root = doc.createElement("archive");
				doc.appendChild(root);
				for (DataProducer dp : mWritten) {
					Element e = doc.createElement("producer");
					e.setAttribute("name", dp.getName());
					e.setAttribute("target", dp.mTargetType);
					e.setAttribute("kind", dp.mKind);
					e.appendChild(ConfigFile.element(doc, (Configuration) dp.getConfig()));
					for (Plugin p : dp.mPlugins) {
						Element pe = doc.createElement("plugin");
						pe.setAttribute("name", p.getName());
						pe.appendChild(ConfigFile.element(doc, (Configuration) p.getConfig()));
						e.appendChild(pe);
					}
					root.appendChild(e);
				}
				Transformer t = TransformerFactory.newInstance().newTransformer();
				t.setOutputProperty(OutputKeys.INDENT, "yes");
				t.transform(new DOMSource(doc), new StreamResult(mFile));
			} catch (Exception e) {
				throw XPCOMErrors.failure("Cannot write the archive " + mFile + ": " + e, this);
			}
		}
		mFile = null;
	}

	private void opened(short mode) {
		if (mFile == null || mMode != mode)
			throw XPCOMErrors.failure("The archive is not open for " + (mode == READ ? "reading" : "writing"), this);
	}
}
