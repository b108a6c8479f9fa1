// Stand-in for B4A's HttpUtils2 class HttpJob: one HTTP request; JobDone(job) is raised on its target when it ends.
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.net.URI;
import java.net.http.HttpRequest;
import java.time.Duration;

public class httpjob extends B4AClass.ImplB4AClass {
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    public Object _tag;
    byte[] response;
    final HttpRequest.Builder request = HttpRequest.newBuilder().timeout(Duration.ofSeconds(30));

    /**
     * The job name is dropped here and kept in no field, unlike HttpJob, which stores it in
     * JobName.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _target = target;
        return "";
    }

    public String _download(String link) {
        request.uri(URI.create(link)).GET();
        return httputils2service._submitjob(this);
    }

    public String _postbytes(String link, byte[] data) {
        request.uri(URI.create(link)).POST(HttpRequest.BodyPublishers.ofByteArray(data));
        return httputils2service._submitjob(this);
    }

    /** The request, for its headers (until the job is sent from the message queue). */
    public Request _getrequest() { return new Request(); }

    public class Request {
        public void SetHeader(String name, String value) { request.setHeader(name, value); }
    }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.InitializeFromBytesArray(response, 0, response.length);
        return in;
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize2(_getinputstream().getObject());
        return b;
    }

    public String _release() {
        response = null;
        return "";
    }
}
