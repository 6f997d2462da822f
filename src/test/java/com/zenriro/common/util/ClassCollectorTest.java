/*
 * Compiles a small package into a temporary directory with the system Java compiler, then checks
 * that a ClassCollector whose class path is only that directory finds the implementations of
 * Runnable.
 */
package com.zenriro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassCollectorTest {

	@Test
	void findsTheImplementationsOfATypeOnAClassPath(@TempDir File dir) throws Exception {
		// classes that only the collector's class path holds
		File src = new File(dir, "Plugins.java");
		Files.write(src.toPath(), ("package plug;\n"
				+ "public class Plugins implements Runnable { public void run() {} }\n"
				+ "abstract class AbstractPlugin implements Runnable {}\n"
				+ "class Other {}\n").getBytes());
		File classes = new File(dir, "classes");
		classes.mkdir();
		// The compiler returns 0 on success, so a failed compile stops the test here; on a runtime
		// without a compiler, getSystemJavaCompiler returns null.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), src.getPath()));

		// class path entries are relative to the working directory
		String classpath = new File("").getAbsoluteFile().toPath().relativize(classes.toPath()).toString();
		ClassCollector collector = new ClassCollector(classpath);
		List<String> found = new ArrayList<String>();
		for (Iterator i = collector.collectClasses("java.lang.Runnable"); i.hasNext();) {
			found.add(((Class) i.next()).getName());
		}
		// Neither AbstractPlugin (abstract and not public) nor Other (not a Runnable) may appear.
		assertEquals(List.of("plug.Plugins"), found);
	}
}
