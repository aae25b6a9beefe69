package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreGroupsContributionItems;
import com.elnerix.cdt.debug.cw.core.ui.launch.DownloadLaunchConfigurationTabGroup;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionWizard;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * Multicore group operations: a launch of a P2020 board with both cores checked on the
 * Main tab debugs each core, its row in the Debug view naming the core; the engine announces their
 * group, which the Debug view's Debug Groups menu lists, and the group actions of the Debug view's menu
 * act on both cores; Restart Group starts both again in the same launch, and the Debug view's Restart
 * one core.
 */
public class MulticoreGroupTest {
	private Board board;
	private final Shell shell = new Shell();
	private DownloadLaunchConfigurationTabGroup group;

	@After
	public void cleanUp() throws Exception {
		if (group != null)
			group.dispose();
		shell.dispose();
		if (board != null)
			board.dispose();
		MulticoreManager.getDefault().removeAllGroups();
	}

	@Test
	public void theGroupOfTheCheckedCoresRunsFromTheDebugView() throws Exception {
		board = new Board("multicore");
		RseConnectionWizard wizard = new RseConnectionWizard();
		wizard.setSystemType(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE));
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		for (Control c : ConnectionWizardTest.all(dialog.getShell()))
			if (c instanceof Text && ((Text) c).getEditable()) {
				((Text) c).setText("group board");
				break;
			}
		ConnectionWizardTest.choose(ConnectionWizardTest.comboWith(dialog.getShell(), "P2020"), "P2020");
		ConnectionWizardTest.choose(ConnectionWizardTest.comboWith(dialog.getShell(), "USB TAP"), "USB TAP");
		wizard.performFinish();
		dialog.close();
		board.host = wizard.getCreatedHost();

		// the Main tab of the configuration on the board, both cores checked
		group = new DownloadLaunchConfigurationTabGroup();
		ILaunchConfigurationDialog tabsDialog = new LaunchTabsTest.Dialog();
		group.createTabs(tabsDialog, "debug");
		for (ILaunchConfigurationTab tab : group.getTabs()) {
			tab.setLaunchConfigurationDialog(tabsDialog);
			tab.createControl(shell);
		}
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "multicore");
		group.setDefaults(wc);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(board.host));
		group.initializeFrom(wc);
		Tree cores = null;
		for (Control c : ConnectionWizardTest.all((Composite) group.getTabs()[0].getControl()))
			if (c instanceof Tree)
				cores = (Tree) c;
		for (TreeItem core : cores.getItems()[0].getItems()) {
			core.setChecked(true);
			Event check = new Event();
			check.detail = SWT.CHECK;
			check.item = core;
			cores.notifyListeners(SWT.Selection, check);
		}
		group.performApply(wc);
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		assertEquals(Arrays.asList("0", "1"), wc.getAttribute(BaseInitializationData.SMP_Cores, new ArrayList<String>()));
		ILaunchConfiguration config = wc.doSave();
		ILaunch launch = board.run(config).getLaunch();

		List<IThread> threads = new ArrayList<>();
		Board.waitFor("a core is not debugged", () -> {
			threads.clear();
			for (IDebugTarget target : launch.getDebugTargets())
				if (target.isSuspended())
					threads.add(thread(target));
			return threads.size() == 2;
		});
		// the engine's group of the launch's cores, in the Debug view's menu > Debug Groups
		Board.waitFor("Debug Groups does not list the group", () -> {
			Menu menu = new Menu(shell);
			new MulticoreGroupsContributionItems().fill(menu, 0);
			MenuItem first = menu.getItem(0);
			boolean listed = first.getText().equals("&1 multicore") && first.getSelection();
			menu.dispose();
			return listed;
		});

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IDebugView debugView = (IDebugView) page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
		// the Debug view's rows of the two cores name their core
		Board.waitFor("the cores' rows do not name their core", () -> {
			TreeItem row = item(((Tree) debugView.getViewer().getControl()).getItems(), launch);
			return row != null && row.getItemCount() > 1 && row.getItem(0).getText().endsWith(", core 0)")
					&& row.getItem(1).getText().endsWith(", core 1)");
		});
		IAction stepInto = action(debugView, "com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreStepIntoAction");
		long[] pcs = { pc(threads.get(0)), pc(threads.get(1)) };
		stepInto(debugView, threads, stepInto, pcs);

		// Restart Group: both cores start again in the same launch, stopped at their entry
		IDebugTarget[] targets = launch.getDebugTargets();
		IAction restart = action(debugView, "com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreRestartAction");
		Board.waitFor("Restart Group is disabled", restart::isEnabled);
		restart.run();
		Board.waitFor("a core does not restart", () -> {
			threads.clear();
			for (IDebugTarget target : targets)
				if (target.isSuspended())
					threads.add(thread(target));
			return threads.size() == 2 && pc(threads.get(0)) == pcs[0] && pc(threads.get(1)) == pcs[1];
		});
		assertEquals(Arrays.asList(targets), Arrays.asList(launch.getDebugTargets()));
		stepInto(debugView, threads, stepInto, pcs);

		// the Debug view's Restart on the second core starts that core alone again
		IAction restartCore = debugView.getAction("restart");
		Board.waitFor("Restart is disabled for the core", () -> select(debugView, threads.get(1)) && restartCore.isEnabled());
		restartCore.run();
		Board.waitFor("the core does not restart", () -> {
			threads.set(1, thread(targets[1]));
			return targets[1].isSuspended() && pc(threads.get(1)) == pcs[1];
		});
		assertEquals(pcs[0] + 4, pc(threads.get(0)));

		IAction terminate = action(debugView, "com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreTerminateAction");
		Board.waitFor("Terminate Group is disabled", terminate::isEnabled);
		terminate.run();
		Board.waitFor("a core does not end", () -> threads.get(0).isTerminated() && threads.get(1).isTerminated());
	}

	/** Step Into Group from the Debug view's menu, the second core selected: each core steps from its pc. */
	private static void stepInto(IDebugView debugView, List<IThread> threads, IAction stepInto, long[] pcs) throws InterruptedException {
		IThread second = threads.get(1);
		Board.waitFor("Step Into Group is disabled for the core", () -> select(debugView, second) && stepInto.isEnabled());
		stepInto.run();
		Board.waitFor("a core does not step", () -> pc(threads.get(0)) == pcs[0] + 4 && pc(second) == pcs[1] + 4);
	}

	/** Clicks the element's row in the Debug view, as a user chooses it; false while the view does not show it. */
	private static boolean select(IDebugView view, Object element) {
		Tree tree = (Tree) view.getViewer().getControl();
		TreeItem item = item(tree.getItems(), element);
		if (item != null) {
			tree.setSelection(item);
			Event click = new Event();
			click.item = item;
			tree.notifyListeners(SWT.Selection, click);
		}
		return item != null && ((IStructuredSelection) view.getViewer().getSelection()).getFirstElement() == element;
	}

	private static TreeItem item(TreeItem[] items, Object element) {
		for (TreeItem item : items) {
			if (item.getData() == element)
				return item;
			TreeItem below = item(item.getItems(), element);
			if (below != null)
				return below;
		}
		return null;
	}

	private static IThread thread(IDebugTarget target) {
		try {
			return target.getThreads()[0];
		} catch (Exception e) {
			return null;
		}
	}

	/** The program counter of the thread's top frame, -1 while it has none. */
	private static long pc(IThread thread) {
		try {
			IStackFrame frame = thread.getTopStackFrame();
			for (Object r : frame.getRegisterGroups()[0].getRegisters())
				if (((IRegister) r).getName().equals("PC"))
					return Long.decode(((IRegister) r).getValue().getValueString());
		} catch (Exception e) {
		}
		return -1;
	}

	/** The action of the view's menu (or a menu in it). */
	private static IAction action(IDebugView view, String id) {
		return action(view.getViewSite().getActionBars().getMenuManager(), id);
	}

	private static IAction action(IContributionManager menu, String id) {
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof ActionContributionItem && id.equals(item.getId()))
				return ((ActionContributionItem) item).getAction();
			if (item instanceof IContributionManager) {
				IAction a = action((IContributionManager) item, id);
				if (a != null)
					return a;
			}
		}
		return null;
	}
}
