/*
 * Builds the start and stop tracepoint icon descriptors once, when the class loads. init() then
 * registers them, with the labels "stop" and "start", for the ARM and PA tracepoints managers.
 * Registration writes into shared tables in AnalysisImages and AnalysispointsConstants that are
 * keyed by manager name. init() must therefore run before icons or labels are looked up for those
 * managers. Every table is ordered by trace action.
 */
package com.elnerix.sa.analysispoints;

import com.elnerix.sa.analysispoints.ui.AnalysisImages;

import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;

public class ArmTracepointConstants {

	/**
	 * These codes double as indexes into the vectors registered in init(), so STOP (0) must stay
	 * first and START (1) second.
	 */
	public static final int START = AnalysispointsConstants.START;
	public static final int STOP = AnalysispointsConstants.STOP;

	/**
	 * Public node and preference id for image file per analysispoint type
	 */
	private static final String NAME_PREFIX = AnalysispointsConstants.PREFIX + "ui."; //$NON-NLS-1$

	// icon names
	private static final String IMG_OBJS_TRACEPOINT_START_ENABLED = NAME_PREFIX + "trsp_st.gif"; //$NON-NLS-1$
	/**
	 * Each key is the prefix plus a file name, e.g.
	 * "com.elnerix.sa.analysispoints.ui.trspd_st.gif" for the disabled start icon.
	 */
	private static final String IMG_OBJS_TRACEPOINT_START_DISABLED = NAME_PREFIX + "trspd_st.gif"; //$NON-NLS-1$
	private static final String IMG_OBJS_TRACEPOINT_STOP_ENABLED = NAME_PREFIX + "trsp_end.gif"; //$NON-NLS-1$
	private static final String IMG_OBJS_TRACEPOINT_STOP_DISABLED = NAME_PREFIX + "trspd_end.gif"; //$NON-NLS-1$

	private static final String T_OBJ = "obj16"; //$NON-NLS-1$

	// tracepoint icons
	public static final ImageDescriptor DESC_OBJS_TRACEPOINT_START_ENABLED = AnalysisImages.createManaged(
		T_OBJ, IMG_OBJS_TRACEPOINT_START_ENABLED);
	private static final ImageDescriptor DESC_OBJS_TRACEPOINT_START_DISABLED = AnalysisImages.createManaged(
		T_OBJ, IMG_OBJS_TRACEPOINT_START_DISABLED);
	private static final ImageDescriptor DESC_OBJS_TRACEPOINT_STOP_ENABLED = AnalysisImages.createManaged(
		T_OBJ, IMG_OBJS_TRACEPOINT_STOP_ENABLED);
	private static final ImageDescriptor DESC_OBJS_TRACEPOINT_STOP_DISABLED = AnalysisImages.createManaged(
		T_OBJ, IMG_OBJS_TRACEPOINT_STOP_DISABLED);

	/**
	 * Helping method to register ARM core descriptor
	 */
	public static void init()
	{
		// The enabled set is registered with true and the disabled set with false, and both keep
		// the order stop, start.
		Vector<ImageDescriptor> descriptors = new Vector<ImageDescriptor>();
		descriptors.add(DESC_OBJS_TRACEPOINT_STOP_ENABLED);
		descriptors.add(DESC_OBJS_TRACEPOINT_START_ENABLED);
		AnalysisImages.setImageDescriptorVector(AnalysispointsConstants.ARM_ANALYSISPOINTS_MANAGER_NAME, descriptors,true);
		descriptors = new Vector<ImageDescriptor>();
		descriptors.add(DESC_OBJS_TRACEPOINT_STOP_DISABLED);
		descriptors.add(DESC_OBJS_TRACEPOINT_START_DISABLED);
		AnalysisImages.setImageDescriptorVector(AnalysispointsConstants.ARM_ANALYSISPOINTS_MANAGER_NAME, descriptors,false);
		
		Vector<String> labels = new Vector<String>();
		labels.add("stop");
		labels.add("start");
		// getTraceActionLabel reads these by action code. For the ARM manager, code 1 yields
		// "start", while code 2 is past the two entries and yields an empty string.
		AnalysispointsConstants.setTraceActionLabels(AnalysispointsConstants.ARM_ANALYSISPOINTS_MANAGER_NAME, labels);
		
		// add descriptor for PA core, as well
		descriptors = new Vector<ImageDescriptor>();
		// The PA manager gets the same descriptors, but in new vectors, so no vector object is
		// registered for both managers.
		descriptors.add(DESC_OBJS_TRACEPOINT_STOP_ENABLED);
		descriptors.add(DESC_OBJS_TRACEPOINT_START_ENABLED);
		AnalysisImages.setImageDescriptorVector(AnalysispointsConstants.PA_ANALYSISPOINTS_MANAGER_NAME, descriptors,true);
		descriptors = new Vector<ImageDescriptor>();
		descriptors.add(DESC_OBJS_TRACEPOINT_STOP_DISABLED);
		descriptors.add(DESC_OBJS_TRACEPOINT_START_DISABLED);
		AnalysisImages.setImageDescriptorVector(AnalysispointsConstants.PA_ANALYSISPOINTS_MANAGER_NAME, descriptors,false);
		
		labels = new Vector<String>();
		labels.add("stop");
		labels.add("start");
		AnalysispointsConstants.setTraceActionLabels(AnalysispointsConstants.PA_ANALYSISPOINTS_MANAGER_NAME, labels);		
	}
}
