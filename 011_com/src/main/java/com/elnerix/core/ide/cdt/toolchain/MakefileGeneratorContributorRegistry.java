/*
 * Keeps the makefile generator contributors declared as "contributor" elements of the
 * MakefileGeneratorContributor extension point. The extension registry is read once, when
 * getDefault first creates the instance. Each element becomes one Contributor, which is filed in
 * up to three lists according to whether it has a tool, configuration or projectType attribute.
 * Each lookup method scans one list for an exact id match and returns the contributor objects,
 * creating each one on first use. An element that has several attributes sits in several lists but
 * shares one Contributor, so every lookup hands back the same contributor object.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * This class is responsible for managing 
 * contributions to the makefile generator.
 *
 */
public class MakefileGeneratorContributorRegistry 
{
	
	/**
	 * Set on the first getDefault call and reused after that.
	 */
	private static MakefileGeneratorContributorRegistry sInstance = null;

	/**
	 * Wraps one extension element, holding its three id attributes and the contributor object once
	 * it has been built.
	 */
	private static class Contributor 
	{
		String toolID;
		String configID;
		String projectTypeID;
		IConfigurationElement configurationElement;
		IMakefileGeneratorContributor executable = null;

		public Contributor(IConfigurationElement contributor) 
		{
			toolID = contributor.getAttribute("tool");
			configID = contributor.getAttribute("configuration");
			projectTypeID = contributor.getAttribute("projectType");
			configurationElement = contributor;
		}

		public IMakefileGeneratorContributor getExecutable() 
		{
			// The class is built on first request and cached. If creation throws a CoreException,
			// executable stays null, null goes into the caller's result, and creation is tried
			// again on the next call.
			if (executable == null) {
				try {
					executable = (IMakefileGeneratorContributor) 
								configurationElement.createExecutableExtension("class");
				} catch (CoreException e) { /* ignore */ }
			}
			return executable;
		}

		public String getID() 
		{
			return toolID;
		}
		
		public String getConfigurationID() 
		{
			return configID;
		}
		
		public String getProjectTypeID() 
		{
			return projectTypeID;
		}
		
	}
	
	public static MakefileGeneratorContributorRegistry getDefault() 
	{
		if (sInstance == null) {
			sInstance = new MakefileGeneratorContributorRegistry();
		}
		return sInstance;
	}
	
	/**
	 * A Contributor is placed in each list only when that attribute is non-null, so the equals
	 * calls in the lookups never see a null id.
	 */
	Vector<Contributor> fContributors = new Vector<Contributor>();
	Vector<Contributor> fContributorsByConfiguration = new Vector<Contributor>();
	Vector<Contributor> fContributorsByProjectType = new Vector<Contributor>();
	
	protected MakefileGeneratorContributorRegistry() 
	{
		super();
		IExtensionPoint cPoint = Platform.getExtensionRegistry().
				getExtensionPoint(
						"com.elnerix.core.ide.cdt.toolchain.MakefileGeneratorContributor");
		IExtension[] contributions = cPoint.getExtensions();
		if (contributions == null)
			return;
		for (int i = 0; i < contributions.length; i++) {
			IExtension pointExtension = contributions[i];
			IConfigurationElement[] elementList = pointExtension.getConfigurationElements();
			for (int j = 0; j < elementList.length; j++) {
				IConfigurationElement element = elementList[j];
				// Elements with any other name are ignored.
				if (element.getName().equals("contributor")) {
					Contributor contributor = new Contributor(element);
					if (contributor.getID() != null)
						fContributors.add(contributor);
					if (contributor.getConfigurationID() != null)
						fContributorsByConfiguration.add(contributor);
					if (contributor.getProjectTypeID() != null)
						fContributorsByProjectType.add(contributor);
				}
			}
		}
	}

	/**
	 * Returns every contributor whose tool attribute equals toolID exactly, in registry order, or
	 * an empty array if none match.
	 */
	public IMakefileGeneratorContributor[] getContributors(String toolID) 
	{
		Vector<IMakefileGeneratorContributor> matched = new Vector<IMakefileGeneratorContributor>();
		Iterator<Contributor> iter = fContributors.iterator();
		while (iter.hasNext()) {
			Contributor contributor = iter.next();
			if (contributor.getID().equals(toolID))
				matched.add(contributor.getExecutable());
		}
		return matched.toArray(new IMakefileGeneratorContributor[matched.size()]);
	}

	/**
	 * @param configID - ID of the configuration
	 * @return An array of contributors.
	 */
	public IMakefileGeneratorContributor[] getContributorsForConfiguration(String configID) 
	{
		// Matching is exact and case-sensitive, and an empty array means no contributor names this
		// configuration.
		Vector<IMakefileGeneratorContributor> matched = new Vector<IMakefileGeneratorContributor>();
		Iterator<Contributor> iter = fContributorsByConfiguration.iterator();
		while (iter.hasNext()) {
			Contributor contributor = iter.next();
			if (contributor.getConfigurationID().equals(configID))
				matched.add(contributor.getExecutable());
		}
		return matched.toArray(new IMakefileGeneratorContributor[matched.size()]);
	}

	/**
	 * @param projectTypeID - ID of the project type
	 * @return An array of contributors.
	 */
	public IMakefileGeneratorContributor[] getContributorsForProjectType(String projectTypeID) 
	{
		// Only elements that declared a projectType attribute are searched.
		Vector<IMakefileGeneratorContributor> matched = new Vector<IMakefileGeneratorContributor>();
		Iterator<Contributor> iter = fContributorsByProjectType.iterator();
		while (iter.hasNext()) {
			Contributor contributor = iter.next();
			if (contributor.getProjectTypeID().equals(projectTypeID))
				matched.add(contributor.getExecutable());
		}
		return matched.toArray(new IMakefileGeneratorContributor[matched.size()]);
	}

}
