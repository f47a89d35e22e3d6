/*
 * Saves one object to a file and reads it back with Java serialization. Each call opens and closes
 * its own stream, and any exception is printed and swallowed, so writeObject gives no sign of
 * failure.
 */
package com.briviza.mobile.weiquan.actions;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileUtils {

	// null when the file cannot be read
	public static Object readObject(String path) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void writeObject(String path, Object obj) {
		try {
			// FileOutputStream creates or truncates the file before anything is written to it.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			try {
				out.writeObject(obj);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
