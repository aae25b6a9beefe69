/*
 * Builds a small legacy project file byte by byte with ResourceFile and Data, then imports it in
 * three ways. The first is finishing the ImporterWizard, the second is Importer.importProjects,
 * and the third loads its first target with ProjectLoader for RequiredUserInputData. legacyProject
 * writes the resources the reader needs: save info, a string table naming Debug, main.c and Code,
 * the target lists, access paths, target settings, processor and the project's file list. The
 * tests then check the workspace project "board", its managed build configuration, or the value
 * asked of the user. tearDown deletes "board" after each test, so that the next import can create
 * it again.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.cwprojectImporter.ITable;
import com.elnerix.core.ide.cwprojectImporter.Importer;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectConsts;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;
import com.elnerix.core.ide.cwprojectImporter.wizards.ImporterWizard;
import com.elnerix.mcu.projectimporter.e200.RequiredUserInputData;
import com.elnerix.tests.ttf.Robot;

/** File > Import > Legacy Project File makes a project of a legacy project file: its files, targets and settings. */
public class LegacyProjectImportTest {

	/**
	 * The temporary directory of the running test, set at the start of each test.
	 */
	private File dir;

	@After
	public void tearDown() throws Exception {
		// Each import makes a project named board; it is deleted, with its content and forcibly,
		// before the next test.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("board");
		if (project.exists())
			project.delete(true, true, null);
	}

	/** A resource file as the legacy project reader reads it, big-endian. */
	static class ResourceFile {
		/**
		 * Records are buffered here until write, because the header must give their count first.
		 */
		private final ByteArrayOutputStream entries = new ByteArrayOutputStream();
		private final DataOutputStream out = new DataOutputStream(entries);
		private int count;

		/**
		 * A record is the type and id as ints, then the name as writeUTF writes it (two-byte
		 * length, then bytes), then the data length as an int, then the data.
		 */
		void add(int type, int id, String name, byte[] data) throws IOException {
			out.writeInt(type);
			out.writeInt(id);
			out.writeUTF(name);
			out.writeInt(data.length);
			out.write(data);
			count++;
		}

		/**
		 * The header is the four ASCII bytes MWRF, a byte 1, three zero bytes and the record
		 * count; the buffered records follow it.
		 */
		void write(File file) throws IOException {
			try (DataOutputStream f = new DataOutputStream(new FileOutputStream(file))) {
				f.writeBytes("MWRF");
				f.writeByte(1);
				f.write(new byte[3]);
				f.writeInt(count);
				f.write(entries.toByteArray());
			}
		}
	}

	/** Bytes of a resource: ints, shorts and bytes big-endian, strings in fixed-size fields. */
	static class Data {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);

		/**
		 * Each value becomes four big-endian bytes; s writes two and b one, keeping only the low
		 * bits of each value.
		 */
		Data i(int... values) throws IOException {
			for (int v : values)
				out.writeInt(v);
			return this;
		}

		Data s(int... values) throws IOException {
			for (int v : values)
				out.writeShort(v);
			return this;
		}

		Data b(int... values) throws IOException {
			for (int v : values)
				out.writeByte(v);
			return this;
		}

		Data str(String s, int size) throws IOException {
			// Arrays.copyOf pads with zero bytes or cuts to size. "src" in a 512-byte field is 3
			// bytes followed by 509 zeros, while "MCF52259" fills 8 bytes exactly, with no zero
			// after it.
			out.write(Arrays.copyOf(s.getBytes("ISO-8859-1"), size));
			return this;
		}

		byte[] get() {
			return bytes.toByteArray();
		}
	}

	/**
	 * A project "board" with a target "Debug" linked by the ColdFire linker for the MCF52259 (a name that fills its field), a
	 * user access path src (project relative) and a group Sources holding main.c.
	 */
	static File legacyProject(File dir) throws IOException {
		ResourceFile file = new ResourceFile();
		file.add(ProjectConsts.kProjectSaveInfo, 1000, "", new Data().i(3, 16, 3, 16, 0, 0, 0, 0, 0, 0).b(1, 0).get());
		// The string table starts with its count of 3.
		Data strings = new Data().i(3);
		String[] names = { "Debug", "main.c", "Code" };
		for (int i = 0; i < names.length; i++)
			strings.i(i + 1).s(names[i].length()).str(names[i], names[i].length());
		file.add(ProjectConsts.kStringTable, 1000, "", strings.get());
		file.add(ProjectConsts.TARGETLIST, 1000, "", new Data().i(1).i(1).b(1, 0).s(0).i(0, 0).s(0, 0).i(0, 0, 0, 0, 0)
				.str("", 496).get());
		file.add(ProjectConsts.kOrderedTargetItemsResType, 0, "", new Data().i(1).b(0).i(1).get());
		file.add(ProjectConsts.TARGETSEGLIST, 1, "", new Data().i(3).s(0, 0).str("", 24).get());
		file.add(ProjectConsts.TARGETPROJECTFILELISTINFO, 1, "", new Data().i(1, 0).b(1).get());
		// The same 0x01000001 ends the project list below, where it is the one file of the Sources
		// group.
		file.add(ProjectConsts.TARGETPROJECTFILELIST, 1, "", new Data().i(0x01000001, 2).b(1, 3).s(0).i(1).s(0).b(0, 0)
				.i(0, 0, 0).s(0).str("", 6).get());
		// The Debug target's access path "src" goes in a 512-byte field; the first test expects
		// "src" among the compiler's include paths.
		file.add(ProjectConsts.kPrefsRsrcType, 1, "Debug:Access Paths", new Data().s(16).b(0, 1, 0, 0).s(0).s(1, 0).i(0, 0)
				.s(1, 3).str("src", 512).i(0, 0).b(0, 0).s(0).i(0, 1).get());
		// The linker name "ColdFire Linker" goes in a 256-byte field; the first test expects the
		// ColdFire project type.
		file.add(ProjectConsts.kPrefsRsrcType, 2, "Debug:Target Settings", new Data().s(10, 0).str("ColdFire Linker", 256)
				.str("", 512).get());
		// The processor that the first test expects in the processor option, ending in .MCF52259.
		file.add(ProjectConsts.kPrefsRsrcType, 3, "Debug:ColdFire Processor", new Data().str("MCF52259", 8).get());
		// The root group "board" (a length byte 5, then 5 bytes) has one child, the group
		// "Sources" (length 7), and that group has one file.
		file.add(ProjectConsts.PROJECTLIST, 1, "Project File List", new Data().s(1).i(0, ProjectConsts.ITEMTYPE_FILEROOTGROUP)
				.i(0, 0).b(5).str("board", 5).i(1).i(ProjectConsts.ITEMTYPE_FILEGROUP)
				.i(0, 0).b(7).str("Sources", 7).i(1).i(ProjectConsts.ITEMTYPE_FILE).i(0x01000001).get());
		// Written as board.mcp in dir, next to the src/main.c that each test writes.
		File mcp = new File(dir, "board.mcp");
		file.write(mcp);
		return mcp;
	}

	@Test
	public void importedLegacyProjectHasItsFilesTargetsAndSettings() throws Exception {
		dir = Files.createTempDirectory("legacy").toFile();
		new File(dir, "src").mkdir();
		// main.c must exist before the import, because the test checks that Sources/main.c in the
		// project resolves to this file on disk.
		Files.writeString(new File(dir, "src/main.c").toPath(), "int main(void) { return 0; }\n");
		File mcp = legacyProject(dir);

		ImporterWizard wizard = new ImporterWizard();
		// The wizard starts from the legacy file. create builds the pages without opening the
		// dialog, so performFinish can be called here with no modal loop blocking the test.
		wizard.setStartingFile(new Path(mcp.getAbsolutePath()));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		assertTrue(wizard.performFinish());
		dialog.close();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("board");
		assertTrue(project.isOpen());
		IFile main = project.getFile("Sources/main.c");
		assertTrue(main.exists());
		// Both sides are canonical paths, so a symbolic link in the temporary path does not change
		// the result.
		assertEquals(new File(dir, "src/main.c").getCanonicalPath(), main.getLocation().toFile().getCanonicalPath());
		IConfiguration config = ManagedBuildManager.getBuildInfo(project).getDefaultConfiguration();
		assertEquals("com.elnerix.coldfire.toolchain.projecttype", config.getManagedProject().getProjectType().getId());
		assertEquals("Debug", config.getName());
		assertEquals("com.elnerix.coldfire.toolchain.sharedoption.processor.MCF52259",
				config.getToolChain().getOptionBySuperClassId("com.elnerix.coldfire.toolchain.sharedoption.processor").getStringValue());
		// The include list is joined into one string, and the check then looks for "src" in it.
		String includes = Arrays.toString(config.getToolsBySuperClassId("com.elnerix.coldfire.toolchain.compiler")[0]
				.getOptionBySuperClassId("com.elnerix.coldfire.toolchain.compiler.base.input.include").getBasicStringListValue());
		assertTrue(includes, includes.contains("src"));
	}

	/** The import of chosen project files, which runs in a progress dialog off the UI thread, makes the project with its files. */
	@Test
	public void projectFilesImportedInTheProgressDialogHaveTheirFiles() throws Exception {
		dir = Files.createTempDirectory("legacy").toFile();
		new File(dir, "src").mkdir();
		Files.writeString(new File(dir, "src/main.c").toPath(), "int main(void) { return 0; }\n");
		// Returns after the progress dialog's work is done; the project is then checked as it
		// stands.
		Importer.importProjects(new Path[] { new Path(legacyProject(dir).getAbsolutePath()) });

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("board");
		assertTrue(project.isOpen());
		assertTrue(project.getFile("Sources/main.c").exists());
	}

	/** The processor the user confirms with OK for a project's Power Architecture settings is kept: the project's next value asks no more. */
	@Test
	public void theProcessorConfirmedForAProjectIsAskedForOnce() throws Exception {
		dir = Files.createTempDirectory("legacy").toFile();
		// The first target of the loaded file: Debug.
		ICWTarget target = ProjectLoader.load(legacyProject(dir)).getTargets()[0];
		Map<String, String> values = new HashMap<String, String>();
		// The list gives two processors, separated by a colon; after OK, the first one, MPC5604P,
		// is expected as the stored value.
		values.put("__userinput_proc_list__", "MPC5604P:MPC5674F");
		// Reads and writes, set and set-global alike, all go to the one map, so a value stored
		// either way is seen by the next getValue.
		ITable table = new ITable() {
			public String getValue(String name) { return values.get(name); }
			public void setValue(String name, String newValue) { values.put(name, newValue); }
			public void setGlobalValue(String name, String newValue) { values.put(name, newValue); }
			public boolean isFileIncludedInTarget(String path, ICWTarget t) { return false; }
			public IProject getProject() { return null; }
		};
		// getValue opens a modal dialog and blocks. This timer runs within the dialog's event loop
		// every 100 ms and presses OK on each visible TitleAreaDialog, counting the presses.
		Display display = Display.getCurrent();
		int[] asked = { 0 };
		boolean[] done = { false };
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells())
					if (!shell.isDisposed() && shell.isVisible() && shell.getData() instanceof TitleAreaDialog) {
						asked[0]++;
						Robot.push(shell, IDialogConstants.OK_LABEL);
					}
				// The timer schedules itself again until done is set, so it keeps watching through
				// both calls.
				if (!done[0])
					display.timerExec(100, this);
			}
		});
		try {
			assertEquals("true", new RequiredUserInputData().getValue(table, target));
			// The second call must get its answer from the stored value without showing the
			// dialog.
			assertEquals("true", new RequiredUserInputData().getValue(table, target));
		} finally {
			// Set in finally, so the timer stops even when an assertion fails.
			done[0] = true;
		}
		// The dialog was shown once, over both calls.
		assertEquals(1, asked[0]);
		assertEquals("MPC5604P", values.get("__userinput_proc_value__"));
	}
}
