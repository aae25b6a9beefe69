/*
 * Stand-in for the native analysis services that reach the debugger engine: the DE API manager
 * (@elnerix.com/fsl.components.sa.deapi.manager;1) keeps the engine's IOR, the DE starter
 * (@elnerix.com/fsl.components.sa.destarter;1) has no engine of its own to start, and the debug
 * logger (@sa_arm.elnerix.com/fsl.components.sa.debuglogger;1) writes the components' log of a
 * collection to the file it is given.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import org.mozilla.interfaces.IsaDEStarter;
import org.mozilla.interfaces.IsaDeapiManager;
import org.mozilla.interfaces.IsaDebugLogger;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class Services {

	public static class DeapiManager extends Component implements IsaDeapiManager {
		static volatile String sIor;

		public void setDeIor(String ior) {
			sIor = ior;
		}
	}

	public static class DEStarter extends Component implements IsaDEStarter {
		public void start() {
		}
	}

	public static class DebugLogger extends Component implements IsaDebugLogger {
		private PrintWriter mLog;

		public synchronized void start(String name, String logPath) {
			stop();
			try {
				mLog = new PrintWriter(new FileWriter(logPath));
			} catch (IOException e) {
				throw XPCOMErrors.failure("Cannot write the debug log " + logPath + ": " + e, this);
			}
			mLog.println(new Date() + " debug log of " + name + " started");
		}

		public synchronized void stop() {
			if (mLog != null) {
				mLog.println(new Date() + " debug log stopped");
				mLog.close();
				mLog = null;
			}
		}
	}
}
