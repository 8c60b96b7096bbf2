/**
 * Stand-in for CraftBukkit's v1_8_R3 server, and the start: runs the plugin in the current folder
 * and reads console lines from standard input until "stop".
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;

public class CraftServer extends Server {

	public CraftServer(File root) {
		super(root);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer(new File("."));
		server.load();
		System.out.println("Done! Lines: join NAME, quit NAME, chat NAME TEXT, as NAME COMMAND, papi NAME TEXT, list, reload, stop, or a console command.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.trim().isEmpty()) {
					server.console(line.trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
