/*
 * After the copied project is created, extends each of its compiler include-path options with
 * folders that hold copied user files. Only original include paths missing from that option are
 * searched, and a folder is added when a user file's name can be located along them. It relies on
 * ChangeWizard's static include paths and user files still being filled. includePathIds must hold
 * the option superclass IDs before projectWasCreated runs; cleanup empties it at the end.
 */
package com.elnerix.core.ide.changewizard;

import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.util.fs.Cache;
import com.elnerix.core.ide.util.fs.FileLocator;
import com.elnerix.core.ide.util.fs.JavaIOVfs;
import com.elnerix.core.ide.wizard.ui.WizardUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

public class SettingsContributor implements IContributor {

	/**
	 * This class only reads and empties this list; it must be filled before projectWasCreated.
	 */
	protected Vector<String> includePathIds = null;

	@Override
	public void projectWasCreated(IProject project, WizardUI wizardUI, WizardInfo wizardInfo) {
		// An empty list leaves every option of the new project untouched.
		Vector<String> incPaths = ChangeWizard.getOriginalIncludePaths(); 			

		// Set the options

		// Configure the include paths.
		// Iterate over the list of configurations of this project.
		IManagedBuildInfo mbsInfo = ManagedBuildManager.getBuildInfo(project);
		// Assumes the new project has managed build info.
		IConfiguration[] so = mbsInfo.getManagedProject().getConfigurations();
		if ((incPaths != null) && (incPaths.size() > 0))
		{
			for (IConfiguration config : so) {
				IOption option;
				ITool[] elements = config.getTools();

				// Iterate over the list of compiler include path IDs and try to
				// find an option
				// for each one. Add the original include paths that hold user
				// files to any IDE include paths.
				for (String optionID : includePathIds) {
					for (ITool element : elements) {
						option = element.getOptionBySuperClassId(optionID);
						if (option != null) {
							try {
								String[] values = option.getBasicStringListValue();
								if (values != null)

								{
									// Starts as a copy of all original paths and loses each one
									// the option already holds, compared as portable path strings.
									// For example, original ["/a", "/b"] with the option resolving
									// to ["/a"] leaves ["/b"].
									Vector<String> oldPaths = (Vector<String>) incPaths.clone();
									Iterator<String> newPaths = incPaths.iterator();
									// An empty option leaves every original path as a candidate.
									if (values.length > 0) {
										while (newPaths.hasNext()) {
											String temp = newPaths.next();
											IPath testPath = new Path(temp);

											for (String value : values) {
												String includePath = ManagedBuildManager.getBuildMacroProvider()
														.resolveValueToMakefileFormat(value, "", " ", //$NON-NLS-1$
														IBuildMacroProvider.CONTEXT_CONFIGURATION, mbsInfo.getDefaultConfiguration());

												IPath q = new Path(includePath);
												if (q.toPortableString().equals(testPath.toPortableString())) {
													oldPaths.remove(temp); // remove old path
													break;
												}

											}
										}
									}
									Vector<String> userFiles = ChangeWizard.getUserFiles();
									Vector<String> specialPaths = new Vector<String>();
									Cache cache = new Cache();
									cache.setVirtualFS(new JavaIOVfs());
									FileLocator locator = new FileLocator();
									locator.setFileSystemCache(cache);
									locator.setAlwaysSearchingUserPaths(true);
									Iterator<String> iterator = oldPaths.iterator();
									while (iterator.hasNext()) {
										String origIncludePath = iterator.next();
										// Surrounding quotes are stripped so the locator receives
										// a plain directory.
										if (origIncludePath.startsWith("\"") && origIncludePath.endsWith("\""))
											origIncludePath = origIncludePath.substring(1,
													origIncludePath.length() - 1);
										// Inserting at index 0 puts later paths ahead of earlier
										// ones in the search order.
										locator.addAccessPath(0, origIncludePath, false, false, false);
									}

									iterator = userFiles.iterator();
									
									// Each user file is looked up by file name alone. When it is
									// found, the file's own parent folder in the original project
									// is recorded once; for example, /ws/demo/inc/cfg.h adds
									// /ws/demo/inc.
									while(iterator.hasNext()) {
										String userFile = iterator.next();
										IPath userPath = new Path(userFile);
										userFile = userPath.lastSegment();
										List files = locator.locateFile(userFile);
										if (files != null && files.size() > 0) {
											IPath parent = userPath.removeLastSegments(1);
											String target = parent.toOSString();
											if (!specialPaths.contains(target))
												specialPaths.add(target);
										}
									}

									String[] s = specialPaths.toArray(new String[specialPaths.size()]);
									
									for (int i = 0; i < s.length; i++) {
										IPath p = null;
										try {
											// Converts the absolute folder to a path whose first
											// segment is a path variable. So VAR/inc becomes the
											// quoted entry "${VAR}/inc".
											p = project.getPathVariableManager().convertToRelative(new Path(s[i]),
													true, null);
										} catch (CoreException e) {
											Activator.getDefault().getLog().log(new Status(Status.ERROR, "com.elnerix.core.ide.changewizard", e.getMessage()));
										}

										String token = "${" + p.segments()[0] + "}/";
										String includePath = token + p.removeFirstSegments(1).toString();
										// The built string starts with "${", never a quote, so
										// every entry ends up quoted.
										if (!includePath.startsWith("\"") || !includePath.endsWith("\""))
											s[i] = "\"" + includePath + "\"";
									}

									// Existing values come first and the new folders follow; the
									// option is replaced with this combined list.
									ArrayList<String> optionValues = new ArrayList<String>(s.length + values.length);
									for (String v : values) {
										optionValues.add(v);
									}
									for (String v : s) {
										optionValues.add(v);
									}

									config.setOption(element, option, optionValues.toArray(new String[optionValues
											.size()]));

								}

							} catch (BuildException e) {
								Activator.getDefault().getLog().log(new Status(Status.ERROR, "com.elnerix.core.ide.changewizard", e.getMessage()));
							} catch (BuildMacroException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		// Runs once, after every configuration has been processed.
		cleanup(); // free the data structure
	}

	/**
	 * Subclasses may want to override
	 * 
	 */
	protected void cleanup() {
		// Leaves this instance with no IDs until they are set again.
		if (includePathIds != null && !includePathIds.isEmpty())
			includePathIds.removeAllElements();
	}
}
