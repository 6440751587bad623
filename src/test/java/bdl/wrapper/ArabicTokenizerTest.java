/*
 * Runs ArabicTokenizer's main on files in a temporary folder and checks its printed summary and
 * UTF-8 output. An input and output path tokenize one file, a single source directory is mirrored
 * into a target tree, and each kind of bad argument yields its own error line.
 */
package bdl.wrapper;

import static org.junit.Assert.assertEquals;

import static bdl.wrapper.MainRunner.read;
import static bdl.wrapper.MainRunner.write;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArabicTokenizerTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void tokenizesAFileIntoTheOutputPath() throws Exception
	{
		File in = new File(dir.getRoot(), "in.txt");
		File out = new File(dir.getRoot(), "out.txt");
		write(in, "في البيت قطة صغيرة.\nالولد يلعب.\n");

		String printed = MainRunner.run(ArabicTokenizer::main, "", in.getPath(), out.getPath());

		// No folders are created in the two-path form, and the count of 2 lines matches the two
		// input lines.
		assertEquals("Success. Creates 0 folders with 1 files, containing 2 lines.\n", printed);
		assertEquals("بيت قطة صغيرة\nولد يلعب\n", read(out));
	}

	@Test
	public void mirrorsADirectoryTreeIntoAFreshTargetTree() throws Exception
	{
		File source = new File(dir.getRoot(), "corpus/source");
		File target = new File(dir.getRoot(), "corpus/target");
		write(new File(source, "a.txt"), "في البيت قطة صغيرة.\n");
		write(new File(source, "sub/b.txt"), "الولد يلعب.\n");

		// With one argument the output tree is expected beside it, at the same path with the
		// source segment swapped for target; sub is the one folder counted as created.
		String printed = MainRunner.run(ArabicTokenizer::main, "", source.getPath());

		assertEquals("Success. Creates 1 folders with 2 files, containing 2 lines.\n", printed);
		assertEquals("بيت قطة صغيرة\n", read(new File(target, "a.txt")));
		assertEquals("ولد يلعب\n", read(new File(target, "sub/b.txt")));
	}

	@Test
	public void refusesWrongParameters() throws Exception
	{
		File file = dir.newFile("in.txt");
		File folder = dir.newFolder("corpus");

		assertEquals("Error: wrong parameters\n", MainRunner.run(ArabicTokenizer::main, ""));
		assertEquals("Error: wrong parameters (input file doesn't exist)\n",
			MainRunner.run(ArabicTokenizer::main, "", new File(dir.getRoot(), "missing.txt").getPath()));
		assertEquals("Error: wrong parameters (input isn't a directory)\n", MainRunner.run(ArabicTokenizer::main, "", file.getPath()));
		// The folder exists, but its path has no source segment to map.
		assertEquals("Error: wrong parameters (source key isn't found)\n", MainRunner.run(ArabicTokenizer::main, "", folder.getPath()));
	}
}
