// Stand-in for the B4X HttpJob: one request; when it ends, JobDone (Job As HttpJob) is raised on
// the target given to _initialize, on the JavaFX thread (or resumes a Wait For (job) JobDone).
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import javafx.application.Platform;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private Object target;
	private String response = "";

	public String _initialize(BA ba, String name, Object target) {
		_jobname = name;
		this.target = target;
		return "";
	}

	public String _download(String link) {
		submit(HttpRequest.newBuilder(URI.create(link)).GET());
		return "";
	}

	public String _poststring(String link, String text) {
		submit(HttpRequest.newBuilder(URI.create(link)).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(text, StandardCharsets.UTF_8)));
		return "";
	}

	/** The reply's text; on an error status the text is in _errormessage. */
	public String _getstring() {
		return response;
	}

	private void submit(HttpRequest.Builder request) {
		httputils2service._client
				.sendAsync(request.timeout(Duration.ofSeconds(10)).build(),
						HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8))
				.whenComplete((reply, error) -> Platform.runLater(() -> done(reply, error)));
	}

	private void done(HttpResponse<String> reply, Throwable error) {
		if (error != null) {
			_errormessage = String.valueOf(error.getCause() != null ? error.getCause() : error);
		} else if (reply.statusCode() / 100 == 2) {
			_success = true;
			response = reply.body();
		} else {
			_errormessage = reply.body();
		}
		try {
			BA.of(target).raiseEvent(this, "jobdone", this);
		} catch (Exception e) {
			BA.printException(e, true);
		}
	}
}
