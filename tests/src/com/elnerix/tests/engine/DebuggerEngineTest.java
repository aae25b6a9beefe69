package com.elnerix.tests.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

import com.elnerix.cdt.debug.cw.NamedPipeInputStream;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebuggerEngine;
import cwdbg.DebuggerEngineHelper;
import cwdbg.MachineHolder;
import cwdbg.SymWorldHolder;
import cwdbg.TargetHolder;

/**
 * The debugger engine starts from where the debugger looks for it, the way CWCorbaMgr starts it:
 * its process ID on standard output, its IOR through the named pipe, then CORBA on 127.0.0.1.
 */
public class DebuggerEngineTest {

	@Test
	public void aLaunchedProgramsMemoryReadsBackWhatWasWritten() throws Exception {
		File de = new File(new File(Platform.getInstallLocation().getURL().getPath(), System.getProperty("cw.binRelativePath")), "cwde");
		assertTrue(de.getPath(), de.canExecute());
		Process proc = new ProcessBuilder(de.getPath(), "-noni", "-language", Platform.getNL(), "-ORBendPoint", "giop:tcp:127.0.0.1:",
				"-ORBtraceLevel", "0").start();
		ORB orb = null;
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String pid = null;
			for (String line; pid == null && (line = out.readLine()) != null;)
				if (line.startsWith("DEProcessID:"))
					pid = line.split(":", 3)[1];
			NamedPipeInputStream pipe = new NamedPipeInputStream("CWDebuggerEngine-" + pid, 30, false);
			pipe.open(30);
			assertEquals(4, pipe.read(new byte[4], 0, 4));
			String ior = new BufferedReader(new InputStreamReader(pipe)).readLine();
			pipe.close();

			Properties props = new Properties();
			props.put("com.sun.CORBA.ORBServerHost", "127.0.0.1");
			props.put("com.sun.CORBA.transport.ORBConnectionSocketType", "Socket");
			orb = ORB.init(new String[0], props);
			DebuggerEngine engine = DebuggerEngineHelper.narrow(orb.string_to_object(ior.substring(0, ior.length() - 1)));
			assertEquals(0, engine.Test());

			File program = File.createTempFile("program", ".elf");
			program.deleteOnExit();
			Files.write(program.toPath(), new byte[64]);
			StringHolder executable = new StringHolder();
			SymWorldHolder symWorld = new SymWorldHolder();
			assertNull(engine.IdentifyExecutable(program.getPath(), executable, new StringHolder(), symWorld));
			MachineHolder machine = new MachineHolder();
			assertNull(engine.IdentifyMachineForLaunchConfig(null, machine));
			TargetHolder target = new TargetHolder();
			assertNull(engine.GetTargetForExecutable(executable.value, symWorld.value, machine.value, null, target, null));
			assertNull(target.value.Launch(null, null));

			cwdbg.Process process = machine.value.GetFirstProcess();
			byte[] bytes = { 0x12, 0x34, 0x56, 0x78, (byte)0x9A };
			assertNull(process.WriteMemory(new Address(0x20001000L, 0), 1, bytes));
			ByteSequenceHolder read = new ByteSequenceHolder();
			assertNull(process.ReadMemory(new Address(0x20001000L, 0), 1, bytes.length, read));
			assertArrayEquals(bytes, read.value);

			engine.StartShutdown();
			assertTrue(proc.waitFor(30, TimeUnit.SECONDS));
		}
		finally {
			if (orb != null)
				orb.destroy();
			proc.destroy();
		}
	}
}
