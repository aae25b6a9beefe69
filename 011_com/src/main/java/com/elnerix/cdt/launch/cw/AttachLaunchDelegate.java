package com.elnerix.cdt.launch.cw;

/**
 * Launch delegate specific to attaching to running processes.
 */
public class AttachLaunchDelegate extends BaseAttachLaunchDelegate {

	public static final String LAUNCH_CONFIGURATION_TYPE_ID = "com.elnerix.cdt.launch.cw.attach";

	public AttachLaunchDelegate() {
		// Passing true lets the debug target for an attach offer disconnect.
		super(true);
	}
}
