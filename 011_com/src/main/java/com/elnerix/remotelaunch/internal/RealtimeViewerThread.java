package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves a launch's output file on a port while the launch runs: each client that connects gets
 * the file from its start and then what is added to it, until the thread is killed.
 */
public class RealtimeViewerThread extends Thread {
	private final File mFile;
	private final int mPort;
	private final List<Socket> mClients = new ArrayList<Socket>();
	private ServerSocket mServer;
	private volatile boolean mbKilled;

	public RealtimeViewerThread(String launchName, String outputFile, int port) {
		super("Target output of " + launchName); //$NON-NLS-1$
		mFile = new File(outputFile);
		mPort = port;
		setDaemon(true);
	}

	public void run() {
		try {
			mServer = new ServerSocket(mPort);
			while (!mbKilled) {
				final Socket client = mServer.accept();
				synchronized (mClients) {
					mClients.add(client);
				}
				Thread feeder = new Thread(getName()) {
					public void run() {
						feed(client);
					}
				};
				feeder.setDaemon(true);
				feeder.start();
			}
		} catch (IOException e) {
			if (!mbKilled)
				RemoteLaunchPlugin.getDefault().getLogger().warning("Target output port " + mPort + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private void feed(Socket client) {
		byte[] buffer = new byte[4096];
		long position = 0;
		try (OutputStream out = client.getOutputStream()) {
			while (true) {
				boolean bLast = mbKilled;
				if (mFile.exists()) {
					try (RandomAccessFile f = new RandomAccessFile(mFile, "r")) { //$NON-NLS-1$
						f.seek(position);
						for (int n; (n = f.read(buffer)) > 0; position += n)
							out.write(buffer, 0, n);
					}
					out.flush();
				}
				if (bLast)
					break;
				Thread.sleep(200);
			}
		} catch (IOException e) {
		} catch (InterruptedException e) {
		}
	}

	/** Stops serving: the clients get the rest of the file, then their connection closes. */
	public void kill() {
		mbKilled = true;
		try {
			if (mServer != null)
				mServer.close();
		} catch (IOException e) {
		}
	}
}
