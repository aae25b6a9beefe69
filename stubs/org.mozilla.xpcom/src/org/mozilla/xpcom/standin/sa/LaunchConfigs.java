/*
 * Stand-in for the native launch configuration vector (@elnerix.com/fsl.components.sa.launchconfig.vector;1):
 * the IDE's launch configurations as the analysis components see them, read from the Eclipse launch
 * manager. Name, type, launched state, project and program come from the launch configuration; the
 * connection (CCS), SMP, system, group and trace settings are the debugger's, which the stand-in
 * does not read: they answer empty.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.mozilla.interfaces.IsaCCSLaunchConfig;
import org.mozilla.interfaces.IsaGeneralLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfigVector;
import org.mozilla.interfaces.IsaLaunchGroupConfig;
import org.mozilla.interfaces.IsaLaunchGroupMember;
import org.mozilla.interfaces.IsaSMPCoreNames;
import org.mozilla.interfaces.IsaSMPLaunchConfig;
import org.mozilla.interfaces.IsaSystemCoreNames;
import org.mozilla.interfaces.IsaSystemLaunchConfig;
import org.mozilla.interfaces.IsaTraceLaunchConfig;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

/**
 * Builds the list once, in the constructor, from the launch configurations the launch manager
 * holds at that moment, so configurations added later appear only in a new LaunchConfigs, and a
 * failure to read them makes the constructor throw. Each LaunchConfig answers every settings
 * interface itself. Only isLaunched asks the launch manager again on each call, and it counts a
 * launch only while that launch is not terminated.
 */
public class LaunchConfigs extends ItemList<IsaLaunchConfig> implements IsaLaunchConfigVector {

	public LaunchConfigs() {
		super(read());
	}

	private static List<LaunchConfig> read() {
		List<LaunchConfig> list = new ArrayList<LaunchConfig>();
		try {
			for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
				list.add(new LaunchConfig(c));
		} catch (CoreException e) {
			throw XPCOMErrors.failure("Cannot read the launch configurations: " + e.getMessage(), null);
		}
		return list;
	}

	public IsaLaunchConfig get(long index) {
		return item(index);
	}

	static class LaunchConfig extends Component implements IsaLaunchConfig, IsaGeneralLaunchConfig, IsaCCSLaunchConfig,
			IsaSMPLaunchConfig, IsaSystemLaunchConfig, IsaTraceLaunchConfig, IsaLaunchGroupConfig {
		private final ILaunchConfiguration mConfig;

		LaunchConfig(ILaunchConfiguration config) {
			mConfig = config;
		}

		private String attribute(String key) {
			try {
				return mConfig.getAttribute(key, "");
			} catch (CoreException e) {
				return "";
			}
		}

		public String getName() {
			return mConfig.getName();
		}

		public String getType() {
			try {
				return mConfig.getType().getIdentifier();
			} catch (CoreException e) {
				return "";
			}
		}

		public boolean isLaunched() {
			for (ILaunch l : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
				if (mConfig.equals(l.getLaunchConfiguration()) && !l.isTerminated())
					return true;
			}
			return false;
		}

		public String getProjectName() {
			return attribute("org.eclipse.cdt.launch.PROJECT_ATTR");
		}

		public String getApplicationName() {
			return attribute("org.eclipse.cdt.launch.PROGRAM_NAME");
		}

		public IsaGeneralLaunchConfig getGeneralLaunchConfig() {
			return this;
		}

		public IsaCCSLaunchConfig getCCSLaunchConfig() {
			return this;
		}

		public IsaSMPLaunchConfig getSMPLaunchConfig() {
			return this;
		}

		public IsaSystemLaunchConfig getSystemLaunchConfig() {
			return this;
		}

		public IsaTraceLaunchConfig getTraceLaunchConfig() {
			return this;
		}

		public IsaLaunchGroupConfig getLaunchGroupConfig() {
			return this;
		}

		public String getConnectionType() {
			return "";
		}

		public String getTapIPAddressOrHostname() {
			return "";
		}

		public String getCCSPort() {
			return "";
		}

		public boolean isCCSExeSpecified() {
			return false;
		}

		public String getCCSExeName() {
			return "";
		}

		public String getCCSServerIPAddressOrHostname() {
			return "";
		}

		public String getDebugConnectionType() {
			return "unsupported";
		}

		public String getDebugCommandConverterPrefix() {
			return "unsupported";
		}

		public boolean hasAurora() {
			return false;
		}

		public int getAuroraDataRate() {
			return 0;
		}

		public String getAuroraCommandConverterPrefix() {
			return "";
		}

		public boolean isUtapSerialNoSpecified() {
			return false;
		}

		public String getUtapSerialNo() {
			return "";
		}

		public boolean isSMPEnabled() {
			return false;
		}

		public IsaSMPCoreNames getSMPCoreNames() {
			return new Names();
		}

		public String getSystemType() {
			return "";
		}

		public int getSystemCoreSelected() {
			return 0;
		}

		public IsaSystemCoreNames getSystemCoreNames() {
			return new Names();
		}

		public boolean isTraceEnabled() {
			return false;
		}

		public String getTraceConfigName() {
			return "";
		}

		public int size() {
			return 0;
		}

		public IsaLaunchGroupMember get(long index) {
			throw XPCOMErrors.failure("No launch group member " + index, this);
		}
	}

	static class Names extends ItemList<String> implements IsaSMPCoreNames, IsaSystemCoreNames {
		Names() {
			super(new ArrayList<String>());
		}

		public String get(long index) {
			return item(index);
		}
	}
}
