/*
 * Stand-in for the native XPCOM directory service (@mozilla.org/file/directory_service;1): answers the
 * runtime's directories from the location provider, the user's home and temporary directories, and the
 * folder of the runtime's logs (FslLogDir), the temporary directory.
 */
package org.mozilla.xpcom.standin;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import org.mozilla.interfaces.nsIFile;
import org.mozilla.interfaces.nsIProperties;
import org.mozilla.interfaces.nsISimpleEnumerator;
import org.mozilla.interfaces.nsISupports;

public class DirectoryService extends Component implements nsIProperties {

	static class LocalFile extends Component implements nsIFile {
		private final File mFile;

		LocalFile(File file) {
			mFile = file;
		}

		public String getPath() {
			return mFile.getPath();
		}
	}

	static class FileList extends Component implements nsISimpleEnumerator {
		private final Iterator<File> mFiles;

		FileList(File[] files) {
			mFiles = Arrays.asList(files).iterator();
		}

		public boolean hasMoreElements() {
			return mFiles.hasNext();
		}

		public nsISupports getNext() {
			return new LocalFile(mFiles.next());
		}
	}

	private final ComponentManager mManager;

	public DirectoryService(ComponentManager manager) {
		mManager = manager;
	}

	public nsISupports get(String prop, String iid) {
		if (prop.equals("ComsDL") && mManager.getProvider() != null)
			return new FileList(mManager.getProvider().getFiles(prop)).queryInterface(iid);
		// The provider's persistent flag is dropped and nothing is cached, so each call asks the
		// provider again; Mozilla's directory service keeps persistent answers and reuses them.
		File f = mManager.getProvider() != null ? mManager.getProvider().getFile(prop, new boolean[1]) : null;
		if (f == null && prop.equals("Home"))
			f = new File(System.getProperty("user.home"));
		if (f == null && (prop.equals("TmpD") || prop.equals("FslLogDir")))
			f = new File(System.getProperty("java.io.tmpdir"));
		if (f == null)
			throw XPCOMErrors.failure("No directory " + prop, this);
		return new LocalFile(f).queryInterface(iid);
	}
}
