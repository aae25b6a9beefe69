/*
 * Turns an installable unit's artifact keys into mirror requests that target the download cache
 * repository, so artifacts are only queued for download and not fetched here. execute reads the
 * profile, agent and unit from the parameter map, calls collect, and appends the resulting array
 * as one element of the caller's artifactRequests collection.
 */
package com.elnerix.updater.customactions.actions;

import com.elnerix.updater.customactions.Util;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRequest;

/**
 * Action that sets up the download of the artifacts. It will only collect them
 * as mirror requests into the download cache repository.<br>
 * <br>
 * <i>Parameters:</i>
 * <ul>
 * <li>profile: The profile we are installing into.</li>
 * <li>agent: The provisioning agent.</li>
 * <li>iu: The installable unit being installed/uninstalled.</li>
 * <li>artifactRequests: The collection the requests are added to.</li>
 * </ul>
 */
@SuppressWarnings("restriction")
public class CollectAction extends ProvisioningAction {

    public static final String ACTION_COLLECT = "collect";

    @Override
    public IStatus execute(Map<String, Object> parameters) {
        IProfile profile = (IProfile) parameters.get("profile");
        IProvisioningAgent agent = (IProvisioningAgent) parameters.get("agent");
        IInstallableUnit toInstall = (IInstallableUnit) parameters.get("iu");
        try {
            @SuppressWarnings("unchecked")
            Collection<IArtifactRequest[]> artifactRequests = (Collection<IArtifactRequest[]>) parameters.get("artifactRequests");
            // If building the requests throws ProvisionException, the add below is skipped and the
            // exception's own status is returned.
            IArtifactRequest[] reqs = collect(agent, toInstall, profile);
            // Each unit adds exactly one array, even an empty one; for example, a unit with 3 keys
            // adds a single 3-element array.
            artifactRequests.add(reqs);
        } catch (ProvisionException e) {
            return e.getStatus();
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus undo(Map<String, Object> parameters) {
        return Status.OK_STATUS;
    }

    IArtifactRequest[] collect(IProvisioningAgent agent, IInstallableUnit installableUnit, IProfile profile) throws ProvisionException {
        Collection<IArtifactKey> keys = installableUnit.getArtifacts();
        // A unit with null artifacts yields an empty array, and no repository lookup takes place.
        if (keys == null)
            return new IArtifactRequest[0];
        // Every request mirrors into this one repository, and the two nulls passed below leave the
        // destination properties unset.
        IArtifactRepository downloadCacheRepo = Util.getDownloadCacheRepo(agent);
        IArtifactRequest[] requests = new IArtifactRequest[keys.size()];
        int i = 0;
        for (IArtifactKey key : keys) {
            IArtifactRequest req = Util.getArtifactRepositoryManager(agent).createMirrorRequest(key, downloadCacheRepo, null, null);
            requests[i++] = req;
        }
        // i counts the slots the loop filled; if it differs from the allocated size, only the
        // first i entries are returned, so no trailing nulls remain.
        if (requests.length != i) {
            IArtifactRequest[] synced = new IArtifactRequest[i];
            System.arraycopy(requests, 0, synced, 0, i);
            return synced;
        }
        return requests;
    }
}
