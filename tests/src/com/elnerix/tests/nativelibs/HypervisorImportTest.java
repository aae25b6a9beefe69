/*
 * Imports a device tree blob from the test bundle as a multiprocessor system. Each partition
 * should become a child processor that carries the partition's name and one core type per virtual
 * core. The returned description should be a Hypervisor that keeps the partitions' channel
 * settings.
 */
package com.elnerix.tests.nativelibs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.junit.Test;
import org.osgi.framework.FrameworkUtil;

import com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.eppc.EPPCSystemTypeImporterDtb;

/** A hypervisor system imported from a device tree blob: one virtual processor a partition. */
public class HypervisorImportTest {

	@Test
	public void eachPartitionBecomesAProcessorWithItsVirtualCores() throws Exception {
		// FileLocator.toFileURL gives a file URL for the bundle entry, extracting it when the
		// bundle is packed, so the importer receives a path on disk.
		File dtb = new File(FileLocator.toFileURL(FrameworkUtil.getBundle(getClass()).getEntry("data/nativelibs/hypervisor.dtb")).getPath());
		ISystemTypeRootImportedSystem system = new EPPCSystemTypeImporterDtb().createMultiprocessorSystem("hypervisor.dtb",
				new ArrayList<ISystemTypeRoot>(), dtb.getCanonicalPath(), new ArrayList<String>());
		List<String> processors = new ArrayList<>();
		for (ISystemTypeComponent p : system.getChildren()) {
			// Joins the name and the core count, so a single string comparison checks both.
			processors.add(p.getName() + " " + p.getCoreTypes().size());
		}
		assertEquals("[linux-a 2, linux-b 3]", processors.toString());
		Hypervisor hv = (Hypervisor) system.getSystemDescription();
		assertEquals(5, hv.partitions[1].stubs[0].bc.channel);
	}
}
