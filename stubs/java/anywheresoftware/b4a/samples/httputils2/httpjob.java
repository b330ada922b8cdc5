// Stand-in for B4A's HttpUtils2 HttpJob class module, written from this app's callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _tag;
    BA ba;
    Object target;
    HttpUriRequestWrapper request;
    String result;

    public boolean IsInitialized() {
        return ba != null;
    }

    /** target: the module (its class) whose JobDone(job) sub receives the finished job. */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        this.target = target;
        return "";
    }

    /** Queues a GET of link; like B4A the request starts after the calling sub returns. */
    public String _download(String link) {
        request = new HttpUriRequestWrapper();
        request.InitializeGet(link);
        HttpClientWrapper.MAIN.post(() -> httputils2service._submitjob(this));
        return "";
    }

    public HttpUriRequestWrapper _getrequest() {
        return request;
    }

    public String _getstring() {
        return result;
    }

    public String _release() {
        result = null;
        return "";
    }
}
