/*
 * Stand-in for the native analysis plug-ins (trace target, probe, decoder ...): a named plug-in of a
 * data producer with its configuration. Applying a configuration would program the target through the
 * debugger engine; the stand-in keeps it and reports the work done at once.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.xpcom.standin.Component;

public class Plugin extends Component implements IsaPlugin, IsaConfigurable {

	private final String mName;
	private Configuration mConfig;

	Plugin(String name, Configuration config) {
		mName = name;
		mConfig = config;
	}

	public String getName() {
		return mName;
	}

	public synchronized IsaConfiguration getConfig() {
		return mConfig;
	}

	public synchronized void setConfig(IsaConfiguration config) {
		mConfig = (Configuration) config;
	}

	public boolean isValidConfig(IsaConfigAttributeVector[] invalid) {
		if (invalid != null && invalid.length > 0)
			invalid[0] = new ConfigBlock.AttributeList(new ArrayList<Attributes.Attribute>());
		return true;
	}

	public void applyConfig(IsaProgressMonitor monitor) {
		if (monitor instanceof ProgressMonitor) {
			((ProgressMonitor) monitor).task("Applying the configuration of " + mName);
			((ProgressMonitor) monitor).percent(100);
			((ProgressMonitor) monitor).done();
		}
	}

	public void waitOnApplyConfig() {
	}

	static class PluginList extends ItemList<IsaPlugin> implements org.mozilla.interfaces.IsaPluginVector {
		PluginList(List<? extends IsaPlugin> plugins) {
			super(plugins);
		}

		public IsaPlugin get(long index) {
			return item(index);
		}
	}
}
