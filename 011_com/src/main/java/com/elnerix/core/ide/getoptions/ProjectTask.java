/*
 * Reads and edits CDT managed-build options for one workspace project, and prints options of
 * launch configurations and RSE hosts. Callers fill a task through the setters, then call
 * setOptions or printOptions. Both pass a callback to run, which opens the project, makes each
 * matching build configuration the default and selected one, and calls the callback until it
 * returns false. For setting, the tools come from the whole configuration or from one file's
 * resource configuration. Each queued Mode's option is looked up by name and applied, then the
 * build info is saved.
 */
package com.elnerix.core.ide.getoptions;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;

public class ProjectTask {

	Path projectPath = null;
	/**
	 * Names of the configurations to visit. If the list is empty when run starts, run adds the
	 * default configuration's name, so running changes this list.
	 */
	ArrayList<String> configs = new ArrayList<String>();
	String file = null;
	String rseSystem = null;
	String launchConfig = null;
	String optionFilter = null;
	boolean allConfigs = false;
	boolean allLaunchConfigs = false;
	boolean allRSESystems = false;
	ArrayList<Mode> modes = new ArrayList<Mode>();
	
	/**
	 * How each mode acts depends on the option's type. For example, INSERT behaves like SET for
	 * strings and string lists, but merges by macro name for preprocessor symbols.
	 */
	public static final int MODE_SET = 0;
	public static final int MODE_PREPEND = 1;
	public static final int MODE_APPEND  = 2;
	public static final int MODE_INSERT  = 3;
	
	
	/**
	 * A null path makes the task project-less: run then calls the callback once with two nulls.
	 */
	public ProjectTask(String projectPath) {
		if (projectPath != null) {			
			this.projectPath = new Path(projectPath);
		}
	}

	public void setOptions() {
		run(new IRunnableInContext() {
			public boolean run(IProject proj, IConfiguration config) {
				return setOptions(proj, config);
			}
		});
	}
	
	/**
	 * With a project, the launch and RSE output is printed inside the callback, so it repeats for
	 * every matched configuration.
	 */
	public void printOptions() {
		if (projectPath != null) {
			run(new IRunnableInContext() {
				public boolean run(IProject proj, IConfiguration config) {
					if (printNonProjectOptions() && printOptions(proj,config)) {
						return true;
					}
					return false;
				}
			});
		} else {
			run(new IRunnableInContext() {
				public boolean run(IProject proj, IConfiguration config) {
					return printNonProjectOptions();
				}
			});
		}
	}
		
	/**
	 * Always returns true. A CoreException from the launch manager is printed and the RSE part
	 * still runs. A null name with the matching "all" flag matches every entry.
	 */
	public boolean printNonProjectOptions() {
		if (launchConfig != null || allLaunchConfigs) {
			try {
				for (ILaunchConfiguration config : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations()) {
					if (launchConfig == null || launchConfig.equals(config.getName())) {
						OptionUtil.printOptions(config);
					}
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		if (rseSystem != null || allRSESystems) {
			for (IHost host : RSECorePlugin.getTheSystemRegistry().getHosts()) {
				if (rseSystem == null || rseSystem.equals(host.getName())) {
					OptionUtil.printOptions(host);
				}
			}
			return true;
		}
		return true;
	}
	
	/**
	 * Finds the project and its managed build info, then calls the runnable once per matched
	 * configuration. Without a project path, it calls the runnable once with nulls.
	 */
	public void run(IRunnableInContext runnable) {
		NullProgressMonitor monitor = new NullProgressMonitor();
		if (projectPath != null) {
			IProject project = null;
			try {
				project = WorkspaceUtil.createExistingProject(projectPath, monitor);
			} catch (Throwable e) {
				System.out.println(Messages.getString("Command.NoProjectWasFound", new Object[] { projectPath.toString()}));
			}
			// A failed lookup leaves project null, so this check also ends the run.
			if (project==null || !project.exists()) {
				System.out.println(Messages.getString("Command.NoProjectWasFound", new Object[] { projectPath.toString()}));
				return;
			}
			IManagedBuildInfo locInfo = ManagedBuildManager.getBuildInfo(project, true);
			if (locInfo == null || locInfo.getManagedProject() == null) {
				System.out.println(Messages.getString("Command.IsNotAManagedMakeProject", new Object[] {project.getName()}));
				return;			
			}
			// With no names given, only the default configuration is visited. For example, if the
			// default is Debug, configs becomes [Debug].
			if (configs.size() == 0) {
				configs.add(locInfo.getDefaultConfiguration().getName());
			}
			IConfiguration[] cfgs = locInfo.getManagedProject().getConfigurations();
			boolean foundOneConfig = false;
			for (IConfiguration config : cfgs) {
				// allConfigs makes every configuration match whatever the list holds; otherwise
				// names are matched exactly.
				if (configs.contains(config.getName()) || allConfigs) {
					foundOneConfig = true;
					// The visited configuration becomes the project's default and selected one.
					// After the loop, the last match stays that way.
					locInfo.setDefaultConfiguration(config);
					locInfo.setSelectedConfiguration(config);
					// A false result stops the loop and skips the success message.
					if (!runnable.run(project, config)) {
						return;
					}
				}
			}
			if (!foundOneConfig) {
				System.out.println(Messages.getString("Command.ErrorProjectNoConfig", new Object[] {project.getName(), configs.toString()}));
				return;			
			}
			// The message lists the requested names, not only the ones actually found.
			System.out.println(Messages.getString("Command.Success", new Object[] {project.getName(), configs.toString()}));
		} else {
			runnable.run(null, null);
		}
	}

	/**
	 * Returns false, which stops run, when no mode was queued, the file is not in the project, or
	 * an option is not found.
	 */
	protected boolean setOptions(IProject proj, IConfiguration config) {
		if (modes.isEmpty()) {
			System.out.println(Messages.getString("Command.ErrorMissingMode", new Object[0]));
			return false;
		}
		
		ITool[] tools = null;
		if (this.file != null) {
			IFile f = findResource(proj);

			if (f == null || !f.exists()) {
				System.out.println(Messages.getString("Command.ErrorFilesNotFoundInProject", new Object[] { file }));
				return false;
			}

			// Resource configurations are keyed by the file's workspace full path. When none
			// exists, one is created in this configuration.
			IResourceConfiguration rconfig = config.getResourceConfiguration(f.getFullPath().toString());

			if (rconfig == null) {
				rconfig = config.createResourceConfiguration(f);
			}

			if (rconfig != null) {
				tools = ((IResourceInfo) rconfig).getTools();
			}
		}
		// Falls back to the configuration's own tools when no file was given or no resource
		// configuration could be had.
		if (tools == null) {
			tools = config.getTools();
		}
		
		// This prefix lets option names be given both with and without the shared id prefix.
		String prefix = OptionUtil.getCommonPrefix(tools);
		for (Mode mode : modes) {
			// A one-element array that findOption fills with the tool holding the option.
			ITool[] found = new ITool[1];
			IOption option = mode.findOption(prefix, tools, found);
			// Stops at the first missing option. Modes applied before it are not saved by this
			// call, because saveBuildInfo is not reached.
			if (option == null) {
				System.out.println(Messages.getString("Command.ErrorOptionNotFoundInProject", new Object[] { mode.optionName }));
				return false;
			}
			mode.apply(prefix, config, found[0], option);
		}
		// Saved once, after all modes are applied.
		ManagedBuildManager.saveBuildInfo(proj, false);

		return true;
	}

	/**
	 * Maps an OS filesystem location to workspace files and keeps the first one belonging to this
	 * project. Returns null when none does.
	 */
	private IFile findResource(IProject proj) {
		IFile f = null;
		for (IFile c : proj.getWorkspace().getRoot().findFilesForLocation(Path.fromOSString(file))) {
			if (c.getProject().equals(proj)) {
				f = c;
				break;
			}
		}
		return f;
	}
	/**
	 * Prints the tools of the file's resource configuration when a file is set; otherwise prints
	 * the configuration's tools only when no launch or RSE selection was made. Returns false only
	 * when the file is not found.
	 */
	public boolean printOptions(IProject project, IConfiguration config) {
		System.out.println("configuration(" + config.getName() + "):");
		if (this.file != null) {
			IFile f = findResource(project);
			if (f == null) {
				System.out.println(Messages.getString("Command.ErrorFilesNotFoundInProject", new Object[] { file }));
				return false;
			}
			IResourceConfiguration rconfig = config.getResourceConfiguration(f.getFullPath().toString());
			if (rconfig == null) {
				rconfig = config.createResourceConfiguration(f);
			}
			if (rconfig != null) {
				OptionUtil.printOptions(((IResourceInfo) rconfig).getTools(), optionFilter);
			}
		} else if (defaultsToPrintBuildConfig()) {
			OptionUtil.printOptions(config.getTools(), optionFilter);
		}
		return true;
	}

	private boolean defaultsToPrintBuildConfig() {
		return !allLaunchConfigs && !allRSESystems && launchConfig==null && rseSystem==null;
	}
	
	public void addConfig(String config) {
		configs.add(config);
	}

	public void setRSESystem(String rse) {
		rseSystem = rse;
	}
	
	public void setLaunchConfig(String launch) {
		launchConfig = launch;
	}
	public void setFile(String file) {
		this.file = file;
	}

	public void setOptionFilter(String id) {
		optionFilter = id;
	}

	/**
	 * Each call queues one more edit; setOptions applies them in the order added.
	 */
	public void setMode(int mode, String optionName, ArrayList<String> value) {
		modes.add(new Mode(mode, optionName, value));
	}

	public void setAllConfigs(boolean allConfigs) {
		this.allConfigs = allConfigs;
	}
	
	public void setAllLaunchConfigs(boolean allLaunchConfigs) {
		this.allLaunchConfigs = allLaunchConfigs;
	}
	
	public void setAllRSESystems(boolean allRSESystems) {
		this.allRSESystems = allRSESystems;
	}
	
	//////////////////////////////////////////////////////////////
	// Helper Classes
	//////////////////////////////////////////////////////////////
	static class Mode {
		int mode;
		String optionName;
		ArrayList<String> value;
	
		public Mode(int mode, String optionName, ArrayList<String> value) {
			this.mode = mode;
			this.optionName = optionName;
			this.value = value;
		}
		
		/**
		 * BuildException from any setter is printed and not rethrown, so setOptions still reports
		 * success.
		 */
		public void apply(String prefix, IConfiguration config, IHoldsOptions found, IOption option) {
			try {
				// Preprocessor symbols in INSERT mode are merged by macro name. For example,
				// current [A=1, B] and value [A=2, C] become [A=2, B, C].
				if (option.getValueType() == IOption.PREPROCESSOR_SYMBOLS && mode == MODE_INSERT) {
					// Replace symbols with the same macro name, add the rest
					ArrayList<String> current = new ArrayList<String>();
					current.addAll(Arrays.asList(option.getBasicStringListValue()));
					for (String newOp : value) {
						String macro = getMacroName(newOp);
						boolean found2 = false;
						for (int i = 0 ; i < current.size() ; i++) {
							if (macro.equals(getMacroName(current.get(i)))) {
								current.set(i, newOp);
								found2 = true;
								break;
							}
						}
						if (!found2) {
							current.add(newOp);
						}
					}
					ManagedBuildManager.setOption(config, found, option, current.toArray(new String[0]));
				} else {

					// The other cases switch on the basic value type and use only the first value
					// for boolean, enumerated and string options. Types not listed here are left
					// unchanged.
					switch (option.getBasicValueType()) {
					case IOption.BOOLEAN:
						// Any text other than exactly "true" gives false.
						boolean val = value.get(0).equals("true");
						ManagedBuildManager.setOption(config, found, option, val);
						break;
					case IOption.ENUMERATED:
						// The prefixed id is tried first, then the value as given. If both fail,
						// the valid values are printed and the option keeps its value.
						String optionVal = option.getEnumeratedId(prefix + value.get(0));
						if (optionVal == null) {
							optionVal = option.getEnumeratedId(value.get(0));
						}
						if (optionVal == null) {
							System.out.println(Messages.getString("Command.ErrorEnumatedValueNotFound", new Object[] { value.get(0), getValidEnums(prefix, option) }));
						} else {
							ManagedBuildManager.setOption(config, found, option, optionVal);
						}
						break;
					case IOption.STRING:
						switch (mode) {
						case MODE_APPEND:
							// Plain concatenation with no separator: appending "-O2" to "-g "
							// gives "-g -O2".
							ManagedBuildManager.setOption(config, found, option, option.getStringValue() + value.get(0));
							break;
						case MODE_PREPEND:
							ManagedBuildManager.setOption(config, found, option, value.get(0) + option.getStringValue());
							break;
						case MODE_SET:
						case MODE_INSERT:
							ManagedBuildManager.setOption(config, found, option, value.get(0));
							break;
						}
						break;
					case IOption.STRING_LIST:
						switch (mode) {
						case MODE_APPEND:
							// Existing entries come first and new ones are added after them;
							// duplicates are kept.
							ArrayList<String> current = new ArrayList<String>();
							current.addAll(Arrays.asList(option.getBasicStringListValue()));
							current.addAll(value);
							ManagedBuildManager.setOption(config, found, option, current.toArray(new String[] {}));
							break;
						case MODE_INSERT:
						case MODE_SET:
							ManagedBuildManager.setOption(config, found, option, value.toArray(new String[] {}));
							break;
						case MODE_PREPEND:
							// New entries come first: value [x] with existing [a, b] gives [x, a,
							// b].
							ArrayList<String> prepended = new ArrayList<String>(value);
							for (String item : option.getBasicStringListValue()) {
								prepended.add(item);
							}
							ManagedBuildManager.setOption(config, found, option, prepended.toArray(new String[] {}));
							break;
						}
						break;
					}
				}
			} catch (BuildException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Text before the first '=': "N=5" gives "N", and "N" stays "N".
		 */
		private String getMacroName(String op) {
			if (op.contains("=")) {
				op = op.substring(0, op.indexOf("="));
			}
			return op;
		}

		/**
		 * Space-separated list of the applicable values, each formatted with the prefix.
		 */
		private String getValidEnums(String prefix, IOption option) {
			StringBuffer buf = new StringBuffer();
			for (String e : option.getApplicableValues()) {
				String entry = OptionUtil.formatID(prefix, e);
				buf.append(buf.length() == 0 ? entry : " " + entry);
			}
			return buf.toString();
		}

		/**
		 * Tools are tried in order, first with the prefixed id and then with the bare name.
		 * toolF[0] is left at the last tool tried, even when null is returned.
		 */
		public IOption findOption(String prefix, ITool[] tools, ITool[] toolF) {
			for (ITool tool : tools) {
				toolF[0] = tool;
				IOption op = tool.getOptionBySuperClassId(prefix + optionName);
				if (op != null) {
					return op;
				} else {
					op = tool.getOptionBySuperClassId(optionName);
					if (op != null) {
						return op;
					}
				}
			}
			return null;
		}
	}
	
	/**
	 * Returning false stops run's configuration loop.
	 */
	private interface IRunnableInContext {
		boolean run(IProject project, IConfiguration config);
	}
}
