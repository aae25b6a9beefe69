/*
 * Tests of configuration profiles and their UI, using the benchProvider provider (entries
 * bufferSize, stamps and mode) and the OCE provider. setUp points the plug-in's ProfilePath
 * preference at a new temporary folder, where created and exported profiles land. tearDown deletes
 * every benchProvider profile and restores the default path. The UI tests open the preference
 * page, the Active Configuration view and its profiles dialog on the UI thread, closing modal
 * dialogs from display timers. The last test checks the platform log during a BoardSession debug
 * session.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ITreeModelViewer;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.ui.presentation.CheckedGroupContainer;
import com.elnerix.tests.ttf.BoardSession;

/** Configuration profiles of a provider whose model is read from its XML: a profile exported imports back. */
public class ConfigurationProfilesTest {

	/**
	 * The temporary folder set as ProfilePath for one test. The export tests also write their
	 * exported.profile file into it.
	 */
	private File dir;
	private IConfigurationProvider provider;

	@Before
	public void setUp() throws Exception {
		dir = Files.createTempDirectory("profiles").toFile();
		// The preference is set before the provider is fetched, so this test's profile files go to
		// the temporary folder rather than the plug-in's default profiles folder.
		Activator.getDefault().getPreferenceStore().setValue("ProfilePath", dir.getAbsolutePath());
		provider = ConfigurationManager.getDefault().getProvider("benchProvider");
		assertNotNull(provider);
	}

	@After
	public void tearDown() {
		// Only benchProvider's profiles are deleted here. The OCE test removes its own profile in
		// its finally block.
		for (IProfile p : provider.getProfiles())
			provider.deleteProfile(p);
		Activator.getDefault().getPreferenceStore().setToDefault("ProfilePath");
	}

	@Test
	public void profileExportedImportsBack() throws Exception {
		IProfile profile = provider.createProfile("bench");
		// A new profile starts from the model's defaults: bufferSize read as text through
		// getValues, and stamps as a Boolean through getValue. The value 4096 is set and saved
		// before the export.
		assertEquals("1024", profile.getValues().getString("bufferSize"));
		assertEquals(true, profile.getValue("stamps"));
		profile.getValues().setValue("bufferSize", "4096");
		profile.save();

		File exported = new File(dir, "exported.profile");
		provider.exportProfile(profile, exported.getAbsolutePath());
		// The profile is deleted after the export. The import below therefore cannot find it by
		// name and must rebuild it from the file, with 4096 and the default for stamps.
		provider.deleteProfile(profile);
		assertNull(provider.getProfile("bench"));

		IProfile imported = provider.importProfile(exported.getAbsolutePath(), null);
		assertEquals("bench", imported.getName());
		assertEquals("4096", imported.getValue("bufferSize"));
		assertEquals(true, imported.getValue("stamps"));
		// isValid writes any reasons for failure into the stream, which is ignored here.
		assertTrue(imported.isValid(new ByteArrayOutputStream()));
	}

	@Test
	public void importOfATakenNameFails() throws Exception {
		IProfile profile = provider.createProfile("bench");
		File exported = new File(dir, "exported.profile");
		provider.exportProfile(profile, exported.getAbsolutePath());
		// A null name keeps the name stored in the file, bench, which is taken, so the import must
		// throw and leave the existing profile in place. Passing the new name copy imports the
		// same file beside it.
		try {
			provider.importProfile(exported.getAbsolutePath(), null);
			fail("imported over an existing profile");
		} catch (Exception e) {
			assertEquals(provider.getProfile("bench"), profile);
		}
		assertEquals("copy", provider.importProfile(exported.getAbsolutePath(), "copy").getName());
	}

	@Test
	public void theProviderHasItsModelsDescription() {
		assertEquals("Trace collection settings", provider.getDescription());
	}

	@Test
	public void entriesCheckTheirValues() throws Exception {
		IEntry size = provider.getEntry("bufferSize");
		// The entry parses the hex text 0x20 into 32. The value 0x20000 is rejected, and the
		// reason written to the stream names the Buffer size entry.
		assertEquals(BigInteger.valueOf(32), size.getValue("0x20"));
		ByteArrayOutputStream why = new ByteArrayOutputStream();
		assertFalse(size.isValid(why, "0x20000"));
		assertTrue(why.toString(), why.toString().contains("Buffer size"));
		IEntry mode = provider.getEntry("mode");
		// The mode entry's current choice reads as Precise, and the value Slow is rejected.
		assertEquals("Precise", mode.getChoiceName());
		assertFalse(mode.isValid(new ByteArrayOutputStream(), "Slow"));
	}

	/**
	 * Window > Preferences > Configuration Profiles: the default folder of the profiles, the
	 * plug-in's profiles folder, exists, so the page opens without an error.
	 */
	@Test
	public void thePreferencePageOpensOnTheDefaultFolder() throws Exception {
		// The path set by setUp is reset, so the page sees the default: the profiles folder inside
		// the plug-in bundle, located through FileLocator and compared by canonical files.
		Activator.getDefault().getPreferenceStore().setToDefault("ProfilePath");
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"com.elnerix.configuration.WorkbenchPreferencePage", null, null);
		// With blocking off, open returns at once, so the test can inspect the selected page and
		// close the dialog in finally.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			PreferencePage page = (PreferencePage) dialog.getSelectedPage();
			assertNull(page.getErrorMessage());
			assertTrue(page.isValid());
			File folder = new File(FileLocator.getBundleFile(Activator.getDefault().getBundle()), "profiles");
			assertEquals(folder.getCanonicalFile(), new File(Activator.getDefault().getPreferenceStore().getString("ProfilePath")).getCanonicalFile());
			assertTrue(folder.isDirectory());
		} finally {
			dialog.close();
		}
	}

	/**
	 * Window > Show View > Active Configuration: its Configuration Profiles button opens the profiles
	 * of the provider OCE, whose profiles hold the OCE reservation entries; the dialog fits on the
	 * screen with a profile's page shown.
	 */
	@Test
	public void theActiveConfigurationViewOpensTheOceProfiles() throws Exception {
		// OCE profiles hold the EDCA entry, which defaults to false. tearDown cleans only
		// benchProvider, so this profile is deleted in the finally block.
		IConfigurationProvider oce = ConfigurationManager.getDefault().getProvider("OCE");
		assertNotNull(oce);
		IProfile profile = oce.createProfile("bench");
		try {
			assertEquals(false, profile.getValue("EDCA"));
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IViewPart view = page.showView("com.elnerix.configuration.ActiveConfigView");
			IAction button = null;
			// The loop overwrites button for each action item, so the last action in the view's
			// toolbar is taken as the Configuration Profiles button.
			for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
				if (item instanceof ActionContributionItem)
					button = ((ActionContributionItem) item).getAction();
			assertEquals("Configuration Profiles", button.getText());
			// button.run returns only after the profiles dialog closes, so a timer polls every 200
			// ms for the dialog's shell. It records the tree's item count and first item, shows
			// that profile's page, records whether the shell's height fits the display's client
			// area, and closes the shell. The expected list [1 bench, true] means one profile
			// named bench and a dialog that fits.
			final Display display = Display.getCurrent();
			final List<String> seen = new ArrayList<String>();
			display.timerExec(200, new Runnable() {
				public void run() {
					for (Shell shell : display.getShells())
						if (shell.isVisible() && "Configuration Profiles".equals(shell.getText())) {
							Tree tree = tree(shell);
							TreeItem item = tree.getItem(0);
							seen.add(tree.getItemCount() + " " + item.getText());
							// Setting the selection in SWT fires no event, so the Selection
							// listeners are notified by hand with the item set, as a click would
							// do.
							tree.setSelection(item);
							Event event = new Event();
							event.item = item;
							tree.notifyListeners(SWT.Selection, event);
							seen.add(String.valueOf(shell.getSize().y <= display.getClientArea().height));
							shell.close();
							return;
						}
					display.timerExec(200, this);
				}
			});
			button.run();
			// The view is hidden before the assertion, so the check's outcome cannot leave it
			// open.
			page.hideView(view);
			assertEquals("[1 bench, true]", seen.toString());
		} finally {
			oce.deleteProfile(profile);
		}
	}

	/**
	 * Restore Defaults on a checked group, then one of its checkboxes ticked: OK or Apply stores
	 * the box.
	 */
	@Test
	public void aBoxTickedAfterRestoreDefaultsIsStored() {
		// A bare shell holds the group, and an in-memory PreferenceStore takes the stored value,
		// so nothing reaches the plug-in's preferences.
		Shell shell = new Shell();
		try {
			PreferenceStore store = new PreferenceStore();
			CheckedGroupContainer group = new CheckedGroupContainer(shell, "group", "Group", 1);
			BooleanFieldEditor box = new BooleanFieldEditor("box", "Box", group.getComposite());
			group.setFields(Collections.<FieldEditor>singletonList(box));
			group.setPreferenceStore(store);
			// loadDefault is the Restore Defaults step. The group composite's first child is taken
			// as the box's checkbox. It is ticked, and its Selection event is fired by hand so the
			// field editor sees the change; store then writes the box to the store.
			group.loadDefault();
			Button check = (Button) group.getComposite().getChildren()[0];
			check.setSelection(true);
			check.notifyListeners(SWT.Selection, new Event());
			group.store();
			assertTrue(store.getBoolean("box"));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Window > Show View > Active Configuration, closed again: choosing a debug session in the Debug
	 * view later, whose launch configuration names a profile that is gone, no longer reaches the
	 * closed view (which would log the missing profile).
	 */
	@Test
	public void aClosedActiveConfigurationViewNoLongerFollowsTheDebugContext() throws Exception {
		BoardSession session = new BoardSession("activeConfig");
		List<String> logged = new ArrayList<String>();
		ILogListener log = (status, plugin) -> logged.add(status.getMessage());
		try {
			// The session's launch configuration names a benchProvider profile called gone, which
			// does not exist.
			ILaunchConfigurationWorkingCopy wc = session.configuration().getWorkingCopy();
			wc.setAttribute("configuration_profiles", Collections.singletonMap("gone", "benchProvider"));
			wc.doSave();
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// The view is shown and then hidden at once, so it exists and is closed before the
			// debug context changes.
			page.hideView(page.showView("com.elnerix.configuration.ActiveConfigView"));
			// The listener collects every platform log message, and it is added only after the
			// view is closed.
			Platform.addLogListener(log);
			IDebugView debugView = (IDebugView) page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
			IThread thread = session.target.getThreads()[0];
			TreePath threadPath = new TreePath(new Object[] { session.target.getLaunch(), session.target, thread });
			// The thread and then its top stack frame are selected in the Debug view. waitFor
			// repeats each selection until the debug context is the selected element.
			for (TreePath path : new TreePath[] { threadPath, threadPath.createChildPath(thread.getTopStackFrame()) })
				BoardSession.waitFor("not chosen", () -> { // forced, as a click in the view is
					((ITreeModelViewer) debugView.getViewer()).setSelection(new TreeSelection(path), true, true);
					return DebugUITools.getDebugContext() == path.getLastSegment();
				});
		} finally {
			// The listener is removed before the session's views are closed and the session is
			// disposed. The assertion runs after cleanup, on the messages collected until then.
			Platform.removeLogListener(log);
			session.closeNewViews();
			session.dispose();
		}
		assertFalse(logged.toString(), logged.contains("Target configuration profile gone was not found"));
	}

	/**
	 * Depth-first search for the first Tree under a composite, returning null when there is none.
	 * A nested composite that holds a tree is searched twice, once to test and once to return,
	 * with the same result.
	 */
	private static Tree tree(Composite composite) {
		for (Control child : composite.getChildren()) {
			if (child instanceof Tree)
				return (Tree) child;
			if (child instanceof Composite && tree((Composite) child) != null)
				return tree((Composite) child);
		}
		return null;
	}
}
