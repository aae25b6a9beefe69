package com.elnerix.tests.analysis.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.omg.CORBA.ORB;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.analysis.stubs.RootFactoryDef.RootFactory;
import com.elnerix.analysis.stubs.RootFactoryDef.RootFactoryHelper;

/**
 * The analysis engine is started where the analysis plug-in looks for it (CT_HOME beside the install),
 * with the command line the plug-in gives it, and is reached through the plug-in's CORBA client classes:
 * a client registers, a data source it creates and saves is listed back when its file is loaded.
 */
public class AnalysisEngineTest {

	@Test
	public void aCreatedDataSourceIsListedBack() throws Exception {
		File plugin = FileLocator.getBundleFile(Platform.getBundle("com.elnerix.analysis"));
		File ctHome = new File(plugin.getParentFile().getParentFile().getParentFile(), "analysis/1.1.0");
		File dir = Files.createTempDirectory("ct").toFile();
		File ior = new File(dir, "ct.ior.user");
		ior.createNewFile();
		Process engine = new ProcessBuilder(new File(ctHome, "lib/host/vendor/linux/python-2.5/bin/python").getPath(),
				"-i", ctHome + "/lib/host/engine/codetest.pyc", "--cli", "--inspect", "--namespace=" + ior)
				.directory(ctHome).redirectErrorStream(true).start();
		ORB orb = ORB.init(new String[0], System.getProperties());
		try {
			String line = null;
			for (int i = 0; i < 300 && line == null; i++) {
				try (BufferedReader r = new BufferedReader(new FileReader(ior))) {
					line = r.readLine();
				}
				if (line == null)
					Thread.sleep(100);
			}
			assertNotNull("the engine wrote no IOR", line);
			RootFactory root = RootFactoryHelper.narrow(orb.string_to_object(line));
			String client = root.registerClient();
			ObjectContainer container = root.getAllCtObjectContainers()[0];

			String target = container.getTargets()[0];
			String core = container.getCoreTypes(target)[0];
			String dsType = container.getDataSourceType(target, core, container.getCollectionSources(target, core)[0]);
			CoreInfo coreInfo = container.getCoreInfo(target, core)[0];
			DataSourceDef created = container.createDataSource(dsType, container.getDataSourceConfigurations(dsType)[0],
					coreInfo, "trace.datasource");
			MCU_HCS08_DataSourceDef hcs08 = MCU_HCS08_DataSourceDefHelper.narrow(created);
			hcs08.getCollectionConfig().setProfilerEnabled(true);
			File file = new File(dir, "trace.datasource");
			assertTrue(created.save(file.getPath()));
			try {
				hcs08.collectData();
				throw new AssertionError("collected without a target");
			} catch (ConnectionFailed expected) {
			}

			DataSourceDef listed = container.loadDataSource(file.getPath());
			assertEquals(created.getGUID(), listed.getGUID());
			assertEquals("trace.datasource", listed.getName());
			assertTrue(MCU_HCS08_DataSourceDefHelper.narrow(listed).getCollectionConfig().getProfilerEnabled());
			root.unregisterClient(client);
		} finally {
			engine.destroy();
			orb.destroy();
		}
	}
}
