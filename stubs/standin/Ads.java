// Stand-in support shared by the AdMob and AppLovin MAX stand-ins, not a class of either SDK:
// callbacks on the main looper, the network check, placeholders and the full-screen ad.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public final class Ads {
    public static final String TAG = "Ads";

    /** Runs an SDK callback on the main looper, after the call that causes it has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A load succeeds when the device has an active network, and fails otherwise. */
    public static void load(Context context, String name, Runnable loaded, Runnable failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        Log.i(TAG, name + (online ? " loaded" : " failed to load: no network"));
        post(online ? loaded : failed);
    }

    /** A plain solid shape in place of the ad's creative; it logs where it is laid out. */
    public static View placeholder(Context context, String name, int color) {
        View view = new View(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                int[] at = new int[2];
                getLocationInWindow(at);
                Log.i(TAG, name + " shown at y " + at[1] + " to " + (at[1] + getHeight())
                        + " of a window " + getRootView().getHeight() + " high");
            }
        };
        view.setBackgroundColor(color);
        return view;
    }

    /** Shows a banner's placeholder inside the banner view, once. */
    public static void fill(ViewGroup banner, String name, int color) {
        if (banner.getChildCount() == 0) {
            banner.addView(placeholder(banner.getContext(), name, color));
        }
    }

    /**
     * Opens a full-screen ad over the activity: a placeholder and a Close button. A reward, if
     * any, is granted after 5 seconds unless Close comes first; closed runs once it is dismissed.
     */
    public static void show(Activity activity, String name, int color, Runnable reward, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(placeholder(activity, name, color), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        Handler handler = new Handler(Looper.getMainLooper());
        if (reward != null) {
            handler.postDelayed(reward, 5000);
        }
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            closed.run();
        });
        dialog.show();
    }
}
