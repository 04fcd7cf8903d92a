// Stand-in for the B4X HttpUtils2 service: the HTTP client that runs the jobs, handed on to
// java.net.http.
package bpr.desktop.rmac;

import java.net.http.HttpClient;
import java.time.Duration;

public class httputils2service {
	public static HttpClient _client;

	public static String _process_globals() {
		_client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).connectTimeout(Duration.ofSeconds(5))
				.build();
		return "";
	}
}
