/*
 * Keeps the profiles registered with configuration providers in step with .profile files. On
 * construction it subscribes to workspace change events and imports each .profile file found in
 * the configured local profile directory and in the workspace. Workspace profiles are recorded in
 * a map from resource to imported profile. Later deltas are walked by visit: added files are
 * imported, removed ones are deleted through their provider, and changed ones are forgotten and
 * reimported; when a project closes its profiles are forgotten, and when it opens it is searched
 * again. Every import goes through importFile, which looks up the provider named in the file and
 * logs and skips files it cannot import.
 */
package com.elnerix.configuration;

import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IProfile;

import java.io.File;
import java.io.FilenameFilter;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Listens for .profile files in the workspace on behalf of
 * ConfigurationManager.
 */
public class ProfileResourceListener implements IResourceChangeListener,
        IResourceDeltaVisitor {

    /*
     * A cache of resources that are profiles.
     */
    private Map<IResource,IProfile> profileResources;

    /**
     * Create the ProfileResourceListener.
     */
    public ProfileResourceListener() {
        this.profileResources = new HashMap<IResource,IProfile>();

        // listen for:
        // IResourceChangeEvent.PRE_CLOSE resource close OR
        // IResourceChangeEvent.PRE_DELETE resource delete OR
        // IResourceChangeEvent.POST_CHANGE resource modify
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        // Registered before the initial scans run; uninstall removes it again, and Activator.stop
        // calls uninstall.
        workspace.addResourceChangeListener(this, IResourceChangeEvent.PRE_CLOSE
                | IResourceChangeEvent.PRE_DELETE
                | IResourceChangeEvent.POST_CHANGE);

        // search for profiles upon startup
        findLocalProfiles(ConfigurationManager.getDefault().getProfileLocation());
        // Profiles in the local directory go straight through importFile and are not put in
        // profileResources. Only the workspace profiles found here are cached, so only they are
        // later forgotten or deleted by visit.
        findProfiles(workspace.getRoot());
    }

    public void uninstall() {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        workspace.removeResourceChangeListener(this);
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(IResourceChangeEvent event) {
        // For PRE_CLOSE and PRE_DELETE events the workspace supplies no delta, so only POST_CHANGE
        // deltas are walked. A CoreException ends the walk silently.
        IResourceDelta rootDelta = event.getDelta();
        if (rootDelta != null) {
            try {
                rootDelta.accept(this);
            } catch (CoreException e) {
                // Ignore
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
     */
    public boolean visit(IResourceDelta delta) throws CoreException {
        if (delta == null) {
            return false;
        }

        // An OPEN flag marks a project that was opened or closed, and isOpen tells which. Its
        // subtree is not visited, because the project is either rescanned or has all its profiles
        // dropped as a whole.
        if ((delta.getFlags() & IResourceDelta.OPEN) != 0) {
            if (delta.getResource() instanceof IProject) {
                IProject project = (IProject) delta.getResource();
                if (project.isOpen()) {
                    projectOpened(project);
                } else {
                    projectClosed(project);
                }
            }
            // nothing further to visit
            return false;
        }

        IResource resource = delta.getResource();
        // Containers return true so the walk reaches their files. Files whose extension is not
        // profile, compared ignoring case, return false: for example Data.PROFILE is handled and
        // notes.txt is skipped.
        if (resource instanceof IFile) {
            IFile file = (IFile) resource;
            if (file == null || file.getFileExtension() == null) {
                return true;
            }
            if (file.getFileExtension() == null
                    || "profile".compareToIgnoreCase(file.getFileExtension()) != 0) {
                return false;
            }
        } else {
            // only want to visit files
            return true;
        }

        // react to changes in .profile files
        switch (delta.getKind()) {
        case IResourceDelta.ADDED:
            this.importProfile(resource);
            break;

        case IResourceDelta.REMOVED:
            this.deleteProfile(resource);
            break;

        // The provider's old profile from this file is released before the new one is imported.
        case IResourceDelta.CHANGED:
            // the profile file has changed, so reload it
            this.forgetProfile(resource);
            this.importProfile(resource);
            break;

        default:
            // nothing
        }

        // Files have no children, so false ends the descent here.
        return false;
    }

    private void projectOpened(IProject project) {
        this.findProfiles(project);
    }

    /**
     * The matching resources come back as a separate set because forgetProfile removes entries
     * from profileResources, and removing them while iterating its keySet would throw
     * ConcurrentModificationException.
     */
    private void projectClosed(IProject project) {
        // Find all the profiles for this project and remove them
        Set<IResource> profiles = this.getProfilesForProject(project);
        for (IResource resource : profiles) {
            this.forgetProfile(resource);
        }

    }

    private void importProfile(IResource resource) {
        // The raw location is the file's path on disk, which importFile and the provider read.
        String filePath = resource.getRawLocation().toOSString();
        // returns null if profile can't be imported
        IProfile imported = importFile(filePath);
        if (imported != null) {
            // Only successful imports are cached. A file that failed is not tracked, so its next
            // CHANGED delta tries to import it again.
            this.profileResources.put(resource, imported);
        }
    }

    /**
     * Returns null on each of three failures, and each is logged: no profile information can be
     * read from the file, no provider is registered under the name it gives, or the provider's
     * import throws. For example, a file naming a provider that is not installed logs message 1
     * with its path and that provider name.
     */
    private IProfile importFile(String filePath) {
        ConfigurationManager.ProfileInformation profileInfo = ConfigurationManager
                .extractProfileInformation(filePath);
        if (profileInfo == null) {
            // couldn't find profile information there
            String msg = MessageFormat.format(Messages.getString("ProfileResourceListener.0"),
                    new String[] { filePath });
            Activator.logError(msg);
            return null;
        }
        IConfigurationProvider provider = ConfigurationManager.getDefault()
                .getProvider(profileInfo.providerName);
        if (provider == null) {
            // provider doesn't exist for the given profile, something went
            // wrong
            String msg = MessageFormat.format(Messages.getString("ProfileResourceListener.1"),
                    new String[] { filePath, profileInfo.providerName });
            Activator.logError(msg);
            return null;
        }
        try {
            return provider.importProfile(filePath, null);
        } catch (Exception e) {
            String msg = MessageFormat.format(Messages.getString("ProfileResourceListener.2"),
                    new String[] { profileInfo.profileName });
            Activator.logError(msg);
            return null;
        }
    }

    /**
     * Releases the profile from its provider without deleting it; this is used on change and
     * project close, while deleteProfile below is used when the file was removed. Untracked
     * resources are ignored.
     */
    private void forgetProfile(IResource resource) {
        IProfile profile = this.profileResources.get(resource);
        if (profile != null) {
            profile.getConfigurationProvider().forgetProfile(profile);
            this.profileResources.remove(resource);
        }
    }

    private void deleteProfile(IResource resource) {
        IProfile profile = this.profileResources.get(resource);
        if (profile != null) {
            profile.getConfigurationProvider().deleteProfile(profile);
            this.profileResources.remove(resource);
        }
    }

    private Set<IResource> getProfilesForProject(IProject project) {
        Set<IResource> set = new HashSet<IResource>();
        for (IResource resource : this.profileResources.keySet()) {
            if (resource.getProject().equals(project)) {
                set.add(resource);
            }
        }
        return set;
    }

    /**
     * The whole tree is collected first and the profiles are imported afterwards, so no import
     * runs inside the workspace traversal.
     */
    private void findProfiles(IContainer container) {
        Set<IResource> set = new HashSet<IResource>(10);
        ResourceProxyVisitor visitor = new ResourceProxyVisitor(set);
        try {
            container.accept(visitor, IResource.NONE);
        } catch (CoreException e) {
            assert false;
        }

        for (IResource resource : set) {
            this.importProfile(resource);
        }
    }

    /**
     * Does nothing when location does not exist or is not a directory. Only direct entries whose
     * names end with profile are imported; subdirectories are not searched.
     */
    public void findLocalProfiles(final String location) {
        IPath containerPath = new Path(location);
        if (!containerPath.toFile().exists()) {
            return;
        }

        final File directory = containerPath.toFile();
        if (!directory.isDirectory()) {
            return;
        }

        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // directory.list passes the directory itself as dir, so the equality always holds
                // here and the name suffix decides.
                if (dir.equals(directory) && name.endsWith("profile")) { //$NON-NLS-1$
                    return true;
                }
                return false;
            }
        };

        for (String fileName : directory.list(filter)) {
            this.importFile(containerPath.append(fileName).toOSString());
        }
    }

    // Collects the .profile files below a container
    class ResourceProxyVisitor implements IResourceProxyVisitor {
        /**
         * Owned by findProfiles, which reads it after accept returns.
         */
        private Set<IResource> fResources;

        protected ResourceProxyVisitor(Set<IResource> list) {
            fResources = list;
        }

        /**
         * Files return false and containers return true, so the whole tree under the container is
         * walked. A file is kept when its extension is profile, ignoring case.
         */
        public boolean visit(IResourceProxy proxy) {
            if (proxy.getType() == IResource.FILE) {
                if ("profile".equalsIgnoreCase(proxy.requestFullPath() //$NON-NLS-1$
                        .getFileExtension())) {
                    fResources.add(proxy.requestResource());
                }
                return false;
            }
            return true;
        }

    }
}
