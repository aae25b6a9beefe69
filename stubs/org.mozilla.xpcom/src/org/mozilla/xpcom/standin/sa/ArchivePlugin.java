/*
 * Stand-in for the native archive plug-in (@elnerix.com/fsl.components.sa.archiveplugin;1): saves a
 * configuration to a file and loads it back.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;

import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.xpcom.standin.Component;

public class ArchivePlugin extends Component implements IsaArchivePlugin {

	public IsaConfiguration loadConfig(String path) {
		return ConfigFile.read(new File(path));
	}

	public void saveConfig(String path, IsaConfiguration config) {
		ConfigFile.write((Configuration) config, new File(path));
	}
}
