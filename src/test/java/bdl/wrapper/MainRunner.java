/*
 * Every test goes through run, which restores the shared System streams even when main throws, so
 * later tests in the same JVM read and print normally.
 */
package bdl.wrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs a program's main with the given standard input and returns what it printed; reads and
 * writes the UTF-8 files the programs take.
 */
class MainRunner {

	/**
	 * Lets static mains that may throw IOException, such as ArabicTokenizer::main, be passed to
	 * run as method references.
	 */
	interface Main {
		void main(String[] args) throws IOException;
	}

	static String run(Main main, String stdin, String... args) throws IOException
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
			// Auto-flush and UTF-8 encoding make the buffer hold every printed Arabic character
			// before it is decoded below.
			System.setOut(new PrintStream(buffer, true, "UTF-8"));
			main.main(args);
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	static void write(File file, String text) throws IOException
	{
		// Creates missing parent folders, which nested fixtures such as sub/b.txt need.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
