// Stand-in for B4A's HttpUtils2Service: sends each HttpJob on the JDK's HTTP client off the main thread and completes it on the main Looper.
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

public class httputils2service {
    static final HttpClient client = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();

    /** Sent from the message queue, so that headers set right after Download/PostBytes still go out. */
    public static String _submitjob(final httpjob job) {
        BA.handler().post(() -> client.sendAsync(job.request.build(), HttpResponse.BodyHandlers.ofByteArray())
                .whenComplete((res, err) -> BA.handler().post(() -> {
                    if (err != null) job._errormessage = String.valueOf(err.getCause() != null ? err.getCause() : err);
                    else if (res.statusCode() / 100 == 2) { job._success = true; job.response = res.body(); }
                    else job._errormessage = res.body().length > 0 ? new String(res.body(), StandardCharsets.UTF_8) : "HTTP " + res.statusCode();
                    BA target = job._target instanceof B4AClass ? ((B4AClass) job._target).getBA() : job.ba;
                    target.raiseEvent(job, "jobdone", job);
                })));
        return "";
    }
}
