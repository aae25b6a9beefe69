package com.elnerix.remotelaunch;

import com.elnerix.jython.JythonInterpreter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * The launch script of a remote launch. The script file submitted to the remote-launch server sets
 * the variable launchScript to an instance of a subclass of this class, made with the name of the
 * launch configuration to run (its basis; the script finds the control file's BasisName in the
 * variable basisName). The subclass overrides the callbacks onBeforeLaunchStart, onLaunched and
 * onAfterLaunchExit, and what the launch is given: program arguments, environment, stop at
 * startup. The remote launch runs a copy of the basis configuration (of each configuration of a
 * launch group), which it deletes afterwards unless the control file keeps them.
 */
public class CodeWarriorLaunchScript {
	private static final String LAUNCH_GROUP_TYPE = "org.eclipse.cdt.launch.launchGroup"; //$NON-NLS-1$
	private static final String LAUNCH_GROUP_NAME = "org.eclipse.cdt.launch.launchGroup.%d.name"; //$NON-NLS-1$

	private String mMainBasisConfigName;
	private LaunchScriptJob mJob;
	private JythonInterpreter mInterpreter;
	private final List<LaunchConfigData> mLaunchConfigData = new ArrayList<LaunchConfigData>();
	private int mTargetOutputStreamingPort = -1;
	private long mStartTime;
	private long mStopTime;
	private int mExitValue;
	private boolean mbTerminated;

	public CodeWarriorLaunchScript(String basisConfigName) {
		mMainBasisConfigName = basisConfigName;
	}

	/** Joins the script to the job that runs it: its id, folder, settings and interpreter. */
	void setUp(LaunchScriptJob job, JythonInterpreter interpreter) throws CoreException {
		mJob = job;
		mInterpreter = interpreter;
		mTargetOutputStreamingPort = job.getTargetOutputPort();
		mStartTime = System.currentTimeMillis();
		ILaunchConfiguration basis = LaunchConfigUtils.getLaunchConfiguration(mMainBasisConfigName);
		if (basis != null)
			mLaunchConfigData.add(createLaunchConfigData(basis, 0));
	}

	private LaunchConfigData createLaunchConfigData(ILaunchConfiguration config, int groupingIndex) throws CoreException {
		boolean bGroup = config.getType().getIdentifier().equals(LAUNCH_GROUP_TYPE);
		LaunchConfigData lcd = new LaunchConfigData(config.getName(), config.getName() + " (remote launch " + getId() + ")", //$NON-NLS-1$ //$NON-NLS-2$
				groupingIndex, bGroup);
		for (int i = 0; bGroup && config.hasAttribute(String.format(LAUNCH_GROUP_NAME, i)); i++) {
			ILaunchConfiguration child = LaunchConfigUtils.getLaunchConfiguration(config.getAttribute(String.format(LAUNCH_GROUP_NAME, i), "")); //$NON-NLS-1$
			if (child != null)
				lcd.getChildren().add(createLaunchConfigData(child, i));
		}
		return lcd;
	}

	public int getId() {
		return mJob.getId();
	}

	public File getJobDir() {
		return mJob.getJobDir();
	}

	/** Where the launches write their output: the job's folder. */
	public String getOutputDir() {
		return getJobDir().getAbsolutePath();
	}

	/** The interpreter that ran the script, which calls its callbacks. */
	public JythonInterpreter getInterpreter() {
		return mInterpreter;
	}

	public ExecutionProperties getExecutionProperties() {
		return mJob.getExecutionProperties();
	}

	public String getMainBasisConfigName() {
		return mMainBasisConfigName;
	}

	/** The name of the copy of the main basis configuration, which is launched. */
	public String getLaunchConfigName() {
		LaunchConfigData lcd = getLaunchConfigDataByBasisName(mMainBasisConfigName);
		return lcd != null ? lcd.getCopiedConfigName() : mMainBasisConfigName;
	}

	public List<LaunchConfigData> getLaunchConfigData() {
		List<LaunchConfigData> all = new ArrayList<LaunchConfigData>();
		addAll(mLaunchConfigData, all);
		return all;
	}

	private static void addAll(List<LaunchConfigData> from, List<LaunchConfigData> to) {
		for (LaunchConfigData lcd : from) {
			to.add(lcd);
			addAll(lcd.getChildren(), to);
		}
	}

	public LaunchConfigData getLaunchConfigDataByBasisName(String name) {
		for (LaunchConfigData lcd : getLaunchConfigData()) {
			if (lcd.getBasisConfigName().equals(name))
				return lcd;
		}
		return null;
	}

	public LaunchConfigData getLaunchConfigDataByCopiedName(String name) {
		for (LaunchConfigData lcd : getLaunchConfigData()) {
			if (lcd.getCopiedConfigName().equals(name))
				return lcd;
		}
		return null;
	}

	/** The time allowed to the remote launch, in milliseconds (TimeoutInMinutes). */
	public long getTimeout() {
		return Long.parseLong(mJob.getProperty(LaunchScriptProperties.TimeoutInMinutes)) * 60 * 1000;
	}

	public boolean isKeepLaunchConfigs() {
		return Boolean.parseBoolean(mJob.getProperty(LaunchScriptProperties.KeepLaunchConfigs));
	}

	public boolean isTargetOutputStreaming() {
		return Boolean.parseBoolean(mJob.getProperty(LaunchScriptProperties.EnableTargetOutputViewing));
	}

	public int getTargetOutputStreamingPort() {
		return mTargetOutputStreamingPort;
	}

	public void setTargetOutputStreamingPort(int port) {
		mTargetOutputStreamingPort = port;
	}

	/** Whether the launches keep a console of their own. */
	public boolean isAllocateConsole() {
		return true;
	}

	/** Whether the launches stop at the startup symbol. */
	public boolean isForceStopAtStartup() {
		return false;
	}

	public String getStopAtStartupSymbol() {
		return "main"; //$NON-NLS-1$
	}

	/** The program arguments of the launch of that basis configuration; null keeps its own. */
	public String getProgramArgs(String basisConfigName) {
		return null;
	}

	/** Environment variables added to the launch of that basis configuration; null adds none. */
	public Map<String, String> getEnv(String basisConfigName) {
		return null;
	}

	public void onBeforeLaunchStart() throws Exception {
	}

	public void onLaunched() throws Exception {
	}

	public void onAfterLaunchExit() throws Exception {
	}

	/** Prints to the script's error output. */
	public void printErrorText(String text) {
		if (mInterpreter != null)
			mInterpreter.fireOnErrorText(text + "\n"); //$NON-NLS-1$
		else
			System.err.println(text);
	}

	public long getElapsedTime() {
		return (mStopTime != 0 ? mStopTime : System.currentTimeMillis()) - mStartTime;
	}

	public void setStopTime(long stopTime) {
		mStopTime = stopTime;
	}

	public void setExitValue(int exitValue) {
		mExitValue = exitValue;
	}

	/** Whether termination was asked for (by a terminate request or the timeout). */
	public boolean isTerminated() {
		return mbTerminated;
	}

	void setTerminated() {
		mbTerminated = true;
	}
}
