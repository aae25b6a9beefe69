/*
 * Checks the fractional-format variable actions declared under org.eclipse.ui.popupMenus. actions
 * collects every action element whose class attribute starts with the delegate's class name, and
 * bits reads a delegate's format through the CDT base class's getFormat by reflection. The first
 * test expects three such actions, each taking the number after the colon in its class attribute.
 * The second checks that a good parameter sets the bits, and that bad ones throw CoreException and
 * leave that value in place.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.cdt.debug.internal.ui.actions.VariableFormatActionDelegate;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.cdi.model.type.FractionalVariableFormat;
import com.elnerix.cdt.debug.cw.core.ui.actions.FractionalVariableFormatActionDelegate;

/**
 * Variables in fractional format: the Variables view's actions are registered with
 * their fractional bits, which the action's format takes; bad parameters are refused.
 */
public class FractionalFormatTest {
	private static List<IConfigurationElement> actions() {
		List<IConfigurationElement> list = new ArrayList<>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus"))
			for (IConfigurationElement a : e.getChildren("action"))
				if (a.getAttribute("class").startsWith(FractionalVariableFormatActionDelegate.class.getName()))
					list.add(a);
		return list;
	}

	private static int bits(FractionalVariableFormatActionDelegate d) throws Exception {
		// getDeclaredMethod on the base class, where getFormat is declared; setAccessible lets the
		// test call it though it is not public.
		Method getFormat = VariableFormatActionDelegate.class.getDeclaredMethod("getFormat");
		getFormat.setAccessible(true);
		return ((FractionalVariableFormat) getFormat.invoke(d)).getFractionalBits();
	}

	@Test
	public void theRegisteredActionsCarryTheirFractionalBits() throws Exception {
		assertEquals(3, actions().size());
		for (IConfigurationElement a : actions()) {
			FractionalVariableFormatActionDelegate d = (FractionalVariableFormatActionDelegate) a.createExecutableExtension("class");
			// For a class attribute ending in ":8", split gives "8", so the delegate's format must
			// have 8 fractional bits.
			assertEquals(Integer.parseInt(a.getAttribute("class").split(":")[1]), bits(d));
		}
	}

	@Test
	public void badParametersAreRefused() throws Exception {
		IConfigurationElement action = actions().get(0);
		FractionalVariableFormatActionDelegate d = new FractionalVariableFormatActionDelegate();
		// The bits are passed in a map under PARAM_FRACTIONAL_BITS; the value 12 must be taken as
		// given.
		d.setInitializationData(action, "class", Collections.singletonMap(FractionalVariableFormatActionDelegate.PARAM_FRACTIONAL_BITS, "12"));
		assertEquals(12, bits(d));
		// A bare string, a map under another key and null must each throw CoreException.
		for (Object data : new Object[] { "x15", Collections.singletonMap("bits", "15"), null }) {
			try {
				d.setInitializationData(action, "class", data);
				fail("accepted " + data);
			} catch (CoreException e) {
				// refused
			}
		}
		// The refused calls must not have changed the 12 set by the accepted one.
		assertEquals(12, bits(d));
	}
}
