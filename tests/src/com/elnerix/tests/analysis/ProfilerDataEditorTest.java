/*
 * Builds .mwp profiler files byte by byte with big-endian DataOutputStream: a header padded to 512
 * bytes, then 52-byte records of 13 ints, then the NUL-separated names whose offset and length the
 * header gives. One test opens such a file in the workbench and reads the editor's tree. The
 * others drive ProfilerFileInput directly, calling initializeConfiguration and then closeProvider
 * before reading its tables, or build ProfilerFileBasedData by reflection to check how reading
 * fails on a missing or truncated file.
 */
package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.elnerix.analysis.editors.simpleprof.ProfilerDataEditor;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataProvider.TableRecordData;
import com.elnerix.analysis.editors.simpleprof.ProfilerFileBasedData;
import com.elnerix.analysis.editors.simpleprof.ProfilerFileInput;

/**
 * A profiler data file written by the target (.mwp: header, one record per function and call
 * path, then the names) opens in the profiler data editor, which shows each function with its call
 * count summed over its records; the function names come back through the analysis engine.
 */
public class ProfilerDataEditorTest {

	/** A record: name offset, count, then times, the next and first child record and the stack space. */
	private static void record(DataOutputStream out, int name, int count, int time, int next, int children)
			throws Exception {
		// Thirteen ints make 52 bytes per record, the stride the header's names offset assumes;
		// count must not be 0, since time is divided by it below.
		out.writeInt(name);
		out.writeInt(count);
		out.writeInt(0);
		out.writeInt(time);
		out.writeInt(0);
		out.writeInt(time * 2);
		out.writeInt(0);
		out.writeInt(time / count);
		out.writeInt(0);
		out.writeInt(time / count);
		out.writeInt(next);
		out.writeInt(children);
		out.writeInt(16);
	}

	static byte[] profile() throws Exception {
		// Names are NUL-terminated, so main starts at offset 0 and compute at 5, the offsets the
		// records below pass.
		byte[] names = "main\0compute\0".getBytes("US-ASCII");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(0x4d575033);
		out.writeShort(3); // version
		out.writeShort(0); // processor
		out.writeInt(3); // records
		out.writeShort(0); // method
		out.writeShort(4); // time base
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		// The names follow the 512-byte header and the three 52-byte records, at offset 668.
		out.writeInt(512 + 3 * 52); // names
		out.writeInt(names.length);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0); // detailed root
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(1000);
		// Pads the header out to 512 bytes, however many bytes the fields above wrote.
		out.write(new byte[512 - out.size()]);
		record(out, 0, 1, 900, -1, 1); // main, calling compute twice over
		// Compute's two records, the first linking to the second through next = 2, carry 3 and 2
		// calls, which the editor sums to 5.
		record(out, 5, 3, 300, 2, -1);
		record(out, 5, 2, 200, -1, -1);
		out.write(names);
		return bytes.toByteArray();
	}

	@Test
	public void aProfilerDataFileShowsEachFunctionWithItsCalls() throws Exception {
		IFile file = AnalysisUI.newProject("profile").getFile("run.mwp");
		file.create(new ByteArrayInputStream(profile()), true, null);
		IEditorPart editor = IDE.openEditor(AnalysisUI.page(), file);
		assertTrue(editor instanceof ProfilerDataEditor);
		// Picks, among all trees in the editor's shell, the one whose first column is Function.
		Tree tree = find(editor.getSite().getShell(), Tree.class).stream()
				.filter(t -> t.getColumnCount() > 0 && t.getColumn(0).getText().equals("Function")).findFirst().get();
		Map<String, String> counts = new HashMap<>();
		// Rows fill in once the names come back through the engine, so the counts are reread until
		// compute appears, for up to 30 seconds.
		waitFor("the profile's functions", 30000, () -> {
			for (TreeItem item : tree.getItems())
				counts.put(item.getText(0), item.getText(1));
			return counts.containsKey("compute");
		});
		assertEquals("1", counts.get("main"));
		assertEquals("5", counts.get("compute"));
		AnalysisUI.page().closeEditor(editor, false);
	}

	/** A profile of the given names, each record {name offset, count, time, next, first child}. */
	private static File profile(String names, int[]... records) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(0x4d575033);
		out.writeShort(3);
		out.writeShort(0);
		out.writeInt(records.length);
		out.writeShort(0);
		out.writeShort(4);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		// Same layout as the fixed profile: the names start after the header and one 52-byte
		// record per entry.
		out.writeInt(512 + records.length * 52);
		out.writeInt(names.length());
		// These five zeros fill the fields between the names length and the 1000, the detailed
		// root among them.
		for (int i = 0; i < 5; i++)
			out.writeInt(0);
		out.writeInt(1000);
		out.write(new byte[512 - out.size()]);
		for (int[] r : records)
			record(out, r[0], r[1], r[2], r[3], r[4]);
		out.write(names.getBytes("US-ASCII"));
		// The profile goes to a temporary file because ProfilerFileInput and ProfilerFileBasedData
		// both take a path.
		File file = File.createTempFile("profile", ".mwp");
		Files.write(file.toPath(), bytes.toByteArray());
		return file;
	}

	/** The function name and count of each row of the given table. */
	private static String rows(ProfilerFileInput input, int table) {
		StringBuilder rows = new StringBuilder();
		// Cell 0 is read as the name and cell 1 as the count; each row is followed by a space, and
		// trim removes the last one.
		for (TableRecordData record : input.getTableData(table).records)
			rows.append(record.cells.get(0).value).append('=').append(record.cells.get(1).value).append(' ');
		return rows.toString().trim();
	}

	@Test
	public void aFunctionWhoseNameEndsAnEarlierNameKeepsItsOwnCalls() throws Exception {
		// Offsets 0, 8 and 12 point at compute, put and Stack::put, so put is also the tail of
		// Stack::put, yet each record must keep its own count.
		ProfilerFileInput input = new ProfilerFileInput(
				profile("compute\0put\0Stack::put\0", new int[] { 0, 1, 100, -1, -1 },
						new int[] { 8, 3, 300, -1, -1 }, new int[] { 12, 2, 200, -1, -1 }).getPath());
		input.initializeConfiguration();
		input.closeProvider();
		assertEquals("compute=1 put=3 Stack::put=2", rows(input, 0));
		// Table 2 gives each record two rows; those of Stack::put read Stack and put, both with
		// its count of 2.
		assertEquals("compute=1 compute=1 put=3 put=3 Stack=2 put=2", rows(input, 2));
	}

	@Test
	public void everyTopLevelFunctionStaysInTheCallTreeAfterAReload() throws Exception {
		ProfilerFileInput input = new ProfilerFileInput(
				profile("main\0init\0idle\0", new int[] { 0, 1, 100, 1, -1 }, new int[] { 5, 1, 100, 2, -1 },
						new int[] { 10, 1, 100, -1, -1 }).getPath());
		input.initializeConfiguration();
		// The second call is the reload; after it, all three functions must still appear in table
		// 1 and the line configuration must have 10 cells.
		input.initializeConfiguration();
		input.closeProvider();
		assertEquals("idle=1 init=1 main=1", rows(input, 1));
		assertEquals(10, input.tableRecordsConfigurations.get("SimpleProfilerDataLine").cells.size());
	}

	@Test
	public void aProfileLoadsWhereNumbersAreWrittenWithADecimalComma() throws Exception {
		Locale locale = Locale.getDefault();
		// Under the German locale, numbers format with a decimal comma; the finally block restores
		// the previous default for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			ProfilerFileInput input = new ProfilerFileInput(profile("main\0", new int[] { 0, 1, 100, -1, -1 }).getPath());
			input.initializeConfiguration();
			input.closeProvider();
			assertEquals("main=1 main=1", rows(input, 2));
		} finally {
			Locale.setDefault(locale);
		}
	}

	private static ProfilerFileBasedData data(File file) throws Exception {
		// Fetches the constructor taking a path with getDeclaredConstructor and opens it with
		// setAccessible, which works whatever its access.
		java.lang.reflect.Constructor<ProfilerFileBasedData> data = ProfilerFileBasedData.class.getDeclaredConstructor(String.class);
		data.setAccessible(true);
		return data.newInstance(file.getPath());
	}

	/** A profile file that is not there reads as a failure, and has no names. */
	@Test
	public void aMissingProfileFileIsNotRead() throws Exception {
		// The temporary directory exists, but the file inside it is never created.
		File missing = new File(Files.createTempDirectory("profile").toFile(), "missing.mwp");
		assertFalse(data(missing).readFileData());
		// A fresh instance is used, so the name table is read without a prior readFileData.
		assertEquals("", data(missing).ReadMangledNameTable());
	}

	/** A profile that ends before the records its header counts reads as a failure. */
	@Test
	public void aProfileCutShortInItsRecordsIsNotRead() throws Exception {
		File file = profile("main\0", new int[] { 0, 1, 100, -1, -1 }, new int[] { 0, 1, 100, -1, -1 });
		assertTrue(data(file).readFileData());
		// Keeps the header and only the first of the two records, dropping the second record and
		// the names.
		Files.write(file.toPath(), java.util.Arrays.copyOf(Files.readAllBytes(file.toPath()), 512 + 52));
		assertFalse(data(file).readFileData());
	}
}
