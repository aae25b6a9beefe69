package com.elnerix.tests.nativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;

/** The debug database library loads from its bundle and answers from the product data folder. */
public class DebugDatabaseTest {

	@Test
	public void processorListOfAnArchitectureComesFromTheDataFolder() throws Exception {
		DebugDatabase db = DebugDatabase.getDefault();
		assertTrue(DebugDatabase.isDbInitDone());
		ProcessorIterator it = ProductManager.createInstance().getProcessorIterator("ColdFire");
		List<String> found = new ArrayList<>();
		while (it.hasNext()) {
			ProcessorDescription p = it.next();
			DataObject o = p.getDataObject();
			found.add(p.getName() + " " + db.queryKeyValueString(o, "family"));
			o.release();
			p.release();
		}
		it.release();
		assertEquals("[MCF52259 MCF5225x, MCF5282 MCF528x]", found.toString());
		assertNull(ProductManager.createInstance().getProcessorIterator("NoSuchArchitecture"));
	}

	@Test
	public void aMissingKeyIsADDDException() throws Exception {
		DebugDatabase db = DebugDatabase.getDefault();
		DataObject sr = db.getGlobalDataObject("register-details", "SR");
		assertNotNull(sr);
		assertEquals("SR", db.queryKeyValueString(sr, "name"));
		try {
			db.queryKeyValueString(sr, "no-such-key");
			fail();
		} catch (DDDException expected) {
		}
		sr.release();
	}
}
