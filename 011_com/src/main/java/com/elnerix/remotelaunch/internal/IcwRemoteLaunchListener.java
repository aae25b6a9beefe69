package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.CodeWarriorLaunchScript;
import com.elnerix.remotelaunch.LaunchScriptJob;

/** Told when a remote launch is queued, starts and finishes. */
public interface IcwRemoteLaunchListener {
	void onRemoteLaunchQueued(LaunchScriptJob job);

	void onRemoteLaunchStart(CodeWarriorLaunchScript launchScript);

	void onRemoteLaunchFinish(CodeWarriorLaunchScript launchScript);
}
