/*
 * Tests of the diagnostic info export. The first test logs a line holding the workspace path and
 * runs the export wizard with all information selected and the privacy scale at 1. It then reads
 * the log entry back from the written zip and checks that the path became @. The second test calls
 * DefaultContentFilter directly with an empty path.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.core.ide.diagnosticinfo.core.DefaultContentFilter;
import com.elnerix.core.ide.diagnosticinfo.ui.DiagnosticInfoExportWizard;
import com.elnerix.core.ide.diagnosticinfo.ui.ExportDetailsPage;

/**
 * The support export writes the chosen information into an archive; at the medium privacy level
 * the workspace path in the workspace log is replaced (by the installation path where it is below it).
 */
public class DiagnosticInfoExportTest {

	/**
	 * Depth-first search under c for the first control of the given type. When text is given it is
	 * compared with a Button's label, so callers pass text only together with Button.
	 */
	private static <T extends Control> T find(Composite c, Class<T> type, String text) {
		for (Control child : c.getChildren()) {
			if (type.isInstance(child) && (text == null || text.equals(((Button) child).getText())))
				return type.cast(child);
			if (child instanceof Composite) {
				T t = find((Composite) child, type, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	@Test
	public void exportedLogHidesTheWorkspacePath() throws Exception {
		String workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		// Logged through the platform log so the line appears in the workspace log that the export
		// collects.
		Platform.getLog(getClass()).log(new Status(IStatus.INFO, "com.elnerix.tests", "bench at " + workspace));
		File archive = File.createTempFile("diagnostic", ".zip");
		// createTempFile only reserves a unique name. Deleting the file means that, later,
		// archive.exists shows the wizard wrote it.
		archive.delete();

		DiagnosticInfoExportWizard wizard = new DiagnosticInfoExportWizard();
		wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		Shell shell = new Shell(Display.getCurrent());
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();
		try {
			ExportDetailsPage page = (ExportDetailsPage) wizard.getPages()[0];
			page.setArchiveFilePath(archive.getAbsolutePath());
			Composite area = (Composite) page.getControl();
			// Select All ticks every information type. Firing its Selection handlers with a null
			// event acts as a click.
			find(area, Button.class, "Select All").notifyListeners(SWT.Selection, null);
			Scale privacy = find(area, Scale.class, null);
			// Scale position 1 is the medium privacy level. setSelection fires no event, so the
			// Selection event is sent by hand for the page to pick up the level.
			privacy.setSelection(1);
			privacy.notifyListeners(SWT.Selection, null);
			assertTrue(wizard.performFinish());
		} finally {
			dialog.close();
			shell.dispose();
		}

		assertTrue(archive.exists());
		String log = null;
		try (ZipFile zip = new ZipFile(archive)) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				// The log entry is matched by the end of its name, wherever it sits in the
				// archive. With no match, log stays null and assertNotNull fails.
				if (entry.getName().endsWith("WorspaceLog.txt"))
					log = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		archive.delete();
		assertNotNull(log);
		// The line logged earlier now reads with @ in place of the workspace path, and the full
		// path appears nowhere in the log.
		assertTrue(log.contains("bench at @"));
		assertFalse(log.contains(workspace));
	}

	/** An empty path, as from an empty JAVA_HOME, leaves the text as it is. */
	@Test(timeout = 10000)
	public void emptyPathFilterLeavesTheText() {
		// The first constructor argument is the empty path. The timeout fails the test if filter
		// does not return within 10 seconds.
		assertEquals("bench at /ws", new DefaultContentFilter("", "JavaHOME", 1).filter("bench at /ws"));
	}
}
