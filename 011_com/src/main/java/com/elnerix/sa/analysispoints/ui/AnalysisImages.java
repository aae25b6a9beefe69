package com.elnerix.sa.analysispoints.ui;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Images of the analysis points: descriptors of the plug-in's icons (icons/full/&lt;kind&gt;/&lt;file&gt;)
 * and, per analysis points manager, the icons of its trace actions (enabled and disabled), in the
 * order of the action indices.
 */
public class AnalysisImages {

	private static final int NAME_PREFIX_LENGTH = (AnalysispointsConstants.PREFIX + "ui.").length(); //$NON-NLS-1$

	private static Map<String, Vector<ImageDescriptor>> enabledImages = new HashMap<String, Vector<ImageDescriptor>>();
	private static Map<String, Vector<ImageDescriptor>> disabledImages = new HashMap<String, Vector<ImageDescriptor>>();

	/**
	 * @param prefix the kind of icon (obj16, ...)
	 * @param name the image's name: the UI name prefix followed by the file name
	 */
	public static ImageDescriptor createManaged(String prefix, String name) {
		return AnalysispointsPlugin.getImageDescriptor("icons/full/" + prefix + "/" + name.substring(NAME_PREFIX_LENGTH)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static void setImageDescriptorVector(String manager, Vector<ImageDescriptor> descriptors, boolean enabled) {
		(enabled ? enabledImages : disabledImages).put(manager, descriptors);
	}
}
