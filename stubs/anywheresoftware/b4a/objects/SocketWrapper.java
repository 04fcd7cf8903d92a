// Stand-in for the B4J runtime's network library: only the server socket's address lookup.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/** Nothing here listens, so no socket is opened. */
		public void Initialize(BA ba, int port, String eventName) {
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
