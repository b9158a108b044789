/*
 * Handles the "SURE" button of the rating prompt and starts an in-app review request. It logs the
 * choice, enables the review dialog wrapper component, and binds to the review service. The
 * resulting task, either submitted to the service or already failed when no usable service client
 * exists, then gets a main-thread listener. That listener is given the review manager and the
 * "rating" editor to act on the outcome.
 */
package listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.review.ReviewServiceBinding;
import app.review.PlayStoreMissingException;
import app.review.RequestReviewTask;
import app.tasks.ScheduleEventTask;
import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.ExecutorListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;

import components.ComponentEnabler;

import java.util.Objects;
import java.util.concurrent.Executor;

import x3.cs0;

public final class RatingSureListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public RatingSureListener(MainActivity activity, SharedPreferences.Editor editor) {

        this.activity = activity;
        this.editor = editor;

    }

    @Override public final void onClick(DialogInterface dialog, int which) {

        MainActivity activity = this.activity;
        SharedPreferences.Editor editor = this.editor;

        LiveUtilities.logItemSelected(activity.firebaseAnalytics, "Rating: SURE");
        // Enables Play Core's dialog wrapper activity before the review is requested.
        ComponentEnabler.setState(activity.getPackageManager(),
                new ComponentName(activity.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        Context applicationContext = activity.getApplicationContext();
        // The application context is preferred; when it is null, the activity itself is used for
        // the service binding.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager reviewManager = new ReviewManager(new ReviewServiceBinding(context));
        ReviewServiceBinding client = (ReviewServiceBinding) reviewManager.service;
        cs0 logger = ReviewServiceBinding.LOGGER;
        logger.log(4, "requestInAppReview (%s)", new Object[]{client.packageName});
        Task request;
        // Without a service client, the task is created already failed with
        // PlayStoreMissingException, so the same completion listener still runs on this path.
        if (client.serviceClient == null) {
            logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
            PlayStoreMissingException exception = new PlayStoreMissingException();
            request = new Task<>();
            request.setFailure(exception);
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            // The completion source is passed twice to the review task, and its task becomes the
            // request that the listener waits on.
            client.serviceClient.submit(new RequestReviewTask(client, source, source));
            request = source.task;
        }
        ScheduleEventTask scheduleEventTask = new ScheduleEventTask(
                activity, reviewManager, editor);
        Objects.requireNonNull(request);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The failure path completes the task before this listener exists, so the dispatch call
        // after registration is what lets the listener see that outcome.
        request.listeners.add(new ExecutorListener<>(executor, scheduleEventTask));
        request.dispatchListeners();

    }

}
