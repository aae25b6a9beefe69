package com.elnerix.remotelaunch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.ILaunch;

/**
 * A launch configuration that a remote launch runs: the user's configuration (its basis), the
 * copy that is launched in its place, and the launch of that copy. A launch group has the
 * configurations it launches as children, each under its index in the group.
 */
public class LaunchConfigData {
	private final String mBasisConfigName;
	private final String mCopiedConfigName;
	private final int mGroupingIndex;
	private final boolean mbGroup;
	private final List<LaunchConfigData> mChildren = new ArrayList<LaunchConfigData>();
	private ILaunch mLaunch;

	LaunchConfigData(String basisConfigName, String copiedConfigName, int groupingIndex, boolean bGroup) {
		mBasisConfigName = basisConfigName;
		mCopiedConfigName = copiedConfigName;
		mGroupingIndex = groupingIndex;
		mbGroup = bGroup;
	}

	public String getBasisConfigName() {
		return mBasisConfigName;
	}

	public String getCopiedConfigName() {
		return mCopiedConfigName;
	}

	public int getGroupingIndex() {
		return mGroupingIndex;
	}

	public boolean isGroup() {
		return mbGroup;
	}

	public List<LaunchConfigData> getChildren() {
		return mChildren;
	}

	public ILaunch getLaunch() {
		return mLaunch;
	}

	public void setLaunch(ILaunch launch) {
		mLaunch = launch;
	}
}
