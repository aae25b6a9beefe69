/*
 * Parses the application's command-line arguments into global flags and an ordered list of
 * BuildProject entries, then yields the list to build. Flags given before any -project become
 * group defaults copied into every project created afterwards. Modifiers given after a -project
 * change only the most recently added project. When no -project appears, getBuildList builds every
 * open workspace project that has builders. Callers must run resolveProjects before isValid gives
 * a full answer, because projects named on the command line start out invalid.
 */
package com.elnerix.core.ide.autobuild;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Parses the command line arguments passed to the auto build application and
 * collects the projects to build together with their build options.
 */
class Arguments {
    public boolean verbose  = false;
    /**
     * Group defaults passed into each BuildProject constructor, so setting one later affects only
     * projects added after it.
     */
    public boolean groupClean = false;
    public boolean groupInc  = false;
    /**
     * Stays true until a -project argument is seen, which switches getBuildList from the whole
     * workspace to the parsed list.
     */
    public boolean buildAll  = true;
    /**
     * Cleared when an option is missing its value; isValid() also folds in each project's own
     * validity.
     */
    public boolean isValid   = true;
    
    /**
     * Order matters: -cleanBuild, -inc, -allConfigs and -config act on getLast(), the project
     * named most recently.
     */
    LinkedList<BuildProject> buildProjects = new LinkedList<BuildProject>();

    public Arguments(Object context) {
        String[] args = getArgs(context);
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("-verbose")) {
                verbose = true;
                continue;
            }
            if (arg.equals("-cleanAll")) {
                groupClean = true;
                continue;
            }
            if (arg.equals("-cleanBuild")) {
                // Example: "-cleanBuild -project A -project B -inc" makes A clean, and B both
                // clean and incremental.
                if (buildProjects.isEmpty()) {
                    groupClean = true;
                } else {
                    buildProjects.getLast().setClean();
                }
                continue;
            }
            if (arg.equals("-inc")) {
                if (buildProjects.isEmpty()) {
                    groupInc = true;
                } else {
                    buildProjects.getLast().setInc();
                }
                continue;
            }
            if (arg.equals("-project")) {
                buildAll = false;
                // A trailing -project with no name marks the arguments invalid but still turns
                // buildAll off.
                if (i + 1 >= args.length) {
                    System.out.println(Messages.getString("AutoBuildApp.ErrorMissingArgumentAfter", new Object[]{arg}));
                    isValid = false;
                } else {
                    // The pre-increment consumes the project name so the loop does not parse it as
                    // an option.
                    buildProjects.add(new BuildProject(args[++i], groupClean, groupInc, verbose));
                }
                continue;
            }
            if (arg.equals("-allConfigs")) {
                if (buildProjects.isEmpty()) {
                    System.out.println(Messages.getString("AutoBuildApp.WarningMissingProjectFor", new Object[]{arg}));
                } else {
                    buildProjects.getLast().buildAll = true;
                }
                continue;
            }
            if (arg.equals("-config")) {
                if (buildProjects.isEmpty()) {
                    System.out.println(Messages.getString("AutoBuildApp.WarningMissingProjectFor", new Object[]{arg}));
                } else if (i + 1 >= args.length) {
                    System.out.println(Messages.getString("AutoBuildApp.ErrorMissingArgumentAfter", new Object[]{arg}));
                    isValid = false;
                } else {
                    buildProjects.getLast().addConfig(args[++i]);
                }
                continue;
            }
            // skip the value following -command
            if (arg.equals("-command")) {
                // If -command is the last argument, this pushes i past the end and the loop simply
                // stops.
                i++;
                continue;
            }
            // accepted and ignored
            if (arg.equals("-clean") || arg.equals("-noRegistryCache")) {
                continue;
            }
            // Unknown arguments only print a warning; they do not make the arguments invalid.
            System.out.println(Messages.getString("AutoBuildApp.WarningUnknownArgument", new Object[]{arg}));
        }
    }

	public boolean isValid() {
        // Projects made from a name stay invalid until resolve succeeds, so this returns false if
        // it is called before resolveProjects.
        for (BuildProject project : buildProjects) {
            if (!project.isValid())
                return false;
        }
        return isValid;
    }
	
    void resolveProjects(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        for (BuildProject project : buildProjects) {
            project.resolve(monitor);
        }
    }

    private String[] getArgs(Object context) {
        String[] args = new String[0];
        // A null context or one of any other type gives an empty array, so nothing is parsed and
        // the whole workspace is built.
        if (context instanceof String[]) {
            args = (String[]) context;
        }
        return args;
    }
    
	public BuildProject[] getBuildList() {
	    if (buildAll) {
	        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
            // This local list holds the workspace projects, each using the group flags; the field
            // keeps the parsed projects.
            LinkedList<BuildProject> buildProjects = new LinkedList<BuildProject>();
            for (IProject project : projects) {
                if (project.isOpen() && hasBuilder(project))
                    buildProjects.add(new BuildProject(project, groupClean, groupInc, verbose));
            }
            return buildProjects.toArray(new BuildProject[0]);
	    }
	    return buildProjects.toArray(new BuildProject[0]);
	}




    boolean hasBuilder(IProject project) {
        try {
            // A project whose description cannot be read counts as having no builder and is left
            // out.
            if (project.getDescription().getBuildSpec().length <= 0)
                return false;
        } catch (CoreException e) {
            return false;
        }
        return true;
    }


}
