/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription.MultipleReferenceInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The elements contributed to buildDefinitions, and the projects' build settings, kept in each
 * project's .cproject file.
 */
public class ManagedBuildModel {
	public static final String SETTINGS_FILE = ".cproject"; //$NON-NLS-1$

	private static final Random RANDOM = new Random();
	/** The attributes the file holds for the model itself, not for the element. */
	private static final List<String> SAVED = java.util.Arrays.asList("id", "superClass", "value", "buildReferences", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"buildReferencing", "path", "exclude"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static Map<String, BuildObject> extensions;
	private static List<ProjectType> projectTypes;
	private static final Map<IProject, ManagedBuildInfo> infos = new HashMap<IProject, ManagedBuildInfo>();

	public static int newNumber() {
		return RANDOM.nextInt(Integer.MAX_VALUE);
	}

	static <T extends BuildObject> T register(T o, Map<String, BuildObject> map) {
		if (o.getId() != null)
			map.put(o.getId(), o);
		if (o instanceof HoldsOptions)
			for (Option option : ((HoldsOptions) o).ownOptions())
				if (option.getId() != null)
					map.put(option.getId(), option);
		return o;
	}

	/** The extension elements of buildDefinitions by id, read once. */
	public static synchronized Map<String, BuildObject> extensions() {
		if (extensions == null) {
			Map<String, BuildObject> map = BuildObject.newMap();
			List<ProjectType> types = new ArrayList<ProjectType>();
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(ManagedBuildManager.EXTENSION_POINT_ID)) {
				String n = e.getName();
				if (n.equals("projectType")) //$NON-NLS-1$
					types.add(register(new ProjectType(e, map), map));
				else if (n.equals("toolChain")) //$NON-NLS-1$
					register(new ToolChain(e, null, map), map);
				else if (n.equals("tool")) //$NON-NLS-1$
					register(new Tool(e, null), map);
				else if (n.equals("builder")) //$NON-NLS-1$
					register(new Builder(e), map);
				else if (n.equals("targetPlatform")) //$NON-NLS-1$
					register(new TargetPlatform(e), map);
			}
			for (BuildObject o : new ArrayList<BuildObject>(map.values()))
				o.resolve(map);
			extensions = map;
			projectTypes = types;
		}
		return extensions;
	}

	public static synchronized List<ProjectType> projectTypes() {
		extensions();
		return projectTypes;
	}

	public static synchronized ManagedBuildInfo getBuildInfo(IProject project, boolean load) {
		ManagedBuildInfo info = infos.get(project);
		if (info == null && load && project.isAccessible() && settingsFile(project).exists()) {
			try {
				info = read(project);
				infos.put(project, info);
			} catch (Exception e) {
				log("Cannot read the build settings of " + project.getName(), e); //$NON-NLS-1$
			}
		}
		return info;
	}

	/** The .cproject file on disk: a project just imported may not have been refreshed yet. */
	private static java.io.File settingsFile(IProject project) {
		return project.getLocation().append(SETTINGS_FILE).toFile();
	}

	public static synchronized ManagedBuildInfo createBuildInfo(IProject project) {
		ManagedBuildInfo info = new ManagedBuildInfo(project);
		infos.put(project, info);
		return info;
	}

	public static synchronized void forget(IProject project) {
		infos.remove(project);
	}

	/** Writes the project's settings to its .cproject file. */
	public static void save(IProject project, ManagedBuildInfo info) throws CoreException {
		ManagedProject mp = (ManagedProject) info.getManagedProject();
		if (mp == null)
			return;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// The layout is this stub's own: a managedProject element directly under cproject,
			// whereas CDT's .cproject holds its settings in storageModule elements, so read finds
			// no managedProject in a file CDT wrote and treats that project as unmanaged.
			Element root = doc.createElement("cproject"); //$NON-NLS-1$
			doc.appendChild(root);
			Element mpe = child(root, "managedProject"); //$NON-NLS-1$
			if (mp.getProjectType() != null)
				mpe.setAttribute("projectType", mp.getProjectType().getId()); //$NON-NLS-1$
			if (info.getDefaultConfiguration() != null)
				mpe.setAttribute("default", info.getDefaultConfiguration().getId()); //$NON-NLS-1$
			mpe.setAttribute("valid", String.valueOf(info.isValid())); //$NON-NLS-1$
			for (Configuration c : mp.configurations) {
				Element ce = object(mpe, "configuration", c); //$NON-NLS-1$
				ce.setAttribute("buildReferences", String.valueOf(c.shouldBuildReferences())); //$NON-NLS-1$
				ce.setAttribute("buildReferencing", String.valueOf(c.shouldBuildReferencingConfigurations())); //$NON-NLS-1$
				ToolChain tc = c.ownToolChain();
				if (tc != null) {
					Element te = holder(ce, "toolChain", tc); //$NON-NLS-1$
					for (Tool t : tc.ownTools())
						holder(te, "tool", t); //$NON-NLS-1$
				}
				for (ResourceConfiguration rc : c.resourceConfigurations.values()) {
					Element re = object(ce, "resourceConfiguration", rc); //$NON-NLS-1$
					re.setAttribute("path", rc.getResourcePath()); //$NON-NLS-1$
					re.setAttribute("exclude", String.valueOf(rc.isExcluded())); //$NON-NLS-1$
					for (Tool t : rc.tools)
						holder(re, "tool", t); //$NON-NLS-1$
				}
				for (MultipleReferenceInfo r : c.getReferences()) {
					Element ref = child(ce, "reference"); //$NON-NLS-1$
					ref.setAttribute("project", r.projectName); //$NON-NLS-1$
					for (Object id : r.configurationIds)
						child(ref, "configuration").setAttribute("id", String.valueOf(id)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(w));
			InputStream in = new ByteArrayInputStream(w.toString().getBytes("UTF-8")); //$NON-NLS-1$
			IFile file = project.getFile(SETTINGS_FILE);
			if (file.exists())
				file.setContents(in, IResource.FORCE, null);
			else
				file.create(in, IResource.FORCE, null);
			mp.setDirty(false);
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, ManagedBuilderCorePlugin.PLUGIN_ID, e.getMessage(), e));
		}
	}

	private static Element child(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElement(name);
		parent.appendChild(e);
		return e;
	}

	private static Element object(Element parent, String name, BuildObject o) {
		Element e = child(parent, name);
		e.setAttribute("id", o.getId()); //$NON-NLS-1$
		if (o.superClass != null)
			e.setAttribute("superClass", o.superClass.getId()); //$NON-NLS-1$
		if (o.name != null)
			e.setAttribute("name", o.name); //$NON-NLS-1$
		for (Map.Entry<String, String> a : o.attributes.entrySet())
			if (a.getValue() != null)
				e.setAttribute(a.getKey(), a.getValue());
		return e;
	}

	private static Element holder(Element parent, String name, HoldsOptions h) {
		Element e = object(parent, name, h);
		for (Option o : h.ownOptions()) {
			Element oe = object(e, "option", o); //$NON-NLS-1$
			Object v = o.getOwnValue();
			if (v instanceof String[]) {
				for (String s : (String[]) v)
					child(oe, "listValue").setAttribute("value", s); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (v != null) {
				oe.setAttribute("value", String.valueOf(v)); //$NON-NLS-1$
			}
		}
		return e;
	}

	private static ManagedBuildInfo read(IProject project) throws Exception {
		Map<String, BuildObject> ext = extensions();
		InputStream in = new java.io.FileInputStream(settingsFile(project));
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		Element mpe = first(doc.getDocumentElement(), "managedProject"); //$NON-NLS-1$
		if (mpe == null)
			return null; // a C project that the managed builder does not manage
		ManagedBuildInfo info = new ManagedBuildInfo(project);
		ManagedProject mp = new ManagedProject(project, (ProjectType) ext.get(mpe.getAttribute("projectType"))); //$NON-NLS-1$
		info.setManagedProject(mp);
		for (Element ce : children(mpe, "configuration")) { //$NON-NLS-1$
			Configuration parent = (Configuration) ext.get(ce.getAttribute("superClass")); //$NON-NLS-1$
			if (parent == null)
				continue;
			Configuration c = mp.addConfiguration(new Configuration(mp, parent, ce.getAttribute("id"), false)); //$NON-NLS-1$
			readAttributes(ce, c);
			c.setShouldBuildReferences(Boolean.parseBoolean(ce.getAttribute("buildReferences"))); //$NON-NLS-1$
			c.setShouldBuildReferencingConfigurations(Boolean.parseBoolean(ce.getAttribute("buildReferencing"))); //$NON-NLS-1$
			for (Element te : children(ce, "toolChain")) { //$NON-NLS-1$
				ToolChain superTc = (ToolChain) ext.get(te.getAttribute("superClass")); //$NON-NLS-1$
				if (superTc == null)
					continue;
				ToolChain tc = new ToolChain(c, superTc, te.getAttribute("id"), false); //$NON-NLS-1$
				readHolder(te, tc, ext);
				for (Element tool : children(te, "tool")) { //$NON-NLS-1$
					Tool superTool = (Tool) ext.get(tool.getAttribute("superClass")); //$NON-NLS-1$
					if (superTool != null)
						tc.ownTools().add(readHolder(tool, new Tool(tc, superTool, tool.getAttribute("id")), ext)); //$NON-NLS-1$
				}
				c.setToolChain(tc);
			}
			for (Element re : children(ce, "resourceConfiguration")) { //$NON-NLS-1$
				ResourceConfiguration rc = new ResourceConfiguration(c, re.getAttribute("id"), re.getAttribute("path")); //$NON-NLS-1$ //$NON-NLS-2$
				rc.setExclude(Boolean.parseBoolean(re.getAttribute("exclude"))); //$NON-NLS-1$
				for (Element tool : children(re, "tool")) { //$NON-NLS-1$
					Tool superTool = (Tool) ext.get(tool.getAttribute("superClass")); //$NON-NLS-1$
					if (superTool != null)
						rc.tools.add(readHolder(tool, new Tool(rc, superTool, tool.getAttribute("id")), ext)); //$NON-NLS-1$
				}
				c.resourceConfigurations.put(rc.getResourcePath(), rc);
			}
			List<MultipleReferenceInfo> refs = new ArrayList<MultipleReferenceInfo>();
			for (Element ref : children(ce, "reference")) { //$NON-NLS-1$
				List<String> ids = new ArrayList<String>();
				for (Element id : children(ref, "configuration")) //$NON-NLS-1$
					ids.add(id.getAttribute("id")); //$NON-NLS-1$
				refs.add(new MultipleReferenceInfo(ref.getAttribute("project"), ids)); //$NON-NLS-1$
			}
			c.setReferences(refs);
		}
		info.setDefaultConfiguration(mp.getConfiguration(mpe.getAttribute("default"))); //$NON-NLS-1$
		info.setValid(Boolean.parseBoolean(mpe.getAttribute("valid"))); //$NON-NLS-1$
		mp.setDirty(false);
		return info;
	}

	private static void readAttributes(Element e, BuildObject o) {
		for (int i = 0; i < e.getAttributes().getLength(); i++) {
			Node a = e.getAttributes().item(i);
			String n = a.getNodeName();
			if (n.equals("name")) //$NON-NLS-1$
				o.name = a.getNodeValue();
			else if (!SAVED.contains(n))
				o.attributes.put(n, a.getNodeValue());
		}
	}

	private static <T extends HoldsOptions> T readHolder(Element e, T holder, Map<String, BuildObject> ext) throws Exception {
		readAttributes(e, holder);
		for (Element oe : children(e, "option")) { //$NON-NLS-1$
			BuildObject superOption = ext.get(oe.getAttribute("superClass")); //$NON-NLS-1$
			if (!(superOption instanceof Option))
				continue;
			Option o = new Option(holder, (Option) superOption, oe.getAttribute("id")); //$NON-NLS-1$
			readAttributes(oe, o);
			int type = o.getValueType();
			if (type >= IOption.STRING_LIST) {
				List<String> l = new ArrayList<String>();
				for (Element v : children(oe, "listValue")) //$NON-NLS-1$
					l.add(v.getAttribute("value")); //$NON-NLS-1$
				o.setOwnValue(l.toArray(new String[l.size()]));
			} else if (oe.hasAttribute("value")) { //$NON-NLS-1$
				String v = oe.getAttribute("value"); //$NON-NLS-1$
				o.setOwnValue(type == IOption.BOOLEAN ? (Object) Boolean.valueOf(v) : v);
			}
			holder.ownOptions().add(o);
		}
		return holder;
	}

	private static Element first(Element parent, String name) {
		List<Element> l = children(parent, name);
		return l.isEmpty() ? null : l.get(0);
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> l = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
			if (nodes.item(i) instanceof Element && nodes.item(i).getNodeName().equals(name))
				l.add((Element) nodes.item(i));
		return l;
	}

	static void log(String message, Throwable e) {
		ManagedBuilderCorePlugin.log(new CoreException(new Status(IStatus.ERROR, ManagedBuilderCorePlugin.PLUGIN_ID, message, e)));
	}
}
