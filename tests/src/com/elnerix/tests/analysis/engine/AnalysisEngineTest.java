/*
 * The single test waits on the display thread for the registry's connect job to end. It then uses
 * the object container under the host::user key to create an HCS08 data source from the first
 * target, core, collection source and configuration the engine offers. In order it checks the
 * save, a refused collection without a target, the create listener's notice, a configuration
 * change fed through the registry's private observer, and the reload of the saved file. Listeners
 * are removed in finally blocks so none stays registered after a failure.
 */
package com.elnerix.tests.analysis.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;
import org.omg.CORBA.Any;

import com.elnerix.analysis.DataSourceEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.IDataSourceCreateListener;
import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;

/**
 * The analysis plug-in's engine registry starts the engine (the stand-in under CT_HOME beside the
 * install), connects to it through the IOR file and registers as a client: a data source created
 * through its object container is told to the registry's create listeners, a change of its configuration
 * to that configuration's listeners, and it is listed back when its saved file is loaded.
 */
public class AnalysisEngineTest {

	@Test
	public void theRegistryStartsTheEngineAndACreatedDataSourceIsListedBack() throws Exception {
		String host = InetAddress.getLocalHost().getCanonicalHostName().toLowerCase();
		// The container and the ORB are looked up under the lower-case host and user name joined
		// by '::'.
		String key = host + "::" + System.getProperty("user.name").toLowerCase();
		EngineServerRegistry registry = EngineServerRegistry.getInstance();
		final Object[] result = new Object[1];
		registry.connectEngine(false, host, System.getProperty("user.name").toLowerCase(), new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				// The job's result status goes into the array; it stays null until done runs,
				// which the loop below polls for.
				result[0] = event.getResult();
			}
		});
		// the test runs on the display thread, which the engine's console output needs
		for (long end = System.currentTimeMillis() + 60000; result[0] == null && System.currentTimeMillis() < end;) {
			// Pending events are dispatched before each 20 ms sleep, for at most 60 seconds.
			while (Display.getCurrent().readAndDispatch()) {
			}
			Thread.sleep(20);
		}
		// A null result means the connect job did not finish within the minute.
		assertNotNull("the engine connection did not end", result[0]);
		assertTrue("the engine did not start: " + result[0], ((org.eclipse.core.runtime.IStatus) result[0]).isOK());
		assertNotNull("the registry started no engine process", registry.getEngineProcess(host));
		ObjectContainer container = registry.getFactoryObject(key);
		assertNotNull(container);

		final List<String> told = java.util.Collections.synchronizedList(new ArrayList<String>());
		IDataSourceCreateListener listener = new IDataSourceCreateListener() {
			public void datasourceCreate(DataSourceEvent e) {
				told.add(e.getDataSource().getGUID());
			}
		};
		registry.addDataSourceCreateListener(listener);
		File dir = Files.createTempDirectory("ct").toFile();
		try {
			String target = container.getTargets()[0];
			String core = container.getCoreTypes(target)[0];
			String dsType = container.getDataSourceType(target, core, container.getCollectionSources(target, core)[0]);
			CoreInfo coreInfo = container.getCoreInfo(target, core)[0];
			DataSourceDef created = container.createDataSource(dsType, container.getDataSourceConfigurations(dsType)[0],
					coreInfo, "trace.datasource");
			MCU_HCS08_DataSourceDef hcs08 = MCU_HCS08_DataSourceDefHelper.narrow(created);
			// Profiling is enabled before the save so that the reload at the end can show the
			// setting went into the file.
			hcs08.getCollectionConfig().setProfilerEnabled(true);
			File file = new File(dir, "trace.datasource");
			assertTrue(created.save(file.getPath()));
			try {
				// With no target connected, collecting must fail with ConnectionFailed; a normal
				// return or any other exception fails the test.
				hcs08.collectData();
				throw new AssertionError("collected without a target");
			} catch (ConnectionFailed expected) {
			}
			// Up to 250 rounds of dispatch and a 20 ms sleep, about five seconds, wait for the
			// create listener to hear of this GUID.
			for (int i = 0; i < 250 && !told.contains(created.getGUID()); i++) {
				while (Display.getCurrent().readAndDispatch()) {
				}
				Thread.sleep(20);
			}
			assertTrue("the registry's create listeners were not told", told.contains(created.getGUID()));

			// a change of the data source's configuration, as the engine reports it, reaches the listeners of that configuration
			ConfigDef config = hcs08.getConfig();
			List<ConfigDef> changed = java.util.Collections.synchronizedList(new ArrayList<ConfigDef>());
			IConfigChangeListener configListener = e -> changed.add(e.getConfig());
			DataSourceRegistry.getInstance().addConfigChangeListener(config.getGUID(), configListener);
			try {
				// The observer is a non-static inner class of DataSourceRegistry, so its
				// constructor takes the registry as first argument, and it is made accessible by
				// reflection. update is then called directly with the configuration wrapped in an
				// Any, as a callback from the engine would deliver it.
				java.lang.reflect.Constructor<?> observer = Class.forName("com.elnerix.analysis.DataSourceRegistry$ConfigObserver")
						.getDeclaredConstructor(DataSourceRegistry.class, ConfigDef.class);
				observer.setAccessible(true);
				Any any = registry.getORB(key).create_any();
				ConfigDefHelper.insert(any, config);
				((CallbackObjDefPOA) observer.newInstance(DataSourceRegistry.getInstance(), config)).update(any, new short[] { 4 });
				// Exactly one notice, for this configuration's GUID, must reach the listener.
				assertEquals(1, changed.size());
				assertEquals(config.getGUID(), changed.get(0).getGUID());
			} finally {
				DataSourceRegistry.getInstance().removeConfigChangeListener(config.getGUID(), configListener);
			}

			// Loading the saved file must give back the same GUID, the file name as name, and the
			// profiler flag set above.
			DataSourceDef listed = container.loadDataSource(file.getPath());
			assertEquals(created.getGUID(), listed.getGUID());
			assertEquals("trace.datasource", listed.getName());
			assertTrue(MCU_HCS08_DataSourceDefHelper.narrow(listed).getCollectionConfig().getProfilerEnabled());
		} finally {
			registry.removeDataSourceCreateListener(listener);
		}
	}
}
