package com.elnerix.sa.config.model;

import com.elnerix.morpho.core.Morpho;

import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivableVector;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaArchivePlugin;

/**
 * Loads analysis configurations from their files through the analysis components.
 */
public class ConfigurationManager {

	/** Type of a file that archives data producers with their configurations */
	public static final int DATA_PRODUCER_ARCHIVE = 3;

	private static ConfigurationManager fgInstance;

	public static synchronized ConfigurationManager getInstance() {
		if (fgInstance == null) {
			fgInstance = new ConfigurationManager();
		}
		return fgInstance;
	}

	/**
	 * @param type DATA_PRODUCER_ARCHIVE for an archive of data producers, whose first data producer
	 *            is the root; any other type for a configuration saved by the archive plug-in
	 */
	public IConfigurationRoot loadConfiguration(int type, String path) {
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		final Object root;
		if (type == DATA_PRODUCER_ARCHIVE) {
			IsaArchiveConfig archive = (IsaArchiveConfig) registrar.createInstanceByContractID(
					"@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}"); //$NON-NLS-1$ //$NON-NLS-2$
			archive.open(path, (short) 1);
			IsaArchivableVector archivables = archive.read();
			archive.close();
			root = archivables.size() > 0
					? archivables.get(0).queryInterface("{3a48a1ea-e99b-4810-bdfb-aa3342cd0ddd}") //$NON-NLS-1$
					: null;
		} else {
			IsaArchivePlugin archive = (IsaArchivePlugin) registrar.createInstanceByContractID(
					"@elnerix.com/fsl.components.sa.archiveplugin;1", null, "{9901f73a-6380-4832-9d9a-c74ac8934df9}"); //$NON-NLS-1$ //$NON-NLS-2$
			root = archive.loadConfig(path);
		}
		return new IConfigurationRoot() {
			public Object getRootObject() {
				return root;
			}
		};
	}
}
