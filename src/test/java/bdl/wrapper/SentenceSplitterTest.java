package bdl.wrapper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SentenceSplitterTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesContentWordsOfEachSentenceALine() throws Exception
	{
		File in = dir.newFile("in.txt");
		File out = new File(dir.getRoot(), "out.txt");
		Files.write(in.toPath(), "في البيت قطة صغيرة. الولد يلعب.".getBytes(StandardCharsets.UTF_8));

		String printed = MainRunner.run(SentenceSplitter::main, "", in.getPath(), out.getPath());

		assertEquals("Resulting file contains 2 lines.\n", printed);
		assertEquals("بيت قطة صغيرة\nولد يلعب\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void refusesAnInputWithoutAnOutput() throws Exception
	{
		File in = dir.newFile("in.txt");
		assertEquals("Error: wrong parameters\n", MainRunner.run(SentenceSplitter::main, "", in.getPath()));
	}
}
