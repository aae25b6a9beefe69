package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.cdi.model.CObjectLocation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Variable;
import com.elnerix.tests.ttf.BoardSession;

/**
 * The Variables view of a stopped frame: a gcc -g program stopped at an address
 * breakpoint inside a function shows that function's parameters and locals, read from the board's
 * memory at the frame; the Variables view's fractional formats show them as fixed-point numbers.
 */
public class LocalVariablesTest {
	private File dir;
	private BoardSession board;
	private ICAddressBreakpoint breakpoint;

	@After
	public void cleanUp() throws Exception {
		if (breakpoint != null)
			breakpoint.delete();
		if (board != null) {
			board.dispose();
			board.closeNewViews();
		}
		if (dir != null) {
			for (File f : dir.listFiles())
				f.delete();
			dir.delete();
		}
	}

	/** Debugs a gcc -g program on the board, stopped inside scale(int factor, short step); returns the frame's variables. */
	private IVariable[] stopInScale() throws Exception {
		dir = Files.createTempDirectory("locals").toFile();
		File source = new File(dir, "p.c"), program = new File(dir, "p.elf");
		Files.write(source.toPath(), ("static char pad[1 << 22];\n"
				+ "int scale(int factor, short step) { int total = factor * step; char mark = 'x'; return total + mark + pad[0]; }\n"
				+ "int main(void) { return scale(3, 4); }\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(0, new ProcessBuilder("gcc", "-g", "-O0", "-o", program.getPath(), source.getPath()).inheritIO().start().waitFor());
		Process nm = new ProcessBuilder("nm", program.getPath()).start();
		long scale = -1;
		for (String line : new String(nm.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n"))
			if (line.endsWith(" T scale"))
				scale = Long.parseLong(line.substring(0, line.indexOf(' ')), 16);
		assertTrue("no function scale", scale > 0);

		board = new BoardSession("localVariables", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", null, program);
		register(board.target).setValue("0x" + Long.toHexString(scale));
		long stop = scale + 16;
		breakpoint = CDIDebugModel.createAddressBreakpoint(null, null, ResourcesPlugin.getWorkspace().getRoot(), 0, -1,
				new Addr32(stop), true, 0, "", null, true);
		board.target.resume();
		BoardSession.waitFor("the program does not stop at the breakpoint", () -> board.target.isSuspended() && pc(board.target) == stop);
		return board.target.getThreads()[0].getTopStackFrame().getVariables();
	}

	/** Writes the bytes to the board's memory where the variable lives. */
	private void write(IVariable variable, byte[] bytes) throws Exception {
		String address = ((CObjectLocation)((Variable)variable.getAdapter(ICDIVariable.class)).getLocation()).getMemoryAddress().toHexAddressString();
		board.target.getAdapter(IMemoryBlockRetrievalExtension.class).getExtendedMemoryBlock(address, board.target)
				.setValue(BigInteger.ZERO, bytes);
	}

	@Test
	public void aFrameShowsItsFunctionsLocalsWithTheirValues() throws Exception {
		IVariable[] variables = stopInScale();
		List<String> names = new ArrayList<>();
		for (IVariable v : variables)
			names.add(v.getName());
		assertEquals(List.of("factor", "step", "total", "mark"), names);

		write(variables[2], new byte[] { 0x78, 0x56, 0x34, 0x12 });
		assertEquals(0x12345678L, Long.decode(variables[2].getValue().getValueString().trim()).longValue());
	}

	/**
	 * The Variables view's popup Fractional Format > Fractional 1.15 shows a short that
	 * holds 0x4000 as 0.5, and 0xC000 as -0.5.
	 */
	@Test
	public void fractionalFormatShowsAShortAsAFixedPointNumber() throws Exception {
		IVariable step = stopInScale()[1];
		IObjectActionDelegate fractional = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus"))
			for (IConfigurationElement a : e.getChildren("action"))
				if ("Fractional 1.15".equals(a.getAttribute("label")))
					fractional = (IObjectActionDelegate) a.createExecutableExtension("class");
		Action action = new Action() {
		};
		fractional.selectionChanged(action, new StructuredSelection(step));
		assertTrue("Fractional 1.15 is disabled for a short", action.isEnabled());
		write(step, new byte[] { 0x00, 0x40 });
		fractional.run(action);
		assertEquals("0.5", step.getValue().getValueString());
		write(step, new byte[] { 0x00, (byte) 0xC0 });
		// the variable hears of the memory change through the session's events, which come a moment later
		BoardSession.waitFor("0xC000 does not show as -0.5", () -> {
			try {
				return "-0.5".equals(step.getValue().getValueString());
			} catch (DebugException e) {
				return false;
			}
		});
	}

	/** The PC register of the top frame as the Registers view shows it. */
	private static IRegister register(IDebugTarget target) throws Exception {
		for (IRegisterGroup group : target.getThreads()[0].getTopStackFrame().getRegisterGroups())
			for (IRegister register : group.getRegisters())
				if (register.getName().equals("PC"))
					return register;
		throw new AssertionError("no PC register");
	}

	private static long pc(IDebugTarget target) {
		try {
			return Long.decode(register(target).getValue().getValueString().trim());
		} catch (Exception e) {
			return -1;
		}
	}
}
