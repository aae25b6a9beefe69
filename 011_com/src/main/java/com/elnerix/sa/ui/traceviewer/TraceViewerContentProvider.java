package com.elnerix.sa.ui.traceviewer;

import com.elnerix.sa.ui.traceviewer.models.TraceModelInitializer;
import com.elnerix.sa.util.ConfigurationUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataProducer;

/**
 * The trace that the trace views show: the data producer of an archived trace (a .dpconfig file)
 * and the data accessor of the trace it collected.
 */
public class TraceViewerContentProvider {

	private IFile m_archive;
	private IsaDataProducer m_dataProducer;
	private IsaDataAccessor m_dataAccessor;

	/**
	 * @return the first data producer of the archive at the path
	 */
	public static IsaDataProducer getDataProducerFromArchive(String archivePath) {
		return ConfigurationUtils.getArchivedDataProducer(archivePath, ""); //$NON-NLS-1$
	}

	public synchronized void setContent(IFile archive) {
		m_archive = archive;
		m_dataProducer = getDataProducerFromArchive(archive.getLocation().toOSString());
		m_dataAccessor = null;
	}

	public synchronized IsaDataProducer getContentDataProducer() {
		return m_dataProducer;
	}

	/**
	 * @return the data accessor of the trace the content's data producer collects
	 */
	public synchronized IsaDataAccessor getContentDataAccessor() {
		if (m_dataAccessor == null && m_dataProducer != null) {
			m_dataAccessor = new TraceModelInitializer().initialize(null, m_dataProducer);
		}
		return m_dataAccessor;
	}

	/**
	 * @return the name of the launch configuration of the project that holds the archive, or null
	 */
	public synchronized String getLaunchConfigNameFromDpArchive() {
		if (m_archive == null) {
			return null;
		}
		try {
			for (ILaunchConfiguration config : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations()) {
				if (m_archive.getProject().getName().equals(config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
					return config.getName();
				}
			}
		} catch (CoreException e) {
			// no launch configurations
		}
		return null;
	}

	public synchronized void dispose() {
		m_archive = null;
		m_dataProducer = null;
		m_dataAccessor = null;
	}
}
