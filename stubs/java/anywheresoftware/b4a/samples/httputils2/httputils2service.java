// Stand-in for B4A's HttpUtils2 service module: runs each job's request off the main thread and hands the job to its target's JobDone; written from this app's callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper;
import anywheresoftware.b4a.keywords.Common;
import java.io.IOException;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }

    static void _submitjob(httpjob job) {
        HttpClientWrapper.POOL.execute(() -> {
            boolean ok = false;
            String text;
            try {
                HttpResponeWrapper r = HttpClientWrapper.fetch(job._getrequest());
                ok = r.getStatusCode() / 100 == 2;
                text = ok ? r.GetString("UTF-8") : r.reason();
            } catch (IOException e) {
                text = e.toString();
            }
            boolean success = ok;
            String s = text;
            HttpClientWrapper.MAIN.post(() -> {
                job._success = success;
                if (success)
                    job.result = s;
                else
                    job._errormessage = s;
                Common.CallSubDelayed2(job.ba, job.target, "JobDone", job);
            });
        });
    }
}
