/*
 * Runs SentenceSplitter's main on a temporary UTF-8 file and checks that each sentence becomes one
 * output line of content words, and that an input path without an output path is rejected.
 */
package bdl.wrapper;

import static org.junit.Assert.assertEquals;

import static bdl.wrapper.MainRunner.read;
import static bdl.wrapper.MainRunner.write;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SentenceSplitterTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesContentWordsOfEachSentenceALine() throws Exception
	{
		File in = new File(dir.getRoot(), "in.txt");
		File out = new File(dir.getRoot(), "out.txt");
		// Both sentences share one input line, so the two output lines come from sentence
		// splitting, not from line breaks.
		write(in, "في البيت قطة صغيرة. الولد يلعب.");

		String printed = MainRunner.run(SentenceSplitter::main, "", in.getPath(), out.getPath());

		assertEquals("Resulting file contains 2 lines.\n", printed);
		assertEquals("بيت قطة صغيرة\nولد يلعب\n", read(out));
	}

	@Test
	public void refusesAnInputWithoutAnOutput() throws Exception
	{
		File in = dir.newFile("in.txt");
		assertEquals("Error: wrong parameters\n", MainRunner.run(SentenceSplitter::main, "", in.getPath()));
	}
}
