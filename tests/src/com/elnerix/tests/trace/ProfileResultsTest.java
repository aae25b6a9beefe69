/*
 * Exercises the Profile Results view's input and the call tree editor it opens, in a running
 * workbench. Each test writes a finished collection into a fresh project and builds its own
 * ProfileResultsInput. It calls initializeConfiguration before getTableData, then checks the
 * listed records or runs the call tree action and inspects the editor's tree. Tree children are
 * created lazily, so each level goes through expand followed by spin. Teardown closes editors,
 * hides the view and deletes the project.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.ui.FlatDataView;
import com.elnerix.sa.ui.OpenProfileResultsActionDelegate;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.calltree.CallTreeEditorInput;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.model.PlatformType;

/**
 * The Profile Results view lists the analysis results of a project, and its Call Tree link opens
 * the call tree of the results.
 */
public class ProfileResultsTest {

	/** Call pairs: the root calls main; main calls init once and loop ten times; loop recurses. */
	static final String CALL_TREE = "**1 results\n"
			+ "**lines\n"
			+ "\"Call Pair\": \"Caller Name\"; \"Callee Name\"; \"Caller ID\"(int); \"Callee ID\"(int); \"Call Site\"(int);"
			+ " \"Number of calls\"(int); \"Source File Path\"; \"Line Number\"(int); \"Max Call Stack\"; \"Max Size Stack\";"
			+ " \"%% Total calls of parent\"(float); \"%% Total times it was called\"(float); \"Inclusive Time\"(int)\n"
			+ "**data\n"
			+ "*0\n"
			+ "\"Call Pair\": \"<root>\"; \"main\"; \"0\"; \"1\"; \"100\"; \"1\"; \"unknown\"; \"0\"; \"1\"; \"1\"; \"100\"; \"100\"; \"5000\"\n"
			+ "\"Call Pair\": \"main\"; \"init\"; \"1\"; \"2\"; \"200\"; \"1\"; \"unknown\"; \"4\"; \"0\"; \"0\"; \"10\"; \"100\"; \"300\"\n"
			+ "\"Call Pair\": \"main\"; \"loop\"; \"1\"; \"3\"; \"300\"; \"10\"; \"unknown\"; \"5\"; \"1\"; \"1\"; \"90\"; \"100\"; \"4500\"\n"
			+ "\"Call Pair\": \"loop\"; \"loop\"; \"3\"; \"3\"; \"310\"; \"4\"; \"unknown\"; \"9\"; \"0\"; \"1\"; \"100\"; \"100\"; \"400\"\n";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("profiled");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		page().closeAllEditors(false);
		// The view is hidden as well, since one test opens it.
		page().hideView(page().findView("com.elnerix.sa.ui.FlatDataView"));
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/**
	 * Runs only events already queued and returns once readAndDispatch finds none; unlike a
	 * polling loop it never sleeps or waits for background work.
	 */
	private static void spin() {
		while (Display.getCurrent().readAndDispatch()) {
		}
	}

	/** The call tree: the tree whose first column is the function name. */
	private static Tree tree(Composite parent) {
		// Matches the localized header text UIMessages.CallTreeEditor_1, so the tree found depends
		// on that message.
		for (Control c : parent.getChildren()) {
			if (c instanceof Tree && ((Tree) c).getColumnCount() > 0
					&& ((Tree) c).getColumn(0).getText().equals(UIMessages.CallTreeEditor_1))
				return (Tree) c;
			if (c instanceof Composite && tree((Composite) c) != null)
				return tree((Composite) c);
		}
		return null;
	}

	/**
	 * Looks only at direct children and returns null on no match; unexpanded items have no
	 * children yet.
	 */
	private static TreeItem item(TreeItem[] items, String name) {
		for (TreeItem item : items)
			if (item.getText(0).equals(name))
				return item;
		return null;
	}

	/** A finished collection: the archive of its producer and its call tree, in .Analysis Data. */
	private IFile results() throws Exception {
		return results(CALL_TREE);
	}

	/**
	 * Creating the folder throws if it exists, so a test calls this once. The archive and the call
	 * tree share the base name run1, and calls becomes the call tree file's contents.
	 */
	private IFile results(String calls) throws Exception {
		IFolder data = project.getFolder(".Analysis Data");
		data.create(true, true, null);
		IFile archive = TraceViewerTest.archive(project, TraceViewerTest.TRACE);
		archive.move(data.getFile("run1.dpconfig").getFullPath(), true, null);
		IFile callTree = data.getFile("run1.calltree");
		callTree.create(new ByteArrayInputStream(calls.getBytes(StandardCharsets.UTF_8)), true, null);
		return callTree;
	}

	@Test
	public void theCallTreeOfAListedResultShowsWhoCallsWhom() throws Exception {
		IFile callTree = results();

		// Software Analysis > Profile Results
		new OpenProfileResultsActionDelegate().run(null);
		assertTrue(page().findView("com.elnerix.sa.ui.FlatDataView") instanceof FlatDataView);
		spin();

		// the results of the project, as the view lists them
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		// Table 0 holds every listed record; the loop looks for a cell naming the project and
		// keeps the last cell whose text is the call tree label.
		TableData table = results.getTableData(0);
		TableCellData callTreeLink = null;
		boolean projectListed = false;
		for (TableRecordData record : table.records) {
			for (TableCellData cell : record.cells) {
				projectListed |= "profiled".equals(cell.value);
				if (UIResourceBundle.ProfileResultsInput_CallTree.equals(cell.value))
					callTreeLink = cell;
			}
		}
		assertTrue("the project is not listed", projectListed);
		assertNotNull("no call tree link", callTreeLink);
		// externalAction holds the call tree file's path; passing it through File normalizes it
		// before comparing with the workspace location.
		assertEquals(callTree.getLocation().toOSString(), new java.io.File(callTreeLink.externalAction).getPath());

		results.executeAction(callTreeLink.value, callTreeLink.externalAction);
		spin();
		IEditorPart editor = page().getActiveEditor();
		assertNotNull("no call tree editor", editor);
		assertEquals("com.elnerix.sa.ui.callTreeEditor", editor.getSite().getId());

		Tree tree = tree((Composite) editor.getSite().getShell());
		assertNotNull(tree);
		// The data names the top caller <root>, but the tree shows it as <START>.
		TreeItem root = tree.getItem(0);
		assertEquals("<START>", root.getText(0));
		TreeItem main = null;
		expand(tree, root);
		spin();
		main = item(root.getItems(), "main");
		assertNotNull("main is not called from the root", main);
		// Column 1 is the call count: 1 for root to main, 10 for main to loop.
		assertEquals("1", main.getText(1));
		expand(tree, main);
		spin();
		TreeItem loop = item(main.getItems(), "loop");
		TreeItem init = item(main.getItems(), "init");
		assertNotNull(loop);
		assertNotNull(init);
		assertEquals("10", loop.getText(1));
		// The main to loop pair's 90 shows with two decimals and its 4500 with a thousands
		// separator.
		assertEquals("90.00", loop.getText(2));
		assertEquals("4,500", loop.getText(4));
		// main and loop lie on the stack with the largest time, init does not
		assertEquals(tree.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY), loop.getBackground(0));
		assertTrue(!tree.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY).equals(init.getBackground(0)));
	}

	@Test
	public void aListedResultHasOneCellPerColumn() throws Exception {
		results();
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		int rows = 0;
		for (TableRecordData record : results.getTableData(0).records) {
			// Other records, such as trace configurations, are skipped.
			if (!"result".equals(record.recordConfigurationName))
				continue;
			rows++;
			// the time of the result lies under the Time column, the last one
			assertEquals(results.tableRecordsConfigurations.get("result").cells.size(), record.cells.size());
		}
		// Guards against passing with no result checked at all.
		assertTrue("no result listed", rows > 0);
	}

	/** The row of a trace configuration in the table, by its name. */
	private static TableRecordData traceConfiguration(ProfileResultsInput results, String name) {
		// Throws rather than returning null, so a missing row fails with the name it looked for.
		for (TableRecordData record : results.getTableData(0).records)
			if ("trace configuration".equals(record.recordConfigurationName) && name.equals(record.cells.get(0).value))
				return record;
		throw new AssertionError("no trace configuration " + name);
	}

	/** A ColdFire V2 target, whose analyzer has no start/stop, suspended: its row keeps the start/stop cells, empty. */
	@Test
	public void aSuspendedTargetWithoutStartStopKeepsTheCellsOfItsRow() throws Exception {
		results();
		// Two empty trace configuration files: cfv2 gets a launch configuration of the same name,
		// idle gets none and gives the reference row.
		for (String name : new String[] { "cfv2", "idle" })
			project.getFile(name + ".traceConfig").create(new ByteArrayInputStream(new byte[0]), true, null);
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationWorkingCopy wc = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "cfv2");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		DebuggerCommonData.setProcessorName(wc, "MCF52259");
		assertEquals(PlatformType.TYPE_CFv2, PlatformType.getPlatformType(wc));
		Launch launch = new Launch(wc, ILaunchManager.DEBUG_MODE, null);
		// the launch's target, suspended
		IDebugTarget target = (IDebugTarget) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebugTarget.class }, (proxy, method, args) -> {
					// The default branch returns null, and null for an int result makes a proxy
					// call throw, so hashCode and equals get identity behaviour. Other boolean
					// methods answer false and everything else answers null.
					switch (method.getName()) {
					case "getLaunch": return launch;
					case "isSuspended": return true;
					case "hashCode": return System.identityHashCode(proxy);
					case "equals": return proxy == args[0];
					default: return method.getReturnType() == boolean.class ? false : null;
					}
				});
		launch.addDebugTarget(target);
		lm.addLaunch(launch);
		try {
			ProfileResultsInput results = new ProfileResultsInput();
			results.initializeConfiguration();
			TableRecordData running = traceConfiguration(results, "cfv2");
			assertEquals(traceConfiguration(results, "idle").cells.size(), running.cells.size());
			// cfv2's cell 1 must be present but empty, while its cell count matches idle's.
			assertEquals("", running.cells.get(1).value);
		} finally {
			// The launch is removed again so it does not reach later tests.
			lm.removeLaunch(launch);
		}
	}

	@Test
	public void theCallTreeKeepsItsStartRootWhenRefreshed() throws Exception {
		IFile callTree = results();
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		results.getTableData(0);
		results.executeAction(UIResourceBundle.ProfileResultsInput_CallTree, callTree.getLocation().toOSString());
		spin();
		IEditorPart editor = page().getActiveEditor();
		assertNotNull("no call tree editor", editor);
		Tree tree = tree((Composite) editor.getSite().getShell());
		assertEquals("<START>", tree.getItem(0).getText(0));

		// as a change of the time unit does
		((CallTreeEditorInput) editor.getEditorInput()).refresh();
		spin();
		assertEquals(1, tree.getItemCount());
		assertEquals("<START>", tree.getItem(0).getText(0));
		expand(tree, tree.getItem(0));
		spin();
		assertNotNull("main is not called from the root", item(tree.getItem(0).getItems(), "main"));
	}

	@Test
	public void aCallPairWithAnEmptyPercentageStillOpensTheCallTree() throws Exception {
		// Only the main to init pair contains '10' followed by '100' and '300', so only its %
		// Total calls of parent becomes empty; main to loop ends in 90, 100, 4500.
		IFile callTree = results(CALL_TREE.replace("\"10\"; \"100\"; \"300\"", "\"\"; \"100\"; \"300\""));
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		results.getTableData(0);
		results.executeAction(UIResourceBundle.ProfileResultsInput_CallTree, callTree.getLocation().toOSString());
		spin();
		IEditorPart editor = page().getActiveEditor();
		assertNotNull("no call tree editor", editor);
		Tree tree = tree((Composite) editor.getSite().getShell());
		expand(tree, tree.getItem(0));
		spin();
		TreeItem main = item(tree.getItem(0).getItems(), "main");
		expand(tree, main);
		spin();
		assertNotNull(item(main.getItems(), "init"));
	}

	/** Expands an item as a user does: the tree's expand event makes the viewer fill it. */
	private static void expand(Tree tree, TreeItem item) {
		org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event();
		e.item = item;
		tree.notifyListeners(SWT.Expand, e);
		item.setExpanded(true);
	}
}
