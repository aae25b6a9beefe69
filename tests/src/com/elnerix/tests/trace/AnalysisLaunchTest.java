package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.ConfigType;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.mcu.targetconfig.Cfv1TargetSettingsManager;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.util.ConfigurationUtils;

/**
 * Analysis on a debug launch: when an ARM launch with analysis enabled starts, the
 * debugger's launch hooks configure its trace: the trace producer of the launch gets the launch's
 * settings in its target, probe and decoder plug-ins, and the consumers that store the results are
 * attached to it (the XPCOM stand-in components).
 */
public class AnalysisLaunchTest {

	private IProject project;
	private ILaunchConfiguration config;
	private ILaunch launch;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("armTrace");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
	}

	@After
	public void cleanUp() throws Exception {
		if (launch != null) {
			endLaunch();
			DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		}
		if (config != null) {
			ConfigurationUtils.removeLaunchConfigFromMap(config.getName());
			config.delete();
		}
		project.delete(true, null);
	}

	/** Ends the launch and with it the hook's collection, which saves its results as it ends. */
	private void endLaunch() throws Exception {
		if (!launch.isTerminated())
			launch.terminate();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			long deadline = System.currentTimeMillis() + 30000;
			while (t.getClass().getName().endsWith("LaunchHook$CollectDataThread") && t.isAlive()
					&& System.currentTimeMillis() < deadline) {
				if (!Display.getCurrent().readAndDispatch())
					Thread.sleep(20);
			}
		}
	}

	private static String text(IsaConfiguration config, String attribute) {
		return ConfigurationUtils.getStringAttrValue(config, attribute);
	}

	@Test
	public void theTraceOfAnArmLaunchIsConfiguredWhenItStarts() throws Exception {
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "arm trace");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.arm.ArmDebugger");
		DebuggerCommonData.setProcessorName(wc, "K60D100M");
		// the Analysis tab's setting
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		config = wc.doSave();
		assertEquals(ConfigType.TYPE_ARM, AIModel.getInstance().checkProcessor(AIModel.getInstance().getProcessorName(config)));

		// what a debug session does as it starts: run the launch hooks (off the display thread, as
		// the session does; the hook closes the trace viewers on the display thread)
		launch = new Launch(config, ILaunchManager.DEBUG_MODE, null);
		DebugPlugin.getDefault().getLaunchManager().addLaunch(launch);
		// the session's process: the launch terminates with it
		DebugPlugin.newProcess(launch, new ProcessBuilder("sleep", "600").start(), "target");
		Thread session = new Thread(() -> Session.invokeLaunchCodeHookClients(launch, config, new NullProgressMonitor()));
		session.start();
		while (session.isAlive()) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}

		IsaDataProducer producer = ConfigurationUtils.getDataProducer(null, project, "arm trace", "ARM Haps Trace");
		assertNotNull(producer);
		IsaConfiguration target = ConfigurationUtils.getConfiguration(producer, "Trace Target");
		assertEquals("arm trace", text(target, "General config:Launch config name"));
		assertEquals(project.getLocation().toPortableString(), text(target, "General config:Config path"));
		assertTrue(ConfigurationUtils.getBoolAttrValue(target, "General config:Apply target settings"));
		IsaConfiguration probe = ConfigurationUtils.getConfiguration(producer, "Trace Probe");
		assertEquals("arm trace", text(probe, "General config:Launch config name"));
		assertTrue(ConfigurationUtils.getBoolAttrValue(probe, "Target information:Enable ETB almost full"));
		IsaConfiguration decoder = ConfigurationUtils.getConfiguration(producer, "Trace Decoder");
		// the program is copied beside the results, and the decoder reads the copy
		String image = ConfigurationUtils.getFileAttrValue(decoder, "Common:Target Image");
		assertTrue(image, image.endsWith("/.Analysis Data/arm trace_0_program.elf"));
		assertTrue(new File(image).isFile());
		assertEquals("CONTINUOUS", ConfigurationUtils.getEnumAttrValue(decoder, "Common:Trace Mode"));
		// the critical code, storage and file consumers
		assertEquals(3, producer.getAllAttached().size());

		// the results of the ended launch are listed in the Profile Results
		endLaunch();
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		boolean listed = false;
		for (TableRecordData record : results.getTableData(0).records)
			listed |= "result".equals(record.recordConfigurationName) && "arm trace".equals(record.cells.get(0).value);
		assertTrue("the launch's results are not listed", listed);
	}

	/** The trace target of a CFv1 launch set up by user code: with the user code option cleared, its trace type is saved as automatic. */
	@Test
	public void aCfv1LaunchLeftToUserCodeSavesTheAutomaticTraceWhenTheOptionIsCleared() throws Exception {
		File file = File.createTempFile("cfv1", ".config");
		Files.write(file.toPath(), ("<configuration name=\"Trace Target\" version=\"1\"><block name=\"General config\">"
				+ "<attribute name=\"EnableTrace\" type=\"bool\" value=\"true\"/><attribute name=\"EnableLogging\" type=\"bool\" value=\"false\"/>"
				+ "<attribute name=\"Launch config name\" type=\"string\" value=\"cfv1\"/></block><block name=\"TargetConfig\">"
				+ "<attribute name=\"TraceType\" type=\"enum\" value=\"USER_CODE_CONFIG\"><option>AUTOMATIC</option><option>CONTINUOUS</option>"
				+ "<option>USER_CODE_CONFIG</option></attribute></block></configuration>").getBytes(StandardCharsets.UTF_8));
		IsaArchivePlugin archiver = (IsaArchivePlugin) Morpho.getInstance().getRegistrar().createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.archiveplugin;1", null, "{9901f73a-6380-4832-9d9a-c74ac8934df9}");
		IsaConfiguration target = archiver.loadConfig(file.getPath());
		file.delete();
		Cfv1TargetSettingsManager settings = new Cfv1TargetSettingsManager(null) {
			{
				mTraceTargetConfig = target;
				mLaunchConfigName = "cfv1";
			}
		};
		settings.readConfigurationAttributes();
		assertTrue(settings.getUserConfig());
		settings.setUserConfig(false);
		settings.writeConfigurationAttributes();
		assertEquals("AUTOMATIC", ConfigurationUtils.getEnumAttrValue(target, "TargetConfig:TraceType"));
		assertFalse(settings.getContinuousTrace());
	}
}
