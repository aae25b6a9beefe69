/*
 * For each configuration, copies the command line pattern of a base linker onto the target tool,
 * then saves the build info once if any pattern changed. The base linker is the first tool in the
 * target tool's superclass chain whose ID is in the subclass's getBaseLinkerIDs list.
 */
package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * The hot fix that makes sure all linker tools in a project have the same command line pattern as
 * the hidden linker tool.
 */
public abstract class BaseFixCommandLinePatternHotFix implements IProjectHotFix {

	public void apply(IProject project, IManagedBuildInfo bi) {
		boolean changed = false;
		for (IConfiguration cfg : bi.getManagedProject().getConfigurations()) {
			ITool t = cfg.getTargetTool();
			// A configuration with no target tool or no matching ancestor gives null here and is
			// skipped.
			ITool baseT = getBaseLinker(t);
			if (baseT != null) {
				String sPat = t.getCommandLinePattern();
				String baseSPat = baseT.getCommandLinePattern();
				if (!sPat.equals(baseSPat)) {
					changed = true;
					t.setCommandLinePattern(baseSPat);
				}
			}
		}
		if (changed) {
			ManagedBuildManager.saveBuildInfo(project, false);
		}
	}
	
	private ITool getBaseLinker(ITool t) {
		// The tool itself is checked before its ancestors, so the nearest match up the chain wins.
		while (t != null) {
			String baseIds[] = getBaseLinkerIDs();
			for (String next : baseIds) {
				if (t.getId().equals(next)) {
					return t;
				}
			}
			t = t.getSuperClass();
		}
		return null;
	}
	
	protected abstract String[] getBaseLinkerIDs();

}
