/*
 * Supplies the launch-configuration applicator framework with host applicators for three debug
 * launch types: attach, connect and download. For a launch configuration, it finds the host named
 * by the stored RSE system id. For a bareboard connection it also adds that connection's parent
 * system. It admits CWHost objects except bareboard systems, and each pairing becomes a
 * HostApplicator. Applicators are sorted so that launch types follow the order of the id array.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboardConnection;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboardSystem;
import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.applyToProject.util.LaunchConfigurationApplicatorFactory;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IHost;

public class HostApplicatorFactory extends LaunchConfigurationApplicatorFactory {

	/**
	 * Launch configuration type ids that are accepted; the array index is also the sort rank, so
	 * attach ranks 0, connect 1 and download 2.
	 */
	final static String[] cwLaunchConfigurationIds = new String[] {
		"com.elnerix.cdt.launch.cw.attach",
		"com.elnerix.cdt.launch.cw.connect",
		"com.elnerix.cdt.launch.cw.download"
	};

	protected IApplicator createApplicator(Object host, IProject project, ILaunchConfiguration lc) {
		// The cast needs no check because isApplicable(Object) admits only CWHost instances.
		return new HostApplicator((CWHost) host, project, lc);
	}

	protected IHost[] getHosts(ILaunchConfiguration lc) {
		try {
			// Get the host of the launch configuration.
			String hostID = lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", "");
			IHost host = RSESettingsCachePlugin.getHost(hostID);
			
			List<IHost> hosts = new ArrayList<IHost>();
			
			if (host != null) {
				hosts.add(host);
				
				// if the host has a parent deployment system, add that as a host as well
				if (host instanceof CWHostBareboardConnection) {
					CWHostBareboardConnection connectionHost = (CWHostBareboardConnection)host;
					CWHostBareboardSystem systemHost = connectionHost.getSystemConfig();
					
					if (systemHost != null){
						hosts.add(systemHost);
					}
				}
			}
			
			return hosts.toArray(new IHost[hosts.size()]);
		}
		catch (CoreException e) {
			CWExceptionLogger.log(e);
			return new IHost[0];
		}
	}

	protected boolean isApplicable(ILaunchConfiguration lc) {
		try {
			// Matches the configuration's type id, not its name; a CoreException is logged and
			// counts as not applicable.
			String identifier = lc.getType().getIdentifier();
			for (String id : cwLaunchConfigurationIds) {
				if (identifier.equals(id)) {
					return true;
				}
			}
		}
		catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		return false;
	}

	protected boolean isApplicable(Object host) {
		// Bareboard systems are refused here even though getHosts can return them.
		if (host instanceof CWHost && !(host instanceof CWHostBareboardSystem)) {
			return true;
		}
		return false;
	}
	
	protected List<IApplicator> sort(List<IApplicator> list) {
		// Sorting happens on an array copy; the returned list is fixed-size and backed by that
		// array. Arrays.sort on objects is stable, so applicators of one launch type keep their
		// input order.
		IApplicator[] array = list.toArray(new IApplicator[0]);
		Arrays.sort(array, new Comparator<IApplicator>() {

			public int compare(IApplicator arg0, IApplicator arg1) {
				try {
					HostApplicator a0 = (HostApplicator) arg0;
					HostApplicator a1 = (HostApplicator) arg1;
					String id1 = a0.getLaunchConfiguration().getType().getIdentifier();
					String id2 = a1.getLaunchConfiguration().getType().getIdentifier();
					// Example: connect (rank 1) against download (rank 2) gives -1, so connect
					// sorts first.
					return getOrder(id1) - getOrder(id2);
				}
				catch (CoreException e) {
					CWExceptionLogger.log(e);
					// If a type lookup fails, the first argument is ranked lower.
					return -1;
				}
			}

			private int getOrder(String id) {
				for (int i = 0; i < cwLaunchConfigurationIds.length; ++i) {
					if (id.equals(cwLaunchConfigurationIds[i]))
						return i;
				}
				// An id not in the array ranks 0, the same as attach.
				return 0;
			}
		});
		return Arrays.asList(array);
	}

}
