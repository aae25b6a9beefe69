package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.applyToProject.util.LaunchConfigurationApplicatorFactory;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IHost;

/**
 * Class for creating a host applicator for a launch configuration
 */
public class HostApplicatorFactory extends LaunchConfigurationApplicatorFactory
{

	/**
	 * The position in this array sets the sort order: attach 0, connect 1, download 2. Membership
	 * makes a configuration type applicable.
	 */
	static final String[] cwLaunchConfigurationIds =
	{
		"com.elnerix.cdt.launch.cw.attach",
		"com.elnerix.cdt.launch.cw.connect",
		"com.elnerix.cdt.launch.cw.download",
	};

	/**
	 * Create the an applicator applying the supplied host into the supplied
	 * launch configuration
	 */
	@Override
	protected IApplicator createApplicator(Object host, IProject project, ILaunchConfiguration lc)
	{
		// A host that is not a CWHost makes this cast throw ClassCastException.
		return new HostApplicator((CWHost) host, project, lc);
	}

	/**
	 * Returns the host associated with the supplied launch configuration
	 */
	@Override
	protected IHost getHost(ILaunchConfiguration lc)
	{
		try
		{
			// A missing attribute reads as an empty string, which is passed to getHost unchanged.
			String hostID = lc.getAttribute(
				"com.elnerix.cdt.debug.cw.core.settings.rseSystemId", new String());
			return RSESettingsCachePlugin.getHost(hostID);
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			return null;
		}
	}

	/**
	 * Returns true if the supplied launch configuration is of one of the
	 * interesting types and should thus be included in the list of possibly
	 * applicators to hand out.
	 */
	@Override
	protected boolean isApplicable(ILaunchConfiguration lc)
	{
		String identifier;
		try
		{
			identifier = lc.getType().getIdentifier();
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			// A configuration whose type cannot be read is left out.
			return false;
		}

		for (String id : cwLaunchConfigurationIds)
		{
			if (identifier.equals(id))
				return true;
		}
		return false;
	}

	/**
	 * Returns true if the supplied host is a CWHost and thus supposed to be
	 * included in the list of possibly applicators to hand out.
	 */
	@Override
	protected boolean isApplicable(Object host)
	{
		return host instanceof CWHost;
	}

	/**
	 * Sort list of applicators by launch configuration type: attach first,
	 * then connect, then download.
	 */
	@Override
	protected List<IApplicator> sort(List<IApplicator> list)
	{

		IApplicator[] ia = list.toArray(new IApplicator[0]);

		Arrays.sort(ia, new Comparator<IApplicator>()
			{
				@Override
				public int compare(IApplicator arg0, IApplicator arg1)
				{
					try
					{
						// Every applicator in the list must be a HostApplicator, or this cast
						// throws.
						String id1 =
							((HostApplicator) arg0).getLaunchConfiguration()
								.getType().getIdentifier();
						String id2 =
							((HostApplicator) arg1).getLaunchConfiguration()
								.getType().getIdentifier();
						// The ranks are small array indices, so subtraction cannot overflow. For
						// example, attach (0) against download (2) gives -2.
						return getOrder(id1) - getOrder(id2);
					}
					catch (CoreException e)
					{
						CWExceptionLogger.log(e);
						return -1;
					}
				}

				private int getOrder(String id)
				{
					for (int i = 0; i < cwLaunchConfigurationIds.length; i++)
					{
						if (id.equals(cwLaunchConfigurationIds[i]))
							return i;
					}
					// An unknown identifier ranks 0, the same as attach.
					return 0;
				}
			});
		// The caller's list is not modified. The returned list is fixed-size and backed by the
		// sorted array.
		return Arrays.asList(ia);
	}

}
