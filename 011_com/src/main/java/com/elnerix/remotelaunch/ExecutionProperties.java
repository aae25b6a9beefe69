package com.elnerix.remotelaunch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

/**
 * The state of one remote launch (its state, exit value, elapsed time and launch name), kept in
 * the job's folder so that the server answers for it also after the IDE was restarted. Each change
 * is saved.
 */
public class ExecutionProperties {
	public static final String FILE_NAME = "execution.properties"; //$NON-NLS-1$

	private static final String STATE = "state"; //$NON-NLS-1$
	private static final String EXIT_VALUE = "exitValue"; //$NON-NLS-1$
	private static final String ELAPSED_TIME = "elapsedTime"; //$NON-NLS-1$
	private static final String LAUNCH_NAME = "launchName"; //$NON-NLS-1$

	private final File mFile;
	private final Properties mProperties = new Properties();

	/** The properties of the job in that folder, as last saved. */
	public ExecutionProperties(File jobDir) {
		mFile = new File(jobDir, FILE_NAME);
		if (mFile.exists()) {
			try (InputStream in = new FileInputStream(mFile)) {
				mProperties.load(in);
			} catch (IOException e) {
				RemoteLaunchPlugin.getDefault().getLogger().warning("Cannot read " + mFile + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	public synchronized LaunchScriptState getState() {
		return LaunchScriptState.fromId(Integer.parseInt(mProperties.getProperty(STATE, "-3"))); //$NON-NLS-1$
	}

	public synchronized void setState(LaunchScriptState state) {
		mProperties.setProperty(STATE, String.valueOf(state.getId()));
		save();
	}

	public synchronized int getExitValue() {
		return Integer.parseInt(mProperties.getProperty(EXIT_VALUE, "0")); //$NON-NLS-1$
	}

	public synchronized void setExitValue(int exitValue) {
		mProperties.setProperty(EXIT_VALUE, String.valueOf(exitValue));
		save();
	}

	public synchronized long getElapsedTime() {
		return Long.parseLong(mProperties.getProperty(ELAPSED_TIME, "0")); //$NON-NLS-1$
	}

	public synchronized void setElapsedTime(long millis) {
		mProperties.setProperty(ELAPSED_TIME, String.valueOf(millis));
		save();
	}

	public synchronized String getLaunchName() {
		return mProperties.getProperty(LAUNCH_NAME, ""); //$NON-NLS-1$
	}

	public synchronized void setLaunchName(String name) {
		mProperties.setProperty(LAUNCH_NAME, name);
		save();
	}

	public synchronized void save() {
		try (OutputStream out = new FileOutputStream(mFile)) {
			mProperties.store(out, null);
		} catch (IOException e) {
			RemoteLaunchPlugin.getDefault().getLogger().warning("Cannot save " + mFile + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
