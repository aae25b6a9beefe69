/*
 * Both tests make a project through AnalysisUI, write lcf/app.lcf into it and read it with a fresh
 * ArmApplicationMemorySpace, whose status tells whether memory zones were found. The memory space
 * and project then go to a SettingsDialog in ADD mode. The dialog is opened without blocking, so
 * the test can search its shell for widgets on the same thread, and must close the dialog itself
 * in a finally block.
 */
package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.sa.mcu.analysispoints.nls.UI;
import com.elnerix.sa.mcu.analysispoints.software.tracepoints.ArmApplicationMemorySpace;
import com.elnerix.sa.mcu.analysispoints.software.tracepoints.SettingsDialog;

/**
 * The software tracepoint support dialog of an ARM project: the project's linker command file is
 * read for its memory zones, and the dialog shows the file with the tracepoint table's zone placed
 * after the last zone and its section kept; a project without such a file gets no changes offered.
 */
public class SwtpSupportDialogTest {

	private static final String LCF = "MEMORY {\n"
			+ "  m_interrupts (RX) : ORIGIN = 0x00000000, LENGTH = 0x00000400\n"
			+ "  m_text (RX) : ORIGIN = 0x00000800, LENGTH = 0x00007800\n"
			+ "  m_data (RW) : ORIGIN = 0x1FFFE000, LENGTH = 0x00004000\n"
			+ "}\n\nSECTIONS {\n  .text : { *(.text) } > m_text\n}\n\nKEEP_SECTION { .vectortable }\n";

	@Test
	public void theDialogOffersTheTracepointTableAfterTheLastMemoryZone() throws Exception {
		IProject project = AnalysisUI.newProject("swtp");
		// Before lcf/app.lcf exists the memory space reports a bad status, so the file written
		// below is what makes the next status OK.
		assertFalse(new ArmApplicationMemorySpace(project).isStatusOK());

		project.getFolder("lcf").create(true, true, null);
		project.getFile("lcf/app.lcf").create(new ByteArrayInputStream(LCF.getBytes()), true, null);
		ArmApplicationMemorySpace memory = new ArmApplicationMemorySpace(project);
		assertTrue(memory.isStatusOK());
		assertEquals(3, memory.getMemoryZones().size());
		// Zones keep the order of the MEMORY block, so index 2 is m_data, the last one; that is
		// why the offered zone starts AFTER(m_data).
		assertEquals("m_data", memory.getMemoryZones().get(2).getName().getString());

		SettingsDialog dialog = new SettingsDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), memory,
				project, SettingsDialog.ActionType.ADD);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			List<StyledText> texts = AnalysisUI.find(dialog.getShell(), StyledText.class);
			// The first StyledText whose text has a MEMORY block is the proposed linker file; an
			// empty string is used when there is none, so the assertions fail with that text as
			// their message.
			String lcf = texts.stream().map(StyledText::getText).filter(t -> t.contains("MEMORY")).findFirst().orElse("");
			assertTrue(lcf, lcf.contains(".swtp (RX) : ORIGIN = AFTER(m_data), LENGTH = 0x400"));
			assertTrue(lcf, lcf.contains("KEEP_SECTION { .swtp_table }"));
			assertTrue(lcf, lcf.contains("* (.swtp_table)"));
		} finally {
			dialog.close();
		}
	}

	@Test
	public void aLinkerFileWithoutMemoryZonesIsNotRewrittenAfterDeselectAll() throws Exception {
		IProject project = AnalysisUI.newProject("swtpnozones");
		String lcf = "SECTIONS {\n  .text : { *(.text) } > m_text\n}\n";
		project.getFolder("lcf").create(true, true, null);
		project.getFile("lcf/app.lcf").create(new ByteArrayInputStream(lcf.getBytes()), true, null);
		ArmApplicationMemorySpace memory = new ArmApplicationMemorySpace(project);
		assertFalse(memory.isStatusOK());

		SettingsDialog dialog = new SettingsDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), memory,
				project, SettingsDialog.ActionType.ADD);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Button deselectAll = AnalysisUI.find(dialog.getShell(), Button.class).stream()
					.filter(b -> UI.analysispoints_support_dialog_deselectAllButton.equals(b.getText())).findFirst().get();
			deselectAll.notifyListeners(SWT.Selection, null);
			// The default button is pressed after every entry was deselected; if this closes the
			// dialog its shell is already gone, hence the null check before close.
			dialog.getShell().getDefaultButton().notifyListeners(SWT.Selection, null);
		} finally {
			if (dialog.getShell() != null)
				dialog.close();
		}
		// The file on disk must still match the original text byte for byte.
		assertEquals(lcf, new String(Files.readAllBytes(memory.getLcfFile().toPath())));
	}
}
