/*
 * Reads a whole UTF-8 text file into memory when constructed and hands out an iterator over its
 * lines; an IOException becomes an unchecked exception naming the path.
 */
package engine.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

/**
 * Nacte textovy soubor (UTF-8) a zpristupni jeho radky.
 */
public class TextFileReader {

	private List<String> lines;

	public TextFileReader(String path) {
		try {
			lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			throw new RuntimeException("Soubor " + path + " se nepodarilo nacist.", ex);
		}
	}

	public Iterator<String> getIterator() {
		return lines.iterator();
	}
}
