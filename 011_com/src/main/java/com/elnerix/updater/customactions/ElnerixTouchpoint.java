/*
 * Keeps one backup store for each profile ID, made lazily when an action asks for it, and ends it
 * when the profile's install is committed or rolled back. Commit discards the store's backups;
 * rollback restores them, turning a failure into an error status. Each store leaves the map when
 * it is ended, so a later request starts a new one.
 */
package com.elnerix.updater.customactions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.internal.p2.touchpoint.natives.IBackupStore;
import org.eclipse.equinox.internal.p2.touchpoint.natives.LazyBackupStore;
import org.eclipse.equinox.internal.p2.touchpoint.natives.NativeTouchpoint;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.Touchpoint;

/**
 * The touchpoint of the install actions: the files that they change in a profile are backed up,
 * thrown away when the install is committed and restored when it is rolled back.
 */
@SuppressWarnings("restriction")
public class ElnerixTouchpoint extends Touchpoint {

	/**
	 * Keyed by profile ID and reached only through this class's synchronized methods.
	 */
	private static final Map<String, IBackupStore> backups = new HashMap<String, IBackupStore>();

	public static synchronized IBackupStore getBackupStore(IProfile profile) {
		// Without a profile there is no store, and callers get null.
		if (profile == null) {
			return null;
		}
		IBackupStore store = backups.get(profile.getProfileId());
		if (store == null) {
			// The store is named after the escaped profile ID.
			store = new LazyBackupStore(NativeTouchpoint.escape(profile.getProfileId()));
			backups.put(profile.getProfileId(), store);
		}
		return store;
	}

	private static synchronized IBackupStore removeBackupStore(IProfile profile) {
		return backups.remove(profile.getProfileId());
	}

	public String qualifyAction(String actionId) {
		// Action IDs are resolved under this prefix, so an action named copy is looked up as
		// com.elnerix.updater.copy.
		return "com.elnerix.updater." + actionId; //$NON-NLS-1$
	}

	public IStatus commit(IProfile profile) {
		IBackupStore store = removeBackupStore(profile);
		if (store != null) {
			store.discard();
		}
		return Status.OK_STATUS;
	}

	public IStatus rollback(IProfile profile) {
		IBackupStore store = removeBackupStore(profile);
		if (store != null) {
			try {
				store.restore();
			} catch (Exception e) {
				// A failed restore yields an error status with the exception's message instead of
				// throwing.
				return Util.createErrorMessage(e.getMessage());
			}
		}
		return Status.OK_STATUS;
	}
}
