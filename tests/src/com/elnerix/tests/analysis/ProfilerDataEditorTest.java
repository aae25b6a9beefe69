package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.elnerix.analysis.editors.simpleprof.ProfilerDataEditor;

/**
 * A profiler data file written by the target (.mwp: header, one record per function and call
 * path, then the names) opens in the profiler data editor, which shows each function with its call
 * count summed over its records; the function names come back through the analysis engine.
 */
public class ProfilerDataEditorTest {

	/** A record: name offset, count, then times, the next and first child record and the stack space. */
	private static void record(DataOutputStream out, int name, int count, int time, int next, int children)
			throws Exception {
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
		out.writeInt(512 + 3 * 52); // names
		out.writeInt(names.length);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0); // detailed root
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(1000);
		out.write(new byte[512 - out.size()]);
		record(out, 0, 1, 900, -1, 1); // main, calling compute twice over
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
		Tree tree = find(editor.getSite().getShell(), Tree.class).stream()
				.filter(t -> t.getColumnCount() > 0 && t.getColumn(0).getText().equals("Function")).findFirst().get();
		Map<String, String> counts = new HashMap<>();
		waitFor("the profile's functions", 30000, () -> {
			for (TreeItem item : tree.getItems())
				counts.put(item.getText(0), item.getText(1));
			return counts.containsKey("compute");
		});
		assertEquals("1", counts.get("main"));
		assertEquals("5", counts.get("compute"));
		AnalysisUI.page().closeEditor(editor, false);
	}
}
