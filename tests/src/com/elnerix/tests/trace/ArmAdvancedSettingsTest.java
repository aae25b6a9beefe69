/*
 * These tests build a C project and a download launch configuration for an ARM debugger on
 * processor K60D100M, put the Analysis tab on a Shell and drive it as the launch dialog would.
 * They then check what the tab, the launch working copy and the "ARM Haps Trace" data producer
 * hold. The Advanced Settings dialog is driven by a runnable queued with asyncExec before the
 * click that opens it. That runnable finds the dialog through the active shell, so it must run
 * while the dialog is up. It records any Throwable in a one-element array that the test asserts is
 * empty once the click returns. The widget helpers search the control tree depth first and return
 * the first match or null.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IsaDataProducer;

import com.elnerix.analysis.launch.AnalysisLaunchConfigurationTab;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.util.ConfigurationUtils;

/**
 * ARM trace advanced settings: the Advanced Settings button of an ARM launch's Analysis
 * tab opens the ETM, ITM and ETB pages; what is set on the ETB page shows on the tab and goes to the
 * launch's trace producer when the tab is applied, as the ETM page's settings do.
 */
public class ArmAdvancedSettingsTest {

	/**
	 * Created before each test and deleted after it, with force, whatever the test left in it.
	 */
	private IProject project;
	/**
	 * Stays null until a test saves a configuration, so cleanUp skips the removal when a test
	 * fails before that.
	 */
	private ILaunchConfiguration config;
	/**
	 * The tab's parent; disposing it in cleanUp disposes every control the tab made on it.
	 */
	private Shell shell;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("armSettings");
		project.create(null);
		project.open(null);
		// Makes the project a CDT C project before any test names it in a launch.
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
	}

	@After
	public void cleanUp() throws Exception {
		if (shell != null)
			shell.dispose();
		if (config != null) {
			// ConfigurationUtils keeps configurations in a map keyed by name, so the entry is
			// dropped by name and the stored configuration is deleted too.
			ConfigurationUtils.removeLaunchConfigFromMap(config.getName());
			config.delete();
		}
		project.delete(true, null);
	}

	/**
	 * Depth first in child order, so with two buttons of the same text the earlier one in the tree
	 * wins; text must not be null.
	 */
	private static Button button(Composite parent, String text) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && text.equals(((Button) c).getText()))
				return (Button) c;
			if (c instanceof Composite) {
				Button b = button((Composite) c, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * JFace dialogs store each button's ID as an Integer in its data, which is why OK is matched
	 * through getData and not through a localised label.
	 */
	private static Button buttonWithId(Composite parent, int id) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && Integer.valueOf(id).equals(c.getData()))
				return (Button) c;
			if (c instanceof Composite) {
				Button b = buttonWithId((Composite) c, id);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** The first combo that offers the item. */
	private static Combo combo(Composite parent, String item) {
		for (Control c : parent.getChildren()) {
			// indexOf is -1 when the item is not one of the combo's items, so only a combo that
			// offers it matches.
			if (c instanceof Combo && ((Combo) c).indexOf(item) >= 0)
				return (Combo) c;
			if (c instanceof Composite) {
				Combo found = combo((Composite) c, item);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The text field that follows the label in its parent. */
	private static org.eclipse.swt.widgets.Text textAfter(Composite parent, String label) {
		for (Control c : parent.getChildren()) {
			if (c instanceof org.eclipse.swt.widgets.Label && label.equals(((org.eclipse.swt.widgets.Label) c).getText())) {
				Control[] siblings = parent.getChildren();
				return (org.eclipse.swt.widgets.Text) siblings[java.util.Arrays.asList(siblings).indexOf(c) + 1];
			}
			if (c instanceof Composite) {
				org.eclipse.swt.widgets.Text t = textAfter((Composite) c, label);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	private static void click(Button b) {
		// A push button is set selected every time, and a check button toggles: a selected one
		// with no PUSH bit gets !true || false, so false.
		b.setSelection(!b.getSelection() || (b.getStyle() & SWT.PUSH) != 0);
		// setSelection sends no event in SWT, so Selection is fired by hand for the listeners to
		// act as on a user's click.
		b.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	public void theEtbPageSetsContinuousTraceOnTheTabAndTheProbe() throws Exception {
		// Fills program.elf with a library file of the running JRE, so the launch names a file
		// that exists in the project.
		project.getFile("program.elf").create(
				new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "arm settings");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.arm.ArmDebugger");
		DebuggerCommonData.setProcessorName(wc, "K60D100M");
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		// The tab works on a fresh working copy of the saved configuration, so the assertions read
		// only what the tab applied.
		config = wc.doSave();
		ILaunchConfigurationWorkingCopy copy = config.getWorkingCopy();

		// the Analysis tab, as the launch configuration dialog shows it
		shell = new Shell(Display.getCurrent());
		AnalysisLaunchConfigurationTab tab = new AnalysisLaunchConfigurationTab();
		tab.createControl(shell);
		tab.initializeFrom(copy);
		tab.performApply(copy);
		// Found by its label; its presence shows the tab built its ARM contents, and it starts
		// unselected.
		Button continuous = button(shell, UI.arm_etb_simpleconfig_etbfull_title);
		assertNotNull("no ARM contents on the tab", continuous);
		assertFalse(continuous.getSelection());

		// Advanced Settings: on the ETM page, the trigger's resource A counts down to zero; on the ETB
		// page, enable the ETB and its almost-full mode, then OK
		final String[] failure = new String[1];
		Display.getCurrent().asyncExec(() -> {
			PreferenceDialog dialog = null;
			try {
				// JFace windows keep themselves as their shell's data; a wrong cast or a null
				// lands in the catch.
				dialog = (PreferenceDialog) Display.getCurrent().getActiveShell().getData();
				IPreferenceNode etb = null, etm = null;
				// If a node ID is missing its variable stays null, and the selection that follows
				// fails inside the try.
				for (IPreferenceNode node : dialog.getPreferenceManager().getRootSubNodes()) {
					if (node.getId().equals("arm.config.etb"))
						etb = node;
					if (node.getId().equals("arm.config.etm"))
						etm = node;
				}
				// Selecting a node makes the dialog create its page, so getPage().getControl() is
				// not null.
				dialog.getTreeViewer().setSelection(new StructuredSelection(etm));
				Combo resourceA = combo((Composite) etm.getPage().getControl(), UI.arm_resource_type_counter_at_zero);
				// select sends no event, so Selection is fired next for the page to take the new
				// resource type.
				resourceA.select(resourceA.indexOf(UI.arm_resource_type_counter_at_zero));
				resourceA.notifyListeners(SWT.Selection, new Event());
				// the trace start/stop logic on, the counter reload value 12 and the FIFOFULL level 3
				Composite etmPage = (Composite) etm.getPage().getControl();
				click(button(etmPage, UI.arm_etm_prefpage_startstop_enable_title));
				// setText fires Modify; "12" comes back as a string attribute and "3" as the int
				// 3.
				textAfter(etmPage, UI.arm_etm_prefpage_counter_label).setText("12");
				textAfter(etmPage, UI.arm_etm_prefpage_fifofull_label).setText("3");
				dialog.getTreeViewer().setSelection(new StructuredSelection(etb));
				Composite page = (Composite) etb.getPage().getControl();
				// click toggles, so these two turn the ETB and its almost-full mode on only if the
				// page shows them off.
				click(button(page, UI.arm_etb_prefpage_enable_label));
				click(button(page, UI.arm_etb_prefpage_etbfull_enable_title));
				click(buttonWithId(dialog.getShell(), IDialogConstants.OK_ID));
			} catch (Throwable t) {
				failure[0] = t.toString();
			} finally {
				// getShell is null once the window has closed, so close runs only when OK or a
				// failure left the dialog open.
				if (dialog != null && dialog.getShell() != null)
					dialog.close();
			}
		});
		click(button(shell, "Advanced Settings"));
		// The failure text doubles as the assertion message.
		assertNull(failure[0], failure[0]);
		// The tab's continuous-trace check now shows the almost-full mode set on the ETB page.
		assertTrue(continuous.getSelection());

		// Apply: the launch's trace probe gets the setting; the trigger's resource type goes to the
		// trace target and, on leaving the tab, into the launch configuration as the engine's value
		tab.performApply(copy);
		tab.deactivated(copy);
		IsaDataProducer producer = ConfigurationUtils.getDataProducer(null, project, "arm settings", "ARM Haps Trace");
		assertTrue(ConfigurationUtils.getBoolAttrValue(ConfigurationUtils.getConfiguration(producer, "Trace Probe"),
				"Target information:Enable ETB almost full"));
		assertEquals("RES_TYPE_COUNTER_AT_ZERO", ConfigurationUtils.getEnumAttrValue(
				ConfigurationUtils.getConfiguration(producer, "Trace Target"), "ETM Config:Trigger Control:Resource A:Resource type"));
		// An empty default, so a missing attribute fails the comparison rather than throwing.
		assertEquals("RES_TYPE_COUNTER_AT_ZERO", copy.getAttribute("com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_RES_A", ""));
		// the start/stop logic is kept in the trace target (where the page reads it again), each
		// setting under its own key in the launch
		assertTrue(ConfigurationUtils.getBoolAttrValue(ConfigurationUtils.getConfiguration(producer, "Trace Target"),
				"ETM Config:Trace Enable:Trace start/stop enable"));
		assertTrue(copy.getAttribute("com.elnerix.sa.arm.targetconfig.ETM_TRACE_START_STOP_ENABLE", false));
		assertEquals("12", copy.getAttribute("com.elnerix.sa.arm.targetconfig.ETM_COUNTER_RELOAD_VALUE", ""));
		// The FIFOFULL level is stored as an int, unlike the counter reload value, which is kept
		// as a string.
		assertEquals(3, copy.getAttribute("com.elnerix.sa.arm.targetconfig.ETM_FIFOFULL_LEVEL", 0));
	}

	/** A launch that names no project yet has no trace settings: its tab applies the analysis flag alone. */
	@Test
	public void aLaunchWithoutAProjectAppliesOnlyTheAnalysisFlag() throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "arm settings");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.arm.ArmDebugger");
		DebuggerCommonData.setProcessorName(wc, "K60D100M");
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		config = wc.doSave();
		ILaunchConfigurationWorkingCopy copy = config.getWorkingCopy();
		shell = new Shell(Display.getCurrent());
		AnalysisLaunchConfigurationTab tab = new AnalysisLaunchConfigurationTab();
		tab.createControl(shell);
		tab.initializeFrom(copy);
		tab.performApply(copy);
		tab.performApply(copy);
		assertTrue(copy.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false));
		// The ARM check button is still built, but it is disabled.
		assertFalse(button(shell, UI.arm_etb_simpleconfig_etbfull_title).isEnabled());
	}

	/** A DWT comparator's value too wide for 32 bits, or cleared to type another, leaves the value it had. */
	@Test
	public void anInvalidDwtComparatorValueKeepsTheLastValidOne() throws Exception {
		project.getFile("program.elf").create(
				new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "arm settings");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.arm.ArmDebugger");
		DebuggerCommonData.setProcessorName(wc, "K60D100M");
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		config = wc.doSave();
		ILaunchConfigurationWorkingCopy copy = config.getWorkingCopy();
		shell = new Shell(Display.getCurrent());
		AnalysisLaunchConfigurationTab tab = new AnalysisLaunchConfigurationTab();
		tab.createControl(shell);
		tab.initializeFrom(copy);
		tab.performApply(copy);

		// Advanced Settings, ETM page: start/stop logic on, Edit DWT Comparators; comparator 0's value
		// 0x1F, then a digit too many, then cleared and the prefix typed again; OK, OK
		final String[] failure = new String[1];
		Display.getCurrent().asyncExec(() -> {
			PreferenceDialog dialog = null;
			try {
				dialog = (PreferenceDialog) Display.getCurrent().getActiveShell().getData();
				IPreferenceNode etm = null;
				for (IPreferenceNode node : dialog.getPreferenceManager().getRootSubNodes()) {
					if (node.getId().equals("arm.config.etm"))
						etm = node;
				}
				dialog.getTreeViewer().setSelection(new StructuredSelection(etm));
				Composite etmPage = (Composite) etm.getPage().getControl();
				click(button(etmPage, UI.arm_etm_prefpage_startstop_enable_title));
				// Queued before the Edit DWT Comparators click, for the comparators dialog that
				// this click opens inside the outer runnable.
				Display.getCurrent().asyncExec(() -> {
					Shell comparators = Display.getCurrent().getActiveShell();
					try {
						org.eclipse.swt.widgets.Text value = textAfter(comparators, UI.arm_dwt_prefpage_comparatorsettings_value_label);
						value.setText("0x1F");
						value.setText("0x1F0000000");
						value.setText("");
						value.setText("0x");
						click(buttonWithId(comparators, IDialogConstants.OK_ID));
					} catch (Throwable t) {
						failure[0] = t.toString();
						// Closes the comparators dialog on failure so the outer runnable can go
						// on, close its own dialog and let the test return.
						comparators.close();
					}
				});
				click(button(etmPage, UI.arm_etm_prefpage_edit_dwt_comparators));
				click(buttonWithId(dialog.getShell(), IDialogConstants.OK_ID));
			} catch (Throwable t) {
				// Keeps the inner dialog's failure if it came first, since it explains the later
				// one.
				if (failure[0] == null)
					failure[0] = t.toString();
			} finally {
				if (dialog != null && dialog.getShell() != null)
					dialog.close();
			}
		});
		click(button(shell, "Advanced Settings"));
		assertNull(failure[0], failure[0]);

		tab.performApply(copy);
		IsaDataProducer producer = ConfigurationUtils.getDataProducer(null, project, "arm settings", "ARM Haps Trace");
		assertEquals(0x1F, ConfigurationUtils.getLongAttrValue(ConfigurationUtils.getConfiguration(producer, "Trace Target"),
				"DWT Config:Comparator 0:Value"));
	}
}
