package com.elnerix.remotelaunch;

import com.elnerix.core.ide.util.WorkspaceUtil;
import com.elnerix.jython.JythonInterpreter;
import com.elnerix.jython.PrintStreamInterpreterListener;
import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;
import com.elnerix.remotelaunch.internal.IcwRemoteLaunchListener;
import com.elnerix.remotelaunch.internal.RemoteLaunchExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.python.core.PyObject;

/**
 * One submission to the remote-launch server: the files it brought, in a folder of its own, and
 * the settings of its control file (remotelaunch.cfg). Jobs run one after the other: the job runs
 * the launch script in a Jython interpreter (its output goes to JYTHON_OUT_FILE in the folder),
 * takes the script's variable launchScript, and has a RemoteLaunchExecutor run the launch; the job
 * ends when the remote launch has finished.
 */
public class LaunchScriptJob extends Job {
	/** The output of the launch script, in the job's folder. */
	public static final String JYTHON_OUT_FILE = "jython_out.txt"; //$NON-NLS-1$

	/** Jobs run one at a time. */
	private static final ISchedulingRule ONE_AT_A_TIME = new ISchedulingRule() {
		public boolean contains(ISchedulingRule rule) {
			return rule == this;
		}

		public boolean isConflicting(ISchedulingRule rule) {
			return rule == this;
		}
	};

	private final int mId;
	private final File mJobDir;
	private final Properties mProperties = new Properties();
	private final ExecutionProperties mExecutionProperties;
	private int mTargetOutputPort = -1;
	private JythonInterpreter mInterpreter;
	private RemoteLaunchExecutor mExecutor;
	private volatile boolean mbFinished;
	private volatile boolean mbTerminated;

	/**
	 * The job of the files received in the folder. The control file is remotelaunch.cfg in the
	 * folder, if any; without a ScriptFile setting the script is the first file received.
	 */
	LaunchScriptJob(int id, File jobDir, String firstFile) throws IOException {
		super("Remote launch " + id); //$NON-NLS-1$
		mId = id;
		mJobDir = jobDir;
		mExecutionProperties = new ExecutionProperties(jobDir);
		for (LaunchScriptProperties p : LaunchScriptProperties.values())
			mProperties.setProperty(p.name(), p.getDefaultValue());
		File control = new File(jobDir, RemoteLaunchClient.CONTROL_FILE);
		if (control.exists()) {
			try (InputStream in = new FileInputStream(control)) {
				mProperties.load(in);
			}
		}
		if (!control.exists() || getProperty(LaunchScriptProperties.ScriptFile).equals(LaunchScriptProperties.ScriptFile.getDefaultValue()))
			mProperties.setProperty(LaunchScriptProperties.ScriptFile.name(), firstFile != null ? firstFile : ""); //$NON-NLS-1$
		if (Boolean.parseBoolean(getProperty(LaunchScriptProperties.EnableTargetOutputViewing))) {
			try (ServerSocket s = new ServerSocket(0)) {
				mTargetOutputPort = s.getLocalPort();
			}
		}
		setRule(ONE_AT_A_TIME);
	}

	public int getId() {
		return mId;
	}

	public File getJobDir() {
		return mJobDir;
	}

	public ExecutionProperties getExecutionProperties() {
		return mExecutionProperties;
	}

	/** The control file's setting. */
	public String getProperty(LaunchScriptProperties property) {
		return mProperties.getProperty(property.name(), property.getDefaultValue()).trim();
	}

	/** The port the target output is served on, or -1. */
	public int getTargetOutputPort() {
		return mTargetOutputPort;
	}

	/** The program that came with the job (an .elf file), or null. */
	public File getELDFile() {
		for (File f : listFiles(mJobDir)) {
			if (f.getName().toLowerCase().endsWith(".elf")) //$NON-NLS-1$
				return f;
		}
		return null;
	}

	static List<File> listFiles(File dir) {
		List<File> files = new ArrayList<File>();
		File[] children = dir.listFiles();
		if (children != null) {
			for (File f : children) {
				if (f.isDirectory())
					files.addAll(listFiles(f));
				else
					files.add(f);
			}
		}
		return files;
	}

	public boolean isFinished() {
		return mbFinished;
	}

	/** Ends the job: the launch is terminated, or the script stopped, or the job taken from the queue. */
	synchronized void terminate(String reason) {
		RemoteLaunchPlugin.getDefault().getLogger().info("Terminating job " + mId + ": " + reason); //$NON-NLS-1$ //$NON-NLS-2$
		mbTerminated = true;
		if (mExecutor != null) {
			mExecutor.getLaunchScript().setTerminated();
			mExecutor.terminate();
		} else if (mInterpreter != null) {
			mInterpreter.terminate(reason);
		} else {
			cancel();
			mExecutionProperties.setState(LaunchScriptState.Terminated);
			mbFinished = true;
		}
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		if (mbFinished)
			return Status.CANCEL_STATUS;
		mExecutionProperties.setState(LaunchScriptState.Preparing);
		List<IProject> imported = new ArrayList<IProject>();
		final PrintStream out;
		try {
			out = new PrintStream(new File(mJobDir, JYTHON_OUT_FILE));
		} catch (IOException e) {
			return fail(e);
		}
		IcwRemoteLaunchListener finished = new IcwRemoteLaunchListener() {
			public void onRemoteLaunchQueued(LaunchScriptJob job) {
			}

			public void onRemoteLaunchStart(CodeWarriorLaunchScript script) {
			}

			public void onRemoteLaunchFinish(CodeWarriorLaunchScript script) {
				if (script.getId() == mId)
					mbFinished = true;
			}
		};
		RemoteLaunchExecutor.addRemoteLaunchListener(finished);
		try {
			for (String project : getProperty(LaunchScriptProperties.ProjectsToImport).split(",")) { //$NON-NLS-1$
				if (project.trim().length() > 0)
					imported.add(WorkspaceUtil.createExistingProject(new Path(new File(mJobDir, project.trim()).getPath()), new NullProgressMonitor()));
			}
			synchronized (this) {
				mInterpreter = JythonInterpreter.create(getName());
			}
			mInterpreter.addInterpreterListener(new PrintStreamInterpreterListener(mInterpreter, out));
			mInterpreter.initExtensionPointScripts(true);
			StringBuilder setup = new StringBuilder("import sys\n"); //$NON-NLS-1$
			setup.append("sys.path.append(" + quote(mJobDir.getAbsolutePath()) + ")\n"); //$NON-NLS-1$ //$NON-NLS-2$
			for (String path : getProperty(LaunchScriptProperties.SysPath).split(":")) { //$NON-NLS-1$
				if (path.trim().length() > 0)
					setup.append("sys.path.append(" + quote(new File(mJobDir, path.trim()).getAbsolutePath()) + ")\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			setup.append("basisName = " + quote(getProperty(LaunchScriptProperties.BasisName)) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			mInterpreter.submitNow(setup.toString());
			mInterpreter.execfile(new File(mJobDir, getProperty(LaunchScriptProperties.ScriptFile)).getAbsolutePath());
			Object value = mInterpreter.get("launchScript"); //$NON-NLS-1$
			Object script = value instanceof PyObject ? ((PyObject) value).__tojava__(CodeWarriorLaunchScript.class) : value;
			if (!(script instanceof CodeWarriorLaunchScript))
				throw new Exception("The script sets no launchScript (a CodeWarriorLaunchScript)"); //$NON-NLS-1$
			CodeWarriorLaunchScript launchScript = (CodeWarriorLaunchScript) script;
			launchScript.setUp(this, mInterpreter);
			mExecutionProperties.setLaunchName(launchScript.getLaunchConfigName());
			mExecutionProperties.setState(LaunchScriptState.Running);
			synchronized (this) {
				mExecutor = new RemoteLaunchExecutor(launchScript);
			}
			runLaunch();
			while (!mbFinished) {
				if (monitor.isCanceled() && !mbTerminated)
					terminate("Canceled"); //$NON-NLS-1$
				Thread.sleep(100);
			}
			return Status.OK_STATUS;
		} catch (Throwable e) {
			out.println(e);
			if (!mExecutionProperties.getState().isAFinishedState())
				mExecutionProperties.setState(mbTerminated ? LaunchScriptState.Terminated : LaunchScriptState.Failed);
			return fail(e);
		} finally {
			mbFinished = true;
			RemoteLaunchExecutor.removeRemoteLaunchListener(finished);
			if (mInterpreter != null)
				mInterpreter.cleanup();
			if (!Boolean.parseBoolean(getProperty(LaunchScriptProperties.KeepImportedProjects))) {
				for (IProject project : imported) {
					try {
						project.delete(false, true, null);
					} catch (Exception e) {
						RemoteLaunchPlugin.getDefault().getLogger().log(Level.WARNING, "Cannot remove " + project.getName(), e); //$NON-NLS-1$
					}
				}
			}
			out.close();
		}
	}

	/**
	 * Runs the executor's launch in a job of its own, without this job's rule: the launch and its
	 * hooks work on the workspace (refreshes, deletes), whose rules do not nest in ONE_AT_A_TIME.
	 */
	private void runLaunch() throws Throwable {
		final Throwable[] failure = new Throwable[1];
		Job launch = new Job(getName()) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					mExecutor.run();
				} catch (Throwable e) {
					failure[0] = e;
				}
				return Status.OK_STATUS;
			}
		};
		launch.setSystem(true);
		launch.schedule();
		launch.join();
		if (failure[0] != null)
			throw failure[0];
	}

	private IStatus fail(Throwable e) {
		RemoteLaunchPlugin.getDefault().getLogger().log(Level.WARNING, "Remote launch " + mId + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
		// A script's error (a Python exception) has no message: its text is the traceback.
		String error = e.getMessage() != null ? e.getMessage() : e.toString();
		return new Status(IStatus.ERROR, RemoteLaunchPlugin.PLUGIN_ID, "Remote launch " + mId + " failed: " + error, e); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A Python string literal. */
	private static String quote(String s) {
		return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
