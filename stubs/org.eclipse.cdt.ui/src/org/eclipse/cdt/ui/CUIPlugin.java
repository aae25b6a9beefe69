/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.ui;

import org.eclipse.cdt.core.model.IBufferFactory;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.ui"; //$NON-NLS-1$
	public static final String EDITOR_ID = PLUGIN_ID + ".editor.CEditor"; //$NON-NLS-1$

	private static CUIPlugin plugin;
	private final IBufferFactory bufferFactory = new IBufferFactory() {
	};

	public CUIPlugin() {
		plugin = this;
	}

	public static CUIPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}

	/** The factory of the buffers of shared working copies (see ITranslationUnit.findSharedWorkingCopy). */
	public IBufferFactory getBufferFactory() {
		return bufferFactory;
	}
}
