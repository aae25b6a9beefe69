/*
 * Stand-in for the native analysis points manager (@elnerix.com/fsl.components.sa.analysispoints.manager;1):
 * keeps the analysis points of each core of a project's .apconfig file, as XML
 *   <analysispoints cores="N" ignoreAll="false"><analysispoint core="0" uuid=".." .../></analysispoints>
 * loadConfig reads a file (a relative name is taken in the configuration folder last set), saveConfig
 * writes it back into the configuration folder if one was set, else where it was read.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.interfaces.IsaAnalysispointVector;
import org.mozilla.interfaces.IsaAnalysispointsManager;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AnalysispointsManager extends Component implements IsaAnalysispointsManager {

	static class PointList extends ItemList<Analysispoint> implements IsaAnalysispointVector {
		PointList(List<Analysispoint> points) {
			super(points);
		}

		public IsaAnalysispoint getByIndex(long index) {
			return item(index);
		}

		public IsaAnalysispoint getByUuid(String uuid) {
			for (Analysispoint p : mItems) {
				if (p.uuid().equals(uuid))
					return p;
			}
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No analysis point " + uuid, this);
		}
	}

	private File mFile;
	private String mConfigPath;
	private int mCores;
	private boolean mIgnoreAll;
	private final List<List<Analysispoint>> mPoints = new ArrayList<List<Analysispoint>>();

	public synchronized void loadConfig(String path) {
		File f = new File(path);
		if (!f.isAbsolute() && mConfigPath != null)
			f = new File(mConfigPath, path);
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
			int cores = Integer.parseInt(root.getAttribute("cores"));
			List<List<Analysispoint>> points = new ArrayList<List<Analysispoint>>();
			for (int i = 0; i < cores; i++)
				points.add(new ArrayList<Analysispoint>());
			NodeList list = root.getElementsByTagName("analysispoint");
			for (int i = 0; i < list.getLength(); i++) {
				NamedNodeMap attrs = list.item(i).getAttributes();
				Analysispoint p = new Analysispoint();
				int core = 0;
				for (int j = 0; j < attrs.getLength(); j++) {
					Node a = attrs.item(j);
					if (a.getNodeName().equals("core"))
						core = Integer.parseInt(a.getNodeValue());
					else
						p.mFields.put(a.getNodeName(), a.getNodeValue());
				}
				points.get(core).add(p);
			}
			mFile = f;
			mCores = cores;
			mIgnoreAll = Boolean.parseBoolean(root.getAttribute("ignoreAll"));
			mPoints.clear();
			mPoints.addAll(points);
		} catch (XPCOMException e) {
			throw e;
		} catch (Exception e) {
			throw XPCOMErrors.failure("Cannot read the analysis points of " + f + ": " + e, this);
		}
	}

	public synchronized void saveConfig() {
		loaded();
		File f = mConfigPath != null ? new File(mConfigPath, mFile.getName()) : mFile;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("analysispoints");
			root.setAttribute("cores", Integer.toString(mCores));
			root.setAttribute("ignoreAll", Boolean.toString(mIgnoreAll));
			doc.appendChild(root);
			for (int core = 0; core < mCores; core++) {
				for (Analysispoint p : mPoints.get(core)) {
					Element e = doc.createElement("analysispoint");
					e.setAttribute("core", Integer.toString(core));
					for (Map.Entry<String, String> field : p.mFields.entrySet())
						e.setAttribute(field.getKey(), field.getValue());
					root.appendChild(e);
				}
			}
			javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(f));
			mFile = f;
		} catch (Exception e) {
			throw XPCOMErrors.failure("Cannot write the analysis points to " + f + ": " + e, this);
		}
	}

	public synchronized void setConfigPath(String path) {
		mConfigPath = path;
	}

	public synchronized int getMaxNumberOfCores() {
		loaded();
		return mCores;
	}

	public synchronized void setIgnoreAll(boolean ignoreAll) {
		loaded();
		mIgnoreAll = ignoreAll;
	}

	public synchronized void addAnalysispoint(IsaAnalysispoint analysispoint, short coreId) {
		core(coreId).add((Analysispoint) analysispoint);
	}

	public synchronized IsaAnalysispointVector getAnalysispoints(short coreId) {
		return new PointList(core(coreId));
	}

	private List<Analysispoint> core(short coreId) {
		loaded();
		if (coreId < 0 || coreId >= mCores)
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No core " + coreId + " of " + mCores, this);
		return mPoints.get(coreId);
	}

	private void loaded() {
		if (mFile == null)
			throw XPCOMErrors.failure("No analysis points configuration is loaded", this);
	}
}
