package Evsavex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The plug-in's data file, daten.yml in its data folder, as SnakeYAML loads it: a mapping comes back as a
 * LinkedHashMap.
 */
public class Daten {

	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Daten(File file) {
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					values = loaded;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** The value stored under the key, or null when there is none. */
	public Object getValue(String key) {
		return values.get(key);
	}
}
