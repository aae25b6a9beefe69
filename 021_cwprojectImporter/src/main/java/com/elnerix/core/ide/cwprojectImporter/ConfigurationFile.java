/*
 * Collects importer settings read from XML configuration documents into per-category lists and one
 * shared Preferences object. The public load(project, linkerName) looks for a bundled XML file
 * named after the linker, or else a registered extension plus its fragments, and passes each
 * stream through the parse overloads. Those overloads dispatch top-level elements by tag name and
 * recurse on include elements. Only the first document of a run replaces Preferences, while
 * included files and fragments add to it. completeLoading then binds verbose settings and the main
 * target to Preferences, resolves source trees and access paths against it, and hands access paths
 * and file filters to the Project.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigurationFile {

	/**
	 * Each top-level element with an unrecognized tag becomes one Configuration, kept in document
	 * order.
	 */
	Vector<Configuration> m_configurations = new Vector<Configuration>();
	Preferences m_preferences = new Preferences();
	Vector<ToolOption> m_toolOptions = new Vector<ToolOption>();
	/**
	 * Stays null until the first getToolOption call builds it from m_toolOptions.
	 */
	HashMap<String, ToolOption> m_toolOptionMap = null;
	Vector<ToolOption> m_fileOptions = new Vector<ToolOption>();
	Vector<HasFileOption> m_hasFileOptions = new Vector<HasFileOption>();
	Vector<LaunchSetting> m_launchSettings = new Vector<LaunchSetting>();
	Vector<AccessPath> m_accessPaths = new Vector<AccessPath>();
	Vector<AccessPathFilter> m_accessPathFilters = new Vector<AccessPathFilter>();

	Vector<Filter> m_filters = new Vector<Filter>();

	Vector<SourceTree> m_sourcetrees = new Vector<SourceTree>();
	Verbose m_verbose = new Verbose();

	/**
	 * Bundle ids seen across all loads, kept without duplicates and copied into Preferences as an
	 * array each time a new one is added.
	 */
	ArrayList<String> m_bundleIDs= new ArrayList<String>();

	/**
	 * Holds the linker name passed to load(project, linkerName), and is empty before that call.
	 */
	String m_linkerName = "";
	
	public ConfigurationFile() {
	}

	/**
	 * When two options share an id, the later one in m_toolOptions overwrites the earlier in the
	 * map, so the last one wins; an unknown id returns null.
	 */
	public ToolOption getToolOption(String id) {
		if (m_toolOptionMap == null) {
			m_toolOptionMap = new HashMap<String, ToolOption>();
			for (ToolOption toolOption : m_toolOptions) {
				m_toolOptionMap.put(toolOption.id, toolOption);
			}
		}
		return m_toolOptionMap.get(id);
	}

	public Vector<ToolOption> getToolOptions() {
		return m_toolOptions;
	}
	public Vector<ToolOption> getFileOptions() {
		return m_fileOptions;
	}
	public Vector<HasFileOption> getHasFileOptions() {
		return m_hasFileOptions;
	}

	public Vector<AccessPath> getAccessPaths() {
		return m_accessPaths;
	}

	public Vector<AccessPathFilter> getAccessPathFilters() {
		return m_accessPathFilters;
	}
	
	
	public Vector<LaunchSetting> getLaunchSettings() {
		return m_launchSettings;
	}

	public Preferences getPreferences() {
		return m_preferences;
	}

	/**
	 * Compares against the element tag name stored in Configuration.name, not the id attribute,
	 * and returns the first match or null.
	 */
	public Configuration getConfiguration(String name) {
		for (Configuration c : m_configurations) {
			if (c.name.equals(name)) {
				return c;
			}
		}
		return null;
	}

	public String convertProjectFileName(ICWTarget target, String ps) {
		return convertProjectFileName(target, m_filters, ps);
	}

	/**
	 * The first filter in list order that applies decides, and its convert result is returned even
	 * when null, so later filters are not tried. For example, with filters [extension ".c", name
	 * "main.c"] and ps "Main.C", the first filter matches and only its convert runs. A null ps, or
	 * one that no filter matches, comes back unchanged.
	 */
	public static String convertProjectFileName(ICWTarget target,
			Vector<Filter> filters, String ps) {
		if (ps != null) {
			for (Filter filter : filters) {
				if (filter.applies(ps)) {
					return filter.convert(target, ps);
				}
			}
		}
		return ps;
	}

	/**
	 * loads a set of XML configuration files and stores configuration-data in
	 * this ConfigurationFile.
	 * 
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void load(Project project, Bundle bundle, String pathPrefix,
			String bundleId, InputStream xmlInputStream)
			throws ParserConfigurationException, SAXException, IOException {
		load(project, bundle, pathPrefix, bundleId, xmlInputStream, true);
	}

	public void load(Project project, Bundle bundle, String pathPrefix,
			String bundleId, InputStream xmlInputStream,
			boolean resetPreferences) throws ParserConfigurationException,
			SAXException, IOException {
		// The parser is set not to resolve external general or parameter entities; the document
		// root is then handed to the Element overload.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		Document dom;
		DocumentBuilder db = dbf.newDocumentBuilder();

		dom = db.parse(xmlInputStream);

		Element e = dom.getDocumentElement();
		load(project, bundle, pathPrefix, bundleId, e, resetPreferences);
	}

	public void load(Project project, Bundle bundle, String pathPrefix,
			String bundleId, Element parent, boolean resetPreferences) {
		// Adds a trailing slash so include names can be appended: "configurations" becomes
		// "configurations/", and an empty prefix stays empty so includes resolve from the bundle
		// root.
		if (pathPrefix.length() > 0 && !pathPrefix.endsWith("/")) {
			pathPrefix = pathPrefix + '/';
		}
		// A fresh Preferences is created here, before the loop, so filters built below capture the
		// new object rather than one from an earlier load.
		if (resetPreferences) {
			m_preferences = new Preferences(project);
			m_preferences.setRequiresByteSwapping(project.getProject()
					.requiresByteSwapping());
		}
		
		// remember bundleIDs
		if (!m_bundleIDs.contains(bundleId)){
			m_bundleIDs.add(bundleId);
			m_preferences.setBundleIDs(m_bundleIDs.toArray(new String[]{}));
		}
		// Only element children are handled, and each is appended in document order, which sets
		// filter precedence for convertProjectFileName.
		NodeList l = parent.getChildNodes();
		int c = l.getLength();
		for (int i = 0; i < c; i++) {
			Node n = l.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) n;
				String s = e.getTagName();
				if (s.equals("include")) {
					String includeFile = e.getAttribute("file");
					if (includeFile != null) {
						try {
							// The include is resolved against the current file's directory in the
							// bundle, and the nested load gets the included file's own directory
							// as its prefix and never resets preferences. For example, prefix
							// "configurations/" with file "common/base.xml" opens
							// configurations/common/base.xml, whose includes then resolve under
							// configurations/common. Open or parse failures are printed, and the
							// remaining siblings still load.
							InputStream is = new URL(bundle.getEntry("/"),
									pathPrefix + includeFile).openStream();
							load(project, bundle,
									Path.fromPortableString(pathPrefix
											+ includeFile).removeLastSegments(1)
											.toPortableString(), bundleId, is,
									false);
						} catch (MalformedURLException e1) {
							e1.printStackTrace();
						} catch (IOException e1) {
							e1.printStackTrace();
						} catch (ParserConfigurationException e1) {
							e1.printStackTrace();
						} catch (SAXException e1) {
							e1.printStackTrace();
						}
					}
				} else if (s.equals("Preference")) {
					m_preferences.loadDefinition(e);
				} else if (s.equals("verbose")) {
					m_verbose.load(e);
				} else if (s.equals("launch-setting")) {
					LaunchSetting ls = new LaunchSetting(e);
					m_launchSettings.add(ls);
				} else if (s.equals("tool-option")) {
					ToolOption to = new ToolOption(e);
					m_toolOptions.add(to);
				} else if (s.equals("file-option")) {
					ToolOption to = new ToolOption(e);
					m_fileOptions.add(to);
				} else if (s.equals("AccessPathFilter")) {
					AccessPathFilter accessPathFilter = new AccessPathFilter(e, m_preferences);
					m_accessPathFilters.add(accessPathFilter);
				}else if (s.equals("has-file-option")) {
					HasFileOption hfo = new HasFileOption(e);
					m_hasFileOptions.add(hfo);
				} else if (s.equals("filterOut")
						|| s.equals("ProjectFileFilter")) {
					Filter filter = new Filter(e, m_preferences);
					m_filters.add(filter);
				} else if (s.equals("AccessPath")) {
					AccessPath accessPath = new AccessPath(e);
					m_accessPaths.add(accessPath);
				} else if (s.equals("SourceTree")) {
					SourceTree sourceTree = new SourceTree(e);
					m_sourcetrees.add(sourceTree);
				} else if (s.equals("Variable")) {
					m_preferences.loadVariable(e);
				} else {
					// Any tag not matched above is treated as a named configuration block.
					Configuration c2 = new Configuration(e);
					m_configurations.add(c2);
				}
			}
		}

	}

	/**
	 * Runs once after all documents are loaded. Verbose settings and the main target are applied
	 * to Preferences before source trees and access paths are resolved against it.
	 */
	void completeLoading(Project project) {
		m_preferences.setVerbose(m_verbose);
		m_preferences.load(project.getMainTargetObj());
		resolveSourceTrees();
		resolveAccessPaths();
		project.setAccessPathModfiers(m_accessPaths, m_accessPathFilters);
		project.setFileFilters(m_filters);
	}
	
	void resolveAccessPaths(){
		for (AccessPath accessPath: m_accessPaths){
			accessPath.resolve(getPreferences());						
		}		
	}
	void resolveSourceTrees(){
		for (SourceTree source : m_sourcetrees){
			source.resolve(getPreferences());			
		}		
	}

	public Vector<SourceTree> getSourceTrees(){
		return m_sourcetrees;
	}

	/**
	 * Maps each child element's tag name to its value attribute; a repeated child tag overwrites
	 * the earlier value.
	 */
	static class Configuration {
		public String name;
		public String id;

		Hashtable<String, String> keyValue = new Hashtable<String, String>();

		public String getValue(String key) {
			return keyValue.get(key);
		}

		public Configuration(Element e) {
			id = e.getAttribute("id");
			name = e.getTagName();
			loadKeyValue(e, keyValue);
		}

		private void loadKeyValue(Element e, Hashtable<String, String> table) {
			NodeList l = e.getChildNodes();

			for (int i = 0, c = l.getLength(); i < c; i++) {
				Node n = l.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					table.put(n.getNodeName(), ((Element) n)
							.getAttribute("value"));
				}
			}
		}

	}

	/**
	 * Matches file names by extension suffix, exact name or whole-string regex, and computes a
	 * replacement name by evaluating a Preferences variable expression with the file name bound to
	 * the variable.
	 */
	static class Filter {
		String extension = "";
		String name = "";
		Pattern pattern = null;
		Preferences.VariableNode variableNode = null;

		Preferences preferences;
		String variable = null;

		public Filter(Element e, Preferences preferences) {
			this.preferences = preferences;
			variable = e.getAttribute("variable");
			variableNode = preferences.parseVariable(e);
			extension = e.getAttribute("extension");
			name = e.getAttribute("name");
			// Extension and name are lowercased once here, and applies lowercases its input, so
			// those two tests ignore case. The regex is also applied to the lowercased name, so a
			// pattern needs lowercase letters to match.
			extension = extension.toLowerCase();
			name = name.toLowerCase();
			
			String p = e.getAttribute("pattern");
			if (p != null && !p.equals("")) {
				pattern = Pattern.compile(p);
			}
		}

		/**
		 * Tests run in order: extension suffix, then exact full name, then a regex that must match
		 * the whole name. For example, extension ".lcf" matches "Link.LCF" because "link.lcf" ends
		 * with ".lcf". An empty attribute disables its test.
		 */
		public boolean applies(String filename) {
			filename = filename.toLowerCase();
			if (!extension.equals("") && filename.endsWith(extension)) {
				return true;
			}
			// name is complete filename (incl. "." and extension)
			if (!name.equals("") && filename.equals(name)) {
				return true;
			}
			if (pattern != null && pattern.matcher(filename).matches()) {
				return true;
			}
			return false;
		}

		/**
		 * if the variable-attribute is set, and if a variable is found in the
		 * preference Line, then return the calculated value of this preference
		 * line, otherwise null is returned (in this case the conversion should
		 * be done elsewhere)
		 */
		public String convert(ICWTarget target, String ps) {
			String result = null;
			if (variable != null) {

				// The shared Preferences is loaded for this target, and the variable binding to ps
				// stays set after the call.
				preferences.load(target);
				preferences.setVariable(variable, ps);
				result = preferences.calculate(variableNode);
				if (result != null && result.length() > 0) {
					return result;
				}
			}
			return null;
		}
	}

	/**
	 * loads the settings from the default configuration file for a specific
	 * Linker, or from the registered configuration extension and its fragments
	 * 
	 * @param project
	 * @param linkerName
	 */
	public void load(Project project, String linkerName)
			throws ParserConfigurationException, SAXException, IOException {
		m_linkerName = linkerName;
		String pluginId = "com.elnerix.core.ide.cwprojectImporter";
		Bundle bundle = Platform.getBundle(pluginId);
		String configurationPrefix = "configurations/";
		// For example, linker "Foo" gives "configurations/Foo.xml" in this plugin's bundle.
		// Failures to build or open the URL leave the stream null and fall through to the
		// extension lookup.
		String fileName = configurationPrefix + linkerName + ".xml";
		URL url = null;
		try {
			url = new URL(bundle.getEntry("/"), fileName);
		} catch (MalformedURLException e) {
		}
		InputStream is = null;
		try {
			if (url != null) {
				is = url.openStream();
			}
		} catch (IOException e) {
		}
		if (is != null) {

			// is defined as a default configuration
			load(project, bundle, configurationPrefix, pluginId, is);
		} else {
			// The extension's own file resets preferences, and its fragments add on top in
			// getFragments order. With no extension nothing is parsed, but completeLoading still
			// runs.
			Extension extension = ConfigurationFileMap.getInstance()
					.getExension(linkerName);
			if (extension != null) {
				load(project, extension, true);
				for (Extension fragment : extension.getFragments()) {
					load(project, fragment, false);
				}
			}

		}
		completeLoading(project);
	}

	private void load(Project project, Extension extension,
			boolean resetPreferences) throws IOException,
			ParserConfigurationException, SAXException {
		Bundle bundle = extension.getBundle();
		String pluginId = bundle.getSymbolicName();
		try {
			// The prefix is the directory of the extension's configuration file, so its includes
			// resolve beside it, and the bundle's symbolic name serves as the bundle id.
			String prefix = Path.fromPortableString(
					extension.getConfigurationFile()).removeLastSegments(1)
					.toPortableString();
			URL url = new URL(bundle.getEntry("/"),
					extension.getConfigurationFile());

			if (url != null) {
				InputStream is = url.openStream();
				if (is != null) {
					load(project, bundle, prefix, pluginId, is,
							resetPreferences);
				}
			}
		} catch (MalformedURLException e) {
		}
	}

	public String getLinkerName() {
		return m_linkerName;
	}
}
