package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.Test;

/**
 * Export a probe configuration, as File > Export > Analysis > Probe Configuration starts it:
 * the page lists the workspace's projects with their hardware-probe (HWIC) data sources only, so the
 * HCS08 data source made in the wizard is not offered and Finish stays off. No HWIC data source can be
 * made in this product (the engine serves the MCU targets only), so the export itself is not reached.
 */
public class ExportProbeConfigTest {

	@Test
	public void theExportWizardOffersNoDataSourceWithoutAProbe() throws Exception {
		IProject project = AnalysisUI.newProject("probes");
		AnalysisUI.connectEngine();
		NewDataSourceWizardTest.createDataSource(project, "board", "HCS08", false);
		IWizardDescriptor descriptor = PlatformUI.getWorkbench().getExportWizardRegistry()
				.findWizard("com.elnerix.analysis.wizards.exportprobeconfig.ExportProbeConfigWizard");
		IWorkbenchWizard wizard = descriptor.createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			List<Tree> trees = AnalysisUI.find(dialog.getShell(), Tree.class);
			assertEquals(1, trees.size());
			List<String> items = AnalysisUI.texts(trees.get(0));
			assertTrue(items.toString(), items.contains("probes"));
			assertFalse(items.toString(), items.stream().anyMatch(s -> s.contains("board")));
			assertFalse(wizard.canFinish());
		} finally {
			dialog.close();
			project.delete(true, null);
		}
	}
}
