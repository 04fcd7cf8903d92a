// Stand-in for the B4J runtime's network library: the server socket, its port and address lookup.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket socket;

		/** Binds the port, as the library does; no connection is accepted here. */
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			socket = new ServerSocket(port);
		}

		public void Close() throws IOException {
			socket.close();
		}

		/** The first non-loopback IPv4 address of this machine, or 127.0.0.1. */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
				}
			}
			return "127.0.0.1";
		}
	}
}
