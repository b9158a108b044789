package listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import async.ExecutorListener;
import async.ListenerExecutors;
import async.PendingResult;

import app.review.ReviewServiceBinding;
import app.review.PlayStoreMissingException;
import app.review.RequestReviewTask;
import app.tasks.ScheduleEventTask;
import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.activities.MainActivity;

import components.ComponentEnabler;

import java.util.Objects;
import java.util.concurrent.Executor;

import x3.cs0;
import x3.y90;

import wrappers.ValueHolder;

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
        Context context = applicationContext == null ? activity : applicationContext;
        ValueHolder reviewManager = new ValueHolder(new ReviewServiceBinding(context));
        ReviewServiceBinding client = (ReviewServiceBinding) reviewManager.value;
        cs0 logger = ReviewServiceBinding.LOGGER;
        logger.log(4, "requestInAppReview (%s)", new Object[]{client.packageName});
        PendingResult request;
        if (client.serviceClient == null) {
            logger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
            PlayStoreMissingException exception = new PlayStoreMissingException();
            request = new PendingResult<>();
            request.setFailure(exception);
        } else {
            y90 source = new y90();
            client.serviceClient.submit(new RequestReviewTask(client, source, source));
            request = (PendingResult) source.task;
        }
        ScheduleEventTask scheduleEventTask = new ScheduleEventTask(
                activity, reviewManager, editor);
        Objects.requireNonNull(request);
        Executor executor = ListenerExecutors.DEFAULT;
        request.listeners.add(new ExecutorListener<>(executor, scheduleEventTask));
        request.dispatchListeners();

    }

}
