/*
 * StrictMode thread-policy listener that sends each violation to reporter.U, paired with a new uza
 * holding a fixed ThreadPolicy message. It then passes the violation on to an optional delegate.
 * The no-argument constructor takes its reporter from md0.n().
 */
package io.device.neun;

import android.os.StrictMode;
import android.os.strictmode.Violation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 28)
public class ThreadViolationReporter implements StrictMode.OnThreadViolationListener {

    public final ry0 reporter;
    public final StrictMode.OnThreadViolationListener delegate;

    public ThreadViolationReporter(@NonNull ry0 reporter) {
        this(reporter, null);
    }

    public ThreadViolationReporter() {
        this(md0.n(), null);
    }

    public ThreadViolationReporter(@NonNull ry0 reporter, @Nullable StrictMode.OnThreadViolationListener delegate) {
        this.reporter = reporter;
        this.delegate = delegate;
    }

    @Override
    public void onThreadViolation(@NonNull Violation violation) {
        // Reporting runs before delegation; a null reporter only skips this step, and the delegate
        // is still called.
        if (reporter != null) {
            reporter.U(violation, new uza("StrictMode policy violation detected: ThreadPolicy"));
        }
        if (delegate != null) {
            delegate.onThreadViolation(violation);
        }
    }
}
