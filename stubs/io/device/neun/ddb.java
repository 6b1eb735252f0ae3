package io.device.neun;

/** Stand-in: the shrunk name of Play services' TaskCompletionSource as the Cast framework passes it; it hands on to the real one. */
public class ddb {
    public final com.google.android.gms.tasks.TaskCompletionSource<Object> source = new com.google.android.gms.tasks.TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }
}
