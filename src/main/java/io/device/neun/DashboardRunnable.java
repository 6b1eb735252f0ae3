/*
 * Wraps a DashboardActivity so that running this Runnable calls the activity's static
 * runPendingAction with that same activity.
 */
package io.device.neun;

import com.galvalio.purpleneu.dashboard.DashboardActivity;

public final class DashboardRunnable implements Runnable {
    public DashboardActivity activity;

    public DashboardRunnable(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DashboardActivity.runPendingAction(this.activity);
    }
}
