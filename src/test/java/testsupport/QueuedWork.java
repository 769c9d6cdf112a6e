package testsupport;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The device's job scheduler keeps each JobIntentService work item with its intent; Robolectric's
 * drops the intent. This keeps it, so AppRun can run the work as the device would
 * (src/test/resources/robolectric.properties installs it).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Object[]> QUEUE = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (QUEUE) {
            QUEUE.add(new Object[]{job.getService(), work.getIntent()});
        }
        return JobScheduler.RESULT_SUCCESS;
    }

    /** Takes the queued work: pairs of service component and work intent. */
    static List<Object[]> take() {
        synchronized (QUEUE) {
            List<Object[]> all = new ArrayList<>(QUEUE);
            QUEUE.clear();
            return all;
        }
    }

    static ComponentName service(Object[] work) {
        return (ComponentName) work[0];
    }

    static Intent intent(Object[] work) {
        return (Intent) work[1];
    }
}
