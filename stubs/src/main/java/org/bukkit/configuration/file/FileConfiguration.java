// Stand-in for the server API's settings file: the YAML file's top-level values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** 0 where the value is missing or not a number. */
	public int getInt(String path) {
		Object value = values == null ? null : values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
