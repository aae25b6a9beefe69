/*
 * Answers Eclipse expression property tests that decide whether a command is enabled for a
 * selected C project. test treats the receiver as a selection list and accepts it only when the
 * list holds exactly one project or C project. It then checks that project's managed build data
 * against the test arguments. Each answer is cached per project path and property name in a
 * two-level map, and a workspace listener drops a project's entry just before that project is
 * deleted.
 */
package com.elnerix.core.ide.changewizard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class CCWHandlerEnablement extends PropertyTester {
	
	//PARAMETERS
	private static final String PROJECT_TYPE_CONTAINS = "projectTypeContains";
	private static final String TOOLCHAIN_ID_CONTAINS = "toolchainIdContains";
	
	/**
	 * The outer key is a project's full workspace path and the inner key is the property name. A
	 * stored answer is returned for that project and property until the project is about to be
	 * deleted.
	 */
	private Map<String, Map<String, Boolean>> cache= new HashMap<String, Map<String, Boolean>>();
	
	public CCWHandlerEnablement() {
		// Registered for PRE_DELETE events only, whose resource is the project being deleted, so
		// removing by its full path matches the key that test stores.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener() {
			
			@Override
			public void resourceChanged(IResourceChangeEvent event) {
				String path= event.getResource().getFullPath().toString();
				if (cache.containsKey(path)) {
					cache.remove(path);
				}	
			}
		}, IResourceChangeEvent.PRE_DELETE);
	}
	
	private IProject getProject(Object selection) {
		IProject project = null;
		// Any receiver that is not a List yields null, which test turns into false.
		if (selection instanceof List<?>) {
			project = findSelectedProject((List<Object>) selection);
		}
		return project;
	}

	private IProject findSelectedProject(List<Object> objects) {
		try {
			// Multi-selections and empty selections give no project, so the command stays disabled
			// for them.
			if (objects.size() != 1)
				return null;
			Object selection = objects.get(0);
			IProject project = null;
			if (selection instanceof ICProject) {
				project = ((ICProject)selection).getProject();
				if (project != null)
					return project;
			} else if (selection instanceof IProject) {
				return (IProject)selection;
			}
			return null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return null;
	}

	
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean test= false;
		
		IProject project= getProject(receiver);
		
		if (project == null || ! project.isAccessible())
			return false;
		
		String path= project.getFullPath().toString();
		
		// This local map shadows the field and holds this project's answers keyed by property
		// name.
		Map<String, Boolean> cache= this.cache.get(path);
		if (cache == null) {
			cache= new HashMap<String, Boolean>();
			this.cache.put(path, cache);
		} else {
			Boolean val= cache.get(property);
			if (val != null)
				return val.booleanValue();	
		}
		
		boolean bHasCNature = false;
		try {
			bHasCNature = project.hasNature("org.eclipse.cdt.core.cnature");
		} catch (CoreException e) {
			// do nothing
		}
				
		// Projects without the CDT C nature skip both checks and get false, and that false is
		// cached like any other answer.
		if (bHasCNature) {	
			// Property names match ignoring case, and any other property yields a cached false.
			if (PROJECT_TYPE_CONTAINS.equalsIgnoreCase(property)) {
				test= isProjectTypeIdValid(args, project);
			}
			else if (TOOLCHAIN_ID_CONTAINS.equalsIgnoreCase(property)) {
				test= isToolchainIdValid(args, project);
			}
		}
		
		cache.put(property, test);
		return test;
	}

	private boolean isProjectTypeIdValid(Object[] args, IProject project) {
		IProjectType pType = null;

		
		if (project != null) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			if ((buildInfo == null) || (buildInfo.getManagedProject() == null))
				return false;
			pType = buildInfo.getManagedProject().getProjectType();
			if (pType == null)
				return false;
			
			// Matching is by substring: with args {"arm"}, a project type id such as "x.arm.exe"
			// passes.
			String pId = pType.getId();
			if (pId != null) {
				// get Names of interested projects.
				for (Object value : args) {
					if (pId.contains(value.toString()))
						return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean isToolchainIdValid(Object[] args, IProject project) {
		if (project != null) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			if ((buildInfo == null) || (buildInfo.getManagedProject() == null))
				return false;
			IManagedProject prj = buildInfo.getManagedProject();
			IConfiguration[] configs = prj.getConfigurations();
			
			// Configurations are checked in order. The first one lacking a toolchain or toolchain
			// id ends the whole check with false, and the first argument that matches any
			// configuration's toolchain chain returns true.
			for (int i=0; i<configs.length; i++) {
				IToolChain curToolchain;
				IConfiguration config = configs[i];
				
				if ((config == null) || (config.getToolChain() == null))
					return false;
				
				curToolchain = config.getToolChain();
				String curTcId = curToolchain.getId();
				if (curTcId == null)
					return false;

				// get Names of interested toolchain IDs
				for (Object value : args) {
					String expectedId = value.toString();
					if (expectedId != null) {
						if (findToolChain(config.getToolChain(), expectedId)) {
							return true;
						}
					}
				}			
			}
		}

		return false;
	}
	
	private boolean findToolChain(IToolChain tc, String id) {
		// Walks up the superclass chain, so a toolchain derived from one with the wanted id also
		// matches. Ids are compared exactly, not by substring.
		while (tc != null) {
			if (id.equals(tc.getId())) 
				return true;
			tc = tc.getSuperClass();
		}
		
		return false;
	}
}
